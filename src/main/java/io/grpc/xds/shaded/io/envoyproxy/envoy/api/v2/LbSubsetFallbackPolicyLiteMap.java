/*
 * Resolves a wire enum number to its LbSubsetFallbackPolicy constant by delegating to forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.Internal;

public  final class LbSubsetFallbackPolicyLiteMap implements Internal.EnumLiteMap {
  @Override
  public  Internal.EnumLite findValueByNumber(final int number) {
    return Cluster.LbSubsetConfig.LbSubsetFallbackPolicy.forNumber(number);
  }
}
