/*
 * Defines the one shared key under which entry maps are stored in a context.
 */
package app.cache.entry;

import app.bridge.MultiDelegate;

public abstract class EntryConstants {
    public static final MultiDelegate BAGGAGE_KEY = new MultiDelegate("opentelemetry-baggage-key", 20);
}
