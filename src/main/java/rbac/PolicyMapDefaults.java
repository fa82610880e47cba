/*
 * Holds the default map entry, with string keys and Policy message values, that serves as the
 * prototype for policy map entries.
 */
package rbac;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Policy;

public abstract class PolicyMapDefaults {
    public static final MapEntry policyEntry = MapEntry.newDefaultInstance(RbacProto.policiesEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Policy.getDefaultInstance());
}
