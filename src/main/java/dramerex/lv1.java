package dramerex;

/** Ping retry strategy of a network ping config. Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. */
public final class lv1 {
    public final int a;
    public final int b;
    public final boolean c;
    public final Double d;

    public lv1(int maxAttempts, int initialBackoffMs, boolean bufferAfterMaxAttempts, Double backoffMultiplier) {
        this.a = maxAttempts;
        this.b = initialBackoffMs;
        this.c = bufferAfterMaxAttempts;
        this.d = backoffMultiplier;
    }
}
