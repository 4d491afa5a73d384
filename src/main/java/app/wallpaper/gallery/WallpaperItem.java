/*
 * Pairs a wallpaper's file name with its bitmap; construction throws IllegalArgumentException if
 * either is null.
 */
package app.wallpaper.gallery;

import android.graphics.Bitmap;

public final class WallpaperItem{
	public final Bitmap bitmap;
    public final String fileName;

	public WallpaperItem(String fileName, Bitmap bitmap)
	{
		if(fileName == null || bitmap == null)throw(new IllegalArgumentException("filename and bitmap cannot be null"));
        this.fileName = fileName;
		this.bitmap=bitmap;
	}
}
