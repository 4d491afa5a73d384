package values;

/**
 * Stand-in for the Google Mobile Ads SDK: the listener handed to MobileAds.a when the SDK starts.
 * Nothing calls a method of it.
 */
public interface ValueHolder {
}
