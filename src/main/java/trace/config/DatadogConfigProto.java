package trace.config;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import proto.annotations.builders.StatusProto;

import app.rules.ValidateProto;

public abstract class DatadogConfigProto {
    public static final Descriptors.Descriptor datadogConfigDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable datadogConfigFieldAccessorTable;

    static {
        Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n#envoy/config/trace/v2/datadog.proto\u0012\u0015envoy.config.trace.v2\u001a\u001dudpa/annotations/status.proto\u001a\u0017validate/validate.proto\"R\n\rDatadogConfig\u0012\"\n\u0011collector_cluster\u0018\u0001 \u0001(\tB\u0007\u00faB\u0004r\u0002 \u0001\u0012\u001d\n\fservice_name\u0018\u0002 \u0001(\tB\u0007\u00faB\u0004r\u0002 \u0001B\u0083\u0001\n#io.envoyproxy.envoy.config.trace.v2B\fDatadogProtoP\u0001ZDgithub.com/envoyproxy/go-control-plane/envoy/config/trace/v2;tracev2\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[]{StatusProto.descriptor, ValidateProto.descriptor});
        datadogConfigDescriptor = fileDescriptor.getMessageTypes().get(0);
        String[] fieldNames = {"CollectorCluster", "ServiceName"};
        datadogConfigFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(datadogConfigDescriptor, fieldNames);
        ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
        extensionRegistry.add(StatusProto.fileStatus);
        extensionRegistry.add(ValidateProto.rules);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, extensionRegistry);
    }
}
