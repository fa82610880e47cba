/*
 * Accumulates the two boolean settings of a TrackClusterStats message and turns them into an
 * immutable message. Both ways of setting a value, merging from another message and reading wire
 * bytes, store the value and set its bit in bitField0_: 0x1 for timeout budgets and 0x2 for
 * request/response sizes. buildPartial later copies only the flagged fields. Every change calls
 * onChanged so that an attached parent builder learns of it.
 */
package cluster.options;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.TrackClusterStats;

import java.io.IOException;

/**
 * Builder for {@code envoy.config.cluster.v3.TrackClusterStats} messages.
 */
public final class TrackClusterStatsBuilder extends
    GeneratedMessageV3.Builder implements
    TrackClusterStatsOrBuilder {
  /**
   * Presence bits for the fields: 0x1 marks timeoutBudgets_ as set and 0x2 marks
   * requestResponseSizes_; clear resets both to zero.
   */
  public int bitField0_;

    public boolean timeoutBudgets_ ;

    public boolean requestResponseSizes_ ;

  @Override
  public final Descriptors.Descriptor
  getDescriptorForType() {
    return ClusterOptionsProto.trackClusterStatsDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to the message and builder
    // classes on first use, so generic protobuf reflection can read and write these fields.
    return ClusterOptionsProto.trackClusterStatsFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TrackClusterStats.class, TrackClusterStatsBuilder.class);
  }

  public TrackClusterStatsBuilder() {
  }

  public TrackClusterStatsBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    bitField0_ = 0;
    timeoutBudgets_ = false;
    requestResponseSizes_ = false;
    return this;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return TrackClusterStats.getDefaultInstance();
  }

  @Override
  public final Message build() {
    TrackClusterStats result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final TrackClusterStats buildPartial() {
    TrackClusterStats result = new TrackClusterStats(this);
    int from_bitField0_ = bitField0_;
    // Example: with bitField0_ == 0x2, only requestResponseSizes_ is copied and timeoutBudgets_
    // keeps the message default of false.
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.timeoutBudgets_ = timeoutBudgets_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.requestResponseSizes_ = requestResponseSizes_;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof TrackClusterStats) {
      mergeTrackStats((TrackClusterStats)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeTrackStats(TrackClusterStats other) {
    // Merging the shared default instance is a no-op, and comparing by identity avoids reading its
    // fields.
    if (other == TrackClusterStats.getDefaultInstance()) return;
    // Only a true value overrides, because a false in other cannot be told apart from unset;
    // merging false onto a builder holding true leaves true.
    if (other.getTimeoutBudgets() != false) {
      timeoutBudgets_ = other.getTimeoutBudgets();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.getRequestResponseSizes() != false) {
      requestResponseSizes_ = other.getRequestResponseSizes();
      bitField0_ |= 0x00000002;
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
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromInput(input, extensionRegistry);
    return this;
  }

  /**
   * Reads fields from the stream until the end of input or an end-group tag.
   */
  public final void mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input. Tags are (field number << 3) | wire type, so 8 is
        // field 1 and 16 is field 2, both varints.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            timeoutBudgets_ = input.readBool();
            bitField0_ |= 0x00000001;
            break;
          } // case 8
          case 16: {
            requestResponseSizes_ = input.readBool();
            bitField0_ |= 0x00000002;
            break;
          } // case 16
          default: {
            // Unrecognised fields are kept as unknown fields; parseUnknownField returns false only
            // on an end-group tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the parse error wraps one, and otherwise the
      // protocol exception itself.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields read before the error stay set and the parent is
      // still notified.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (TrackClusterStatsBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (TrackClusterStatsBuilder) super.mergeUnknownFields(unknownFields);
  }
}
