// Stand-in for the ads SDK's UnifiedNativeAdView: a frame that remembers its asset views and ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import c.d.b.a.a.t.j;

public class UnifiedNativeAdView extends FrameLayout {

    public MediaView mediaView;
    public View headlineView;
    public View bodyView;
    public View callToActionView;
    public View iconView;
    public View priceView;
    public View starRatingView;
    public View storeView;
    public View advertiserView;
    public j nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) { mediaView = view; }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setBodyView(View view) { bodyView = view; }

    public View getBodyView() { return bodyView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setIconView(View view) { iconView = view; }

    public View getIconView() { return iconView; }

    public void setPriceView(View view) { priceView = view; }

    public View getPriceView() { return priceView; }

    public void setStarRatingView(View view) { starRatingView = view; }

    public View getStarRatingView() { return starRatingView; }

    public void setStoreView(View view) { storeView = view; }

    public View getStoreView() { return storeView; }

    public void setAdvertiserView(View view) { advertiserView = view; }

    public View getAdvertiserView() { return advertiserView; }

    /**
     * Only stores the ad; the SDK's view also registers its asset views for click and impression
     * tracking.
     */
    public void setNativeAd(j ad) { nativeAd = ad; }
}
