/*
 * Accumulates the fields of a LightstepConfig (a collector cluster name, an access-token file
 * path, an access-token DataSource and a list of propagation modes) and turns them into a message.
 * Values come in by merging another LightstepConfig or by reading protobuf wire data in
 * readFields, and buildPartial copies them into a new message. bitField0_ ties these steps
 * together: bits 0x1, 0x2 and 0x4 mark which fields were set, and 0x8 marks that propagationModes_
 * is a private mutable list rather than a shared one. Once getAccessTokenFieldBuilder has been
 * called, the token lives in accessTokenBuilder_ instead of accessToken_.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.DataSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.p_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tracing.LightstepProto;

/**
 * Builder for {@link LightstepConfig}.
 */
public final class LightstepConfigBuilder extends
    GeneratedMessageV3.Builder implements
    MessageOrBuilder {
  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return LightstepProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            LightstepConfig.class, LightstepConfigBuilder.class);
  }

  public LightstepConfigBuilder() {

  }

  public LightstepConfigBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * Returns every field to its empty state: empty strings, no token, and the shared empty mode
   * list.
   */
  public final void resetFields() {
    // Lets the base builder reset its own state before the fields here are cleared.
    super.clear();
    bitField0_ = 0;
    collectorCluster_ = "";
    accessTokenFile_ = "";
    accessToken_ = null;
    // A live nested builder is disposed and dropped, so the next token access starts again from
    // accessToken_, which is now null.
    if (accessTokenBuilder_ != null) {
      accessTokenBuilder_.dispose();
      accessTokenBuilder_ = null;
    }
    // Back to the shared immutable empty list, with 0x8 cleared so the next add makes a fresh copy
    // instead of writing into it.
    propagationModes_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000008);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return LightstepProto.descriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return LightstepConfig.getDefaultInstance();
  }

  @Override
  public final Message build() {
    LightstepConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final LightstepConfig buildPartial() {
    LightstepConfig result = new LightstepConfig(this);
    // If this builder owns a mutable list, the list is frozen and handed to the result, and 0x8 is
    // cleared; a later add here then copies first, so the built message's list is never written
    // through the builder.
    if (((bitField0_ & 0x00000008) != 0)) {
      propagationModes_ = Collections.unmodifiableList(propagationModes_);
      bitField0_ = (bitField0_ & ~0x00000008);
    }
    result.propagationModes_ = propagationModes_;
    int from_bitField0_ = bitField0_;
    // Only fields whose bit is set are copied, and the rest keep what the LightstepConfig
    // constructor gave them; for example, bitField0_ = 0x5 copies collectorCluster_ and the token
    // but not accessTokenFile_.
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.collectorCluster_ = collectorCluster_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.accessTokenFile_ = accessTokenFile_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // Once a nested builder exists it holds the current value, so the token is built from it
        // rather than read from accessToken_.
        result.accessToken_ = accessTokenBuilder_ == null
            ? accessToken_
            : (DataSource) accessTokenBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Only another LightstepConfig takes the field-by-field path; any other message goes to the
    // base class's generic merge.
    if (other instanceof LightstepConfig) {
      mergeLightstepConfig((LightstepConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeLightstepConfig(LightstepConfig other) {
    // Merging the default instance would change nothing, so the method returns at once.
    if (other == LightstepConfig.getDefaultInstance()) return;
    // Empty strings count as unset and never overwrite a value already here.
    if (!other.getCollectorCluster().isEmpty()) {
      collectorCluster_ = other.collectorCluster_;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (!other.getAccessTokenFile().isEmpty()) {
      accessTokenFile_ = other.accessTokenFile_;
      bitField0_ |= 0x00000002;
      onChanged();
    }
    if (other.hasAccessToken()) {
      DataSource value = other.getAccessToken();
      if (accessTokenBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0) &&
          accessToken_ != null &&
          accessToken_ != DataSource.getDefaultInstance()) {
          bitField0_ |= 0x00000004;
          onChanged();
          ((p_2) getAccessTokenFieldBuilder().getBuilder()).b(value);
        } else {
          accessToken_ = value;
        }
      } else {
        accessTokenBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
    }
    // Modes are appended, not replaced, and duplicates stay: current [1] merged with [1, 2] gives
    // [1, 1, 2]. When this list is empty, the other list is shared and 0x8 cleared, so a later add
    // copies it first rather than changing the other message.
    if (!other.propagationModes_.isEmpty()) {
      if (propagationModes_.isEmpty()) {
        propagationModes_ = other.propagationModes_;
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        ensurePropagationModesIsMutable();
        propagationModes_.addAll(other.propagationModes_);
      }
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // No field is checked, so the builder always reports itself initialized.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFields(input, extensionRegistry);
    return this;
  }

  public final void readFields(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left three bits and ORed with the wire type; for
        // example, 26 is (3 << 3) | 2, field 3 in length-delimited form. Tag 0 means the input has
        // ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            collectorCluster_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          case 18: {
            accessTokenFile_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          case 24: {
            // Unpacked field 3 gives one enum number per tag, kept as a raw int so that numbers
            // with no known mode survive.
            int tmpRaw = input.readEnum();
            ensurePropagationModesIsMutable();
            propagationModes_.add(tmpRaw);
            break;
          } // case 24
          case 26: {
            // Packed encoding of the repeated enum field.
            int length = input.readRawVarint32();
            // pushLimit confines reads to the packed block of length bytes, and popLimit restores
            // the outer limit so the loop goes on with the next field.
            int oldLimit = input.pushLimit(length);
            while(input.getBytesUntilLimit() > 0) {
              int tmpRaw = input.readEnum();
              ensurePropagationModesIsMutable();
              propagationModes_.add(tmpRaw);
            }
            input.popLimit(oldLimit);
            break;
          } // case 26
          case 34: {
            // Reads into the nested builder, so a repeated field 4 merges into the token read
            // before it rather than replacing it.
            input.readMessage(
                getAccessTokenFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000004;
            break;
          } // case 34
          default: {
            // Unknown fields are kept; parseUnknownField returns false only for an end-group tag,
            // which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // An IOException wrapped during parsing is rethrown as the underlying exception.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields read before the error stay in the builder and the
      // parent is still notified.
      onChanged();
    } // finally
  }
  /**
   * Bits 0x1, 0x2 and 0x4 record that collectorCluster_, accessTokenFile_ and the token were set;
   * 0x8 records that propagationModes_ is this builder's own ArrayList.
   */
  public int bitField0_;

  public Object collectorCluster_ = "";

  public Object accessTokenFile_ = "";

  public DataSource accessToken_;
  public SingleFieldBuilderV3 accessTokenBuilder_;
  /**
   * Created on the first call and seeded with accessToken_, or with the default DataSource when
   * that is null; after that, accessToken_ is set to null and the builder alone holds the token.
   */
  public final SingleFieldBuilderV3
      getAccessTokenFieldBuilder() {
    if (accessTokenBuilder_ == null) {
      DataSource message;
      if (accessTokenBuilder_ == null) {
        message = accessToken_;
        if (message == null) {
          message = DataSource.getDefaultInstance();
        }
      } else {
        message = (DataSource) accessTokenBuilder_.getMessage();
      }
      accessTokenBuilder_ = new SingleFieldBuilderV3<>(
          message,
          getParentForChildren(),
          isClean());
      accessToken_ = null;
    }
    return accessTokenBuilder_;
  }

  /**
   * Raw enum numbers of field 3, starting as the shared immutable empty list, which must not be
   * written to.
   */
  public List propagationModes_ =
    Collections.emptyList();
  /**
   * Copy-on-write: unless 0x8 says this builder already owns the list, the current list is copied
   * into a new ArrayList and 0x8 is set.
   */
  public final void ensurePropagationModesIsMutable() {
    if (!((bitField0_ & 0x00000008) != 0)) {
      propagationModes_ = new ArrayList<>(propagationModes_);
      bitField0_ |= 0x00000008;
    }
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Narrows the base class's return to this builder type.
    return (LightstepConfigBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (LightstepConfigBuilder) super.mergeUnknownFields(unknownFields);
  }
}
