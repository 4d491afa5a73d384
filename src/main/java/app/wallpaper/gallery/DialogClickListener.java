/*
 * Acts on a dialog press for the wallpapers screen.
 */
package app.wallpaper.gallery;

import android.content.DialogInterface;

import com.Zenletor.Wallpaper.wallpapers.Wallpapers;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
	public final int mode;
	public final Wallpapers wallpapers;

	public DialogClickListener(Wallpapers wallpapers,int mode)
	{
		this.mode=mode;
		this.wallpapers=wallpapers;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The pressed button is ignored: mode 0 rechecks the connection and any other mode
		// finishes the screen.
		switch(mode){
			case 0:
				wallpapers.checkConnection();
			break;
			default:
				wallpapers.finish();
			break;
		}
	}
}
