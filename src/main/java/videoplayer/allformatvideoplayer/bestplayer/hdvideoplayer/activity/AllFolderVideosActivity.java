/*
 * Lists the device's video folders and sends the back button through an interstitial ad before
 * opening the rating screen. On create, a background task scans videos into allVideos, groups them
 * into one entry per distinct bucket name in folders, counts each folder's videos with a
 * MediaStore query, and then hands folders to a new adapter on the UI thread. On back, an overlay
 * dialog is shown and the configured ad provider picks a show*Interstitial method. Each network's
 * failure callback calls another network's method, looked up by provider. A close, a not-ready
 * result, an "NA" unit id or an exception ends in startNextScreen or the same dismiss-and-start
 * steps. isActive, set by onStart and cleared by onDestroy, decides whether the Google and
 * Facebook load callbacks may show their ad.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.R;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.InterstitialClosedListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.InterstitialErrorListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.InterstitialLoadedListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.InterstitialOpenedListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.InterstitialClickedListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.VideoFolderAdapter;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.VideoScanner;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.VideoItem;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.BannerAdLoader;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util.PreferenceManager;

public class AllFolderVideosActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    /**
     * Span count 1 gives a list and 3 gives a grid; the options menu switches between them.
     */
    public GridLayoutManager layoutManager;


    public LinearLayout noDataView;
    public RecyclerView recyclerView;
    public VideoFolderAdapter adapter;
    /**
     * Created in onBackPressed before any ad method runs; every ad path dismisses it, so it must
     * be set before any show*Interstitial or startNextScreen call.
     */
    public Dialog adDialog;
    /**
     * One VideoItem per distinct bucket name, with only folderName and videoCount filled; written
     * on the background thread and read in onPostExecute after it finishes.
     */
    public ArrayList<VideoItem> folders = new ArrayList<>();
    /**
     * Checked by the Google and Facebook load callbacks so that a destroyed activity skips showing
     * the ad and goes straight to the next screen.
     */
    public boolean isActive = true;
    /**
     * Filled by VideoScanner on the background thread; used only to find the distinct bucket
     * names.
     */
    public ArrayList<VideoItem> allVideos = new ArrayList<>();

    /**
     * super.onBackPressed is not called, so back never finishes this activity; it always opens
     * another screen on top.
     */
    @Override
    public void onBackPressed() {
        // Null when no network is active, which skips ads and opens the rating screen at once.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            // Ads on back stay on unless the stored value is something other than "yes".
            if (PreferenceManager.preferences.getString("onback_ads", "yes").equals("yes")) {
                adDialog = new Dialog(AllFolderVideosActivity.this);
                adDialog.setContentView(R.layout.ads_dialog);
                adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so back cannot dismiss the overlay while an ad chain runs; only
                // the ad paths dismiss it.
                adDialog.setCancelable(false);
                adDialog.show();
                // Worked case for "google": showOtherInterstitial, then on load failure
                // showAdxInterstitial, then showFacebookInterstitial, then
                // showAppnextInterstitial, each step ending in startNextScreen on close or when
                // the ad is not shown.
                if (PreferenceManager.getAdProvider().equals("google")) {
                    showOtherInterstitial(new Intent(AllFolderVideosActivity.this, RateActivity.class));
                    return;
                } else if (PreferenceManager.getAdProvider().equals("adx")) {
                    showAdxInterstitial(new Intent(AllFolderVideosActivity.this, RateActivity.class));
                    return;
                } else if (PreferenceManager.getAdProvider().equals("facebook")) {
                    showFacebookInterstitial(new Intent(AllFolderVideosActivity.this, RateActivity.class));
                    return;
                } else if (PreferenceManager.getAdProvider().equals("appnext")) {
                    showAppnextInterstitial(new Intent(AllFolderVideosActivity.this, RateActivity.class));
                    return;
                } else if (PreferenceManager.getAdProvider().equals("applovin")) {
                    showApplovinInterstitial(new Intent(AllFolderVideosActivity.this, AllFolderVideosActivity.class));
                    return;
                } else {
                    // No chain for any other provider: the overlay goes and the rate screen opens.
                    startNextScreen(new Intent(AllFolderVideosActivity.this, RateActivity.class));
                    return;
                }
            }
            // Ads disabled: no overlay, and the rating screen opens with plain startActivity
            // rather than request code 101.
            startActivity(new Intent(this, RateActivity.class));
            return;
        }
        startActivity(new Intent(this, RateActivity.class));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allfolder);

        // The banner loader fills the ads_layout container independently of the folder scan.
        new BannerAdLoader(AllFolderVideosActivity.this).loadBanner((LinearLayout) findViewById(R.id.ads_layout));
        this.noDataView = findViewById(R.id.no_data);
        this.recyclerView = findViewById(R.id.video_recyclerview);
        // 700 ms change animation, played when the span toggle calls notifyItemRangeChanged.
        this.recyclerView.getItemAnimator().setChangeDuration(700L);
        this.layoutManager = new GridLayoutManager(this, 1);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The task is an inner class, so it writes this activity's lists and sets its adapter when
        // done.
        new LoadFolderVideosTask().execute();

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public void onDestroy() {
        super.onDestroy();
        this.isActive = false;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_list_to_grid) {
            // The icon is an animated vector; taps during its animation are ignored so the icon
            // and the span count stay in step.
            if (!((Animatable) item.getIcon()).isRunning()) {
                // Example: span 1 gets the list-to-grid icon and becomes 3; a second tap sets the
                // grid-to-list icon and span 1.
                if (this.layoutManager.getSpanCount() == 1) {
                    item.setIcon(AppCompatResources.getDrawable(this, R.drawable.avd_list_to_grid));
                    this.layoutManager.setSpanCount(3);
                } else {
                    item.setIcon(AppCompatResources.getDrawable(this, R.drawable.avd_grid_to_list));
                    this.layoutManager.setSpanCount(1);
                }
                ((Animatable) item.getIcon()).start();
                // Before the scan finishes there is no adapter yet; it is built with the new span.
                if (this.adapter != null) {
                    // Rebinds every cell so each item redraws for the new column count.
                    this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
                }

            }
            // The toggle is consumed here; the setting item opens its screen and still falls
            // through to super.
            return true;
        } else if (id == R.id.setting) {
            startActivity(new Intent(this, SettingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }


    public void onStart() {
        this.isActive = true;
        super.onStart();
    }


    /**
     * The String result is the error message, where "" means the scan and counts finished without
     * an exception.
     */
    public class LoadFolderVideosTask extends AsyncTask<String, String, String> {
        public String errorMessage = "";
        public ProgressDialog progressDialog;

        public LoadFolderVideosTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the background work starts; dismissed in onPostExecute
            // whether or not loading failed.
            this.progressDialog = new ProgressDialog(AllFolderVideosActivity.this);
            this.progressDialog.setMessage("Loding...");
            this.progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            publishProgress("Sleeping...");
            try {
                new VideoScanner().scan(AllFolderVideosActivity.this, allVideos);
                if (allVideos.size() > 0) {
                    for (int i = 0; i < allVideos.size(); i++) {
                        int j = 0;
                        // Linear search for an existing folder with this bucket name, so j equals
                        // folders.size() only when none matches.
                        while (j < folders.size() && !folders.get(j).folderName.equals(allVideos.get(i).bucketName)) {
                            j++;
                        }
                        // Example: buckets Camera, Movies, Camera give folders [Camera, Movies],
                        // in first-seen order.
                        if (j == folders.size()) {
                            VideoItem videoItem = new VideoItem();
                            videoItem.folderName = allVideos.get(i).bucketName;
                            folders.add(videoItem);
                        }
                    }
                    int k = 0;
                    while (k < folders.size()) {
                        // Counts MediaStore rows whose bucket_display_name equals the folder name;
                        // only the row count is used, so it does not depend on which items the
                        // scan kept.
                        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data", "bucket_display_name", "datetaken", "duration", "resolution", "_size"}, "bucket_display_name =?", new String[]{folders.get(k).folderName}, "datetaken DESC");
                        // A null cursor leaves videoCount at whatever value VideoItem starts with.
                        if (cursor != null) {
                            folders.get(k).videoCount = cursor.getCount();
                            cursor.close();
                        }
                        k++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception stops the remaining work; folders keeps whatever entries were
                // built so far, and the message goes to onPostExecute.
                this.errorMessage = e.getMessage();
            }
            return this.errorMessage;
        }

        @Override
        public void onPostExecute(String errorMessage) {
            // Built even after a failure, using the partial folders list.
            adapter = new VideoFolderAdapter(AllFolderVideosActivity.this, folders);
            recyclerView.setAdapter(adapter);
            if (folders.size() == 0) {
                noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
            }

            progressDialog.dismiss();
            // Only a non-empty message, meaning an exception was caught, produces the toast.
            if (!"".equals(errorMessage)) {
                Toast.makeText(AllFolderVideosActivity.this, "Loading failed: " + errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads an AppLovin MAX interstitial; when provider is "applovin" every load or display
     * failure falls back to showOtherInterstitial, while the other provider values go straight to
     * the next screen.
     */
    public void showApplovinInterstitial(final Intent intent) {
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd("YOUR_APPLOVIN_AD_UNIT_ID", this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                } else if (PreferenceManager.getAdProvider().equals("google")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("adx")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("facebook")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("appnext")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("applovin")) {
                    showOtherInterstitial(intent);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (PreferenceManager.getAdProvider().equals("google")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("adx")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("facebook")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("appnext")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("applovin")) {
                    showOtherInterstitial(intent);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Closing the shown ad is the normal exit from this chain.
                startNextScreen(intent);
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }


            @Override
            public void onAdLoadFailed(String s, MaxError error) {

                if (PreferenceManager.getAdProvider().equals("google")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("adx")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("facebook")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("appnext")) {
                    startNextScreen(intent);
                } else if (PreferenceManager.getAdProvider().equals("applovin")) {
                    showOtherInterstitial(intent);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }
        });
        // Loading is asynchronous; showing and every fallback happen in the listener above.
        interstitialAd.loadAd();
    }

    /**
     * Common exit for the ad chains: closes the overlay and opens the target with request code
     * 101, which every path uses.
     */
    public void startNextScreen(Intent intent) {
        adDialog.dismiss();
        startActivityForResult(intent, 101);
    }

    /**
     * Google Mobile Ads interstitial whose unit id is read from the "AdxInter" preference; it
     * mirrors showOtherInterstitial and differs only in the preference key and the fallback table.
     */
    public final void showAdxInterstitial(final Intent intent) {
        try {
            final AdRequest adRequest = new AdRequest.Builder().build();
            final InterstitialAd interstitialAd = new InterstitialAd(this);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startNextScreen(intent);
                }

                @Override
                public void onAdLoaded() {
                    // A loaded ad is shown only while the activity is live; otherwise the chain
                    // ends without it.
                    if (interstitialAd.isLoaded() && isActive) {
                        interstitialAd.show();
                    } else {
                        startNextScreen(intent);
                    }
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdFailedToLoad(int error) {
                    // Fallback by provider: google goes to Facebook, adx to showOtherInterstitial,
                    // facebook to Appnext, appnext to Facebook, applovin to Facebook.
                    if (PreferenceManager.getAdProvider().equals("google")) {
                        showFacebookInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("adx")) {
                        showOtherInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("facebook")) {
                        showAppnextInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("appnext")) {
                        showFacebookInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("applovin")) {
                        showFacebookInterstitial(intent);
                    }
                }
            });

            interstitialAd.setAdUnitId(PreferenceManager.preferences.getString("AdxInter", "ca-app-pub-3940256099942544/1033173712"));
            // The stored value "NA" turns this network off: no request is made and the target
            // opens at once.
            if (!interstitialAd.getAdUnitId().equals("NA")) {
                interstitialAd.loadAd(adRequest);
            } else {
                adDialog.dismiss();
                startActivityForResult(intent, 101);
            }
        } catch (Exception ex) {
            // Building or loading the ad throwing counts as failure and ends the chain with the
            // target screen, not another network.
            adDialog.dismiss();
            startActivityForResult(intent, 101);
            ex.printStackTrace();
        }
    }

    /**
     * The Appnext callbacks go to listener classes; those for load, close and error get this
     * activity and the intent, while open and click share single INSTANCE objects that get
     * neither.
     */
    public void showAppnextInterstitial(final Intent intent) {
        try {
            Interstitial interstitial = new Interstitial(this, PreferenceManager.getAppnextPlacementId());
            interstitial.setOnAdLoadedCallback(new InterstitialLoadedListener(this, interstitial, intent));
            interstitial.setOnAdOpenedCallback(InterstitialOpenedListener.INSTANCE);
            interstitial.setOnAdClickedCallback(InterstitialClickedListener.INSTANCE);
            interstitial.setOnAdClosedCallback(new InterstitialClosedListener(this, intent));
            interstitial.setOnAdErrorCallback(new InterstitialErrorListener(this, intent));
            // "NA" as the placement id skips Appnext and opens the target directly.
            if (!interstitial.getPlacementID().equals("NA")) {
                interstitial.loadAd();
            } else {
                adDialog.dismiss();
                startActivityForResult(intent, 101);
            }
        } catch (Exception e) {
            adDialog.dismiss();
            startActivityForResult(intent, 101);
            e.printStackTrace();
        }
    }

    /**
     * Facebook Audience Network interstitial for the placement id from
     * PreferenceManager.getFacebookPlacementId(); dismissal of the shown ad ends the chain.
     */
    public void showFacebookInterstitial(final Intent intent) {
        try {
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(AllFolderVideosActivity.this, PreferenceManager.getFacebookPlacementId());
            interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    startNextScreen(intent);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Fallback by provider: google, adx and applovin go to Appnext, facebook goes
                    // to showOtherInterstitial, and appnext ends at the next screen.
                    if (PreferenceManager.getAdProvider().equals("google")) {
                        showAppnextInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("adx")) {
                        showAppnextInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("facebook")) {
                        showOtherInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("appnext")) {
                        startNextScreen(intent);
                    } else if (PreferenceManager.getAdProvider().equals("applovin")) {
                        showAppnextInterstitial(intent);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Same isActive rule as the Google paths: a destroyed activity skips the ad.
                    if (interstitialAd.isAdLoaded() && isActive) {
                        interstitialAd.show();
                    } else {
                        startNextScreen(intent);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // "NA" as the placement id skips this network and opens the target.
            if (!interstitialAd.getPlacementId().equals("NA")) {
                interstitialAd.loadAd();
            } else {
                adDialog.dismiss();
                startActivityForResult(intent, 101);
            }
        } catch (Exception e) {
            adDialog.dismiss();
            startActivityForResult(intent, 101);
            e.printStackTrace();
        }
    }

    /**
     * Second Google Mobile Ads interstitial, with its unit id from the "other_3" preference; it is
     * the first step for provider "google".
     */
    public final void showOtherInterstitial(final Intent intent) {
        try {
            final AdRequest adRequest = new AdRequest.Builder().build();
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startNextScreen(intent);
                }

                @Override
                public void onAdLoaded() {
                    if (interstitialAd.isLoaded() && isActive) {
                        interstitialAd.show();
                    } else {
                        startNextScreen(intent);
                    }
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdFailedToLoad(int error) {
                    // Fallback by provider: adx goes to Facebook, and every other listed provider
                    // goes to showAdxInterstitial.
                    if (PreferenceManager.getAdProvider().equals("google")) {
                        showAdxInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("adx")) {
                        showFacebookInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("facebook")) {
                        showAdxInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("appnext")) {
                        showAdxInterstitial(intent);
                    } else if (PreferenceManager.getAdProvider().equals("applovin")) {
                        showAdxInterstitial(intent);
                    }
                }
            });

            interstitialAd.setAdUnitId(PreferenceManager.preferences.getString("other_3", "ca-app-pub-3940256099942544/1033173712"));
            // "NA" disables this unit, and the target opens without an ad.
            if (!interstitialAd.getAdUnitId().equals("NA")) {
                interstitialAd.loadAd(adRequest);
            } else {
                adDialog.dismiss();
                startActivityForResult(intent, 101);
            }
        } catch (Exception ex) {
            adDialog.dismiss();
            ex.printStackTrace();
            startActivityForResult(intent, 101);
        }
    }
}
