/*
 * Collects the four fields of an UpstreamTlsContext (a CommonTlsContext message, an sni string, an
 * allowRenegotiation flag and a UInt32Value maxSessionKeys) and builds the message from them. Each
 * field has a presence bit in bitField0_, 0x1, 0x2, 0x4 and 0x8 in that order. mergeFrom and
 * readFields set these bits, and buildPartial reads them to decide what to copy. The two message
 * fields live either as a plain value or, once their field-builder getter has run, as a nested
 * SingleFieldBuilderV3 that replaces and nulls the plain value.
 */
package app.tlsconfig;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.CommonTlsContext;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.UpstreamTlsContext;

import java.io.IOException;

/**
 * Builder for {@link UpstreamTlsContext} messages.
 */
public final class UpstreamTlsContextBuilder extends GeneratedMessageV3.Builder
    implements UpstreamTlsContextOrBuilder {

  public int bitField0_;

  public CommonTlsContext commonTlsContext;
  public SingleFieldBuilderV3 commonTlsContextBuilder;

  public boolean allowRenegotiation;

  public UInt32Value maxSessionKeys;
  public SingleFieldBuilderV3 maxSessionKeysBuilder;

  /**
   * Typed as Object, though every assignment shown stores a String.
   */
  public Object sni = "";

  public UpstreamTlsContextBuilder() {
  }

  public UpstreamTlsContextBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final UpstreamTlsContext buildPartial() {
    UpstreamTlsContext result = new UpstreamTlsContext(this);
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // A live nested builder takes precedence, since the field-builder getter nulls the plain
        // field once it creates one.
        result.a = commonTlsContextBuilder == null
            ? commonTlsContext
            : (CommonTlsContext) commonTlsContextBuilder.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.b = sni;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.c = allowRenegotiation;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.d = maxSessionKeysBuilder == null
            ? maxSessionKeys
            : (UInt32Value) maxSessionKeysBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Used by clear; nested builders are disposed before being dropped so they are detached from
   * this builder.
   */
  public final void resetFields() {
    super.clear();
    bitField0_ = 0;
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

  @Override
  public final Message build() {
    UpstreamTlsContext result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final SingleFieldBuilderV3 getCommonTlsContextFieldBuilder() {
    if (commonTlsContextBuilder == null) {
      CommonTlsContext message;
      if (commonTlsContextBuilder == null) {
        message = commonTlsContext;
        if (message == null) {
          message = CommonTlsContext.getDefaultInstance();
        }
      } else {
        message = (CommonTlsContext) commonTlsContextBuilder.getMessage();
      }
      // Seeds the nested builder with the current value or the default instance, then nulls the
      // plain field so the builder holds the only copy.
      commonTlsContextBuilder = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      commonTlsContext = null;
    }
    return commonTlsContextBuilder;
  }

  public final SingleFieldBuilderV3 getMaxSessionKeysFieldBuilder() {
    if (maxSessionKeysBuilder == null) {
      UInt32Value message;
      if (maxSessionKeysBuilder == null) {
        message = maxSessionKeys;
        if (message == null) {
          message = UInt32Value.getDefaultInstance();
        }
      } else {
        message = (UInt32Value) maxSessionKeysBuilder.getMessage();
      }
      // Same lazy hand-over as for commonTlsContext: from here on maxSessionKeys stays null and
      // reads must go through maxSessionKeysBuilder.
      maxSessionKeysBuilder = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      maxSessionKeys = null;
    }
    return maxSessionKeysBuilder;
  }

  public final void mergeFrom(UpstreamTlsContext other) {
    if (other == UpstreamTlsContext.getDefaultInstance()) {
      return;
    }
    if (other.hasCommonTlsContext()) {
      CommonTlsContext value = other.getCommonTlsContext();
      if (commonTlsContextBuilder == null) {
        // A non-default value already held is merged with other's through a nested builder created
        // from it; an unset or default value is simply overwritten.
        if ((bitField0_ & 0x00000001) != 0
            && commonTlsContext != null
            && commonTlsContext != CommonTlsContext.getDefaultInstance()) {
          bitField0_ |= 0x00000001;
          onChanged();
          ((io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth.e_2)
              getCommonTlsContextFieldBuilder().getBuilder()).h(value);
        } else {
          commonTlsContext = value;
        }
      } else {
        // Once a nested builder exists, merges go into it.
        commonTlsContextBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // An empty sni in other counts as unset and leaves this one alone; a non-empty one replaces
    // it.
    if (!other.getSni().isEmpty()) {
      sni = other.b;
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // Only true is carried over, so merging a false never clears a true already set here.
    if (other.getAllowRenegotiation()) {
      allowRenegotiation = other.getAllowRenegotiation();
      bitField0_ |= 0x00000004;
      onChanged();
    }
    if (other.hasMaxSessionKeys()) {
      UInt32Value value = other.getMaxSessionKeys();
      if (maxSessionKeysBuilder == null) {
        if ((bitField0_ & 0x00000008) != 0
            && maxSessionKeys != null
            && maxSessionKeys != UInt32Value.getDefaultInstance()) {
          bitField0_ |= 0x00000008;
          onChanged();
          ((UInt32Value.Builder) getMaxSessionKeysFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          maxSessionKeys = value;
        }
      } else {
        maxSessionKeysBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void readFields(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // null check
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1, length-delimited; readMessage merges into the nested builder, so
          // repeated occurrences combine.
          case 10:
            input.readMessage(
                getCommonTlsContextFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000001;
            break;
          // Tags 18 and 24 are field 2 (length-delimited) and field 3 (varint), where the last
          // occurrence wins; malformed UTF-8 makes readStringRequireUtf8 throw.
          case 18:
            sni = input.readStringRequireUtf8();
            bitField0_ |= 0x00000002;
            break;
          case 24:
            allowRenegotiation = input.readBool();
            bitField0_ |= 0x00000004;
            break;
          // Tag 34 is field 4, merged into the maxSessionKeys builder like field 1.
          case 34:
            input.readMessage(
                getMaxSessionKeysFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000008;
            break;
          default:
            // Other tags are kept as unknown fields; a false return ends parsing.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so fields read before an error remain set.
      onChanged();
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return UpstreamTlsContext.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return TlsContextProto.upstreamTlsContextDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return TlsContextProto.upstreamTlsContextFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            UpstreamTlsContext.class, UpstreamTlsContextBuilder.class);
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
    readFields(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // UpstreamTlsContext inputs get the field-aware merge; other types use the generic
    // descriptor-based merge.
    if (other instanceof UpstreamTlsContext) {
      mergeFrom((UpstreamTlsContext) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
