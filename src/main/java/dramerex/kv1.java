package dramerex;

/** Network ping options of an ad response. Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. */
public final class kv1 {
    public final lv1 a;

    public kv1(lv1 pingStrategy) {
        this.a = pingStrategy;
    }
}
