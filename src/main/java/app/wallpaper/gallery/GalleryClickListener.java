/*
 * One click listener serves the gallery's paging buttons and the promotion dialog's buttons, and
 * mode picks the action. Every branch reads and writes the Wallpapers activity's fields directly:
 * currentPage, promoAppInstalled and promotionDialog.
 */
package app.wallpaper.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.Zenletor.Wallpaper.wallpapers.Wallpapers;

public final class GalleryClickListener implements View.OnClickListener
{
	public final Wallpapers wallpapers;
	public final int mode;

	public GalleryClickListener(Wallpapers wallpapers,int mode)
	{
		this.mode=mode;
		this.wallpapers=wallpapers;
	}

	@Override
	public final void onClick(View v)
	{
		// Mode 0 goes to the next page, 1 to the previous one, 2 opens the promoted app's store
		// page, and anything else closes the promotion dialog.
		switch(mode){
			case 0:
				//Next Button;
				wallpapers.currentPage++;
				// currentPage is raised first, so the promotion check and the load both see the
				// new page. No upper bound is kept here; GalleryTest shows load more hidden on
				// page 11.
				wallpapers.showPromotionIfNeeded();
				wallpapers.loadPage(wallpapers.currentPage);
			break;
			// Previous stops at page 1, where nothing changes and neither the promotion check nor
			// a reload runs.
			case 1:
				//Previous Button;
				if(wallpapers.currentPage>1){
					wallpapers.currentPage--;
					wallpapers.showPromotionIfNeeded();
					wallpapers.loadPage(wallpapers.currentPage);
				}
			break;
			case 2:
				//Play Button
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.Sad.Wallpapers"));
				// Limiting the intent to the store's package makes startActivity throw
				// ActivityNotFoundException when no such app handles it, and that switches to the
				// https link.
				intent.setPackage("com.android.vending");

				try{
					wallpapers.startActivity(intent);
				}
				catch (ActivityNotFoundException ex)
				{
					//Browse GooglePlay
					wallpapers.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.Sad.Wallpapers")));
				}
				// Set once the store page opens, whether or not anything is installed.
				wallpapers.promoAppInstalled = true;
				//Close Dialog
				wallpapers.promotionDialog.dismiss();
				// Cleared after dismissing so the closed dialog is not used again.
				wallpapers.promotionDialog = null;
			break;
			default:
				//Close Button;
				wallpapers.promotionDialog.dismiss();
				wallpapers.promotionDialog = null;
			break;
		}
	}
}
