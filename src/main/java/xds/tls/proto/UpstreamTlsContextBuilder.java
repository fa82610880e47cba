/*
 * Collects the fields of an UpstreamTlsContext (a CommonTlsContext, an SNI string, a renegotiation
 * flag and a UInt32Value limit on session keys) and builds the message. Each message-typed field
 * lives either as a plain value or inside a SingleFieldBuilderV3 that is created lazily. The two
 * field-builder getters switch a field to builder form the first time it must be edited in place.
 * mergeUpstreamTlsContext and mergeFieldsFrom set presenceBits for each field they touch, and
 * buildPartial copies into the result only the fields whose bits are set.
 */
package xds.tls.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.CommonTlsContext;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.UpstreamTlsContext;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.e_2;

import java.io.IOException;

public final class UpstreamTlsContextBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  // Bits 0x1, 0x2, 0x4, 0x8: common TLS context, SNI, renegotiation flag and max session keys are set.
  public int presenceBits;
  /**
   * Null until set, and null again once commonTlsContextBuilder takes over.
   */
  public CommonTlsContext commonTlsContext;
  public SingleFieldBuilderV3 commonTlsContextBuilder;
  /**
   * Declared Object because mergeUpstreamTlsContext stores the other message's field value here
   * unchanged.
   */
  public Object sni = "";
  public boolean allowRenegotiation;
  public UInt32Value maxSessionKeys;
  public SingleFieldBuilderV3 maxSessionKeysBuilder;

  @Override public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return TlsProto.upstreamTlsContextFieldAccessorTable.ensureFieldAccessorsInitialized(
        UpstreamTlsContext.class, UpstreamTlsContextBuilder.class);
  }

  public UpstreamTlsContextBuilder() {}

  public UpstreamTlsContextBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * Nested builders are disposed and dropped, so the next edit starts a fresh builder from the
   * plain fields, which are now null.
   */
  public final void resetFields() {
    super.clear();
    presenceBits = 0;
    commonTlsContext = null;
    if (commonTlsContextBuilder != null) {
      commonTlsContextBuilder.dispose();
      commonTlsContextBuilder = null;
    }
    sni = "";
    allowRenegotiation = false;
    maxSessionKeys = null;
    if (maxSessionKeysBuilder != null) {
      maxSessionKeysBuilder.dispose();
      maxSessionKeysBuilder = null;
    }
  }

  @Override public final Descriptors.Descriptor getDescriptorForType() {
    return TlsProto.upstreamTlsContextDescriptor;
  }

  @Override public final Message getDefaultInstanceForType() {
    return UpstreamTlsContext.getDefaultInstance();
  }

  @Override public final Message build() {
    UpstreamTlsContext result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override public final UpstreamTlsContext buildPartial() {
    UpstreamTlsContext result = new UpstreamTlsContext(this);
    // With no bits set, nothing is copied and the result keeps its starting values.
    int fromBits = presenceBits;
    if (fromBits != 0) {
      if (((fromBits & 0x00000001) != 0)) {
        // The plain value is used unless a nested builder exists; in that case the builder
        // produces the current message.
        result.a = commonTlsContextBuilder == null
            ? commonTlsContext
            : (CommonTlsContext) commonTlsContextBuilder.build();
      }
      if (((fromBits & 0x00000002) != 0)) {
        result.b = sni;
      }
      if (((fromBits & 0x00000004) != 0)) {
        result.c = allowRenegotiation;
      }
      if (((fromBits & 0x00000008) != 0)) {
        result.d = maxSessionKeysBuilder == null
            ? maxSessionKeys
            : (UInt32Value) maxSessionKeysBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override public final AbstractMessage.Builder mergeFrom(Message message) {
    if (message instanceof UpstreamTlsContext) {
      mergeUpstreamTlsContext((UpstreamTlsContext) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  public final void mergeUpstreamTlsContext(UpstreamTlsContext other) {
    if (other == UpstreamTlsContext.getDefaultInstance()) return;
    // If a non-default CommonTlsContext is already held, other's value is merged into it through a
    // nested builder; otherwise other's value simply replaces it.
    if (other.hasCommonTlsContext()) {
      CommonTlsContext value = other.getCommonTlsContext();
      if (commonTlsContextBuilder == null) {
        if (((presenceBits & 0x00000001) != 0) &&
            commonTlsContext != null &&
            commonTlsContext != CommonTlsContext.getDefaultInstance()) {
          presenceBits |= 0x00000001;
          onChanged();
          ((e_2) getCommonTlsContextFieldBuilder().getBuilder()).p(value);
        } else {
          commonTlsContext = value;
        }
      } else {
        commonTlsContextBuilder.mergeFrom(value);
      }
      presenceBits |= 0x00000001;
      onChanged();
    }
    // An empty SNI counts as unset and is not merged.
    if (!other.getSni().isEmpty()) {
      sni = other.b;
      presenceBits |= 0x00000002;
      onChanged();
    }
    // Only true is merged, because false is the default and cannot be told apart from unset.
    if (other.getAllowRenegotiation()) {
      allowRenegotiation = other.getAllowRenegotiation();
      presenceBits |= 0x00000004;
      onChanged();
    }
    // Uses the same replace-or-merge choice, through UInt32Value.Builder.mergeFrom: a held value
    // of 5 merged with 8 gives 8, because a non-zero scalar overwrites.
    if (other.hasMaxSessionKeys()) {
      UInt32Value value = other.getMaxSessionKeys();
      if (maxSessionKeysBuilder == null) {
        if (((presenceBits & 0x00000008) != 0) &&
            maxSessionKeys != null &&
            maxSessionKeys != UInt32Value.getDefaultInstance()) {
          presenceBits |= 0x00000008;
          onChanged();
          ((UInt32Value.Builder) getMaxSessionKeysFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          maxSessionKeys = value;
        }
      } else {
        maxSessionKeysBuilder.mergeFrom(value);
      }
      presenceBits |= 0x00000008;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override public final boolean isInitialized() {
    return true;
  }

  @Override public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite registry)
      throws IOException {
    mergeFieldsFrom(input, registry);
    return this;
  }

  /**
   * Each tag is field*8 + wire type. 10 and 34 are length-delimited messages for fields 1 and 4,
   * 18 is the SNI string of field 2, and 24 is the varint flag of field 3.
   */
  public final void mergeFieldsFrom(
      CodedInputStream input,
      ExtensionRegistryLite registry)
      throws IOException {
    if (registry == null) {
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
          case 10: {
            // Reading into the nested builder merges repeated occurrences of field 1 into one
            // value instead of replacing it.
            input.readMessage(
                getCommonTlsContextFieldBuilder().getBuilder(),
                registry);
            presenceBits |= 0x00000001;
            break;
          } // case 10
          case 18: {
            // Bytes that are not valid UTF-8 are rejected with InvalidProtocolBufferException.
            sni = input.readStringRequireUtf8();
            presenceBits |= 0x00000002;
            break;
          } // case 18
          case 24: {
            allowRenegotiation = input.readBool();
            presenceBits |= 0x00000004;
            break;
          } // case 24
          case 34: {
            input.readMessage(
                getMaxSessionKeysFieldBuilder().getBuilder(),
                registry);
            presenceBits |= 0x00000008;
            break;
          } // case 34
          default: {
            // Unknown tags are kept in the unknown-field set; false ends the loop.
            if (!super.parseUnknownField(input, registry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the wrapped IOException if there is one.
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, leaving the fields already read in place.
      onChanged();
    } // finally
  }

  /**
   * On first use, seeds a new builder with the current value, or the default instance if it is
   * null, then nulls the plain field so the builder is its only holder. Later calls return that
   * same builder.
   */
  public final SingleFieldBuilderV3 getCommonTlsContextFieldBuilder() {
    if (commonTlsContextBuilder == null) {
      CommonTlsContext current;
      if (commonTlsContextBuilder == null) {
        current = commonTlsContext == null ? CommonTlsContext.getDefaultInstance() : commonTlsContext;
      } else {
        current = (CommonTlsContext) commonTlsContextBuilder.getMessage();
      }
      commonTlsContextBuilder = new SingleFieldBuilderV3(
          current,
          getParentForChildren(),
          isClean());
      commonTlsContext = null;
    }
    return commonTlsContextBuilder;
  }

  /**
   * Makes the same lazy switch for maxSessionKeys.
   */
  public final SingleFieldBuilderV3 getMaxSessionKeysFieldBuilder() {
    if (maxSessionKeysBuilder == null) {
      UInt32Value current;
      if (maxSessionKeysBuilder == null) {
        current = maxSessionKeys == null ? UInt32Value.getDefaultInstance() : maxSessionKeys;
      } else {
        current = (UInt32Value) maxSessionKeysBuilder.getMessage();
      }
      maxSessionKeysBuilder = new SingleFieldBuilderV3(
          current,
          getParentForChildren(),
          isClean());
      maxSessionKeys = null;
    }
    return maxSessionKeysBuilder;
  }

  /**
   * Only narrows the return type to this builder.
   */
  @Override public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (UpstreamTlsContextBuilder) super.setUnknownFields(unknownFields);
  }

  @Override public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (UpstreamTlsContextBuilder) super.mergeUnknownFields(unknownFields);
  }
}
