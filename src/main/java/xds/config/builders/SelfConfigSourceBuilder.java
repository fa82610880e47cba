/*
 * Builds a SelfConfigSource message with one enum field, the transport API version, stored as its
 * raw int number. Bit 0x1 of bitField0_ marks it as set, and buildPartial copies it only when that
 * bit is on. mergeFrom skips a zero number. readFields stores whatever number the wire carries,
 * including numbers the enum may not define.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SelfConfigSource;

import java.io.IOException;

public final class SelfConfigSourceBuilder extends GeneratedMessageV3.Builder implements SelfConfigSourceOrBuilder {
  public SelfConfigSourceBuilder() {
  }

  public SelfConfigSourceBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public Message build() {
    SelfConfigSource result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public SelfConfigSource buildPartial() {
    SelfConfigSource result = new SelfConfigSource(this);
    int from_bitField0_ = this.bitField0_;
    // Copies the version only when bit 0x1 is on; otherwise the result keeps what its constructor
    // set.
    if (from_bitField0_ != 0 && (from_bitField0_ & 0x00000001) != 0)
      result.transportApiVersion_ = this.transportApiVersion_;
    onBuilt();
    return result;
  }

  public GeneratedMessageV3.Builder clear() {
    // Resets the inherited state, then sets the version back to 0 and clears the mask.
    super.clear();
    this.bitField0_ = 0;
    this.transportApiVersion_ = 0;
    return this;
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return AggregatedConfigSourceProto.internal_static_envoy_config_core_v3_SelfConfigSource_descriptor;
  }

  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return AggregatedConfigSourceProto.internal_static_envoy_config_core_v3_SelfConfigSource_fieldAccessorTable
        .ensureFieldAccessorsInitialized(SelfConfigSource.class, SelfConfigSourceBuilder.class);
  }

  public Message getDefaultInstanceForType() {
    return SelfConfigSource.getDefaultInstance();
  }

  public AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof SelfConfigSource) {
      mergeFrom((SelfConfigSource)other);
      return this;
    }
    super.mergeFrom(other);
    return this;
  }

  public void mergeFrom(SelfConfigSource other) {
    if (other == SelfConfigSource.getDefaultInstance())
      return;
    // Zero is the enum's default and counts as unset, so a current version 2 merged with 0 stays
    // 2, and merged with 1 becomes 1.
    if (other.transportApiVersion_ != 0) {
      this.transportApiVersion_ = other.getTransportApiVersionValue();
      this.bitField0_ |= 0x00000001;
      onChanged();
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final boolean isInitialized() {
    return true;
  }

  public AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    readFields(input, extensionRegistry);
    return this;
  }

  public void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null)
      throw new NullPointerException();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 8 is field 1 with varint wire type, (1 << 3) | 0; readEnum returns the number
          // without checking it against the enum, so an unrecognized value is kept as is.
          case 8:
            this.transportApiVersion_ = input.readEnum();
            this.bitField0_ |= 0x00000001;
            break;
          default:
            if (!super.parseUnknownField(input, extensionRegistry, tag))
              done = true;
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the wrapped IOException when there is one; otherwise the protobuf exception
      // itself is rethrown.
      throw e.unwrapIOException();
    } finally {
      onChanged();
    }
  }

  public int bitField0_;

  /**
   * The raw enum number; 0 is both the starting value and the value mergeFrom treats as unset.
   */
  public int transportApiVersion_ = 0;

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    // Narrows the superclass result back to this builder type.
    return (SelfConfigSourceBuilder)super.setUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (SelfConfigSourceBuilder)super.mergeUnknownFields(unknownFields);
  }
}
