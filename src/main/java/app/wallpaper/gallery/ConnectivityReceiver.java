/*
 * A broadcast receiver that turns every broadcast it gets into a connection check on its owner.
 * The mode chooses which kind of owner it casts to.
 */
package app.wallpaper.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Zenletor.Wallpaper.wallpapers.WallpaperView;
import com.Zenletor.Wallpaper.wallpapers.Wallpapers;

/**
 * Registered for connectivity changes. mode 3 checks the full view's connection again, and any
 * other value the gallery's.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int mode;
    /**
     * Must be a WallpaperView when mode is 3 and a Wallpapers for any other mode, because a
     * mismatch throws ClassCastException on the first broadcast.
     */
    public final Object owner;

    public ConnectivityReceiver(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 3:
                ((WallpaperView) owner).checkInternetConnection();
                break;

            default:
                ((Wallpapers) owner).checkConnection();
                break;
        }
    }
}
