/*
 * Assembles a ClusterLoadAssignment.Policy from a repeated list of DropOverload messages, an
 * optional UInt32Value overprovisioning factor, an optional Duration endpoint stale-after value
 * and a disableOverprovisioning flag. Data enters through mergePolicy from another Policy or
 * through mergeFromInput from wire data, and buildPartial copies it into a new message. The drop
 * list is copy-on-write: bit 0x1 of bitField0_ means the builder owns a private mutable ArrayList,
 * and sharing the list clears that bit so the next addition copies the list first. Each message
 * field lives either in its plain field or in a lazily created field builder, and readers check
 * the builder first.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolicyBuilder extends GeneratedMessageV3.Builder
    implements w0_2 {
  /**
   * Bit 0x1 marks dropOverloads_ as a mutable list owned here; bits 0x2, 0x4 and 0x8 mark
   * overprovisioningFactor_, endpointStaleAfter_ and disableOverprovisioning_ as set, and only
   * those three bits decide what buildPartial copies.
   */
  public int bitField0_;

  /**
   * Either a list this builder owns (bit 0x1 on) or one it shares with a built or merged message;
   * it is null while dropOverloadsBuilder_ holds the list.
   */
  public List dropOverloads_;
  /**
   * When non-null, holds the drop list in place of dropOverloads_.
   */
  public RepeatedFieldBuilderV3 dropOverloadsBuilder_;

  public UInt32Value overprovisioningFactor_;
  public SingleFieldBuilderV3 overprovisioningFactorBuilder_;

  public Duration endpointStaleAfter_;
  public SingleFieldBuilderV3 endpointStaleAfterBuilder_;

  public boolean disableOverprovisioning_;

  public PolicyBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.dropOverloads_ = Collections.emptyList();
  }

  public PolicyBuilder() {
    dropOverloads_ = Collections.emptyList();
  }

  /**
   * Resets every field: the drop list goes back to the shared empty list or the repeated builder
   * is emptied in place, and the single-field builders are disposed and dropped so the getters
   * create fresh ones.
   */
  public final void clearBuilder() {
    super.clear();
    bitField0_ = 0;
    if (dropOverloadsBuilder_ == null) {
      dropOverloads_ = Collections.emptyList();
    } else {
      dropOverloads_ = null;
      dropOverloadsBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000001);
    overprovisioningFactor_ = null;
    if (overprovisioningFactorBuilder_ != null) {
      overprovisioningFactorBuilder_.dispose();
      overprovisioningFactorBuilder_ = null;
    }
    endpointStaleAfter_ = null;
    if (endpointStaleAfterBuilder_ != null) {
      endpointStaleAfterBuilder_.dispose();
      endpointStaleAfterBuilder_ = null;
    }
    disableOverprovisioning_ = false;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ui.u_2.c;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ui.u_2.d.ensureFieldAccessorsInitialized(ClusterLoadAssignment.Policy.class, PolicyBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ClusterLoadAssignment.Policy.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ClusterLoadAssignment.Policy result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ClusterLoadAssignment.Policy buildPartial() {
    ClusterLoadAssignment.Policy result = new ClusterLoadAssignment.Policy(this);
    if (dropOverloadsBuilder_ == null) {
      if (((bitField0_ & 0x00000001) != 0)) {
        // Freezes the owned list and hands it to the result, then clears bit 0x1 so the next
        // addition copies first. Example: after two DropOverloads are parsed, buildPartial wraps
        // that list; a third one parsed later goes into a new ArrayList of three, leaving the
        // built message's list of two untouched.
        dropOverloads_ = Collections.unmodifiableList(dropOverloads_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.a = dropOverloads_;
    } else {
      result.a = dropOverloadsBuilder_.build();
    }
    // Only bits 0x2, 0x4 and 0x8 decide what is copied below.
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.b = overprovisioningFactorBuilder_ == null
            ? overprovisioningFactor_
            : (UInt32Value) overprovisioningFactorBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.c = endpointStaleAfterBuilder_ == null
            ? endpointStaleAfter_
            : (Duration) endpointStaleAfterBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.d = disableOverprovisioning_;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ClusterLoadAssignment.Policy) {
      mergePolicy((ClusterLoadAssignment.Policy) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergePolicy(ClusterLoadAssignment.Policy other) {
    // Identity check against the shared default instance; any other Policy, even an empty one,
    // runs the steps below.
    if (other == ClusterLoadAssignment.Policy.getDefaultInstance()) return;
    if (dropOverloadsBuilder_ == null) {
      if (!other.a.isEmpty()) {
        // If this builder's list is empty, it adopts the other message's list without copying and
        // clears bit 0x1; otherwise the list is copied once if it is not owned, then extended.
        // Example: holding a shared [A] and merging [B, C] copies to a new [A], then appends to
        // give [A, B, C].
        if (dropOverloads_.isEmpty()) {
          dropOverloads_ = other.a;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          if ((bitField0_ & 0x00000001) == 0) {
            dropOverloads_ = new ArrayList<>(dropOverloads_);
            bitField0_ |= 0x00000001;
          }
          dropOverloads_.addAll(other.a);
        }
        onChanged();
      }
    } else {
      if (!other.a.isEmpty()) {
        // An empty repeated builder is discarded, and the other message's list is adopted the same
        // way as above.
        if (dropOverloadsBuilder_.isEmpty()) {
          dropOverloadsBuilder_.dispose();
          dropOverloadsBuilder_ = null;
          dropOverloads_ = other.a;
          bitField0_ = (bitField0_ & ~0x00000001);
          // Optionally wrap the adopted list in a fresh field builder
          if (ClusterLoadAssignment.Policy.access$1300()) {
            // Bit 0x1 was just cleared, so the new builder is told the list is not mutable and
            // copies it before any change.
            dropOverloadsBuilder_ = new RepeatedFieldBuilderV3<>(
                dropOverloads_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
            dropOverloads_ = null;
          }
        } else {
          // A non-empty repeated builder appends the other message's elements.
          dropOverloadsBuilder_.addAllMessages(other.a);
        }
      }
    }
    if (other.hasOverprovisioningFactor()) {
      UInt32Value value = other.getOverprovisioningFactor();
      if (overprovisioningFactorBuilder_ == null) {
        // When a non-default value is already held, the incoming one is routed through the field
        // builder; otherwise the incoming value replaces the plain field.
        if ((bitField0_ & 0x00000002) != 0
            && overprovisioningFactor_ != null
            && overprovisioningFactor_ != UInt32Value.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          ((UInt32Value.Builder) getOverprovisioningFactorFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          overprovisioningFactor_ = value;
        }
      } else {
        // When a field builder is present, the incoming value is merged into it.
        overprovisioningFactorBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    if (other.hasEndpointStaleAfter()) {
      Duration value = other.getEndpointStaleAfter();
      if (endpointStaleAfterBuilder_ == null) {
        // Same rule as for the overprovisioning factor: an existing non-default Duration routes
        // the incoming value through the field builder; otherwise the value is replaced.
        if ((bitField0_ & 0x00000004) != 0
            && endpointStaleAfter_ != null
            && endpointStaleAfter_ != Duration.getDefaultInstance()) {
          bitField0_ |= 0x00000004;
          onChanged();
          ((Duration.Builder) getEndpointStaleAfterFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          endpointStaleAfter_ = value;
        }
      } else {
        endpointStaleAfterBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
    }
    // Only true is carried over; false in the other message is the proto3 default and never clears
    // a true held here.
    if (other.getDisableOverprovisioning()) {
      disableOverprovisioning_ = other.getDisableOverprovisioning();
      bitField0_ |= 0x00000008;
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
    // A null registry fails before any input is consumed.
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
          // Tag 18 is field 2 with wire type 2; each occurrence is one DropOverload, parsed in
          // full and appended, and the list is copied first if this builder does not own it.
          case 18: {
            ClusterLoadAssignment.Policy.DropOverload m =
                input.readMessage(
                    ClusterLoadAssignment.Policy.DropOverload.parser(),
                    extensionRegistry);
            if (dropOverloadsBuilder_ == null) {
              if ((bitField0_ & 0x00000001) == 0) {
                dropOverloads_ = new ArrayList<>(dropOverloads_);
                bitField0_ |= 0x00000001;
              }
              dropOverloads_.add(m);
            } else {
              dropOverloadsBuilder_.addMessage(m);
            }
            break;
          } // case 18
          // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); it is merged into the factor's field
          // builder, so repeated occurrences merge.
          case 26: {
            input.readMessage(
                getOverprovisioningFactorFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000002;
            break;
          } // case 26
          // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), merged into the Duration field
          // builder the same way.
          case 34: {
            input.readMessage(
                getEndpointStaleAfterFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000004;
            break;
          } // case 34
          // Tag 40 is field 5 as a varint (5 << 3 | 0 = 40); the last occurrence wins, and a false
          // value is still marked as set.
          case 40: {
            disableOverprovisioning_ = input.readBool();
            bitField0_ |= 0x00000008;
            break;
          } // case 40
          default: {
            // Other tags are stored as unknown fields; parseUnknownField returns false on an
            // end-group tag, which ends the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Unwraps an underlying IOException when there is one, so it reaches the caller as itself.
      throw e.unwrapIOException();
    } finally {
      // Runs on success and on failure alike, so partly merged data still notifies the parent.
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
   * Lazily creates the factor's field builder, seeded with the current value or the UInt32Value
   * default, then nulls the plain field so the builder alone holds the value.
   */
  public final SingleFieldBuilderV3 getOverprovisioningFactorFieldBuilder() {
    if (overprovisioningFactorBuilder_ == null) {
      UInt32Value current;
      if (overprovisioningFactorBuilder_ == null) {
        current = overprovisioningFactor_;
        if (current == null) {
          current = UInt32Value.getDefaultInstance();
        }
      } else {
        current = (UInt32Value) overprovisioningFactorBuilder_.getMessage();
      }
      overprovisioningFactorBuilder_ = new SingleFieldBuilderV3<>(
          current,
          getParentForChildren(),
          isClean());
      overprovisioningFactor_ = null;
    }
    return overprovisioningFactorBuilder_;
  }

  /**
   * Same lazy scheme for endpointStaleAfter_, seeded with the Duration default when unset.
   */
  public final SingleFieldBuilderV3 getEndpointStaleAfterFieldBuilder() {
    if (endpointStaleAfterBuilder_ == null) {
      Duration current;
      if (endpointStaleAfterBuilder_ == null) {
        current = endpointStaleAfter_;
        if (current == null) {
          current = Duration.getDefaultInstance();
        }
      } else {
        current = (Duration) endpointStaleAfterBuilder_.getMessage();
      }
      endpointStaleAfterBuilder_ = new SingleFieldBuilderV3<>(
          current,
          getParentForChildren(),
          isClean());
      endpointStaleAfter_ = null;
    }
    return endpointStaleAfterBuilder_;
  }
}
