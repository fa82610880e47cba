/*
 * Holds a table that maps each Principal.IdentifierCase constant, by its ordinal, to a fixed
 * number from 1 to 12. Switches over the identifier case can then branch on these numbers, which
 * do not change if the enum's declaration order does.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

public abstract class PrincipalSwitchMaps {
  /**
   * Sized to the number of enum constants, so any slot that is not filled below stays 0.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase = new int[Principal.IdentifierCase.values().length];

  static {
    // Each entry is set in its own try block. If a constant no longer exists at run time, the
    // NoSuchFieldError is swallowed, that slot stays 0, and the remaining entries are still
    // filled. For example, AUTHENTICATED's ordinal slot gets 4 whatever its position in the enum.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.AND_IDS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.OR_IDS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.ANY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.AUTHENTICATED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.SOURCE_IP.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.DIRECT_REMOTE_IP.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.REMOTE_IP.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.HEADER.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.URL_PATH.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.METADATA.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.NOT_ID.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$config$rbac$v2$Principal$IdentifierCase[Principal.IdentifierCase.IDENTIFIER_NOT_SET.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
  }
}
