/*
 * Holds one shared default MapEntry with an empty string key and an empty Struct value, built from
 * a descriptor.
 */
package xds.builders;

import com.google.protobuf.MapEntry;
import com.google.protobuf.Struct;
import com.google.protobuf.WireFormat;

public abstract class MetadataEntryHolder {
	public static final MapEntry metadataEntry;

	static {
		metadataEntry = MapEntry.newDefaultInstance(CoreBaseProto.metadataEntryDescriptor, WireFormat.FieldType.STRING, "",
				WireFormat.FieldType.MESSAGE, Struct.getDefaultInstance());
	}
}
