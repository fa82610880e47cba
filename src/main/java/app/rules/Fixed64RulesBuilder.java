/*
 * Collects the values of a fixed64 rules message (five single 64-bit values, an ignore-empty flag
 * and two lists of 64-bit values) and turns them into a Validate$Fixed64Rules message. Values
 * arrive through mergeFrom, either from another message or from protobuf wire data read by
 * readFields. Each single value or flag that is set also sets a presence bit in bitField0_.
 * buildPartial copies only the fields whose bits are set, and it hands over both lists after
 * freezing them. The builder and the message then share one list until ensureInMutable or
 * ensureNotInMutable copies it before the next write.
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

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$Fixed64Rules;

import java.io.IOException;

/** Builder for {@code Validate$Fixed64Rules}. */
public final class Fixed64RulesBuilder
    extends GeneratedMessageV3.Builder
    implements Fixed64RulesOrBuilder {

  /**
   * Both lists start as the shared empty list with their mutable bits clear, so the first added
   * element goes through ensureInMutable or ensureNotInMutable and gets a private copy.
   */
  public Fixed64RulesBuilder() {
    inValues = GeneratedMessageV3.emptyLongList();
    notInValues = GeneratedMessageV3.emptyLongList();
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the descriptor's field accessors to this message class and this builder class; the
    // table sets them up when first asked and reuses them afterwards.
    return ValidateProto.fixed64RulesFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Validate$Fixed64Rules.class, Fixed64RulesBuilder.class);
  }

  /**
   * Child-builder form: the parent goes to the base class, which is told of later changes through
   * onChanged; the lists start empty as in the no-argument constructor.
   */
  public Fixed64RulesBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    inValues = GeneratedMessageV3.emptyLongList();
    notInValues = GeneratedMessageV3.emptyLongList();
  }

  /**
   * Restores the state of a new builder: every value goes back to zero or false, both lists go
   * back to the shared empty list, and all presence and mutable bits are cleared, so a later
   * buildPartial marks no field as present.
   */
  public final void resetFields() {
    super.clear();
    bitField0_ = 0;
    constValue = 0L;
    ltValue = 0L;
    lteValue = 0L;
    gtValue = 0L;
    gteValue = 0L;
    inValues = GeneratedMessageV3.emptyLongList();
    notInValues = GeneratedMessageV3.emptyLongList();
    ignoreEmpty = false;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    // Overrides the base clear so that this builder's own fields and bits are reset as well; it
    // returns this for chaining.
    resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ValidateProto.fixed64RulesDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Validate$Fixed64Rules.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // build adds one step to buildPartial: it rejects a message whose own isInitialized check
    // fails.
    Validate$Fixed64Rules result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Validate$Fixed64Rules buildPartial() {
    Validate$Fixed64Rules result = new Validate$Fixed64Rules(this);
    // The snapshot is taken before the list bits are cleared below; the presence checks further
    // down read only the snapshot.
    int from_bitField0_ = bitField0_;
    // A list copied for writing is frozen and its mutable bit is cleared, because the message now
    // shares it; the next write through this builder must copy it again instead of changing the
    // message's list.
    if (((bitField0_ & 0x00000020) != 0)) {
      inValues.makeImmutable();
      bitField0_ = (bitField0_ & ~0x00000020);
    }
    result.g = inValues;
    if (((bitField0_ & 0x00000040) != 0)) {
      notInValues.makeImmutable();
      bitField0_ = (bitField0_ & ~0x00000040);
    }
    result.h = notInValues;
    // Only values whose builder bit is set are copied and flagged, so an unset value stays absent
    // in the message rather than appearing as zero.
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x00000001) != 0) {
      result.b = constValue;
      to_bitField0_ |= 0x00000001;
    }
    if ((from_bitField0_ & 0x00000002) != 0) {
      result.c = ltValue;
      to_bitField0_ |= 0x00000002;
    }
    if ((from_bitField0_ & 0x00000004) != 0) {
      result.d = lteValue;
      to_bitField0_ |= 0x00000004;
    }
    if ((from_bitField0_ & 0x00000008) != 0) {
      result.e = gtValue;
      to_bitField0_ |= 0x00000008;
    }
    if ((from_bitField0_ & 0x00000010) != 0) {
      result.f = gteValue;
      to_bitField0_ |= 0x00000010;
    }
    // The message keeps no presence bits for the repeated fields, so ignoreEmpty moves to 0x20.
    if ((from_bitField0_ & 0x00000080) != 0) {
      result.i = ignoreEmpty;
      to_bitField0_ |= 0x00000020;
    }
    result.a |= to_bitField0_;
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Messages of the exact message class take the field-by-field merge below; any other message
    // goes to the base class.
    if (other instanceof Validate$Fixed64Rules) {
      mergeFrom((Validate$Fixed64Rules) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(Validate$Fixed64Rules other) {
    // The default instance carries nothing to merge, so it returns at once without calling
    // onChanged.
    if (other == Validate$Fixed64Rules.getDefaultInstance()) return;
    // Each single value present in other overwrites this builder's value and sets its presence
    // bit.
    if (other.hasConst()) {
      constValue = other.getConst();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasLt()) {
      ltValue = other.getLt();
      bitField0_ |= 0x00000002;
      onChanged();
    }
    if (other.hasLte()) {
      lteValue = other.getLte();
      bitField0_ |= 0x00000004;
      onChanged();
    }
    if (other.hasGt()) {
      gtValue = other.getGt();
      bitField0_ |= 0x00000008;
      onChanged();
    }
    if (other.hasGte()) {
      gteValue = other.getGte();
      bitField0_ |= 0x00000010;
      onChanged();
    }
    // While this list is still empty, other's list is adopted as it is and the mutable bit is
    // cleared, so nothing is copied now and ensureInMutable copies it before any later add.
    // Otherwise other's values are appended after the current ones: [1, 2] merged with [3] gives
    // [1, 2, 3].
    if (!other.g.isEmpty()) {
      if (inValues.isEmpty()) {
        inValues = other.g;
        bitField0_ = (bitField0_ & ~0x00000020);
      } else {
        ensureInMutable();
        inValues.addAll(other.g);
      }
      onChanged();
    }
    if (!other.h.isEmpty()) {
      if (notInValues.isEmpty()) {
        notInValues = other.h;
        bitField0_ = (bitField0_ & ~0x00000040);
      } else {
        ensureNotInMutable();
        notInValues.addAll(other.h);
      }
      onChanged();
    }
    if (other.hasIgnoreEmpty()) {
      ignoreEmpty = other.getIgnoreEmpty();
      bitField0_ |= 0x00000080;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Always true, so this builder never reports missing fields of its own.
    return true;
  }

  /**
   * Reads wire fields until tag 0 or an end reported by the base class, storing each known field
   * and setting its bit. A tag is the field number times 8 plus the wire type, so 9 is field 1 as
   * a fixed 8-byte value and 41 is field 5. A null extension registry throws NullPointerException
   * before anything is read.
   */
  public final void readFields(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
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
          case 9:
            { // 9
              constValue = input.readFixed64();
              bitField0_ |= 0x00000001;
              break;
            } // case 9
          case 17:
            { // 17
              ltValue = input.readFixed64();
              bitField0_ |= 0x00000002;
              break;
            } // case 17
          case 25:
            { // 25
              lteValue = input.readFixed64();
              bitField0_ |= 0x00000004;
              break;
            } // case 25
          case 33:
            { // 33
              gtValue = input.readFixed64();
              bitField0_ |= 0x00000008;
              break;
            } // case 33
          case 41:
            { // 41
              gteValue = input.readFixed64();
              bitField0_ |= 0x00000010;
              break;
            } // case 41
          // Field 8 arrives as a varint read as a boolean; it sets bit 0x80, which buildPartial
          // maps to the message's bit 0x20.
          case 64:
            { // 64
              ignoreEmpty = input.readBool();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
          // Fields 6 and 7 are repeated. Each may come as one value per tag (wire type 1: tags 49
          // and 57) or packed in one length-delimited block (wire type 2: tags 50 and 58), and
          // both forms append to the same list.
          case 49:
            { // 49
              long v = input.readFixed64();
              ensureInMutable();
              inValues.addLong(v);
              break;
            } // case 49
          case 50:
            { // 50: packed encoding
              // The varint length sets a limit so the loop reads 8-byte values only inside the
              // block, and a 24-byte block yields three values; popLimit restores the outer limit
              // so reading goes on after the block.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              ensureInMutable();
              while (input.getBytesUntilLimit() > 0) {
                inValues.addLong(input.readFixed64());
              }
              input.popLimit(limit);
              break;
            } // case 50
          case 57:
            { // 57
              long v = input.readFixed64();
              ensureNotInMutable();
              notInValues.addLong(v);
              break;
            } // case 57
          case 58:
            { // 58: packed encoding
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              ensureNotInMutable();
              while (input.getBytesUntilLimit() > 0) {
                notInValues.addLong(input.readFixed64());
              }
              input.popLimit(limit);
              break;
            } // case 58
          default:
            {
              // Tags not handled above go to the base class, and a false result ends the loop just
              // as tag 0 does.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the IOException that the protobuf exception wraps, if it wraps one.
      throw e.unwrapIOException();
    } finally {
      // onChanged runs even when parsing fails midway, so the parent learns of any fields that
      // were already stored.
      onChanged();
    } // finally
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Merges over the current state rather than replacing it, since readFields only overwrites
    // single values and appends to lists.
    readFields(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    // Both unknown-field overrides only pass through to the base class and narrow its result to
    // this builder type.
    return (Fixed64RulesBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (Fixed64RulesBuilder) super.mergeUnknownFields(unknownFields);
  }

  // Bits: 0x1 const, 0x2 lt, 0x4 lte, 0x8 gt, 0x10 gte, 0x20 in list mutable,
  // 0x40 notIn list mutable, 0x80 ignoreEmpty.
  public int bitField0_;

  public long constValue ;

  public long ltValue ;

  public long lteValue ;

  public long gtValue ;

  public long gteValue ;

  public boolean ignoreEmpty ;

  /**
   * The lists are copy-on-write: while bit 0x20 for inValues or bit 0x40 for notInValues is clear,
   * the list may be shared with a built message or with a merged message and must not be changed
   * in place.
   */
  public Internal.LongList inValues;

  /**
   * Swaps in a writable copy the first time a write needs one and sets the bit so that later
   * writes reuse it; buildPartial and mergeFrom clear the bit whenever they hand off or adopt a
   * list.
   */
  public final void ensureInMutable() {
    if (!((bitField0_ & 0x00000020) != 0)) {
      inValues = GeneratedMessageV3.mutableCopy(inValues);
      bitField0_ |= 0x00000020;
    }
  }

  public Internal.LongList notInValues;

  /**
   * The same copy-on-write step for notInValues, guarded by bit 0x40.
   */
  public final void ensureNotInMutable() {
    if (!((bitField0_ & 0x00000040) != 0)) {
      notInValues = GeneratedMessageV3.mutableCopy(notInValues);
      bitField0_ |= 0x00000040;
    }
  }
}
