package adevents;

/**
 * Stand-in for the Google Mobile Ads SDK: a banner's listener. Each event does nothing unless
 * overridden.
 */
public abstract class AdEventListener {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
