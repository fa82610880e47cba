package dramerex;

import com.google.gson.JsonObject;

/**
 * Config flags of the ads signals. The build holds no flag values, so a flag reads as its default.
 * Only ads.util.AdsUtils refers to it.
 */
public class SignalConfig {
    public static final JsonObject DEFAULT_SIGNAL_TIMEOUTS = new JsonObject();

    public Object getFlag(String name, Object defaultValue, SignalConfigKey kind) {
        return defaultValue;
    }
}
