/*
 * Looks up a Cluster.ClusterProtocolSelection constant from its wire number by delegating to
 * forNumber, as the protobuf enum map requires.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.Internal;

public final class ClusterProtocolSelectionMap
    implements Internal.EnumLiteMap<
        Cluster.ClusterProtocolSelection> {

  @Override
  public final Cluster.ClusterProtocolSelection findValueByNumber(
      int number) {
    return Cluster.ClusterProtocolSelection.forNumber(number);
  }
}
