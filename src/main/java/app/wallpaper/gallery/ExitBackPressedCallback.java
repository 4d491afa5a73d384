/*
 * Handles back presses for the Wallpapers activity by building and showing a confirmation
 * AlertDialog. Both of its button listeners get this callback's mode.
 */
package app.wallpaper.gallery;

import android.app.AlertDialog;

import androidx.activity.OnBackPressedCallback;

import com.Zenletor.Wallpaper.wallpapers.Wallpapers;

/**
 * The gallery's back press: asks whether to leave. Yes closes the activity, No cancels the dialog.
 */
public final class ExitBackPressedCallback extends OnBackPressedCallback {
    public final Wallpapers wallpapers;
    /**
     * Passed on unchanged to both dialog listeners on every back press.
     */
    public final int mode;

    /**
     * enabled goes to OnBackPressedCallback, so a callback built disabled gets no back presses
     * until it is enabled.
     */
    public ExitBackPressedCallback(Wallpapers wallpapers, boolean enabled, int mode) {
        super(enabled);
        this.wallpapers = wallpapers;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        new AlertDialog.Builder(wallpapers)
                .setTitle("Exit")
                .setMessage("Do you want to leave the app?")
                .setPositiveButton("Yes", new DialogClickListener(wallpapers, mode))
                .setNegativeButton("No", new CancelDialogListener(mode))
                .show();
    }
}
