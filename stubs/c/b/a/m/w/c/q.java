// Stand-in for Glide's CenterCrop transformation: shown as ImageView CENTER_CROP.
package c.b.a.m.w.c;

import android.widget.ImageView;

import c.b.a.m.Transformation;

public class q implements Transformation {
    @Override
    public ImageView.ScaleType scaleType() {
        // Glide's CenterCrop crops the bitmap itself; this stub only picks the view's scale type.
        return ImageView.ScaleType.CENTER_CROP;
    }
}
