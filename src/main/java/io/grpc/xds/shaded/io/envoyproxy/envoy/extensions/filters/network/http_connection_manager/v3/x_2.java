/*
 * Holds a lookup table from each HttpFilter.ConfigTypeCase constant's ordinal to a small case
 * number: typed config 1, config discovery 2, not set 3. Ordinals not filled in stay 0.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

public abstract class x_2 {
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$extensions$filters$network$http_connection_manager$v3$HttpFilter$ConfigTypeCase = new int[HttpFilter.ConfigTypeCase.values().length];

    static {
        // Each entry is filled in its own try block, so a constant missing from the enum at run
        // time leaves its slot 0 instead of stopping class initialization.
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$extensions$filters$network$http_connection_manager$v3$HttpFilter$ConfigTypeCase[HttpFilter.ConfigTypeCase.TYPED_CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$extensions$filters$network$http_connection_manager$v3$HttpFilter$ConfigTypeCase[HttpFilter.ConfigTypeCase.CONFIG_DISCOVERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$extensions$filters$network$http_connection_manager$v3$HttpFilter$ConfigTypeCase[HttpFilter.ConfigTypeCase.CONFIGTYPE_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
