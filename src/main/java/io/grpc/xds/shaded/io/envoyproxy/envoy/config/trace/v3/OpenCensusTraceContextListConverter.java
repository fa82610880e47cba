/*
 * Turns a boxed Integer trace-context number into an OpenCensusConfig.TraceContext constant;
 * numbers that forNumber does not know become UNRECOGNIZED.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

import com.google.protobuf.Internal;

public final class OpenCensusTraceContextListConverter implements Internal.ListAdapter.Converter {
  @Override
  public final Object convert(Object from) {
    OpenCensusConfig.TraceContext result = OpenCensusConfig.TraceContext.forNumber((Integer) from);
    return result == null ? OpenCensusConfig.TraceContext.UNRECOGNIZED : result;
  }
}
