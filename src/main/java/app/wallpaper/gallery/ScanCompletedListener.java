/*
 * A media scanner callback that writes two info lines per scanned file under the ExternalStorage
 * tag, first the path and then the uri; a null uri prints as null.
 */
package app.wallpaper.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs each file that the media scanner has added after a save, with the uri it got.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
