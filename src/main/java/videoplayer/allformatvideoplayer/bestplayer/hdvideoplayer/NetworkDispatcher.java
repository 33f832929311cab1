/*
 * One of the worker threads that drain the shared network queue. Each takes a request, performs it
 * through the Network and parses the raw response with the request's own parseNetworkResponse. It
 * stores cacheable results and hands the outcome to the delivery, which calls back on the main
 * thread.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Response;
import com.android.volley.ResponseDelivery;
import com.android.volley.VolleyError;

import java.util.concurrent.BlockingQueue;

/**
 * Performs requests through the network, caches what may be cached and posts the response or the
 * error through the delivery. An interrupt with quit set ends the loop.
 */
public class NetworkDispatcher extends Thread {
    public volatile boolean quit;
    private final BlockingQueue<Request<?>> queue;
    private final Network network;
    private final Cache cache;
    private final ResponseDelivery delivery;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            try {
                Response<?> response = request.parseNetworkResponse(network.performRequest(request));
                // Caches only when the request allows it and parsing produced an entry;
                // AdsStringRequest's entry comes from the response's cache headers.
                if (request.shouldCache && response.cacheEntry != null) {
                    cache.put(request.getCacheKey(), response.cacheEntry);
                }
                delivery.postResponse(request, response);
            } catch (Exception e) {
                // Any failure, including a parse exception, becomes a VolleyError, so the error
                // listener is called and the thread stays alive for the next request.
                delivery.postError(request, e instanceof VolleyError ? (VolleyError) e : new VolleyError(e));
            }
        }
    }
}
