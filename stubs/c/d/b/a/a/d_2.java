// Stand-in for the ads SDK's AdLoader (native ads): every request ends in no fill.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.g.a.mi2;

public class d_2 {

    public final Context context;
    public final mi2 builder;
    public boolean loading;

    public d_2(Context context, mi2 builder) {
        this.context = context;
        this.builder = builder;
    }

    // isLoading
    public boolean a() {
        return loading;
    }

    // loadAds: no fill, so the load fails at once and the AdListener hears of it on this thread.
    public void b(e_2 request, int count) {
        // The count is ignored, and loading is never true here, unlike the SDK's loader while a
        // request runs.
        loading = false;
        if (builder.adListener != null) {
            builder.adListener.a.d(new k(k.ERROR_CODE_NO_FILL, "No fill"));
        }
    }
}
