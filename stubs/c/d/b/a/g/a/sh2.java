// Stand-in for the ads SDK's client factory: there is no ad service behind it.
package c.d.b.a.g.a;

public class sh2 {
}
