/*
 * Collects an OpenTelemetryConfig from a GrpcService message and a service name string, fed by
 * mergeFrom or by parseFields reading wire input, and produces the message in buildPartial. The
 * grpc service value lives either in grpcService_ or, after getGrpcServiceFieldBuilder has run, in
 * a nested SingleFieldBuilderV3 that takes over the value and leaves grpcService_ null.
 * buildPartial, mergeFrom and resetFields each check which holder is active. In bitField, bit 0x1
 * marks the grpc service and 0x2 the service name, and only fields with their bit set are copied
 * into the result.
 */
package app.tracing;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.GrpcService;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3.OpenTelemetryConfig;

import java.io.IOException;

/**
 * Builder for protobuf type {@code envoy.config.trace.v3.OpenTelemetryConfig}.
 */
public final class OpenTelemetryConfigBuilder
    extends GeneratedMessageV3.Builder implements MessageOrBuilder {

  public OpenTelemetryConfigBuilder() {
  }

  public OpenTelemetryConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final Message build() {
    // build adds an initialization check over buildPartial and throws the library's
    // uninitialized-message exception if it fails.
    OpenTelemetryConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final OpenTelemetryConfig buildPartial() {
    OpenTelemetryConfig result = new OpenTelemetryConfig(this);
    int from_bitField = bitField;
    if (from_bitField != 0) {
      if (((from_bitField & 0x00000001) != 0)) {
        // With a nested builder the GrpcService is built from it, since it holds the latest value;
        // otherwise the stored grpcService_ is used. Example: bitField 0x3 copies both fields, 0x2
        // only the service name.
        result.grpcService_ = grpcServiceBuilder_ == null ? grpcService_ : (GrpcService) grpcServiceBuilder_.build();
      }
      if (((from_bitField & 0x00000002) != 0)) {
        result.serviceName_ = serviceName_;
      }
    }
    onBuilt();
    return result;
  }

  public final void resetFields() {
    super.clear();
    bitField = 0;
    // Disposing the nested builder detaches it, so after a reset the next
    // getGrpcServiceFieldBuilder call starts from the default GrpcService.
    grpcService_ = null;
    if (grpcServiceBuilder_ != null) {
      grpcServiceBuilder_.dispose();
      grpcServiceBuilder_ = null;
    }
    serviceName_ = "";
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return OpenTelemetryProto.internal_static_envoy_config_trace_v3_OpenTelemetryConfig_descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return OpenTelemetryProto.internal_static_envoy_config_trace_v3_OpenTelemetryConfig_fieldAccessorTable
        .ensureFieldAccessorsInitialized(OpenTelemetryConfig.class, OpenTelemetryConfigBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return OpenTelemetryConfig.getDefaultInstance();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof OpenTelemetryConfig) {
      mergeFrom((OpenTelemetryConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(OpenTelemetryConfig other) {
    // Identity check against the default instance, which returns before any change notification.
    if (other == OpenTelemetryConfig.getDefaultInstance()) return;
    // Message-field presence decides this: a GrpcService set on other, even an empty one, is
    // merged and sets bit 0x1.
    if (other.hasGrpcService()) {
      GrpcService value = other.getGrpcService();
      if (grpcServiceBuilder_ == null) {
        // A non-default grpc service already present is merged field by field through the nested
        // builder; when none is set, the incoming reference replaces grpcService_ as it is.
        if (((bitField & 0x00000001) != 0) &&
          grpcService_ != null &&
          grpcService_ != GrpcService.getDefaultInstance()) {
          bitField |= 0x00000001;
          onChanged();
          ((GrpcService.Builder) getGrpcServiceFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          grpcService_ = value;
        }
      } else {
        // An existing nested builder owns the value, so the merge goes directly into it.
        grpcServiceBuilder_.mergeFrom(value);
      }
      bitField |= 0x00000001;
      onChanged();
    }
    // A non-empty service name overwrites the current one; an empty one never clears it.
    if (!other.getServiceName().isEmpty()) {
      serviceName_ = other.serviceName_;
      bitField |= 0x00000002;
      onChanged();
    }
    // Unknown fields from other are appended, so unrecognised data survives the merge.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    parseFields(input, extensionRegistry);
    return this;
  }

  public final void parseFields(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Fails with NullPointerException on a null registry before reading any input.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is (1 << 3) | 2, field 1 length-delimited; the GrpcService is read into the
          // nested builder, so several occurrences merge into one value.
          case 10: {
            input.readMessage(
                getGrpcServiceFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000001;
            break;
          }
          case 18: {
            // Tag 18 is field 2; invalid UTF-8 raises InvalidProtocolBufferException, and a later
            // occurrence overwrites an earlier one.
            serviceName_ = input.readStringRequireUtf8();
            bitField |= 0x00000002;
            break;
          }
          default: {
            // Unknown tags are retained; false means an end-group tag has ended the message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Surfaces a wrapped IOException in place of the parse exception.
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so partly read fields stay and listeners hear of the change.
      onChanged();
    }
  }

  // Bits marking which fields have been set
  public int bitField;

  /**
   * Holds the value only while grpcServiceBuilder_ is null.
   */
  public GrpcService grpcService_;
  public SingleFieldBuilderV3 grpcServiceBuilder_;

  /**
   * Returns the nested builder for the grpc_service field, creating it from the current value
   * on first use.
   */
  public final SingleFieldBuilderV3 getGrpcServiceFieldBuilder() {
    // Seeds the nested builder with the current value or the default GrpcService, passing isClean
    // for change reporting, then nulls grpcService_ so one holder carries the value.
    if (grpcServiceBuilder_ == null) {
      grpcServiceBuilder_ = new SingleFieldBuilderV3<>(
              grpcService_ == null ? GrpcService.getDefaultInstance() : grpcService_,
              getParentForChildren(),
              isClean());
      grpcService_ = null;
    }
    return grpcServiceBuilder_;
  }

  /**
   * Typed as Object; parsing stores a String here, and mergeFrom copies the other message's field
   * as it is.
   */
  public Object serviceName_ = "";

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
