// Stand-in for AndroidX's ContextCompat: a checks whether a permission is granted.
package b.i.f;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
