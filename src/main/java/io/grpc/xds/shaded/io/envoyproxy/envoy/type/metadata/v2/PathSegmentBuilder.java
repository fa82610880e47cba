/*
 * Builds and parses a message whose only content is a oneof with a single string case, the key.
 * segmentCase and segment hold the case and its value, and buildPartial copies them directly into
 * the message. Parsing reads the key as UTF-8-checked text, and merging copies another message's
 * key over this one.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder for {@link MetadataKey.PathSegment} messages.
 */
public  final class PathSegmentBuilder extends
    GeneratedMessageV3.Builder implements
    PathSegmentOrBuilder {
  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return lanririo.MetadataProto.pathSegmentDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return lanririo.MetadataProto.pathSegmentFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MetadataKey.PathSegment.class, PathSegmentBuilder.class);
  }

  public PathSegmentBuilder() {}

  public PathSegmentBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    // segmentCase 0 with a null segment is the unset state, restored after the base clears unknown
    // fields.
    segmentCase = 0;
    segment = null;
    return this;
  }

  @Override
  public  final Message getDefaultInstanceForType() {
    return MetadataKey.PathSegment.getDefaultInstance();
  }

  @Override
  public  final Message build() {
    MetadataKey.PathSegment result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public  final MetadataKey.PathSegment buildPartial() {
    MetadataKey.PathSegment result = new MetadataKey.PathSegment(this);
    result.segmentCase = segmentCase;
    // The stored value is passed by reference; when it came from parseFields it is a String.
    result.segment = segment;
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof MetadataKey.PathSegment) {
      mergeSegment((MetadataKey.PathSegment)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeSegment(MetadataKey.PathSegment other) {
    // Merging the shared default instance is skipped, compared by reference.
    if (other == MetadataKey.PathSegment.getDefaultInstance()) {
      return;
    }
    switch (other.getSegmentCase()) {
      // An incoming key overwrites any key this builder holds: merging a segment with key b into
      // one holding a leaves b.
      case KEY: {
        segmentCase = 1;
        segment = other.segment;
        onChanged();
        break;
      }
      // An unset oneof in other leaves this builder's key unchanged.
      default:
        break;
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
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
    parseFields(input, extensionRegistry);
    return this;
  }

  /** Reads fields from the stream until the end tag; the key uses tag 10. */
  public final void parseFields(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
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
            // Tag 10 is field 1 with wire type 2. readStringRequireUtf8 rejects invalid UTF-8 with
            // an InvalidProtocolBufferException, and a repeated tag 10 overwrites the earlier key.
            String s = input.readStringRequireUtf8();
            segmentCase = 1;
            segment = s;
            break;
          }
          default: {
            // Unrecognised tags become unknown fields; an end-group tag stops the loop.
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
      // onChanged runs even on failure, so a partly read key is still reported.
      onChanged();
    }
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  // Oneof case: 0 = not set, 1 = key.
  public int segmentCase = 0;
  /**
   * Holds the key while segmentCase is 1 and is null after clear.
   */
  public java.lang.Object segment;
}
