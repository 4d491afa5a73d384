/*
 * Robolectric tests of the full-image WallpaperView. Each test opens it on 7.jpg through open(),
 * with or without a network, and drives the save, share, set-wallpaper, permission, connectivity
 * or back flow. The checks cover toasts, dialogs, content-resolver writes, the wallpaper manager
 * and started intents. Saving and setting finish on worker threads, so those tests wait on their
 * expected toast with waitFor rather than idle alone.
 */
package com.Zenletor.Wallpaper;

import static com.Zenletor.Wallpaper.TestSupport.idle;
import static com.Zenletor.Wallpaper.TestSupport.setNetwork;
import static com.Zenletor.Wallpaper.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;

import com.Zenletor.Wallpaper.wallpapers.WallpaperView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperViewTest {
    /**
     * The permission name passed to onRequestPermissionsResult and to the rationale flag in the
     * denial test.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** Opens the full view on 7.jpg; with a network its first interstitial has loaded. */
    private static WallpaperView open(boolean network) throws ReflectiveOperationException {
        // FileProvider keeps each authority's roots for the process; each test has new folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The map is static and private, so reflection opens it, and it is cleared before the
        // activity is built so the first FileProvider lookup reads this test's paths.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        setNetwork(network);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperView.class).putExtra("img", "7.jpg");
        WallpaperView view = Robolectric.buildActivity(WallpaperView.class, intent).setup().get();
        // idle() runs the work posted during setup, which is what lets a test see the first
        // interstitial already loaded.
        idle();
        return view;
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Polls until the latest toast's text equals text; an earlier toast with other text does
        // not count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensTheNamedAssetAndTapTogglesTheSettings() throws Exception {
        WallpaperView view = open(true);

        assertNotNull(view.currentBitmap);
        assertSame(view.currentBitmap, ((BitmapDrawable) view.wallpaperImage.getDrawable()).getBitmap());
        assertNotNull(view.interstitialAd);
        int shown = view.settingLayout.getVisibility();
        view.wallpaperImage.performClick();
        // Tapping the image flips settingLayout between VISIBLE and INVISIBLE, whatever state it
        // started in, and a second tap restores the first state.
        assertEquals(shown == View.VISIBLE ? View.INVISIBLE : View.VISIBLE, view.settingLayout.getVisibility());
        view.wallpaperImage.performClick();
        assertEquals(shown, view.settingLayout.getVisibility());
    }

    @Test
    public void withoutAnImageExtraItSaysSo() throws Exception {
        setNetwork(true);
        // Built with no intent extras, so there is no img name to load.
        WallpaperView view = Robolectric.buildActivity(WallpaperView.class).setup().get();

        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        assertNull(view.currentBitmap);
    }

    @Test
    public void saveShowsTheAdWritesAPendingPngThenLoadsTheNextAd() throws Exception {
        WallpaperView view = open(true);
        Object firstAd = view.interstitialAd;
        ShadowContentResolver resolver = shadowOf(view.getContentResolver());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The save's first insert is expected at id 1 under the images collection. The stream
        // registered there captures the bytes the save writes.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);

        view.findViewById(R.id.saveBtn).performClick();
        waitForToast("Wallpaper saved successfully");

        // The save inserts with relative_path DCIM/Wallpapers and mime type image/png, and its
        // first update sets is_pending to false.
        assertFalse(view.progressDialog.isShowing());
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals("DCIM/Wallpapers", insert.getContentValues().getAsString("relative_path"));
        assertEquals("image/png", insert.getContentValues().getAsString("mime_type"));
        assertFalse(resolver.getUpdateStatements().get(0).getContentValues().getAsBoolean("is_pending"));
        // These are the first four bytes of the PNG signature, 0x89 then P, N, G, and they confirm
        // the stream holds a PNG.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        assertArrayEquals(png, Arrays.copyOf(written.toByteArray(), 4));
        assertNotNull(view.interstitialAd);
        // A different ad object afterwards shows that the ad which was shown got replaced by a
        // newly loaded one.
        assertNotSame(firstAd, view.interstitialAd);
    }

    private static void assertSharedImage(WallpaperView view) {
        // The share flow wraps an ACTION_SEND for image/jpeg in a chooser and grants read access
        // on a FileProvider uri under the app's provider authority. It also writes a non-empty
        // image_file.jpg to the external files directory.
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.Zenletor.Wallpaper.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/image_file.jpg"));
        assertTrue(new File(view.getExternalFilesDir(null), "image_file.jpg").length() > 0);
    }

    @Test
    public void shareWithoutAnAdOpensTheChooserAtOnce() throws Exception {
        WallpaperView view = open(false);
        // With no network no interstitial loads, so share has no ad to show first.
        assertNull(view.interstitialAd);

        view.findViewById(R.id.Share).performClick();

        assertSharedImage(view);
    }

    @Test
    public void shareWithAnAdOpensTheChooserOnceItIsDismissed() throws Exception {
        WallpaperView view = open(true);

        view.findViewById(R.id.Share).performClick();
        // Nothing starts while the ad is up. idle lets the ad be dismissed, after which the
        // chooser starts and the ad field is cleared.
        assertNull(shadowOf(view).getNextStartedActivity());
        idle();

        assertSharedImage(view);
        assertNull(view.interstitialAd);
    }

    private static WallpaperManager chooseScreen(int which, String toast) throws Exception {
        WallpaperView view = open(true);
        // Set opens a chooser dialog in which item 0 is home, 1 is lock and 2 is both. Each choice
        // ends in its own toast once the worker finishes.
        view.findViewById(R.id.setBtn).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose Wallpaper Display", shadowOf(choice).getTitle());
        shadowOf(choice).clickOnItem(which);
        waitForToast(toast);
        assertFalse(view.progressDialog.isShowing());
        // Returned so that callers can read the shadow's stored bitmap for each flag, FLAG_SYSTEM
        // and FLAG_LOCK.
        return WallpaperManager.getInstance(view);
    }

    @Test
    public void setHomeScreen() throws Exception {
        WallpaperManager manager = chooseScreen(0, "Wallpaper set successfully!");
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void setLockScreen() throws Exception {
        WallpaperManager manager = chooseScreen(1, "Lock screen wallpaper set successfully!");
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void setBothScreens() throws Exception {
        WallpaperManager manager = chooseScreen(2, "Wallpaper set successfully on both screens!");
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void deniedForGoodOffersSettingsButARationaleOpensNothing() throws Exception {
        WallpaperView view = open(true);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // With the rationale flag true, a denial for request code 100 shows no dialog. With the
        // flag false, the Permissions Required dialog appears, and its positive button opens this
        // app's details settings.
        shadowOf(view.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        view.onRequestPermissionsResult(100, new String[]{WRITE}, denied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(view.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, false);
        view.onRequestPermissionsResult(100, new String[]{WRITE}, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permissions Required", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent settings = shadowOf(view).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.Zenletor.Wallpaper", settings.getDataString());
    }

    @Test
    public void noNetworkShowsRetryAndTheNetworkComingBackClosesIt() throws Exception {
        WallpaperView view = open(false);
        AlertDialog offline = view.noInternetDialog;
        assertTrue(offline.isShowing());
        assertEquals("No Internet Connection", shadowOf(offline).getTitle());
        // Opening offline shows both a toast and the retry dialog.
        assertEquals("Internet connection is not available.", ShadowToast.getTextOfLatestToast());

        // Retry while still offline closes this dialog and shows another, so noInternetDialog is
        // read again instead of using offline.
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(offline.isShowing());
        assertTrue(view.noInternetDialog.isShowing());

        setNetwork(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // Unlike the gallery, the full view keeps its dialog field after reconnecting and only
        // dismisses the dialog.
        assertFalse(view.noInternetDialog.isShowing());
    }

    @Test
    public void backShowsALoadedAdAndClosesOnceItIsDismissed() throws Exception {
        WallpaperView view = open(true);

        // With an ad loaded, back shows the ad and waits. idle lets the ad be dismissed, and only
        // then does the activity finish.
        view.onBackPressed();
        assertFalse(view.isFinishing());
        idle();
        assertTrue(view.isFinishing());
    }

    @Test
    public void backWithoutAnAdClosesAtOnce() throws Exception {
        WallpaperView view = open(false);

        // No ad loads while offline, so back finishes the activity at once, without any idle.
        view.onBackPressed();

        assertTrue(view.isFinishing());
    }
}
