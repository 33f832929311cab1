/*
 * Binds each folder row by looking views up on every bind through an anonymous ViewHolder. It sets
 * a fresh click listener each time, so a recycled row always opens the folder now bound to it.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.FolderVideosActivity;

/** The folder list's rows: a folder's name and its count; a tap opens the folder's videos. */
public class VideoFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<VideoItem> folders;

    public VideoFolderAdapter(Activity activity, List<VideoItem> folders) {
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_folder, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The count text is built by plain concatenation; for example, a count of 1 reads "1
        // Videos", and 2 reads "2 Videos".
        VideoItem folder = folders.get(position);
        ((TextView) holder.itemView.findViewById(R.id.folder_name)).setText(folder.folderName);
        ((TextView) holder.itemView.findViewById(R.id.video_count)).setText(folder.videoCount + " Videos");
        // The lambda captures this position's VideoItem, and rebinding replaces the listener, so
        // the extra always carries the bound folder's name under the key "folderName".
        holder.itemView.setOnClickListener((View view) -> activity.startActivity(new Intent(activity, FolderVideosActivity.class).putExtra("folderName", folder.folderName)));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
