/*
 * Robolectric tests of FolderVideosActivity, which lists the videos of the folder named by the
 * folderName extra. Each test writes zero-filled files under a temporary root and registers them
 * with MediaStoreStub as the media store. It then builds the activity and reads the laid-out list
 * through Screens.rows. One test checks the rows, their order and both ways back; the other checks
 * that without the extra the list gets no adapter.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.format.Formatter;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.FolderVideosActivity;

@RunWith(RobolectricTestRunner.class)
public class FolderVideosActivityTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Makes a zero-filled file of the given length under Movies and sets its modification time.
     * MediaStoreStub takes that time as the date taken and "Movies" as the bucket. Call it before
     * MediaStoreStub.register, which reads the folder only once.
     */
    private File video(String name, int bytes, long modified) throws Exception {
        File file = new File(storage.getRoot(), "Movies/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void listsTheFoldersExistingVideosNewestFirst() throws Exception {
        video("old.mp4", 2048, 1_000_000L);
        File recent = video("recent.mp4", 5000, 3_000_000L);
        File gone = video("gone.mp4", 10, 2_000_000L);
        MediaStoreStub.register(storage.getRoot());
        // gone is already in the media store when its file is deleted, so the expected rows
        // require the activity to drop entries whose file no longer exists.
        gone.delete();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Only recent gets a duration, keyed by the content uri that FileProvider gives under the
        // package's ".provider" authority. 125000 ms shows as 2:05; old has no metadata and shows
        // 0:00.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, FileProvider.getUriForFile(app, app.getPackageName() + ".provider", recent)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");

        Intent intent = new Intent(app, FolderVideosActivity.class).putExtra("folderName", "Movies");
        FolderVideosActivity activity = Robolectric.buildActivity(FolderVideosActivity.class, intent).setup().get();
        assertEquals("Movies", activity.getSupportActionBar().getTitle());
        // Newest first: recent (3,000,000) comes before old (1,000,000), and gone (2,000,000) is
        // absent. Sizes go through Formatter so the text matches the test locale.
        assertEquals(Arrays.asList("recent.mp4 | 2:05 | " + Formatter.formatFileSize(app, 5000), "old.mp4 | 0:00 | " + Formatter.formatFileSize(app, 2048)),
                Screens.rows(activity.findViewById(R.id.folderlist_recyclerview)));

        // Both Up and Back must finish with RESULT_OK; back is a fresh activity because the first
        // one is already finishing.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        FolderVideosActivity back = Robolectric.buildActivity(FolderVideosActivity.class, intent).setup().get();
        back.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertTrue(back.isFinishing());
    }

    @Test
    public void withoutAFolderShowsNoList() {
        FolderVideosActivity activity = Robolectric.buildActivity(FolderVideosActivity.class).setup().get();
        assertNull(((RecyclerView) activity.findViewById(R.id.folderlist_recyclerview)).getAdapter());
    }
}
