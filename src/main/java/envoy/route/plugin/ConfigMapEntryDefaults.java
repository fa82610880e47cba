package envoy.route.plugin;

import com.google.protobuf.Any;
import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

/**
 * Abstract, so it is never instantiated directly. It only holds the static map-entry prototype
 * below.
 */
public abstract class ConfigMapEntryDefaults {
    // Default entry of a map from string keys to Any values
    public static final MapEntry defaultEntry =
            MapEntry.newDefaultInstance(
                    RouteComponentsProto.configMapEntryDescriptor,
                    WireFormat.FieldType.STRING,
                    "",
                    WireFormat.FieldType.MESSAGE,
                    Any.getDefaultInstance());
}
