/*
 * Maps wire numbers to HealthStatus constants for protobuf enum lookups, delegating each lookup to
 * HealthStatus.forNumber.
 */
package xds.config.builders;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HealthStatus;

public final class HealthStatusEnumMap implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(final int n) {
    return HealthStatus.forNumber(n);
  }
}
