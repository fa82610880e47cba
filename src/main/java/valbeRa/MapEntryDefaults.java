/*
 * Holds a default map entry with string keys and empty string values, created once from
 * DiscoveryProto.mapEntryDescriptor.
 */
package valbeRa;

import com.google.protobuf.Descriptors;
import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
	public static final MapEntry defaultEntry;
	static {
		final Descriptors.Descriptor descriptor = DiscoveryProto.mapEntryDescriptor;
		final WireFormat.FieldType string = WireFormat.FieldType.STRING;
		defaultEntry = MapEntry.newDefaultInstance(descriptor, string, "", string, "");
	}
}
