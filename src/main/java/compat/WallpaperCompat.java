/*
 * Both helpers make the same WallpaperManager.setBitmap call and differ only in the flag,
 * FLAG_SYSTEM or FLAG_LOCK. null is the crop hint and true is allowBackup, and any IOException
 * passes on to the caller.
 */
package compat;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Sets a bitmap as the home screen's or the lock screen's wallpaper, the whole bitmap and with
 * backup allowed.
 */
public final class WallpaperCompat {

    public static void setHomeWallpaper(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }

    public static void setLockWallpaper(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }
}
