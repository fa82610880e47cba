/*
 * Resolves an enum wire number to its Tracing.OperationName constant by delegating to forNumber,
 * for enum lookups made by the protobuf runtime.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.Internal;

/**
 * Maps wire numbers to {@code HttpConnectionManager.Tracing.OperationName} values.
 */
public final class t_2 implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return HttpConnectionManager.Tracing.OperationName.forNumber(number);
    }
}
