package dramerex;

import java.util.ArrayList;
import java.util.List;

/** An ads error built by ads.util.AdsUtils.buildAdError: the exception and the messages added to it. */
public final class AdError2 {
    public final Exception exception;
    public final List<String> messages = new ArrayList<>();

    public AdError2(Exception exception) {
        this.exception = exception;
    }
}
