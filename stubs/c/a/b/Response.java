// Stand-in for Volley's Response: holds the listener interfaces a request reports to.
package c.a.b;

public class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
