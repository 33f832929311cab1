/*
 * Queries the media store's external video table sorted by date taken and skips rows whose file
 * path no longer exists on disk. It appends the remaining rows as VideoItem objects to the
 * caller's list, without clearing the list first.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

/** Lists the media store's videos whose files still exist, newest first. */
public class VideoScanner {

    public void scan(Context context, List<VideoItem> videos) {
        String[] projection = {"_id", "title", "_data", "bucket_display_name", "datetaken", "duration", "resolution", "_size"};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
        // A null cursor, for example when the provider is unavailable, leaves the list unchanged.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            item.path = cursor.getString(cursor.getColumnIndex("_data"));
            // The existence check comes before the other columns are read, so a missing file costs
            // only one column read.
            if (!new File(item.path).exists()) {
                continue;
            }
            item.title = cursor.getString(cursor.getColumnIndex("title"));
            item.bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
            item.dateTaken = cursor.getString(cursor.getColumnIndex("datetaken"));
            item.duration = cursor.getString(cursor.getColumnIndex("duration"));
            item.size = cursor.getString(cursor.getColumnIndex("_size"));
            videos.add(item);
        }
        cursor.close();
    }
}
