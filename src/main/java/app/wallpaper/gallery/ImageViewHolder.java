/*
 * Holds one gallery cell and looks up its image view once, so binding can reuse it without
 * searching again.
 */
package app.wallpaper.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenletor.Wallpaper.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder{
	public final ImageView imageView;
	public ImageViewHolder(View view)
	{
		super(view);
		this.imageView=view.findViewById(R.id.wallpaperImg);
	}
}
