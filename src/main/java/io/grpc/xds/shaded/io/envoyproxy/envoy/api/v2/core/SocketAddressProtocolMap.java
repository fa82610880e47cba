/*
 * Supplies protobuf's enum lookup for SocketAddress.Protocol, turning a wire number into a
 * constant through forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.Internal;

public final class SocketAddressProtocolMap implements Internal.EnumLiteMap {
    public final Internal.EnumLite findValueByNumber(int number) {
        return SocketAddress.Protocol.forNumber(number);
    }
}
