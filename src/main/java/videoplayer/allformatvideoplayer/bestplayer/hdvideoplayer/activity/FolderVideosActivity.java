/*
 * Shows the videos of one media folder, named by the "folderName" intent extra, newest first.
 * onCreate sets up a one-column grid, a banner and the action bar title, then runs loadVideos on
 * the main thread. loadVideos broadcasts a media scan request, queries MediaStore for rows whose
 * bucket display name equals the folder, keeps only rows whose file still exists and fills a
 * missing duration from the file itself. The resulting list goes into a new adapter that is also
 * stored in the static folderAdapter. Back and the home button both finish with RESULT_OK.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.R;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.VideoItem;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.FolderVideoAdapter;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.BannerAdLoader;

public class FolderVideosActivity extends AppCompatActivity {

    /**
     * Fixed at one column; nothing here changes the span.
     */
    public GridLayoutManager layoutManager;

    /**
     * Static, so it can be reached without an instance. It is replaced each time loadVideos runs,
     * and cleared when the activity that set it is destroyed.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static FolderVideoAdapter folderAdapter;

    /**
     * Null when the intent carries no extras, in which case nothing is loaded.
     */
    public String folderName;
    public RecyclerView recyclerView;
    /**
     * Filled once per instance, since loadVideos runs only from onCreate.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // The same result is set when the home button is pressed.
        setResult(RESULT_OK);
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_videos);
        this.recyclerView = findViewById(R.id.folderlist_recyclerview);
        this.recyclerView.getItemAnimator().setChangeDuration(700L);
        this.layoutManager = new GridLayoutManager(this, 1);
        this.recyclerView.setLayoutManager(this.layoutManager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        new BannerAdLoader(FolderVideosActivity.this).loadBanner((LinearLayout) findViewById(R.id.ads_layout));
        Bundle extras = getIntent().getExtras();

        // Without extras no adapter is set, so the list stays empty.
        if (extras != null) {
            this.folderName = extras.getString("folderName");

            getSupportActionBar().setTitle(this.folderName);

            loadVideos(folderName);

        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item other than home goes to the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        setResult(RESULT_OK);
        finish();
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    public void onDestroy() {
        super.onDestroy();
        // Cleared only if the static still points to this instance's adapter, so a newer
        // instance's adapter survives this one's destruction.
        if (folderAdapter == recyclerView.getAdapter()) {
            folderAdapter = null;
        }
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Runs on the caller's thread, which is the main thread from onCreate, including the file
     * checks and any metadata reads.
     */
    private void loadVideos(String folder) {
        //Scan the media storage for videos
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            // sendBroadcast returns without waiting, so the query below sees the media store as it
            // is at that moment.
            this.sendBroadcast(intent);
        } else {
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }

        //Query the videos database
        ContentResolver resolver = this.getContentResolver();
        // The folder name is bound through the ? placeholder, so names with quotes need no
        // escaping; results are sorted by date taken, newest first.
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.SIZE
        };
        //Get all videos in the given folder
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " =?",
                new String[]{folder},
                MediaStore.Video.Media.DATE_TAKEN + " DESC");

        //If data exists
        if (cursor.moveToFirst()) {

            //Get the column indexes
            int idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            int titleColumn = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
            int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int bucketColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int dateTakenColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
            int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            int resolutionColumn = cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION);
            int sizeColumn = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);


            //Loop through all the items
            do {
                String id = cursor.getString(idColumn);
                String title = cursor.getString(titleColumn);
                String data = cursor.getString(dataColumn);
                String bucket = cursor.getString(bucketColumn);
                String dateTaken = cursor.getString(dateTakenColumn);
                String duration = cursor.getString(durationColumn);
                String resolution = cursor.getString(resolutionColumn);
                String size = cursor.getString(sizeColumn);
                // The DATA column holds the file path; rows whose file no longer exists are
                // skipped.
                File file = new File(data);

                if (file.exists()) {

                    //Get duration if not available
                    if (duration == null) {
                        // "000" is what the item gets if the file's metadata cannot give a
                        // duration.
                        duration = "000";
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        try {
                            // The Uri comes from the FileProvider with authority package name plus
                            // ".provider"; any exception here or below falls back to "000".
                            mmr.setDataSource(FolderVideosActivity.this, FileProvider.getUriForFile(FolderVideosActivity.this, getPackageName() + ".provider", file));
                            // parseLong checks the metadata is numeric: "12345" stays "12345",
                            // while null or text throws and is caught as "000".
                            duration = String.valueOf(Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                        } catch (Exception e) {
                            duration = "000";
                        } finally {
                            try {
                                // Released in finally so the retriever is freed on both success
                                // and failure.
                                mmr.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    VideoItem item = new VideoItem();
                    item.title = title;
                    item.path = data;
                    item.bucketName = bucket;
                    item.dateTaken = dateTaken;
                    item.duration = duration;
                    item.size = size;
                    videos.add(item);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The new adapter replaces any earlier static reference, so folderAdapter always points to
        // the most recently loaded folder.
        folderAdapter = new FolderVideoAdapter(this, videos);
        recyclerView.setAdapter(folderAdapter);
    }
}
