/*
 * Empty interface extending MessageOrBuilder; the TraceConfig builder u0_2 implements it.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.MessageOrBuilder;

public interface v0_2 extends MessageOrBuilder
{
}
