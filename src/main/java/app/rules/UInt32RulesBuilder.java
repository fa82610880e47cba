/*
 * Builds unsigned 32-bit rule messages, gathering bounds, in/not-in lists and an ignore-empty flag
 * from wire parsing in readFrom or from a merged message, then copying them into an immutable
 * message in buildPartial. bitField is the shared state. Its bits 0x01 to 0x10 and 0x80 mark which
 * scalars were set, and 0x20 and 0x40 mark whether each list is a private mutable copy. Lists may
 * alias those of a merged or built message, so writes must go through ensureInValuesIsMutable or
 * ensureNotInValuesIsMutable. Unsigned values live in Java ints with their bit patterns kept.
 */
package app.rules;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$UInt32Rules;

import java.io.IOException;

/**
 * Builder for {@code UInt32Rules} messages: const, lt, lte, gt, gte, the in and
 * not-in lists and the ignore-empty flag.
 */
public final class UInt32RulesBuilder extends GeneratedMessageV3.Builder
    implements
    UInt32RulesBuilderOrBuilder {

  /**
   * Binds the reflection accessor table to this message class and builder, preparing it on first
   * use.
   */
  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ValidateProto.uInt32RulesFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Validate$UInt32Rules.class, UInt32RulesBuilder.class);
  }

  public UInt32RulesBuilder() {
  }

  public UInt32RulesBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Zeroes every bound, points both lists back at the shared empty list, and clears bitField, so
   * nothing counts as set or owned; super.clear() drops unknown fields too.
   */
  public final void clearFields() {
    super.clear();
    bitField = 0;
    constValue = 0;
    ltValue = 0;
    lteValue = 0;
    gtValue = 0;
    gteValue = 0;
    inValues = GeneratedMessageV3.emptyIntList();
    notInValues = GeneratedMessageV3.emptyIntList();
    ignoreEmpty = false;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ValidateProto.uInt32RulesDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Validate$UInt32Rules.getDefaultInstance();
  }

  /**
   * Calls buildPartial and then validates the message, throwing with that message attached if it
   * is not initialized.
   */
  @Override
  public final Message build() {
    Validate$UInt32Rules result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Validate$UInt32Rules buildPartial() {
    Validate$UInt32Rules result = new Validate$UInt32Rules(this);
    // Freezing the list and clearing the ownership bit shares the list with the message, so the
    // next builder write copies it first and the message never sees the change.
    if (((bitField & 0x00000020) != 0)) {
      inValues.makeImmutable();
      bitField = (bitField & ~0x00000020);
    }
    result.g = inValues;
    if (((bitField & 0x00000040) != 0)) {
      notInValues.makeImmutable();
      bitField = (bitField & ~0x00000040);
    }
    result.h = notInValues;
    // Builder bits map to message bits, with ignore-empty moving from 0x80 to 0x20. For example,
    // bitField 0x98 (gt, gte and ignore-empty) becomes 0x08 | 0x10 | 0x20 = 0x38.
    int from_bitField = bitField;
    if (from_bitField != 0) {
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) != 0)) {
        result.b = constValue;
        to_bitField |= 0x00000001;
      }
      if (((from_bitField & 0x00000002) != 0)) {
        result.c = ltValue;
        to_bitField |= 0x00000002;
      }
      if (((from_bitField & 0x00000004) != 0)) {
        result.d = lteValue;
        to_bitField |= 0x00000004;
      }
      if (((from_bitField & 0x00000008) != 0)) {
        result.e = gtValue;
        to_bitField |= 0x00000008;
      }
      if (((from_bitField & 0x00000010) != 0)) {
        result.f = gteValue;
        to_bitField |= 0x00000010;
      }
      // the message keeps the ignore-empty bit at 0x20
      if (((from_bitField & 0x00000080) != 0)) {
        result.i = ignoreEmpty;
        to_bitField |= 0x00000020;
      }
      result.a |= to_bitField;
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof Validate$UInt32Rules) {
      // The cast picks the typed overload below, so this is not recursion.
      mergeFrom((Validate$UInt32Rules) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Set scalars in other overwrite the builder's values and non-empty lists are appended; scalars
   * other leaves unset keep their current values.
   */
  public final void mergeFrom(Validate$UInt32Rules other) {
    if (other == Validate$UInt32Rules.getDefaultInstance()) return;
    if (other.hasConst()) {
      constValue = other.getConst();
      bitField |= 0x00000001;
      onChanged();
    }
    if (other.hasLt()) {
      ltValue = other.getLt();
      bitField |= 0x00000002;
      onChanged();
    }
    if (other.hasLte()) {
      lteValue = other.getLte();
      bitField |= 0x00000004;
      onChanged();
    }
    if (other.hasGt()) {
      gtValue = other.getGt();
      bitField |= 0x00000008;
      onChanged();
    }
    if (other.hasGte()) {
      gteValue = other.getGte();
      bitField |= 0x00000010;
      onChanged();
    }
    // Adopting other's list avoids a copy when the builder's list is empty; the cleared bit makes
    // a later write copy it. Otherwise, [5] merged with [7, 9] becomes [5, 7, 9].
    if (!other.g.isEmpty()) {
      if (inValues.isEmpty()) {
        inValues = other.g;
        bitField = (bitField & ~0x00000020);
      } else {
        ensureInValuesIsMutable();
        inValues.addAll(other.g);
      }
      onChanged();
    }
    if (!other.h.isEmpty()) {
      if (notInValues.isEmpty()) {
        notInValues = other.h;
        bitField = (bitField & ~0x00000040);
      } else {
        ensureNotInValuesIsMutable();
        notInValues.addAll(other.h);
      }
      onChanged();
    }
    if (other.hasIgnoreEmpty()) {
      ignoreEmpty = other.getIgnoreEmpty();
      bitField |= 0x00000080;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * No required fields are checked here; the answer is the same in every state.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry fails before anything is read.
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
          // 8 = 1 << 3 | 0: field 1 as a varint. readUInt32 keeps the bit pattern, so 4294967295
          // on the wire is stored as -1.
          case 8: {
            constValue = input.readUInt32();
            bitField |= 0x00000001;
            break;
          } // case 8
          case 16: {
            ltValue = input.readUInt32();
            bitField |= 0x00000002;
            break;
          } // case 16
          case 24: {
            lteValue = input.readUInt32();
            bitField |= 0x00000004;
            break;
          } // case 24
          case 32: {
            gtValue = input.readUInt32();
            bitField |= 0x00000008;
            break;
          } // case 32
          case 40: {
            gteValue = input.readUInt32();
            bitField |= 0x00000010;
            break;
          } // case 40
          // Unpacked in-list value: 48 = 6 << 3 | 0, one varint per tag.
          case 48: {
            int v = input.readUInt32();
            ensureInValuesIsMutable();
            inValues.addInt(v);
            break;
          } // case 48
          // Packed form of field 6: 50 = 6 << 3 | 2, a length-prefixed run of varints whose count
          // depends on their widths. For example, the 3 bytes 01 96 01 decode to 1 and 150.
          case 50: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            ensureInValuesIsMutable();
            while (input.getBytesUntilLimit() > 0) {
              inValues.addInt(input.readUInt32());
            }
            input.popLimit(limit);
            break;
          } // case 50
          // Tags 56 and 58 repeat the unpacked/packed pair for the not-in list, field 7.
          case 56: {
            int v = input.readUInt32();
            ensureNotInValuesIsMutable();
            notInValues.addInt(v);
            break;
          } // case 56
          case 58: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            ensureNotInValuesIsMutable();
            while (input.getBytesUntilLimit() > 0) {
              notInValues.addInt(input.readUInt32());
            }
            input.popLimit(limit);
            break;
          } // case 58
          case 64: {
            ignoreEmpty = input.readBool();
            bitField |= 0x00000080;
            break;
          } // case 64
          // Unknown tags are kept; a false return marks an end-group tag and stops the loop.
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Notifies listeners even on failure; fields read before the error remain set.
      onChanged();
    } // finally
  }

  /**
   * Set bits: 0x01 const, 0x02 lt, 0x04 lte, 0x08 gt, 0x10 gte,
   * 0x20 in list mutable, 0x40 not-in list mutable, 0x80 ignore_empty.
   */
  public int bitField;

  /**
   * Holds an unsigned value in a signed int and is valid only while bit 0x01 is set; the other
   * bounds work the same way with their own bits.
   */
  public int constValue ;

  public int ltValue ;

  public int lteValue ;

  public int gtValue ;

  public int gteValue ;

  public Internal.IntList inValues = GeneratedMessageV3.emptyIntList();
  /**
   * Copies the list once and then marks it owned with bit 0x20; later calls do nothing until
   * buildPartial or a merge clears the bit.
   */
  public final void ensureInValuesIsMutable() {
    if (!((bitField & 0x00000020) != 0)) {
      inValues = GeneratedMessageV3.mutableCopy(inValues);
      bitField |= 0x00000020;
    }
  }

  public Internal.IntList notInValues = GeneratedMessageV3.emptyIntList();
  /**
   * Same copy-on-first-write rule for the not-in list, using bit 0x40.
   */
  public final void ensureNotInValuesIsMutable() {
    if (!((bitField & 0x00000040) != 0)) {
      notInValues = GeneratedMessageV3.mutableCopy(notInValues);
      bitField |= 0x00000040;
    }
  }

  public boolean ignoreEmpty ;

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
