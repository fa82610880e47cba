/*
 * Turns a boxed propagation-mode number into its LightstepConfig.PropagationMode constant, giving
 * UNRECOGNIZED for numbers that have no constant.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

import com.google.protobuf.Internal;

public final class LightstepPropagationModeConverter implements Internal.ListAdapter.Converter {
  @Override
  public final Object convert(Object from) {
    LightstepConfig.PropagationMode result = LightstepConfig.PropagationMode.forNumber((Integer) from);
    return result == null ? LightstepConfig.PropagationMode.UNRECOGNIZED : result;
  }
}
