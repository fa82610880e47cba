/*
 * Builds MetadataMatcher.PathSegment messages, whose only field is a one-of holding a key string.
 * segment_ carries the key and segmentCase_ says whether it is set. Both are filled by mergeFrom
 * from another segment or by readFrom from wire data, and buildPartial copies them unchanged into
 * the new message. PathSegmentParser drives readFrom to decode segments.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public  final class PathSegmentBuilder extends
    GeneratedMessageV3.Builder<PathSegmentBuilder> implements
    PathSegmentOrBuilder {

  /**
   * Typed Object because mergeFrom copies the source's raw segment_ field while readFrom stores a
   * String; null while the key is unset.
   */
  public Object segment_;
  // 1 when the key is set, 0 otherwise
  public int segmentCase_ = 0;

  public PathSegmentBuilder() {

  }

  public PathSegmentBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return MatcherProtos.MetadataMatcherProto.internal_static_envoy_type_matcher_MetadataMatcher_PathSegment_descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MatcherProtos.MetadataMatcherProto.internal_static_envoy_type_matcher_MetadataMatcher_PathSegment_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MetadataMatcher.PathSegment.class, PathSegmentBuilder.class);
  }

  @Override
  public final PathSegmentBuilder clear() {
    // Resetting both the case and the key makes a later build yield an empty segment.
    super.clear();
    segmentCase_ = 0;
    segment_ = null;
    return this;
  }

  @Override
  public final MetadataMatcher.PathSegment getDefaultInstanceForType() {
    return MetadataMatcher.PathSegment.getDefaultInstance();
  }

  @Override
  public final MetadataMatcher.PathSegment build() {
    MetadataMatcher.PathSegment result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MetadataMatcher.PathSegment buildPartial() {
    MetadataMatcher.PathSegment result = new MetadataMatcher.PathSegment(this);
    // The case and key are copied as they are, with no checks.
    result.segmentCase_ = segmentCase_;
    result.segment_ = segment_;
    onBuilt();
    return result;
  }

  @Override
  public final PathSegmentBuilder mergeFrom(Message other) {
    if (other instanceof MetadataMatcher.PathSegment) {
      mergeFrom((MetadataMatcher.PathSegment)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(MetadataMatcher.PathSegment other) {
    // Merging the shared default instance does nothing; the check is by identity.
    if (other == MetadataMatcher.PathSegment.getDefaultInstance()) {
      return;
    }
    switch (other.getSegmentCase()) {
      // Only the key case is copied; a source with the one-of unset leaves this builder's key as
      // it was, though its unknown fields are still merged.
      case KEY: {
        segmentCase_ = 1;
        segment_ = other.segment_;
        onChanged();
        break;
      }
      default: {
        break;
      }
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final PathSegmentBuilder mergeFrom(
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
          case 10: {
            // Tag 10 is field 1, length-delimited; each occurrence overwrites the key, so the last
            // one wins, and invalid UTF-8 throws.
            String s = input.readStringRequireUtf8();
            segmentCase_ = 1;
            segment_ = s;
            break;
          }
          default: {
            // Unrecognized tags are kept as unknown fields; a false return, as for an end-group
            // tag, stops the loop.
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

  @Override
  public final PathSegmentBuilder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final PathSegmentBuilder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
