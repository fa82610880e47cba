/*
 * Maps a wire number to its LightstepConfig.PropagationMode constant, passing forNumber's result
 * on unchanged.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

import com.google.protobuf.Internal;

public final class LightstepPropagationModeMap implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return LightstepConfig.PropagationMode.forNumber(number);
  }
}
