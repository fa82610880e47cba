/*
 * Resolves a wire enum number to its Listener.DrainType constant through forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.Internal;

public final class DrainTypeEnumLiteMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return Listener.DrainType.forNumber(number);
    }
}
