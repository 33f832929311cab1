/*
 * Handles an Appnext interstitial failing on the folder list. The provider is read from
 * preferences at the moment of the error. The same intent is then either passed to the activity's
 * next interstitial attempt or opened through startNextScreen.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.Intent;

import com.appnext.ads.interstitial.Interstitial;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.AllFolderVideosActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util.PreferenceManager;

/**
 * With "appnext" as the provider, Appnext is tried first and the "other_3" unit comes next; with
 * any other provider Appnext is the last network, so the next screen opens.
 */
public class InterstitialErrorListener implements Interstitial.OnAdError {
    private final AllFolderVideosActivity activity;
    private final Intent intent;

    public InterstitialErrorListener(AllFolderVideosActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void adError(String error) {
        // getAdProvider returns the same "ads_network" value the splash reads, so both screens
        // follow one setting.
        if (PreferenceManager.getAdProvider().equals("appnext")) {
            activity.showOtherInterstitial(intent);
        } else {
            activity.startNextScreen(intent);
        }
    }
}
