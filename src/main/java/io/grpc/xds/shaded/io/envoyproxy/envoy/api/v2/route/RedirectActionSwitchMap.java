/*
 * Holds two ordinal-indexed tables, one for RedirectAction.PathRewriteSpecifierCase and one for
 * SchemeRewriteSpecifierCase. Each maps a constant to a fixed case number from 1 to 3, so a switch
 * can branch on stable numbers instead of raw ordinals. Both tables are filled once, when the
 * class loads.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

// Lookup tables used by switches over the RedirectAction rewrite specifier cases.
public abstract class RedirectActionSwitchMap {
  /**
   * PATH_REDIRECT maps to 1, PREFIX_REWRITE to 2 and not set to 3; any other slot stays 0.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RedirectAction$PathRewriteSpecifierCase =
      new int[RedirectAction.PathRewriteSpecifierCase.values().length];
  /**
   * Declared without an initializer; as a static final it must be assigned exactly once, which the
   * static block does after the path table is filled.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RedirectAction$SchemeRewriteSpecifierCase;

  static {
    // Each entry is set inside its own try, so a constant absent at load time leaves only its own
    // slot at 0 without stopping the rest.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RedirectAction$PathRewriteSpecifierCase[RedirectAction.PathRewriteSpecifierCase.PATH_REDIRECT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RedirectAction$PathRewriteSpecifierCase[RedirectAction.PathRewriteSpecifierCase.PREFIX_REWRITE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RedirectAction$PathRewriteSpecifierCase[RedirectAction.PathRewriteSpecifierCase.PATHREWRITESPECIFIER_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RedirectAction$SchemeRewriteSpecifierCase =
        new int[RedirectAction.SchemeRewriteSpecifierCase.values().length];
    try {
      // HTTPS_REDIRECT maps to 1, SCHEME_REDIRECT to 2 and not set to 3.
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RedirectAction$SchemeRewriteSpecifierCase[RedirectAction.SchemeRewriteSpecifierCase.HTTPS_REDIRECT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RedirectAction$SchemeRewriteSpecifierCase[RedirectAction.SchemeRewriteSpecifierCase.SCHEME_REDIRECT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$RedirectAction$SchemeRewriteSpecifierCase[RedirectAction.SchemeRewriteSpecifierCase.SCHEMEREWRITESPECIFIER_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
