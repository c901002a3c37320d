// Stand-in for jsoup's Connection: wraps org.jsoup.Connection.
package f.a;

import f.a.h.f_2;

import java.io.IOException;

public class Connection {
    public final org.jsoup.Connection connection;

    public Connection(org.jsoup.Connection connection) {
        this.connection = connection;
    }

    /** GETs the URL and parses it, like Connection.get(). Blocks: call off the main thread. */
    public f_2 b() throws IOException {
        return new f_2(connection.get());
    }
}
