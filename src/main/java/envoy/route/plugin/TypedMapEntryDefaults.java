/*
 * Holds a prototype map entry from string keys to Any values, built once from the vhds descriptor.
 */
package envoy.route.plugin;

import com.google.protobuf.Any;
import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class TypedMapEntryDefaults {
   public static final MapEntry defaultEntry;

   static {
      defaultEntry = MapEntry.newDefaultInstance(VhdsProto.vhdsDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Any.getDefaultInstance());
   }
}
