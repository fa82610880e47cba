package dramerex;

import java.util.List;

/** Creates root trace spans (when the thread has no open span). Only alts.endpoint.AdsUtils, whose ad functions nothing calls, and the app/ads code name it. */
public class bm2 {
    public static x43 a(bm2 creator, jr0 name, List<Object> attributes, z43 metadata) {
        return new x43(name, attributes);
    }
}
