package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.AllFolderVideosActivity;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.FolderVideosActivity;

@RunWith(RobolectricTestRunner.class)
public class AllFolderVideosActivityTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private File video(String folder, String name, long modified) throws Exception {
        File file = new File(storage.getRoot(), folder + "/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    private AllFolderVideosActivity open() throws InterruptedException {
        MediaStoreStub.register(storage.getRoot());
        AllFolderVideosActivity activity = Robolectric.buildActivity(AllFolderVideosActivity.class).setup().get();
        Screens.waitFor(() -> activity.adapter != null);
        return activity;
    }

    @Test
    public void listsEachVideoFolderWithItsCountNewestFirst() throws Exception {
        video("Movies", "a.mp4", 1_000_000L);
        video("Movies", "b.mp4", 2_000_000L);
        video("Camera", "c.mp4", 3_000_000L);
        AllFolderVideosActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.video_recyclerview);
        assertEquals(Arrays.asList("Camera | 1 Videos", "Movies | 2 Videos"), Screens.rows(list));
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());

        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderVideosActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Movies", next.getStringExtra("folderName"));
    }
}
