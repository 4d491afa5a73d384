/*
 * Lists bundled asset images named 1.jpg onward in a two-column grid, ten per page, with Load More
 * and Back buttons, a banner ad, a no-internet dialog, a promotion dialog and an options menu. The
 * wallpapers list is shared with WallpaperAdapter: loadPage clears and refills that same list and
 * then notifies the adapter. loadPage loads the page passed to it but sets button visibility from
 * the currentPage field, so callers keep the two equal. The connectivity receiver is registered in
 * onResume and unregistered in onPause, and checkConnection builds a blocking Retry dialog when no
 * network is connected.
 */
package com.Zenletor.Wallpaper.wallpapers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Zenletor.Wallpaper.PrivacyPolicy;
import com.Zenletor.Wallpaper.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.wallpaper.gallery.AdsInitializationListener;
import app.wallpaper.gallery.ConnectivityReceiver;
import app.wallpaper.gallery.DialogClickListener;
import app.wallpaper.gallery.EmptyAdCallback;
import app.wallpaper.gallery.ExitBackPressedCallback;
import app.wallpaper.gallery.GalleryClickListener;
import app.wallpaper.gallery.MenuActionHelper;
import app.wallpaper.gallery.WallpaperAdapter;
import app.wallpaper.gallery.WallpaperItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Wallpapers extends AppCompatActivity {
    public RecyclerView wallpapersRecyclerView;
    public MenuActionHelper menuActionHelper;
    /**
     * Passed to the adapter by reference and changed only in place, so the adapter sees each new
     * page after notifyDataSetChanged.
     */
    public final ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    public Button loadMoreButton;
    public Button backButton;
    public Dialog promotionDialog;
    public AlertDialog noInternetDialog;
    /**
     * Page numbers start at 1; page 1 covers assets 1.jpg to 10.jpg.
     */
    public int currentPage = 1;
    public WallpaperAdapter wallpaperAdapter;
    /**
     * Set on each showPromotionIfNeeded call from a package lookup.
     */
    public boolean promoAppInstalled = false;
    /**
     * Final, so the same receiver object is registered in onResume and unregistered in onPause.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(4, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_wallpapers);

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        ExitBackPressedCallback callback = new ExitBackPressedCallback(this, true, 1);
        getOnBackPressedDispatcher().addCallback(this, callback);

        MobileAds.initialize(this, new AdsInitializationListener());

        AdView adView = findViewById(R.id.adView2);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new EmptyAdCallback());

        wallpapersRecyclerView = findViewById(R.id.wallpapersRecyclerView);
        wallpapersRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Twenty cached item views equal two pages of ten.
        wallpapersRecyclerView.setItemViewCacheSize(20);
        wallpapersRecyclerView.setDrawingCacheEnabled(true);

        wallpaperAdapter = new WallpaperAdapter(this, wallpapers);
        wallpapersRecyclerView.setAdapter(wallpaperAdapter);

        // Create and show the loading dialog
        ProgressDialog progress = new ProgressDialog(this);
        // loadPage runs synchronously on the main thread between show and dismiss.
        progress.setCancelable(false);
        progress.setMessage("Loading....");
        progress.show();

        loadMoreButton = findViewById(R.id.loadMoreButton);
        backButton = findViewById(R.id.backButton);

        loadMoreButton.setOnClickListener(new GalleryClickListener(this, 0));
        backButton.setOnClickListener(new GalleryClickListener(this, 1));

        // Runs before loading, but pages come from local assets, so they load even while the
        // offline dialog is up.
        checkConnection();

        loadPage(currentPage);

        // Dismiss the loading dialog
        progress.dismiss();

        // promotion dialog
        showPromotionIfNeeded();
    }

    /**
     * Example: page 3 gives start (3-1)*10+1 = 21 and end min(30, 110) = 30, so 21.jpg to 30.jpg;
     * page 11 gives 101 to 110; page 12 gives start 111 above end 110, so the list stays empty.
     */
    public final void loadPage(int page) {
        wallpapers.clear();
        int imageCount = 110; // Assuming there are 110 images
        int imagesPerPage = 10; // Number of images per page
        int startIndex = (page - 1) * imagesPerPage + 1;
        int endIndex = Math.min(startIndex + imagesPerPage - 1, imageCount);
        // Load a subset of images based on the current page and number of images per page
        for (int i = startIndex; i <= endIndex; i++) {
            // A missing asset throws IOException and that item is skipped, so a page can hold
            // fewer than ten; a null bitmap from decodeStream is still added.
            InputStream inputStream = null;
            try {
                String imageName = i + ".jpg";
                AssetManager assetManager = getAssets();
                inputStream = assetManager.open(imageName);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                WallpaperItem wallpaperItem = new WallpaperItem(imageName, bitmap);
                wallpapers.add(wallpaperItem);
            }catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally covers both the success and the failure path.
                if(inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Notify adapter about data changes
        wallpaperAdapter.notifyDataSetChanged();

        // Show/hide load more and back buttons based on the current page
        if(currentPage == 1) {
            // With 110 images and 10 per page, ceil gives 11 pages: page 1 shows only Load More,
            // pages 2 to 10 show both, page 11 and beyond show only Back.
            loadMoreButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }else if(currentPage > 1 && currentPage < (int) Math.ceil((double) imageCount / imagesPerPage)) {
            loadMoreButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }else if (currentPage >= (int) Math.ceil((double) imageCount / imagesPerPage)) {

            loadMoreButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        }

        // Additional check to hide load more button on the last page, which holds 10 or fewer
        if (currentPage >= (int) Math.ceil((double) imageCount / imagesPerPage) && imageCount - ((int) Math.ceil((double) imageCount / imagesPerPage) - 1) * imagesPerPage <= 10) {
            loadMoreButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        }
        // Scroll to top after loading new page
        wallpapersRecyclerView.scrollToPosition(0);
    }

    /**
     * Returns with no dialog if the system connectivity service is unavailable.
     */
    public final void checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnected is stricter than WallpaperView's isConnectedOrConnecting: a network that is
        // still connecting counts as offline here.
        if (networkInfo != null && networkInfo.isConnected()) {
            // Internet connection is available
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
                // Clearing the field lets the next offline check build a fresh dialog.
                noInternetDialog = null;
            }
        } else {
            // Internet connection is not available
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle("No Internet Connection");
            dialogBuilder.setMessage("Please check your internet connection and try again.");
            dialogBuilder.setPositiveButton("Retry", new DialogClickListener(this, 0));
            dialogBuilder.setCancelable(false);
            noInternetDialog = dialogBuilder.create();
            noInternetDialog.show();
            Rect rect = new Rect();
            Window window = getWindow();
            // Fills rect with the visible part of the window; in a fullscreen window with no
            // status bar both tops are usually 0, so this block is skipped.
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            // The dialog stays on screen either way. When the visible frame's top differs from the
            // content view's top, it also takes the activity's system UI flags, and a toast shows.
            if (rect.top != window.findViewById(android.R.id.content).getTop()) {
                // Copy the activity's system UI flags to the dialog without letting it take focus meanwhile
                if (noInternetDialog != null) {
                    Window dialogWindow = noInternetDialog.getWindow();
                    if (dialogWindow != null) {
                        // The dialog is made not focusable while its system UI flags are copied
                        // from the activity, then focusable again, so the flags are applied before
                        // it can take focus.
                        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialogWindow.getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    }
                }
                Toast.makeText(this, "Internet connection is not available.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void showPromotionIfNeeded() {
        // Check if promo app is installed
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed,
            // which sets the flag false.
            getPackageManager().getApplicationInfo("com.Sad.Wallpapers", 0);
            promoAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            promoAppInstalled = false;
        }
        // If promo app is not installed and the dialog hasn't been created yet, show promotion dialog
        if (!promoAppInstalled && promotionDialog == null) {
            promotionDialog = new Dialog(this);
            promotionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            promotionDialog.setContentView(R.layout.dialog_promotion);

            Button installButton = promotionDialog.findViewById(R.id.installButton);
            Button closeButton = promotionDialog.findViewById(R.id.closeButton);

            installButton.setOnClickListener(new GalleryClickListener(this, 2));
            closeButton.setOnClickListener(new GalleryClickListener(this, 3));

            promotionDialog.show();
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // A new helper is made for each selection, and its context field starts every intent
        // below.
        menuActionHelper = new MenuActionHelper(this);
        // Each store link tries the market: scheme first and falls back to a web URL when no app
        // handles it, which shows up as ActivityNotFoundException.
        if (item.getItemId() == R.id.MoreApps){
            Context context = menuActionHelper.context;
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Example Studio")));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio")));
            }
        } else if (item.getItemId() == R.id.RateMe) {
            Context context = menuActionHelper.context;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName()));
                // NEW_TASK lets the store open in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else if (item.getItemId() == R.id.Share) {
            Context context = menuActionHelper.context;
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Joker Wallpapers");
                intent.putExtra(Intent.EXTRA_TEXT,
                        "\n*Joker Wallpaper*\n Latest Joker Wallpaper App.\n Download Now!\nhttps://play.google.com/store/apps/details?id=com.Zenletor.Wallpaper\n\n");
                // The chooser lets the user pick the target app; any failure, not only a missing
                // handler, ends in a toast.
                context.startActivity(Intent.createChooser(intent, "Share By"));
            } catch (Exception e) {
                Toast.makeText(context, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.Privacy) {
            Context context = menuActionHelper.context;
            try {
                context.startActivity(new Intent(context, PrivacyPolicy.class));
            } catch (Exception e) {
                Toast.makeText(context, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        }
        // The result is whatever super returns, even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu,menu);
        // Returning true makes the inflated menu show.
        return true;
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
        // Registers again on each resume, so the receiver is only active while the activity is in
        // the foreground.
        registerReceiver(connectivityReceiver, filter);
    }
}
