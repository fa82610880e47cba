package dramerex;

/** Ad type of an ad response. Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. */
public enum w6_2 {
    UNKNOWN,
    NATIVE
}
