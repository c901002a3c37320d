// Stand-in for the ads SDK's UnifiedNativeAd implementation. Never created here (ads never fill).
package c.d.b.a.g.a;

import android.os.RemoteException;

import c.d.b.a.a.t.j;

public class o4 extends j {

    // The remote ad whose text assets are read.
    public interface IUnifiedNativeAd {
        // headline
        String c() throws RemoteException;

        // body
        String d() throws RemoteException;

        // call to action
        String e() throws RemoteException;
    }

    public IUnifiedNativeAd a;
    public n2 c_4;

    public o4(IUnifiedNativeAd a, n2 icon) {
        this.a = a;
        this.c_4 = icon;
    }

    // This stand-in carries no advertiser, price, rating or store.
    @Override
    public String a() { return null; }

    @Override
    public String b() { return null; }

    @Override
    public Double c() { return null; }

    @Override
    public String d() { return null; }
}
