// Stand-in for AppCompatDelegate: the default night mode (1 day, 2 night) for the activities
// created after it is set.
package b.b.k;

public class j {
    public static int defaultNightMode = -1;

    public static void p(int mode) {
        defaultNightMode = mode;
    }
}
