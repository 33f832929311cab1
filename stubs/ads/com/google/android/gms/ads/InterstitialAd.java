// Stand-in for Google Mobile Ads (an ad service that can't be had here): there is no ad
// inventory, so every load ends in onAdFailedToLoad, posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "AdMob load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
    }

    /**
     * Always false here; the real isLoaded turns true once an ad has loaded, and show then
     * displays it.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
