/*
 * Builds HeaderValueOption messages, which hold an optional header and an optional append flag.
 * Each field lives either as a plain message value or, once its nested builder has been requested,
 * inside a SingleFieldBuilderV3 that takes ownership of it; bitField0 records which fields have
 * been set. Data comes in through mergeFrom(Message), which sends HeaderValueOption instances to
 * mergeOption, or through mergeFrom(CodedInputStream), which reads tagged fields from the wire.
 * buildPartial copies only the set fields into a new message, and build adds an initialization
 * check on top of it.
 */
package xds.builders;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HeaderValue;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HeaderValueOption;

import java.io.IOException;

/** Builder for {@link HeaderValueOption} messages. */
public final class HeaderValueOptionBuilder extends GeneratedMessageV3.Builder
    implements HeaderValueOptionOrBuilder {
  // Bit 0: header is set, bit 1: append is set.
  public int bitField0;

  public HeaderValue header;
  public SingleFieldBuilderV3 headerBuilder;

  public BoolValue append;
  public SingleFieldBuilderV3 appendBuilder;

  @Override
  public final HeaderValueOption buildPartial() {
    // Fields are copied only when their bit is set, so a field that was never set stays absent on
    // the result.
    HeaderValueOption result = new HeaderValueOption(this);
    int from_bitField0_ = bitField0;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // When a nested builder exists it holds the current value and the plain field is null, so
        // the value is taken from whichever one is live.
        result.a = headerBuilder == null ? header : (HeaderValue) headerBuilder.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.b = appendBuilder == null ? append : (BoolValue) appendBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  public final void resetFields() {
    // The base clear resets state kept by the superclass, such as unknown fields, before this
    // class drops its own fields.
    super.clear();
    bitField0 = 0;
    header = null;
    if (headerBuilder != null) {
      // Disposing detaches the nested builder from this parent before the reference is dropped.
      headerBuilder.dispose();
      headerBuilder = null;
    }
    append = null;
    if (appendBuilder != null) {
      appendBuilder.dispose();
      appendBuilder = null;
    }
  }

  @Override
  public final Message build() {
    HeaderValueOption result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final SingleFieldBuilderV3 getAppendFieldBuilder() {
    if (appendBuilder == null) {
      // The builder is created lazily and seeded with the current value, or with the default
      // instance if there is none; append is then nulled so the plain field and the builder never
      // hold two different values.
      appendBuilder =
          new SingleFieldBuilderV3<>(
              append != null ? append : BoolValue.getDefaultInstance(),
              getParentForChildren(),
              isClean());
      append = null;
    }
    return appendBuilder;
  }

  public final SingleFieldBuilderV3 getHeaderFieldBuilder() {
    if (headerBuilder == null) {
      headerBuilder =
          new SingleFieldBuilderV3<>(
              header != null ? header : HeaderValue.getDefaultInstance(),
              getParentForChildren(),
              isClean());
      header = null;
    }
    return headerBuilder;
  }

  public final void mergeOption(HeaderValueOption other) {
    // Identity check: merging the shared default instance changes nothing, so the method returns
    // early.
    if (other == HeaderValueOption.getDefaultInstance()) return;
    if (other.hasHeader()) {
      HeaderValue value = other.getHeader();
      if (headerBuilder == null) {
        // A header that is already set to a non-default value is merged field by field through the
        // nested builder. Otherwise the incoming value replaces it outright; for example, an unset
        // header simply becomes the incoming value.
        if (((bitField0 & 0x00000001) != 0)
            && header != null
            && header != HeaderValue.getDefaultInstance()) {
          bitField0 |= 0x00000001;
          onChanged();
          ((HeaderValueBuilder) getHeaderFieldBuilder().getBuilder()).mergeHeaderValue(value);
        } else {
          header = value;
        }
      } else {
        // Once a nested builder exists, every merge goes through it rather than through the plain
        // field.
        headerBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000001;
      onChanged();
    }
    if (other.hasAppend()) {
      BoolValue value = other.getAppend();
      if (appendBuilder == null) {
        if (((bitField0 & 0x00000002) != 0)
            && append != null
            && append != BoolValue.getDefaultInstance()) {
          bitField0 |= 0x00000002;
          onChanged();
          ((BoolValue.Builder) getAppendFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          append = value;
        }
      } else {
        appendBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000002;
      onChanged();
    }
    // Unknown fields of other are carried over as well.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by 3, OR'd with the wire type: 10 = 1<<3|2
        // (header, length-delimited), 18 = 2<<3|2 (append), and 0 marks the end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            {
              // readMessage merges into the existing nested builder, so a field that occurs more
              // than once is merged rather than replaced.
              input.readMessage(getHeaderFieldBuilder().getBuilder(), extensionRegistry);
              bitField0 |= 0x00000001;
              break;
            } 
          case 18:
            {
              input.readMessage(getAppendFieldBuilder().getBuilder(), extensionRegistry);
              bitField0 |= 0x00000002;
              break;
            } 
          default:
            // Unknown fields are kept; a false result, such as on an end-group tag, stops the
            // loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; 
            }
            break;
        } 
      }
    } catch (InvalidProtocolBufferException e) {
      // If the parse error wraps an underlying I/O error, that error is rethrown instead.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so changes merged before the failure are still reported.
      onChanged();
    } 
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return HeaderValueOption.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CoreBaseProto.headerValueOptionDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // The accessor table is bound lazily to the message and builder classes on first use.
    return CoreBaseProto.headerValueOptionFieldAccessorTable.ensureFieldAccessorsInitialized(
            HeaderValueOption.class, HeaderValueOptionBuilder.class);
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Other message types fall back to the base class's generic field-by-field merge.
    if (other instanceof HeaderValueOption) {
      mergeOption((HeaderValueOption) other);
      return this;
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public HeaderValueOptionBuilder() {}

  /**
   * A builder created with a parent reports its changes to that parent builder.
   */
  public HeaderValueOptionBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
}
