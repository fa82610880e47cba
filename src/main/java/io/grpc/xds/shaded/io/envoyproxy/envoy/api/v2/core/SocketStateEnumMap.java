/*
 * Resolves SocketState enum constants from their wire numbers by delegating to forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.Internal;

public final class SocketStateEnumMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int value) {
        return SocketOption.SocketState.forNumber(value);
    }
}
