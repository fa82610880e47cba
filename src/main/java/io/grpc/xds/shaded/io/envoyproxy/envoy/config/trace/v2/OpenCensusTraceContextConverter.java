/*
 * Maps a stored Integer to an OpenCensusConfig.TraceContext, giving UNRECOGNIZED when forNumber
 * finds no matching constant.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

import com.google.protobuf.Internal;

public final class OpenCensusTraceContextConverter implements Internal.ListAdapter.Converter {
  @java.lang.Override
  public Object convert(Object from) {
    OpenCensusConfig.TraceContext result = OpenCensusConfig.TraceContext.forNumber((Integer) from);
    return result == null ? OpenCensusConfig.TraceContext.UNRECOGNIZED : result;
  }
}
