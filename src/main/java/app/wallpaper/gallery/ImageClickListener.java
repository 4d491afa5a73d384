/*
 * Opens the wallpaper screen for a tapped gallery image, passing its file name as the "img" extra.
 */
package app.wallpaper.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Zenletor.Wallpaper.wallpapers.WallpaperView;

public final class ImageClickListener implements View.OnClickListener{
	public final WallpaperItem item;
	public final WallpaperAdapter adapter;

	public ImageClickListener(WallpaperAdapter adapter, WallpaperItem item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		Context context = adapter.context;
		// The item is fixed when the listener is made, so each cell opens its own file.
		context.startActivity(new Intent(context,WallpaperView.class).putExtra("img",item.fileName));
	}
}
