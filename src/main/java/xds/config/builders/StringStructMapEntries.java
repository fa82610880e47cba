/*
 * Holds the prototype map entry for maps with string keys and Struct values, whose defaults are
 * the empty string and the Struct default instance, described by the stringStruct descriptor.
 */
package xds.config.builders;

import com.google.protobuf.MapEntry;
import com.google.protobuf.Struct;
import com.google.protobuf.WireFormat;

public abstract class StringStructMapEntries {
    public static final MapEntry stringStructEntry;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        Struct defaultValue = Struct.getDefaultInstance();
        stringStructEntry = MapEntry.newDefaultInstance(ConfigCoreProto.stringStructDescriptor, keyType, "", valueType, defaultValue);
    }
}
