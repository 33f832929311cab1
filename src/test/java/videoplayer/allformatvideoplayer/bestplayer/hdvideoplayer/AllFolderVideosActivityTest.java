/*
 * Robolectric tests for the folder list, its banner, the interstitial chain on back, and the rate
 * and settings screens. Videos are real empty files in a temporary folder, registered through
 * MediaStoreStub, and their modification times set the order. open builds the activity and waits
 * until its background scan has set the adapter.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.fakes.RoboMenuItem;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.AllFolderVideosActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.FolderVideosActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.RateActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.SettingActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class AllFolderVideosActivityTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Creates an empty file at folder/name under the temporary root and sets its modification time
     * in milliseconds; a larger value means a newer video.
     */
    private void video(String folder, String name, long modified) throws Exception {
        File file = new File(storage.getRoot(), folder + "/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(modified);
    }

    /**
     * Registers the temporary root before the activity is built, so the scan sees the files, and
     * returns only once the adapter exists.
     */
    private AllFolderVideosActivity open() throws InterruptedException {
        MediaStoreStub.register(storage.getRoot());
        AllFolderVideosActivity activity = Robolectric.buildActivity(AllFolderVideosActivity.class).setup().get();
        Screens.waitFor(() -> activity.adapter != null);
        return activity;
    }

    @Test
    public void listsEachVideoFolderWithItsCountNewestFirst() throws Exception {
        // Times of 1,000,000 to 3,000,000 ms make c.mp4 the newest, so Camera with 1 video lists
        // before Movies with 2.
        video("Movies", "a.mp4", 1_000_000L);
        video("Movies", "b.mp4", 2_000_000L);
        video("Camera", "c.mp4", 3_000_000L);
        AllFolderVideosActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.video_recyclerview);
        assertEquals(Arrays.asList("Camera | 1 Videos", "Movies | 2 Videos"), Screens.rows(list));
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());

        // Child 1 is the Movies row, and clicking it must start FolderVideosActivity with "Movies"
        // as the folderName extra.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderVideosActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Movies", next.getStringExtra("folderName"));
    }

    @Test
    public void showsTheEmptyStateWithoutVideos() throws Exception {
        // No files were created, so the scan finds nothing and the empty-state view must be
        // visible.
        AllFolderVideosActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void toggleSwitchesListAndGridBeforeAndAfterTheScanAndMenuOpensSettings() throws Exception {
        video("Movies", "a.mp4", 1_000_000L);
        MediaStoreStub.register(storage.getRoot());
        List<Runnable> scans = new ArrayList<>();
        // Collects the scan's AsyncTask work instead of running it, so the toggle can be tried
        // while the adapter is still null.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        AllFolderVideosActivity activity = Robolectric.buildActivity(AllFolderVideosActivity.class).setup().get();
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        MenuItem toggle = bar.getMenu().findItem(R.id.action_list_to_grid);

        Drawable listIcon = toggle.getIcon();
        // Before the scan, the toggle still switches to a three-column grid and swaps in a new
        // animated icon.
        activity.onOptionsItemSelected(toggle);
        assertEquals(3, activity.layoutManager.getSpanCount());
        Drawable gridIcon = toggle.getIcon();
        assertTrue(gridIcon instanceof Animatable && gridIcon != listIcon);

        // Running the held tasks completes the scan; the second toggle then returns to one column
        // with yet another icon.
        scans.forEach(Runnable::run);
        Screens.waitFor(() -> activity.adapter != null);
        activity.onOptionsItemSelected(toggle);
        assertEquals(1, activity.layoutManager.getSpanCount());
        assertTrue(toggle.getIcon() instanceof Animatable && toggle.getIcon() != gridIcon);

        // Selecting the setting id must open SettingActivity.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesToTheRateScreenOfflineWithoutBackAdsOrForAnUnknownProvider() throws Exception {
        AllFolderVideosActivity activity = open();
        // Three cases must skip the interstitial: onback_ads set to "no", no active network, and
        // an unknown ads_network value.
        PreferenceManager.preferences.edit().putString("onback_ads", "no").apply();
        activity.onBackPressed();
        assertEquals(RateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        PreferenceManager.preferences.edit().putString("onback_ads", "yes").apply();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With a null active network the app is offline, so no ad dialog is ever created and
        // adDialog stays null.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.onBackPressed();
        assertEquals(RateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, activity.adDialog);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With "other" the dialog is created but already closed by the time the rate screen
        // starts.
        PreferenceManager.preferences.edit().putString("ads_network", "other").apply();
        activity.onBackPressed();
        assertFalse(activity.adDialog.isShowing());
        assertEquals(RateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backRunsTheProvidersInterstitialChainThenTheRateScreen() throws Exception {
        AllFolderVideosActivity activity = open();
        // Each interstitial key gets a distinct unit, so the log shows which unit each step
        // loaded.
        PreferenceManager.preferences.edit().putString("AdMobInter", "admob").putString("AdxInter", "adx")
                .putString("other_3", "other").putString("FacebookInter", "fb").putString("AppnextInter", "appnext").apply();
        // Each row holds the ads_network value, then the expected loads in order until every
        // network has failed. For example, "adx" tries the AdxInter unit first, then other_3, then
        // Facebook and Appnext.
        String[][] chains = {
                {"google", "AdMob load other", "AdMob load adx", "Facebook load fb", "Appnext load appnext"},
                {"adx", "AdMob load adx", "AdMob load other", "Facebook load fb", "Appnext load appnext"},
                {"facebook", "Facebook load fb", "AdMob load other", "AdMob load adx", "Appnext load appnext"},
                {"appnext", "Appnext load appnext", "AdMob load other", "AdMob load adx", "Facebook load fb"},
                {"applovin", "MAX load YOUR_APPLOVIN_AD_UNIT_ID", "AdMob load other", "AdMob load adx", "Facebook load fb", "Appnext load appnext"},
        };
        for (String[] chain : chains) {
            PreferenceManager.preferences.edit().putString("ads_network", chain[0]).apply();
            // Clearing the log makes each round see only its own loads.
            ShadowLog.clear();
            activity.onBackPressed();
            Dialog adDialog = ShadowDialog.getLatestDialog();
            assertTrue(adDialog.isShowing());
            // Idling the main looper runs the queued ad callbacks until the chain reaches its end.
            shadowOf(Looper.getMainLooper()).idle();

            // The message is the network name, so a failed assertion shows which row broke.
            assertEquals(chain[0], Arrays.asList(chain).subList(1, chain.length), Screens.adLoads());
            assertFalse(adDialog.isShowing());
            // The next screen is started for a result with request code 101. For applovin the
            // target is AllFolderVideosActivity itself; for every other network it is
            // RateActivity.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(101, next.requestCode);
            Class<?> target = chain[0].equals("applovin") ? AllFolderVideosActivity.class : RateActivity.class;
            assertEquals(target.getName(), next.intent.getComponent().getClassName());
            // Exactly one screen may start per back press.
            assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        }
    }

    @Test
    public void bannerSlotHoldsAnAdViewUnlessTheUnitIsNA() throws Exception {
        LinearLayout slot = open().findViewById(R.id.ads_layout);
        // With no saved AdMobBanner value the slot holds an AdView with the default unit.
        assertEquals("ca-app-pub-3940256099942544/6300978111", ((AdView) slot.getChildAt(0)).getAdUnitId());

        PreferenceManager.preferences.edit().putString("AdMobBanner", "NA").apply();
        // A new FolderVideosActivity reads the "NA" value and leaves its slot empty.
        slot = Robolectric.buildActivity(FolderVideosActivity.class).setup().get().findViewById(R.id.ads_layout);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void rateScreenRatesOrExitsAndSettingsShowTheVersion() {
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        rate.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + rate.getPackageName(), store.getDataString());
        rate.findViewById(R.id.exit).performClick();
        // Exit finishes the rate screen through finishAffinity.
        assertTrue(rate.isFinishing());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Title and content text are joined so one assertion checks both; the expected version
        // name is 1.0.
        assertEquals("Settings | Version 1.0", settings.getTitle() + " | " + Screens.texts(settings.findViewById(android.R.id.content)));
        assertTrue(settings.onSupportNavigateUp());
        assertTrue(settings.isFinishing());
    }
}
