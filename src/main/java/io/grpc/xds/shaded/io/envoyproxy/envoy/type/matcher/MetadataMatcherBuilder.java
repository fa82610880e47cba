/*
 * Builds MetadataMatcher messages with three fields: a filter string, a repeated list of path
 * segments and one ValueMatcher. bitField0_ tracks which fields were set and whether segments_ is
 * a private mutable list; the list and the value can each instead live in a lazily created field
 * builder that then owns it. Data enters through mergeFrom, from another MetadataMatcher or from
 * wire data via readFrom. It leaves through buildPartial, which freezes the list and copies only
 * the fields whose bits are set.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  final class MetadataMatcherBuilder extends
    GeneratedMessageV3.Builder<MetadataMatcherBuilder> implements
    MetadataMatcherOrBuilder {

  // 0x1: filter set, 0x2: segments_ is a private mutable copy, 0x4: value set
  public int bitField0_;
  /**
   * When non-null it owns the segments and segments_ is null; when null, segments_ holds them.
   */
  public RepeatedFieldBuilderV3<
      MetadataMatcher.PathSegment, PathSegmentBuilder, PathSegmentOrBuilder> segmentsBuilder;
  /**
   * Plain value, used until getValueFieldBuilder moves it into valueBuilder and nulls this field.
   */
  public ValueMatcher value_;
  public SingleFieldBuilderV3<
      ValueMatcher, ValueMatcherBuilder, ValueMatcherOrBuilder> valueBuilder;
  /**
   * Typed Object because mergeFrom copies the source message's raw filter_ field, while readFrom
   * stores a String.
   */
  public Object filter_ = "";
  /**
   * Starts as the shared immutable empty list; it is copied into an ArrayList before the first
   * add, and bit 0x2 records that the copy belongs to this builder.
   */
  public List<MetadataMatcher.PathSegment> segments_ =
      Collections.emptyList();

  public MetadataMatcherBuilder() {

  }

  public MetadataMatcherBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return MatcherProtos.MetadataMatcherProto.internal_static_envoy_type_matcher_MetadataMatcher_descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MatcherProtos.MetadataMatcherProto.internal_static_envoy_type_matcher_MetadataMatcher_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MetadataMatcher.class, MetadataMatcherBuilder.class);
  }

  @Override
  public final MetadataMatcherBuilder clear() {
    resetFields();
    return this;
  }

  /**
   * The segment builder is kept and cleared, while the value builder is disposed and dropped so
   * the next value access starts fresh from value_.
   */
  public final void resetFields() {
    super.clear();
    bitField0_ = 0;
    filter_ = "";
    if (segmentsBuilder == null) {
      segments_ = Collections.emptyList();
    } else {
      segments_ = null;
      segmentsBuilder.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000002);
    value_ = null;
    if (valueBuilder != null) {
      valueBuilder.dispose();
      valueBuilder = null;
    }
  }

  @Override
  public final MetadataMatcher getDefaultInstanceForType() {
    return MetadataMatcher.getDefaultInstance();
  }

  @Override
  public final MetadataMatcher build() {
    MetadataMatcher result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MetadataMatcher buildPartial() {
    MetadataMatcher result = new MetadataMatcher(this);
    // The private list is wrapped as unmodifiable and bit 0x2 cleared, so the built message and
    // the builder share it, and any later add in the builder first makes a new copy.
    if (segmentsBuilder == null) {
      if (((bitField0_ & 0x00000002) != 0)) {
        segments_ = Collections.unmodifiableList(segments_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.segments_ = segments_;
    } else {
      result.segments_ = segmentsBuilder.build();
    }
    // Filter and value are copied only when their bits are set; for example bitField0_ = 0x5 (0x1
    // | 0x4) copies both.
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.filter_ = filter_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.value_ = valueBuilder == null ? value_ : valueBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final MetadataMatcherBuilder mergeFrom(Message other) {
    if (other instanceof MetadataMatcher) {
      mergeFrom((MetadataMatcher)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(MetadataMatcher other) {
    if (other == MetadataMatcher.getDefaultInstance()) {
      return;
    }
    // An empty filter in the source counts as unset and leaves this builder's filter unchanged.
    if (!other.getFilter().isEmpty()) {
      filter_ = other.filter_;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (segmentsBuilder == null) {
      if (!other.segments_.isEmpty()) {
        // When this list is empty the source list is shared by reference and marked not owned;
        // otherwise a private copy is made once and the source segments are appended, so 2
        // existing and 3 incoming segments give 5.
        if (segments_.isEmpty()) {
          segments_ = other.segments_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          if ((bitField0_ & 0x00000002) == 0) {
            segments_ = new ArrayList<MetadataMatcher.PathSegment>(segments_);
            bitField0_ |= 0x00000002;
          }
          segments_.addAll(other.segments_);
        }
        onChanged();
      }
    } else {
      if (!other.segments_.isEmpty()) {
        // An empty segment builder is discarded so the source list can be shared directly; a new
        // builder wrapping that list is made only when MetadataMatcher.alwaysUseFieldBuilders is
        // set.
        if (segmentsBuilder.isEmpty()) {
          segmentsBuilder.dispose();
          segmentsBuilder = null;
          segments_ = other.segments_;
          bitField0_ = (bitField0_ & ~0x00000002);
          if (MetadataMatcher.alwaysUseFieldBuilders) {
            segmentsBuilder = new RepeatedFieldBuilderV3<
                MetadataMatcher.PathSegment, PathSegmentBuilder, PathSegmentOrBuilder>(
                    segments_,
                    ((bitField0_ & 0x00000002) != 0),
                    getParentForChildren(),
                    isClean());
            segments_ = null;
          }
        } else {
          segmentsBuilder.addAllMessages(other.segments_);
        }
      }
    }
    if (other.hasValue()) {
      ValueMatcher value = other.getValue();
      if (valueBuilder == null) {
        // A value already set and not the default is merged field by field through the value
        // builder; otherwise the incoming value replaces it.
        if (((bitField0_ & 0x00000004) != 0) &&
            value_ != null &&
            value_ != ValueMatcher.getDefaultInstance()) {
          bitField0_ |= 0x00000004;
          onChanged();
          getValueFieldBuilder().getBuilder().mergeFrom(value);
        } else {
          value_ = value;
        }
      } else {
        valueBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final MetadataMatcherBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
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
          // Tags follow (field << 3) | 2 for length-delimited fields: 10 is the filter, 18 a
          // segment and 26 the value.
          case 10: {
            // Invalid UTF-8 makes this read throw, which ends the parse.
            filter_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            // Each occurrence of tag 18 is appended, so segments keep their wire order.
            MetadataMatcher.PathSegment segment =
                input.readMessage(MetadataMatcher.PathSegment.parser(), extensionRegistry);
            if (segmentsBuilder == null) {
              if ((bitField0_ & 0x00000002) == 0) {
                segments_ = new ArrayList<MetadataMatcher.PathSegment>(segments_);
                bitField0_ |= 0x00000002;
              }
              segments_.add(segment);
            } else {
              segmentsBuilder.addMessage(segment);
            }
            break;
          }
          case 26: {
            // Parsing into the value builder merges repeated occurrences of field 3 into one
            // ValueMatcher.
            input.readMessage(getValueFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000004;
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
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing throws, so the parent is notified of a partly read builder.
      onChanged();
    }
  }

  public final SingleFieldBuilderV3<
      ValueMatcher, ValueMatcherBuilder, ValueMatcherOrBuilder>
      getValueFieldBuilder() {
    // On first call the builder starts from the stored value, or from the default ValueMatcher
    // when none is set, and takes ownership by nulling value_. It sets no bit itself; readFrom and
    // mergeFrom set 0x4 after using it.
    if (valueBuilder == null) {
      valueBuilder = new SingleFieldBuilderV3<
          ValueMatcher, ValueMatcherBuilder, ValueMatcherOrBuilder>(
              value_ == null ? ValueMatcher.getDefaultInstance() : value_,
              getParentForChildren(),
              isClean());
      value_ = null;
    }
    return valueBuilder;
  }

  @Override
  public final MetadataMatcherBuilder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final MetadataMatcherBuilder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
