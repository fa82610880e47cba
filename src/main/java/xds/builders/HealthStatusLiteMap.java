/*
 * Maps a wire enum number to its HealthStatus constant by delegating to HealthStatus.forNumber,
 * for protobuf's generic enum lookup.
 */
package xds.builders;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthStatus;

public final class HealthStatusLiteMap implements Internal.EnumLiteMap
{
  
  @Override
  public final Internal.EnumLite findValueByNumber(final int number)
  {
    return HealthStatus.forNumber(number);
  }
  
}
