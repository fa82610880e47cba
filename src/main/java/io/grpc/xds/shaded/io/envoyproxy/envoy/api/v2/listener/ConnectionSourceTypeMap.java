/*
 * Maps a wire number to its FilterChainMatch.ConnectionSourceType constant by passing it to
 * forNumber, for protobuf enum lookups.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener;

import com.google.protobuf.Internal;

public final class ConnectionSourceTypeMap implements Internal.EnumLiteMap {
    public ConnectionSourceTypeMap() {
    }

    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return FilterChainMatch.ConnectionSourceType.forNumber(number);
    }
}
