package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK: the listener handed to MobileAds.initialize. The
 * stand-in has no SDK to start, so nothing calls it.
 */
public interface OnInitializationCompleteListener {
}
