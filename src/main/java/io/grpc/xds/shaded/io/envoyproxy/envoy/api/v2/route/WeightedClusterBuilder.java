/*
 * Mutable builder for WeightedCluster, holding a repeated cluster list, an optional UInt32Value
 * total weight and a runtime key prefix. The list and the weight can each live either as a plain
 * value or inside a nested field builder, never both. presenceBits records which optional fields
 * are set and whether the list is a private copy. mergeCluster and mergeFromStream fill the state,
 * and buildPartial hands it to a new message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WeightedClusterBuilder
    extends GeneratedMessageV3.Builder
    implements
    
    QueryParameterOrBuilder {
  
  // Bit 1: clusters is a private mutable copy, bit 2: total weight set, bit 4: runtime key prefix set.
  public int presenceBits;
  
  /**
   * Starts as a shared immutable empty list and must be copied before any add. It is null while
   * clustersBuilder holds the entries.
   */
  public List clusters = Collections.emptyList();
  
  /**
   * When non-null, this owns the cluster entries and the plain list is not used.
   */
  public RepeatedFieldBuilderV3 clustersBuilder;
  
  /**
   * Holds the weight only while totalWeightBuilder is null; once that builder exists, it owns the
   * value.
   */
  public UInt32Value totalWeight;
  
  public SingleFieldBuilderV3 totalWeightBuilder;
  
  public Object runtimeKeyPrefix = "";

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * Clears the cluster entries inside an existing field builder but keeps that builder, while the
   * weight builder is disposed and dropped.
   */
  public final void resetFields() {
    super.clear();
    presenceBits = 0;
    RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.clustersBuilder;
    if (repeatedFieldBuilderV3 == null) {
      clusters = Collections.emptyList();
    } else {
      clusters = null;
      repeatedFieldBuilderV3.clear();
    }
    presenceBits &= ~1;
    totalWeight = null;
    SingleFieldBuilderV3 singleFieldBuilderV3 = this.totalWeightBuilder;
    if (singleFieldBuilderV3 != null) {
      singleFieldBuilderV3.dispose();
      totalWeightBuilder = null;
    }
    runtimeKeyPrefix = "";
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return RouteProtoOuter.RouteComponentsProto.weightedClusterDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return RouteProtoOuter.RouteComponentsProto.weightedClusterFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            WeightedCluster.class,
            WeightedClusterBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return WeightedCluster.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Differs from buildPartial only by throwing when the message reports itself uninitialised.
    WeightedCluster message = buildPartial();
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  @Override
  public final WeightedCluster buildPartial() {
    WeightedCluster weightedCluster = new WeightedCluster(this);
    RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.clustersBuilder;
    if (repeatedFieldBuilderV3 == null) {
      // Freezes the private list and clears bit 1 so message and builder can share it. The next
      // add in this builder copies it again first.
      if ((presenceBits & 1) != 0) {
        clusters = Collections.unmodifiableList(clusters);
        presenceBits &= ~1;
      }
      weightedCluster.clusters = clusters;
    } else {
      weightedCluster.clusters = repeatedFieldBuilderV3.build();
    }
    // Weight and prefix are copied only when their bits are set; otherwise the message keeps what
    // its constructor set.
    int bits = presenceBits;
    if (bits != 0) {
      if ((bits & 2) != 0) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.totalWeightBuilder;
        weightedCluster.totalWeight =
            ((singleFieldBuilderV3 == null) ? totalWeight : (UInt32Value) singleFieldBuilderV3.build());
      }
      if ((bits & 4) != 0) {
        weightedCluster.runtimeKeyPrefix = runtimeKeyPrefix;
      }
    }
    // Marks the builder as built, so a later change notifies the parent again.
    onBuilt();
    return weightedCluster;
  }

  /**
   * Lazily wraps the current weight, or the default instance, in a field builder and then nulls
   * totalWeight, so all later reads and writes go through the builder.
   */
  public final SingleFieldBuilderV3 getTotalWeightFieldBuilder() {
    SingleFieldBuilderV3 singleFieldBuilderV3 = this.totalWeightBuilder;
    if (singleFieldBuilderV3 == null) {
      UInt32Value value;
      if (singleFieldBuilderV3 == null) {
        value = this.totalWeight;
        if (value == null) {
          value = UInt32Value.getDefaultInstance();
        }
      } else {
        value = (UInt32Value) singleFieldBuilderV3.getMessage();
      }
      GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
      boolean clean = isClean();
      this.totalWeightBuilder = new SingleFieldBuilderV3<>(value, parentForChildren, clean);
      this.totalWeight = null;
    }
    return this.totalWeightBuilder;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Same-type input takes the direct merge; any other message falls back to the reflective
    // generic merge.
    if (other instanceof WeightedCluster) {
      mergeCluster((WeightedCluster) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  
  public final void mergeCluster(WeightedCluster weightedCluster) {
    // Identity check: merging the shared default instance changes nothing.
    if (weightedCluster == WeightedCluster.getDefaultInstance()) {
      return;
    }
    if (this.clustersBuilder == null) {
      List<WeightedCluster.ClusterWeight> otherClusters = weightedCluster.clusters;
      if (!otherClusters.isEmpty()) {
        // An empty own list adopts the other's list without copying. For example, with this empty,
        // merging [a,b] shares that list; merging [c] next copies it to a new ArrayList holding
        // [a,b,c] and sets bit 1.
        if (clusters.isEmpty()) {
          clusters = otherClusters;
          presenceBits &= ~1;
        } else {
          if ((presenceBits & 1) == 0) {
            clusters = new ArrayList(clusters);
            presenceBits |= 1;
          }
          clusters.addAll(otherClusters);
        }
        onChanged();
      }
    } else if (!weightedCluster.clusters.isEmpty()) {
      // An empty field builder is discarded and the other's list adopted directly. It is
      // re-wrapped in a new builder only when alwaysUseFieldBuilders is true.
      if (this.clustersBuilder.isEmpty()) {
        this.clustersBuilder.dispose();
        RepeatedFieldBuilderV3 newClustersBuilder = null;
        this.clustersBuilder = null;
        List<WeightedCluster.ClusterWeight> otherClusters = weightedCluster.clusters;
        clusters = otherClusters;
        presenceBits &= ~1;
        if (WeightedCluster.alwaysUseFieldBuilders()) {
          if (this.clustersBuilder == null) {
            this.clustersBuilder = new RepeatedFieldBuilderV3<>(clusters, (presenceBits & 1) != 0,
                getParentForChildren(), isClean());
            clusters = null;
          }
          newClustersBuilder = this.clustersBuilder;
        }
        this.clustersBuilder = newClustersBuilder;
      } else {
        // Non-empty builder: append the other's entries as messages.
        this.clustersBuilder.addAllMessages(weightedCluster.clusters);
      }
    }
    if (weightedCluster.hasTotalWeight()) {
      UInt32Value otherTotalWeight = weightedCluster.getTotalWeight();
      SingleFieldBuilderV3 singleFieldBuilderV3 = this.totalWeightBuilder;
      if (singleFieldBuilderV3 == null) {
        UInt32Value currentTotalWeight = this.totalWeight;
        // With no weight of its own, this takes the other's value outright. Otherwise the two are
        // merged field by field through the sub-builder, so for example 100 merged with 50 becomes
        // 50, and 100 merged with 0 stays 100.
        if ((presenceBits & 2) == 0 || currentTotalWeight == null
            || currentTotalWeight == UInt32Value.getDefaultInstance()) {
          this.totalWeight = otherTotalWeight;
        } else {
          presenceBits |= 2;
          onChanged();
          ((UInt32Value.Builder) getTotalWeightFieldBuilder().getBuilder()).mergeFrom(otherTotalWeight);
        }
      } else {
        singleFieldBuilderV3.mergeFrom(otherTotalWeight);
      }
      presenceBits |= 2;
      onChanged();
    }
    // An empty prefix counts as absent, so merging never clears an existing prefix.
    if (!weightedCluster.getRuntimeKeyPrefix().isEmpty()) {
      runtimeKeyPrefix = weightedCluster.runtimeKeyPrefix;
      presenceBits |= 4;
      onChanged();
    }
    mergeUnknownFields(weightedCluster.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // No field is checked here, so a builder always reports itself complete.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    mergeFromStream(codedInputStream, extensionRegistryLite);
    return this;
  }

  
  public final void mergeFromStream(
      CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    // Forces a NullPointerException on a null registry before anything is read.
    extensionRegistryLite.getClass();
    boolean done = false;
    while (!done) {
      try {
        try {
          // A tag is the field number shifted left 3, ORed with the wire type: 1<<3|2 = 10 for
          // clusters, 18 for field 2 (the prefix) and 26 for field 3 (the weight). Tag 0 marks end
          // of input.
          int readTag = codedInputStream.readTag();
          if (readTag != 0) {
            if (readTag == 10) {
              WeightedCluster.ClusterWeight clusterWeight =
                  (WeightedCluster.ClusterWeight) codedInputStream.readMessage(WeightedCluster.ClusterWeight.parser(), extensionRegistryLite);
              RepeatedFieldBuilderV3 repeatedFieldBuilderV3 =
                  this.clustersBuilder;
              if (repeatedFieldBuilderV3 == null) {
                if ((this.presenceBits & 1) == 0) {
                  this.clusters = new ArrayList(this.clusters);
                  this.presenceBits |= 1;
                }
                this.clusters.add(clusterWeight);
                continue;
              }
              repeatedFieldBuilderV3.addMessage(clusterWeight);
              continue;
            }
            if (readTag == 18) {
              // Invalid UTF-8 raises an exception instead of storing a string.
              this.runtimeKeyPrefix = codedInputStream.readStringRequireUtf8();
              this.presenceBits |= 4;
              continue;
            }
            if (readTag == 26) {
              // Decodes into the sub-builder, so repeated occurrences of field 3 merge rather than
              // replace.
              codedInputStream.readMessage(
                  getTotalWeightFieldBuilder().getBuilder(),
                  extensionRegistryLite);
              this.presenceBits |= 2;
              continue;
            }
            // Unrecognised tags are kept as unknown fields; a false return ends the loop.
            if (super.parseUnknownField(
                codedInputStream, extensionRegistryLite,
                readTag)) {
              continue;
            }
          }
          done = true;
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
          // Rethrows the underlying IOException if one is wrapped inside.
          throw invalidProtocolBufferException.unwrapIOException();
        }
      } catch (Throwable th) {
        // Notifies the parent even on failure, since fields read before the error stay in the
        // builder.
        onChanged();
        throw th;
      }
    }
    onChanged();
  }

  
  public WeightedClusterBuilder() {
  }

  
  /**
   * Changes made through this builder are reported to the given parent.
   */
  public WeightedClusterBuilder(GeneratedMessageV3.BuilderParent builderParent) {
    super(builderParent);
  }
  
  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      UnknownFieldSet unknownFieldSet) {
    // Returns this builder so calls can be chained.
    return (WeightedClusterBuilder) super.mergeUnknownFields(unknownFieldSet);
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      UnknownFieldSet unknownFieldSet) {
    return (WeightedClusterBuilder) super.setUnknownFields(unknownFieldSet);
  }
}
