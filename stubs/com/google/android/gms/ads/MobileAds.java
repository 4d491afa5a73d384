package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point. The stand-in has no SDK to start, so
 * initialize does nothing; loads check the network themselves.
 */
public final class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
