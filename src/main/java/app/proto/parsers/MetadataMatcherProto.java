package app.proto.parsers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import proto.annotations.builders.StatusProto;
import app.rules.ValidateProto;

public abstract class MetadataMatcherProto {
    public static final Descriptors.Descriptor metadataDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable metadataFieldAccessorTable;
    public static final Descriptors.Descriptor pathSegmentDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable pathSegmentFieldAccessorTable;
    public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n!envoy/type/matcher/metadata.proto\u0012\u0012envoy.type.matcher\u001a\u001eenvoy/type/matcher/value.proto\u001a\u001dudpa/annotations/status.proto\u001a\u0017validate/validate.proto\"\u00e5\u0001\n\u000fMetadataMatcher\u0012\u0017\n\u0006filter\u0018\u0001 \u0001(\tB\u0007\u00faB\u0004r\u0002\u0010\u0001\u0012G\n\u0004path\u0018\u0002 \u0003(\u000b2/.envoy.type.matcher.MetadataMatcher.PathSegmentB\b\u00faB\u0005\u0092\u0001\u0002\b\u0001\u00129\n\u0005value\u0018\u0003 \u0001(\u000b2 .envoy.type.matcher.ValueMatcherB\b\u00faB\u0005\u008a\u0001\u0002\u0010\u0001\u001a5\n\u000bPathSegment\u0012\u0016\n\u0003key\u0018\u0001 \u0001(\tB\u0007\u00faB\u0004r\u0002\u0010\u0001H\0B\u000e\n\u0007segment\u0012\u0003\u00f8B\u0001Bv\n io.envoyproxy.envoy.type.matcherB\rMetadataProtoP\u0001Z9github.com/envoyproxy/go-control-plane/envoy/type/matcher\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[]{ValueMatcherProto.fileDescriptor, StatusProto.fileDescriptor, ValidateProto.fileDescriptor});

    static {
        Descriptors.Descriptor descriptor = fileDescriptor.getMessageTypes().get(0);
        metadataDescriptor = descriptor;
        metadataFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"Filter", "Path", "Value"});
        Descriptors.Descriptor pathSegment = descriptor.getNestedTypes().get(0);
        pathSegmentDescriptor = pathSegment;
        pathSegmentFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(pathSegment, new String[]{"Key", "Segment"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(StatusProto.statusExtension);
        registry.add(ValidateProto.oneofRequired);
        registry.add(ValidateProto.fieldRules);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
    }
}
