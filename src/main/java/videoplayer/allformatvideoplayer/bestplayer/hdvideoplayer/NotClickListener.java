/*
 * Click handler for the update dialog's dismiss button. It closes the dialog first, then starts
 * the same permission-checked, delayed move to the folder list that a response without a newer
 * version starts.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.app.Dialog;
import android.view.View;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity.SplashActivity;

/** "Not now" on the update dialog: the splash goes on without updating. */
public class NotClickListener implements View.OnClickListener {
    private final SplashActivity activity;
    private final Dialog dialog;

    public NotClickListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        OpenFolderListTask.startIfPermitted(activity);
    }
}
