/*
 * Edits one item of the shared, already loaded checklist and keeps photos of it. onCreate finds
 * the item by name, binds it, fills the type spinner and posts the reading of saved photos. A
 * camera result is written as a PNG file into the item's folder and shown at once. In onPause, the
 * old name is kept so that the photo folder can be moved to the new name before saving.
 */
package eu.prilelin.meineparty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import eu.prilelin.meineparty.databinding.ActivityDetailChecklistObjectBinding;

/**
 * Shows and edits the item whose name it is given. The binding fills the views; onPause writes
 * them back and saves, before MainActivity's onResume reloads the saved checklist.
 */
public class DetailChecklistObjectActivity extends AppCompatActivity {

    public static final String NAME = "name";
    static final int REQUEST_IMAGE_CAPTURE = 1;

    ActivityDetailChecklistObjectBinding binding;
    ChecklistObject checklistObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(NAME);
        // The extra must name an existing item, because the code below uses checklistObject
        // without a null check. The first item with an equal name is taken.
        for (ChecklistObject o : SaveAndRestore.checklist.checklist) {
            if (o.getName().equals(name)) {
                checklistObject = o;
                break;
            }
        }

        binding = ActivityDetailChecklistObjectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setChecklistObject(checklistObject);

        binding.typeSpinner.setAdapter(new ArrayAdapter<ChecklistObjectTypeEnum>(this,
                android.R.layout.simple_spinner_dropdown_item, ChecklistObjectTypeEnum.values()));
        // Selecting by ordinal works because the adapter lists values() in declaration order. The
        // item's type must not be null here.
        binding.typeSpinner.setSelection(checklistObject.getType().ordinal());

        // The camera is another app, reached through an intent; it hands back a small photo.
        binding.captureImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
            }
        });
        loadDocuments();
    }

    /** The photos of an item are kept as files in a folder named after the item. */
    private File documentsDir(String name) {
        // Uri.encode escapes characters such as "/", spaces and "&", so any name gives one folder
        // name. For example, "Bier & Saft" gives "item_Bier%20%26%20Saft".
        return new File(getFilesDir(), "documents/item_" + Uri.encode(name));
    }

    private void loadDocuments() {
        binding.loadingDocumentsTextView.setVisibility(View.VISIBLE);
        // The files are read after this frame, so the loading text shows meanwhile.
        binding.documentImages.post(new Runnable() {
            @Override
            public void run() {
                // listFiles returns null while the folder does not exist, that is, before the
                // first photo.
                File[] files = documentsDir(checklistObject.getName()).listFiles();
                if (files != null) {
                    // Files are named by capture time in milliseconds, so sorting shows them
                    // oldest first as long as the numbers have the same number of digits.
                    Arrays.sort(files);
                    for (File file : files) {
                        showDocument(BitmapFactory.decodeFile(file.getPath()));
                    }
                }
                binding.loadingDocumentsTextView.setVisibility(View.GONE);
            }
        });
    }

    private void showDocument(Bitmap photo) {
        ImageView image = new ImageView(this);
        image.setImageBitmap(photo);
        binding.documentImages.addView(image);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // When no output file is given, the camera hands back its small photo as a Bitmap
            // under the extra "data".
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            File dir = documentsDir(checklistObject.getName());
            // mkdirs creates both "documents" and the item folder. A folder that already exists is
            // left as it is.
            dir.mkdirs();
            // The file is named by the current time in milliseconds. try-with-resources closes the
            // stream even when compress fails.
            try (FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".png"))) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.d("Fehler", e.getMessage());
            }
            // The photo is added straight to the strip, so the folder does not need to be read
            // again.
            showDocument(photo);
        }
    }

    @Override
    protected void onPause() {
        // This is read before the fields are overwritten, because it names the current photo
        // folder.
        String oldName = checklistObject.getName();
        checklistObject.setDone(binding.checkboxDetail.isChecked());
        checklistObject.setName(binding.editTextNameArtikelDetail.getText().toString());
        // getSelectedItem is the enum constant itself, since the spinner's adapter holds values().
        checklistObject.setType((ChecklistObjectTypeEnum) binding.typeSpinner.getSelectedItem());
        checklistObject.setInfo(binding.editTextInfoDetail.getText().toString());
        checklistObject.setPlanCost(binding.editTextKostenPlanDetail.getText().toString());
        checklistObject.setIsCost(binding.editTextKostenIstDetail.getText().toString());
        checklistObject.setLinkString(binding.editTextLinksDetail.getText().toString());
        // The photos follow their item to its new name, and so does a restart after a rotation.
        documentsDir(oldName).renameTo(documentsDir(checklistObject.getName()));
        getIntent().putExtra(NAME, checklistObject.getName());
        SaveAndRestore.saveData();
        super.onPause();
    }
}
