/*
 * Holds the prototype map entry for maps with string keys and Any values, whose defaults are the
 * empty string and the Any default instance, described by the stringAny descriptor.
 */
package xds.config.builders;

import com.google.protobuf.Any;
import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class StringAnyMapEntries {
    public static final MapEntry stringAnyEntry;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        Any defaultValue = Any.getDefaultInstance();
        stringAnyEntry = MapEntry.newDefaultInstance(ConfigCoreProto.stringAnyDescriptor, keyType, "", valueType, defaultValue);
    }
}
