/*
 * Builds MetadataKey messages, each a key string plus an ordered list of PathSegment messages, by
 * merging another message or by parsing wire bytes in mergeFromStream. The segments live either in
 * the plain segments_ list or, once a field builder exists, in segmentsBuilder_, and every path
 * first checks which one is active. bitField0_ records two facts: bit 0x1 marks the key as set,
 * and bit 0x2 marks segments_ as a private mutable list this builder may add to. buildPartial
 * hands the list to the result and clears bit 0x2, so any later addition copies the list first.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import lanririo.MetadataProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final  class MetadataKeyBuilder extends
    GeneratedMessageV3.Builder<MetadataKeyBuilder> implements
    MetadataKeyOrBuilder {

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MetadataProto.metadataKeyFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MetadataKey.class, MetadataKeyBuilder.class);
  }

  public MetadataKeyBuilder() {
  }

  public MetadataKeyBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final MetadataKeyBuilder clear() {
    resetFields();
    return this;
  }

  // Resets the key and the path segments to their defaults.
  public final void resetFields() {
    super.clear();
    bitField0_ = 0;
    key_ = "";

    // When a field builder is active, its contents are cleared in place and segments_ is nulled,
    // because only one of the two holds the segments at a time.
    if (segmentsBuilder_ == null) {
      // The shared empty list cannot be added to, so bit 0x2 is cleared below and the first add
      // copies it into an ArrayList.
      segments_ = Collections.emptyList();
    } else {
      segments_ = null;
      segmentsBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return MetadataProto.metadataKeyDescriptor;
  }

  @Override
  public final MetadataKey getDefaultInstanceForType() {
    return MetadataKey.getDefaultInstance();
  }

  @Override
  public final MetadataKey build() {
    MetadataKey result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MetadataKey buildPartial() {
    MetadataKey result = new MetadataKey(this);
    // The bits are captured before the segment step clears bit 0x2, and key_ is copied only when
    // bit 0x1 was set.
    int from_bitField0_ = bitField0_;
    if (segmentsBuilder_ == null) {
      if (((bitField0_ & 0x00000002) != 0)) {
        // Freezing the list and dropping bit 0x2 lets the result share it, so a later add in this
        // builder copies the list rather than changing the built message.
        segments_ = Collections.unmodifiableList(segments_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.segments_ = segments_;
    } else {
      result.segments_ = segmentsBuilder_.build();
    }
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.key_ = key_;
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Bit 0x1 means key_ was set; bit 0x2 means segments_ is a mutable ArrayList owned by this
   * builder rather than a shared or immutable list.
   */
  public int bitField0_;

  public Object key_ = "";

  public List<MetadataKey.PathSegment> segments_ =
    Collections.emptyList();

  /**
   * When non-null it holds the segments and segments_ is left null.
   */
  public RepeatedFieldBuilderV3 segmentsBuilder_;

  @Override
  public final MetadataKeyBuilder setUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return (MetadataKeyBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final MetadataKeyBuilder mergeUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return (MetadataKeyBuilder) super.mergeUnknownFields(unknownFields);
  }
  @Override
  public final MetadataKeyBuilder mergeFrom(Message other) {
    if (other instanceof MetadataKey) {
      mergeFromMetadataKey((MetadataKey)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFromMetadataKey(MetadataKey other) {
    // Merging the default instance returns early without firing onChanged.
    if (other == MetadataKey.getDefaultInstance()) {
      return;
    }
    // An empty key in other does not overwrite this builder's key.
    if (!other.getKey().isEmpty()) {
      key_ = other.key_;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (segmentsBuilder_ == null) {
      if (!other.segments_.isEmpty()) {
        // Example: this holds [c] and other holds [a,b]; bit 0x2 is clear, so [c] is copied into a
        // new ArrayList, the bit is set, and [a,b] is appended to give [c,a,b]. If this list is
        // empty, other's list is shared as it is with bit 0x2 cleared, so nothing mutates it.
        if (segments_.isEmpty()) {
          segments_ = other.segments_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          if ((bitField0_ & 0x00000002) == 0) {
            segments_ = new ArrayList<MetadataKey.PathSegment>(segments_);
            bitField0_ |= 0x00000002;
          }
          segments_.addAll(other.segments_);
        }
        onChanged();
      }
    } else if (!other.segments_.isEmpty()) {
      if (segmentsBuilder_.isEmpty()) {
        // Drop the empty field builder and take over the other message's list.
        segmentsBuilder_.dispose();
        segmentsBuilder_ = null;
        segments_ = other.segments_;
        bitField0_ = (bitField0_ & ~0x00000002);
        // The new field builder wraps the taken list, and the cleared bit 0x2 tells it the list is
        // not yet its own to mutate.
        if (MetadataKey.alwaysUseFieldBuilders) {
          segmentsBuilder_ = new RepeatedFieldBuilderV3<>(
              segments_,
              ((bitField0_ & 0x00000002) != 0),
              getParentForChildren(),
              isClean());
          segments_ = null;
        }
      } else {
        segmentsBuilder_.addAllMessages(other.segments_);
      }
    }
    // Unknown fields from other are kept alongside this builder's own.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
  return true;
}

  @Override
  public final MetadataKeyBuilder
      mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        // A tag is (field number << 3) | wire type, and 0 means the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 10 is field 1, length-delimited: the key string, rejected if it is not valid UTF-8.
          case 10: {
            key_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          }
          // 18 is field 2, length-delimited: one PathSegment, appended after earlier ones, so
          // repeated entries accumulate in wire order.
          case 18: {
            MetadataKey.PathSegment segment =
                input.readMessage(MetadataKey.PathSegment.parser(), extensionRegistry);
            if (segmentsBuilder_ == null) {
              if ((bitField0_ & 0x00000002) == 0) {
                segments_ = new ArrayList<MetadataKey.PathSegment>(segments_);
                bitField0_ |= 0x00000002;
              }
              segments_.add(segment);
            } else {
              segmentsBuilder_.addMessage(segment);
            }
            break;
          }
          default: {
            // Unknown tags are kept in the unknown field set; a false return, as for an end-group
            // tag, stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // An IOException wrapped inside the protocol exception is rethrown as the original
      // IOException.
      throw e.unwrapIOException();
    } finally {
      // This runs even on failure, so fields read before the error stay in the builder and the
      // change is still signalled.
      onChanged();
    }
  }
}
