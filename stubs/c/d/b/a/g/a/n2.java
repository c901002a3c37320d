// Stand-in for the ads SDK's native ad image: the icon drawable.
package c.d.b.a.g.a;

import android.graphics.drawable.Drawable;

public class n2 {

    public Drawable b;
}
