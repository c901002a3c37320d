// Stand-in for Volley's Request: a queued GET with a sequence number, cache flag and listeners.
package c.a.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class o<T> implements Comparable<o<?>> {
    public p i;                 // the queue it was added to
    public int h;               // sequence number; lower is served first
    public boolean j = true;    // shouldCache
    public final String url;
    public final Response.ErrorListener errorListener;
    public final List<String> markers = Collections.synchronizedList(new ArrayList<>());

    public o(String url, Response.ErrorListener errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    // Records a debug marker.
    public void b(String marker) {
        markers.add(marker);
    }

    // Turns a response body into the result; called on a dispatcher thread.
    public abstract T parseNetworkResponse(byte[] data) throws VolleyError;

    public abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    // On the delivery thread: removes this request from its queue, then runs the listener call.
    public void post(Executor delivery, Runnable listenerCall) {
        // The request leaves its queue before the listener runs, whereas Volley calls the listener
        // first and finishes the request afterwards.
        delivery.execute(() -> {
            synchronized (i.b) {
                i.b.remove(this);
            }
            b("done");
            listenerCall.run();
        });
    }

    /**
     * Orders by sequence only, whereas Volley orders by priority first and then by sequence.
     */
    @Override
    public int compareTo(o<?> other) {
        return Integer.compare(h, other.h);
    }
}
