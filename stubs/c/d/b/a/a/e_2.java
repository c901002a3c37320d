// Stand-in for the ads SDK's AdRequest: carries nothing, since no ad is ever served.
package c.d.b.a.a;

public class e_2 {

    // AdRequest.Builder
    public static class a_2 {
        // build
        public e_2 a() {
            return new e_2();
        }
    }
}
