/*
 * Resolves a numeric TLS protocol value to its TlsParameters.TlsProtocol constant through
 * forNumber.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth;

import com.google.protobuf.Internal;

public final class r_2
  implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return TlsParameters.TlsProtocol.forNumber(number);
  }
}
