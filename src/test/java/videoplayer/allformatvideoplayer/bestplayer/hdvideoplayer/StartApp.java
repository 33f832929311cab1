/*
 * Drives the app through its screens without a user. Each screen is printed as its class name,
 * title and visible texts. The loop then waits up to ten seconds for the screen to finish or show
 * a dialog, and builds the activity it started with the same intent. It stops at the first dialog,
 * printing its texts, or at AllFolderVideosActivity, printing the empty-view text and each row.
 * The system properties ads, a file path, and videos, a folder, must both be set, or the run fails
 * before the splash starts.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.AllFolderVideosActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.SplashActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.util.PreferenceManager;

/**
 * The app's start, with Robolectric as its host (left out of the test run; the README runs it):
 * serves the -Dads configuration, lists the -Dvideos folder as the media store, launches the
 * splash and then each screen it asks for until the folder list shows, printing each one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The configuration file's bytes are decoded with the platform's default charset.
        AdsServerStub server = new AdsServerStub(new String(Files.readAllBytes(Paths.get(System.getProperty("ads")))));
        PreferenceManager.preferences.edit().putString("ads_url", server.url()).apply();
        MediaStoreStub.register(new File(System.getProperty("videos")));
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (true) {
            String shown = screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\": ";
            if (screen instanceof AllFolderVideosActivity) {
                AllFolderVideosActivity folders = (AllFolderVideosActivity) screen;
                // The folder list is filled later, so the run waits on adapter; adapter,
                // noDataView and recyclerView are fields read directly.
                Screens.waitFor(() -> folders.adapter != null);
                // trim removes the trailing space when the empty view is hidden and texts gives
                // "".
                System.out.println((shown + Screens.texts(folders.noDataView)).trim());
                Screens.rows(folders.recyclerView).forEach(row -> System.out.println("  " + row));
                break;
            }
            System.out.println(shown + Screens.texts(screen.findViewById(android.R.id.content)));
            Activity current = screen;
            // Each screen must finish or show a dialog within waitFor's ten seconds; otherwise
            // there is no next intent to follow.
            Screens.waitFor(() -> current.isFinishing() || ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Any dialog ends the run, since nothing here answers it.
            if (dialog != null) {
                System.out.println("Dialog: " + Screens.texts(dialog.findViewById(android.R.id.content)));
                break;
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The next activity is built from the started intent itself, so extras such as
            // folderName reach it.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // The server is stopped only when the run ends normally.
        server.stop();
    }
}
