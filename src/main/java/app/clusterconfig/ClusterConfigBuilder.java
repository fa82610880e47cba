/*
 * Collects a repeated list of cluster name strings and builds a ClusterConfig from it. Entries
 * arrive by merging another ClusterConfig, by merging any Message (dispatched on its type), or by
 * parsing wire-format bytes in readFields. Each of these paths sets bit 0x1 of bitField0_ when it
 * adds entries. buildPartial hands the list to the result only when that bit is set, and build
 * adds an initialization check.
 */
package app.clusterconfig;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.clusters.aggregate.v3.ClusterConfig;

import java.io.IOException;

/**
 * Builder for {@link ClusterConfig} messages.
 */
public final class ClusterConfigBuilder extends GeneratedMessageV3.Builder implements
    MessageOrBuilder {

  /**
   * Presence bits; only 0x1 is used, marking that clusters holds entries buildPartial must pass
   * on.
   */
  public int bitField0_;

  public LazyStringArrayList clusters =
      LazyStringArrayList.emptyList();

  public ClusterConfigBuilder() {
  }

  public ClusterConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final ClusterConfig buildPartial() {
    ClusterConfig result = new ClusterConfig(this);
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0 && ((from_bitField0_ & 0x00000001) != 0)) {
      // Freezing the list means any later add must first copy it, which the isModifiable checks in
      // mergeFrom and readFields do, so the built message does not see later builder edits.
      clusters.makeImmutable();
      result.a = clusters;
    }
    onBuilt();
    return result;
  }

  public final void mergeFrom(ClusterConfig other) {
    if (other == ClusterConfig.getDefaultInstance()) {
      return;
    }
    if (!other.a.isEmpty()) {
      // With nothing local yet, the other message's list object is adopted without copying:
      // merging [a, b] into an empty builder leaves clusters as that same list with bit 0x1 set.
      if (clusters.isEmpty()) {
        clusters = other.a;
        bitField0_ |= 0x00000001;
      } else {
        if (!clusters.isModifiable()) {
          clusters = new LazyStringArrayList(clusters);
        }
        bitField0_ |= 0x00000001;
        // Appends after existing entries and keeps duplicates: [x] merged with [x, y] gives [x, x,
        // y].
        clusters.addAll(other.a);
      }
      onChanged();
    }
    // Runs even when other has no clusters, so other's unknown fields are still kept.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final Message build() {
    ClusterConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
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
        // A tag is (field number << 3) | wire type; 0 means the input is exhausted, and 10 is (1
        // << 3) | 2, field 1 as a length-delimited string.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            String s = input.readStringRequireUtf8();
            if (!clusters.isModifiable()) {
              clusters = new LazyStringArrayList(clusters);
            }
            bitField0_ |= 0x00000001;
            // Each occurrence of field 1 appends one entry, so the list keeps input order.
            clusters.add(s);
            break;
          }
          default:
            // Other tags are kept as unknown fields; a false return stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so entries parsed before an exception stay in the builder and the
      // parent is still notified.
      onChanged();
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ClusterConfig.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ClusterProto.descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ClusterProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ClusterConfig.class, ClusterConfigBuilder.class);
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
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    bitField0_ = 0;
    // Restores the shared empty list rather than clearing the old one, which may be frozen or held
    // by a built message.
    clusters =
        LazyStringArrayList.emptyList();
    return this;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // ClusterConfig inputs take the list-aware merge; other message types use the generic
    // descriptor-based merge.
    if (other instanceof ClusterConfig) {
      mergeFrom((ClusterConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
