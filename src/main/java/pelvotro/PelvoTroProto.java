package pelvotro;

import lbconfig.LocalityLbConfigOuterClass;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;

import xds.config.builders.ConfigCoreProto;

import app.rules.ValidateProto;

import proto.annotations.builders.StatusProto;

public abstract class PelvoTroProto {

    public static final com.google.protobuf.Descriptors.Descriptor descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{PelvoTroProto.DESC}, new Descriptors.FileDescriptor[]{
                ConfigCoreProto.descriptor,
                LocalityLbConfigOuterClass.descriptor,
                WrappersProto.getDescriptor(),
                StatusProto.descriptor,
                ValidateProto.descriptor});
        descriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);

        String[] fieldNames = {"ChoiceCount", "ActiveRequestBias", "SlowStartConfig", "LocalityLbConfig"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, fieldNames);

        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(StatusProto.fileStatus);
        registry.add(ValidateProto.rules);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        WrappersProto.getDescriptor();
    }

    private static final String DESC = "\nMenvoy/extensions/load_balancing_policies/least_request/v3/least_request.proto\u00129envoy.extensions.load_balancing_policies.least_request.v3\u001a\u001fenvoy/config/core/v3/base.proto\u001a?envoy/extensions/load_balancing_policies/common/v3/common.proto\u001a\u001egoogle/protobuf/wrappers.proto\u001a\u001dudpa/annotations/status.proto\u001a\u0017validate/validate.proto\"\u00cf\u0002\n\fLeastRequest\u0012;\n\fchoice_count\u0018\u0001 \u0001(\u000b2\u001c.google.protobuf.UInt32ValueB\u0007\u00faB\u0004*\u0002(\u0002\u0012@\n\u0013active_request_bias\u0018\u0002 \u0001(\u000b2#.envoy.config.core.v3.RuntimeDouble\u0012^\n\u0011slow_start_config\u0018\u0003 \u0001(\u000b2C.envoy.extensions.load_balancing_policies.common.v3.SlowStartConfig\u0012`\n\u0012locality_lb_config\u0018\u0004 \u0001(\u000b2D.envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfigB\u00d8\u0001\nGio.envoyproxy.envoy.extensions.load_balancing_policies.least_request.v3B\u0011LeastRequestProtoP\u0001Zpgithub.com/envoyproxy/go-control-plane/envoy/extensions/load_balancing_policies/least_request/v3;least_requestv3\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0002b\u0006proto3";
}
