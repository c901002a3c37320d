// Stand-in for the ads SDK's UnifiedNativeAd: the assets of one native ad.
package c.d.b.a.a.t;

public abstract class j {

    // OnUnifiedNativeAdLoadedListener
    public interface a_2 {
        void onUnifiedNativeAdLoaded(j ad);
    }

    // getAdvertiser
    public abstract String a();

    // getPrice
    public abstract String b();

    // getStarRating
    public abstract Double c();

    // getStore
    public abstract String d();
}
