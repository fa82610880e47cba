package dramerex;

import java.util.HashMap;
import java.util.Map;

/** Ad settings: the ad-unit rules of each ad format, keyed by the lowercase format name. */
public final class ug_2 {
    private final Map<String, f7_2> formats = new HashMap<>();

    public Map<String, f7_2> r() {
        return formats;
    }
}
