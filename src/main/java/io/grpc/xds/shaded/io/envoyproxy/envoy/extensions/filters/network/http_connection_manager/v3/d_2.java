/*
 * Looks up a ForwardClientCertDetails value by its wire number through forNumber, so protobuf can
 * resolve enum values.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.Internal;

public final class d_2
    implements Internal.EnumLiteMap {

  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return HttpConnectionManager.ForwardClientCertDetails.forNumber(number);
  }

}
