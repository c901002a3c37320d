// Stand-in for Glide's CustomTarget: receives a loaded resource outside any view.
package c.b.a.q.h;

import android.graphics.drawable.Drawable;

import c.b.a.q.i.b_2;

public abstract class c_2 {
    /** The loaded resource (a Bitmap); transition is always null. */
    public abstract void b(Object resource, b_2 transition);

    /** Called when the load fails, with the error drawable or null. */
    public abstract void f(Drawable placeholder);
}
