/*
 * Supplies protobuf with the lookup from a wire enum number to a tracing OperationName constant by
 * delegating to forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.Internal;

public final class OperationNameMap implements
    Internal.EnumLiteMap<HttpConnectionManager.Tracing.OperationName> {
  @Override
  public final HttpConnectionManager.Tracing.OperationName findValueByNumber(int number) {
    return HttpConnectionManager.Tracing.OperationName.forNumber(number);
  }
}
