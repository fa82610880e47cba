/*
 * Holds the prototype map entry, int64 keys to int32 values both defaulting to zero, for
 * SourceInfoBuilder's field-4 map.
 */
package expr.builders;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class PositionEntry {
   public static final MapEntry defaultEntry;

   static {
      defaultEntry = MapEntry.newDefaultInstance(GrpcServiceBuilder.positionsDescriptor, WireFormat.FieldType.INT64, 0L, WireFormat.FieldType.INT32, 0);
   }
}
