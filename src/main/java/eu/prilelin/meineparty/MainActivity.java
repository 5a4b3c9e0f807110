/*
 * Shows the checklist held in SaveAndRestore.checklist as a sectioned ListView and lets the user
 * add, delete, price and export its entries. On create it loads stored data and, if nothing was
 * stored, seeds the list from a resource array. createGui then rebuilds the adapter with open
 * items first and done items second, each group sorted by type and split by type header rows. A
 * deleted item is removed from the shared list and the view is rebuilt at the same scroll
 * position. The list is reloaded and rebuilt on every resume and saved on every stop.
 */
package eu.prilelin.meineparty;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MainActivity extends AppCompatActivity {

    ListView listView;
    // Construct the data source
    ArrayList<ChecklistObject> arrayOfChecklistObjects;
    // Create the adapter to convert the array to views
    ChecklistItemAdapter checklistItemAdapter;

    /**
     * Static so the scroll position outlives a recreated activity; only the delete handler writes
     * these, and every createGui call applies them.
     */
    public static int topElementOffsetListView = 0;
    public static int indexTopElementListView = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // loadData and saveData get their SharedPreferences through callerActivity, so it has to
        // be set before the first load.
        SaveAndRestore.callerActivity = this;

        SaveAndRestore.loadData();
        // With no stored JSON, loadData leaves checklist unchanged, so it is still null on a first
        // start and gets the default entries.
        if (SaveAndRestore.checklist == null) {
            SaveAndRestore.checklist = new Checklist();

            generateDefaultChecklist();
        }

        ActionBar bar = getSupportActionBar();
        bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient));

        createGui();
    }

    private void createGui() {
        // A fresh list and adapter on each call, so a rebuild drops the previous rows instead of
        // appending to them.
        arrayOfChecklistObjects = new ArrayList<ChecklistObject>();

        // Create the adapter to convert the array to views
        checklistItemAdapter = new ChecklistItemAdapter(this, arrayOfChecklistObjects);

        // Open items (checked false) go in first and done items after them; each pass emits its
        // own headers, so one type can get a header in both halves.
        createChecklistView(checklistItemAdapter, false);
        createChecklistView(checklistItemAdapter, true);

        // Attach the adapter to a ListView
        listView = findViewById(R.id.listView);
        listView.setAdapter(checklistItemAdapter);
        registerForContextMenu(listView);
        // Both values are 0 until a delete has run, which puts the list at its top.
        listView.setSelectionFromTop(indexTopElementListView, topElementOffsetListView);
    }

    /**
     * Sorts the shared list in place by the type's enum order, then adds each item whose done
     * state equals checked, putting the type value itself in front as a header row whenever the
     * type changes. Collections.sort is stable, so items keep their relative order within a type.
     * For example, open items of types A, A, B give the rows A, a1, a2, B, b1. The adapter passed
     * in is filled and returned.
     */
    public ChecklistItemAdapter createChecklistView(ChecklistItemAdapter checklistItemAdapter, Boolean checked) {
        ChecklistObjectTypeEnum lastType = null;
        // sort checklist
        Collections.sort(SaveAndRestore.checklist.checklist, new Comparator<ChecklistObject>() {
            @Override
            public int compare(ChecklistObject o1, ChecklistObject o2) {
                return o1.getType().compareTo(o2.getType());
            }
        });
        for (ChecklistObject o : SaveAndRestore.checklist.checklist) {
            // A null isDone counts as not done, so such items appear in the open half.
            Boolean isDone = o.isDone != null && o.getDone();
            if (o != null && isDone == checked) {
                if (lastType == null || lastType != o.getType()) {
                    lastType = o.getType();
                    checklistItemAdapter.add(o.getType());
                }
                checklistItemAdapter.add(o);
            }
        }
        return checklistItemAdapter;
    }

    public void addNewItem() {
        // Define ChecklistObject and Add a new object
        String nameObject = "";
        // A new entry has an empty name and the first enum constant as its type.
        SaveAndRestore.checklist.checklist.add(SaveAndRestore.checklist.generateObject(nameObject, ChecklistObjectTypeEnum.values()[0]));
        // directly open intent to edit new value
        checklistItemAdapter.startIntent(nameObject);
    }

    /**
     * Reads a typed array whose entries refer to string arrays. Row i becomes items of the i-th
     * ChecklistObjectTypeEnum constant, so the resource rows must be in enum order and there can
     * be no more rows than constants.
     */
    public void generateDefaultChecklist() {
        Resources res = getResources();
        TypedArray ta = res.obtainTypedArray(R.array.arrayDefaultChecklist);
        int n = ta.length();
        String[][] array = new String[n][];
        for (int i = 0; i < n; ++i) {
            int id = ta.getResourceId(i, 0);
            if (id > 0) {
                array[i] = res.getStringArray(id);
            }
        }
        // The TypedArray goes back to the system pool here; it must not be read after this call.
        ta.recycle(); // Important!

        for (int i = 0; i < n; i++) {
            String[] checklistObjects = array[i];
            ChecklistObjectTypeEnum category = ChecklistObjectTypeEnum.values()[i];
            for (String o : checklistObjects) {
                SaveAndRestore.checklist.checklist.add(SaveAndRestore.checklist.generateObject(o, category));
            }
        }
    }


    @Override
    protected void onResume() {
        // Reloads whatever was last saved and rebuilds the list, so on a first start the list is
        // built once in onCreate and again here.
        SaveAndRestore.loadData();
        createGui();
        super.onResume();
    }

    @Override
    protected void onStop() {
        SaveAndRestore.saveData();
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_calculate:
                Calculator.showCosts(getApplicationContext(), SaveAndRestore.checklist);
                break;
            case R.id.action_export:
                try {
                    Export export = new Export(getApplicationContext());
                    Export.verifyStoragePermissions(this);

                    export.saveRawData();
                    String pathToFile = export.writeToFile(export.getHtmlCode(), "export");
                    // writeToFile's result is treated as failed when it is empty.
                    if (pathToFile != "") {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra(WebActivity.URL, "file://" + pathToFile);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "Export Failed!", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(this, "Export Failed!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.action_newItem:
                addNewItem();
                break;
        }

        // Returns true for every item, including ids that none of the cases handle.
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Adding a Context Menu item
        menu.add(0, v.getId(), 0, R.string.deleteContextMenuEntry);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getTitle().equals(getString(R.string.deleteContextMenuEntry))) {
            AdapterView.AdapterContextMenuInfo info =
                    (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            int position = info.position;

            // position indexes the adapter's rows, which mix type headers and ChecklistObject
            // items.
            ChecklistObject itemObject = (ChecklistObject) listView.getItemAtPosition(position);
            SaveAndRestore.checklist.checklist.remove(itemObject);

            // Storing the first visible position and its top offset lets createGui scroll back to
            // it after the rebuild.
            indexTopElementListView = listView.getFirstVisiblePosition();
            // The top of the first visible child is negative when that row is partly scrolled off;
            // setSelectionFromTop uses it to restore the exact pixel offset.
            topElementOffsetListView = listView.getChildAt(0).getTop();

            createGui();

            return true;
        } else {
            // Returning false leaves other handlers free to process the item.
            return false;
        }
    }

}
