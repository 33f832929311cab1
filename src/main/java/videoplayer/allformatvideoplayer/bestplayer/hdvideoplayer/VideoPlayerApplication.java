/*
 * Runs before any activity starts and fills the static PreferenceManager.preferences with the
 * default shared preferences, so screens that read it find it set.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.app.Application;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util.PreferenceManager;

public class VideoPlayerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
    }
}
