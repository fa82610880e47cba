/*
 * Builds, in a static initializer, the descriptor and reflection accessor table for
 * OpenTelemetryConfig that OpenTelemetryConfigBuilder reads. The file is built against two
 * dependency descriptors and its message type at index 0 is kept. Its options are then re-read
 * with a registry holding one annotation extension.
 */
package app.tracing;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import xds.config.builders.MergeDecision;
import proto.annotations.builders.StatusProto;

/**
 * Descriptor and field accessor table for envoy/config/trace/v3/opentelemetry.proto.
 */
public abstract class OpenTelemetryProto {
  public static final Descriptors.Descriptor
    internal_static_envoy_config_trace_v3_OpenTelemetryConfig_descriptor;
  public static final GeneratedMessageV3
      .FieldAccessorTable internal_static_envoy_config_trace_v3_OpenTelemetryConfig_fieldAccessorTable;

  static {
    String[] descriptorData = {
      "\n)envoy/config/trace/v3/opentelemetry.proto\022\025envoy.config.trace" +
      ".v3\032\'envoy/config/core/v3/grpc_service.pr" +
      "oto\032\035udpa/annotations/status.proto\"d\n\023Ope" +
      "nTelemetryConfig\0227\n\014grpc_service\030\001 \001(\0132!" +
      ".envoy.config.core.v3.GrpcService\022\024\n\014ser" +
      "vice_name\030\002 \001(\tB\211\001\n#io.envoyproxy.envoy." +
      "config.trace.v3B\022OpentelemetryProtoP\001ZDg" +
      "ithub.com/envoyproxy/go-control-plane/en" +
      "voy/config/trace/v3;tracev3\272\200\310\321\006\002\020\002b\006pro" +
      "to3"
    };
    // Dependencies are read from static fields, so MergeDecision and StatusProto are initialised
    // before this file is built.
    Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          MergeDecision.fileDescriptor,
          StatusProto.fileDescriptor,
        });
    internal_static_envoy_config_trace_v3_OpenTelemetryConfig_descriptor =
      descriptor.getMessageTypes().get(0);
    // GrpcService and ServiceName are the camel-case field names in field order;
    // ensureFieldAccessorsInitialized uses them to find accessor methods on OpenTelemetryConfig
    // and its builder.
    internal_static_envoy_config_trace_v3_OpenTelemetryConfig_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_config_trace_v3_OpenTelemetryConfig_descriptor,
        new String[] { "GrpcService", "ServiceName", });
    // Only the status annotation extension is registered, so internalUpdateFileDescriptor resolves
    // option values for that extension alone.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(StatusProto.annotationExtension);
    Descriptors.FileDescriptor
      .internalUpdateFileDescriptor(descriptor, registry);
  }
}
