/*
 * Lets protobuf resolve wire enum numbers to ApiVersion constants by handing each lookup to
 * ApiVersion.forNumber.
 */
package xds.config.builders;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ApiVersion;

public final class ApiVersionEnumMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        return ApiVersion.forNumber(i);
    }
}
