/*
 * Resolves an enum wire number to its ZipkinConfig.CollectorEndpointVersion constant by delegating
 * to forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

import com.google.protobuf.Internal;

public final class PlayerHost implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return ZipkinConfig.CollectorEndpointVersion.forNumber(number);
  }
}
