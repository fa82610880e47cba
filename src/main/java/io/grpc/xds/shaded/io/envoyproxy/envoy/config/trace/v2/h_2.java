/*
 * Fills, once when the class loads, a table from each Tracing.Http.ConfigTypeCase ordinal to a
 * switch label 1, 2 or 3. Each entry sits in its own try, so a constant missing at run time leaves
 * its slot at 0 instead of failing class loading.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

/**
 * Switch indices for {@link Tracing.Http.ConfigTypeCase} values.
 */
public abstract class h_2 {
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$trace$v2$Tracing$Http$ConfigTypeCase =
      new int[Tracing.Http.ConfigTypeCase.values().length];

  static {
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$trace$v2$Tracing$Http$ConfigTypeCase[Tracing.Http.ConfigTypeCase.CONFIG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$trace$v2$Tracing$Http$ConfigTypeCase[Tracing.Http.ConfigTypeCase.TYPED_CONFIG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$trace$v2$Tracing$Http$ConfigTypeCase[Tracing.Http.ConfigTypeCase.CONFIGTYPE_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
