/*
 * Converts a boxed trace-context number from a list into its OpenCensusConfig.TraceContext
 * constant, or UNRECOGNIZED when forNumber finds none.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

import com.google.protobuf.Internal;

public final class OpenCensusTraceContextConverter implements Internal.ListAdapter.Converter {
  @Override
  public final Object convert(Object from) {
    OpenCensusConfig.TraceContext result = OpenCensusConfig.TraceContext.forNumber((Integer) from);
    return result == null ? OpenCensusConfig.TraceContext.UNRECOGNIZED : result;
  }
}
