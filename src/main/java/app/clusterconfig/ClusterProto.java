package app.clusterconfig;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import app.rules.ValidateProto;

import proto.annotations.builders.StatusProto;
import proto.annotations.builders.VersioningProto;

public abstract class ClusterProto {
  public static final Descriptors.Descriptor
      descriptor;
  public static final
      GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  static {
    Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(new String[] {
          "\n4envoy/extensions/clusters/aggregate/v3/cluster.proto\u0012&envoy.extensions.clusters.aggregate.v3\u001a\u001dudpa/annotations/status.proto\u001a!udpa/annotations/versioning.proto\u001a\u0017validate/validate.proto\"h\n\rClusterConfig\u0012\u001a\n\bclusters\u0018\u0001 \u0003(\tB\b\u00faB\u0005\u0092\u0001\u0002\b\u0001:;\u009a\u00c5\u0088\u001e6\n4envoy.config.cluster.aggregate.v2alpha.ClusterConfigB\u00a9\u0001\n4io.envoyproxy.envoy.extensions.clusters.aggregate.v3B\fClusterProtoP\u0001ZYgithub.com/envoyproxy/go-control-plane/envoy/extensions/clusters/aggregate/v3;aggregatev3\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0002b\u0006proto3"
        },
        new Descriptors.FileDescriptor[] {
          StatusProto.descriptor,
          VersioningProto.descriptor,
          ValidateProto.descriptor,
        });
    descriptor =
      (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
    fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        descriptor,
        new String[] { "Clusters", });
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(StatusProto.priorityField);
    registry.add(VersioningProto.fileOption);
    registry.add(ValidateProto.rules);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(fileDescriptor, registry);
  }
}
