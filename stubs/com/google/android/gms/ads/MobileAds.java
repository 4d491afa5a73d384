package com.google.android.gms.ads;

import android.content.Context;

import values.ValueHolder;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point. The stand-in has no SDK to start, so a
 * does nothing; loads check the network themselves.
 */
public final class MobileAds {

    public static void a(Context context, ValueHolder listener) {
    }
}
