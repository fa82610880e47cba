/*
 * Lookup table from RouteSpecifierCase ordinals to small integers 1 to 4, for use as switch
 * labels. Entries that are never assigned stay 0, which matches no label.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

public abstract class RouteSpecifierCaseSwitchMap {
  /**
   * Sized from the runtime enum, so indexing by ordinal stays in bounds.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$filter$network$http_connection_manager$v2$HttpConnectionManager$RouteSpecifierCase =
      new int[HttpConnectionManager.RouteSpecifierCase.values().length];

  static {
    // Each constant is mapped in its own try, so a constant absent at runtime skips only its own
    // entry and the class still loads.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$filter$network$http_connection_manager$v2$HttpConnectionManager$RouteSpecifierCase[HttpConnectionManager.RouteSpecifierCase.RDS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$filter$network$http_connection_manager$v2$HttpConnectionManager$RouteSpecifierCase[HttpConnectionManager.RouteSpecifierCase.ROUTE_CONFIG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$filter$network$http_connection_manager$v2$HttpConnectionManager$RouteSpecifierCase[HttpConnectionManager.RouteSpecifierCase.SCOPED_ROUTES.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$filter$network$http_connection_manager$v2$HttpConnectionManager$RouteSpecifierCase[HttpConnectionManager.RouteSpecifierCase.ROUTESPECIFIER_NOT_SET.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
  }
}
