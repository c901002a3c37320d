// Stand-in for the ads SDK's MobileAds entry point: initialize reports completion at once.
package a.a.b.b;

import android.content.Context;

public class a_2 {

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(InitializationStatus status);
    }

    public static class InitializationStatus {
    }

    // initialize: there is no ad service to start, so the listener is told right away.
    public static void Z(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
