/*
 * Maps each ConfigSource.ConfigSourceSpecifierCase constant, by its ordinal, to a fixed label from
 * 1 to 5 so a switch on that enum can dispatch on plain ints.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

public abstract class ConfigSourceSpecifierCaseMap
{
    /**
     * Sized from the enum's constants at run time, so a constant not listed below keeps the
     * default 0 and falls to a switch's default branch.
     */
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$ConfigSource$ConfigSourceSpecifierCase = new int[ConfigSource.ConfigSourceSpecifierCase.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError for that entry only, leaving the other entries filled and letting the
        // class load.
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$ConfigSource$ConfigSourceSpecifierCase[ConfigSource.ConfigSourceSpecifierCase.PATH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$ConfigSource$ConfigSourceSpecifierCase[ConfigSource.ConfigSourceSpecifierCase.API_CONFIG_SOURCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$ConfigSource$ConfigSourceSpecifierCase[ConfigSource.ConfigSourceSpecifierCase.ADS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$ConfigSource$ConfigSourceSpecifierCase[ConfigSource.ConfigSourceSpecifierCase.SELF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$ConfigSource$ConfigSourceSpecifierCase[ConfigSource.ConfigSourceSpecifierCase.CONFIGSOURCESPECIFIER_NOT_SET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
