// Stand-in for the ads SDK's InterstitialAd: every request ends in no fill, so it never shows.
package c.d.b.a.a;

import android.content.Context;

public class j {

    public final Context context;
    public String adUnitId;
    public c_2 listener;

    public j(Context context) {
        this.context = context;
    }

    // setAdUnitId
    public void d(String unitId) {
        adUnitId = unitId;
    }

    // loadAd: no fill, the listener (if one is set yet) hears of the failure at once.
    public void b(e_2 request) {
        // There is no unit id check here, while the SDK's InterstitialAd throws if loadAd comes
        // before the ad unit id is set.
        if (listener != null) {
            listener.d(new k(k.ERROR_CODE_NO_FILL, "No fill"));
        }
    }

    // setAdListener
    public void c(c_2 listener) {
        this.listener = listener;
    }

    // isLoaded: never.
    public boolean a() {
        return false;
    }

    // show: nothing is loaded, so nothing is shown.
    public void f() {
    }
}
