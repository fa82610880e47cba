/*
 * Holds a table, filled once when the class loads, that turns each ListenerFilter.ConfigTypeCase
 * ordinal into a small switch label.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener;

public abstract class ListenerFilterConfigTypeSwitchMap {
    /**
     * Sized to the enum's constant count and indexed by ordinal: CONFIG maps to 1, TYPED_CONFIG to
     * 2, CONFIGTYPE_NOT_SET to 3, and any unassigned slot stays 0.
     */
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$listener$ListenerFilter$ConfigTypeCase = new int[ListenerFilter.ConfigTypeCase.values().length];

    // Constants missing at runtime are skipped
    static {
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$listener$ListenerFilter$ConfigTypeCase[ListenerFilter.ConfigTypeCase.CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$listener$ListenerFilter$ConfigTypeCase[ListenerFilter.ConfigTypeCase.TYPED_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$listener$ListenerFilter$ConfigTypeCase[ListenerFilter.ConfigTypeCase.CONFIGTYPE_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
