/*
 * Maps each TransportSocket.ConfigTypeCase ordinal to a small switch case number so a switch can
 * look up its case by ordinal.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

// Ordinal lookup table for switches over TransportSocket.ConfigTypeCase.
public abstract class ConfigTypeCaseSwitchMap {
    /**
     * Sized to the enum's constant count; CONFIG maps to 1, TYPED_CONFIG to 2 and
     * CONFIGTYPE_NOT_SET to 3, and any slot left unassigned stays 0.
     */
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$TransportSocket$ConfigTypeCase = new int[TransportSocket.ConfigTypeCase.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only that slot at 0 while the others are still filled.
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$TransportSocket$ConfigTypeCase[TransportSocket.ConfigTypeCase.CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$TransportSocket$ConfigTypeCase[TransportSocket.ConfigTypeCase.TYPED_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$TransportSocket$ConfigTypeCase[TransportSocket.ConfigTypeCase.CONFIGTYPE_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
