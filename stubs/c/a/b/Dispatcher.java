// Stand-in for the loop that Volley's two dispatcher threads share: take a request from the
// queue and handle it with the cache and the main-thread delivery, until the quit flag f is set
// and the thread interrupted.
package c.a.b;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

public abstract class Dispatcher extends Thread {
    public final BlockingQueue<o<?>> queue;
    public final c.a.b.w.d_2 cache;
    public final Executor delivery;
    public volatile boolean f;  // quit: set it, then interrupt the thread

    public Dispatcher(BlockingQueue<o<?>> queue, c.a.b.w.d_2 cache, Executor delivery) {
        this.queue = queue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            try {
                handle(queue.take());
            } catch (InterruptedException e) {
                if (f) {
                    return;
                }
            }
        }
    }

    public abstract <T> void handle(o<T> request);
}
