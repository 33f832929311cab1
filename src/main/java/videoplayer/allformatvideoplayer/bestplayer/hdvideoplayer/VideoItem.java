/*
 * Plain mutable record that VideoScanner fills. All media-store values, including the duration in
 * milliseconds and the size in bytes, are kept as strings.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

/** One video from the media store, or one folder of them with its count. */
public class VideoItem {
    public String title;
    public String path;
    public String bucketName;
    public String dateTaken;
    public String duration;
    public String size;
    public String folderName;
    public int videoCount;
}
