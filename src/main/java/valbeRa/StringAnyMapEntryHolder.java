package valbeRa;

import com.google.protobuf.Any;
import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

/**
 * Holder for the default MapEntry of a {@code String} to {@code Any} map.
 */
public abstract class StringAnyMapEntryHolder {

    /**
     * Shared prototype entry for string-to-Any map fields of stringAnyDescriptor.
     */
    public static final MapEntry stringAnyEntry = MapEntry.newDefaultInstance(ClusterOuterClass.stringAnyDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Any.getDefaultInstance());
}
