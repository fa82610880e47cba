/*
 * Holds the single double value of a ThresholdTrigger message, filled in by merging or parsing,
 * and builds the message with it. buildPartial copies the value only when its bit is set. Reset is
 * done directly in clear rather than through a separate method.
 */
package overload;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.ThresholdTrigger;

import java.io.IOException;

public final class ThresholdTriggerBuilder extends GeneratedMessageV3.Builder
    implements ThresholdTriggerOrBuilder {
  // 0x1: value set.
  public int bitField;
  public double value;

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return OverloadProto.thresholdTriggerFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ThresholdTrigger.class, ThresholdTriggerBuilder.class);
  }

  public ThresholdTriggerBuilder() {
  }

  public ThresholdTriggerBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Clears unknown fields through super, then resets the value and its set bit.
   */
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    bitField = 0;
    value = 0D;
    return this;
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return  OverloadProto.thresholdTriggerDescriptor;
  }

  public final Message getDefaultInstanceForType() {
    return ThresholdTrigger.getDefaultInstance();
  }

  public final Message build() {
    ThresholdTrigger result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * The value is copied only when bit 0x1 is set; otherwise the message keeps its default.
   */
  public final ThresholdTrigger buildPartial() {
    ThresholdTrigger result = new ThresholdTrigger(this);
    int from_bitField = bitField;
    if (from_bitField != 0) {
      if (((from_bitField & 0x00000001) != 0)) {
        result.a = value;
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Uses the typed merge for a ThresholdTrigger and the base descriptor-driven merge for anything
   * else.
   */
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ThresholdTrigger) {
      mergeFrom((ThresholdTrigger) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(ThresholdTrigger other) {
    if (other == ThresholdTrigger.getDefaultInstance()) return;
    // Zero counts as unset, so other's 0.0, or -0.0, which compares equal to it, leaves the held
    // value alone, while NaN is copied.
    if (other.getValue() != 0D) {
      value = other.getValue();
      bitField |= 0x00000001;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final boolean isInitialized() {
    return true;
  }

  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  /**
   * Tag 9 is field 1 with wire type 1, one 64-bit double; repeated occurrences overwrite, and a
   * zero read still sets the bit.
   */
  public final void readFrom(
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
          case 9: {
            value = input.readDouble();
            bitField |= 0x00000001;
            break;
          } // case 9
          default: {
            // Unknown tags are kept; false means an end-group tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // A parse error is rethrown as its underlying IOException when one caused it.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so a parent is told of any value already read.
      onChanged();
    }
  }

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (ThresholdTriggerBuilder) super.setUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ThresholdTriggerBuilder) super.mergeUnknownFields(unknownFields);
  }

}
