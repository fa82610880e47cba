/*
 * Builds Http3ProtocolOptions messages from another message through mergeFrom or from protobuf
 * wire bytes through mergeFieldsFrom, and turns them out with build or buildPartial. It holds two
 * optional nested messages, QUIC options and a BoolValue override, plus a plain
 * allowExtendedConnect flag. Each nested message is stored either as a plain value or inside a
 * field builder created on first request, never both at once. bitField records which of the three
 * are set (0x1 QUIC options, 0x2 the override, 0x4 the flag), and buildPartial copies only the
 * marked ones.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http3ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.QuicProtocolOptions;

import java.io.IOException;

public final class Http3ProtocolOptionsBuilder extends GeneratedMessageV3.Builder implements Http3ProtocolOptionsOrBuilder {
  public int bitField;

  public QuicProtocolOptions quicProtocolOptions;
  /**
   * While non-null this holds the QUIC options and quicProtocolOptions is null.
   */
  public SingleFieldBuilderV3 quicProtocolOptionsBuilder;

  public BoolValue overrideStreamErrorOnInvalidHttpMessage;
  /**
   * While non-null this holds the override and the plain BoolValue field is null.
   */
  public SingleFieldBuilderV3 overrideStreamErrorOnInvalidHttpMessageBuilder;

  /**
   * Counts as set only when bit 0x4 is on; the value alone cannot mark presence.
   */
  public boolean allowExtendedConnect;

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return Http3ProtocolOptionsProto.descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Http3ProtocolOptionsProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Http3ProtocolOptions.class, Http3ProtocolOptionsBuilder.class);
  }

  public Http3ProtocolOptionsBuilder() {
  }

  public Http3ProtocolOptionsBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * Nested builders are disposed and dropped rather than cleared, so the next request seeds fresh
   * ones from the default instance.
   */
  public final void resetFields() {
    super.clear();
    bitField = 0;
    quicProtocolOptions = null;
    if (quicProtocolOptionsBuilder != null) {
      quicProtocolOptionsBuilder.dispose();
      quicProtocolOptionsBuilder = null;
    }
    overrideStreamErrorOnInvalidHttpMessage = null;
    if (overrideStreamErrorOnInvalidHttpMessageBuilder != null) {
      overrideStreamErrorOnInvalidHttpMessageBuilder.dispose();
      overrideStreamErrorOnInvalidHttpMessageBuilder = null;
    }
    allowExtendedConnect = false;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Http3ProtocolOptions.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Http3ProtocolOptions result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Http3ProtocolOptions buildPartial() {
    Http3ProtocolOptions result = new Http3ProtocolOptions(this);
    int from_bitField = bitField;
    // A zero bitField means nothing was set, so the result keeps the state it was constructed
    // with.
    if (from_bitField != 0) {
      buildPartial0(result);
    }
    // Lets the base builder mark itself clean, so later edits notify a parent builder again.
    onBuilt();
    return result;
  }

  private void buildPartial0(Http3ProtocolOptions result) {
    int from_bitField = bitField;
    // For each nested field, the plain value is used if no builder exists, otherwise a message is
    // built from the builder.
    if (((from_bitField & 0x00000001) != 0)) {
      result.quicProtocolOptions_ = quicProtocolOptionsBuilder == null
          ? quicProtocolOptions
          : (QuicProtocolOptions) quicProtocolOptionsBuilder.build();
    }
    if (((from_bitField & 0x00000002) != 0)) {
      result.overrideStreamErrorOnInvalidHttpMessage_ = overrideStreamErrorOnInvalidHttpMessageBuilder == null
          ? overrideStreamErrorOnInvalidHttpMessage
          : (BoolValue) overrideStreamErrorOnInvalidHttpMessageBuilder.build();
    }
    // The flag is copied only if it was set by a merge or by parsing.
    if (((from_bitField & 0x00000004) != 0)) {
      result.allowExtendedConnect_ = allowExtendedConnect;
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof Http3ProtocolOptions) {
      mergeFrom((Http3ProtocolOptions)other);
      return this;
    } else {
      // Other message types go to the base class merge, which walks their field descriptors.
      super.mergeFrom(other);
      return this;
    }
  }

  public final void mergeFrom(Http3ProtocolOptions other) {
    // The shared default instance carries no fields, so merging it is skipped.
    if (other == Http3ProtocolOptions.getDefaultInstance()) return;
    if (other.hasQuicProtocolOptions()) {
      QuicProtocolOptions value = other.getQuicProtocolOptions();
      if (quicProtocolOptionsBuilder == null) {
        // A non-default existing value is merged field by field through a nested builder; an unset
        // or default one is simply replaced. For example, with no QUIC options yet, the other
        // message's value is stored directly and bit 0x1 set.
        if (((bitField & 0x00000001) != 0) &&
          quicProtocolOptions != null &&
          quicProtocolOptions != QuicProtocolOptions.getDefaultInstance()) {
          bitField |= 0x00000001;
          onChanged();
          ((QuicProtocolOptionsBuilder) getQuicProtocolOptionsFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          quicProtocolOptions = value;
        }
      } else {
        quicProtocolOptionsBuilder.mergeFrom(value);
      }
      bitField |= 0x00000001;
      onChanged();
    }
    if (other.hasOverrideStreamErrorOnInvalidHttpMessage()) {
      BoolValue value = other.getOverrideStreamErrorOnInvalidHttpMessage();
      if (overrideStreamErrorOnInvalidHttpMessageBuilder == null) {
        if (((bitField & 0x00000002) != 0) &&
          overrideStreamErrorOnInvalidHttpMessage != null &&
          overrideStreamErrorOnInvalidHttpMessage != BoolValue.getDefaultInstance()) {
          bitField |= 0x00000002;
          onChanged();
          ((BoolValue.Builder) getOverrideStreamErrorOnInvalidHttpMessageFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          overrideStreamErrorOnInvalidHttpMessage = value;
        }
      } else {
        overrideStreamErrorOnInvalidHttpMessageBuilder.mergeFrom(value);
      }
      bitField |= 0x00000002;
      onChanged();
    }
    // Only a true value is merged, so a false flag in the other message leaves this builder's flag
    // unchanged.
    if (other.getAllowExtendedConnect()) {
      allowExtendedConnect = other.getAllowExtendedConnect();
      bitField |= 0x00000004;
      onChanged();
    }
    // Unknown fields from the other message are added to this builder's own.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // No required fields are checked, so the builder always reports itself initialized.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFieldsFrom(input, extensionRegistry);
    return this;
  }

  // Reads tagged fields until the end of input or an end-group tag.
  public final void mergeFieldsFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tags pack field number and wire type: 10 and 18 are length-delimited fields 1 and 2, 40
        // is varint field 5, and 0 means end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Parsing into the nested builder makes a repeated field 1 merge into the earlier
            // value instead of replacing it.
            input.readMessage(
                getQuicProtocolOptionsFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000001;
            break;
          } // case 10
          case 18: {
            input.readMessage(
                getOverrideStreamErrorOnInvalidHttpMessageFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000002;
            break;
          } // case 18
          case 40: {
            // A later occurrence of field 5 overwrites an earlier one.
            allowExtendedConnect = input.readBool();
            bitField |= 0x00000004;
            break;
          } // case 40
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // A wrapped IOException is rethrown as the original exception.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so fields read before the error remain and the change is signalled.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  public final SingleFieldBuilderV3
      getQuicProtocolOptionsFieldBuilder() {
    // Seeds the builder with the current value or the default instance, then nulls the plain field
    // so the builder is the single holder.
    if (quicProtocolOptionsBuilder == null) {
      quicProtocolOptionsBuilder = new SingleFieldBuilderV3<>(
              quicProtocolOptions == null ? QuicProtocolOptions.getDefaultInstance() : quicProtocolOptions,
              getParentForChildren(),
              isClean());
      quicProtocolOptions = null;
    }
    return quicProtocolOptionsBuilder;
  }

  public final SingleFieldBuilderV3
      getOverrideStreamErrorOnInvalidHttpMessageFieldBuilder() {
    // Same hand-over as the QUIC options: the existing BoolValue, or the default, moves into the
    // new builder.
    if (overrideStreamErrorOnInvalidHttpMessageBuilder == null) {
      overrideStreamErrorOnInvalidHttpMessageBuilder = new SingleFieldBuilderV3<>(
              overrideStreamErrorOnInvalidHttpMessage == null
                  ? BoolValue.getDefaultInstance()
                  : overrideStreamErrorOnInvalidHttpMessage,
              getParentForChildren(),
              isClean());
      overrideStreamErrorOnInvalidHttpMessage = null;
    }
    return overrideStreamErrorOnInvalidHttpMessageBuilder;
  }
}
