/*
 * Routes taps on the wallpaper screen's controls by an action code fixed at construction, reading
 * and changing state held by the owning WallpaperView. Code 0 toggles the settings panel and 1
 * saves after a storage-permission check. Code 2 shares the current bitmap unless an interstitial
 * ad is shown instead, and any other value opens the target dialog, which hands off to
 * ScreenChoiceListener.
 */
package app.wallpaper.gallery;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.Zenletor.Wallpaper.wallpapers.WallpaperView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WallpaperClickListener implements
        View.OnClickListener {
    public final int action;
    public final WallpaperView owner;

    public WallpaperClickListener(WallpaperView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (owner.settingLayout.getVisibility() == View.VISIBLE) {
                    // INVISIBLE rather than GONE, so the panel keeps its layout space while
                    // hidden.
                    owner.settingLayout.setVisibility(View.INVISIBLE);
                } else {
                    owner.settingLayout.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                // From Android 12 the WRITE_EXTERNAL_STORAGE check is skipped. On older versions,
                // saving waits until the permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
                        ContextCompat.checkSelfPermission(owner, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    owner.showAdThenSave();
                } else {
                    // Request code 100 identifies this request in the activity's permission result
                    // callback. Nothing is saved from this branch.
                    ActivityCompat.requestPermissions(owner, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            100);
                }
                break;

            case 2:
                InterstitialAd ad = owner.interstitialAd;
                if (ad != null) {
                    ad.show(owner);
                    // When an ad is shown, no share happens here; only the callback with code 0 is
                    // registered.
                    owner.interstitialAd.setFullScreenContentCallback(new WallpaperAdCallback(owner, 0));
                } else {
                    Log.d("TAG", "the interstitial ad wasn't ready at");
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The bitmap is encoded as JPEG at quality 100 into memory first, so the file
                    // write below is a single byte array.
                    owner.currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                    // The name is fixed within the app-specific external files directory, so each
                    // share reuses the same file.
                    File file = new File(owner.getExternalFilesDir(null), "image_file.jpg");

                    try {
                        // An existing file from an earlier share is overwritten; the chooser
                        // opens only once the file is written.
                        if (file.createNewFile() || file.exists()) {
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                fos.write(bos.toByteArray());
                            }
                        } else {
                            Log.e("FileCreationError", "Failed to create a new file.");
                            // break leaves the switch, so no chooser opens when the file cannot be
                            // written.
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    // The authority is the package name plus ".provider". It must match a
                    // FileProvider declared in the manifest, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri imageUri = FileProvider.getUriForFile(owner, owner.getPackageName() + ".provider", file);
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // Lets the app picked in the chooser read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    owner.startActivity(Intent.createChooser(intent, "Share Image"));
                }
                break;

            default:
                CharSequence[] options = {"Home Screen", "Lock Screen", "Both Screens"};
                AlertDialog.Builder builder = new AlertDialog.Builder(owner);
                builder.setTitle("Choose Wallpaper Display");
                // The same options array goes to ScreenChoiceListener, which compares labels by
                // text, so the strings in both places must stay identical.
                builder.setItems(options, new ScreenChoiceListener(owner, options));
                builder.show();
                break;
        }
    }

}
