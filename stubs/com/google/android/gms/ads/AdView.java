// Stand-in for the ads SDK's banner AdView: an empty frame, since no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.a.a.e_2;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // loadAd: no fill, the banner stays empty.
    public void b(e_2 request) {
    }

    // destroy
    public void a() {
    }

    // pause
    public void c() {
    }

    // resume
    public void d() {
    }
}
