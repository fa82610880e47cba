package dramerex;

/** The video controller of native ad data with video content. Only alts.endpoint.AdsUtils, whose ad functions nothing calls, and the app/ads code name it. */
public final class v23 {
}
