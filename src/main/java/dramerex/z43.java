package dramerex;

/** The metadata set of the ads code's trace spans. Only alts.endpoint.AdsUtils, whose ad functions nothing calls, and the app/ads code name it. */
public class z43 {
}
