/*
 * Gives each Address.AddressCase constant a small positive int, indexed by its ordinal, so code
 * can branch on the case with an int switch: SOCKET_ADDRESS gets 1, PIPE 2 and ADDRESS_NOT_SET 3.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

// Maps Address.AddressCase ordinals to switch labels.
public abstract class AddressCaseSwitchMap {
  /**
   * Sized from values() at class load, so slots for any other constant stay 0.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$Address$AddressCase = new int[Address.AddressCase.values().length];

  static {
    // Each store catches NoSuchFieldError on its own, so a missing constant leaves its slot 0 and
    // does not stop the other stores.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$Address$AddressCase[Address.AddressCase.SOCKET_ADDRESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$Address$AddressCase[Address.AddressCase.PIPE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$Address$AddressCase[Address.AddressCase.ADDRESS_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
