/*
 * Shows the launch screen: on creation it starts the ad SDKs and a request queue with its own
 * dispatcher threads, then posts a request for the ad configuration when online, or hands off to a
 * folder-list task when offline. Each show method loads one network's interstitial. When that ad
 * is closed, skipped or cannot be shown, the method starts the intent it was given and finishes
 * this activity. Load failures in the AdMob, Adx and Facebook listeners mostly call another show
 * method picked by the selected network, forming fallback chains. isVisible, kept by the lifecycle
 * callbacks, decides whether a loaded ad is shown or skipped. hasStoragePermission reports a
 * grant, or on denial starts that ad flow toward the folder list.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.R;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.AdsStringRequest;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.CacheDispatcher;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.PlayLinkClickListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.AppLovinInitListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.AppnextErrorCallback;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.NetworkDispatcher;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.AppnextLoadedCallback;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.AppnextOpenedCallback;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.Request;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.RequestQueue;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.AdsResponseListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.AppnextClickedCallback;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.AppnextClosedCallback;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.PermissionRetryTask;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.OpenFolderListTask;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.AdsErrorListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.NotClickListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util.PreferenceManager;

public class SplashActivity
        extends Activity {

    /**
     * Read by every interstitial listener before showing a loaded ad; when false the ad is skipped
     * and the target intent starts instead. Only onStart sets it true, so after a pause that is
     * followed by a resume without a stop it stays false.
     */
    public boolean isVisible = true;
    /**
     * Assigned at the end of onCreate and read again in onDestroy to stop the same dispatcher
     * threads.
     */
    public RequestQueue requestQueue;

    /**
     * Holds the same value that the show methods compare ad unit and placement ids against to mean
     * "no ad here".
     */
    public static String noAdMarker = "NA";

    /**
     * Runs the SDK setup, builds and starts the request queue, then branches on connectivity; the
     * order matters because the queued request needs running dispatchers to be taken off the cache
     * or network queue.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The Facebook and AppLovin SDKs are started here so that the later show methods can load
        // ads from them; AppLovin is set to its MAX mediation before its init call.
        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(SplashActivity.this, AppLovinInitListener.INSTANCE);
        // The queue combines an HTTP stack with a disk cache in a "volley" folder under the app
        // cache directory.
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // Stop any dispatchers that are still running before starting new ones
        CacheDispatcher oldCacheDispatcher = queue.cacheDispatcher;
        if (oldCacheDispatcher != null) {
            oldCacheDispatcher.quit = true;
            oldCacheDispatcher.interrupt();
        }
        for (NetworkDispatcher oldDispatcher : queue.dispatchers) {
            if (oldDispatcher != null) {
                oldDispatcher.quit = true;
                oldDispatcher.interrupt();
            }
        }
        (queue.cacheDispatcher = new CacheDispatcher(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery)).start();
        // One network dispatcher is created per slot of the dispatchers array, so the array length
        // sets how many network threads run; all of them share networkQueue, cache and delivery
        // with the cache dispatcher.
        for (int i = 0; i < queue.dispatchers.length; i++) {
            NetworkDispatcher dispatcher = new NetworkDispatcher(queue.networkQueue, queue.network, queue.cache, queue.delivery);
            queue.dispatchers[i] = dispatcher;
            dispatcher.start();
        }
        // Stored only after every dispatcher has started, so onDestroy finds a cache dispatcher
        // and a filled dispatchers array.
        requestQueue = queue;
        // Without a connection, no ad config is fetched. The folder list opens from a background
        // thread, and only if permission is already held.
        if (isNetworkConnected()) {
            // POSTs to the URL stored under "ads_url", or to the built-in default when nothing is
            // stored; the response goes to AdsResponseListener with this activity and errors to
            // the shared AdsErrorListener.
            Request<String> stringRequest = new AdsStringRequest(this, Request.Method.POST, PreferenceManager.preferences.getString("ads_url", "https://appads.example/AppAds/getAds.php"), new AdsResponseListener(SplashActivity.this), AdsErrorListener.INSTANCE);
            // Enqueue the request on the cache or network queue
            stringRequest.requestQueue = requestQueue;
            // currentRequests is locked because it is shared with the dispatcher threads already
            // running.
            synchronized (requestQueue.currentRequests) {
                requestQueue.currentRequests.add(stringRequest);
            }
            // Each request gets the next number from the shared generator, for example 1 for the
            // first request on this queue, which orders it among requests queued later.
            stringRequest.sequence = requestQueue.sequenceGenerator.incrementAndGet();
            stringRequest.addMarker("add-to-queue");
            // A request that may be cached goes through the cache dispatcher first; otherwise it
            // goes straight to the network dispatchers.
            if (!stringRequest.shouldCache) {
                requestQueue.networkQueue.add(stringRequest);
            } else {
                requestQueue.cacheQueue.add(stringRequest);
            }
        } else {
            // The offline path skips both the ad config request and every interstitial.
            OpenFolderListTask.startIfPermitted(this);
        }

    }

    /**
     * The only place isVisible becomes true, before the superclass call.
     */
    @Override
    public void onStart() {
        isVisible = true;
        super.onStart();
    }

    /**
     * Clearing the flag here makes any ad that finishes loading while the activity is paused go
     * straight to its target intent.
     */
    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
    }

    /**
     * Relies on onCreate having reached the assignment of requestQueue; each dispatcher gets its
     * quit flag set and is then interrupted so that a thread blocked while waiting also wakes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isVisible = false;
        // The dispatcher threads started in onCreate end with the activity.
        requestQueue.cacheDispatcher.quit = true;
        requestQueue.cacheDispatcher.interrupt();
        for (NetworkDispatcher dispatcher : requestQueue.dispatchers) {
            dispatcher.quit = true;
            dispatcher.interrupt();
        }

    }

    /**
     * Builds a full-screen dialog from update_now_dialog. Its two buttons get listeners that
     * receive this activity, and the not_click listener also receives the dialog itself.
     */
    public void showUpdateDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.update_now_dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With cancelling turned off, back presses and outside taps do not close it, so only the
        // button listeners can leave it.
        dialog.setCancelable(false);
        TextView textview = dialog.findViewById(R.id.version_name);
        // The label shows "V" plus the stored version_code, for example "V12", or "V0" when
        // nothing is stored.
        textview.setText("V" + PreferenceManager.preferences.getString("version_code", "0"));
        dialog.findViewById(R.id.playlink).setOnClickListener(new PlayLinkClickListener(SplashActivity.this));
        dialog.findViewById(R.id.not_click).setOnClickListener(new NotClickListener(SplashActivity.this, dialog));
        // The transparent window background leaves only the layout's own drawing visible around
        // its content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Counts a connection that is still being set up as online; with no active network the info is
     * null and the result is false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Both the onCreate branch and the denied-permission branch of hasStoragePermission depend
        // on this result.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns true only when storage write access is granted or the device is below Android M; a
     * denial also starts navigation as a side effect.
     */
    public boolean hasStoragePermission() {
        // Before Android M permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("sdcard", "Permission is granted");
                return true;
            } else {
                Log.v("sdcard", "Permission is revoked");
                // Denied permission never returns true. Online, an interstitial for the selected
                // network leads to AllFolderVideosActivity. Offline, the retry task runs on its own thread.
                if (isNetworkConnected()) {
                    try {
                        // Only these five selections start an interstitial. Any other value opens
                        // the folder list at once, and an exception from the lookup is only printed.
                        if (PreferenceManager.getSelectedAdNetwork().equals("google")) {
                            showAdMobInterstitial(new Intent(this, AllFolderVideosActivity.class));
                        } else if (PreferenceManager.getSelectedAdNetwork().equals("adx")) {
                            showAdxInterstitial(new Intent(this, AllFolderVideosActivity.class));
                        } else if (PreferenceManager.getSelectedAdNetwork().equals("facebook")) {
                            showFacebookInterstitial(new Intent(this, AllFolderVideosActivity.class));
                        } else if (PreferenceManager.getSelectedAdNetwork().equals("appnext")) {
                            showAppnextInterstitial(new Intent(this, AllFolderVideosActivity.class));
                        } else if (PreferenceManager.getSelectedAdNetwork().equals("applovin")) {
                            showApplovinInterstitial(new Intent(this, AllFolderVideosActivity.class));
                        } else {
                            startActivity(new Intent(this, AllFolderVideosActivity.class));
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns false after the ad flow has started, because the ad or its fallbacks
                    // finish this activity later.
                    return false;
                } else {
                    // The retry task gets this activity and runs on a new thread, so this call
                    // returns false right away.
                    new Thread(new PermissionRetryTask(this)).start();
                    return false;
                }
            }
        } else {
            Log.v("sdcard", "Permission is granted");
            return true;
        }
    }

    /**
     * Loads a Google interstitial using the unit id stored under "AdxInter"; the ad's close, a
     * skip or an exception all start the intent and finish.
     */
    public final void showAdxInterstitial(final Intent intent) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            final InterstitialAd interstitial = new InterstitialAd(SplashActivity.this);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad is shown only if it is really loaded and the activity is still
                    // visible; otherwise the user goes on to the target without seeing it.
                    if (interstitial.isLoaded() && isVisible) {
                        interstitial.show();
                    } else {
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The next show method depends on the selected network, for example "adx"
                    // moves on to AdMob and "google" moves on to Facebook.
                    if (PreferenceManager.getSelectedAdNetwork().equals("google")) {
                        showFacebookInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("adx")) {
                        showAdMobInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("facebook")) {
                        showAppnextInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("appnext")) {
                        showFacebookInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("applovin")) {
                        showFacebookInterstitial(intent);
                    }
                }

                @Override
                public void onAdOpened() {
                }

                // Navigation for a shown ad happens only when it is closed, so the target screen
                // appears after the ad.
                @Override
                public void onAdClosed() {
                    startActivity(intent);
                    finish();
                }
            });
            // Falls back to the built-in unit id when no "AdxInter" value is stored.
            interstitial.setAdUnitId(PreferenceManager.preferences.getString("AdxInter", "ca-app-pub-3940256099942544/1033173712"));
            // A stored "NA" disables this network: nothing is loaded and the user moves on at
            // once.
            if (!interstitial.getAdUnitId().equals("NA")) {
                interstitial.loadAd(adRequest);
            } else {
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            // Any exception while building or loading the ad still sends the user on, so the
            // splash never blocks on an ad error caught here.
            startActivity(intent);
            finish();
            e.printStackTrace();
        }
    }


    /**
     * Same flow as showAdxInterstitial but reads the "AdMobInter" unit id and has its own failure
     * chain.
     */
    public final void showAdMobInterstitial(final Intent intent) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            final InterstitialAd interstitial = new InterstitialAd(SplashActivity.this);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (interstitial.isLoaded() && isVisible) {
                        interstitial.show();
                    } else {
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Traced for "google": AdMob fails, then Adx is tried, whose failure leads to
                    // Facebook, whose failure leads to Appnext.
                    if (PreferenceManager.getSelectedAdNetwork().equals("google")) {
                        showAdxInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("adx")) {
                        showFacebookInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("facebook")) {
                        showAdxInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("appnext")) {
                        showAdxInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("applovin")) {
                        showAdxInterstitial(intent);
                    }
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                    startActivity(intent);
                    finish();
                }
            });
            // Same built-in default as the Adx method when nothing is stored under "AdMobInter".
            interstitial.setAdUnitId(PreferenceManager.preferences.getString("AdMobInter", "ca-app-pub-3940256099942544/1033173712"));
            if (!interstitial.getAdUnitId().equals("NA")) {
                interstitial.loadAd(adRequest);
            } else {
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            startActivity(intent);
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Loading, showing, closing and errors are handled by the separate Appnext callback classes,
     * each given this activity and, where needed, the ad and the intent.
     */
    public void showAppnextInterstitial(final Intent intent) {
        try {
            // The placement id comes from PreferenceManager, and the load callback gets the ad
            // object so it can show it.
            final Interstitial appnextInterstitial = new Interstitial(this, PreferenceManager.getAppnextPlacementId());
            appnextInterstitial.setOnAdLoadedCallback(new AppnextLoadedCallback(SplashActivity.this, appnextInterstitial, intent));
            appnextInterstitial.setOnAdOpenedCallback(AppnextOpenedCallback.INSTANCE);
            appnextInterstitial.setOnAdClickedCallback(AppnextClickedCallback.INSTANCE);
            appnextInterstitial.setOnAdClosedCallback(new AppnextClosedCallback(SplashActivity.this, intent));
            appnextInterstitial.setOnAdErrorCallback(new AppnextErrorCallback(SplashActivity.this, intent));
            // A placement of "NA" skips Appnext and starts the intent at once.
            if (!appnextInterstitial.getPlacementID().equals("NA")) {
                appnextInterstitial.loadAd();
            } else {
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            startActivity(intent);
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Loads a Facebook interstitial with the placement id from PreferenceManager; dismissing it, a
     * skip or an exception starts the intent and finishes.
     */
    public void showFacebookInterstitial(final Intent intent) {
        try {
            final com.facebook.ads.InterstitialAd facebookInterstitial = new com.facebook.ads.InterstitialAd(SplashActivity.this, PreferenceManager.getFacebookPlacementId());
            com.facebook.ads.InterstitialAdListener adListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    // Traced for "facebook": Facebook fails, then AdMob is tried, whose failure
                    // leads to Adx, whose failure leads to Appnext.
                    if (PreferenceManager.getSelectedAdNetwork().equals("google")) {
                        showAppnextInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("adx")) {
                        showAppnextInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("facebook")) {
                        showAdMobInterstitial(intent);
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("appnext")) {
                        // For "appnext" the chain ends here, since it starts with Appnext and
                        // reaches Facebook through Adx, so a failure goes straight to the target.
                        startActivity(intent);
                        finish();
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("applovin")) {
                        showAppnextInterstitial(intent);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Same visibility check as the Google listeners before showing.
                    if (facebookInterstitial.isAdLoaded() && isVisible) {
                        facebookInterstitial.show();
                    } else {
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener is attached through the load config builder.
            facebookInterstitial.buildLoadAdConfig().withAdListener(adListener);
            // "NA" as placement skips Facebook.
            if (!facebookInterstitial.getPlacementId().equals("NA")) {
                facebookInterstitial.loadAd();
            } else {
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            startActivity(intent);
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Loads an AppLovin MAX interstitial under a fixed unit id; hiding the shown ad starts the
     * intent and finishes.
     */
    public void showApplovinInterstitial(final Intent intent) {
        final MaxInterstitialAd interstitial = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", SplashActivity.this);
        interstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                // A load callback without a ready ad is handled like a load failure below.
                if (interstitial.isReady()) {
                    interstitial.showAd();
                } else {
                    // Only the "applovin" selection retries, with AdMob; every other selection
                    // goes straight to the target.
                    if (PreferenceManager.getSelectedAdNetwork().equals("google")) {
                        startActivity(intent);
                        finish();
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("adx")) {
                        startActivity(intent);
                        finish();
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("facebook")) {
                        startActivity(intent);
                        finish();
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("appnext")) {
                        startActivity(intent);
                        finish();
                    } else if (PreferenceManager.getSelectedAdNetwork().equals("applovin")) {
                        showAdMobInterstitial(intent);
                    }
                }
            }

            @Override
            public void onAdLoadFailed(final String s, final MaxError maxError) {
                // Same rule for a failed load: "applovin" moves on to AdMob, for example, and
                // "google" starts the intent at once.
                if (PreferenceManager.getSelectedAdNetwork().equals("google")) {
                    startActivity(intent);
                    finish();
                } else if (PreferenceManager.getSelectedAdNetwork().equals("adx")) {
                    startActivity(intent);
                    finish();
                } else if (PreferenceManager.getSelectedAdNetwork().equals("facebook")) {
                    startActivity(intent);
                    finish();
                } else if (PreferenceManager.getSelectedAdNetwork().equals("appnext")) {
                    startActivity(intent);
                    finish();
                } else if (PreferenceManager.getSelectedAdNetwork().equals("applovin")) {
                    showAdMobInterstitial(intent);
                }
            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
                // A failure to display after loading follows the same rule as a failed load.
                if (PreferenceManager.getSelectedAdNetwork().equals("google")) {
                    startActivity(intent);
                    finish();
                } else if (PreferenceManager.getSelectedAdNetwork().equals("adx")) {
                    startActivity(intent);
                    finish();
                } else if (PreferenceManager.getSelectedAdNetwork().equals("facebook")) {
                    startActivity(intent);
                    finish();
                } else if (PreferenceManager.getSelectedAdNetwork().equals("appnext")) {
                    startActivity(intent);
                    finish();
                } else if (PreferenceManager.getSelectedAdNetwork().equals("applovin")) {
                    showAdMobInterstitial(intent);
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(final MaxAd maxAd) {

            }

            // Hiding is the only navigation path once the ad has been shown.
            @Override
            public void onAdHidden(final MaxAd maxAd) {
                startActivity(intent);
                finish();
            }
        });
        // Loading starts right away; there is no check for "NA" or visibility here, and isReady
        // alone decides whether the ad is shown.
        interstitial.loadAd();
    }
}
