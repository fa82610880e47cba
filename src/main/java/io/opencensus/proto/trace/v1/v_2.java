/*
 * Empty interface extending MessageOrBuilder; the Annotation builder u_2 implements it.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.MessageOrBuilder;

public interface v_2 extends MessageOrBuilder
{
}
