/*
 * Mutable builder for InternalAddressConfig, a message with one boolean field, unix_sockets.
 * Values arrive through setters, by merging another message, or by decoding wire bytes in
 * mergeFields. bitField0_ records which fields were written, and buildPartial copies only those
 * into the new message. build differs from buildPartial only by the initialization check, which
 * here always passes.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import envoy.rds.builders.HttpConnectionManagerProto;
import envoy.rds.builders.ScopedRouteConfigurationOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.HttpConnectionManager.InternalAddressConfig;

import java.io.IOException;

public final class InternalAddressConfigBuilder extends
    com.google.protobuf.GeneratedMessageV3.Builder<InternalAddressConfigBuilder> implements
    ScopedRouteConfigurationOrBuilder {
  /**
   * Presence bits: bit 0x1 means unixSockets_ was set and must be copied by buildPartial.
   */
  public int bitField0_;
  /**
   * Pending value of unix_sockets; false until set, read or merged.
   */
  public boolean unixSockets_;

  @Override
  public final InternalAddressConfig buildPartial() {
    InternalAddressConfig result = new InternalAddressConfig(this);
    int from_bitField0_ = bitField0_;
    // Copies the flag only when bit 0x1 is set; otherwise the result keeps the value the message
    // constructor gave it.
    if (from_bitField0_ != 0 && (from_bitField0_ & 0x00000001) != 0) {
      result.unixSockets_ = unixSockets_;
    }
    onBuilt();
    return result;
  }

  public final void mergeFrom(InternalAddressConfig other) {
    // Merging the shared default instance is a no-op, so its unknown fields are never merged
    // either.
    if (other == InternalAddressConfig.getDefaultInstance()) return;
    // Only a true value overrides; merging a message whose flag is false leaves a builder holding
    // true still true.
    if (other.getUnixSockets()) {
      unixSockets_ = other.getUnixSockets();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // Unknown fields from other are merged after the known field, so they survive a round trip.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final InternalAddressConfig build() {
    InternalAddressConfig result = buildPartial();
    // Cannot throw here because isInitialized always returns true.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final void mergeFields(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Fails fast on a null registry before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tag 0 marks end of input; tag 8 is (field 1 << 3) | wire type 0, a varint.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // field 1: unix_sockets
          case 8:
            unixSockets_ = input.readBool();
            bitField0_ |= 0x00000001;
            break;
          default:
            // Unrecognised tags are kept as unknown fields; a false return stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the protobuf exception only wraps one.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so a parent builder learns of fields read before the error.
      onChanged();
    }
  }

  @Override
  public final InternalAddressConfig getDefaultInstanceForType() {
    return InternalAddressConfig.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return HttpConnectionManagerProto.internalAddressConfigDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is bound lazily to this message and builder class pair.
    return HttpConnectionManagerProto.internalAddressConfigFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            InternalAddressConfig.class, InternalAddressConfigBuilder.class);
  }

  @Override
  public final InternalAddressConfigBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFields(input, extensionRegistry);
    return this;
  }

  @Override
  public final InternalAddressConfigBuilder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final InternalAddressConfigBuilder clear() {
    super.clear();
    // Resets presence bits with the value so a later buildPartial copies nothing.
    bitField0_ = 0;
    unixSockets_ = false;
    return this;
  }

  @Override
  public final InternalAddressConfigBuilder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final InternalAddressConfigBuilder mergeFrom(Message other) {
    // A same-type message takes the typed merge; other messages fall back to the reflective merge.
    if (other instanceof InternalAddressConfig) {
      mergeFrom((InternalAddressConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public InternalAddressConfigBuilder() {
  }

  public InternalAddressConfigBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
}
