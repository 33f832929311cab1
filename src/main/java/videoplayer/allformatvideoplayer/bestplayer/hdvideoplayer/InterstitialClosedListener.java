/*
 * After the folder list's Appnext interstitial is closed, hands the stored intent to
 * AllFolderVideosActivity.startNextScreen, which decides how the next screen is opened.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.Intent;

import com.appnext.ads.interstitial.Interstitial;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.AllFolderVideosActivity;

public class InterstitialClosedListener implements Interstitial.OnAdClosed {
    private final AllFolderVideosActivity activity;
    private final Intent intent;

    public InterstitialClosedListener(AllFolderVideosActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        activity.startNextScreen(intent);
    }
}
