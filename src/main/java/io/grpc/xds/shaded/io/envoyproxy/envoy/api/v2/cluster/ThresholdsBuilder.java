package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.cluster;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import protos.CircuitBreakersProto;

public final class ThresholdsBuilder extends GeneratedMessageV3.Builder implements ThresholdsOrBuilder {
  // Bit set of the fields that have been set on this builder
  public int bitField0;
  /**
   * Presence bits are 0x1 priority, 0x2 max connections, 0x4 max pending requests, 0x8 max
   * requests, 0x10 max retries, 0x20 retry budget, 0x40 track remaining and 0x80 max connection
   * pools. Each message field's plain form is used only while its builder is null.
   */
  public UInt32Value maxConnections_;
  public SingleFieldBuilderV3 maxConnectionsBuilder_;
  public UInt32Value maxPendingRequests_;
  public SingleFieldBuilderV3 maxPendingRequestsBuilder_;
  public UInt32Value maxRequests_;
  public SingleFieldBuilderV3 maxRequestsBuilder_;
  public UInt32Value maxRetries_;
  public SingleFieldBuilderV3 maxRetriesBuilder_;
  public CircuitBreakers.Thresholds.RetryBudget retryBudget_;
  public SingleFieldBuilderV3 retryBudgetBuilder_;
  /**
   * Plain boolean guarded by bit 0x40; false is its cleared value.
   */
  public boolean trackRemaining_;
  public UInt32Value maxConnectionPools_;
  public SingleFieldBuilderV3 maxConnectionPoolsBuilder_;
  /**
   * Holds the raw enum number rather than an enum object, so a number read from the wire is kept
   * as it is even if no constant matches it.
   */
  public int priority_ = 0;

  public ThresholdsBuilder() {
  }

