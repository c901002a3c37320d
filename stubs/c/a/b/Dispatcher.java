// Stand-in for the loop that Volley's two dispatcher threads share: take a request from the
// queue and handle it, until the quit flag f is set and the thread interrupted.
package c.a.b;

import java.util.concurrent.BlockingQueue;

public abstract class Dispatcher extends Thread {
    public final BlockingQueue<o<?>> queue;
    public volatile boolean f;  // quit: set it, then interrupt the thread

    public Dispatcher(BlockingQueue<o<?>> queue) {
        this.queue = queue;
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
