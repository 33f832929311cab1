// Stand-in for Android's media store, which Robolectric lacks: a ContentProvider for the authority
// "media" over an in-memory SQLite table with MediaStore's video columns, filled from the files under
// a folder (bucket: the parent folder's name; title: the file's name; date taken: last modified;
// size: length; duration left empty). It answers query with the caller's projection, selection,
// arguments and order.
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.android.controller.ContentProviderController;

import java.io.File;

public class MediaStoreStub extends ContentProvider {
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    /** Registers a media store over the files under folder. */
    public static void register(File folder) {
        ContentProviderController.of(new MediaStoreStub(folder)).create("media");
    }

    private MediaStoreStub(File folder) {
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT, bucket_display_name TEXT,"
                + " datetaken INTEGER, duration INTEGER, resolution TEXT, _size INTEGER)");
        add(folder);
    }

    private void add(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                add(child);
            }
            return;
        }
        ContentValues row = new ContentValues();
        row.put("title", file.getName());
        row.put("_data", file.getAbsolutePath());
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("datetaken", file.lastModified());
        row.put("_size", file.length());
        db.insert("video", null, row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Ignores the uri, so any media store uri, for images and audio as well as video, reads
        // this one video table; Android's media store picks the table from the uri.
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert, delete and update all throw here, while Android's media store supports them.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
