/*
 * Holds an exception through a chained setter and wraps it in a new AdError2 on each build; an
 * unset exception stays null.
 */
package dramerex;

/** Builder of AdError2 (ads.util.AdsUtils.buildAdError). */
public final class AdErrorFactory {
    private Exception exception;

    public static AdErrorFactory newBuilder() {
        return new AdErrorFactory();
    }

    public AdErrorFactory setException(Exception exception) {
        this.exception = exception;
        return this;
    }

    public AdError2 build() {
        return new AdError2(exception);
    }
}
