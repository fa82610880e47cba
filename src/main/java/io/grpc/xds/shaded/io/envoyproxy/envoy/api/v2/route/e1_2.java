/*
 * Builds a connection-properties hash-policy message that holds one boolean: whether to hash on
 * the source IP. The flag lives in b, and bit 0 of a records that it was set. clear resets both
 * fields. The two mergeFrom paths set them, one from another message and one from wire bytes.
 * buildPartial copies the flag into the new message only when the bit is set.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class e1_2
     extends
    GeneratedMessageV3.Builder
     implements
    f1_2 {
  // Presence bits; bit 0 marks the source IP flag as set.
  public int a;
  // Whether to hash on the source IP.
  public boolean b;

  public e1_2() {}

  public e1_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @java.lang.Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return aj.n_2.J
        .ensureFieldAccessorsInitialized(
            RouteAction.HashPolicy.ConnectionProperties.class,
            e1_2.class);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    // Both fields return to their defaults, so a reused builder yields a message whose flag is
    // unset.
    a = 0;
    b = false;
    return this;
  }

  @java.lang.Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return aj.n_2.I;
  }

  @java.lang.Override
  public final Message getDefaultInstanceForType() {
    return RouteAction.HashPolicy.ConnectionProperties.getDefaultInstance();
  }

  @java.lang.Override
  public final Message build() {
    RouteAction.HashPolicy.ConnectionProperties result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final RouteAction.HashPolicy.ConnectionProperties buildPartial() {
    RouteAction.HashPolicy.ConnectionProperties result = new RouteAction.HashPolicy.ConnectionProperties(this);
    // The value reaches the result only when bit 0 is set; with a == 0 the result keeps whatever
    // its constructor gave it.
    int from_bitField0_ = a;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.a = b;
      }
    }
    onBuilt();
    return result;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Only a message of the same type takes the field-by-field path in b; any other Message goes
    // to the superclass's generic merge.
    if (other instanceof RouteAction.HashPolicy.ConnectionProperties) {
      b((RouteAction.HashPolicy.ConnectionProperties) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void b(RouteAction.HashPolicy.ConnectionProperties other) {
    // The shared default instance has nothing to merge and is skipped by reference. A false flag
    // in other cannot be told apart from an unset one here, so only true overwrites this builder's
    // flag and marks bit 0.
    if (other == RouteAction.HashPolicy.ConnectionProperties.getDefaultInstance()) {
      return;
    }
    if (other.getSourceIp()) {
      b = other.getSourceIp();
      a |= 0x00000001;
      onChanged();
    }
    // Unknown fields from other are merged into this builder's own rather than replacing them.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    c(input, extensionRegistry);
    return this;
  }

  public final void c(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // source_ip, field 1 (varint)
          case 8:
            // Tag 8 is (1 << 3) | 0. A repeated occurrence overwrites the earlier value, and the
            // bit is set even when the value read is false.
            b = input.readBool();
            a |= 0x00000001;
            break;
          default:
            // parseUnknownField keeps fields this builder does not recognise; it returns false on
            // an end-group tag, which also stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The exception is rethrown as the IOException it wraps, if there is one, so callers see the
      // underlying stream error.
      throw e.unwrapIOException();
    } finally {
      // Because onChanged runs in finally, fields read before a failure are still reported to a
      // parent builder.
      onChanged();
    }
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (e1_2) super.setUnknownFields(unknownFields);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (e1_2) super.mergeUnknownFields(unknownFields);
  }
}
