// Stand-in for Volley's RequestQueue: the shared state its dispatchers work on. The dispatcher
// threads are created and started by the caller (see app.core.VolleySingleton).
package c.a.b;

import android.os.Handler;
import android.os.Looper;
import c.a.b.w.b_2;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class p {
    public AtomicInteger a = new AtomicInteger();                       // sequence numbers
    public Set<o<?>> b = new HashSet<>();                               // requests in flight
    public PriorityBlockingQueue<o<?>> c = new PriorityBlockingQueue<>(); // cache queue
    public PriorityBlockingQueue<o<?>> d = new PriorityBlockingQueue<>(); // network queue
    public c.a.b.w.d_2 e;                                               // cache
    public b_2 f;                                                       // network
    public Executor g;                                                  // delivery: main thread
    public j[] h = new j[4];                                            // network dispatchers
    public d_2 i;                                                       // cache dispatcher

    /**
     * Unlike Volley's RequestQueue, it has no add, cancelAll, start or stop.
     */
    public p(c.a.b.w.d_2 cache, b_2 network) {
        e = cache;
        f = network;
        g = new Handler(Looper.getMainLooper())::post;
    }
}
