/*
 * Static lookup table that maps each Route.ActionCase constant's ordinal to a fixed case number:
 * ROUTE 1, REDIRECT 2, DIRECT_RESPONSE 3, FILTER_ACTION 4 and ACTION_NOT_SET 5.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

public abstract class RouteActionCaseSwitchMap {
   /**
    * Sized from values().length so every ordinal has a slot; slots never assigned stay 0.
    */
   public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$Route$ActionCase = new int[Route.ActionCase.values().length];

   static {
      // Each assignment is guarded on its own, so a constant missing at run time raises
      // NoSuchFieldError only for its own slot and the rest still fill in.
      try {
         $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$Route$ActionCase[Route.ActionCase.ROUTE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$Route$ActionCase[Route.ActionCase.REDIRECT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$Route$ActionCase[Route.ActionCase.DIRECT_RESPONSE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$Route$ActionCase[Route.ActionCase.FILTER_ACTION.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$route$Route$ActionCase[Route.ActionCase.ACTION_NOT_SET.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
   }
}
