/*
 * Maps each HeaderMatcher.HeaderMatchSpecifierCase constant to a fixed integer from 1 to 8, so a
 * switch can branch on stable numbers rather than on enum ordinals. The array is sized to the
 * enum's constant count when the class loads, and the static block fills one slot per listed
 * constant. A slot that is never filled keeps the int default 0.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

/** Ordinal lookup table for switches over {@link HeaderMatcher.HeaderMatchSpecifierCase}. */
public abstract class HeaderMatchSpecifierCaseSwitchMap {
  /**
   * Indexed by ordinal(); RANGE_MATCH.ordinal(), for example, leads to 4 wherever RANGE_MATCH sits
   * in the enum.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$HeaderMatcher$HeaderMatchSpecifierCase = new int[HeaderMatcher.HeaderMatchSpecifierCase.values().length];

  static {
    // Each assignment has its own try, so a constant missing from the enum at run time raises
    // NoSuchFieldError for that entry alone. Its slot stays 0 and the remaining constants are
    // still mapped.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$HeaderMatcher$HeaderMatchSpecifierCase[HeaderMatcher.HeaderMatchSpecifierCase.EXACT_MATCH.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$HeaderMatcher$HeaderMatchSpecifierCase[HeaderMatcher.HeaderMatchSpecifierCase.REGEX_MATCH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$HeaderMatcher$HeaderMatchSpecifierCase[HeaderMatcher.HeaderMatchSpecifierCase.SAFE_REGEX_MATCH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$HeaderMatcher$HeaderMatchSpecifierCase[HeaderMatcher.HeaderMatchSpecifierCase.RANGE_MATCH.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$HeaderMatcher$HeaderMatchSpecifierCase[HeaderMatcher.HeaderMatchSpecifierCase.PRESENT_MATCH.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$HeaderMatcher$HeaderMatchSpecifierCase[HeaderMatcher.HeaderMatchSpecifierCase.PREFIX_MATCH.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$HeaderMatcher$HeaderMatchSpecifierCase[HeaderMatcher.HeaderMatchSpecifierCase.SUFFIX_MATCH.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$HeaderMatcher$HeaderMatchSpecifierCase[HeaderMatcher.HeaderMatchSpecifierCase.HEADERMATCHSPECIFIER_NOT_SET.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
