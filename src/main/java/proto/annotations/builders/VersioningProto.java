package proto.annotations.builders;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;

import io.grpc.xds.shaded.udpa.annotations.Versioning$VersioningAnnotation;

public abstract class VersioningProto {
    public static final Descriptors.FileDescriptor fileDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable annotationFieldAccessorTable;
    public static final Descriptors.Descriptor annotationDescriptor;
    public static final GeneratedMessage.GeneratedExtension annotationExtension = GeneratedMessage.newFileScopedGeneratedExtension(Versioning$VersioningAnnotation.class, Versioning$VersioningAnnotation.getDefaultInstance());

    static {
        Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n!udpa/annotations/versioning.proto\u0012\u0010udpa.annotations\u001a google/protobuf/descriptor.proto\"5\n\u0014VersioningAnnotation\u0012\u001d\n\u0015previous_message_type\u0018\u0001 \u0001(\t:^\n\nversioning\u0012\u001f.google.protobuf.MessageOptions\u0018\u00d3\u0088\u00e1\u0003 \u0001(\u000b2&.udpa.annotations.VersioningAnnotationB$Z\"github.com/cncf/xds/go/annotationsb\u0006proto3"}, new Descriptors.FileDescriptor[]{DescriptorProtos.getDescriptor()});
        fileDescriptor = internalBuildGeneratedFileFrom;
        annotationDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        Descriptors.Descriptor descriptor = annotationDescriptor;
        String[] strArr = new String[1];
        strArr[0] = "PreviousMessageType";
        annotationFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, strArr);
        annotationExtension.internalInit((Descriptors.FieldDescriptor) internalBuildGeneratedFileFrom.getExtensions().get(0));
        DescriptorProtos.getDescriptor();
    }
}
