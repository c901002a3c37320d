// Stand-in for Volley's JsonArrayRequest: a GET whose body must be a JSON array.
package c.a.b.w;

import c.a.b.Response;
import c.a.b.VolleyError;
import c.a.b.o;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;

public class g extends o<JSONArray> {
    public final Response.Listener<JSONArray> listener;

    public g(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    public JSONArray parseNetworkResponse(byte[] data) throws VolleyError {
        try {
            // Always decodes as UTF-8, whereas Volley takes the charset from the Content-Type
            // header.
            return new JSONArray(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new VolleyError(e);
        }
    }

    @Override
    public void deliverResponse(JSONArray response) {
        listener.onResponse(response);
    }
}
