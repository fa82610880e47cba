package dramerex;

/** The build environment that ads.util.AdsUtils checks (only PRODUCTION is named). */
public enum Environment {
    PRODUCTION
}
