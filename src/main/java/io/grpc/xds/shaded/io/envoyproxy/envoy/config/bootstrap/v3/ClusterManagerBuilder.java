/*
 * Mutable builder for ClusterManager messages with four optional fields: a local cluster name and
 * three nested messages. Each nested message is held either as a plain message field or, once its
 * field builder accessor has been called, inside a SingleFieldBuilderV3 that then owns it;
 * buildPartial and the merge path check which of the two holds it. bitField0 records which fields
 * were set, by merging or by parsing, and buildPartial copies only the flagged fields into the new
 * ClusterManager. mergeFrom sends ClusterManager inputs to mergeClusterManager and wire input to
 * mergeFromStream.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ApiConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BindConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.h_2;

import xds.bootstrap.builders.BootstrapProto;
import xds.config.builders.BindConfigBuilder;

import java.io.IOException;

/**
 * ClusterManager Builder
 */
public final class ClusterManagerBuilder extends GeneratedMessageV3.Builder
    implements
    k_2 {
  /**
   * Presence bits: 1 localClusterName, 2 outlierDetection, 4 upstreamBindConfig, 8
   * loadStatsConfig. buildPartial skips any field whose bit is clear, so that field keeps the
   * message default.
   */
  public int bitField0;
  /**
   * Typed as Object because mergeClusterManager copies the other message's raw field into it,
   * while parsing stores a String. It starts empty with bit 1 clear.
   */
  public Object localClusterName = "";
  /**
   * Plain holder for the nested message. It is set to null once outlierDetectionBuilder is
   * created, and from then on only the builder has the value.
   */
  public ClusterManager.OutlierDetection outlierDetection;
  public SingleFieldBuilderV3 outlierDetectionBuilder;
  /**
   * Same ownership rule as outlierDetection: it becomes null once upstreamBindConfigBuilder
   * exists.
   */
  public BindConfig upstreamBindConfig;
  public SingleFieldBuilderV3 upstreamBindConfigBuilder;
  /**
   * Same ownership rule as outlierDetection: it becomes null once loadStatsConfigBuilder exists.
   */
  public ApiConfigSource loadStatsConfig;
  public SingleFieldBuilderV3 loadStatsConfigBuilder;

  public ClusterManagerBuilder() {
  }

  public ClusterManagerBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public ClusterManager buildPartial() {
    ClusterManager result = new ClusterManager(this);
    int from_bitField0_ = this.bitField0;
    // With no bit set, nothing is copied and all four fields of result stay at their defaults.
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 1) != 0)) {
        result.a = this.localClusterName;
      }
      if (((from_bitField0_ & 2) != 0)) {
        // When the field builder exists it holds the current value, so the message is built from
        // it rather than from the plain field, which is null by then.
        result.b =
            this.outlierDetectionBuilder == null
                ? this.outlierDetection
                : (ClusterManager.OutlierDetection) this.outlierDetectionBuilder.build();
      }
      if (((from_bitField0_ & 4) != 0)) {
        result.c =
            this.upstreamBindConfigBuilder == null
                ? this.upstreamBindConfig
                : (BindConfig) this.upstreamBindConfigBuilder.build();
      }
      if (((from_bitField0_ & 8) != 0)) {
        result.d =
            this.loadStatsConfigBuilder == null
                ? this.loadStatsConfig
                : (ApiConfigSource) this.loadStatsConfigBuilder.build();
      }
    }
    // Tells the base builder that a message has been built from it.
    this.onBuilt();
    return result;
  }

  
  public void clearFields() {
    // The base clear runs first to reset the unknown fields held by the superclass, and then the
    // local fields are reset.
    super.clear();
    this.bitField0 = 0;
    this.localClusterName = "";
    this.outlierDetection = null;
    if (this.outlierDetectionBuilder != null) {
      // Disposing detaches the field builder from this parent, so later changes made through it no
      // longer reach this builder.
      this.outlierDetectionBuilder.dispose();
      this.outlierDetectionBuilder = null;
    }
    this.upstreamBindConfig = null;
    if (this.upstreamBindConfigBuilder != null) {
      this.upstreamBindConfigBuilder.dispose();
      this.upstreamBindConfigBuilder = null;
    }
    this.loadStatsConfig = null;
    if (this.loadStatsConfigBuilder != null) {
      this.loadStatsConfigBuilder.dispose();
      this.loadStatsConfigBuilder = null;
    }
  }

  @Override
  public Message build() {
    ClusterManager result = buildPartial();
    // The check is ClusterManager's own. If it fails, an UninitializedMessageException carrying
    // the partial result is thrown.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public com.google.protobuf.AbstractMessage.Builder mergeFrom(Message other) {
    // Only a ClusterManager gets the field-by-field merge; any other message type falls back to
    // the generic descriptor-based merge in the superclass.
    if (other instanceof ClusterManager) {
      mergeClusterManager((ClusterManager) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
  
  public SingleFieldBuilderV3 loadStatsConfigFieldBuilder() {
    // The field builder is created lazily on the first call and seeded with the stored message, or
    // with the default instance when none is stored. The plain field is then nulled so the builder
    // is the single owner and buildPartial reads from it.
    if (loadStatsConfigBuilder == null) {
      loadStatsConfigBuilder = new SingleFieldBuilderV3<>(
          (loadStatsConfigBuilder == null
              ? (loadStatsConfig == null ? ApiConfigSource.getDefaultInstance() : loadStatsConfig)
              : (ApiConfigSource) loadStatsConfigBuilder.getMessage()), 
          getParentForChildren(), 
          isClean());
      loadStatsConfig = null;
    }
    return loadStatsConfigBuilder;
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return BootstrapProto.j;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return BootstrapProto.k
        .ensureFieldAccessorsInitialized(  ClusterManager.class, ClusterManagerBuilder.class);
  }

  @Override
  public boolean isInitialized() {
    // This builder checks no required fields and always reports itself initialized.
    return true;
  }

  public SingleFieldBuilderV3 outlierDetectionFieldBuilder() {
    if (outlierDetectionBuilder == null) {
      outlierDetectionBuilder = new SingleFieldBuilderV3<>(
          (outlierDetectionBuilder == null
              ? (outlierDetection == null ? ClusterManager.OutlierDetection.getDefaultInstance() : outlierDetection)
              : (ClusterManager.OutlierDetection) outlierDetectionBuilder.getMessage()), 
          getParentForChildren(), 
          isClean());
      outlierDetection = null;
    }
    return outlierDetectionBuilder;
  }

  public SingleFieldBuilderV3 upstreamBindConfigFieldBuilder() {
    if (upstreamBindConfigBuilder == null) {
      upstreamBindConfigBuilder = new SingleFieldBuilderV3<>(
          (upstreamBindConfigBuilder == null
              ? (upstreamBindConfig == null ? BindConfig.getDefaultInstance() : upstreamBindConfig)
              : (BindConfig) upstreamBindConfigBuilder.getMessage()), 
          getParentForChildren(), 
          isClean());
      upstreamBindConfig = null;
    }
    return upstreamBindConfigBuilder;
  }

  public void mergeClusterManager(ClusterManager other) {
    // Identity check against the shared default instance: merging it changes nothing, not even the
    // unknown fields or change notifications.
    if (other == ClusterManager.getDefaultInstance()) {
      return;
    }
    // An empty name in other counts as unset and never overwrites a name already here. A non-empty
    // one replaces it, so merging "b" into "a" gives "b".
    if (!other.getLocalClusterName().isEmpty()) {
      this.localClusterName = other.a;
      bitField0 |= 1;
      onChanged();
    }
    if (other.hasOutlierDetection()) {
      ClusterManager.OutlierDetection value = other.getOutlierDetection();
      if (outlierDetectionBuilder == null) {
        // Only when this builder already holds a non-default value is that value moved into a
        // field builder and value passed to it. Otherwise value simply replaces the stored
        // message, since there is nothing to combine it with.
        if (((bitField0 & 2) != 0)
            && outlierDetection != null
            && outlierDetection != ClusterManager.OutlierDetection.getDefaultInstance()) {
          bitField0 |= 2;
          onChanged();
          ((j_2) outlierDetectionFieldBuilder().getBuilder()).e(value);
        } else {
          this.outlierDetection = value;
        }
      } else {
        // Once a field builder exists it owns the current value, so value goes straight into it.
        outlierDetectionBuilder.mergeFrom(value);
      }
      // The presence bit is set in every branch, so a field present in other is present here after
      // the merge.
      bitField0 |= 2;
      onChanged();
    }
    if (other.hasUpstreamBindConfig()) {
      BindConfig value = other.getUpstreamBindConfig();
      if (upstreamBindConfigBuilder == null) {
        // Same choice as for outlierDetection: an existing non-default value goes through the
        // field builder, otherwise value is stored directly.
        if (((bitField0 & 4) != 0)
            && upstreamBindConfig != null
            && upstreamBindConfig != BindConfig.getDefaultInstance()) {
          bitField0 |= 4;
          onChanged();
          ((BindConfigBuilder) upstreamBindConfigFieldBuilder().getBuilder()).mergeBindConfig(value);
        } else {
          this.upstreamBindConfig = value;
        }
      } else {
        upstreamBindConfigBuilder.mergeFrom(value);
      }
      bitField0 |= 4;
      onChanged();
    }
    if (other.hasLoadStatsConfig()) {
      ApiConfigSource value = other.getLoadStatsConfig();
      if (loadStatsConfigBuilder == null) {
        // Same choice as for outlierDetection, using bit 8.
        if (((bitField0 & 8) != 0)
            && loadStatsConfig != null
            && loadStatsConfig != ApiConfigSource.getDefaultInstance()) {
          bitField0 |= 8;
          onChanged();
          ((h_2) loadStatsConfigFieldBuilder().getBuilder()).g(value);
        } else {
          this.loadStatsConfig = value;
        }
      } else {
        loadStatsConfigBuilder.mergeFrom(value);
      }
      bitField0 |= 8;
      onChanged();
    }
    // Unknown fields of other are merged in after the known fields.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public Message getDefaultInstanceForType() {
    return ClusterManager.getDefaultInstance();
  }

  
  public void mergeFromStream(CodedInputStream input,
                              ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Calling getClass on a null registry throws NullPointerException before any input is read.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        // A tag is (fieldNumber << 3) | wireType, so 10, 18, 26 and 34 are fields 1 to 4 with the
        // length-delimited type 2. For example, 18 = (2 << 3) | 2.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the end of the input.
          case 0:
            done = true;
            break;
          case 10:
            {
              this.localClusterName = input.readStringRequireUtf8();
              bitField0 |= 1;
              break;
            } // case 10
          case 18:
            {
              // The nested message is parsed into the field builder's own builder, so repeated
              // occurrences of the field merge into one value instead of replacing it.
              input.readMessage(
                  outlierDetectionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 2;
              break;
            } // case 18
          case 26:
            {
              input.readMessage(
                  upstreamBindConfigFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 4;
              break;
            } // case 26
          case 34:
            {
              input.readMessage(
                  loadStatsConfigFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 8;
              break;
            } // case 34
          default:
            {
              // Unrecognized tags are kept as unknown fields. parseUnknownField returns false on
              // an end-group tag, which ends the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Unwraps an IOException carried inside the protobuf exception so callers see the original
      // I/O failure.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so the parent is notified of fields already read before the
      // error.
      onChanged();
    } // finally
  }

  @Override
  public GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public GeneratedMessageV3.Builder clear() {
    // Delegates to clearFields, which also resets the base builder's state.
    clearFields();
    return this;
  }

  @Override
  public GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public AbstractMessage.Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                           com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }
}
