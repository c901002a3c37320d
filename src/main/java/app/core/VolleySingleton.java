/*
 * Creates one request queue over a disk cache in the app's cache directory, starts its worker
 * threads, and adds requests to it. getInstance builds the single instance lazily under the class
 * lock. enqueue then registers each request with the queue, gives it the next sequence number and
 * routes it by its j flag. getInstance must run before enqueue, because enqueue reads requestQueue
 * with no null check.
 */
package app.core;

import android.content.Context;

import c.a.b.j;
import c.a.b.o;
import c.a.b.p;
import c.a.b.w.b_2;
import c.a.b.w.d_2;
import c.a.b.w.f_2;

import java.io.File;

public class VolleySingleton{
    public static VolleySingleton instance;
    public p requestQueue;
    public static Context context;

    public VolleySingleton(Context context) {
        this.context = context;
        // In a freshly built object requestQueue is always null, so this block runs on every
        // construction.
        if (requestQueue == null) {
            // build a request queue backed by a disk cache and (re)start its dispatchers
            Context appContext = context.getApplicationContext();
            b_2 network = new b_2(new f_2());
            File cacheDir = new File(appContext.getCacheDir(), "volley");
            p queue = new p(new d_2(cacheDir), network);
            c.a.b.d_2 cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.f = true;
                cacheDispatcher.interrupt();
            }
            for (j dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.f = true;
                    dispatcher.interrupt();
                }
            }
            (queue.i = new c.a.b.d_2(queue.c, queue.d, queue.e, queue.g)).start();
            // Each slot of queue.h gets a new started thread, so the array's length sets how many
            // run.
            for (int i = 0; i < queue.h.length; i++) {
                j dispatcher = new j(queue.d, queue.f, queue.e, queue.g);
                queue.h[i] = dispatcher;
                dispatcher.start();
            }
            requestQueue = queue;
        }
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }
    public <T> void enqueue(o<T> request){
        p queue = requestQueue;
        request.i = queue;
        // Adding to queue.b under its own lock stops concurrent enqueue calls from racing on that
        // collection.
        synchronized (queue.b) {
            queue.b.add(request);
        }
        request.h = queue.a.incrementAndGet();
        request.b("add-to-queue");
        // cacheable requests go to the cache queue, the rest straight to the network queue
        (!request.j ? queue.d : queue.c).add(request);
    }
}
