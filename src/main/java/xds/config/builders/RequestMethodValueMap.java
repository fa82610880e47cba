/*
 * Lets protobuf look up a RequestMethod constant from its enum number, for example one read from
 * wire bytes.
 */
package xds.config.builders;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RequestMethod;

public final class RequestMethodValueMap
  implements Internal.EnumLiteMap {
  @java.lang.Override
  public final Internal.EnumLite findValueByNumber(int number) {
    // Delegates the lookup to RequestMethod.forNumber.
    return RequestMethod.forNumber(number);
  }
}
