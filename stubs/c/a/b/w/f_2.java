// Stand-in for Volley's HurlStack: a plain GET over HttpURLConnection. If the system property
// news.server is set (e.g. http://127.0.0.1:41234), requests go there, keeping path and query;
// the jsoup stand-in (c.f.s) reaches article pages through the same mapping.
package c.a.b.w;

import c.a.b.NetworkResponse;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class f_2 {
    /** The URL on the news.server setting's server with its path and query kept; url itself when unset. */
    public static String onServer(String url) throws IOException {
        String server = System.getProperty("news.server");
        return server == null ? url : server + new URL(url).getFile();
    }

    public NetworkResponse performRequest(String url) throws IOException {
        url = onServer(url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts are fixed at 10 s, whereas Volley's HurlStack takes them from the request's
        // retry policy.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), String.join(", ", header.getValue()));
                }
            }
            byte[] body;
            try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                body = in == null ? new byte[0] : in.readAllBytes();
            }
            return new NetworkResponse(status, headers, body);
        } finally {
            connection.disconnect();
        }
    }
}
