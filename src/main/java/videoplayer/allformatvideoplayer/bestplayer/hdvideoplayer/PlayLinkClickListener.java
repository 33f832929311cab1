/*
 * Click handler that opens the store page of whichever app hosts the given activity, building a
 * market URI from that activity's package name.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens this app's page in the store. */
public class PlayLinkClickListener implements View.OnClickListener {
    private final Activity activity;

    public PlayLinkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
