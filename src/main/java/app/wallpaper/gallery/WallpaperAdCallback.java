package app.wallpaper.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.Zenletor.Wallpaper.wallpapers.WallpaperView;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Full-screen ad callback whose reaction to dismissal depends on mode: 0 shares the current
 * wallpaper, 1 to 4 load another ad, and any other value closes the screen.
 */
public final class WallpaperAdCallback extends FullScreenContentCallback
{
	public final int mode;
	public final WallpaperView wallpaperView;

	public WallpaperAdCallback(WallpaperView wallpaperView,int mode)
	{
		this.mode=mode;
		this.wallpaperView=wallpaperView;
	}


    @Override
    public final void onAdClicked()
	{// Called when a click is recorded for an ad.
		switch(mode){
			case 0: Log.d("FadeMove", "Ad was clicked."); break;
			case 1: Log.d("FadeMove", "Ad was clicked."); break;
			case 2: Log.d("FadeMove", "Ad was clicked."); break;
			case 3: Log.d("FadeMove", "Ad was clicked."); break;
			case 4: Log.d("FadeMove", "Ad was clicked."); break;
		}
    }

    @Override
    public final void onAdDismissedFullScreenContent()
	{// Called when ad is dismissed.
		// Every branch clears the held ad, so the view never keeps one that has already been
		// shown.
		switch(mode){
			case 0:
				Log.d("FadeMove", "Ad dismissed fullscreen content.");
				wallpaperView.interstitialAd = null;
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/jpeg");
				// Convert the Bitmap to a byte array
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				// Quality 100 keeps as much detail as JPEG allows; the whole image is buffered in
				// memory before it is written.
				this.wallpaperView.currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
				byte[] byteArray = byteArrayOutputStream.toByteArray();
				// Save the byte array to a file
				// The file name is fixed, so each share overwrites the previous file.
				File file = new File(this.wallpaperView.getExternalFilesDir(null), "image_file.jpg");
				try {
					// The file is written only if it already exists or could be created; the
					// chooser is opened only once it has been written.
					if (file.exists() || file.createNewFile()) {
						try (FileOutputStream fos = new FileOutputStream(file)) {
							fos.write(byteArray);
						}
					} else {
						// File creation failed, handle the error
						Log.e("FileCreationError", "Failed to create a new file.");
						break;
					}
				} catch (IOException e) {
					// Handle the exception
					e.printStackTrace();
					break;
				}
				// Use the FileProvider to expose the file to other apps
				Uri uriToShare = FileProvider.getUriForFile(this.wallpaperView,
						this.wallpaperView.getPackageName() + ".provider", file);
				shareIntent.putExtra(Intent.EXTRA_STREAM, uriToShare);
				// Without this flag the receiving app could not read the content URI.
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// Start the chooser
				this.wallpaperView.startActivity(Intent.createChooser(shareIntent, "Share Image"));
				break;
			case 1:
				Log.d("FadeMove", "Ad dismissed fullscreen content.");
				wallpaperView.interstitialAd = null;
				// Start loading a new ad now so one is ready for the next show.
				wallpaperView.loadInterstitialAd();
				break;
			case 2: Log.d("FadeMove", "Ad dismissed fullscreen content.");
				wallpaperView.interstitialAd = null;
				wallpaperView.loadInterstitialAd();
				break;
			case 3: Log.d("FadeMove", "Ad dismissed fullscreen content.");
				wallpaperView.interstitialAd = null;
				wallpaperView.loadInterstitialAd();
				break;
			case 4: Log.d("FadeMove", "Ad dismissed fullscreen content.");
				wallpaperView.interstitialAd = null;
				wallpaperView.loadInterstitialAd();
				break;
			// Unknown modes end the activity once the ad closes.
			default:Log.d("FadeMove", "Ad dismissed fullscreen content.");
				wallpaperView.interstitialAd = null;
				wallpaperView.finish();
		}
	}

    @Override
    public final void onAdFailedToShowFullScreenContent()
	{
		// Unlike dismissal, a failure does not load another ad; modes outside 0 to 4 do nothing
		// here.
		switch(mode){
			case 0:
				Log.e("FadeMove", "Ad failed to show fullscreen content.");
				wallpaperView.interstitialAd = null;
				break;
			case 1:
				Log.e("FadeMove", "Ad failed to show fullscreen content.");
				wallpaperView.interstitialAd = null;
				break;
			case 2:
				Log.e("FadeMove", "Ad failed to show fullscreen content.");
				wallpaperView.interstitialAd = null;
			break;
			case 3:
				Log.e("FadeMove", "Ad failed to show fullscreen content.");
				wallpaperView.interstitialAd = null;
			break;
			case 4:
				Log.e("FadeMove", "Ad failed to show fullscreen content.");
				wallpaperView.interstitialAd = null;
			break;
		}
	}

    @Override
    public final void onAdImpression()
	{// Called when an impression is recorded for an ad.
		// Every known mode only logs; other modes are silent.
		switch(mode){
			case 0: Log.d("FadeMove", "Ad recorded an impression."); break;
			case 1: Log.d("FadeMove", "Ad recorded an impression."); break;
			case 2: Log.d("FadeMove", "Ad recorded an impression."); break;
			case 3: Log.d("FadeMove", "Ad recorded an impression."); break;
			case 4: Log.d("FadeMove", "Ad recorded an impression."); break;
		}
    }

    @Override
    public final void onAdShowedFullScreenContent()
	{// Called when ad is shown.
		switch(mode){
			case 0: Log.d("FadeMove", "Ad showed fullscreen content."); break;
			case 1: Log.d("FadeMove", "Ad showed fullscreen content."); break;
			case 2: Log.d("FadeMove", "Ad showed fullscreen content."); break;
			case 3: Log.d("FadeMove", "Ad showed fullscreen content."); break;
			case 4: Log.d("FadeMove", "Ad showed fullscreen content."); break;
		}
    }
}
