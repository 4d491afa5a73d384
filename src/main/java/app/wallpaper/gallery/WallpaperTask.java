/*
 * Does the slow work of saving or setting a wallpaper off the UI thread. It then posts a fresh
 * WallpaperTask carrying a result code to the owner's UI thread with runOnUiThread, so every toast
 * and progress-dialog dismissal happens there. For saving, the work cases read the bitmap from the
 * owner's ImageView drawable; for setting, they use currentBitmap. The report cases close the
 * owner's progressDialog, which ScreenChoiceListener shows before it starts a set.
 */
package app.wallpaper.gallery;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.Zenletor.Wallpaper.R;
import com.Zenletor.Wallpaper.wallpapers.WallpaperView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import compat.WallpaperCompat;

/**
 * One Runnable for several steps, chosen by action. 0 saves to the gallery and 1 reports the save.
 * 2, 3 and 4 set home, lock or both. 6, 5 and the default case report those results. 8 and 9
 * report a failed save or set.
 */
public final class WallpaperTask implements Runnable {

    public final int action;
    public final WallpaperView owner;

    public WallpaperTask(WallpaperView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The cast requires the ImageView to hold a BitmapDrawable; any other drawable
                // type throws ClassCastException here.
                Bitmap bitmap = ((BitmapDrawable) owner.wallpaperImage.getDrawable()).getBitmap();
                // Stays false unless compress reports success, so every failure path below ends in
                // case 8.
                boolean saved = false;

                // From Android 10 the image goes through MediaStore into DCIM/<app name> by
                // relative path, so no file path is built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("mime_type", "image/png");
                    // date_added is in seconds and datetaken in milliseconds; for example, 5,500
                    // ms gives 5 for date_added.
                    contentValues.put("date_added", System.currentTimeMillis() / 1000);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put("datetaken", System.currentTimeMillis());
                    }
                    contentValues.put("relative_path", "DCIM/" + owner.getString(R.string.app_name));
                    // While is_pending is true, the entry stays hidden from other apps as its
                    // bytes are written. The update below clears it.
                    contentValues.put("is_pending", true);
                    Uri uri = owner.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                    // A null URI means the insert failed, so saved stays false and case 8 follows.
                    if (uri != null) {
                        OutputStream outputStream;

                        try {
                            outputStream = owner.getContentResolver().openOutputStream(uri);

                            if (outputStream != null) {
                                try {
                                    saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                    outputStream.close();
                                } catch (Exception exception) {
                                    saved = false;
                                    exception.printStackTrace();
                                }
                            }

                            // The pending flag is cleared even when openOutputStream returned null
                            // or compress failed.
                            contentValues.put("is_pending", false);
                            owner.getContentResolver().update(uri, contentValues, null, null);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Before Android 10 the PNG is written straight into DCIM/<app name> on shared
                    // storage. A failed mkdirs is only logged; the FileOutputStream below then
                    // throws FileNotFoundException, which leaves saved false.
                    File directory = new File(Environment.getExternalStorageDirectory(), "DCIM/" + owner.getString(R.string.app_name));
                    if (!directory.exists()) {
                        if (!directory.mkdirs()) {
                            Log.e("Error", "Failed to create directory");
                        } else {
                            Log.d("Success", "Directory created successfully");
                        }
                    }
                    // A millisecond timestamp name makes each save a new file rather than
                    // overwriting the last one.
                    String filename = System.currentTimeMillis() + ".png";

                    File file = new File(directory, filename);

                    try {
                        OutputStream fos;
                        fos = new FileOutputStream(file);

                        try {
                            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.close();
                        } catch (Exception e) {
                            saved = false;
                            e.printStackTrace();
                        }

                        ContentValues values = new ContentValues();
                        // The DATA column registers the absolute path, so the image is listed in
                        // MediaStore.
                        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());

                        owner.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The media scan is requested after the write attempt, including when that
                    // attempt failed.
                    MediaScannerConnection.scanFile(owner, new String[]{file.toString()}, null,
                            new ScanCompletedListener());
                }
                // Both branches end here. The result is posted to the UI thread: 1 when the image
                // was written, else 8.
                owner.runOnUiThread(new WallpaperTask(owner, saved ? 1 : 8));
                break;

            case 1:
                // The progress dialog is dismissed even when the toast is skipped because the
                // activity is finishing.
                owner.progressDialog.dismiss();
                if (!owner.isFinishing()) {
                    Toast.makeText(owner, "Wallpaper saved successfully", Toast.LENGTH_SHORT).show();
                }
                break;

            case 8:
                owner.progressDialog.dismiss();
                if (!owner.isFinishing()) {
                    Toast.makeText(owner, "Wallpaper could not be saved", Toast.LENGTH_SHORT).show();
                }
                break;

            // Cases 2 to 4 run on a worker thread started by ScreenChoiceListener. They hand off
            // to cases 6, 7 and 5 on the UI thread, or to case 9 when setting failed.
            case 2:
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(owner);
                // Starts at the success code and becomes 9 only if the WallpaperCompat call throws
                // IOException.
                int result = 6;

                try {
                    WallpaperCompat.setHomeWallpaper(wallpaperManager, owner.currentBitmap);
                } catch (IOException e) {
                    result = 9;
                    e.printStackTrace();
                }

                owner.runOnUiThread(new WallpaperTask(owner, result));
                break;

            case 3:
                wallpaperManager = WallpaperManager.getInstance(owner);
                // 7 has no case label, so the posted task reaches default, which reports the lock
                // screen result.
                result = 7;

                try {
                    WallpaperCompat.setLockWallpaper(wallpaperManager, owner.currentBitmap);
                } catch (IOException e) {
                    result = 9;
                    e.printStackTrace();
                }

                owner.runOnUiThread(new WallpaperTask(owner, result));
                break;

            case 4:
                wallpaperManager = WallpaperManager.getInstance(owner);
                result = 5;

                try {
                    // Home is set first, then lock, within one try, so code 5 is posted only when
                    // both calls return.
                    WallpaperCompat.setHomeWallpaper(wallpaperManager, owner.currentBitmap);
                    // If the home call throws, the lock screen is not set, and case 9 reports the
                    // failure.
                    WallpaperCompat.setLockWallpaper(wallpaperManager, owner.currentBitmap);
                } catch (IOException e) {
                    result = 9;
                    e.printStackTrace();
                }

                owner.runOnUiThread(new WallpaperTask(owner, result));
                break;

            case 5:
                owner.progressDialog.dismiss();
                // Unlike cases 1 and 8, this case and the other set reports show their toast
                // without checking isFinishing.
                Toast.makeText(owner,
                        "Wallpaper set successfully on both screens!",
                        Toast.LENGTH_SHORT).show();
                break;

            case 6:
                owner.progressDialog.dismiss();
                Toast.makeText(owner, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                break;

            case 9:
                owner.progressDialog.dismiss();
                Toast.makeText(owner, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
                break;

            default:
                owner.progressDialog.dismiss();
                Toast.makeText(owner, "Lock screen wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
