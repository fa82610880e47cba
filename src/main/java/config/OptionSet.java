package config;

/** Plain declaration: a flag and its value, as AppHelper() builds one. */
public final class OptionSet {
    public final boolean enabled;
    public final Object value;

    public OptionSet(boolean enabled, Object value) {
        this.enabled = enabled;
        this.value = value;
    }
}
