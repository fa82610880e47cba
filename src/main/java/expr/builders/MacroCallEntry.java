/*
 * Holds the prototype map entry, int64 keys to Expr messages defaulting to zero and the default
 * Expr, for SourceInfoBuilder's field-5 map.
 */
package expr.builders;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr;

public abstract class MacroCallEntry {
   public static final MapEntry defaultEntry;

   static {
      defaultEntry = MapEntry.newDefaultInstance(GrpcServiceBuilder.macroCallsDescriptor, WireFormat.FieldType.INT64, 0L, WireFormat.FieldType.MESSAGE, Expr.getDefaultInstance());
   }
}
