package i2;

/**
 * Stand-in for the Google Mobile Ads SDK: an ad request, built from its builder.
 */
public final class f_2 {
    public final d2.f_2 builder;

    public f_2(d2.f_2 builder) {
        this.builder = builder;
    }
}
