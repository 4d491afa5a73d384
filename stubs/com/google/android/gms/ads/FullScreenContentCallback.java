package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: told what becomes of a full-screen ad once shown. Each
 * event does nothing unless overridden.
 */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    /**
     * The SDK passes this callback an AdError; the stub passes none.
     */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
