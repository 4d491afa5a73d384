/*
 * Shows one bundled asset image full screen, picked by the "img" intent extra, with a banner ad,
 * an interstitial ad and buttons that hand their work to WallpaperClickListener objects told apart
 * by an integer. State sits in public fields: the decoded bitmap, the progress dialog, the loaded
 * interstitial and the no-internet dialog. onCreate builds the views, decodes the image, checks
 * connectivity and starts an interstitial load. showAdThenSave shows the progress dialog, shows
 * the ad if one is ready and always starts a WallpaperTask thread. The connectivity receiver is
 * registered in onResume and unregistered in onPause.
 */
package com.Zenletor.Wallpaper.wallpapers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Zenletor.Wallpaper.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.wallpaper.gallery.AdLoadCallback;
import app.wallpaper.gallery.AdsInitializationListener;
import app.wallpaper.gallery.ConnectivityReceiver;
import app.wallpaper.gallery.SettingsDialogListener;
import app.wallpaper.gallery.WallpaperAdCallback;
import app.wallpaper.gallery.WallpaperClickListener;
import app.wallpaper.gallery.WallpaperTask;

import java.io.IOException;
import java.io.InputStream;

public class WallpaperView extends AppCompatActivity {

    /**
     * Holds null when the extra is missing, when opening the asset throws, or when BitmapFactory
     * cannot decode the data, since decodeStream returns null rather than throwing.
     */
    public Bitmap currentBitmap;
    public ImageView wallpaperImage;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    public LinearLayout settingLayout;
    public AlertDialog noInternetDialog;
    public ConnectivityManager connectivityManager;
    /**
     * Final, so the object registered in onResume is the same one unregistered in onPause;
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * the two calls must stay paired.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(3, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_wallpaper_view);

        // It cannot be cancelled; showAdThenSave shows it, and nothing in this class dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait....");

        // Runs before either ad request in this method.
        MobileAds.initialize(this, new AdsInitializationListener());

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        settingLayout = findViewById(R.id.settingLayout);

        wallpaperImage = findViewById(R.id.wallpaperImg);
        wallpaperImage.setOnClickListener(new WallpaperClickListener(this, 0));

        LinearLayout setBtn = findViewById(R.id.setBtn);

        // The value goes straight to AssetManager.open as a path under the assets root; Wallpapers
        // names its images i + ".jpg", so a value like "7.jpg" opens assets/7.jpg.
        String imageName = getIntent().getStringExtra("img"); // Get image name from intent

        if (imageName != null) {
            AssetManager assetManager = getAssets();
            try {
                InputStream inputStream = assetManager.open(imageName);

                // Use BitmapFactory to decode the InputStream into a Bitmap
                currentBitmap = BitmapFactory.decodeStream(inputStream);
                wallpaperImage.setImageBitmap(currentBitmap);// Set the Bitmap to your ImageView
                // The stream is closed only after decoding; if open or decode throws IOException
                // the trace is printed and the image view stays empty.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
           // The activity still finishes setting up its buttons and ads when no image name
           // arrives, with currentBitmap left null.
           Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
        }

        LinearLayout saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(new WallpaperClickListener(this, 1));
        // Initialize connectivity manager
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Check internet connection
        checkInternetConnection();

        LinearLayout shareBtn = findViewById(R.id.Share);
        shareBtn.setOnClickListener(new WallpaperClickListener(this, 2));

        // setBtn was looked up earlier but only gets its listener here, after the connectivity
        // check.
        setBtn.setOnClickListener(new WallpaperClickListener(this, 3));

        // Runs last, so the first interstitial request starts once the whole screen is wired.
        loadInterstitialAd();
    }

    /**
     * The interstitial is shown first and its callback set just after, within the same call. The
     * WallpaperTask thread starts whether or not an ad was ready, so the task runs while any ad is
     * on screen.
     */
    public final void showAdThenSave() {

        progressDialog.show();

        if (interstitialAd != null) {

            interstitialAd.show(this);

            // Set a callback to handle ad events
            interstitialAd.setFullScreenContentCallback(new WallpaperAdCallback(this, 4));
        } else {
            // Ad not ready, proceed without it
            Log.d("TAG", "the interstitial ad wasn't ready at");
        }
        // Run the task on a background thread
        new Thread(new WallpaperTask(this, 0)).start();
    }

    /**
     * Each call sends a fresh request using the ad unit id from string resources; the result
     * arrives later through AdLoadCallback, not as a return value.
     */
    public final void loadInterstitialAd() {
        // Load a new interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new AdLoadCallback(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty permissions array means the request was interrupted; super is then skipped as
        // well.
        if (permissions.length == 0) {
            // The request was interrupted
            return;
        }
        // If grantResults is empty the loop never runs and this stays true, so no dialog appears.
        boolean allPermissionsGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
                break;
            }
        }
        if (!allPermissionsGranted) {
            // Each permission falls into one case: rationale allowed means plainly denied;
            // otherwise granted means allowed; otherwise it counts as never-ask-again. On API 32,
            // POST_NOTIFICATIONS always skips the rationale test and goes to the granted check.
            boolean somePermissionsForeverDenied = false;
            for (String permission : permissions) {
                // A rationale is only shown where the platform supports it for this permission
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission))
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    //denied
                    Log.e("denied", permission);
                } else {
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        //allowed
                        Log.e("allowed", permission);
                    } else {
                        //set to never ask again
                        Log.e("set to never ask again", permission);
                        somePermissionsForeverDenied = true;
                    }
                }
            }
            // One dialog covers all never-ask-again permissions; it cannot be cancelled, Settings
            // goes to SettingsDialogListener and Cancel only dismisses.
            if (somePermissionsForeverDenied) {
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
                alertDialog.setTitle("Permissions Required")
                        .setMessage("You have forcefully denied some of the required permissions " +
                                "for this action. Please open settings, go to permissions and allow them.")
                        .setPositiveButton("Settings", new SettingsDialogListener(this, 1))
                        .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                        .setCancelable(false)
                        .create()
                        .show();
            }
        }
        // Runs after the dialog is built, in every path past the early return.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Dereferences connectivityManager, so it needs onCreate to assign that field first.
     */
    public final void checkInternetConnection() {
        android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still connecting as available.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Internet connection is available
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
            }
        } else {
            // Internet connection is not available
            Toast.makeText(this, "Internet connection is not available.", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("No Internet Connection");
            dialogBuilder.setMessage("Please check your internet connection and try again.");
            dialogBuilder.setCancelable(false);

            dialogBuilder.setPositiveButton("Retry", new SettingsDialogListener(this, 0));
            // Any dialog still showing is dismissed before the field is replaced, so repeated
            // offline checks leave only one dialog on screen.
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
            }
            noInternetDialog = dialogBuilder.create();
            noInternetDialog.show();
        }
    }

    /**
     * With an ad ready, the back press only shows the ad and leaves what follows to
     * WallpaperAdCallback; with none, default back handling runs.
     */
    @Override
    public final void onBackPressed() {
        // Show the interstitial ad if it's loaded
        if (interstitialAd != null) {
            interstitialAd.show(this);
            // Set a callback to handle ad events
            interstitialAd.setFullScreenContentCallback(new WallpaperAdCallback(this, 5));
        } else {
            // Ad not ready, proceed with the normal back button behavior
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with registration in onResume.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers for the platform's connectivity broadcast each time the activity comes to the
        // front.
        registerReceiver(connectivityReceiver, filter);
    }
}
