/*
 * Collects the fields of a Trigger message and builds it. The fields are a string name plus a
 * one-of holding either a ThresholdTrigger (case 2) or a ScaledTrigger (case 3). The one-of is
 * kept in triggerOneofCase and triggerOneof until a nested field builder is requested; that
 * builder then holds the value and triggerOneof is nulled. mergeTrigger and mergeFromStream feed
 * the same state, and buildPartial reads the name when bit 0x1 is set and takes the one-of from
 * the builder if one exists, otherwise from the stored message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import overload.OverloadProto;
import overload.ScaledTriggerBuilder;
import overload.ThresholdTriggerBuilder;

import java.io.IOException;

public final class TriggerBuilder
    extends GeneratedMessageV3.Builder
    implements TriggerOrBuilder {

  /**
   * 0 means unset, 2 threshold, 3 scaled; triggerOneof only matters for the case recorded here.
   */
  public int triggerOneofCase = 0;
  public GeneratedMessageV3 triggerOneof;

  /**
   * Created lazily; once non-null, each builder rather than triggerOneof carries its branch's
   * value.
   */
  public SingleFieldBuilderV3 thresholdBuilder;
  public SingleFieldBuilderV3 scaledBuilder;

  public TriggerBuilder() {}

  @Override
  public final Trigger buildPartial() {
    int from_bitField0_;
    Trigger result = new Trigger(this);
    from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      // The name is copied only when bit 0x1 is set, leaving the message default otherwise.
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.name = name_;
      }
    }
    result.triggerOneofCase = triggerOneofCase;
    result.triggerOneof = triggerOneof;
    // A builder for the active case overrides the stored message, because requesting a builder
    // nulls triggerOneof.
    if (triggerOneofCase == 2) {
      SingleFieldBuilderV3 thresholdbuilder;
      if ((thresholdbuilder = thresholdBuilder) != null) {
        result.triggerOneof = thresholdbuilder.build();
      }
    }
    if (triggerOneofCase == 3) {
      SingleFieldBuilderV3 scaledbuilder;
      if ((scaledbuilder = scaledBuilder) != null) {
        result.triggerOneof = scaledbuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Builders are cleared but kept, so later getters reuse them.
   */
  public final void resetFields() {
    super.clear();
    bitField0_ = 0;
    name_ = "";
    SingleFieldBuilderV3 thresholdbuilder;
    if ((thresholdbuilder = thresholdBuilder) != null) {
      thresholdbuilder.clear();
    }
    SingleFieldBuilderV3 scaledbuilder;
    if ((scaledbuilder = scaledBuilder) != null) {
      scaledbuilder.clear();
    }
    triggerOneofCase = 0;
    triggerOneof = null;
  }

  @Override
  public final Message build() {
    // Throws when the built result's isInitialized reports false.
    Trigger result = buildPartial();
    if (result.isInitialized()) {
      return result;
    }
    throw AbstractMessage.Builder.newUninitializedMessageException(result);
  }

  public final SingleFieldBuilderV3 getScaledFieldBuilder() {
    if (scaledBuilder == null) {
      // A fresh builder starts from an empty ScaledTrigger unless case 3 is already active, in
      // which case the stored message seeds it.
      if (!(triggerOneofCase == 3)) {
        triggerOneof = ScaledTrigger.getDefaultInstance();
      }
      scaledBuilder = new SingleFieldBuilderV3<>(
              (ScaledTrigger) triggerOneof,
              getParentForChildren(),
              isClean());
      triggerOneof = null;
    }
    // Requesting the builder selects the scaled branch even if nothing is written to it.
    triggerOneofCase = 3;
    onChanged();
    return scaledBuilder;
  }

  public final SingleFieldBuilderV3 getThresholdFieldBuilder() {
    if (thresholdBuilder == null) {
      // Same seeding rule for the threshold branch under case 2.
      if (!(triggerOneofCase == 2)) {
        triggerOneof = ThresholdTrigger.getDefaultInstance();
      }
      thresholdBuilder = new SingleFieldBuilderV3<>(
              (ThresholdTrigger) triggerOneof,
              getParentForChildren(),
              isClean());
      triggerOneof = null;
    }
    triggerOneofCase = 2;
    onChanged();
    return thresholdBuilder;
  }

  public final void mergeTrigger(Trigger other) {
    // Only the shared default instance itself is skipped; any other empty message still runs the
    // checks.
    if (other == Trigger.getDefaultInstance()) {
      return;
    }
    // An empty name counts as unset, so it never clears a name already here; ours "a" with other's
    // "" stays "a".
    if (!other.getName().isEmpty()) {
      name_ = other.name;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    switch (other.getTriggerOneofCase()) {
      case THRESHOLD -> {
        ThresholdTrigger value = other.getThreshold();
        SingleFieldBuilderV3 thresholdbuilder;
        if ((thresholdbuilder = thresholdBuilder) == null) {
          // Merges field by field only into a non-default threshold of the same branch; otherwise
          // other's value replaces it, including a scaled trigger.
          if (triggerOneofCase == 2
                  && triggerOneof != ThresholdTrigger.getDefaultInstance()) {
            ThresholdTriggerBuilder merged = ThresholdTrigger.newBuilder((ThresholdTrigger) triggerOneof);
            merged.mergeFromTrigger(value);
            triggerOneof = merged.buildPartial();
          } else {
            triggerOneof = value;
          }
          onChanged();
        } else {
          // With a builder present, merge on a matching branch and replace via setMessage when
          // switching branches.
          if (triggerOneofCase == 2) {
            thresholdbuilder.mergeFrom(value);
          } else {
            thresholdbuilder.setMessage(value);
          }
        }
        triggerOneofCase = 2;
      }
      case SCALED -> {
        ScaledTrigger value = other.getScaled();
        SingleFieldBuilderV3 scaledbuilder;
        if ((scaledbuilder = scaledBuilder) == null) {
          // Mirrors the threshold case for the scaled branch.
          if (triggerOneofCase == 3
                  && triggerOneof != ScaledTrigger.getDefaultInstance()) {
            ScaledTriggerBuilder merged = ScaledTrigger.newBuilder((ScaledTrigger) triggerOneof);
            merged.mergeFromTrigger(value);
            triggerOneof = merged.buildPartial();
          } else {
            triggerOneof = value;
          }
          onChanged();
        } else {
          if (triggerOneofCase == 3) {
            scaledbuilder.mergeFrom(value);
          } else {
            scaledbuilder.setMessage(value);
          }
        }
        triggerOneofCase = 3;
      }
      default -> {
      }
    }
    // Other's unknown fields are added to ours.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public final void mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tag 0 marks end of input; other tags pack field number and wire type as
        // (number<<3)|type.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 10 is field 1, length-delimited: (1<<3)|2.
          case 10:
            {
              // Invalid UTF-8 makes this throw instead of storing the name.
              name_ = input.readStringRequireUtf8(
                  );
              bitField0_ |= 0x00000001;
              break;
            }
          // 18 is field 2 and 26 is field 3; each reads into its field builder, merging with
          // content already there and setting the case.
          case 18:
            {
              input.readMessage(
                  getThresholdFieldBuilder().getBuilder(),
                  extensionRegistry);
              triggerOneofCase = 2;
              break;
            }
          case 26:
            {
              input.readMessage(
                  getScaledFieldBuilder().getBuilder(),
                  extensionRegistry);
              triggerOneofCase = 3;
              break;
            }
          default:
            {
              // Unrecognised fields are kept as unknown fields; a false return stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Unwraps a wrapped IOException so callers see the original.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so partial merges still notify the parent.
      onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Trigger.getDefaultInstance();
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (TriggerBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return OverloadProto.triggerDescriptor;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    // Typed merge for Trigger; any other message uses the reflective superclass merge.
    if (other instanceof Trigger) {
      mergeTrigger((Trigger) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (TriggerBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Prepares the reflection accessors for Trigger and this builder before reflective field
    // access.
    return OverloadProto.triggerFieldAccessorTable.ensureFieldAccessorsInitialized(
        Trigger.class, TriggerBuilder.class);
  }

  /** Creates a new {@code TriggerBuilder}. */
  public TriggerBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Bit 0x1 records that name_ was set.
   */
  public int bitField0_;

  /**
   * Declared as Object and starts as an empty string.
   */
  public Object name_ = "";
}
