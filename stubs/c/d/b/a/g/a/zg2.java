// Stand-in for the ads SDK's wrapper around an AdListener.
package c.d.b.a.g.a;

import c.d.b.a.a.c_2;

public class zg2 {

    public final c_2 a;

    public zg2(c_2 listener) {
        this.a = listener;
    }
}
