package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

import com.google.protobuf.Internal;

/**
 * Maps wire numbers to {@link OpenCensusConfig.TraceContext} values.
 */
public final class g_2
    implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    // Returns whatever forNumber gives, including for numbers it does not know.
    return OpenCensusConfig.TraceContext.forNumber(number);
  }
}
