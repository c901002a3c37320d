// Stand-in for the ads SDK's mediation adapter creator: there are no adapters.
package c.d.b.a.g.a;

public class va {
}
