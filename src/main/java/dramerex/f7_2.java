package dramerex;

import java.util.ArrayList;
import java.util.List;

/** The ad-unit rules of one ad format, in order. */
public final class f7_2 {
    private final List<b7_2> rules = new ArrayList<>();

    public List<b7_2> o() {
        return rules;
    }
}
