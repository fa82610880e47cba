package dramerex;

/**
 * An ad response key that the parser does not know; Ad code of this app's build; only ads.response.AdResponseUtils.parseAdResponse, which nothing calls, refers to it.
 */
public final class a1_2 {
    public final String a;

    public a1_2(String key) {
        this.a = key;
    }
}
