/*
 * Builds the descriptor and reflection accessor table for DynamicOtConfig in a static initializer;
 * DynamicOtConfigBuilder reads both through getDescriptorForType and
 * internalGetFieldAccessorTable. The file is built against the Struct descriptor and four
 * annotation descriptors, and its message type at index 0 is kept. Its options are then re-read
 * with a registry of the annotation extensions.
 */
package app.tracing;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.StructProto;

import app.rules.ValidateProto;
import proto.annotations.builders.MigrateAnnotationsProto;
import proto.annotations.builders.StatusProto;
import proto.annotations.builders.VersioningProto;

/**
 * Descriptor and field accessor table for envoy/config/trace/v3/dynamic_ot.proto.
 */
public abstract class DynamicOtProto {
  public static final Descriptors.Descriptor
    internal_static_envoy_config_trace_v3_DynamicOtConfig_descriptor;
  public static final GeneratedMessageV3
      .FieldAccessorTable internal_static_envoy_config_trace_v3_DynamicOtConfig_fieldAccessorTable;

  static {
    String[] descriptorData = {
      "\n&envoy/config/trace/v3/dynamic_ot.proto\022\025envoy.config.trace.v3" +
      "\032\034google/protobuf/struct.proto\032\036udpa/an" +
      "notations/migrate.proto\032\035udpa/annotatio" +
      "ns/status.proto\032!udpa/annotations/versio" +
      "ning.proto\032\027validate/validate.proto\"\202\001\n\017" +
      "DynamicOtConfig\022\030\n\007library\030\001 \001(\tB\007\372B\004r\002\020" +
      "\001\022\'\n\006config\030\002 \001(\0132\027.google.protobuf.Stru" +
      "ct:,\232\305\210\036\'\n%envoy.config.trace.v2.Dynamic" +
      "OtConfigB\270\001\n#io.envoyproxy.envoy.config." +
      "trace.v3B\016DynamicOtProtoP\001ZDgithub.com/e" +
      "nvoyproxy/go-control-plane/envoy/config/t" +
      "race/v3;tracev3\362\230\376\217\005-\022+envoy.extensions" +
      ".tracers.dynamic_ot.v4alpha\272\200\310\321\006\002\020\002b\006pr" +
      "oto3"
    };
    // The Struct descriptor is among the dependencies because the config field holds a Struct;
    // each dependency class is initialised when its descriptor is reached here.
    Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          StructProto.getDescriptor(),
          MigrateAnnotationsProto.fileDescriptor,
          StatusProto.fileDescriptor,
          VersioningProto.fileDescriptor,
          ValidateProto.fileDescriptor,
        });
    // Index 0 is the message type the accessor table below is built for.
    internal_static_envoy_config_trace_v3_DynamicOtConfig_descriptor =
      descriptor.getMessageTypes().get(0);
    // Library and Config are the camel-case field names in field order, used by
    // ensureFieldAccessorsInitialized to find the matching accessor methods.
    internal_static_envoy_config_trace_v3_DynamicOtConfig_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_config_trace_v3_DynamicOtConfig_descriptor,
        new String[] { "Library", "Config", });
    // The four annotation extensions are registered so that internalUpdateFileDescriptor,
    // re-parsing the file options, turns their values into typed extensions.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(MigrateAnnotationsProto.annotationExtension);
    registry.add(StatusProto.annotationExtension);
    registry.add(VersioningProto.annotationExtension);
    registry.add(ValidateProto.annotationExtension);
    Descriptors.FileDescriptor
      .internalUpdateFileDescriptor(descriptor, registry);
    StructProto.getDescriptor();
  }
}
