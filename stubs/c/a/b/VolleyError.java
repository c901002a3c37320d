// Stand-in for Volley's VolleyError: the error handed to a request's error listener.
package c.a.b;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
