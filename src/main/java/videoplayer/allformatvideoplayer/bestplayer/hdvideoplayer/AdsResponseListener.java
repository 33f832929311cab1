/*
 * Handles the ad configuration response on the main thread. It copies the JSON object's members
 * into the shared preferences and compares the saved "version_code" with the installed version
 * code. It then either asks SplashActivity to show its update dialog or starts the delayed,
 * permission-checked move to the folder list through OpenFolderListTask.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Iterator;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.SplashActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util.PreferenceManager;

/**
 * Saves every member of the ad configuration under its own name, then offers the update when the
 * configuration names a newer version, or goes on to the folder list.
 */
public class AdsResponseListener implements Response.Listener<String> {
    private final SplashActivity activity;

    public AdsResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Malformed JSON or a non-numeric version_code is caught below and still falls through
            // to the folder list, so a bad response never leaves the splash waiting.
            JSONObject config = new JSONObject(response);
            SharedPreferences.Editor editor = PreferenceManager.preferences.edit();
            for (Iterator<String> names = config.keys(); names.hasNext(); ) {
                String name = names.next();
                editor.putString(name, config.getString(name));
            }
            editor.apply();
            int appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            // Reads the saved value, not the response, and the default "0" is never greater than a
            // real version code; for example, a saved "12" against an installed 10 shows the
            // dialog.
            if (Integer.parseInt(PreferenceManager.preferences.getString("version_code", "0")) > appVersion) {
                // Returns without starting the folder list, so the dialog's buttons decide what
                // comes next.
                activity.showUpdateDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        OpenFolderListTask.startIfPermitted(activity);
    }
}
