/*
 * Plain holder of the state that the cache dispatcher and the four network dispatchers share, with
 * no methods of its own. Responses are delivered through a Handler on the main looper, so
 * listeners run on the UI thread.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/** What the dispatchers share: SplashActivity starts them and adds requests itself. */
public class RequestQueue {
    public final Cache cache;
    public final Network network;
    public final ExecutorDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    /**
     * Both queues are priority queues, so take returns requests in the order given by Volley's
     * Request comparison rather than strictly in arrival order.
     */
    public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    public final Set<Request<?>> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public CacheDispatcher cacheDispatcher;
    /**
     * Four slots, one per network thread; they stay null until threads are created and placed in
     * them.
     */
    public NetworkDispatcher[] dispatchers = new NetworkDispatcher[4];

    public RequestQueue(Cache cache, Network network) {
        this.cache = cache;
        this.network = network;
    }
}
