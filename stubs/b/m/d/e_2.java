// Stand-in for AndroidX's FragmentActivity: an Activity that owns a FragmentManager.
package b.m.d;

import android.app.Activity;

public class e_2 extends Activity {
    public FragmentManager fragmentManager;

    public FragmentManager n() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
