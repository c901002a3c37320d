// Stand-in for the ads SDK's client registry: holds the one client factory.
package c.d.b.a.g.a;

public class bi2 {

    public static final bi2 j = new bi2();

    public sh2 b = new sh2();
}
