/*
 * Resolves a fallback-policy wire number to its enum constant by delegating to forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.Internal;

/**
 * Maps wire numbers to {@code LbSubsetSelectorFallbackPolicy} values.
 */
public final class b0_2 implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return Cluster.LbSubsetConfig.LbSubsetSelector.LbSubsetSelectorFallbackPolicy.forNumber(number);
  }
}
