package mediation;

import app.ads.MultiTypeHandler;

/**
 * The one handler that starts the ad mediation SDK (MultiTypeHandler.initialize).
 */
public final class AdInitializer {
    public static final MultiTypeHandler INSTANCE = new MultiTypeHandler();

    private AdInitializer() {
    }
}
