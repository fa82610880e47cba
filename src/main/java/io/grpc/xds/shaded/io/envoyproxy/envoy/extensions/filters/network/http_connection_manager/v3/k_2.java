/*
 * Maps a wire number to its PathWithEscapedSlashesAction constant by delegating to forNumber,
 * which is the lookup protobuf enums use.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.Internal;

public final class k_2 implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return HttpConnectionManager.PathWithEscapedSlashesAction.forNumber(number);
    }
}
