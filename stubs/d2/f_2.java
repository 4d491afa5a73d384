package d2;

/**
 * Stand-in for the Google Mobile Ads SDK: the ad request's builder. The stand-in's requests carry
 * nothing.
 */
public final class f_2 {
}
