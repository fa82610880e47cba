/*
 * Resolves a protobuf wire number to its ClientConfigStatus enum constant by delegating to
 * ClientConfigStatus.forNumber.
 */
package xds.status;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.io.envoyproxy.envoy.service.status.v3.ClientConfigStatus;

public final class ClientConfigStatusMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        return ClientConfigStatus.forNumber(i);
    }
}
