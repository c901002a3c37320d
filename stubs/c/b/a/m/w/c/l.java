// Stand-in for Glide's DownsampleStrategy: how far a decoded image may shrink towards the
// requested size.
package c.b.a.m.w.c;

/**
 * Glide's DownsampleStrategy also declares a sample-size rounding rule; this stub has only the
 * scale factor.
 */
public class l {
    /** Centre-outside: the image keeps covering the requested size (goes with centre-crop). */
    public static final l a = new l(false);
    /** Fit-centre: the image keeps fitting the requested size on its longer side. */
    public static final l b = new l(true);

    public final boolean fitInside;

    public l(boolean fitInside) {
        this.fitInside = fitInside;
    }

    /** The scale from source to requested size; the decoder never shrinks below it. */
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        float widthFactor = (float) requestedWidth / sourceWidth;
        float heightFactor = (float) requestedHeight / sourceHeight;
        return fitInside ? Math.min(widthFactor, heightFactor) : Math.max(widthFactor, heightFactor);
    }
}
