/*
 * Runs the launch path end to end as one test. The launcher intent builds the splash, three
 * seconds of looper time let it choose the next screen, and that screen is built from the intent
 * the splash started. All output goes to standard output, so the test passes unless some step
 * throws.
 */
package com.Zenletor.Wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.Zenletor.Wallpaper.wallpapers.Wallpapers;

import java.time.Duration;
import java.util.StringJoiner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as Android's host: launches MainActivity as a launcher does,
 * lets the splash run out, starts the screen it asks for and prints what that screen shows.
 * Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Zenletor.Wallpaper");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        System.out.println("Screen: splash (" + splash.getClass().getSimpleName() + ")");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is loaded by name from the started intent, so whichever Activity the splash
        // chooses gets built. A class that is not an Activity fails in asSubclass with
        // ClassCastException.
        Class<? extends Activity> asked = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(asked, next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // Only the gallery prints its page number and its file names.
        if (screen instanceof Wallpapers) {
            Wallpapers gallery = (Wallpapers) screen;
            StringJoiner names = new StringJoiner(", ");
            gallery.wallpapers.forEach(item -> names.add(item.fileName));
            System.out.println("Page " + gallery.currentPage + ": " + names);
        }
    }
}
