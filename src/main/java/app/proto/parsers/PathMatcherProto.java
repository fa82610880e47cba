package app.proto.parsers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import proto.annotations.builders.StatusProto;
import app.rules.ValidateProto;

public abstract class PathMatcherProto {
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001denvoy/type/matcher/path.proto\u0012\u0012envoy.type.matcher\u001a\u001fenvoy/type/matcher/string.proto\u001a\u001dudpa/annotations/status.proto\u001a\u0017validate/validate.proto\"W\n\u000bPathMatcher\u0012;\n\u0004path\u0018\u0001 \u0001(\u000b2!.envoy.type.matcher.StringMatcherB\b\u00faB\u0005\u008a\u0001\u0002\u0010\u0001H\0B\u000b\n\u0004rule\u0012\u0003\u00f8B\u0001Br\n io.envoyproxy.envoy.type.matcherB\tPathProtoP\u0001Z9github.com/envoyproxy/go-control-plane/envoy/type/matcher\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[]{StringMatcherProto.fileDescriptor, StatusProto.fileDescriptor, ValidateProto.fileDescriptor});

    static {
        Descriptors.Descriptor messageType = fileDescriptor.getMessageTypes().get(0);
        descriptor = messageType;
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageType, new String[]{"Path", "Rule"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(StatusProto.statusExtension);
        registry.add(ValidateProto.oneofRequired);
        registry.add(ValidateProto.fieldRules);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
    }
}
