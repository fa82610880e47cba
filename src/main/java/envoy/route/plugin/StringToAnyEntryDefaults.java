/*
 * Holds a prototype map entry, built once from a descriptor, for maps from string keys to Any
 * values, with the default Any as its value.
 */
package envoy.route.plugin;

import com.google.protobuf.Any;
import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class StringToAnyEntryDefaults {
   public static final MapEntry defaultEntry;

   static {
      defaultEntry = MapEntry.newDefaultInstance(RouteComponentsProto.stringToAnyDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Any.getDefaultInstance());
   }
}
