// Stand-in for the ads SDK's AdListener: override the events of interest.
package c.d.b.a.a;

public abstract class c_2 {

    // onAdClosed
    public void b() {
    }

    // onAdFailedToLoad
    public void d(k error) {
    }
}
