/*
 * RecyclerView adapter over a caller-supplied list of VideoItem rows. Each row inflates item_video
 * and looks up its text views by id on every bind, through an anonymous ViewHolder that caches no
 * views.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One folder's videos: title, duration as m:ss and size. */
public class FolderVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<VideoItem> videos;

    public FolderVideoAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoItem video = videos.get(position);
        // duration is the media store's millisecond count as text; for example, "125500" gives 125
        // seconds, shown as 2:05. A null or non-numeric value throws NumberFormatException, and
        // size, also a string, must parse as a long in the same way.
        long seconds = Long.parseLong(video.duration) / 1000;
        ((TextView) holder.itemView.findViewById(R.id.video_title)).setText(video.title);
        ((TextView) holder.itemView.findViewById(R.id.video_duration)).setText(String.format("%d:%02d", seconds / 60, seconds % 60));
        ((TextView) holder.itemView.findViewById(R.id.video_size)).setText(Formatter.formatFileSize(context, Long.parseLong(video.size)));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
