/*
 * Looks up MetricDescriptor.Type constants by wire number for protobuf enum-lite lookups.
 */
package io.opencensus.proto.metrics.v1;

import com.google.protobuf.Internal;

public final class q_2 implements Internal.EnumLiteMap {
   @Override
   public final Internal.EnumLite findValueByNumber(int number) {
      return MetricDescriptor.Type.forNumber(number);
   }
}
