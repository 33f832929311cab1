/*
 * Runnable for a background thread. It waits one second, then runs on the main thread the same
 * permission check that comes before opening the folder list, so a granted permission leads
 * straight on.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.os.SystemClock;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.SplashActivity;

/**
 * Offline without the storage permission: asks again after a second. Until it is granted each
 * check starts the next retry, or the interstitial once a network is back.
 */
public class PermissionRetryTask implements Runnable {
    private final SplashActivity activity;

    public PermissionRetryTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SystemClock.sleep(1000);
        activity.runOnUiThread(() -> OpenFolderListTask.startIfPermitted(activity));
    }
}
