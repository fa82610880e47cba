package trace.config;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.StructProto;

import proto.annotations.builders.StatusProto;

import app.rules.ValidateProto;

public abstract class DynamicOtProto {
    public static final Descriptors.Descriptor dynamicOtConfigDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable dynamicOtConfigFieldAccessorTable;

    static {
        Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n&envoy/config/trace/v2/dynamic_ot.proto\u0012\u0015envoy.config.trace.v2\u001a\u001cgoogle/protobuf/struct.proto\u001a\u001dudpa/annotations/status.proto\u001a\u0017validate/validate.proto\"T\n\u000fDynamicOtConfig\u0012\u0018\n\u0007library\u0018\u0001 \u0001(\tB\u0007\u00faB\u0004r\u0002 \u0001\u0012'\n\u0006config\u0018\u0002 \u0001(\u000b2\u0017.google.protobuf.StructB\u0085\u0001\n#io.envoyproxy.envoy.config.trace.v2B\u000eDynamicOtProtoP\u0001ZDgithub.com/envoyproxy/go-control-plane/envoy/config/trace/v2;tracev2\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[]{StructProto.getDescriptor(), StatusProto.descriptor, ValidateProto.descriptor});
        dynamicOtConfigDescriptor = fileDescriptor.getMessageTypes().get(0);
        String[] fieldNames = {"Library", "Config"};
        dynamicOtConfigFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(dynamicOtConfigDescriptor, fieldNames);
        ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
        extensionRegistry.add(StatusProto.fileStatus);
        extensionRegistry.add(ValidateProto.rules);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, extensionRegistry);
        StructProto.getDescriptor();
    }
}
