/*
 * Empty interface that only extends protobuf's MessageOrBuilder, adding no members.
 */
package io.opencensus.proto.metrics.v1;

import com.google.protobuf.MessageOrBuilder;

public interface o_2 extends MessageOrBuilder {
}
