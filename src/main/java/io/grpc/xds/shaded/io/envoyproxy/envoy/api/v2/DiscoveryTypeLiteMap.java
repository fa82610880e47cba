/*
 * Maps a wire enum number to its Cluster.DiscoveryType constant by delegating to forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.Internal;

public final class DiscoveryTypeLiteMap implements Internal.EnumLiteMap<Cluster.DiscoveryType> {
  @Override
  public final Cluster.DiscoveryType findValueByNumber(int number) {
    return Cluster.DiscoveryType.forNumber(number);
  }
}
