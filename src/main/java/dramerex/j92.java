package dramerex;

/** Preload sort key of an ad response. Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. */
public enum j92 {
    FIFO
}
