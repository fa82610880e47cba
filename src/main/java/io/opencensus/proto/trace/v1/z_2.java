/*
 * Maps a wire number to its Span.TimeEvent.MessageEvent.Type constant through Type.forNumber, for
 * enum lookups by number.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.Internal;

public final class z_2 implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return Span.TimeEvent.MessageEvent.Type.forNumber(number);
  }
}
