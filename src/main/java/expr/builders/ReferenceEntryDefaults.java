/*
 * Holds the prototype entry for the references map: int64 keys defaulting to 0, with Reference
 * values defaulting to the default instance. Its parser decodes each wire entry.
 */
package expr.builders;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Reference;

public abstract class ReferenceEntryDefaults {
  public static final MapEntry
      DEFAULT_ENTRY =
          MapEntry.newDefaultInstance(
              ExprProto.REFERENCES_DESCRIPTOR,
              WireFormat.FieldType.INT64,
              0L,
              WireFormat.FieldType.MESSAGE,
              Reference.getDefaultInstance());
}
