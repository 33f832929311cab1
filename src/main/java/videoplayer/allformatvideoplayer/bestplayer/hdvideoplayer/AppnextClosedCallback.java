/*
 * When the splash's Appnext interstitial is closed, opens the screen in the intent chosen by the
 * caller. It then finishes the splash, so back cannot return to it.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.Intent;

import com.appnext.ads.interstitial.Interstitial;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.SplashActivity;

public class AppnextClosedCallback implements Interstitial.OnAdClosed {
    private final SplashActivity activity;
    private final Intent intent;

    public AppnextClosedCallback(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(intent);
        activity.finish();
    }
}
