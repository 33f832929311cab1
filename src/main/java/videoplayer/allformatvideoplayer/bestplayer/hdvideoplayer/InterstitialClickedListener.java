/*
 * Shared no-op click callback for the folder list's Appnext interstitials.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import com.appnext.ads.interstitial.Interstitial;

public enum InterstitialClickedListener implements Interstitial.OnAdClicked {
    INSTANCE;

    @Override
    public void adClicked() {
    }
}
