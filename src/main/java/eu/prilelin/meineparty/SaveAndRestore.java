/*
 * Holds the app's one checklist and the activity used for storage access in static fields, and
 * saves the checklist to private SharedPreferences as one JSON string through Gson. callerActivity
 * must be set before either method runs.
 */
package eu.prilelin.meineparty;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

public class SaveAndRestore {

    public static Activity callerActivity;
    public static Checklist checklist;

    public SaveAndRestore(Activity activity) {
        callerActivity = activity;
    }

    /**
     * Failures while serialising or writing are logged and swallowed; commit writes synchronously.
     */
    public static void saveData() {
        Gson gson = new Gson();
        String jsonString;
        try {
            jsonString = gson.toJson(SaveAndRestore.checklist);
            SharedPreferences mPrefs = SaveAndRestore.callerActivity.getSharedPreferences("AppStatusObject", Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putString("ChecklistMeineErsteWohnung", jsonString);
            mEditor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("Fehler", ex.getMessage());
        }
    }

    public static void loadData() {
        Gson gson = new Gson();

        Checklist checklistTemp;
        String jsonString;
        SharedPreferences mPrefs = SaveAndRestore.callerActivity.getSharedPreferences("AppStatusObject", Context.MODE_PRIVATE);
        // A missing key yields "", which Gson parses to null, so the current checklist is kept;
        // malformed JSON is not caught here.
        jsonString = mPrefs.getString("ChecklistMeineErsteWohnung", "");
        checklistTemp = gson.fromJson(jsonString, Checklist.class);
        if (checklistTemp != null) {
            checklist = checklistTemp;
        }
    }
}
