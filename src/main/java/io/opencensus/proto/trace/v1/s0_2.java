/*
 * Empty interface that only extends MessageOrBuilder and declares nothing itself.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.MessageOrBuilder;

public interface s0_2 extends MessageOrBuilder
{
}
