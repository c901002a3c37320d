// Stand-in for Volley's BasicNetwork: runs a request through the stack; I/O failures and
// statuses >= 400 become a VolleyError.
package c.a.b.w;

import c.a.b.NetworkResponse;
import c.a.b.VolleyError;
import c.a.b.o;
import java.io.IOException;

public class b_2 {
    public final f_2 stack;

    public b_2(f_2 stack) {
        this.stack = stack;
    }

    /**
     * Makes no retries and throws one generic VolleyError, whereas Volley retries by the request's
     * retry policy and throws typed subclasses.
     */
    public NetworkResponse performRequest(o<?> request) throws VolleyError {
        NetworkResponse response;
        try {
            response = stack.performRequest(request.url);
        } catch (IOException e) {
            throw new VolleyError(e);
        }
        if (response.statusCode >= 400) {
            throw new VolleyError("HTTP " + response.statusCode + " for " + request.url);
        }
        return response;
    }
}
