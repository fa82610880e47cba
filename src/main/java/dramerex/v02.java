package dramerex;

/** Ad verification (viewability measurement) settings. Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. */
public final class v02 {
    public final u02 a;
    public final k22 b;
    public final boolean c;
    public final String d;
    public final String e;

    public v02(u02 mediaType, k22 sessionType, boolean sessionServiceEnabled, String partnerName, String html) {
        this.a = mediaType;
        this.b = sessionType;
        this.c = sessionServiceEnabled;
        this.d = partnerName;
        this.e = html;
    }
}
