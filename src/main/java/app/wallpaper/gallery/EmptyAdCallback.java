package app.wallpaper.gallery;

import adevents.AdEventListener;
import adevents.AdLoadError;

/**
 * Ignores every ad event, for callers that must pass a listener but need no reaction.
 */
public final class EmptyAdCallback extends AdEventListener
{
	@Override
	public final void onAdOpened()
	{
	}

	@Override
	public final void onAdClosed(){
	}

	@Override
	public final void onAdFailedToLoad(AdLoadError error){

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
