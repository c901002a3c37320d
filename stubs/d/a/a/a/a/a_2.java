// Stand-in for the in-app update library's update mode.
package d.a.a.a.a;

public enum a_2 {
    FLEXIBLE,
    IMMEDIATE
}
