/*
 * Mutable builder for KvElement, a message with two string fields, separator and key. Values come
 * from merging another KvElement or from decoding tagged wire bytes. Each write sets a bit in
 * bitField0_, and buildPartial copies only fields whose bit is set. clear and clearFields reset
 * both values and bits together.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement;

import java.io.IOException;

public final class KvElementBuilder extends
    com.google.protobuf.GeneratedMessageV3.Builder<KvElementBuilder> implements
    KvElementOrBuilder {
  /**
   * Bit 0x1 marks separator_ as set and bit 0x2 marks key_.
   */
  public int bitField0_;
  /**
   * Held as Object with an empty-string default until a value is set.
   */
  public Object separator_ = "";
  public Object key_ = "";

  public KvElementBuilder() {
  }

  public KvElementBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final KvElement buildPartial() {
    KvElement result = new KvElement(this);
    int from_bitField0_ = bitField0_;
    // When no bit is set, both copies are skipped at once.
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.separator_ = separator_;
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.key_ = key_;
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Resets the inherited unknown fields too, through super.clear.
   */
  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    separator_ = "";
    key_ = "";
  }

  @Override
  public final KvElement build() {
    KvElement result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final void mergeFrom(KvElement other) {
    if (other == KvElement.getDefaultInstance()) return;
    // Proto3 style merge: an empty string counts as absent, so it never overwrites a value already
    // held.
    if (!other.getSeparator().isEmpty()) {
      // Copies the stored object as is rather than the decoded String returned by the getter.
      separator_ = other.separator_;
      bitField0_ = (bitField0_ | 0x00000001);
      onChanged();
    }
    if (!other.getKey().isEmpty()) {
      key_ = other.key_;
      bitField0_ = (bitField0_ | 0x00000002);
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void mergeFields(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tag 10 is (field 1 << 3) | wire type 2 and tag 18 is (field 2 << 3) | 2, both
        // length-delimited.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // field 1: separator
          case 10:
            // Throws InvalidProtocolBufferException when the bytes are not valid UTF-8.
            separator_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          // field 2: key
          case 18:
            key_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000002;
            break;
          default:
            // A false return from the unknown-field reader ends parsing.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Notifies listeners even when parsing failed partway.
      onChanged();
    }
  }

  @Override
  public final KvElement getDefaultInstanceForType() {
    return KvElement.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return HttpConnectionManagerProto.kvElementDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return HttpConnectionManagerProto.kvElementFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            KvElement.class, KvElementBuilder.class);
  }

  @Override
  public final KvElementBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFields(input, extensionRegistry);
    return this;
  }

  @Override
  public final KvElementBuilder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final KvElementBuilder clear() {
    // Delegates so both reset paths clear the same state.
    clearFields();
    return this;
  }

  @Override
  public final KvElementBuilder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final KvElementBuilder mergeFrom(Message other) {
    // Any other message type goes through the reflective merge in the superclass.
    if (other instanceof KvElement) {
      mergeFrom((KvElement) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // There are no required fields, so build never throws.
    return true;
  }
}
