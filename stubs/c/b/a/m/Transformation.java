// Stand-in for Glide's Transformation: here a transformation is just the ImageView scale type
// that gives the same look.
package c.b.a.m;

import android.widget.ImageView;

public interface Transformation {
    /**
     * Glide's Transformation transforms the decoded resource itself and has no such method.
     */
    ImageView.ScaleType scaleType();
}
