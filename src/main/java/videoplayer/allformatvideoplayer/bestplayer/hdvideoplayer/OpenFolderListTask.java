/*
 * Background runnable that startIfPermitted runs on a fresh thread. It sleeps two seconds off the
 * main thread, then switches back to the main thread to open AllFolderVideosActivity and finish
 * the splash.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.Intent;
import android.os.SystemClock;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.AllFolderVideosActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.SplashActivity;

/** Shows the splash for a moment, then opens the folder list in its place. */
public class OpenFolderListTask implements Runnable {
    private final SplashActivity activity;

    public OpenFolderListTask(SplashActivity activity) {
        this.activity = activity;
    }

    /** Opens the folder list if permission is held; hasStoragePermission itself handles a missing one. */
    public static void startIfPermitted(SplashActivity activity) {
        if (activity.hasStoragePermission()) {
            new Thread(new OpenFolderListTask(activity)).start();
        }
    }

    @Override
    public void run() {
        // Sleeping on this thread rather than the UI thread keeps the splash responsive during the
        // 2000 ms pause.
        SystemClock.sleep(2000);
        // Starting an activity and finishing the splash are done on the main thread, so the work
        // is posted there.
        activity.runOnUiThread(() -> {
            activity.startActivity(new Intent(activity, AllFolderVideosActivity.class));
            activity.finish();
        });
    }
}
