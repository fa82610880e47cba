package config;

import speech.ConfigBuilder;

/**
 * Registers a ConfigBuilder with the LanguageCatalog, to be told when the offline list is in.
 */
public final class ConfigHolder {
    public final ConfigBuilder builder;

    public ConfigHolder(ConfigBuilder builder) {
        this.builder = builder;
    }
}
