package valbeRa;

import com.google.protobuf.MapEntry;
import com.google.protobuf.Struct;
import com.google.protobuf.WireFormat;

/**
 * Holder for the default MapEntry of a {@code String} to {@code Struct} map.
 */
public abstract class StringStructMapEntryHolder {

    /**
     * Shared prototype entry for string-to-Struct map fields of stringStructDescriptor.
     */
    public static final MapEntry stringStructEntry = MapEntry.newDefaultInstance(ClusterOuterClass.stringStructDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Struct.getDefaultInstance());
}
