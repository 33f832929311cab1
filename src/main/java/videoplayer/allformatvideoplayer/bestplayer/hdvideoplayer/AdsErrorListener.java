/*
 * Volley error handler for the ad configuration request, kept as a single enum instance so every
 * request can share it without holding any state.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Without a configuration the splash stays as it is; the error is only printed. */
public enum AdsErrorListener implements Response.ErrorListener {
    INSTANCE;

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
