/*
 * Builds an HTML table of all items in the shared checklist. It writes that table, and a Gson dump
 * of the checklist, as UTF-8 files into the app's external files folder and returns their paths.
 * The permission check is a separate static call; the writing methods do not depend on its result.
 */
package eu.prilelin.meineparty;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Writes the checklist as an HTML page and as raw JSON into the app's external files folder. */
public class Export {

    /**
     * This request code comes back with the result in the activity's onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private final Context context;

    public Export(Context context) {
        this.context = context;
    }

    /** Asks for the storage permission when it is not granted yet. */
    public static void verifyStoragePermissions(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        }
    }

    public void saveRawData() throws IOException {
        // Gson writes the fields of the checklist and of each item. An enum appears as its
        // constant name, such as "ESSEN", not as its label.
        write(new Gson().toJson(SaveAndRestore.checklist), "export.json");
    }

    /** A table with a row for each item, under the detail screen's labels. */
    public String getHtmlCode() {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h1>")
                .append(TextUtils.htmlEncode(context.getString(R.string.app_name)))
                .append("</h1><table border=\"1\"><tr>");
        // The header order must match the cell order below: type, name, done, planned cost, actual
        // cost, info and links.
        int[] columns = {R.string.labelTyp, R.string.name, R.string.done, R.string.labelKostenPlan,
                R.string.labelKostenIst, R.string.labelInfo, R.string.labelLinks};
        for (int column : columns) {
            html.append("<th>").append(TextUtils.htmlEncode(context.getString(column))).append("</th>");
        }
        html.append("</tr>");
        for (ChecklistObject o : SaveAndRestore.checklist.checklist) {
            html.append("<tr>");
            // A done item shows a check mark, while false or null gives an empty cell. The type
            // cell uses the enum's label.
            Object[] cells = {o.getType(), o.getName(), Boolean.TRUE.equals(o.getDone()) ? "✓" : "",
                    o.getPlanCost(), o.getIsCost(), o.getInfo(), o.getLinkString()};
            for (Object cell : cells) {
                // Every value is HTML-encoded, so "A<B & C" is written as "A&lt;B &amp; C". Null
                // fields give an empty cell.
                html.append("<td>").append(cell == null ? "" : TextUtils.htmlEncode(cell.toString())).append("</td>");
            }
            html.append("</tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    /** Writes text to NAME.html and returns the file's path, or "" when it could not. */
    public String writeToFile(String text, String name) {
        try {
            // ".html" is appended here, so the name is given without an extension. Any
            // IOException, such as a folder standing where the file should be, turns into "",
            // which the caller must check.
            return write(text, name + ".html");
        } catch (IOException e) {
            return "";
        }
    }

    private String write(String text, String fileName) throws IOException {
        // A file that already has this name is overwritten.
        File file = new File(context.getExternalFilesDir(null), fileName);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
        return file.getAbsolutePath();
    }
}
