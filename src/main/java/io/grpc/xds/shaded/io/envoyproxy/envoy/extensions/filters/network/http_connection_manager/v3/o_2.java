/*
 * Adapts the static ServerHeaderTransformation.forNumber lookup to the Internal.EnumLiteMap
 * interface and holds no state of its own.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.Internal;

/**
 * Maps wire numbers to {@code ServerHeaderTransformation} values.
 */
public final class o_2
    implements Internal.EnumLiteMap {

  @Override
  public final Internal.EnumLite findValueByNumber(int value) {
    return HttpConnectionManager.ServerHeaderTransformation.forNumber(value);
  }

}
