package envoy.matcher.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import app.rules.ValidateProto;
import proto.annotations.builders.StatusProto;
import proto.annotations.builders.VersioningProto;

public abstract class StructProto2 {
  public static final Descriptors.FileDescriptor descriptor;
  public static final Descriptors.Descriptor structMatcherDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable structMatcherAccessorTable;
  public static final Descriptors.Descriptor pathSegmentDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable pathSegmentAccessorTable;

  static {
    String[] descriptorData = {"\n\"envoy/type/matcher/v3/struct.proto\u0012\u0015envoy.type.matcher.v3\u001a!envoy/type/matcher/v3/value.proto\u001a\u001dudpa/annotations/status.proto\u001a!udpa/annotations/versioning.proto\u001a\u0017validate/validate.proto\"\u00ac\u0002\n\rStructMatcher\u0012H\n\u0004path\u0018\u0002 \u0003(\u000b20.envoy.type.matcher.v3.StructMatcher.PathSegmentB\b\u00faB\u0005\u0092\u0001\u0002\b\u0001\u0012<\n\u0005value\u0018\u0003 \u0001(\u000b2#.envoy.type.matcher.v3.ValueMatcherB\b\u00faB\u0005\u008a\u0001\u0002\u0010\u0001\u001aj\n\u000bPathSegment\u0012\u0016\n\u0003key\u0018\u0001 \u0001(\tB\u0007\u00faB\u0004r\u0002\u0010\u0001H\0:3\u009a\u00c5\u0088\u001e.\n,envoy.type.matcher.StructMatcher.PathSegmentB\u000e\n\u0007segment\u0012\u0003\u00f8B\u0001:'\u009a\u00c5\u0088\u001e\"\n envoy.type.matcher.StructMatcherB\u0084\u0001\n#io.envoyproxy.envoy.type.matcher.v3B\u000bStructProtoP\u0001ZFgithub.com/envoyproxy/go-control-plane/envoy/type/matcher/v3;matcherv3\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0002b\u0006proto3"};

    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        descriptorData,
        new Descriptors.FileDescriptor[]{
            ValueProto.descriptor,
            StatusProto.fileDescriptor,
            VersioningProto.fileDescriptor,
            ValidateProto.descriptor
        });

    structMatcherDescriptor = descriptor.getMessageTypes().get(0);

    String[] structMatcherData = {"Path", "Value"};
    structMatcherAccessorTable = new GeneratedMessageV3.FieldAccessorTable(structMatcherDescriptor, structMatcherData);

    pathSegmentDescriptor = structMatcherDescriptor.getNestedTypes().get(0);

    String[] pathSegmentData = {"Key", "Segment"};
    pathSegmentAccessorTable = new GeneratedMessageV3.FieldAccessorTable(pathSegmentDescriptor, pathSegmentData);

    ExtensionRegistry registry = ExtensionRegistry.newInstance();

    registry.add(StatusProto.statusExtension);
    registry.add(VersioningProto.annotationExtension);
    registry.add(ValidateProto.rulesExtension);
    registry.add(ValidateProto.ignoreExtension);

    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
  }
}
