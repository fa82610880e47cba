/*
 * Assembles a ClusterLoadAssignment.Policy.DropOverload message that holds a category string and
 * an optional FractionalPercent drop percentage. Values arrive through mergeDropOverload from
 * another message or through mergeFromInput from protobuf wire data. bitField0_ records which
 * fields were set, and buildPartial copies only those fields into the result. The drop percentage
 * lives in dropPercentage_ until getDropPercentageFieldBuilder is first called, and from then on
 * in dropPercentageBuilder_, so every reader checks the builder first.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.FractionalPercent;

import java.io.IOException;

public final class DropOverloadBuilder extends GeneratedMessageV3.Builder
    implements v0_2 {
  /**
   * Presence bits: 0x1 means category_ was set and 0x2 means the drop percentage was set;
   * buildPartial copies a field only when its bit is on.
   */
  public int bitField0_;

  /**
   * Starts as the empty string in both constructors and after clearBuilder, which is the proto3
   * default for an unset string.
   */
  public Object category_;

  public FractionalPercent dropPercentage_;
  /**
   * Created lazily by getDropPercentageFieldBuilder; while it is non-null it owns the value and
   * dropPercentage_ stays null.
   */
  public SingleFieldBuilderV3 dropPercentageBuilder_;

  public DropOverloadBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.category_ = "";
  }

  public DropOverloadBuilder() {
    category_ = "";
  }

  /**
   * Resets both fields and both presence bits; the field builder is disposed so that later edits
   * to it no longer mark this builder as changed.
   */
  public final void clearBuilder() {
    super.clear();
    bitField0_ = 0;
    category_ = "";
    dropPercentage_ = null;
    if (dropPercentageBuilder_ != null) {
      dropPercentageBuilder_.dispose();
      dropPercentageBuilder_ = null;
    }
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ui.u_2.e;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ui.u_2.f.ensureFieldAccessorsInitialized(ClusterLoadAssignment.Policy.DropOverload.class, DropOverloadBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ClusterLoadAssignment.Policy.DropOverload.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ClusterLoadAssignment.Policy.DropOverload result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ClusterLoadAssignment.Policy.DropOverload buildPartial() {
    ClusterLoadAssignment.Policy.DropOverload result = new ClusterLoadAssignment.Policy.DropOverload(this);
    // Snapshot of the presence bits; when no bit is set, nothing is copied into the result.
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.a = category_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Uses the message built by the field builder when one exists, otherwise the plain value.
        result.b = dropPercentageBuilder_ == null
            ? dropPercentage_
            : (FractionalPercent) dropPercentageBuilder_.build();
      }
    }
    // Marks this builder clean, so that a later change notifies the parent again.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ClusterLoadAssignment.Policy.DropOverload) {
      mergeDropOverload((ClusterLoadAssignment.Policy.DropOverload) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeDropOverload(ClusterLoadAssignment.Policy.DropOverload other) {
    // Identity check: merging the shared default instance changes nothing, so the method returns
    // at once; an equal but distinct empty message still runs through the steps below.
    if (other == ClusterLoadAssignment.Policy.DropOverload.getDefaultInstance()) return;
    // In proto3 an empty category counts as unset, so it never overwrites a category already held
    // here.
    if (!other.getCategory().isEmpty()) {
      category_ = other.a;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasDropPercentage()) {
      FractionalPercent value = other.getDropPercentage();
      if (dropPercentageBuilder_ == null) {
        // When a non-default percentage is already held, the incoming value is routed through the
        // field builder instead of replacing it; otherwise it simply replaces whatever is here.
        if ((bitField0_ & 0x00000002) != 0
            && dropPercentage_ != null
            && dropPercentage_ != FractionalPercent.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.a_2) getDropPercentageFieldBuilder().getBuilder()).b(value);
        } else {
          dropPercentage_ = value;
        }
      } else {
        // When a field builder is present, the incoming value is merged into it.
        dropPercentageBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // Unknown fields of the other message are merged as well, so they survive the merge.
    this.mergeUnknownFields(other.getUnknownFields());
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

  public final void mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before anything is read from the stream.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the category, which is read as a
          // UTF-8 string.
          case 10: {
            category_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18); the value is merged into the
          // field builder, so a repeated occurrence merges into the earlier one instead of
          // replacing it.
          case 18: {
            input.readMessage(
                getDropPercentageFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          default: {
            // Any other tag is kept as an unknown field; parseUnknownField returns false on an
            // end-group tag, which also stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the parse error wraps one; otherwise rethrows the
      // parse error itself.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so data merged before the error still notifies the parent.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    return super.setUnknownFields(set);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearBuilder();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return super.mergeUnknownFields(set);
  }

  /**
   * Creates the field builder on first use, seeded with the current value or with the
   * FractionalPercent default when none was set; later calls return the same builder.
   */
  public final SingleFieldBuilderV3 getDropPercentageFieldBuilder() {
    if (dropPercentageBuilder_ == null) {
      FractionalPercent current;
      if (dropPercentageBuilder_ == null) {
        current = dropPercentage_;
        if (current == null) {
          current = FractionalPercent.getDefaultInstance();
        }
      } else {
        current = (FractionalPercent) dropPercentageBuilder_.getMessage();
      }
      dropPercentageBuilder_ = new SingleFieldBuilderV3<>(
          current,
          getParentForChildren(),
          isClean());
      // The builder now owns the value, and clearing the plain field leaves a single source for
      // buildPartial and mergeDropOverload.
      dropPercentage_ = null;
    }
    return dropPercentageBuilder_;
  }
}
