package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: an ad request, made by its builder. The stand-in's
 * requests carry nothing.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
