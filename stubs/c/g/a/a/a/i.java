// Stand-in for SwipyRefreshLayout's direction: the pull started at the top or at the bottom.
package c.g.a.a.a;

public enum i {
    TOP, BOTTOM
}
