/*
 * Reacts to an Appnext interstitial failing to load on the splash. It reads the selected network
 * fresh from preferences on each error, then either passes the same intent on to SplashActivity's
 * AdMob interstitial or opens it directly and finishes the splash.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.Intent;

import com.appnext.ads.interstitial.Interstitial;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.SplashActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util.PreferenceManager;

/**
 * With "appnext" selected, Appnext is tried first and AdMob comes next; with any other selection
 * Appnext is the last network, so the next screen opens.
 */
public class AppnextErrorCallback implements Interstitial.OnAdError {
    private final SplashActivity activity;
    private final Intent intent;

    public AppnextErrorCallback(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void adError(String error) {
        // equals on the stored string is case-sensitive, so a value such as "Appnext" takes the
        // else branch.
        if (PreferenceManager.getSelectedAdNetwork().equals("appnext")) {
            activity.showAdMobInterstitial(intent);
        } else {
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
