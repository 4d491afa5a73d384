package fullscreen;

/**
 * Stand-in for the Google Mobile Ads SDK: told what becomes of an interstitial ad once shown.
 * The int of the constructor is the shrunk original's; nothing reads it.
 */
public abstract class FullScreenCallback {

    public FullScreenCallback(int kind) {
    }

    public abstract void onAdClicked();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent();

    public abstract void onAdImpression();

    public abstract void onAdShowedFullScreenContent();
}
