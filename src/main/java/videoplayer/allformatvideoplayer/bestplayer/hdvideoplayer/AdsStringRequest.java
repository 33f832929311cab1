/*
 * A string request of the app's own Request type. The dispatchers call parseNetworkResponse on the
 * raw bytes, and Volley's delivery then calls deliverResponse on the main thread, which hands the
 * decoded body to the listener given at construction.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

/** Asks the ad configuration server for this app's configuration, by its package name. */
public class AdsStringRequest extends Request<String> {
    private final Activity activity;
    private final Response.Listener<String> listener;

    public AdsStringRequest(Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley sends these as form parameters only for POST or PUT requests, so the server sees
        // the package name under "package" only with such a method.
        return Collections.singletonMap("package", activity.getPackageName());
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Decodes with the charset from the Content-Type header; Volley's parser falls back to
        // ISO-8859-1 when none is given. The parsed cache headers let CacheDispatcher answer later
        // requests until the entry expires.
        String body = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
