/*
 * Collects two optional Duration values, a base interval and a max interval, and turns them into
 * an immutable BackoffStrategy message. Each value is held either as a plain Duration field or,
 * once a nested builder is requested, inside a SingleFieldBuilderV3. Creating the nested builder
 * moves the value into it and nulls the plain field, so only one form is live at a time. Bit 0x1
 * of bitField0_ marks the base interval as set and bit 0x2 the max interval. Both mergeFrom and
 * readFields set these bits, and buildPartial copies only the flagged values into the result.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BackoffStrategy;

import java.io.IOException;

public final class BackoffStrategyBuilder extends GeneratedMessageV3.Builder implements BackoffStrategyOrBuilder {
  public BackoffStrategyBuilder() {
  }

  public BackoffStrategyBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public Message build() {
    // Runs buildPartial first, then throws the exception from newUninitializedMessageException if
    // the result's own isInitialized check fails.
    BackoffStrategy result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackoffStrategy buildPartial() {
    BackoffStrategy result = new BackoffStrategy(this);
    int from_bitField0_ = this.bitField0_;
    // A zero mask means neither interval was set, so the result keeps whatever its constructor put
    // in those fields.
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        // When a nested builder exists, it holds the current value because the plain field was
        // nulled when it was created, so the value is built from it; otherwise the plain Duration
        // is used.
        result.baseInterval_ = (this.baseIntervalBuilder_ == null) ? this.baseInterval : (Duration) this.baseIntervalBuilder_.build();
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.maxInterval_ = (this.maxIntervalBuilder_ == null) ? this.maxInterval : (Duration) this.maxIntervalBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  public void clearFields() {
    // Resets the inherited state first, including unknown fields, and then this class's own
    // fields.
    super.clear();
    bitField0_ = 0;
    this.baseInterval = null;
    if (this.baseIntervalBuilder_ != null) {
      // Disposing detaches the nested builder from this parent before dropping it, so edits made
      // through an old reference no longer mark this builder as changed.
      this.baseIntervalBuilder_.dispose();
      this.baseIntervalBuilder_ = null;
    }
    this.maxInterval = null;
    if (this.maxIntervalBuilder_ != null) {
      this.maxIntervalBuilder_.dispose();
      this.maxIntervalBuilder_ = null;
    }
  }

  public GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackoffStrategyProto.internal_static_envoy_config_core_v3_BackoffStrategy_descriptor;
  }

  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackoffStrategyProto.internal_static_envoy_config_core_v3_BackoffStrategy_fieldAccessorTable
        .ensureFieldAccessorsInitialized(BackoffStrategy.class, BackoffStrategyBuilder.class);
  }

  public Message getDefaultInstanceForType() {
    return BackoffStrategy.getDefaultInstance();
  }

  /**
   * A BackoffStrategy goes to the typed merge below; any other Message falls back to the
   * superclass's descriptor-driven merge.
   */
  public AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof BackoffStrategy) {
      mergeFrom((BackoffStrategy)other);
      return this;
    }
    super.mergeFrom(other);
    return this;
  }

  public void mergeFrom(BackoffStrategy other) {
    // The test compares identity, so an empty message that is not the shared default still reaches
    // mergeUnknownFields and onChanged.
    if (other == BackoffStrategy.getDefaultInstance()) return;
    if (other.hasBaseInterval()) {
      Duration value = other.getBaseInterval();
      if (this.baseIntervalBuilder_ == null) {
        // A non-default value is already present, so the incoming Duration is merged into it
        // through a nested builder instead of replacing it; for example, an existing seconds=5
        // merged with an incoming nanos=7 gives seconds=5 and nanos=7.
        if (((this.bitField0_ & 0x00000001) != 0) && this.baseInterval != null && this.baseInterval != Duration.getDefaultInstance()) {
          this.bitField0_ |= 0x00000001;
          onChanged();
          ((Duration.Builder) getBaseIntervalFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          // Nothing is set yet, or only the default instance is, so the incoming value simply
          // replaces it.
          this.baseInterval = value;
        }
      } else {
        // Once a nested builder exists the plain field is null, so the merge has to go through the
        // builder.
        this.baseIntervalBuilder_.mergeFrom(value);
      }
      this.bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasMaxInterval()) {
      Duration value = other.getMaxInterval();
      if (this.maxIntervalBuilder_ == null) {
        if (((this.bitField0_ & 0x00000002) != 0) && this.maxInterval != null && this.maxInterval != Duration.getDefaultInstance()) {
          this.bitField0_ |= 0x00000002;
          onChanged();
          ((Duration.Builder) getMaxIntervalFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          this.maxInterval = value;
        }
      } else {
        this.maxIntervalBuilder_.mergeFrom(value);
      }
      this.bitField0_ |= 0x00000002;
      onChanged();
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final boolean isInitialized() {
    // The builder declares no required fields, so it reports itself initialized unconditionally.
    return true;
  }

  public AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    readFields(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tags until the end of input returns 0, or until parseUnknownField returns false. Tag 10
   * is field 1 and tag 18 is field 2, both length-delimited; each tag is (field << 3) | 2, for
   * example (1 << 3) | 2 = 10.
   */
  public void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // A null registry is rejected before any input is consumed.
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
          case 10:
            // Parses straight into the nested builder, so a second occurrence of the field in the
            // stream merges into the earlier value rather than replacing it.
            input.readMessage(getBaseIntervalFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000001;
            break;
          case 18:
            input.readMessage(getMaxIntervalFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000002;
            break;
          default:
            if (!super.parseUnknownField(input, extensionRegistry, tag))
              done = true;
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the wrapped IOException when there is one; otherwise the protobuf exception
      // itself is rethrown.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so the parent is notified of fields that were read before
      // the error.
      onChanged();
    }
  }

  public int bitField0_;

  /**
   * Null while baseIntervalBuilder_ holds the value, or when nothing has been set.
   */
  public Duration baseInterval;

  public SingleFieldBuilderV3 baseIntervalBuilder_;

  public Duration maxInterval;

  public SingleFieldBuilderV3 maxIntervalBuilder_;

  public SingleFieldBuilderV3 getBaseIntervalFieldBuilder() {
    // Lazily creates the nested builder, seeded with the current value or with the Duration
    // default, and then nulls the plain field so the builder becomes the only holder.
    if (this.baseIntervalBuilder_ == null) {
      this
        .baseIntervalBuilder_ = new SingleFieldBuilderV3((this.baseInterval == null) ? Duration.getDefaultInstance() : this.baseInterval, getParentForChildren(), isClean());
      this.baseInterval = null;
    }
    return this.baseIntervalBuilder_;
  }

  public SingleFieldBuilderV3 getMaxIntervalFieldBuilder() {
    if (this.maxIntervalBuilder_ == null) {
      this
        .maxIntervalBuilder_ = new SingleFieldBuilderV3((this.maxInterval == null) ? Duration.getDefaultInstance() : this.maxInterval, getParentForChildren(), isClean());
      this.maxInterval = null;
    }
    return this.maxIntervalBuilder_;
  }

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    // Narrows the superclass result back to this builder type.
    return (BackoffStrategyBuilder)super.setUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (BackoffStrategyBuilder)super.mergeUnknownFields(unknownFields);
  }
}
