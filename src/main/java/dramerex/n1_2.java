package dramerex;

/** An ad size of an ad response. Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it. */
public final class n1_2 {
    public final int a;
    public final int b;

    public n1_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
