/*
 * Collects a DynamicOtConfig from a library string and a Struct config, by merging another message
 * or parsing wire input, and produces the message in buildPartial. The config value lives in one
 * of two holders: a plain Struct in config_, or, once getConfigFieldBuilder has run, a nested
 * SingleFieldBuilderV3 that takes over the value and leaves config_ null. buildPartial, mergeFrom
 * and resetFields each check which holder is active. Bits 0x1 and 0x2 in bitField record which of
 * the two fields have been written.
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
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3.DynamicOtConfig;

import java.io.IOException;

/**
 * Builder for protobuf type {@code envoy.config.trace.v3.DynamicOtConfig}.
 */
public final class DynamicOtConfigBuilder
    extends GeneratedMessageV3.Builder implements MessageOrBuilder {

  public DynamicOtConfigBuilder() {
  }

  public DynamicOtConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final Message build() {
    DynamicOtConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final DynamicOtConfig buildPartial() {
    DynamicOtConfig result = new DynamicOtConfig(this);
    // Bit 0x1 covers library and 0x2 covers config; for example, bitField 0x2 copies only config
    // into the result.
    int from_bitField = bitField;
    if (from_bitField != 0) {
      if (((from_bitField & 0x00000001) != 0)) {
        result.library_ = library_;
      }
      if (((from_bitField & 0x00000002) != 0)) {
        // When a nested builder exists it holds the current value, so the Struct is built from it;
        // otherwise the stored config_ is used directly.
        result.config_ = configBuilder_ == null ? config_ : (Struct) configBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  public final void resetFields() {
    super.clear();
    bitField = 0;
    library_ = "";
    // Nulls config_ and disposes any nested builder, detaching it from this builder, so the next
    // nested-builder access starts again from the default Struct.
    config_ = null;
    if (configBuilder_ != null) {
      configBuilder_.dispose();
      configBuilder_ = null;
    }
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return DynamicOtProto.internal_static_envoy_config_trace_v3_DynamicOtConfig_descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return DynamicOtProto.internal_static_envoy_config_trace_v3_DynamicOtConfig_fieldAccessorTable
        .ensureFieldAccessorsInitialized(DynamicOtConfig.class, DynamicOtConfigBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return DynamicOtConfig.getDefaultInstance();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof DynamicOtConfig) {
      mergeFrom((DynamicOtConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(DynamicOtConfig other) {
    // Identity comparison with the default instance: merging it is a no-op and returns before any
    // change notification.
    if (other == DynamicOtConfig.getDefaultInstance()) return;
    // A non-empty library overwrites the current one; an empty one never clears it.
    if (!other.getLibrary().isEmpty()) {
      library_ = other.library_;
      bitField |= 0x00000001;
      onChanged();
    }
    // Presence of a message field decides this, so a Struct that is set on other, even an empty
    // one, marks bit 0x2 here.
    if (other.hasConfig()) {
      Struct value = other.getConfig();
      if (configBuilder_ == null) {
        // When config already holds a non-default value, the incoming Struct is merged into it
        // through the nested builder; otherwise the incoming reference simply replaces config_.
        // For example, existing entries for key a merged with incoming entries for key b yield a
        // Struct with both keys.
        if (((bitField & 0x00000002) != 0) &&
          config_ != null &&
          config_ != Struct.getDefaultInstance()) {
          bitField |= 0x00000002;
          onChanged();
          ((Struct.Builder) getConfigFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          config_ = value;
        }
      } else {
        // Once a nested builder exists it owns the value, so merging goes straight into it.
        configBuilder_.mergeFrom(value);
      }
      bitField |= 0x00000002;
      onChanged();
    }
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
    // A null registry fails here with NullPointerException before any input is read.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is (1 << 3) | 2, the length-delimited field 1; tag 18 below is field 2.
          case 10: {
            library_ = input.readStringRequireUtf8();
            bitField |= 0x00000001;
            break;
          }
          case 18: {
            // Reads into the nested builder instead of replacing config_, so repeated occurrences
            // of field 2 merge into one Struct; the call also moves config into the nested-builder
            // holder.
            input.readMessage(
                getConfigFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000002;
            break;
          }
          default: {
            // Unrecognised tags are kept as unknown fields; false signals an end-group tag and
            // ends the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs on success or failure, so partly parsed fields remain and listeners are notified.
      onChanged();
    }
  }

  // Bits marking which fields have been set
  public int bitField;

  public Object library_ = "";

  /**
   * Holds the config value only while configBuilder_ is null.
   */
  public Struct config_;
  /**
   * Once created, owns the config value until resetFields disposes it.
   */
  public SingleFieldBuilderV3 configBuilder_;

  /**
   * Returns the nested builder for the config field, creating it from the current value on
   * first use.
   */
  public final SingleFieldBuilderV3 getConfigFieldBuilder() {
    // Seeds the nested builder with the current value, or the default Struct when none is set, and
    // passes isClean so it knows whether to report changes up; config_ is then nulled so only one
    // holder carries the value.
    if (configBuilder_ == null) {
      configBuilder_ = new SingleFieldBuilderV3<>(
              config_ == null ? Struct.getDefaultInstance() : config_,
              getParentForChildren(),
              isClean());
      config_ = null;
    }
    return configBuilder_;
  }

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
