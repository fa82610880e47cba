/*
 * Collects the fields of a ScaleTimer message and turns them into an immutable message. The fields
 * are an enum timer value plus a one-of slot holding either a Duration (case 2) or a Percent (case
 * 3). The one-of lives in overloadAdjustCase and overloadAdjust until a nested field builder is
 * requested; from then on that builder holds the value and overloadAdjust is nulled. Values arrive
 * through those field builders, through mergeScaleTimer from another message, or through
 * mergeFromStream from wire bytes. buildPartial copies the bitField0_-guarded scalar and resolves
 * the one-of from whichever holder is current.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Percent;
import overload.OverloadProto;
import typev3.PercentBuilder;

import java.io.IOException;

public final class ScaleTimerBuilder
    extends GeneratedMessageV3.Builder
    implements ScaleTimerOrBuilder {

  /**
   * 0 means no one-of member is set, 2 the Duration branch, 3 the Percent branch; overloadAdjust
   * only matters for the case recorded here.
   */
  public int overloadAdjustCase = 0;
  public GeneratedMessageV3 overloadAdjust;

  /**
   * Created lazily by the get…FieldBuilder methods; once non-null, the builder rather than
   * overloadAdjust holds the current value for its case.
   */
  public SingleFieldBuilderV3 minTimeoutBuilder;
  public SingleFieldBuilderV3 minScaleBuilder;

  public ScaleTimerBuilder() {}

  @Override
  public final ScaleTimersOverloadActionConfig.ScaleTimer buildPartial() {
    int from_bitField0_;
    ScaleTimersOverloadActionConfig.ScaleTimer result = new ScaleTimersOverloadActionConfig.ScaleTimer(this);
    // The timer value is copied only when bit 0x1 is set, so an unset value keeps the message
    // default.
    from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.timerValue = timerValue_;
      }
    }
    // Starts from the stored one-of message, then takes the value from a field builder when one
    // exists for the active case, because a builder leaves overloadAdjust null.
    result.overloadAdjustCase = overloadAdjustCase;
    result.overloadAdjust = overloadAdjust;
    if (overloadAdjustCase == 2) {
      SingleFieldBuilderV3 mintimeoutbuilder;
      if ((mintimeoutbuilder = minTimeoutBuilder) != null) {
        result.overloadAdjust = mintimeoutbuilder.build();
      }
    }
    if (overloadAdjustCase == 3) {
      SingleFieldBuilderV3 minscalebuilder;
      if ((minscalebuilder = minScaleBuilder) != null) {
        result.overloadAdjust = minscalebuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Field builders are cleared rather than dropped, so later getters reuse the same builder
   * objects.
   */
  public final void resetFields() {
    super.clear();
    bitField0_ = 0;
    timerValue_ = 0;
    SingleFieldBuilderV3 mintimeoutbuilder;
    if ((mintimeoutbuilder = minTimeoutBuilder) != null) {
      mintimeoutbuilder.clear();
    }
    SingleFieldBuilderV3 minscalebuilder;
    if ((minscalebuilder = minScaleBuilder) != null) {
      minscalebuilder.clear();
    }
    overloadAdjustCase = 0;
    overloadAdjust = null;
  }

  @Override
  public final Message build() {
    // Builds without checks, then throws if the result's own isInitialized reports false.
    ScaleTimersOverloadActionConfig.ScaleTimer result = buildPartial();
    if (result.isInitialized()) {
      return result;
    }
    throw AbstractMessage.Builder.newUninitializedMessageException(result);
  }

  public final SingleFieldBuilderV3 getMinScaleFieldBuilder() {
    if (minScaleBuilder == null) {
      // Seeds the new builder with an empty Percent unless the Percent branch is already active,
      // in which case the stored message becomes its starting value.
      if (!(overloadAdjustCase == 3)) {
        overloadAdjust = Percent.getDefaultInstance();
      }
      minScaleBuilder = new SingleFieldBuilderV3<>(
          (Percent) overloadAdjust,
          getParentForChildren(),
          isClean());
      // overloadAdjust stays null while this builder exists, and buildPartial reads from the
      // builder instead.
      overloadAdjust = null;
    }
    // Asking for the builder selects the Percent branch even if nothing is then written to it.
    overloadAdjustCase = 3;
    onChanged();
    return minScaleBuilder;
  }

  public final SingleFieldBuilderV3 getMinTimeoutFieldBuilder() {
    if (minTimeoutBuilder == null) {
      // Same pattern for the Duration branch: keep the stored Duration only when case 2 is already
      // active.
      if (!(overloadAdjustCase == 2)) {
        overloadAdjust = Duration.getDefaultInstance();
      }
      minTimeoutBuilder = new SingleFieldBuilderV3<>(
          (Duration) overloadAdjust,
          getParentForChildren(),
          isClean());
      overloadAdjust = null;
    }
    overloadAdjustCase = 2;
    onChanged();
    return minTimeoutBuilder;
  }

  public final void mergeScaleTimer(
          ScaleTimersOverloadActionConfig.ScaleTimer other) {
    // Reference comparison with the shared default instance skips that one object cheaply; a
    // separate empty message still goes through the checks below.
    if (other == ScaleTimersOverloadActionConfig.ScaleTimer.getDefaultInstance()) {
      return;
    }
    // Zero is the enum default, so a zero in other never overwrites a value here; for example ours
    // 2 and other's 0 leaves 2.
    if (other.timerValue != 0) {
      timerValue_ = other.getTimerValue();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    switch (other.getOverloadAdjustCase()) {
      case MIN_TIMEOUT:
        {
          Duration value = other.getMinTimeout();
          SingleFieldBuilderV3 mintimeoutbuilder;
          if ((mintimeoutbuilder = minTimeoutBuilder) == null) {
            // Same branch with a non-default stored Duration merges field by field; otherwise
            // other's Duration replaces what was there, including a Percent from the other branch.
            if (overloadAdjustCase == 2 && overloadAdjust != Duration.getDefaultInstance()) {
              overloadAdjust = Duration.newBuilder((Duration) overloadAdjust)
                  .mergeFrom(value).buildPartial();
            } else {
              overloadAdjust = value;
            }
            onChanged();
          } else {
            // With a builder present, merge only when the branch already matches; a switch from
            // the other branch replaces the content via setMessage.
            if (overloadAdjustCase == 2) {
              mintimeoutbuilder.mergeFrom(value);
            } else {
              mintimeoutbuilder.setMessage(value);
            }
          }
          overloadAdjustCase = 2;
          break;
        }
      case MIN_SCALE:
        {
          Percent value = other.getMinScale();
          SingleFieldBuilderV3 minscalebuilder;
          if ((minscalebuilder = minScaleBuilder) == null) {
            // Mirrors the Duration case: merge into a non-default Percent of the same branch,
            // otherwise replace.
            if (overloadAdjustCase == 3 && overloadAdjust != Percent.getDefaultInstance()) {
              PercentBuilder merged = Percent.newBuilder((Percent) overloadAdjust);
              merged.mergePercent(value);
              overloadAdjust = merged.buildPartial();
            } else {
              overloadAdjust = value;
            }
            onChanged();
          } else {
            if (overloadAdjustCase == 3) {
              minscalebuilder.mergeFrom(value);
            } else {
              minscalebuilder.setMessage(value);
            }
          }
          overloadAdjustCase = 3;
          break;
        }
      default:
        break;
    }
    // Other's unknown fields are added to ours rather than replacing them.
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
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left three bits plus the wire type; 0 signals end
        // of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 8 is field 1 as a varint: (1<<3)|0.
          case 8:
            {
              // readEnum returns the raw number, so numbers the enum does not define are still
              // kept.
              timerValue_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            }
          // 18 is field 2, length-delimited: (2<<3)|2; reading into the field builder merges with
          // any Duration already present and selects case 2.
          case 18:
            {
              input.readMessage(
                  getMinTimeoutFieldBuilder().getBuilder(),
                  extensionRegistry);
              overloadAdjustCase = 2;
              break;
            }
          // 26 is field 3, length-delimited: (3<<3)|2, the Percent branch.
          case 26:
            {
              input.readMessage(
                  getMinScaleFieldBuilder().getBuilder(),
                  extensionRegistry);
              overloadAdjustCase = 3;
              break;
            }
          default:
            {
              // Unrecognised fields are kept as unknown fields; a false return ends this message's
              // loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the parse error wraps one.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so a partly merged builder still reports its change.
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
    return ScaleTimersOverloadActionConfig.ScaleTimer.getDefaultInstance();
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (ScaleTimerBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    // Same-type messages take the typed merge; any other message goes through the superclass's
    // reflective merge.
    if (other instanceof ScaleTimersOverloadActionConfig.ScaleTimer) {
      mergeScaleTimer((ScaleTimersOverloadActionConfig.ScaleTimer) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (ScaleTimerBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return OverloadProto.scaleTimerDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflection accessors to the message and builder classes before they are used for
    // reflective field access.
    return OverloadProto.scaleTimerFieldAccessorTable.ensureFieldAccessorsInitialized(
        ScaleTimersOverloadActionConfig.ScaleTimer.class, ScaleTimerBuilder.class);
  }

  /** Creates a new {@code ScaleTimer} builder. */
  public ScaleTimerBuilder(final GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Bit 0x1 records that timerValue_ was explicitly set.
   */
  public int bitField0_;

  /**
   * Holds the raw enum number; 0 is the default.
   */
  public int timerValue_ = 0;
}
