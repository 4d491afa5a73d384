/*
 * An animation listener for the splash screen in which only the end of the animation acts: it
 * starts the Wallpapers activity and finishes the splash. The start and repeat callbacks do
 * nothing.
 */
package app.wallpaper.gallery;

import android.content.Intent;
import android.view.animation.Animation;

import com.Zenletor.Wallpaper.MainActivity;
import com.Zenletor.Wallpaper.wallpapers.Wallpapers;

/**
 * Opens the gallery once the splash animation ends, and closes the splash.
 */
public final class SplashAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public SplashAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.startActivity(new Intent(activity, Wallpapers.class));
        // Finishing after startActivity takes the splash off the back stack, so pressing back in
        // the gallery does not return to it.
        activity.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
