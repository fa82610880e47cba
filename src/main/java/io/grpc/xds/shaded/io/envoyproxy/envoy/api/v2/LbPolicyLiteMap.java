/*
 * Maps a wire enum number to its Cluster.LbPolicy constant through forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.Internal;

public  final class LbPolicyLiteMap implements Internal.EnumLiteMap {
  @Override
  public  Internal.EnumLite findValueByNumber(final int number) {
    return Cluster.LbPolicy.forNumber(number);
  }
}
