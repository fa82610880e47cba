/*
 * Maps ConfigSourceSpecifierCase ordinals to fixed small numbers so a switch can branch on stable
 * values. GRPC_SERVICE maps to 1 and CONFIGSOURCESPECIFIER_NOT_SET maps to 2. Any ordinal without
 * an assignment stays 0.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

/** Switch table over {@link EventServiceConfig.ConfigSourceSpecifierCase} ordinals. */
public abstract class EventServiceConfigSwitchMap {
  /**
   * Sized from values().length so every enum ordinal has a slot.
   */
  public static final int[] $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$EventServiceConfig$ConfigSourceSpecifierCase =
      new int[EventServiceConfig.ConfigSourceSpecifierCase.values().length];

  static {
    // Catching NoSuchFieldError means a constant absent at runtime leaves its slot at 0 instead of
    // failing class initialization.
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$EventServiceConfig$ConfigSourceSpecifierCase[EventServiceConfig.ConfigSourceSpecifierCase.GRPC_SERVICE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$grpc$xds$shaded$io$envoyproxy$envoy$api$v2$core$EventServiceConfig$ConfigSourceSpecifierCase[EventServiceConfig.ConfigSourceSpecifierCase.CONFIGSOURCESPECIFIER_NOT_SET.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
