/*
 * Given a context at construction, loadBanner reads the banner unit from the saved ad
 * configuration. It builds a standard-size AdView, adds it to the supplied layout and starts
 * loading.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util.PreferenceManager;

/** Puts an AdMob banner for the "AdMobBanner" unit into a screen's ad slot; "NA" leaves it empty. */
public class BannerAdLoader {
    private final Context context;

    public BannerAdLoader(Context context) {
        this.context = context;
    }

    public void loadBanner(LinearLayout layout) {
        // Without a saved "AdMobBanner" value the built-in default unit is used, so a banner
        // appears even before any configuration has arrived.
        String unitId = PreferenceManager.preferences.getString("AdMobBanner", "ca-app-pub-3940256099942544/6300978111");
        if (unitId.equals("NA")) {
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
