/*
 * Runs when the splash's Appnext interstitial finishes loading. It checks SplashActivity's
 * isVisible flag at that moment, because loading may finish after the user has left the splash.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.Intent;

import com.appnext.ads.interstitial.Interstitial;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.SplashActivity;

/** Shows the loaded ad while the splash is visible, else goes straight on. */
public class AppnextLoadedCallback implements Interstitial.OnAdLoaded {
    private final SplashActivity activity;
    private final Interstitial interstitial;
    private final Intent intent;

    public AppnextLoadedCallback(SplashActivity activity, Interstitial interstitial, Intent intent) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.intent = intent;
    }

    @Override
    public void adLoaded(String bannerId) {
        if (activity.isVisible) {
            interstitial.showAd();
        } else {
            // Finishing removes the splash from the back stack, the same as the closed-ad path
            // does.
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
