package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: a banner's listener. Each event does nothing unless
 * overridden.
 */
public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
