package dramerex;

import java.util.ArrayList;
import java.util.List;

/** One ad-unit rule: ids matching an including regex and no excluding regex use the effective ad unit id. */
public final class b7_2 {
    private final List<String> includingRegexes = new ArrayList<>();
    private final List<String> excludingRegexes = new ArrayList<>();
    private String effectiveAdUnitId = "";

    public List<String> getIncludingRegexesList() {
        return includingRegexes;
    }

    public List<String> getExcludingRegexesList() {
        return excludingRegexes;
    }

    public String getEffectiveAdUnitId() {
        return effectiveAdUnitId;
    }
}
