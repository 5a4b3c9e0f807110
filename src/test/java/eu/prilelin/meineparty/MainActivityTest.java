/*
 * Drives MainActivity and the detail screen under Robolectric the way a user would. Before each
 * test the static checklist is cleared, so MainActivity reads it anew. The helpers switch screens
 * in the lifecycle order Android uses. The tests cover the grouped list, deleting by long press,
 * saving across a restart, creating and editing items, photos, the cost toast and the export.
 */
package eu.prilelin.meineparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import eu.prilelin.meineparty.databinding.ActivityDetailChecklistObjectBinding;

/** Each job through the app as a person uses it: a first start of MainActivity in a new process. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ActivityController<MainActivity> main;
    ActivityController<DetailChecklistObjectActivity> detail;

    @Before
    public void firstStart() {
        // Clearing the static field makes MainActivity read the checklist as after a new process
        // start. Without this, one test's list would carry over into the next.
        SaveAndRestore.checklist = null;
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Returns the first item with that name, or null when there is none; the delete test relies on
     * the null.
     */
    static ChecklistObject item(String name) {
        for (ChecklistObject o : SaveAndRestore.checklist.checklist) {
            if (o.getName().equals(name)) {
                return o;
            }
        }
        return null;
    }

    ListView list() {
        return main.get().findViewById(R.id.listView);
    }

    /** The row at list position 1, the first item under the first header. */
    View firstItemRow() {
        // getChildAt counts from the first visible row, so the list position is shifted by that
        // amount. At the top, position 1 is child 1.
        return list().getChildAt(1 - list().getFirstVisiblePosition());
    }

    /** Opens the detail screen that MainActivity asked for, as Android would. */
    DetailChecklistObjectActivity openDetail() {
        // Robolectric only records the start request. The helper then builds the activity from
        // that intent and runs the lifecycle: main paused, detail set up, then main stopped.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        detail = Robolectric.buildActivity(DetailChecklistObjectActivity.class, intent).setup();
        main.stop();
        // Runs the posted photo loading so that documentImages is filled before the test checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return detail.get();
    }

    void goBack() {
        detail.pause();
        // detail pauses first, which saves the item, before main restarts and resumes and so
        // reloads the list. detail is stopped and destroyed only afterwards, as when going back.
        main.restart().start().resume();
        detail.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartShowsDefaultsUnderHeadersDoneLast() {
        // After this item is marked done, pause and resume rebuild the list. Gästeliste then
        // appears as the last row, after a second EINLADUNG header.
        item("Gästeliste").setDone(true);
        main.pause().resume();
        ListAdapter rows = list().getAdapter();
        assertEquals(ChecklistObjectTypeEnum.EINLADUNG, rows.getItem(0));
        assertEquals(item("Einladungen verschicken"), rows.getItem(1));
        assertEquals(ChecklistObjectTypeEnum.EINLADUNG, rows.getItem(rows.getCount() - 2));
        assertEquals(item("Gästeliste"), rows.getItem(rows.getCount() - 1));
        assertFalse(rows.isEnabled(0));
        assertTrue(rows.isEnabled(1));
    }

    @Test
    public void longPressDeleteRemovesItem() {
        firstItemRow().performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking menu entry 0 removes Gästeliste, and Einladungen verschicken moves up to
        // position 1.
        shadowOf(menu.getListView()).performItemClick(0);
        assertNull(item("Gästeliste"));
        assertEquals(item("Einladungen verschicken"), list().getItemAtPosition(1));
    }

    @Test
    public void checklistLastsAcrossRestart() {
        // The item is added straight to the shared list. Pausing saves it, and firstStart clears
        // the field, so the item must come back from storage.
        SaveAndRestore.checklist.checklist.add(SaveAndRestore.checklist.generateObject("Grill", ChecklistObjectTypeEnum.ESSEN));
        main.pause().stop().destroy();
        firstStart();
        assertEquals(ChecklistObjectTypeEnum.ESSEN, item("Grill").getType());
    }

    @Test
    public void newItemOpensDetailAndKeepsTypedName() {
        shadowOf(main.get()).clickMenuItem(R.id.action_newItem);
        DetailChecklistObjectActivity activity = openDetail();
        // A new item starts with an empty name and the first type.
        assertEquals("", activity.binding.editTextNameArtikelDetail.getText().toString());
        activity.binding.editTextNameArtikelDetail.setText("Cocktails");
        goBack();
        assertEquals(ChecklistObjectTypeEnum.values()[0], item("Cocktails").getType());
        // Position 3 is in the first group, right after Gästeliste and Einladungen verschicken.
        assertEquals(item("Cocktails"), list().getItemAtPosition(3));
    }

    @Test
    public void tapOpensItemAndEditsAreKept() {
        item("Gästeliste").setPlanCost("12");
        // At this point firstItemRow is Gästeliste.
        firstItemRow().performClick();
        ActivityDetailChecklistObjectBinding b = openDetail().binding;
        assertEquals("Gästeliste", b.editTextNameArtikelDetail.getText().toString());
        assertEquals("12", b.editTextKostenPlanDetail.getText().toString());
        b.checkboxDetail.setChecked(true);
        b.editTextNameArtikelDetail.setText("Gäste");
        // The spinner is set by ordinal, the same way onCreate selects it.
        b.typeSpinner.setSelection(ChecklistObjectTypeEnum.MUSIK.ordinal());
        b.editTextInfoDetail.setText("20 Leute");
        b.editTextKostenPlanDetail.setText("15");
        b.editTextKostenIstDetail.setText("14");
        b.editTextLinksDetail.setText("https://example.org");
        goBack();
        ChecklistObject o = item("Gäste");
        assertEquals(ChecklistObjectTypeEnum.MUSIK, o.getType());
        assertTrue(o.getDone());
        assertEquals("20 Leute|15|14|https://example.org",
                o.getInfo() + "|" + o.getPlanCost() + "|" + o.getIsCost() + "|" + o.getLinkString());
        // Now marked done, the renamed item moves to the last row.
        assertEquals(o, list().getItemAtPosition(list().getCount() - 1));
    }

    @Test
    public void photoIsKeptAndShownAgain() {
        firstItemRow().performClick();
        DetailChecklistObjectActivity activity = openDetail();
        activity.binding.captureImageButton.performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // The result carries a bitmap under "data", the extra that the activity reads.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The photo is shown right away from the result, before any reload.
        assertEquals(1, activity.binding.documentImages.getChildCount());
        goBack();

        firstItemRow().performClick();
        activity = openDetail();
        // On the second visit the photo is read back from the item's folder once the posted load
        // runs in openDetail.
        assertEquals(1, activity.binding.documentImages.getChildCount());
        assertEquals(View.GONE, activity.binding.loadingDocumentsTextView.getVisibility());
    }

    @Test
    public void bindingRejectsViewWithoutLayoutTag() {
        // A plain FrameLayout has no layout tag, so the generated bind rejects it.
        assertThrows(RuntimeException.class, () -> ActivityDetailChecklistObjectBinding.bind(new FrameLayout(main.get())));
    }

    @Test
    public void calculateShowsPlannedAndActualTotals() {
        // Bier and Saft are default items. Planned costs 20 and 5,50 give 25.5, and the actual
        // cost is 4.0; every other cost is empty and counts as 0.
        item("Bier").setPlanCost("20");
        item("Saft").setPlanCost("5,50");
        item("Saft").setIsCost("4");
        shadowOf(main.get()).clickMenuItem(R.id.action_calculate);
        assertEquals(main.get().getString(R.string.costs, 25.5, 4.0), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportWritesPageAndShowsIt() throws Exception {
        MainActivity activity = main.get();
        // The permission is not granted here, yet the page and the JSON are written and the
        // request is recorded.
        shadowOf(activity).clickMenuItem(R.id.action_export);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String url = intent.getStringExtra(WebActivity.URL);
        // The extra is a file: URI of the written page, which must hold an encoded cell for
        // Gästeliste.
        assertTrue(new String(Files.readAllBytes(Paths.get(URI.create(url))), "UTF-8").contains("<td>Gästeliste</td>"));
        assertTrue(new File(activity.getExternalFilesDir(null), "export.json").exists());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void exportThatCannotWriteSaysSo() {
        MainActivity activity = main.get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A folder named export.html makes writing the page fail, so no page can be shown.
        new File(activity.getExternalFilesDir(null), "export.html").mkdirs();
        shadowOf(activity).clickMenuItem(R.id.action_export);
        assertEquals("Export Failed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
