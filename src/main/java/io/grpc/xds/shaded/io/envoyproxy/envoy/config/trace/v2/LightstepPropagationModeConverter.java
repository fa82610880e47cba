/*
 * Turns a stored Integer number into a LightstepConfig.PropagationMode, giving UNRECOGNIZED
 * instead of null for unknown numbers.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

import com.google.protobuf.Internal;

public final class LightstepPropagationModeConverter implements Internal.ListAdapter.Converter {
  @java.lang.Override
  public Object convert(Object from) {
    // Throws ClassCastException if the element is not an Integer.
    LightstepConfig.PropagationMode result = LightstepConfig.PropagationMode.forNumber((Integer) from);
    return result == null ? LightstepConfig.PropagationMode.UNRECOGNIZED : result;
  }
}
