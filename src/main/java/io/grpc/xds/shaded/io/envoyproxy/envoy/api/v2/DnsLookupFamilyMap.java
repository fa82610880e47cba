/*
 * Maps a wire enum number to its Cluster.DnsLookupFamily constant by calling forNumber, so
 * protobuf can resolve enum values.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.Internal;

public final class DnsLookupFamilyMap
    implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return Cluster.DnsLookupFamily.forNumber(number);
  }
}
