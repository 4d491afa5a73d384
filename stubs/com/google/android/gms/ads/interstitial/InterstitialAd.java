package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial ad. A load succeeds while a network is
 * connected. There is no ad content: showing reports shown, impression and dismissed at once, and
 * an ad shows once. Every result comes later, on the main thread, as the SDK's do.
 */
public final class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    /**
     * The stub ignores the ad unit id and the request, which the SDK sends to fetch an ad for that
     * unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = LoadAdError.forLoad(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The stub ignores the activity, and its repeated show reports failure without the AdError
     * that the SDK passes.
     */
    public void show(Activity activity) {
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
