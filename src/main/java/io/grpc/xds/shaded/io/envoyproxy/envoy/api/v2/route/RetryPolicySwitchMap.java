/*
 * Lookup tables that turn the ConfigTypeCase ordinals of RetryHostPredicate and RetryPriority into
 * fixed small numbers. A switch on either enum can then pick its branch by array index. Each array
 * is sized by values().length, so every ordinal has a slot, and any unmapped slot stays 0.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

public abstract class RetryPolicySwitchMap {
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RetryPolicy$RetryHostPredicate$ConfigTypeCase = new int[RetryPolicy.RetryHostPredicate.ConfigTypeCase.values().length];
  /**
   * Not final-initialised inline: the static block assigns it only after the host-predicate table
   * is filled.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RetryPolicy$RetryPriority$ConfigTypeCase;

  static {
    // If a constant is absent from the loaded enum, NoSuchFieldError is swallowed and that slot
    // stays 0, so the class still loads.
    try {
      // CONFIG maps to 1, TYPED_CONFIG to 2 and CONFIGTYPE_NOT_SET to 3, whatever their declared
      // order.
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RetryPolicy$RetryHostPredicate$ConfigTypeCase[RetryPolicy.RetryHostPredicate.ConfigTypeCase.CONFIG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RetryPolicy$RetryHostPredicate$ConfigTypeCase[RetryPolicy.RetryHostPredicate.ConfigTypeCase.TYPED_CONFIG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RetryPolicy$RetryHostPredicate$ConfigTypeCase[RetryPolicy.RetryHostPredicate.ConfigTypeCase.CONFIGTYPE_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RetryPolicy$RetryPriority$ConfigTypeCase = new int[RetryPolicy.RetryPriority.ConfigTypeCase.values().length];
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RetryPolicy$RetryPriority$ConfigTypeCase[RetryPolicy.RetryPriority.ConfigTypeCase.CONFIG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RetryPolicy$RetryPriority$ConfigTypeCase[RetryPolicy.RetryPriority.ConfigTypeCase.TYPED_CONFIG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RetryPolicy$RetryPriority$ConfigTypeCase[RetryPolicy.RetryPriority.ConfigTypeCase.CONFIGTYPE_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
