/*
 * Builds a HeaderValue message from two string fields, key and value, which both start as the
 * empty string. Bit 0x1 of bitField0_ marks the key as set and bit 0x2 the value, and buildPartial
 * copies only marked fields. mergeFrom copies the other message's raw key_ and value_ objects
 * across, while readFields stores strings decoded from the wire.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HeaderValue;

import java.io.IOException;

public final class HeaderValueBuilder extends GeneratedMessageV3.Builder implements HeaderValueOrBuilder {
  public HeaderValueBuilder() {
  }

  public HeaderValueBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public Message build() {
    HeaderValue result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public HeaderValue buildPartial() {
    HeaderValue result = new HeaderValue(this);
    int from_bitField0_ = this.bitField0_;
    // With a zero mask, neither field is copied and the result keeps what its constructor set.
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0)
        result.key_ = this.key_;
      if ((from_bitField0_ & 0x00000002) != 0)
        result.value_ = this.value_;
    }
    onBuilt();
    return result;
  }

  public void clearFields() {
    super.clear();
    this.bitField0_ = 0;
    // Clearing restores both fields to the empty string and drops both set bits.
    this.key_ = "";
    this.value_ = "";
  }

  public GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ConfigCoreProto.internal_static_envoy_config_core_v3_HeaderValue_descriptor;
  }

  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ConfigCoreProto.internal_static_envoy_config_core_v3_HeaderValue_fieldAccessorTable
        .ensureFieldAccessorsInitialized(HeaderValue.class, HeaderValueBuilder.class);
  }

  public Message getDefaultInstanceForType() {
    return HeaderValue.getDefaultInstance();
  }

  /**
   * A HeaderValue goes to the typed merge; any other Message uses the superclass's
   * descriptor-driven merge.
   */
  public AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof HeaderValue) {
      mergeFrom((HeaderValue)other);
      return this;
    }
    super.mergeFrom(other);
    return this;
  }

  public void mergeFrom(HeaderValue other) {
    if (other == HeaderValue.getDefaultInstance())
      return;
    // An empty key in the source counts as absent; for example, a current key "a" merged with ""
    // stays "a", and merged with "b" becomes "b".
    if (!other.getKey().isEmpty()) {
      // Copies the stored object itself rather than the getter's result.
      this.key_ = other.key_;
      this.bitField0_ |= 0x1;
      onChanged();
    }
    // The value follows the same rule as the key: an empty incoming value leaves the current one
    // untouched.
    if (!other.getValue().isEmpty()) {
      this.value_ = other.value_;
      this.bitField0_ |= 0x2;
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

  /**
   * Tag 10 reads field 1 into key_ and tag 18 reads field 2 into value_. Both reads require valid
   * UTF-8, and a later occurrence overwrites an earlier one.
   */
  public void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            this.key_ = input.readStringRequireUtf8();
            this.bitField0_ |= 0x00000001;
            break;
          case 18:
            this.value_ = input.readStringRequireUtf8();
            this.bitField0_ |= 0x00000002;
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
      // Notifies the parent even after a failed parse, since fields read before the error have
      // already been stored.
      onChanged();
    }
  }

  public int bitField0_;

  /**
   * Typed Object because mergeFrom stores the other message's raw field object here.
   */
  public Object key_ = "";

  public Object value_ = "";

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (HeaderValueBuilder)super.setUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (HeaderValueBuilder)super.mergeUnknownFields(unknownFields);
  }
}
