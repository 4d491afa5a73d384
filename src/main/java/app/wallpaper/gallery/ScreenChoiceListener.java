/*
 * Handles a pick in the wallpaper target dialog by matching the tapped label's text. Each of the
 * three targets shows the owner's interstitial ad if one is loaded and registers a
 * WallpaperAdCallback with a per-target code. It then shows the progress dialog and starts a
 * worker thread that runs WallpaperTask with the matching set action.
 */
package app.wallpaper.gallery;

import android.content.DialogInterface;
import android.util.Log;

import com.Zenletor.Wallpaper.wallpapers.WallpaperView;

public final class ScreenChoiceListener implements DialogInterface.OnClickListener {
    public final WallpaperView owner;
    public final CharSequence[] labels;

    public ScreenChoiceListener(WallpaperView owner, CharSequence[] labels) {
        this.owner = owner;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The value of which indexes labels, so labels must be the array the dialog was built
        // from. Text that matches none of the three does nothing. Home maps to ad code 1 and task
        // 2, Lock to 2 and 3, and Both to 3 and 4.
        if (labels[which].equals("Home Screen")) {

            if (owner.interstitialAd != null) {
                owner.interstitialAd.show(owner);
                owner.interstitialAd.setFullScreenContentCallback(new WallpaperAdCallback(owner, 1));
            } else {
                Log.d("TAG", "the interstitial ad wasn't ready at");

            }
            // The dialog is shown and the thread started whether or not an ad was shown.
            // WallpaperTask dismisses the dialog when it reports back.
            owner.progressDialog.show();
            Thread thread = new Thread(new WallpaperTask(owner, 2));
            thread.start();
        } else if (labels[which].equals("Lock Screen")) {

            if (owner.interstitialAd != null) {
                owner.interstitialAd.show(owner);
                owner.interstitialAd.setFullScreenContentCallback(new WallpaperAdCallback(owner, 2));
            } else {
                Log.d("TAG", "the interstitial ad wasn't ready at");

            }
            owner.progressDialog.show();
            Thread thread = new Thread(new WallpaperTask(owner, 3));
            thread.start();
        } else if (labels[which].equals("Both Screens")) {

            if (owner.interstitialAd != null) {
                owner.interstitialAd.show(owner);
                owner.interstitialAd.setFullScreenContentCallback(new WallpaperAdCallback(owner, 3));
            } else {
                Log.d("TAG", "the interstitial ad wasn't ready at");

            }
            owner.progressDialog.show();
            Thread thread = new Thread(new WallpaperTask(owner, 4));
            thread.start();
        }
    }

}
