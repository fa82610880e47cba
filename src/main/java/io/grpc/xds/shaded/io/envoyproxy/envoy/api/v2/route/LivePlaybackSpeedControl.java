/*
 * Maps each RateLimit.Action.ActionSpecifierCase constant, by its ordinal, to a fixed int from 1
 * to 7, so lookups use these values rather than raw ordinals.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

public abstract class LivePlaybackSpeedControl {
  /**
   * Sized to the number of enum constants at load time. Any slot not assigned below stays 0.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RateLimit$Action$ActionSpecifierCase = new int[RateLimit.Action.ActionSpecifierCase.values().length];

  static {
    // Each assignment has its own try, so a constant missing at run time, which raises
    // NoSuchFieldError, leaves only that slot at 0 while the others still load.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RateLimit$Action$ActionSpecifierCase[RateLimit.Action.ActionSpecifierCase.SOURCE_CLUSTER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RateLimit$Action$ActionSpecifierCase[RateLimit.Action.ActionSpecifierCase.DESTINATION_CLUSTER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RateLimit$Action$ActionSpecifierCase[RateLimit.Action.ActionSpecifierCase.REQUEST_HEADERS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RateLimit$Action$ActionSpecifierCase[RateLimit.Action.ActionSpecifierCase.REMOTE_ADDRESS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RateLimit$Action$ActionSpecifierCase[RateLimit.Action.ActionSpecifierCase.GENERIC_KEY.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RateLimit$Action$ActionSpecifierCase[RateLimit.Action.ActionSpecifierCase.HEADER_VALUE_MATCH.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      // The not-set case also gets a slot, 7, so every listed constant maps to a non-zero value.
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RateLimit$Action$ActionSpecifierCase[RateLimit.Action.ActionSpecifierCase.ACTIONSPECIFIER_NOT_SET.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
