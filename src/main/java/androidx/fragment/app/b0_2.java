package androidx.fragment.app;

import android.app.AlertDialog;

import androidx.activity.OnBackPressedCallback;

import com.Zenletor.Wallpaper.wallpapers.Wallpapers;

import app.wallpaper.gallery.CancelDialogListener;
import app.wallpaper.gallery.DialogClickListener;

/**
 * The gallery's back press: asks whether to leave. Yes closes the activity, No cancels the dialog.
 */
public final class b0_2 extends OnBackPressedCallback {
    public final Wallpapers wallpapers;
    public final int mode;

    public b0_2(Wallpapers wallpapers, boolean enabled, int mode) {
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
