package dramerex;

import java.util.LinkedHashMap;

/**
 * Ad code of this app's build: a map being filled, in insertion order, sized for the expected
 * count. app.ads.ProviderMap puts its providers into it.
 */
public abstract class d_2 {
    public final LinkedHashMap a;

    public d_2(int expectedSize) {
        this.a = new LinkedHashMap(Math.max(4, (int) (expectedSize / 0.75f) + 1));
    }
}
