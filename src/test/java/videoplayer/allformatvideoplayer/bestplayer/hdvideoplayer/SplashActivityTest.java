/*
 * Robolectric tests of SplashActivity's start-up. Each launch serves a JSON body from
 * AdsServerStub, points the "ads_url" preference at it and builds the splash. The tests then drain
 * the main looper until a dialog shows or the splash finishes and starts AllFolderVideosActivity.
 * They cover the update dialog for a version_code of 5, going straight on for "1" or a body that
 * is not JSON, and the order of interstitial loads for each ads_network when storage permission is
 * missing. They also cover offline starts with and without permission.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.AllFolderVideosActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.SplashActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the latest server so that stopServer shuts it even when an assertion fails; the
     * looping tests stop each server before launching the next.
     */
    private AdsServerStub server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private SplashActivity launch(String config) throws Exception {
        server = new AdsServerStub(config);
        // Set before the activity is built, so that the splash's request reaches this server.
        PreferenceManager.preferences.edit().putString("ads_url", server.url()).apply();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void grantStorage() {
        // Granting storage permission gives the path that shows the update dialog or the folder
        // list directly; the chain test leaves it out and sees interstitial loads first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void assertOpensFolderList(SplashActivity splash) throws InterruptedException {
        Screens.waitFor(splash::isFinishing);
        // getNextStartedActivity removes the intent it returns, so each splash's started activity
        // can be read only once.
        assertEquals(AllFolderVideosActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private void goOffline() {
        // A null active network is what makes the splash treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void newerVersionSavesTheConfigurationAndOffersTheUpdate() throws Exception {
        grantStorage();
        SplashActivity splash = launch("{\"version_code\":5,\"AdMobInter\":\"a1\",\"AdxInter\":\"a2\",\"other_3\":\"a3\",\"onback_ads\":\"no\","
                + "\"ads_network\":\"adx\",\"FacebookInter\":\"f1\",\"AppnextInter\":\"n1\",\"AdMobBanner\":\"b1\"}");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        // Every key in the body must come back from preferences as a string, the number 5
        // included; "-" stands for a key that was not saved.
        assertEquals("5 a1 a2 a3 no adx f1 n1 b1", String.join(" ", Arrays.stream(new String[]{"version_code", "AdMobInter", "AdxInter", "other_3",
                "onback_ads", "ads_network", "FacebookInter", "AppnextInter", "AdMobBanner"}).map(k -> PreferenceManager.preferences.getString(k, "-")).toArray(String[]::new)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows "V" followed by the served version_code.
        assertEquals("V5", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());
        dialog.findViewById(R.id.playlink).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        // The playlink button opens the Play Store page for this package.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // Dismissing with not_click closes the dialog and still goes on to the folder list.
        dialog.findViewById(R.id.not_click).performClick();
        assertFalse(dialog.isShowing());
        assertOpensFolderList(splash);
    }

    @Test
    public void currentVersionOrAnUnreadableBodyGoesOnToTheFolderList() throws Exception {
        grantStorage();
        // A version_code of "1" given as a string and a body that is not JSON must both skip the
        // dialog.
        for (String body : new String[]{"{\"version_code\":\"1\"}", "not json"}) {
            SplashActivity splash = launch(body);
            assertOpensFolderList(splash);
            assertNull(ShadowDialog.getLatestDialog());
            server.stop();
        }
    }

    @Test
    public void withoutPermissionTheSelectedNetworksChainRunsThenTheFolderList() throws Exception {
        String units = "\"AdMobInter\":\"admob\",\"AdxInter\":\"adx\",\"FacebookInter\":\"fb\",\"AppnextInter\":\"appnext\"";
        // Each row holds an ads_network value, then the log lines the ad classes must write, in
        // order. Every load fails, so the chosen network comes first and each failure moves to the
        // next. applovin loads a MAX unit "YOUR_MAX_AD_UNIT_ID", which is not taken from the body,
        // and then the other four. Any other value loads nothing.
        String[][] chains = {
                {"google", "AdMob load admob", "AdMob load adx", "Facebook load fb", "Appnext load appnext"},
                {"adx", "AdMob load adx", "AdMob load admob", "Facebook load fb", "Appnext load appnext"},
                {"facebook", "Facebook load fb", "AdMob load admob", "AdMob load adx", "Appnext load appnext"},
                {"appnext", "Appnext load appnext", "AdMob load admob", "AdMob load adx", "Facebook load fb"},
                {"applovin", "MAX load YOUR_MAX_AD_UNIT_ID", "AdMob load admob", "AdMob load adx", "Facebook load fb", "Appnext load appnext"},
                {"other"},
        };
        for (String[] chain : chains) {
            // Clears the log so adLoads sees only this launch's loads.
            ShadowLog.clear();
            SplashActivity splash = launch("{\"version_code\":1,\"ads_network\":\"" + chain[0] + "\"," + units + "}");
            assertOpensFolderList(splash);
            // The network name is the assertion message, so a failure names its row.
            assertEquals(chain[0], Arrays.asList(chain).subList(1, chain.length), Screens.adLoads());
            server.stop();
        }
    }

    @Test
    public void offlineWithPermissionOpensTheFolderListWithoutAsking() throws Exception {
        grantStorage();
        goOffline();
        assertOpensFolderList(launch("{\"version_code\":\"9\"}"));
        // Offline, the server is never asked, so version_code stays unsaved.
        assertNull(PreferenceManager.preferences.getString("version_code", null));
    }

    @Test
    public void offlineWithoutPermissionRetriesUntilItIsGranted() throws Exception {
        goOffline();
        SplashActivity splash = launch("{}");
        // After 300 ms and a looper drain the splash must still be open while permission is
        // missing; once permission is granted, a later retry opens the folder list.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        grantStorage();
        assertOpensFolderList(splash);
    }
}
