/*
 * Builds, once at class load, the descriptor of the PickFirst message and its reflective field
 * accessor table, both of which PickFirstBuilder uses. The static initialiser parses serialized
 * descriptor data with the status annotation file as its dependency. It then updates the file with
 * the status extension registered, so that option is read as a typed extension.
 */
package lb.pickfirst;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import proto.annotations.builders.StatusProto;

public abstract class PickFirstProto {
  public static final Descriptors.Descriptor
    descriptor;
  public static final 
      GeneratedMessageV3.FieldAccessorTable
      fieldAccessorTable;

  static {
    String[] descriptorData = {
      "\nGenvoy/extensions/load_balancing_policies/pick_first/v3/pick_first.pro" +
      "to\0226envoy.extensions.load_balancing_policies.pick_first.v3\032\035" +
      "udpa/annotations/status.proto\")\n\tPickFirst" +
      "\022\034\n\024shuffle_address_list\030\001 \001(\bB\314\001\nDio.envoy" +
      "proxy.envoy.extensions.load_balancing_pol" +
      "icies.pick_first.v3B\016PickFirstProtoP\001Zjg" +
      "ithub.com/envoyproxy/go-control-plane/env" +
      "oy/extensions/load_balancing_policies/pic" +
      "k_first/v3;pick_firstv3\272\200\310\321\006\002\020\002b\006proto3"
    };
    Descriptors.FileDescriptor file = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          StatusProto.descriptor,
        });
    // PickFirst is the first message type in the parsed file.
    descriptor = (Descriptors.Descriptor) file.getMessageTypes().get(0);
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        descriptor,
        new String[]{ "ShuffleAddressList", });
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(StatusProto.statusExtension);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(file, registry);
  }

}
