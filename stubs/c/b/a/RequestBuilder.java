// Stand-in for Glide's RequestBuilder: downloads the model URL on a background thread,
// decodes it with BitmapFactory and hands the bitmap to an ImageView or a target.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import c.b.a.m.Transformation;
import c.b.a.m.w.c.l;
import c.b.a.q.a_2;
import c.b.a.q.h.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public class RequestBuilder<TranscodeType> extends a_2<RequestBuilder<TranscodeType>> {
    /** The latest load started for each view; an older load that finishes later is dropped. Main thread only. */
    static final Map<ImageView, Object> latestLoads = new WeakHashMap<>();

    public Glide glide;
    public i requestManager;
    public Class<TranscodeType> transcodeClass;
    public Context context;
    /** The model: the image URL. */
    public Object G;
    /** Whether G has been set. */
    public boolean J;

    public RequestBuilder(Glide glide, i requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    @Override
    public RequestBuilder<TranscodeType> a(a_2<?> other) {
        return super.a(other);
    }

    /**
     * Shows the placeholder now, then loads in the background and, on the main thread, shows the
     * bitmap (with the transformation's scale type) or the error drawable. Call on the main thread.
     */
    public void x(ImageView view) {
        String url = J ? (String) G : null;
        Object token = new Object();
        latestLoads.put(view, token);
        // A null or empty URL shows the error drawable, whereas Glide shows its fallback drawable
        // first when one is set.
        if (url == null || url.isEmpty()) {
            view.setImageResource(errorId);
            return;
        }
        view.setImageResource(placeholderId);
        l strategy = downsample;
        Transformation transform = transformation;
        int error = errorId;
        // The size is read now, so before layout it is 0 and the image decodes at full size,
        // whereas Glide waits for layout to learn the size.
        int width = view.getWidth();
        int height = view.getHeight();
        glide.executor.execute(() -> {
            // Every call downloads again, since there is no memory or disk cache as Glide has.
            Bitmap bitmap = load(url, strategy, width, height);
            c.b.a.s.e_2.a.execute(() -> {
                if (latestLoads.get(view) != token) {
                    return;
                }
                latestLoads.remove(view);
                if (bitmap == null) {
                    view.setImageResource(error);
                    return;
                }
                if (transform != null) {
                    // The transformation only sets the scale type, whereas Glide redraws the
                    // bitmap's pixels with it.
                    view.setScaleType(transform.scaleType());
                }
                view.setImageBitmap(bitmap);
            });
        });
    }

    /**
     * Loads the model as a full-size Bitmap in the background, then on callbackExecutor calls
     * target.b(bitmap, null), or target.f(error drawable of options, or null) on failure.
     */
    public void w(c_2 target, Object listener, a_2<?> options, Executor callbackExecutor) {
        String url = J ? (String) G : null;
        int error = options.errorId;
        glide.executor.execute(() -> {
            Bitmap bitmap = load(url, null, 0, 0);
            callbackExecutor.execute(() -> {
                if (bitmap != null) {
                    target.b(bitmap, null);
                } else {
                    target.f(error == 0 ? null : context.getDrawable(error));
                }
            });
        });
    }

    /** Downloads and decodes url; null on any failure. Downsamples when a size is known. */
    static Bitmap load(String url, l strategy, int width, int height) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            byte[] data;
            try (InputStream in = connection.getInputStream()) {
                data = in.readAllBytes();
            } finally {
                connection.disconnect();
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            if (strategy != null && width > 0 && height > 0) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
                if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                    float factor = strategy.getScaleFactor(bounds.outWidth, bounds.outHeight, width, height);
                    int sample = 1;
                    // Only power-of-two sampling is applied: a factor of 0.3 gives a sample of 2
                    // (0.6 ≤ 1, then 1.2 > 1), so the bitmap stays near half size.
                    while (sample * 2 * factor <= 1) {
                        sample *= 2;
                    }
                    decode.inSampleSize = sample;
                }
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, decode);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
