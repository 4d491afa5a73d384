package interstitial;

import adevents.AdLoadError;

/**
 * Stand-in for the Google Mobile Ads SDK: told how an interstitial load ended. onAdLoaded gets the
 * loaded s2.a_2.
 */
public abstract class InterstitialLoadCallback {

    public abstract void onAdLoaded(Object interstitialAd);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
