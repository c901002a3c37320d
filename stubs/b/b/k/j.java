// Stand-in for AppCompatDelegate: the default night mode (1 day, 2 night), taken by the activities
// created after it is set and applied to those already created and not finishing, which are recreated in it.
package b.b.k;

public class j {
    public static int defaultNightMode = -1;

    /**
     * Applies the mode again even when it is unchanged, unlike AppCompat.
     */
    public static void p(int mode) {
        defaultNightMode = mode;
        for (h activity : h.created) {
            activity.applyNightMode(mode);
        }
    }
}
