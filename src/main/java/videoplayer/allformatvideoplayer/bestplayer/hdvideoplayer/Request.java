/*
 * Base class for every request these dispatchers handle, extending Volley's request with a queue
 * link, a sequence number and a per-request caching switch.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

/**
 * A Volley request that the app's own queue and dispatchers handle: they read and set these fields
 * directly.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    public RequestQueue requestQueue;
    public int sequence;
    /**
     * Defaults to true; NetworkDispatcher stores a response in the cache only while it is set.
     */
    public boolean shouldCache = true;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** Public, so the dispatchers can parse what the network or the cache returned. */
    @Override
    public abstract Response<T> parseNetworkResponse(NetworkResponse response);
}
