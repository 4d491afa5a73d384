package s2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adevents.AdLoadError;
import fullscreen.FullScreenCallback;
import interstitial.InterstitialLoadCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial ad. A load succeeds while a network is
 * connected. There is no ad content: showing reports shown, impression and dismissed at once, and
 * an ad shows once. Every result comes later, on the main thread, as the SDK's do.
 */
public final class a_2 {
    private FullScreenCallback callback;
    private boolean shown;

    public static void a(Context context, String adUnitId, i2.f_2 request, InterstitialLoadCallback loadCallback) {
        AdLoadError error = AdLoadError.forLoad(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new a_2());
            }
        });
    }

    public void b(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        boolean shownBefore = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (shownBefore) {
                callback.onAdFailedToShowFullScreenContent();
            } else {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
