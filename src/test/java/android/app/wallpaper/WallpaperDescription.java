package android.app.wallpaper;

/**
 * On the test class path only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16
 * class in its members, and SDK 35's android-all lacks it, so WallpaperManager could not load.
 */
public final class WallpaperDescription {
}
