/*
 * Holds one lookup table that maps each RouteMatch path-specifier case's ordinal to a fixed
 * number, filled once in the static initializer. Each entry is set in its own try, so a case
 * constant missing at run time raises NoSuchFieldError, leaves its slot at 0 and does not stop the
 * rest.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

/** Ordinal lookup table for switches over RouteMatch's path specifier case. */
public abstract class z1_2 {
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteMatch$PathSpecifierCase =
      new int[RouteMatch.PathSpecifierCase.values().length];

  static {
    try {
      // PREFIX, PATH, REGEX and SAFE_REGEX map to 1 through 4 and the not-set case to 5.
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteMatch$PathSpecifierCase[RouteMatch.PathSpecifierCase.PREFIX.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteMatch$PathSpecifierCase[RouteMatch.PathSpecifierCase.PATH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteMatch$PathSpecifierCase[RouteMatch.PathSpecifierCase.REGEX.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteMatch$PathSpecifierCase[RouteMatch.PathSpecifierCase.SAFE_REGEX.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RouteMatch$PathSpecifierCase[RouteMatch.PathSpecifierCase.PATHSPECIFIER_NOT_SET.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
  }
}
