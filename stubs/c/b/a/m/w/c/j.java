// Stand-in for Glide's FitCenter transformation: shown as ImageView FIT_CENTER.
package c.b.a.m.w.c;

import android.widget.ImageView;

import c.b.a.m.Transformation;

public class j implements Transformation {
    @Override
    public ImageView.ScaleType scaleType() {
        // Glide's FitCenter rescales the bitmap itself; this stub only picks the view's scale
        // type.
        return ImageView.ScaleType.FIT_CENTER;
    }
}
