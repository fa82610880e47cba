/*
 * Supplies the prototype entry for the type map: int64 keys default to 0 and Type values to the
 * default instance. CheckedExprBuilder parses and allocates with it.
 */
package expr.builders;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Type;

public abstract class TypeEntryDefaults {
  public static final MapEntry DEFAULT_ENTRY =
      MapEntry.newDefaultInstance(
          ExprProto.TYPE_MAP_DESCRIPTOR,
          WireFormat.FieldType.INT64,
          0L,
          WireFormat.FieldType.MESSAGE,
          Type.getDefaultInstance());
}
