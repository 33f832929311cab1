/*
 * Shared no-op callback for when a folder-list Appnext interstitial opens.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import com.appnext.ads.interstitial.Interstitial;

public enum InterstitialOpenedListener implements Interstitial.OnAdOpened {
    INSTANCE;

    @Override
    public void adOpened() {
    }
}
