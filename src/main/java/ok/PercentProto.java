package ok;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import app.rules.ValidateProto;
import proto.annotations.builders.StatusProto;

public abstract class PercentProto {
   public static final Descriptors.Descriptor fractionalPercentDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable fractionalPercentAccessorTable;
   public static final Descriptors.Descriptor percentDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable percentAccessorTable;
   public static final Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0018envoy/type/percent.proto\u0012\nenvoy.type\u001a\u001dudpa/annotations/status.proto\u001a\u0017validate/validate.proto\"1\n\u0007Percent\u0012&\n\u0005value\u0018\u0001 \u0001(\u0001B\u0017\u00faB\u0014\u0012\u0012\u0019\0\0\0\0\0\0Y@)\0\0\0\0\0\0\0\0\"\u00b3\u0001\n\u0011FractionalPercent\u0012\u0011\n\tnumerator\u0018\u0001 \u0001(\r\u0012L\n\u000bdenominator\u0018\u0002 \u0001(\u000e2-.envoy.type.FractionalPercent.DenominatorTypeB\b\u00faB\u0005\u0082\u0001\u0002\u0010\u0001\"=\n\u000fDenominatorType\u0012\u000b\n\u0007HUNDRED\u0010\0\u0012\u0010\n\fTEN_THOUSAND\u0010\u0001\u0012\u000b\n\u0007MILLION\u0010\u0002Be\n\u0018io.envoyproxy.envoy.typeB\fPercentProtoP\u0001Z1github.com/envoyproxy/go-control-plane/envoy/type\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[]{StatusProto.fileDescriptor, ValidateProto.fileDescriptor});
   static {
      Descriptors.Descriptor descriptor2 = descriptor.getMessageTypes().get(0);
      percentDescriptor = descriptor2;
      percentAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"Value"});
      Descriptors.Descriptor descriptor3 = descriptor.getMessageTypes().get(1);
      fractionalPercentDescriptor = descriptor3;
      fractionalPercentAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor3, new String[]{"Numerator", "Denominator"});
      ExtensionRegistry newInstance = ExtensionRegistry.newInstance();
      newInstance.add(StatusProto.status);
      newInstance.add(ValidateProto.rules);
      Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, newInstance);
   }
}
