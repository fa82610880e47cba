package dramerex;

/** Showable impression type of an ad response. Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. */
public enum g1_2 {
    FORMAT_DEFAULT,
    THIRD_PARTY_SDK_CALLBACK
}
