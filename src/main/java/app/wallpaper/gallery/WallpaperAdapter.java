/*
 * Shows the wallpaper list in a RecyclerView, one inflated cell per item, each showing its bitmap
 * and opening that item on tap.
 */
package app.wallpaper.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenletor.Wallpaper.R;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter<ImageViewHolder>
{
	public final List<WallpaperItem> items;
	public final Context context;

	public WallpaperAdapter(Context context, ArrayList<WallpaperItem> items){
		this.context=context;
		// The caller's list is kept, not copied.
		this.items=items;
	}

    @Override
    public final ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// With a null parent, the layout root's own layout parameters are not applied.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpapers_adapter_layout,null);
		return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ImageViewHolder holder,int position)
	{
			WallpaperItem item = items.get(position);
			holder.imageView.setImageBitmap(item.bitmap);
			// A new listener is set on each bind and replaces the one left from this holder's
			// previous item.
			holder.imageView.setOnClickListener(new ImageClickListener(this, item));
	}

    @Override
    public final int getItemCount(){
        return items.size();
    }
}
