package xds.config.builders;

import com.google.protobuf.AnyProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import proto.annotations.builders.StatusProto;
import app.rules.ValidateProto;

public abstract class ExtensionProto {
    public static final Descriptors.FileDescriptor descriptor;

    public static final Descriptors.Descriptor typedExtensionConfigDescriptor;

    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] strings = new String[]{"\n$envoy/config/core/v3/extension.proto\u0012\u0014envoy.config.core.v3\u001a\u0019google/protobuf/any.proto\u001a\u001dudpa/annotations/status.proto\u001a\u0017validate/validate.proto\"c\n\u0014TypedExtensionConfig\u0012\u0015\n\u0004name\u0018\u0001 \u0001(\tB\u0007\u00faB\u0004r\u0002\u0010\u0001\u00124\n\ftyped_config\u0018\u0002 \u0001(\u000b2\u0014.google.protobuf.AnyB\b\u00faB\u0005\u00a2\u0001\u0002\b\u0001B\u0082\u0001\n\"io.envoyproxy.envoy.config.core.v3B\u000eExtensionProtoP\u0001ZBgithub.com/envoyproxy/go-control-plane/envoy/config/core/v3;corev3\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0002b\u0006proto3"};
        Descriptors.FileDescriptor file = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strings, new Descriptors.FileDescriptor[]{AnyProto.getDescriptor(), StatusProto.descriptor, ValidateProto.descriptor});
        descriptor = file;
        Descriptors.Descriptor messageType = (Descriptors.Descriptor)file.getMessageTypes().get(0);
        typedExtensionConfigDescriptor = messageType;
        strings = new String[]{"Name", "TypedConfig"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageType, strings);
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(StatusProto.statusExtension);
        registry.add(ValidateProto.validateExtension);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        AnyProto.getDescriptor();
    }
}
