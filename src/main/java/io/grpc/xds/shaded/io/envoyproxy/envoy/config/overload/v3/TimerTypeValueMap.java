/*
 * Resolves a wire number to its TimerType constant for protobuf enum lookups.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3;

import com.google.protobuf.Internal;

public final class TimerTypeValueMap implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(final int number) {
    // Delegates to TimerType.forNumber, whose result for unlisted numbers decides what callers
    // receive.
    return ScaleTimersOverloadActionConfig.TimerType.forNumber(number);
  }
}
