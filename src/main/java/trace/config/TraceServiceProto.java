package trace.config;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import xds.builders.GrpcServiceOuterClass;

import proto.annotations.builders.StatusProto;

import app.rules.ValidateProto;

public abstract class TraceServiceProto {
    public static final Descriptors.Descriptor traceServiceConfigDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable traceServiceConfigFieldAccessorTable;

    static {
        Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n#envoy/config/trace/v2/service.proto\u0012\u0015envoy.config.trace.v2\u001a$envoy/api/v2/core/grpc_service.proto\u001a\u001dudpa/annotations/status.proto\u001a\u0017validate/validate.proto\"T\n\u0012TraceServiceConfig\u0012>\n\fgrpc_service\u0018\u0001 \u0001(\u000b2\u001e.envoy.api.v2.core.GrpcServiceB\b\u00faB\u0005\u008a\u0001\u0002\u0010\u0001B\u0083\u0001\n#io.envoyproxy.envoy.config.trace.v2B\fServiceProtoP\u0001ZDgithub.com/envoyproxy/go-control-plane/envoy/config/trace/v2;tracev2\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[]{GrpcServiceOuterClass.descriptor, StatusProto.descriptor, ValidateProto.descriptor});
        traceServiceConfigDescriptor = fileDescriptor.getMessageTypes().get(0);
        String[] fieldNames = {"GrpcService"};
        traceServiceConfigFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(traceServiceConfigDescriptor, fieldNames);
        ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
        extensionRegistry.add(StatusProto.fileStatus);
        extensionRegistry.add(ValidateProto.rules);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, extensionRegistry);
    }
}
