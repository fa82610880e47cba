package dramerex;

/** The parts of a built native ad view (alts.endpoint.AdsUtils.buildNativeAdWithTrace). Only alts.endpoint.AdsUtils, whose ad functions nothing calls, and the app/ads code name it. */
public class ro1 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public ro1(Object assets, Object clickable, Object nonClickable, Object mediaView, Object adChoices) {
        this.a = assets;
        this.b = clickable;
        this.c = nonClickable;
        this.d = mediaView;
        this.e = adChoices;
    }
}
