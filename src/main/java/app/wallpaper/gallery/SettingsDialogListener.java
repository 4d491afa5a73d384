/*
 * Dialog button listener with two actions chosen at construction: 0 closes the dialog and has the
 * owner check the connection again, and any other value opens this app's page in system settings.
 */
package app.wallpaper.gallery;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.Zenletor.Wallpaper.wallpapers.WallpaperView;

public final class SettingsDialogListener implements
        DialogInterface.OnClickListener {
    public final int action;
    public final WallpaperView owner;

    public SettingsDialogListener(WallpaperView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (action) {
            case 0:
                dialog.dismiss();
                owner.checkInternetConnection();
                break;

            default:
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Uri.fromParts builds a package: URI from the owner's package name, which selects
                // this app's details page.
                intent.setData(Uri.fromParts("package", owner.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
                break;
        }
    }

}
