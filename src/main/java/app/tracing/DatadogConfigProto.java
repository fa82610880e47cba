/*
 * Builds, once per class load, the protobuf descriptor for DatadogConfig and the reflection table
 * that DatadogConfigBuilder returns from getDescriptorForType and internalGetFieldAccessorTable.
 * The static block builds the file from the embedded descriptor data against four dependency
 * descriptors and keeps its message type at index 0. It then re-reads the file's options with an
 * extension registry so the annotation extensions are recognised.
 */
package app.tracing;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import app.rules.ValidateProto;
import proto.annotations.builders.MigrateAnnotationsProto;
import proto.annotations.builders.StatusProto;
import proto.annotations.builders.VersioningProto;

/**
 * Descriptor and field accessor table for envoy/config/trace/v3/datadog.proto.
 */
public abstract class DatadogConfigProto {
  /**
   * Assigned only in the static block below; holds the message type at index 0 of the built file.
   */
  public static final Descriptors.Descriptor
    internal_static_envoy_config_trace_v3_DatadogConfig_descriptor;
  public static final GeneratedMessageV3
      .FieldAccessorTable internal_static_envoy_config_trace_v3_DatadogConfig_fieldAccessorTable;

  static {
    String[] descriptorData = {
      "\n#envoy/config/trace/v3/datadog.proto\022\025envoy.config.trace.v3\032\036u" +
      "dpa/annotations/migrate.proto\032\035udpa/annotations/status.proto\032!u" +
      "dpa/annotations/versioning.proto\032\027validate/validate.proto\"\232\001\n\r" +
      "DatadogConfig\022\"\n\021collector_cluster\030\001 \001(\tB\007\372B" +
      "\004r\002\020\001\022\035\n\014service_name\030\002 \001(\tB\007\372B\004r\002\020\001\022\032\n\022c" +
      "ollector_hostname\030\003 \001(\t:*\232\305\210\036%\n#envoy.co" +
      "nfig.trace.v2.DatadogConfigB\263\001\n#io.envoy" +
      "proxy.envoy.config.trace.v3B\014DatadogProt" +
      "oP\001ZDgithub.com/envoyproxy/go-control-pl" +
      "ane/envoy/config/trace/v3;tracev3\362\230\376\217\005*\022" +
      "(envoy.extensions.tracers.datadog.v4alpha" +
      "\272\200\310\321\006\002\020\002b\006proto3"
    };
    // Dependencies are reached through their static fields, which forces each dependency class to
    // initialise before this file is built.
    Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          MigrateAnnotationsProto.fileDescriptor,
          StatusProto.fileDescriptor,
          VersioningProto.fileDescriptor,
          ValidateProto.fileDescriptor,
        });
    internal_static_envoy_config_trace_v3_DatadogConfig_descriptor =
      descriptor.getMessageTypes().get(0);
    // The names are the camel-case field names in field order; ensureFieldAccessorsInitialized
    // later uses them to locate the accessor methods on DatadogConfig and DatadogConfigBuilder.
    internal_static_envoy_config_trace_v3_DatadogConfig_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_config_trace_v3_DatadogConfig_descriptor,
        new String[] { "CollectorCluster", "ServiceName", "CollectorHostname", });
    // internalUpdateFileDescriptor re-parses the file options with this registry, so values of
    // these four extensions become typed extensions instead of unknown fields.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(MigrateAnnotationsProto.annotationExtension);
    registry.add(StatusProto.annotationExtension);
    registry.add(VersioningProto.annotationExtension);
    registry.add(ValidateProto.annotationExtension);
    Descriptors.FileDescriptor
      .internalUpdateFileDescriptor(descriptor, registry);
  }
}
