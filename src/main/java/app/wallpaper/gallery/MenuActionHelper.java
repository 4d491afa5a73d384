/*
 * Keeps the single Context given at construction; the field is final, so it never changes
 * afterwards.
 */
package app.wallpaper.gallery;

import android.content.Context;

/**
 * Holds the context that the gallery's menu actions start their intents from.
 */
public final class MenuActionHelper {
    public final Context context;

    public MenuActionHelper(Context context) {
        this.context = context;
    }
}
