/*
 * Builds SocketOption messages containing a description, a numeric level and name, a state enum
 * stored as its number, and a value oneof holding either an integer or a byte string. The mask c
 * marks which plain fields are set. Field a records which oneof member b currently holds, using
 * that member's field number, 4 or 5. c merges another option, e parses the wire format, and
 * buildPartial copies the flagged fields plus the oneof pair.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.Serializable;

/**
 * Builder for {@link SocketOption}.
 */
public final class t2_2 extends
    GeneratedMessageV3.Builder implements
    v2_2 {
    public t2_2() {
    }

    public t2_2(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return xi.g1_2.b
          .ensureFieldAccessorsInitialized(
              SocketOption.class, t2_2.class);
    }

    /**
     * Resets all fields, including the value oneof.
     */
    public final void b() {
      // Both the mask and the oneof case go to zero and the oneof value to null, so no member is
      // selected afterwards.
      super.clear();
      c = 0;
      d = "";
      e = 0L;
      f = 0L;
      g = 0;
      a = 0;
      b = null;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
      b();
      return this;
    }

    @Override
    public final Descriptors.Descriptor
        getDescriptorForType() {
      return xi.g1_2.a;
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return SocketOption.getDefaultInstance();
    }

    @Override
    public final Message build() {
      SocketOption result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public final SocketOption buildPartial() {
      SocketOption result = new SocketOption(this);
      // Mask bits 1, 2, 4 and 0x20 stand for description, level, name and state. For example, mask
      // 0x21 copies only description and state.
      int from_bitField0_ = c;
      if (from_bitField0_ != 0) {
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.c = d;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.d = e;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.e = f;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.f = g;
        }
      }
      // The oneof case and value are copied whatever the mask holds, so an unset oneof arrives as
      // case 0 with a null value.
      result.a = a;
      result.b = this.b;
      onBuilt();
      return result;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
      return (t2_2) super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
      return (t2_2) super.mergeUnknownFields(set);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
      // A message of the same type takes the field-by-field merge in c; any other message goes
      // through the base class's reflective merge.
      if (other instanceof SocketOption) {
        c((SocketOption) other);
      } else {
        super.mergeFrom(other);
      }
      return this;
    }

    /**
     * Merges the set fields of the given option into this builder.
     */
    public final void c(SocketOption other) {
      // The default instance carries nothing to merge, so this returns at once.
      if (other == SocketOption.getDefaultInstance()) return;
      // As in proto3, an empty description, a zero level or name, and a zero state count as unset
      // and never overwrite values here.
      if (!other.getDescription().isEmpty()) {
        d = other.c;
        c |= 0x00000001;
        onChanged();
      }
      if (other.getLevel() != 0L) {
        e = other.getLevel();
        c |= 0x00000002;
        onChanged();
      }
      if (other.getName() != 0L) {
        f = other.getName();
        c |= 0x00000004;
        onChanged();
      }
      if (other.f != 0) {
        g = other.getStateValue();
        c |= 0x00000020;
        onChanged();
      }
      // Setting either member replaces whatever oneof value was held, because a and b are
      // overwritten together. A message with no member set leaves the current oneof unchanged.
      switch (other.getValueCase()) {
        case INT_VALUE: {
          long intValue = other.getIntValue();
          a = 4;
          b = intValue;
          onChanged();
          break;
        }
        case BUF_VALUE: {
          ByteString bufValue = other.getBufValue();
          if (bufValue == null) { throw new NullPointerException(); }
          a = 5;
          b = bufValue;
          onChanged();
          break;
        }
        default: {
          break;
        }
      }
      // Unknown fields from the other message are added last.
      super.mergeUnknownFields(other.getUnknownFields());
      onChanged();
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Reads fields from the stream until the end tag.
     */
    public final void e(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Tag 10 is field 1 as a string, 16 and 24 are fields 2 and 3 as int64, 32 is oneof
          // field 4 as int64, 42 is oneof field 5 as bytes and 48 is field 6 as an enum.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              d = input.readStringRequireUtf8();
              c |= 0x00000001;
              break;
            } // case 10
            case 16: {
              e = input.readInt64();
              c |= 0x00000002;
              break;
            } // case 16
            case 24: {
              f = input.readInt64();
              c |= 0x00000004;
              break;
            } // case 24
            case 32: {
              // A later oneof member in the stream overwrites an earlier one. For example, field 4
              // followed by field 5 leaves a = 5 and b holding the bytes.
              b = input.readInt64();
              a = 4;
              break;
            } // case 32
            case 42: {
              b = input.readBytes();
              a = 5;
              break;
            } // case 42
            case 48: {
              // The enum is kept as its raw number, so numbers without a named constant survive
              // the round trip.
              g = input.readEnum();
              c |= 0x00000020;
              break;
            } // case 48
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // An exception that wraps an IOException is rethrown as that IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so the parent learns of partial changes.
        onChanged();
      } // finally
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      e(input, extensionRegistry);
      return this;
    }

    // Which value oneof field is set: 0 none, 4 integer, 5 bytes.
    public int a = 0;
    // Value of the oneof: a Long or a ByteString.
    public Serializable b;

    // Presence bits: 1 description, 2 level, 4 name, 0x20 state.
    public int c;

    // Description, held as a String or ByteString.
    public Object d = "";

    // Level.
    public long e;

    // Numeric option name.
    public long f;

    // Numeric state value.
    public int g = 0;
  }
