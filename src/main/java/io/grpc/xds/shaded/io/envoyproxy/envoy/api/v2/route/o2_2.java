package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.Any;
import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

import routing.RouteDescriptors;

// Default entry for a map of string keys to Any values.
public abstract class o2_2 {

    /**
     * Prototype map entry with an empty string key and the default Any value; map fields of this
     * type build their entries from it.
     */
    public static final MapEntry a;

    static {
        a = MapEntry.newDefaultInstance(RouteDescriptors.anyMapEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Any.getDefaultInstance());
    }
}
