// Stand-in for Google Mobile Ads (an ad service that can't be had here): a banner slot that stays
// empty, as there is no ad inventory here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs the unit, whereas the real AdView fetches a banner into this view.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "AdMob banner load " + adUnitId);
    }
}
