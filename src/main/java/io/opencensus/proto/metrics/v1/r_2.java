/*
 * Empty interface extending MessageOrBuilder; the MetricDescriptor builder p_2 implements it.
 */
package io.opencensus.proto.metrics.v1;

import com.google.protobuf.MessageOrBuilder;

public interface r_2 extends MessageOrBuilder {
}
