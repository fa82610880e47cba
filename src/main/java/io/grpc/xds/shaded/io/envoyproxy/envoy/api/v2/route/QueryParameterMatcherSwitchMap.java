/*
 * Maps each QueryParameterMatchSpecifierCase constant, by ordinal, to a fixed case number:
 * STRING_MATCH 1, PRESENT_MATCH 2, not set 3.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

// Lookup table used by switches over QueryParameterMatcher.QueryParameterMatchSpecifierCase.
public abstract class QueryParameterMatcherSwitchMap {
  /**
   * Sized to the enum's constant count when the class loads; any slot left unfilled stays 0.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$QueryParameterMatcher$QueryParameterMatchSpecifierCase =
      new int[QueryParameterMatcher.QueryParameterMatchSpecifierCase.values().length];

  static {
    // If a named constant does not exist when this class loads, the NoSuchFieldError is swallowed
    // and that slot keeps 0, so the remaining entries still load.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$QueryParameterMatcher$QueryParameterMatchSpecifierCase[QueryParameterMatcher.QueryParameterMatchSpecifierCase.STRING_MATCH.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$QueryParameterMatcher$QueryParameterMatchSpecifierCase[QueryParameterMatcher.QueryParameterMatchSpecifierCase.PRESENT_MATCH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$QueryParameterMatcher$QueryParameterMatchSpecifierCase[QueryParameterMatcher.QueryParameterMatchSpecifierCase.QUERYPARAMETERMATCHSPECIFIER_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
