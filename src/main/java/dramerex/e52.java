package dramerex;

/** Play prewarm options of an ad response. Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. */
public final class e52 {
    public final boolean a;
    public final String b;
    public final boolean c;

    public e52(boolean enablePrewarming, String prefetchUrl, boolean skipOfflineNotificationFlow) {
        this.a = enablePrewarming;
        this.b = prefetchUrl;
        this.c = skipOfflineNotificationFlow;
    }
}
