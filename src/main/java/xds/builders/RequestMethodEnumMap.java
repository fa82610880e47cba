/*
 * Maps a wire number to its RequestMethod constant by delegating to RequestMethod.forNumber, for
 * protobuf enum lookups.
 */
package xds.builders;

import com.google.protobuf.Internal;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RequestMethod;

public final class RequestMethodEnumMap
  implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return RequestMethod.forNumber(number);
  }
}
