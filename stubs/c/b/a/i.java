// Stand-in for Glide's RequestManager: starts requests for one context.
package c.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import c.b.a.q.RequestOptions;

public class i {
    /** Options for loading as a Bitmap. Loads always decode to a Bitmap here, so it sets nothing. */
    public static final RequestOptions m = new RequestOptions();

    public Glide b_4;
    public Context c_4;

    public i(Glide glide, Context context) {
        b_4 = glide;
        c_4 = context;
    }

    /** A request for the image at url. */
    public RequestBuilder<Drawable> j(String url) {
        RequestBuilder<Drawable> request = new RequestBuilder<>(b_4, this, Drawable.class, c_4);
        request.G = url;
        request.J = true;
        return request;
    }
}
