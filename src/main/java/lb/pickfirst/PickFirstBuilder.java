/*
 * Holds the single shuffle-address-list flag of a PickFirst message and builds the immutable
 * message from it. Values arrive by merging another PickFirst or by reading wire bytes, and each
 * path sets bit 0x1 in bitField0_. buildPartial copies the flag only when that bit is set.
 * Reflection uses the descriptor and accessor table that PickFirstProto builds in its static
 * initialiser, and each change calls onChanged for any parent builder.
 */
package lb.pickfirst;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.pick_first.v3.PickFirst;

import java.io.IOException;

/**
 * Builder for {@code envoy.extensions.load_balancing_policies.pick_first.v3.PickFirst} messages.
 */
public final class PickFirstBuilder extends
    GeneratedMessageV3.Builder implements
    MessageOrBuilder {
  /**
   * Bit 0x1 marks shuffleAddressList_ as explicitly set; clear resets it.
   */
  public int bitField0_;

    public boolean shuffleAddressList_ ;

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    // Binds reflective accessors for PickFirst and this builder on the first call; the table's
    // only field name is ShuffleAddressList.
    return PickFirstProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PickFirst.class, PickFirstBuilder.class);
  }

  public PickFirstBuilder() {
  }

  public PickFirstBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    bitField0_ = 0;
    shuffleAddressList_ = false;
    return this;
  }

  @Override
  public final Descriptors.Descriptor
  getDescriptorForType() {
    return PickFirstProto.descriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return PickFirst.getDefaultInstance();
  }

  @Override
  public final Message build() {
    PickFirst result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final PickFirst buildPartial() {
    PickFirst result = new PickFirst(this);
    int from_bitField0_ = bitField0_;
    // Example: after clear, bitField0_ is 0 and the message keeps its default of false.
    if (from_bitField0_ != 0 && ((from_bitField0_ & 0x00000001) != 0)) {
      result.shuffleAddressList_ = shuffleAddressList_;
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof PickFirst) {
      mergePickFirst((PickFirst)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergePickFirst(PickFirst other) {
    // Identity with the default instance means there is nothing to merge.
    if (other == PickFirst.getDefaultInstance()) return;
    // As a boolean without presence, false equals unset, so only true is copied, and a true
    // already held here survives a merge of false.
    if (other.getShuffleAddressList() != false) {
      shuffleAddressList_ = other.getShuffleAddressList();
      bitField0_ |= 0x00000001;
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
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag of 0 means end of input; 8 is field 1 with the varint wire type (1 << 3 | 0).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            shuffleAddressList_ = input.readBool();
            bitField0_ |= 0x00000001;
            break;
          } // case 8
          default: {
            // Other tags are stored as unknown fields; a false from parseUnknownField signals an
            // end-group tag.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Surfaces the wrapped IOException when there is one.
      throw e.unwrapIOException();
    } finally {
      // Runs on success and on failure alike, so partially read values are kept and reported.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (PickFirstBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (PickFirstBuilder) super.mergeUnknownFields(unknownFields);
  }
}
