/*
 * Resolves a protobuf wire number to its ConfigStatus enum constant via ConfigStatus.forNumber.
 */
package xds.status;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.io.envoyproxy.envoy.service.status.v3.ConfigStatus;

public final class ConfigStatusMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        return ConfigStatus.forNumber(i);
    }
}
