/*
 * Maps each ScopedRouteConfiguration Key Fragment TypeCase ordinal to a switch case number:
 * STRING_KEY to 1, TYPE_NOT_SET to 2, and any other ordinal to 0.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

public abstract class FragmentTypeCaseSwitchMap extends Object {
   public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$ScopedRouteConfiguration$Key$Fragment$TypeCase = new int[ScopedRouteConfiguration.Key.Fragment.TypeCase.values().length];

   static {
      // Each entry has its own try block, so a constant that is absent at run time
      // (NoSuchFieldError) leaves only its own slot at 0.
      try {
         $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$ScopedRouteConfiguration$Key$Fragment$TypeCase[ScopedRouteConfiguration.Key.Fragment.TypeCase.STRING_KEY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$ScopedRouteConfiguration$Key$Fragment$TypeCase[ScopedRouteConfiguration.Key.Fragment.TypeCase.TYPE_NOT_SET.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
   }
}
