/*
 * Empty interface extending MessageOrBuilder; the Point builder t_2 implements it.
 */
package io.opencensus.proto.metrics.v1;

import com.google.protobuf.MessageOrBuilder;

public interface u_2 extends MessageOrBuilder {
}
