/*
 * Assembles a HedgePolicy message from three fields: a UInt32Value at field 1, a FractionalPercent
 * at field 2 and a boolean at field 3. Data arrives through mergeFrom from another message or
 * through readFrom from encoded bytes, and each write sets one bit of bitField0_ (0x1, 0x2 and 0x4
 * in field order). buildPartial copies a field only when its bit is set. Each of the two message
 * fields is held either in its plain field or, after its get...FieldBuilder method first runs, in
 * a sub-builder that then owns the value while the plain field stays null.
 */
package app.route.config;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.HedgePolicy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.FractionalPercent;

import java.io.IOException;

public final class HedgePolicyBuilder
    extends
    GeneratedMessageV3.Builder
    implements
    HedgePolicyOrBuilder {
  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the message class to this builder so reflective accessors use these fields.
    return RouteProto.hedgePolicyFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            HedgePolicy.class, HedgePolicyBuilder.class
            );
  }

  public HedgePolicyBuilder() {

  }

  public HedgePolicyBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public final void clearFields() {
    // Clears inherited state such as unknown fields before the three local fields are reset.
    super.clear();
    bitField0_ = 0;
    initialRequests_ = null;
    if (initialRequestsBuilder_ != null) {
      // Detaches the first sub-builder from this parent and drops it; the same is done for the
      // second one below.
      initialRequestsBuilder_.dispose();
      initialRequestsBuilder_ = null;
    }
    additionalRequestChance_ = null;
    if (additionalRequestChanceBuilder_ != null) {
      additionalRequestChanceBuilder_.dispose();
      additionalRequestChanceBuilder_ = null;
    }
    // false is the unset value for the boolean field.
    hedgeOnPerTryTimeout_ = false;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return RouteProto.hedgePolicyDescriptor;
  }

  @Override
  public final Message
      getDefaultInstanceForType() {
    return HedgePolicy.getDefaultInstance();
  }

  @Override
  public final Message build() {
    HedgePolicy result =
        buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final HedgePolicy buildPartial() {
    HedgePolicy result =
        new HedgePolicy(this);
    int from_bitField0_ = bitField0_;
    // When no bit is set, the loop of copies is skipped entirely.
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Each message field prefers its sub-builder when present, because the plain field was
        // nulled when that sub-builder was created.
        result.initialRequests_ =
            initialRequestsBuilder_ == null
                ? initialRequests_
                : (UInt32Value) initialRequestsBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.additionalRequestChance_ =
            additionalRequestChanceBuilder_ == null
                ? additionalRequestChance_
                : (FractionalPercent) additionalRequestChanceBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // Copied only when bit 0x4 is set, whether the value is true or false.
        result.hedgeOnPerTryTimeout_ = hedgeOnPerTryTimeout_;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof HedgePolicy) {
      mergeFrom((HedgePolicy) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(
      HedgePolicy other) {
    // Identity check with the default instance: an empty message is skipped, unknown fields
    // included.
    if (other == HedgePolicy
        .getDefaultInstance()) return;
    if (other.hasInitialRequests()) {
      UInt32Value value = other.getInitialRequests();
      if (initialRequestsBuilder_ == null) {
        // Merges field by field through a sub-builder when a non-default value is already present;
        // otherwise the incoming UInt32Value replaces it.
        if (((bitField0_ & 0x00000001) != 0) &&
            initialRequests_ != null &&
            initialRequests_ != UInt32Value.getDefaultInstance()) {
          bitField0_ |= 0x00000001;
          onChanged();
          ((UInt32Value.Builder) getInitialRequestsFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          initialRequests_ = value;
        }
      } else {
        initialRequestsBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasAdditionalRequestChance()) {
      FractionalPercent value = other.getAdditionalRequestChance();
      if (additionalRequestChanceBuilder_ == null) {
        // Same rule for the FractionalPercent: an existing non-default value is merged into, and
        // anything else is replaced.
        if (((bitField0_ & 0x00000002) != 0) &&
            additionalRequestChance_ != null &&
            additionalRequestChance_ != FractionalPercent.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          ((FractionalPercent.Builder) getAdditionalRequestChanceFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          additionalRequestChance_ = value;
        }
      } else {
        additionalRequestChanceBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // Only true is merged, so merging a message with false never clears a true already held here.
    if (other.getHedgeOnPerTryTimeout() != false) {
      hedgeOnPerTryTimeout_ = other.getHedgeOnPerTryTimeout();
      bitField0_ |= 0x00000004;
      onChanged();
    }
    // Appends the other message's unknown fields to those held here.
    super.mergeUnknownFields(
        other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Reports true without checking any field.
    return true;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Null registry fails before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tag = (field << 3) | wire type: 10 and 18 are fields 1 and 2 length-delimited, 24 is
        // field 3 as a varint, and 0 ends the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Reads into the field's sub-builder, so a repeated field 1 merges with the earlier
            // value; field 2 below behaves the same way.
            input.readMessage(
                getInitialRequestsFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          case 18: {
            input.readMessage(
                getAdditionalRequestChanceFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          case 24: {
            // A nonzero varint reads as true.
            hedgeOnPerTryTimeout_ = input.readBool();
            bitField0_ |= 0x00000004;
            break;
          } // case 24
          default: {
            // Unrecognized fields are stored as unknown fields; false marks an end-group tag and
            // ends the loop.
            if (!super.parseUnknownField(
                input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the wrapped IOException when there is one.
      throw e.unwrapIOException();
    } finally {
      // Signals a change even if parsing throws, so a parent sees fields read before the failure.
      onChanged();
    } // finally
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  /**
   * Presence bits: 0x1 for the UInt32Value, 0x2 for the FractionalPercent, 0x4 for the boolean.
   */
  public int bitField0_;

  public UInt32Value initialRequests_;
  public SingleFieldBuilderV3 initialRequestsBuilder_;

  /**
   * On first use, wraps the current UInt32Value, or the default when none is set, in a sub-builder
   * and nulls the plain field so one holder remains.
   */
  public final SingleFieldBuilderV3 getInitialRequestsFieldBuilder() {
    if (initialRequestsBuilder_ == null) {
      UInt32Value value = initialRequests_ == null ? UInt32Value.getDefaultInstance() : initialRequests_;
      initialRequestsBuilder_ = new SingleFieldBuilderV3<>(
              value,
              getParentForChildren(),
              isClean());
      initialRequests_ = null;
    }
    return initialRequestsBuilder_;
  }

  public FractionalPercent additionalRequestChance_;
  public SingleFieldBuilderV3 additionalRequestChanceBuilder_;

  /**
   * Same lazy pattern for the FractionalPercent: seed from the stored value or the default, then
   * null the plain field.
   */
  public final SingleFieldBuilderV3 getAdditionalRequestChanceFieldBuilder() {
    if (additionalRequestChanceBuilder_ == null) {
      FractionalPercent value = additionalRequestChance_ == null
          ? FractionalPercent.getDefaultInstance() : additionalRequestChance_;
      additionalRequestChanceBuilder_ = new SingleFieldBuilderV3<>(
              value,
              getParentForChildren(),
              isClean());
      additionalRequestChance_ = null;
    }
    return additionalRequestChanceBuilder_;
  }

  public boolean hedgeOnPerTryTimeout_;

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    // Delegates unchanged to the superclass.
    return super.setUnknownFields(set);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return super.mergeUnknownFields(set);
  }
}
