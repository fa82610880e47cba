/*
 * Mutable builder for the FixedLimit message, whose single field is an unsigned 64-bit value read
 * from wire tag 8. A value arrives either by wire parsing in mergeFromInput or by copying from
 * another FixedLimit in mergeFixedLimit, and each path sets limitKbps_ and bit 0 of bitField
 * together. buildPartial copies the value into the new message only when that bit is set.
 * FixedLimitParser drives its parsing through this builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public  final class FixedLimitBuilder extends
    GeneratedMessageV3.Builder<FixedLimitBuilder> implements
    faultproto.FixedLimitOrBuilder {
  // bit 0 is set once limitKbps_ has been assigned
  public int bitField;

  /**
   * Held in a signed long, so readUInt64 values above Long.MAX_VALUE show up here as negative
   * numbers.
   */
  public long limitKbps_;
  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return faultproto.FaultProto.fixedLimitDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return faultproto.FaultProto.fixedLimitFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            FaultRateLimit.FixedLimit.class, FixedLimitBuilder.class);
  }

  public FixedLimitBuilder() {
  }

  public FixedLimitBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
  @Override
  public FixedLimitBuilder clear() {
    super.clear();
    // Resetting the presence bit keeps buildPartial from copying a stale value into the next
    // message.
    bitField = 0;
    limitKbps_ = 0L;
    return this;
  }

  @Override
  public FaultRateLimit.FixedLimit getDefaultInstanceForType() {
    return FaultRateLimit.FixedLimit.getDefaultInstance();
  }

  @Override
  public FaultRateLimit.FixedLimit build() {
    FaultRateLimit.FixedLimit result = buildPartial();
    // The only difference from buildPartial is this initialization check.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public FaultRateLimit.FixedLimit buildPartial() {
    FaultRateLimit.FixedLimit result = new FaultRateLimit.FixedLimit(this);
    int from_bitField = bitField;
    // Example: after clear, bitField is 0, so nothing is copied and result keeps whatever its
    // constructor set.
    if (from_bitField != 0) { // copy only if bitField is not empty
      if ((from_bitField & 0x00000001) != 0) {
        result.limitKbps_ = limitKbps_;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public FixedLimitBuilder mergeFrom(Message other) {
    // Same-type messages take the field-by-field path, and any other Message falls back to the
    // superclass's descriptor-driven merge.
    if (other instanceof FaultRateLimit.FixedLimit) {
      mergeFixedLimit((FaultRateLimit.FixedLimit) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public void mergeFixedLimit(FaultRateLimit.FixedLimit other) {
    // A merge from the shared default instance has nothing to take, and a zero limit in other is
    // not copied because zero counts as unset.
    if (other == FaultRateLimit.FixedLimit.getDefaultInstance()) return;
    if (other.getLimitKbps() != 0L) {
      limitKbps_ = other.getLimitKbps();
      bitField |= 0x00000001;
      onChanged();
    }
    // Unknown fields are merged even when the limit was zero, so unrecognized wire data from other
    // is kept.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public FixedLimitBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromInput(input, extensionRegistry);
    return this;
  }

  public void mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry fails here, before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input.
          case 0:
            done = true;
            break;
          // A repeated tag 8 overwrites the earlier value, so the last one on the wire wins.
          case 8: {
            // field 1, varint: limit in kbps
            limitKbps_ = input.readUInt64();
            bitField |= 0x00000001;
            break;
          } // case 8
          default: {
            // Unrecognized tags are stored as unknown fields rather than dropped.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the protobuf exception only wrapped one.
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so fields set before the error still notify any parent builder.
      onChanged();
    } // finally
  }

  @Override
  public final FixedLimitBuilder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final FixedLimitBuilder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
