/*
 * Collects the two double thresholds of a ScaledTrigger message, taken from merges or from wire
 * bytes, and builds the message from them. bitField marks which thresholds were set. buildPartial
 * copies only those, leaving the message's defaults for the rest. Merging follows scalar rules in
 * which a zero value counts as unset.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.ScaledTrigger;

import java.io.IOException;

public final class ScaledTriggerBuilder extends GeneratedMessageV3.Builder
    implements ScaledTriggerOrBuilder {
  // 0x1: scaling threshold set; 0x2: saturation threshold set.
  public int bitField;
  public double scalingThreshold;
  public double saturationThreshold;

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return OverloadProto.scaledTriggerFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ScaledTrigger.class, ScaledTriggerBuilder.class);
  }

  public ScaledTriggerBuilder() {
  }

  public ScaledTriggerBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Clears unknown fields through super, then zeroes both thresholds and their set bits.
   */
  public final void resetFields() {
    super.clear();
    bitField = 0;
    scalingThreshold = 0D;
    saturationThreshold = 0D;
  }

  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return  OverloadProto.scaledTriggerDescriptor;
  }

  public final Message getDefaultInstanceForType() {
    return ScaledTrigger.getDefaultInstance();
  }

  public final Message build() {
    ScaledTrigger result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies each threshold only if its bit is set; for example, bitField 0x2 alone copies just the
   * saturation threshold.
   */
  public final ScaledTrigger buildPartial() {
    ScaledTrigger result = new ScaledTrigger(this);
    int from_bitField = bitField;
    if (from_bitField != 0) {
      if (((from_bitField & 0x00000001) != 0)) {
        result.a = scalingThreshold;
      }
      if (((from_bitField & 0x00000002) != 0)) {
        result.b = saturationThreshold;
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Uses the typed merge for a ScaledTrigger and the base descriptor-driven merge for anything
   * else.
   */
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ScaledTrigger) {
      mergeFrom((ScaledTrigger) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(ScaledTrigger other) {
    // The default instance carries nothing, so it is skipped, unknown fields included.
    if (other == ScaledTrigger.getDefaultInstance()) return;
    // Zero is treated as unset, so other's 0.0 never overwrites a value here. -0.0 compares equal
    // to 0D and is skipped too, while NaN differs from 0D and is copied.
    if (other.getScalingThreshold() != 0D) {
      scalingThreshold = other.getScalingThreshold();
      bitField |= 0x00000001;
      onChanged();
    }
    if (other.getSaturationThreshold() != 0D) {
      saturationThreshold = other.getSaturationThreshold();
      bitField |= 0x00000002;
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
   * Tags 9 and 17 are fields 1 and 2 with wire type 1, a fixed 64-bit value, so each reads one
   * double. A later occurrence overwrites an earlier one, and a zero read from the wire still sets
   * the bit.
   */
  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are read.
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
            scalingThreshold = input.readDouble();
            bitField |= 0x00000001;
            break;
          } // case 9
          case 17: {
            saturationThreshold = input.readDouble();
            bitField |= 0x00000002;
            break;
          } // case 17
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
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so a parent is told of the values already read.
      onChanged();
    }
  }

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (ScaledTriggerBuilder) super.setUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ScaledTriggerBuilder) super.mergeUnknownFields(unknownFields);
  }

}
