/*
 * Builds and parses a message type with no declared fields, so all of its content is unknown
 * fields held by the GeneratedMessageV3.Builder base. Parsing, merging and clearing all hand those
 * unknown fields to the base class. Building wraps the builder in a new MetadataKind.Cluster and
 * calls onBuilt so the base records that a message was produced.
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
 * Builder for {@link MetadataKind.Cluster} messages, which have no fields of their own.
 */
public final class ClusterBuilder extends
    GeneratedMessageV3.Builder implements
    lanririo.SampleOrBuilder {
  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return lanririo.MetadataProto.clusterDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return lanririo.MetadataProto.clusterFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MetadataKind.Cluster.class, ClusterBuilder.class);
  }

  public ClusterBuilder() {}

  public ClusterBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    return this;
  }

  @Override
  public  final Message getDefaultInstanceForType() {
    return MetadataKind.Cluster.getDefaultInstance();
  }

  @Override
  public  final Message build() {
    // Unlike buildPartial, this throws an uninitialized-message exception when the built result
    // reports itself as not initialized.
    MetadataKind.Cluster result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public  final MetadataKind.Cluster buildPartial() {
    MetadataKind.Cluster result = new MetadataKind.Cluster(this);
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof MetadataKind.Cluster) {
      mergeCluster((MetadataKind.Cluster)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeCluster(MetadataKind.Cluster other) {
    // The comparison is by reference, so merging the shared default instance is skipped and
    // onChanged does not fire for a no-op.
    if (other == MetadataKind.Cluster.getDefaultInstance()) {
      return;
    }

    // Unknown fields are the only content this type can hold, so merging means appending other's
    // unknown fields to this builder's.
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

  /** Reads the stream until the end tag, keeping every field as an unknown field. */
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
        // readTag returns 0 at end of input, and parseUnknownField returns false on an end-group
        // tag; either one stops the loop. Every other tag is kept as an unknown field.
        if (tag == 0 || !super.parseUnknownField(input, extensionRegistry, tag)) {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // unwrapIOException rethrows the underlying IOException when the protobuf exception only
      // wraps one, so callers see the original I/O failure.
      throw e.unwrapIOException();
    } finally {
      // onChanged runs even when parsing fails, so fields read before the failure are still
      // reported to any parent builder.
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
}
