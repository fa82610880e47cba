/*
 * Resolves a wire number to its RingHashLbConfig HashFunction constant by delegating to forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.Internal;

public final class HashFunctionEnumLiteMap implements Internal.EnumLiteMap {
   public final Internal.EnumLite findValueByNumber(int number) {
      return Cluster.RingHashLbConfig.HashFunction.forNumber(number);
   }
}
