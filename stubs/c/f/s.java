// Stand-in for jsoup's static helpers (Jsoup.connect, Validate.notEmpty, Collector.collect),
// handing on to org.jsoup.
package c.f;

import c.a.b.w.f_2;

import f.a.Connection;
import f.a.h.l;
import f.a.j.c_2;
import f.a.j.d_2;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.select.Collector;

public class s {
    /** A connection to url, like Jsoup.connect, on the server that news.server names if set. */
    public static Connection g(String url) throws IOException {
        return new Connection(Jsoup.connect(f_2.onServer(url)));
    }

    /** Throws IllegalArgumentException when string is null or empty. */
    public static void D(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("String must not be empty");
        }
    }

    /** The elements under root (root included) that evaluator matches. */
    public static c_2 f(d_2 evaluator, l root) {
        return new c_2(Collector.collect(evaluator.evaluator, root.element));
    }
}
