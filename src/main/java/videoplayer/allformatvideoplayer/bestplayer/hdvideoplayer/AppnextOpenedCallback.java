/*
 * Shared no-op callback for when an Appnext interstitial opens; nothing reacts to it.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import com.appnext.ads.interstitial.Interstitial;

public enum AppnextOpenedCallback implements Interstitial.OnAdOpened {
    INSTANCE;

    @Override
    public void adOpened() {
    }
}
