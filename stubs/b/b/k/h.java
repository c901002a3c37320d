// Stand-in for AppCompatActivity: a FragmentActivity that takes the default night mode set through
// b.b.k.j when it is created, and is recreated, unless finishing, when a later default changes its day or night.
package b.b.k;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import b.m.d.e_2;

import java.util.ArrayList;
import java.util.List;

public class h extends e_2 {
    /** The activities created and not yet destroyed. */
    public static final List<h> created = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Only modes 1 and 2 change the configuration here. Any other mode leaves the base's night
        // bits as they are, even modes that AppCompat resolves to day or night.
        if (j.defaultNightMode == 1 || j.defaultNightMode == 2) {
            Configuration config = new Configuration();
            config.fontScale = 0;
            config.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (j.defaultNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            applyOverrideConfiguration(config);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created.add(this);
    }

    @Override
    protected void onDestroy() {
        created.remove(this);
        super.onDestroy();
    }

    /** Recreates this activity, unless it is finishing, when it shows day and mode is night (2), or the other way round. */
    void applyNightMode(int mode) {
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        if (!isFinishing() && night != (mode == 2)) {
            recreate();
        }
    }
}
