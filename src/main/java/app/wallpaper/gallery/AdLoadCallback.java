package app.wallpaper.gallery;

import android.util.Log;

import com.Zenletor.Wallpaper.wallpapers.WallpaperView;

import adevents.AdLoadError;
import interstitial.InterstitialLoadCallback;
import s2.a_2;

public final class AdLoadCallback extends InterstitialLoadCallback {

	public final WallpaperView view;

	public AdLoadCallback(WallpaperView view)
	{
		this.view=view;
	}

	@Override
	public final void onAdFailedToLoad(AdLoadError error) {
		// A failed load leaves the view with null rather than an earlier ad.
		Log.d("FadeMove", error.toString());
		this.view.interstitialAd = null;
	}

	@Override
	public final void onAdLoaded(Object __interstitialAd)
	{
		// The cast throws if the loader passes any other type.
		a_2 interstitialAd=(a_2)__interstitialAd;
		view.interstitialAd = interstitialAd;
		Log.i("FadeMove", "onAdLoaded");
	}
};
