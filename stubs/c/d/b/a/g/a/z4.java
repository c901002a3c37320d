// Stand-in for the ads SDK's wrapper around a native-ad-loaded listener.
package c.d.b.a.g.a;

import c.d.b.a.a.t.j;

public class z4 {

    public final j.a_2 a;

    public z4(j.a_2 listener) {
        this.a = listener;
    }
}
