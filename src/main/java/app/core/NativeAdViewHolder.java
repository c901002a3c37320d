/*
 * Registers a native ad row's asset subviews with its UnifiedNativeAdView once, when the holder is
 * built, so later binding code reaches every asset through adView. Each asset lookup searches
 * inside adView itself, so every asset id must sit under native_ad_view in the row layout.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dalvevio.R;

public class NativeAdViewHolder extends RecyclerView.b0 {

        public UnifiedNativeAdView adView;

        public NativeAdViewHolder(View view) {
            super(view);
            // The row layout must hold native_ad_view as a UnifiedNativeAdView, or this lookup
            // throws.
            adView = view.findViewById(R.id.native_ad_view);

            // Set the media view.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            // findViewById returns null for an id missing from the layout, and that null is passed
            // straight to the setter with no check here.
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
}
