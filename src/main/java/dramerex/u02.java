package dramerex;

/**
 * Measurement media type. Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. app.ads.AdFormatSwitchMap2 singles out ordinal 1, the case that
 * AdResponseUtils maps on its own (UNKNOWN).
 */
public enum u02 {
    DISPLAY,
    UNKNOWN,
    VIDEO
}
