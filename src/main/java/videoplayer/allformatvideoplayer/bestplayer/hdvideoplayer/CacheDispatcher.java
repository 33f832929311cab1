/*
 * Single background thread, started by SplashActivity, that initializes the cache once. It then
 * repeatedly takes the highest-priority request from the cache queue. It either posts a parsed
 * cached response through the delivery or forwards the request to the network queue that the
 * NetworkDispatcher threads drain.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * Answers a request from the cache when it holds a fresh entry for it, else hands it to the
 * network queue. An interrupt with quit set ends the loop.
 */
public class CacheDispatcher extends Thread {
    /**
     * Set before interrupting the thread; an interrupt without it is ignored and the loop goes
     * back to waiting. It is volatile so this thread sees a value set from another thread.
     */
    public volatile boolean quit;
    private final BlockingQueue<Request<?>> cacheQueue;
    private final BlockingQueue<Request<?>> networkQueue;
    private final Cache cache;
    private final ResponseDelivery delivery;

    public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        // Done here, before the first take, so cache setup runs on this thread rather than on the
        // thread that started the dispatcher.
        cache.initialize();
        while (true) {
            Request<?> request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            Cache.Entry entry = cache.get(request.getCacheKey());
            // An expired entry counts as a miss, and the request goes to the network exactly as if
            // nothing had been cached.
            if (entry == null || entry.isExpired()) {
                networkQueue.add(request);
            } else {
                request.addMarker("cache-hit");
                delivery.postResponse(request, request.parseNetworkResponse(new NetworkResponse(entry.data, entry.responseHeaders)));
            }
        }
    }
}
