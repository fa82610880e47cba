package envoy.annotations;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;

import io.grpc.xds.shaded.envoy.annotations.Resource$ResourceAnnotation;

public abstract class ResourceAnnotationDescriptors {
   public static final Descriptors.Descriptor resourceAnnotationDescriptor;
   public static final GeneratedMessage.GeneratedExtension resourceAnnotation = GeneratedMessage.newFileScopedGeneratedExtension(Resource$ResourceAnnotation.class, Resource$ResourceAnnotation.getDefaultInstance());
   public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
   public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n envoy/annotations/resource.proto\u0012\u0011envoy.annotations\u001a google/protobuf/descriptor.proto\"\"\n\u0012ResourceAnnotation\u0012\f\n\u0004type\u0018\u0001 \u0001(\t:[\n\bresource\u0012\u001f.google.protobuf.ServiceOptions\u0018\u00c1\u00e4\u00b2~ \u0001(\u000b2%.envoy.annotations.ResourceAnnotationB:Z8github.com/envoyproxy/go-control-plane/envoy/annotationsb\u0006proto3"}, new Descriptors.FileDescriptor[]{DescriptorProtos.getDescriptor()});

   static {
      resourceAnnotationDescriptor = (Descriptors.Descriptor)fileDescriptor.getMessageTypes().get(0);
      fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(resourceAnnotationDescriptor, new String[]{"Type"});
      resourceAnnotation.internalInit((Descriptors.FieldDescriptor)fileDescriptor.getExtensions().get(0));
      DescriptorProtos.getDescriptor();
   }
}
