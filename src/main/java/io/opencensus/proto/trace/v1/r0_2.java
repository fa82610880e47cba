/*
 * Empty interface extending MessageOrBuilder; the StackFrames builder q0_2 implements it.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.MessageOrBuilder;

public interface r0_2 extends MessageOrBuilder
{
}
