/*
 * Static helpers shared by the screen tests. setNetwork fakes the active network before an
 * activity is built, idle runs the main looper's queued work, and waitFor polls for results that
 * worker threads post.
 */
package com.Zenletor.Wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the screens' tests share: the network they run with, and waiting for posted work. */
final class TestSupport {

    static void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // false sets no active network at all, and true sets a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, while worker threads post to it; fails after 5 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks before each sleep, so a condition that already holds returns without sleeping.
        // The idle after each sleep delivers whatever the workers posted in the meantime.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
