// Stand-in for Volley's NetworkDispatcher: fetches requests over the network, caches and delivers.
package c.a.b;

import c.a.b.w.b_2;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

public class j extends Dispatcher {
    public final b_2 network;

    public j(BlockingQueue<o<?>> networkQueue, b_2 network, c.a.b.w.d_2 cache, Executor delivery) {
        super(networkQueue, cache, delivery);
        this.network = network;
    }

    @Override
    public <T> void handle(o<T> request) {
        request.b("network-queue-take");
        try {
            NetworkResponse response = network.performRequest(request);
            T result = request.parseNetworkResponse(response.data);
            // Caches whenever j is set and never checks cancellation, whereas Volley skips
            // canceled requests and stores only responses whose headers yield a cache entry.
            if (request.j) {
                cache.put(request.url, response);
            }
            request.post(delivery, () -> request.deliverResponse(result));
        } catch (Exception e) {
            VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
            request.post(delivery, () -> request.deliverError(error));
        }
    }
}
