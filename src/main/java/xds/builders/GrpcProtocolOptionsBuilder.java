/*
 * Builds GrpcProtocolOptions messages that carry a single nested Http2ProtocolOptions message,
 * whose presence bit 0x1 lives in bitField0_. Input arrives through mergeGrpcProtocolOptions,
 * through parseFromStream reading the wire format, or through the mergeFrom overloads that route
 * to them; buildPartial and build produce the result. The nested value sits either in
 * http2ProtocolOptions_ or, after getHttp2ProtocolOptionsFieldBuilder first runs, in
 * http2ProtocolOptionsBuilder_, so each reader checks the builder first.
 */
package xds.builders;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.GrpcProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http2ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.b2_2;

import java.io.IOException;

public final class GrpcProtocolOptionsBuilder
  extends GeneratedMessageV3.Builder
  implements MessageOrBuilder {
  /**
   * When bit 0x1 is clear nothing is copied; when it is set, the options come from the nested
   * builder if one exists, else from the plain field.
   */
  @Override
  public final GrpcProtocolOptions buildPartial() {
    GrpcProtocolOptions result = new GrpcProtocolOptions(this);
    int bitField0_ = this.bitField0_;
    if (bitField0_ != 0) {
      int from_bitField0_ = bitField0_;
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.a = http2ProtocolOptionsBuilder_ == null
          ? http2ProtocolOptions_
          : (Http2ProtocolOptions) http2ProtocolOptionsBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Drops the options and disposes any nested builder, so later access starts over from the
   * default instance.
   */
  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    http2ProtocolOptions_ = null;
    if (http2ProtocolOptionsBuilder_ != null) {
      http2ProtocolOptionsBuilder_.dispose();
      http2ProtocolOptionsBuilder_ = null;
    }
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Message build() {
    GrpcProtocolOptions result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Lazily moves the current options, or the default instance when none is set, into a new nested
   * builder tied to this one as parent, then nulls the plain field so the builder alone owns the
   * value.
   */
  public final SingleFieldBuilderV3 getHttp2ProtocolOptionsFieldBuilder() {
    if (http2ProtocolOptionsBuilder_ == null) {
      Http2ProtocolOptions options;
      if (http2ProtocolOptionsBuilder_ == null) {
        options = http2ProtocolOptions_;
        if (options == null) {
          options = Http2ProtocolOptions.getDefaultInstance();
        }
      } else {
        options = (Http2ProtocolOptions) http2ProtocolOptionsBuilder_.getMessage();
      }
      http2ProtocolOptionsBuilder_ = new SingleFieldBuilderV3(
        options,
        getParentForChildren(),
        isClean());
      http2ProtocolOptions_ = null;
    }
    return http2ProtocolOptionsBuilder_;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return xds.builders.Http1ProtocolOptionsProto.r
      .ensureFieldAccessorsInitialized(GrpcProtocolOptions.class,
        GrpcProtocolOptionsBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return xds.builders.Http1ProtocolOptionsProto.q;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return GrpcProtocolOptions.getDefaultInstance();
  }

  /**
   * Only GrpcProtocolOptions gets the typed merge; other message types use the base class's
   * reflective merge.
   */
  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof GrpcProtocolOptions) {
      mergeGrpcProtocolOptions((GrpcProtocolOptions) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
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

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      parseFromStream(input, extensionRegistry);
      return this;
    }

  /**
   * Presence bits; only 0x1, for the HTTP/2 options, is used.
   */
  public int bitField0_;

  public Http2ProtocolOptions http2ProtocolOptions_;
  public SingleFieldBuilderV3 http2ProtocolOptionsBuilder_;

  /**
   * Loops over tags until tag 0 or an unknown field the base class refuses. Tag 10 is (1 << 3) |
   * 2, the length-delimited field 1, read into the nested builder, so repeated occurrences merge
   * rather than replace. Any other tag is kept as an unknown field.
   */
  public final void parseFromStream(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
      // A null registry fails before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
              input.readMessage(
                getHttp2ProtocolOptionsFieldBuilder().getBuilder(),
                extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            }
            default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
          }
          break;
        }
      }
    }
  } catch (InvalidProtocolBufferException e) {
    // Surfaces the wrapped I/O failure, if any, instead of the protobuf exception.
    throw e.unwrapIOException();
  } finally {
    // Runs even on failure, so partially read fields still mark this builder changed.
    onChanged();
  }
}

/**
 * Returns at once for the default instance, skipping its unknown fields too. Otherwise the options
 * are merged only when other has them: replaced outright if unset or default here, or merged into
 * a nested builder when already set.
 */
public final void mergeGrpcProtocolOptions(GrpcProtocolOptions other) {
    if (other == GrpcProtocolOptions.getDefaultInstance()) return;
    if (other.hasHttp2ProtocolOptions()) {
      Http2ProtocolOptions value = other.getHttp2ProtocolOptions();
      if (http2ProtocolOptionsBuilder_ == null) {
        // Already set, non-default options are merged field by field.
        if (((bitField0_ & 0x00000001) != 0) &&
          http2ProtocolOptions_ != null &&
          http2ProtocolOptions_ != Http2ProtocolOptions.getDefaultInstance()) {
            bitField0_ |= 0x00000001;
            onChanged();
            ((b2_2) getHttp2ProtocolOptionsFieldBuilder().getBuilder()).n(value);
        } else {
          http2ProtocolOptions_ = value;
        }
      } else {
        // An existing nested builder owns the value, so the merge must go into it.
        http2ProtocolOptionsBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public GrpcProtocolOptionsBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public GrpcProtocolOptionsBuilder() {
  }
}