  /**
   * With a parent, onChanged reports edits to the enclosing builder.
   */
  public ThresholdsBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    reset();
    return this;
  }

  /**
   * Zeroes both scalars and drops the plain and builder form of each of the six message fields,
   * disposing any nested builder before it is dropped.
   */
  public final void reset() {
    super.clear();
    bitField0 = 0;
    priority_ = 0;
    maxConnections_ = null;
    if (maxConnectionsBuilder_ != null) {
      maxConnectionsBuilder_.dispose();
      maxConnectionsBuilder_ = null;
    }
    maxPendingRequests_ = null;
    if (maxPendingRequestsBuilder_ != null) {
      maxPendingRequestsBuilder_.dispose();
      maxPendingRequestsBuilder_ = null;
    }
    maxRequests_ = null;
    if (maxRequestsBuilder_ != null) {
      maxRequestsBuilder_.dispose();
      maxRequestsBuilder_ = null;
    }
    maxRetries_ = null;
    if (maxRetriesBuilder_ != null) {
      maxRetriesBuilder_.dispose();
      maxRetriesBuilder_ = null;
    }
    retryBudget_ = null;
    if (retryBudgetBuilder_ != null) {
      retryBudgetBuilder_.dispose();
      retryBudgetBuilder_ = null;
    }
    trackRemaining_ = false;
    maxConnectionPools_ = null;
    if (maxConnectionPoolsBuilder_ != null) {
      maxConnectionPoolsBuilder_.dispose();
      maxConnectionPoolsBuilder_ = null;
    }
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CircuitBreakersProto.internal_static_envoy_api_v2_cluster_CircuitBreakers_Thresholds_descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CircuitBreakersProto.internal_static_envoy_api_v2_cluster_CircuitBreakers_Thresholds_fieldAccessorTable
        .ensureFieldAccessorsInitialized(CircuitBreakers.Thresholds.class, ThresholdsBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return CircuitBreakers.Thresholds.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Adds only the initialization check on top of buildPartial.
    CircuitBreakers.Thresholds result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final CircuitBreakers.Thresholds buildPartial() {
    CircuitBreakers.Thresholds result = new CircuitBreakers.Thresholds(this);
    // Scalars are copied directly and message fields come from the nested builder when one exists.
    // For example, after reading only tag 8 with value 1, bitField0 is 0x1, so only priority_ is
    // copied and no message field is assigned.
    int from_bitField0_ = bitField0;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.priority_ = priority_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        if (maxConnectionsBuilder_ == null) {
          result.maxConnections_ = maxConnections_;
        } else {
          result.maxConnections_ = (UInt32Value) maxConnectionsBuilder_.build();
        }
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        if (maxPendingRequestsBuilder_ == null) {
          result.maxPendingRequests_ = maxPendingRequests_;
        } else {
          result.maxPendingRequests_ = (UInt32Value) maxPendingRequestsBuilder_.build();
        }
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        if (maxRequestsBuilder_ == null) {
          result.maxRequests_ = maxRequests_;
        } else {
          result.maxRequests_ = (UInt32Value) maxRequestsBuilder_.build();
        }
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        if (maxRetriesBuilder_ == null) {
          result.maxRetries_ = maxRetries_;
        } else {
          result.maxRetries_ = (UInt32Value) maxRetriesBuilder_.build();
        }
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        if (retryBudgetBuilder_ == null) {
          result.retryBudget_ = retryBudget_;
        } else {
          result.retryBudget_ = (CircuitBreakers.Thresholds.RetryBudget) retryBudgetBuilder_.build();
        }
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.trackRemaining_ = trackRemaining_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        if (maxConnectionPoolsBuilder_ == null) {
          result.maxConnectionPools_ = maxConnectionPools_;
        } else {
          result.maxConnectionPools_ = (UInt32Value) maxConnectionPoolsBuilder_.build();
        }
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Other message types use the base class's reflective merge.
    if (other instanceof CircuitBreakers.Thresholds) {
      mergeFrom((CircuitBreakers.Thresholds) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(CircuitBreakers.Thresholds other) {
    // Merging the default instance is a no-op and skips onChanged.
    if (other == CircuitBreakers.Thresholds.getDefaultInstance()) return;
    // Scalars merge only when non-default, so a zero priority or a false trackRemaining in other
    // never resets this builder's value.
    if (other.priority_ != 0) {
      priority_ = other.getPriorityValue();
      bitField0 |= 0x00000001;
      onChanged();
    }
    // For each message field present in other: if this builder already holds a non-default value
    // with its bit set, the two are merged through a nested builder; otherwise the incoming value
    // replaces the plain field. An existing nested builder always receives a merge.
    if (other.hasMaxConnections()) {
      UInt32Value value = other.getMaxConnections();
      if (maxConnectionsBuilder_ == null) {
        if (((bitField0 & 0x00000002) != 0) &&
          maxConnections_ != null &&
          maxConnections_ != UInt32Value.getDefaultInstance()) {
          bitField0 |= 0x00000002;
          onChanged();
          ((UInt32Value.Builder) getMaxConnectionsFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          maxConnections_ = value;
        }
      } else {
        maxConnectionsBuilder_.mergeFrom(value);
      }
      bitField0 |= 0x00000002;
      onChanged();
    }
    if (other.hasMaxPendingRequests()) {
      UInt32Value value = other.getMaxPendingRequests();
      if (maxPendingRequestsBuilder_ == null) {
        if (((bitField0 & 0x00000004) != 0) &&
          maxPendingRequests_ != null &&
          maxPendingRequests_ != UInt32Value.getDefaultInstance()) {
          bitField0 |= 0x00000004;
          onChanged();
          ((UInt32Value.Builder) getMaxPendingRequestsFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          maxPendingRequests_ = value;
        }
      } else {
        maxPendingRequestsBuilder_.mergeFrom(value);
      }
      bitField0 |= 0x00000004;
      onChanged();
    }
    if (other.hasMaxRequests()) {
      UInt32Value value = other.getMaxRequests();
      if (maxRequestsBuilder_ == null) {
        if (((bitField0 & 0x00000008) != 0) &&
          maxRequests_ != null &&
          maxRequests_ != UInt32Value.getDefaultInstance()) {
          bitField0 |= 0x00000008;
          onChanged();
          ((UInt32Value.Builder) getMaxRequestsFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          maxRequests_ = value;
        }
      } else {
        maxRequestsBuilder_.mergeFrom(value);
      }
      bitField0 |= 0x00000008;
      onChanged();
    }
    if (other.hasMaxRetries()) {
      UInt32Value value = other.getMaxRetries();
      if (maxRetriesBuilder_ == null) {
        if (((bitField0 & 0x00000010) != 0) &&
          maxRetries_ != null &&
          maxRetries_ != UInt32Value.getDefaultInstance()) {
          bitField0 |= 0x00000010;
          onChanged();
          ((UInt32Value.Builder) getMaxRetriesFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          maxRetries_ = value;
        }
      } else {
        maxRetriesBuilder_.mergeFrom(value);
      }
      bitField0 |= 0x00000010;
      onChanged();
    }
    // When merging into an existing non-default budget, RetryBudgetBuilder.mergeFrom combines the
    // percent and concurrency by its own merge-or-replace rules.
    if (other.hasRetryBudget()) {
      CircuitBreakers.Thresholds.RetryBudget value = other.getRetryBudget();
      if (retryBudgetBuilder_ == null) {
        if (((bitField0 & 0x00000020) != 0) &&
          retryBudget_ != null &&
          retryBudget_ != CircuitBreakers.Thresholds.RetryBudget.getDefaultInstance()) {
          bitField0 |= 0x00000020;
          onChanged();
          ((RetryBudgetBuilder) getRetryBudgetFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          retryBudget_ = value;
        }
      } else {
        retryBudgetBuilder_.mergeFrom(value);
      }
      bitField0 |= 0x00000020;
      onChanged();
    }
    // Only a true value is merged, per the scalar rule above.
    if (other.getTrackRemaining()) {
      trackRemaining_ = other.getTrackRemaining();
      bitField0 |= 0x00000040;
      onChanged();
    }
    if (other.hasMaxConnectionPools()) {
      UInt32Value value = other.getMaxConnectionPools();
      if (maxConnectionPoolsBuilder_ == null) {
        if (((bitField0 & 0x00000080) != 0) &&
          maxConnectionPools_ != null &&
          maxConnectionPools_ != UInt32Value.getDefaultInstance()) {
          bitField0 |= 0x00000080;
          onChanged();
          ((UInt32Value.Builder) getMaxConnectionPoolsFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          maxConnectionPools_ = value;
        }
      } else {
        maxConnectionPoolsBuilder_.mergeFrom(value);
      }
      bitField0 |= 0x00000080;
      onChanged();
    }
    // Unknown fields are merged after all known ones.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Every builder state counts as initialized.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Delegates to the same loop the parsers use.
    readFrom(input, extensionRegistry);
    return this;
  }

  // Reads fields by tag until the end of input or an unknown field that cannot be parsed.
  public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before reading.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tags are (fieldNumber << 3) | wireType: 8 and 48 are varint fields 1 and 6 (1*8+0,
        // 6*8+0), while 18, 26, 34, 42, 58 and 66 are length-delimited fields 2 to 8. A tag of 0
        // marks end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8:
            // readEnum returns the raw number, which is stored unchecked.
            priority_ = input.readEnum();
            bitField0 |= 0x00000001;
            break;
          case 18:
            // Reading into the nested builder merges repeated occurrences; the bit is set only
            // after a successful read.
            input.readMessage(getMaxConnectionsFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000002;
            break;
          case 26:
            input.readMessage(getMaxPendingRequestsFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000004;
            break;
          case 34:
            input.readMessage(getMaxRequestsFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000008;
            break;
          case 42:
            input.readMessage(getMaxRetriesFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000010;
            break;
          case 48:
            trackRemaining_ = input.readBool();
            bitField0 |= 0x00000040;
            break;
          case 58:
            input.readMessage(getMaxConnectionPoolsFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000080;
            break;
          case 66:
            // Bit positions do not follow field numbers: field 8 here uses 0x20 while field 7 uses
            // 0x80, so the tag and the bit must be kept paired by hand.
            input.readMessage(getRetryBudgetFieldBuilder().getBuilder(), extensionRegistry);
            bitField0 |= 0x00000020;
            break;
          default:
            // Unrecognized tags go to the unknown field set; a false return ends the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows a wrapped IOException as itself.
      throw e.unwrapIOException();
    } finally {
      // Notifies the parent even after a partial read, since fields may already have changed.
      onChanged();
    }
  }

  /**
   * Lazily moves max connections into builder form, seeding it with the current value or the
   * default instance and nulling the plain field. It does not set the presence bit, so callers
   * that write through it must set bit 0x2 themselves, as readFrom and mergeFrom do.
   */
  public final SingleFieldBuilderV3 getMaxConnectionsFieldBuilder() {
    if (maxConnectionsBuilder_ == null) {
      UInt32Value value = maxConnections_;
      if (value == null) {
        value = UInt32Value.getDefaultInstance();
      }
      maxConnectionsBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      maxConnections_ = null;
    }
    return maxConnectionsBuilder_;
  }

  /**
   * Same lazy switch for max pending requests (bit 0x4).
   */
  public final SingleFieldBuilderV3 getMaxPendingRequestsFieldBuilder() {
    if (maxPendingRequestsBuilder_ == null) {
      UInt32Value value = maxPendingRequests_;
      if (value == null) {
        value = UInt32Value.getDefaultInstance();
      }
      maxPendingRequestsBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      maxPendingRequests_ = null;
    }
    return maxPendingRequestsBuilder_;
  }

  /**
   * Same lazy switch for max requests (bit 0x8).
   */
  public final SingleFieldBuilderV3 getMaxRequestsFieldBuilder() {
    if (maxRequestsBuilder_ == null) {
      UInt32Value value = maxRequests_;
      if (value == null) {
        value = UInt32Value.getDefaultInstance();
      }
      maxRequestsBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      maxRequests_ = null;
    }
    return maxRequestsBuilder_;
  }

  /**
   * Same lazy switch for max retries (bit 0x10).
   */
  public final SingleFieldBuilderV3 getMaxRetriesFieldBuilder() {
    if (maxRetriesBuilder_ == null) {
      UInt32Value value = maxRetries_;
      if (value == null) {
        value = UInt32Value.getDefaultInstance();
      }
      maxRetriesBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      maxRetries_ = null;
    }
    return maxRetriesBuilder_;
  }

  /**
   * Same lazy switch for the retry budget (bit 0x20); the builder it exposes is the one mergeFrom
   * casts to RetryBudgetBuilder.
   */
  public final SingleFieldBuilderV3 getRetryBudgetFieldBuilder() {
    if (retryBudgetBuilder_ == null) {
      CircuitBreakers.Thresholds.RetryBudget value = retryBudget_;
      if (value == null) {
        value = CircuitBreakers.Thresholds.RetryBudget.getDefaultInstance();
      }
      retryBudgetBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      retryBudget_ = null;
    }
    return retryBudgetBuilder_;
  }

  /**
   * Same lazy switch for max connection pools (bit 0x80).
   */
  public final SingleFieldBuilderV3 getMaxConnectionPoolsFieldBuilder() {
    if (maxConnectionPoolsBuilder_ == null) {
      UInt32Value value = maxConnectionPools_;
      if (value == null) {
        value = UInt32Value.getDefaultInstance();
      }
      maxConnectionPoolsBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      maxConnectionPools_ = null;
    }
    return maxConnectionPoolsBuilder_;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // These overrides only narrow the return type to this builder.
    return (ThresholdsBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (ThresholdsBuilder) super.mergeUnknownFields(unknownFields);
  }
}
