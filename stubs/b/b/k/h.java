// Stand-in for AppCompatActivity: a FragmentActivity that takes the default night mode set through
// b.b.k.j when it is created.
package b.b.k;

import android.content.Context;
import android.content.res.Configuration;

import b.m.d.e_2;

public class h extends e_2 {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (j.defaultNightMode == 1 || j.defaultNightMode == 2) {
            Configuration config = new Configuration();
            config.fontScale = 0;
            config.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (j.defaultNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            applyOverrideConfiguration(config);
        }
    }
}
