// Stand-in for Volley's CacheDispatcher: serves fresh cached bodies, sends the rest to the network.
package c.a.b;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

public class d_2 extends Dispatcher {
    public final BlockingQueue<o<?>> networkQueue;

    public d_2(BlockingQueue<o<?>> cacheQueue, BlockingQueue<o<?>> networkQueue, c.a.b.w.d_2 cache,
               Executor delivery) {
        super(cacheQueue, cache, delivery);
        this.networkQueue = networkQueue;
    }

    @Override
    public <T> void handle(o<T> request) {
        request.b("cache-queue-take");
        // Expired entries count as misses and duplicate requests are not merged, whereas Volley
        // revalidates expired entries and parks duplicates.
        byte[] data = cache.get(request.url);
        if (data == null) {
            request.b("cache-miss");
            networkQueue.add(request);
            return;
        }
        try {
            T result = request.parseNetworkResponse(data);
            request.b("cache-hit");
            request.post(delivery, () -> request.deliverResponse(result));
        } catch (VolleyError e) {
            request.b("cache-unparseable");
            networkQueue.add(request);
        }
    }
}
