package dramerex;

/** Measurement session type. Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. */
public enum k22 {
    NONE,
    JAVASCRIPT
}
