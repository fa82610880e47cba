/*
 * Maps a wire number to its RoutingPriority constant by delegating to RoutingPriority.forNumber,
 * for protobuf enum lookups.
 */
package xds.builders;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RoutingPriority;

public final class RoutingPriorityEnumMap
  implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return RoutingPriority.forNumber(number);
  }
}
