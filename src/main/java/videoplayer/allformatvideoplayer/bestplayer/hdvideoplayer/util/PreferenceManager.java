/*
 * Static holder of the one SharedPreferences instance. Every getter reads through it, so each one
 * throws NullPointerException if called before the field is set.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util;

import android.content.SharedPreferences;

/**
 * The app's settings, all strings. The ad configuration server's members are saved under their own
 * names; the application sets preferences before any screen starts.
 */
public class PreferenceManager {
    public static SharedPreferences preferences;

    /** The network tried first: google, adx, facebook, appnext or applovin. */
    public static String getSelectedAdNetwork() {
        return preferences.getString("ads_network", "google");
    }

    /**
     * Returns the same value as getSelectedAdNetwork, under the name that the folder list's
     * listeners call.
     */
    public static String getAdProvider() {
        return getSelectedAdNetwork();
    }

    public static String getFacebookPlacementId() {
        // The placeholder is returned until a configuration containing this key has been saved.
        return preferences.getString("FacebookInter", "YOUR_PLACEMENT_ID");
    }

    public static String getAppnextPlacementId() {
        return preferences.getString("AppnextInter", "YOUR_PLACEMENT_ID");
    }
}
