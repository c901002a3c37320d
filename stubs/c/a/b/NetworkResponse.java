// Stand-in for Volley's NetworkResponse: status, headers (case-insensitive keys) and body bytes.
package c.a.b;

import java.util.Map;

public class NetworkResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] data;

    public NetworkResponse(int statusCode, Map<String, String> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }
}
