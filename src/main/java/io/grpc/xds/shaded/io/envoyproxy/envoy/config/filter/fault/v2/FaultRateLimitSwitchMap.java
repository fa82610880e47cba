/*
 * Holds a lookup table giving each FaultRateLimit.LimitTypeCase constant a small positive number,
 * indexed by the constant's ordinal.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2;

public abstract class FaultRateLimitSwitchMap {

    // Maps each LimitTypeCase ordinal to its switch label index.
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$filter$fault$v2$FaultRateLimit$LimitTypeCase = new int[FaultRateLimit.LimitTypeCase.values().length];

    static {
        // Slots left unassigned stay 0, so the numbers start at 1; each assignment has its own try
        // so that a constant absent from the enum at run time, which throws NoSuchFieldError,
        // skips only that entry.
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$filter$fault$v2$FaultRateLimit$LimitTypeCase[FaultRateLimit.LimitTypeCase.FIXED_LIMIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$filter$fault$v2$FaultRateLimit$LimitTypeCase[FaultRateLimit.LimitTypeCase.HEADER_LIMIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$filter$fault$v2$FaultRateLimit$LimitTypeCase[FaultRateLimit.LimitTypeCase.LIMITTYPE_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
