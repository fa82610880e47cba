package app.migrate.proto;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;

import io.grpc.xds.shaded.xds.annotations.v3.Security$FieldSecurityAnnotation;

public abstract class SecurityProto {

  public static final Descriptors.Descriptor fieldSecurityDescriptor;

  public static final GeneratedMessageV3.FieldAccessorTable fieldSecurityAccessorTable;

  static {
    GeneratedMessage.GeneratedExtension<
        DescriptorProtos.FieldOptions,
        Security$FieldSecurityAnnotation> extension =
        GeneratedMessage.newFileScopedGeneratedExtension(Security$FieldSecurityAnnotation.class, Security$FieldSecurityAnnotation.getDefaultInstance());
    String[] descriptorTmp = {"\n!xds/annotations/v3/security.proto\u0012\u0012xds.annotations.v3\u001a\u001fxds/annotations/v3/status.proto\u001a google/protobuf/descriptor.proto\"o\n\u0017FieldSecurityAnnotation\u0012*\n\"configure_for_untrusted_downstream\u0018\u0001 \u0001(\b\u0012(\n configure_for_untrusted_upstream\u0018\u0002 \u0001(\b:_\n\bsecurity\u0012\u001d.google.protobuf.FieldOptions\u0018\u00a7\u0096\u009d/ \u0001(\u000b2+.xds.annotations.v3.FieldSecurityAnnotationB3Z)github.com/cncf/xds/go/xds/annotations/v3\u00d2\u00c6\u00a4\u00e1\u0006\u0002\b\u0001b\u0006proto3"};
    Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorTmp,
        new Descriptors.FileDescriptor[] {
          StatusProto.descriptor,
          DescriptorProtos.getDescriptor(),
        });
    fieldSecurityDescriptor =
      descriptor.getMessageTypes().get(0);
    fieldSecurityAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(fieldSecurityDescriptor,
        new String[] { "ConfigureForUntrustedDownstream", "ConfigureForUntrustedUpstream", });
    extension.internalInit(descriptor.getExtensions().get(0));
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(StatusProto.optionsExtension);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    DescriptorProtos.getDescriptor();
  }
}
