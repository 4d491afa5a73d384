package app.wallpaper.gallery;

import android.view.View;
import android.widget.ImageView;

import com.Zenletor.Wallpaper.R;

import recycler.ItemHolder;

public final class ImageViewHolder extends ItemHolder{
	public final ImageView imageView;
	public ImageViewHolder(View ob)
	{
		super(ob);
		// The image view is looked up once here, so binding skips the search.
		this.imageView=(ImageView)ob.findViewById(R.id.wallpaperImg);
	}
}
