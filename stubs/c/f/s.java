// Stand-in for jsoup's Jsoup.connect, handing on to org.jsoup: the site's pages are fetched from
// the server that news.server names, if set.
package c.f;

import c.a.b.w.f_2;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class s {
    /** A connection to url, like Jsoup.connect, on the server that news.server names if set. */
    public static Connection g(String url) throws IOException {
        return Jsoup.connect(f_2.onServer(url));
    }
}
