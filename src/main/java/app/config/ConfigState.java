package app.config;

import java.io.Serializable;

/**
 * Holds the bucket configuration together with its preferences and listener.
 */
public final class ConfigState {
    public Object pending;
    public Object cache;
    /**
     * prefs must hold a DataCursor over SharedPreferences and listener an f0_2, because
     * BucketConfigTask casts them to these types.
     */
    public Object prefs;
    public Serializable bucket;
    public Object endpoint;
    public Object listener;
}
