package app.wallpaper.gallery;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Handed to MobileAds.initialize; nothing needs doing once the SDK has started.
 */
public final class AdsInitializationListener implements OnInitializationCompleteListener {

}
