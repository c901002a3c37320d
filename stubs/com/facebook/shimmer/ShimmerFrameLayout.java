// Stand-in for Facebook's ShimmerFrameLayout: a FrameLayout whose placeholder content pulses
// while the shimmer runs (c starts it, d stops it, a tells whether it runs).
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public boolean d;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void c() {
        // Shimmer's startShimmer leaves visibility alone and sweeps a highlight; this stub makes
        // the layout visible and pulses its alpha instead.
        setVisibility(VISIBLE);
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
        pulse.setDuration(800);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
        d = true;
    }

    public void d() {
        clearAnimation();
        d = false;
    }

    public boolean a() {
        return d;
    }
}
