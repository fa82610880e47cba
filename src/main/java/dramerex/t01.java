package dramerex;

/** Ad markup of an ad response (html, base url, ad json, ad mid, whether a slot carries an ad mid). Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. */
public final class t01 {
    public final String a;
    public final String b;
    public final com.google.gson.JsonObject c;
    public final String d;
    public final boolean e;

    public t01(String html, String baseUrl, com.google.gson.JsonObject adJson, String adMid, boolean slotHasAdMid) {
        this.a = html;
        this.b = baseUrl;
        this.c = adJson;
        this.d = adMid;
        this.e = slotHasAdMid;
    }
}
