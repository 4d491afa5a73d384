/*
 * Robolectric tests of the splash and gallery screens. Each test builds a fresh Wallpapers
 * activity, drives its buttons, dialogs, menu or back press, and checks the visible state and the
 * intents it starts. Page contents are compared by file name against page(), which expects ten
 * numbered .jpg names per page. The network comes from TestSupport.setNetwork, and posted work
 * runs through idle().
 */
package com.Zenletor.Wallpaper;

import static com.Zenletor.Wallpaper.TestSupport.idle;
import static com.Zenletor.Wallpaper.TestSupport.setNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.Zenletor.Wallpaper.wallpapers.WallpaperView;
import com.Zenletor.Wallpaper.wallpapers.Wallpapers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * setup() runs create, start, resume and visible, so onCreate's first page load and promotion
     * dialog have already happened before a test reads anything.
     */
    private static Wallpapers gallery() {
        return Robolectric.buildActivity(Wallpapers.class).setup().get();
    }

    private static List<String> names(Wallpapers wallpapers) {
        List<String> names = new ArrayList<>();
        // Reads the activity's wallpapers collection directly and in its order, so assertions
        // compare the exact sequence of names.
        wallpapers.wallpapers.forEach(item -> names.add(item.fileName));
        return names;
    }

    /**
     * Returns the expected names for a page starting at first: page(11) gives 11.jpg to 20.jpg,
     * and page(101) gives 101.jpg to 110.jpg.
     */
    private static List<String> page(int first) {
        List<String> names = new ArrayList<>();
        for (int i = first; i < first + 10; i++) {
            names.add(i + ".jpg");
        }
        return names;
    }

    @Test
    public void splashHidesTheBarThenOpensTheGalleryAndCloses() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());

        // Three seconds of looper time is enough for the splash to start the gallery and finish,
        // as the next asserts require.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(Wallpapers.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void galleryShowsTheFirstPageInTheGrid() {
        Wallpapers wallpapers = gallery();

        // On page 1 back is hidden and load more is shown, and the adapter holds exactly one page
        // of ten.
        assertEquals(page(1), names(wallpapers));
        assertEquals(10, wallpapers.wallpapersRecyclerView.getAdapter().getItemCount());
        // A positive child count shows the grid was laid out, not only filled.
        assertTrue(wallpapers.wallpapersRecyclerView.getChildCount() > 0);
        assertEquals(View.GONE, wallpapers.backButton.getVisibility());
        assertEquals(View.VISIBLE, wallpapers.loadMoreButton.getVisibility());
    }

    @Test
    public void loadMoreAndBackPageThroughAllElevenPages() {
        Wallpapers wallpapers = gallery();

        // Back on page 1 does nothing: both the page number and the contents stay at page(1).
        wallpapers.backButton.performClick();
        assertEquals(1, wallpapers.currentPage);
        assertEquals(page(1), names(wallpapers));

        wallpapers.loadMoreButton.performClick();
        assertEquals(page(11), names(wallpapers));
        assertEquals(View.VISIBLE, wallpapers.backButton.getVisibility());
        assertEquals(View.VISIBLE, wallpapers.loadMoreButton.getVisibility());

        // Nine more clicks take the page from 2 to 11, and load more must be visible before each
        // one so that every click takes effect.
        for (int i = 2; i < 11; i++) {
            assertEquals(View.VISIBLE, wallpapers.loadMoreButton.getVisibility());
            wallpapers.loadMoreButton.performClick();
        }
        assertEquals(11, wallpapers.currentPage);
        assertEquals(page(101), names(wallpapers));
        // Page 11 holds 101.jpg to 110.jpg and is the last page, so load more is hidden there.
        assertEquals(View.GONE, wallpapers.loadMoreButton.getVisibility());

        // Going back to page 10 shows 91.jpg to 100.jpg and brings load more back.
        wallpapers.backButton.performClick();
        assertEquals(page(91), names(wallpapers));
        assertEquals(View.VISIBLE, wallpapers.loadMoreButton.getVisibility());
    }

    @Test
    public void tappingAWallpaperOpensItInTheFullView() {
        Wallpapers wallpapers = gallery();

        // Child 1 is the second grid item, so its file name, 2.jpg, is what goes into the img
        // extra for WallpaperView.
        View item = wallpapers.wallpapersRecyclerView.getChildAt(1);
        item.findViewById(R.id.wallpaperImg).performClick();

        Intent started = shadowOf(wallpapers).getNextStartedActivity();
        assertEquals(WallpaperView.class.getName(), started.getComponent().getClassName());
        assertEquals("2.jpg", started.getStringExtra("img"));
    }

    @Test
    public void noNetworkShowsRetryAndABroadcastChecksAgain() {
        // The network must be set before the activity is built, because the offline check runs
        // during setup.
        setNetwork(false);
        Wallpapers wallpapers = gallery();
        AlertDialog offline = wallpapers.noInternetDialog;
        assertTrue(offline.isShowing());
        assertEquals("No Internet Connection", shadowOf(offline).getTitle());

        // Retry while still offline replaces the dialog: a new one is showing, rather than the
        // original being reopened.
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(offline, wallpapers.noInternetDialog);
        assertTrue(wallpapers.noInternetDialog.isShowing());

        setNetwork(true);
        // The broadcast makes the gallery check again, and now that a network is present it sets
        // noInternetDialog to null.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertNull(wallpapers.noInternetDialog);
    }

    @Test
    public void promotionInstallOpensTheStoreAndCloseDismisses() {
        Wallpapers wallpapers = gallery();
        // Building the gallery shows the promotion dialog at once. Close dismisses it and nulls
        // the field, as GalleryClickListener's default branch does.
        Dialog promotion = wallpapers.promotionDialog;
        assertTrue(promotion.isShowing());

        promotion.findViewById(R.id.closeButton).performClick();
        assertFalse(promotion.isShowing());
        assertNull(wallpapers.promotionDialog);

        // Moving to page 2 shows a new promotion dialog, so promotionDialog is read again after
        // the click.
        wallpapers.loadMoreButton.performClick();
        promotion = wallpapers.promotionDialog;
        assertTrue(promotion.isShowing());

        promotion.findViewById(R.id.installButton).performClick();
        // Without checkActivities, Robolectric records the store intent as started even with no
        // store present, so the first branch is the one taken.
        Intent store = shadowOf(wallpapers).getNextStartedActivity();
        assertEquals("market://details?id=com.Sad.Wallpapers", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(promotion.isShowing());
    }

    @Test
    public void promotionFallsBackToTheWebPageWithoutAStore() {
        Wallpapers wallpapers = gallery();
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Only the web intent gets a ResolveInfo, so the store intent
        // fails and the listener falls back to the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.Sad.Wallpapers"));
        shadowOf(wallpapers.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());

        wallpapers.promotionDialog.findViewById(R.id.installButton).performClick();

        assertEquals(web.getDataString(), shadowOf(wallpapers).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuHoldsFourActionsAndPrivacyShowsThePolicy() {
        Wallpapers wallpapers = gallery();

        // A PopupMenu supplies a plain Menu for the activity to inflate into; its anchor view
        // plays no part in the checks.
        android.view.Menu menu = new android.widget.PopupMenu(wallpapers, wallpapers.backButton).getMenu();
        assertTrue(wallpapers.onCreateOptionsMenu(menu));
        assertEquals(4, menu.size());
        assertEquals("More Apps", menu.findItem(R.id.MoreApps).getTitle());
        assertEquals("Rate Me", menu.findItem(R.id.RateMe).getTitle());
        assertEquals("Share", menu.findItem(R.id.Share).getTitle());
        assertEquals("Privacy Policy", menu.findItem(R.id.Privacy).getTitle());

        // Each menu click starts one activity, and getNextStartedActivity reads them off in order,
        // so each check must follow its own click.
        shadowOf(wallpapers).clickMenuItem(R.id.RateMe);
        assertEquals("market://details?id=com.Zenletor.Wallpaper",
                shadowOf(wallpapers).getNextStartedActivity().getDataString());
        shadowOf(wallpapers).clickMenuItem(R.id.Share);
        Intent chooser = shadowOf(wallpapers).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(wallpapers).clickMenuItem(R.id.MoreApps);
        assertEquals("market://search?q=pub:Example Studio",
                shadowOf(wallpapers).getNextStartedActivity().getDataString());

        shadowOf(wallpapers).clickMenuItem(R.id.Privacy);
        Intent privacy = shadowOf(wallpapers).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), privacy.getComponent().getClassName());

        // The privacy intent is reused to build PrivacyPolicy. Its content view is a ScrollView
        // whose first child is the TextView, which is why two getChildAt(0) calls reach the text.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, privacy).setup().get();
        View content = ((android.view.ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) ((android.view.ViewGroup) content).getChildAt(0)).getText().toString();
        assertTrue(text.contains("no personal data"));
        assertTrue(text.contains("gallery"));
        assertTrue(text.contains("ads"));
    }

    @Test
    public void backAsksBeforeLeavingAndOnlyYesCloses() {
        Wallpapers wallpapers = gallery();

        // No is clicked first and must leave the activity running. A second back press then builds
        // a fresh dialog, which is read again through getLatestAlertDialog.
        wallpapers.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(wallpapers.isFinishing());

        wallpapers.getOnBackPressedDispatcher().onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs whatever the Yes button posts before isFinishing is checked.
        idle();
        assertTrue(wallpapers.isFinishing());
    }
}
