/*
 * Holds the shared prototype map entry, with an empty string key and empty string value, used to
 * create, read and parse the parameters map.
 */
package discovery;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class ResourceLocatorDefaults {
   public static final MapEntry defaultEntry = MapEntry.newDefaultInstance(DynamicParameterConstraintsProto.resourceLocatorEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
