/*
 * Runs once the folder list's Appnext interstitial has loaded. It checks the activity's isActive
 * flag at that moment, because loading can finish after the screen has stopped.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.Intent;

import com.appnext.ads.interstitial.Interstitial;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.AllFolderVideosActivity;

/** Shows the loaded ad while the folder list is active, else goes straight on. */
public class InterstitialLoadedListener implements Interstitial.OnAdLoaded {
    private final AllFolderVideosActivity activity;
    private final Interstitial interstitial;
    private final Intent intent;

    public InterstitialLoadedListener(AllFolderVideosActivity activity, Interstitial interstitial, Intent intent) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.intent = intent;
    }

    @Override
    public void adLoaded(String bannerId) {
        if (activity.isActive) {
            interstitial.showAd();
        } else {
            // Skips the ad entirely; startNextScreen opens the intent just as it would after a
            // closed ad.
            activity.startNextScreen(intent);
        }
    }
}
