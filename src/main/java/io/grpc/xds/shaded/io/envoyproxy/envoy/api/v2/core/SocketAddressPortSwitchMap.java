/*
 * Maps PortSpecifierCase ordinals to fixed small numbers for switch dispatch. PORT_VALUE maps to
 * 1, NAMED_PORT to 2 and PORTSPECIFIER_NOT_SET to 3. Any ordinal without an assignment stays 0.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

/** Switch table over {@link SocketAddress.PortSpecifierCase} ordinals. */
public abstract class SocketAddressPortSwitchMap {
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$SocketAddress$PortSpecifierCase =
      new int[SocketAddress.PortSpecifierCase.values().length];

  static {
    // Catching NoSuchFieldError keeps class initialization going when a constant is absent at
    // runtime, leaving that slot at 0.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$SocketAddress$PortSpecifierCase[SocketAddress.PortSpecifierCase.PORT_VALUE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$SocketAddress$PortSpecifierCase[SocketAddress.PortSpecifierCase.NAMED_PORT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$SocketAddress$PortSpecifierCase[SocketAddress.PortSpecifierCase.PORTSPECIFIER_NOT_SET.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
