/*
 * Builds a TraceServiceConfig message whose only field is grpc_service, a GrpcService. The field
 * lives either as a plain value in grpcService or, once getGrpcServiceFieldBuilder has run, inside
 * grpcServiceBuilder, which then holds it while grpcService is nulled. Bit 0x1 of bitField0
 * records that the field was set. mergeFromStream and mergeFrom both fill that slot, buildPartial
 * copies whichever holder is active into a new message, and clearState resets both holders and the
 * bit.
 */
package trace.config;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.GrpcService;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.s_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.TraceServiceConfig;

import java.io.IOException;

public final class TraceServiceConfigBuilder extends
    GeneratedMessageV3.Builder<TraceServiceConfigBuilder> implements
    MessageOrBuilder {
  /**
   * Presence bits; only 0x1, meaning grpc_service is set, is used.
   */
  public int bitField0;

  public GrpcService grpcService;
  /**
   * When non-null, this is the holder of grpc_service and grpcService stays null.
   */
  public SingleFieldBuilderV3 grpcServiceBuilder;

  public TraceServiceConfigBuilder() {
  }

  public TraceServiceConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return TraceServiceProto.internal_static_envoy_config_trace_v2_TraceServiceConfig_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TraceServiceConfig.class, TraceServiceConfigBuilder.class);
  }

  public final void clearState() {
    super.clear();
    bitField0 = 0;
    grpcService = null;
    // The nested builder is disposed before being dropped, detaching it from this builder.
    if (grpcServiceBuilder != null) {
      grpcServiceBuilder.dispose();
      grpcServiceBuilder = null;
    }
  }

  public final TraceServiceConfigBuilder clear() {
    clearState();
    return this;
  }

  public final Descriptors.Descriptor
      getDescriptorForType() {
    return TraceServiceProto.internal_static_envoy_config_trace_v2_TraceServiceConfig_descriptor;
  }

  public final TraceServiceConfig getDefaultInstanceForType() {
    return TraceServiceConfig.getDefaultInstance();
  }

  public final TraceServiceConfig build() {
    TraceServiceConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final TraceServiceConfig buildPartial() {
    TraceServiceConfig result = new TraceServiceConfig(this);
    int from_bitField0_ = bitField0;
    // Copied only when the bit is set, so a field builder created by a getter alone does not put
    // grpc_service into the result.
    if (((from_bitField0_ & 0x00000001) != 0)) {
      if (grpcServiceBuilder == null) {
        result.a = grpcService;
      } else {
        result.a = (GrpcService) grpcServiceBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  public final TraceServiceConfigBuilder mergeFrom(Message other) {
    if (other instanceof TraceServiceConfig) {
      mergeFrom((TraceServiceConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(TraceServiceConfig other) {
    // Merging the default instance returns at once, with no change and no onChanged call.
    if (other == TraceServiceConfig.getDefaultInstance()) return;
    if (other.hasGrpcService()) {
      GrpcService value = other.getGrpcService();
      if (grpcServiceBuilder == null) {
        // A non-default value already present is combined with the incoming one by passing it to g
        // on the field builder; otherwise the incoming value simply replaces it.
        if (((bitField0 & 0x00000001) != 0)
            && grpcService != null
            && grpcService != GrpcService.getDefaultInstance()) {
          bitField0 |= 0x00000001;
          onChanged();
          ((s_2) getGrpcServiceFieldBuilder().getBuilder()).g(value);
        } else {
          grpcService = value;
        }
      } else {
        // With a field builder active, the merge goes through it so that nested changes stay
        // tracked.
        grpcServiceBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000001;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final boolean isInitialized() {
    // The message has no required fields, so the builder always reports itself initialized.
    return true;
  }

  public final TraceServiceConfigBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before anything is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input or at the end of an enclosing length-delimited
          // message.
          case 0:
            done = true;
            break;
          case 10:
            // field 1 (grpc_service), length-delimited
            input.readMessage(getGrpcServiceFieldBuilder().getBuilder(), extensionRegistry);
            // Tag 10 is (1 << 3) | 2. readMessage merges into the existing value, so repeated
            // occurrences combine rather than replace, and the bit is set only after the read
            // succeeds.
            bitField0 |= 0x00000001;
            break;
          default:
            // Unknown fields are kept; a false return, as for an end-group tag, stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // When the parse error was caused by an IOException, that cause is rethrown instead.
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so the parent is told about fields read before the error.
      onChanged();
    }
  }

  public final SingleFieldBuilderV3
      getGrpcServiceFieldBuilder() {
    // Created on first use from the current plain value, or from the default instance when none is
    // set. grpcService is then cleared so that only one holder exists, and isClean tells the new
    // builder whether this one has unreported changes.
    if (grpcServiceBuilder == null) {
      GrpcService value = grpcService;
      if (value == null) {
        value = GrpcService.getDefaultInstance();
      }
      grpcServiceBuilder = new SingleFieldBuilderV3<>(
              value,
              getParentForChildren(),
              isClean());
      grpcService = null;
    }
    return grpcServiceBuilder;
  }

  /**
   * Delegates to the superclass; the override narrows the return type to this builder, as does
   * mergeUnknownFields below.
   */
  public final TraceServiceConfigBuilder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  public final TraceServiceConfigBuilder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
