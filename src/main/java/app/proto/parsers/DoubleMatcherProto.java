package app.proto.parsers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import proto.annotations.builders.StatusProto;
import ok.RangeProto;
import app.rules.ValidateProto;

public abstract class DoubleMatcherProto {
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001fenvoy/type/matcher/number.proto\u0012\u0012envoy.type.matcher\u001a\u0016envoy/type/range.proto\u001a\u001dudpa/annotations/status.proto\u001a\u0017validate/validate.proto\"`\n\rDoubleMatcher\u0012(\n\u0005range\u0018\u0001 \u0001(\u000b2\u0017.envoy.type.DoubleRangeH\0\u0012\u000f\n\u0005exact\u0018\u0002 \u0001(\u0001H\0B\u0014\n\rmatch_pattern\u0012\u0003\u00f8B\u0001Bt\n io.envoyproxy.envoy.type.matcherB\u000bNumberProtoP\u0001Z9github.com/envoyproxy/go-control-plane/envoy/type/matcher\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[]{RangeProto.fileDescriptor, StatusProto.fileDescriptor, ValidateProto.fileDescriptor});

    static {
        Descriptors.Descriptor messageType = fileDescriptor.getMessageTypes().get(0);
        descriptor = messageType;
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageType, new String[]{"Range", "Exact", "MatchPattern"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(StatusProto.statusExtension);
        registry.add(ValidateProto.oneofRequired);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
    }
}
