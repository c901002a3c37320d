// Stand-in for the ads SDK's ad loader builder factory: makes the builder for one ad unit.
package c.d.b.a.g.a;

import android.content.Context;

public class vh2 {

    public final sh2 client;
    public final Context context;
    public final String adUnitId;
    public final va adapterCreator;

    public vh2(sh2 client, Context context, String adUnitId, va adapterCreator) {
        this.client = client;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    // create the builder for this ad unit
    public mi2 b(Context context, boolean remote) {
        return new mi2(adUnitId);
    }
}
