/*
 * Parser for Span.TimeEvent.MessageEvent that reads a message straight from a coded stream through
 * its stream constructor, with no builder involved.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class x_2 extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new Span.TimeEvent.MessageEvent(input, extensionRegistry);
  }
}
