/*
 * Shared no-op click callback for Appnext interstitials; clicks need no handling.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import com.appnext.ads.interstitial.Interstitial;

public enum AppnextClickedCallback implements Interstitial.OnAdClicked {
    INSTANCE;

    @Override
    public void adClicked() {
    }
}
