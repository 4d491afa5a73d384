package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK's banner: an empty view. A load succeeds while a network
 * is connected; its events reach the listener later, on the main thread, as the SDK's do.
 */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The stub ignores the request, which the SDK sends.
     */
    public void loadAd(AdRequest request) {
        LoadAdError error = LoadAdError.forLoad(getContext());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onAdFailedToLoad(error);
            } else {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }
}
