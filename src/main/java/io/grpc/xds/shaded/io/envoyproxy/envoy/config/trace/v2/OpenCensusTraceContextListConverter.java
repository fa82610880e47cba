/*
 * Performs the same Integer-to-TraceContext conversion as OpenCensusTraceContextConverter,
 * returning UNRECOGNIZED rather than null for numbers without a constant.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

import com.google.protobuf.Internal;

public final class OpenCensusTraceContextListConverter implements Internal.ListAdapter.Converter {
    @java.lang.Override
    public Object convert(Object from) {
      OpenCensusConfig.TraceContext result = OpenCensusConfig.TraceContext.forNumber((Integer) from);
      return result == null ? OpenCensusConfig.TraceContext.UNRECOGNIZED : result;
    }
  }
