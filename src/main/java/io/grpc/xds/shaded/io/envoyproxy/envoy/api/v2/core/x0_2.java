/*
 * Fills three lookup tables, one for each oneof case enum of HealthCheck: the health checker kind,
 * the custom check's config type and the payload kind. Each table maps a constant's runtime
 * ordinal to a fixed case number starting at 1. The tables are filled once in the static
 * initializer and then only read by index.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

public abstract class x0_2 {
    /**
     * Sized from values().length so that every ordinal present at runtime has a slot; the slot of
     * any constant not listed below stays 0.
     */
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$HealthCheckerCase = new int[HealthCheck.HealthCheckerCase.values().length];
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$CustomHealthCheck$ConfigTypeCase;
    public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$Payload$PayloadCase;

    static {
        try {
            // Each assignment sits in its own try, so a constant missing from the enum at runtime
            // (NoSuchFieldError) skips only its own entry instead of failing class initialization.
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$HealthCheckerCase[HealthCheck.HealthCheckerCase.HTTP_HEALTH_CHECK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$HealthCheckerCase[HealthCheck.HealthCheckerCase.TCP_HEALTH_CHECK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$HealthCheckerCase[HealthCheck.HealthCheckerCase.GRPC_HEALTH_CHECK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$HealthCheckerCase[HealthCheck.HealthCheckerCase.CUSTOM_HEALTH_CHECK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // The not-set case gets a number too, so a lookup for an empty oneof gives 5 rather
            // than the 0 left for an unlisted constant.
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$HealthCheckerCase[HealthCheck.HealthCheckerCase.HEALTHCHECKER_NOT_SET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Config types are numbered CONFIG 1, TYPED_CONFIG 2 and not set 3; for example, the slot
        // at TYPED_CONFIG.ordinal() reads 2.
        $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$CustomHealthCheck$ConfigTypeCase = new int[HealthCheck.CustomHealthCheck.ConfigTypeCase.values().length];
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$CustomHealthCheck$ConfigTypeCase[HealthCheck.CustomHealthCheck.ConfigTypeCase.CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$CustomHealthCheck$ConfigTypeCase[HealthCheck.CustomHealthCheck.ConfigTypeCase.TYPED_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$CustomHealthCheck$ConfigTypeCase[HealthCheck.CustomHealthCheck.ConfigTypeCase.CONFIGTYPE_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Payload cases follow the same pattern: TEXT 1, BINARY 2 and not set 3.
        $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$Payload$PayloadCase = new int[HealthCheck.Payload.PayloadCase.values().length];
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$Payload$PayloadCase[HealthCheck.Payload.PayloadCase.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$Payload$PayloadCase[HealthCheck.Payload.PayloadCase.BINARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$HealthCheck$Payload$PayloadCase[HealthCheck.Payload.PayloadCase.PAYLOAD_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
