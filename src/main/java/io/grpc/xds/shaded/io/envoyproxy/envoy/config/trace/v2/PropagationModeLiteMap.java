/*
 * Looks up a PropagationMode by wire number, passing forNumber's result through with no
 * UNRECOGNIZED fallback.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

import com.google.protobuf.Internal;

public final class PropagationModeLiteMap implements Internal.EnumLiteMap {
  @java.lang.Override
  public Internal.EnumLite findValueByNumber(int number) {
    return LightstepConfig.PropagationMode.forNumber(number);
  }
}
