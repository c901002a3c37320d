// Stand-in for the ads SDK's ad loader builder: collects the listeners for an AdLoader.
package c.d.b.a.g.a;

import android.os.RemoteException;

public class mi2 {

    public final String adUnitId;
    public z4 adLoadedListener;
    public zg2 adListener;

    public mi2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // forUnifiedNativeAd
    public void v2(z4 listener) throws RemoteException {
        adLoadedListener = listener;
    }

    // withAdListener
    public void H6(zg2 listener) throws RemoteException {
        adListener = listener;
    }

    // build: the AdLoader reads the listeners from this builder.
    public mi2 i2() throws RemoteException {
        return this;
    }
}
