/*
 * An ad listener that overrides six callbacks, each with an empty body, so every ad event it
 * receives is ignored.
 */
package app.wallpaper.gallery;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class EmptyAdCallback extends AdListener
{
	@Override
	public final void onAdOpened()
	{
	}

	@Override
	public final void onAdClosed(){
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError error){

	}

	@Override
	public final void onAdLoaded(){
	}

	@Override
	public final void onAdClicked()
	{
	}

	@Override
	public final void onAdImpression(){
	}
}
