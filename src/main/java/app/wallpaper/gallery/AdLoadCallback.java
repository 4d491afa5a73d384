/*
 * Receives the result of an interstitial ad load and stores the ad on the wallpaper view, or null
 * on failure, logging either outcome.
 */
package app.wallpaper.gallery;

import android.util.Log;

import com.Zenletor.Wallpaper.wallpapers.WallpaperView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

	public final WallpaperView view;

	public AdLoadCallback(WallpaperView view)
	{
		this.view=view;
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError error) {
		Log.d("FadeMove", error.toString());
		// A failed load also drops any ad the view was still holding from before.
		this.view.interstitialAd = null;
	}

	@Override
	public final void onAdLoaded(InterstitialAd interstitialAd)
	{
		view.interstitialAd = interstitialAd;
		Log.i("FadeMove", "onAdLoaded");
	}
}
