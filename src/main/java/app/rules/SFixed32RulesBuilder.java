/*
 * Accumulates signed 32-bit bounds (const, lt, lte, gt, gte), "in" and "not in" integer lists and
 * an ignore-empty flag into a Validate$SFixed32Rules message. presenceBits carries two meanings.
 * Bits 1 to 16 and 128 mark scalar fields as set, while bits 32 and 64 record that inValues and
 * notInValues are this builder's own mutable copies. The ensure*Mutable methods set those two
 * bits, and mergeFromRules and buildPartial clear them when a list becomes shared. buildPartial
 * also renumbers ignoreEmpty's bit on the way into the message. Input comes from mergeFromRules,
 * or from mergeFromStream, which accepts both packed and unpacked list encodings.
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

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$SFixed32Rules;

import java.io.IOException;

public final class SFixed32RulesBuilder extends GeneratedMessageV3.Builder implements ValidationRulesOrBuilder {
    /**
     * Bit 1 is const, 2 lt, 4 lte, 8 gt, 16 gte and 128 ignoreEmpty; bits 32 and 64 mean the in
     * and not-in lists are owned and mutable, not that they are set.
     */
    public int presenceBits;
    public int constValue;
    public int lessThan;
    public int lessThanOrEqual;
    public int greaterThan;
    public int greaterThanOrEqual;
    /**
     * Starts as the shared empty list and may be a list adopted from another message, so additions
     * go through ensureInValuesMutable first.
     */
    public Internal.IntList inValues;
    public Internal.IntList notInValues;
    public boolean ignoreEmpty;

    public SFixed32RulesBuilder() {
        this.inValues = GeneratedMessageV3.emptyIntList();
        this.notInValues = GeneratedMessageV3.emptyIntList();
    }

    @Override
    public final Validate$SFixed32Rules buildPartial() {
        Validate$SFixed32Rules result = new Validate$SFixed32Rules(this);
        // An owned list is frozen and its ownership bit cleared, so the message receives the
        // instance as it is and the next builder write copies it again.
        if ((this.presenceBits & 32) != 0) {
            this.inValues.makeImmutable();
            this.presenceBits &= -33;
        }

        // Assigned whatever its contents, since list fields have no bit in bitField0_.
        result.in_ = this.inValues;
        if ((this.presenceBits & 64) != 0) {
            this.notInValues.makeImmutable();
            this.presenceBits &= -65;
        }

        result.notIn_ = this.notInValues;
        // Read after bits 32 and 64 have been cleared, so only scalar bits remain to translate.
        int presenceBitsCopy = this.presenceBits;
        if (this.presenceBits != 0) {
            int presenceBitsDst = 0;
            if ((presenceBitsCopy & 1) != 0) {
                result.const_ = this.constValue;
                presenceBitsDst |= 1;
            }

            if ((presenceBitsCopy & 2) != 0) {
                result.lt_ = this.lessThan;
                presenceBitsDst |= 2;
            }

            if ((presenceBitsCopy & 4) != 0) {
                result.lte_ = this.lessThanOrEqual;
                presenceBitsDst |= 4;
            }

            if ((presenceBitsCopy & 8) != 0) {
                result.gt_ = this.greaterThan;
                presenceBitsDst |= 8;
            }

            if ((presenceBitsCopy & 16) != 0) {
                result.gte_ = this.greaterThanOrEqual;
                presenceBitsDst |= 16;
            }

            // ignoreEmpty is bit 128 in the builder but bit 32 in the message, e.g. presenceBits
            // 129 (const and ignoreEmpty) yields bitField0_ 1 | 32 = 33.
            if ((presenceBitsCopy & 128) != 0) {
                result.ignoreEmpty_ = this.ignoreEmpty;
                presenceBitsDst |= 32;
            }

            result.bitField0_ |= presenceBitsDst;
        }

        this.onBuilt();
        return result;
    }

    /**
     * Setting presenceBits to 0 also clears both ownership bits, matching the lists' return to the
     * shared empty list, so the next write copies first.
     */
    public final void resetFields() {
        super.clear();
        this.presenceBits = 0;
        this.constValue = 0;
        this.lessThan = 0;
        this.lessThanOrEqual = 0;
        this.greaterThan = 0;
        this.greaterThanOrEqual = 0;
        this.inValues = GeneratedMessageV3.emptyIntList();
        this.notInValues = GeneratedMessageV3.emptyIntList();
        this.ignoreEmpty = false;
    }

    @Override
    public final Message build() {
        Validate$SFixed32Rules result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    public final void ensureInValuesMutable() {
        // Copies only on the first write after the list was adopted, frozen or reset; later calls
        // see bit 32 and reuse the same copy.
        if ((this.presenceBits & 32) == 0) {
            this.inValues = GeneratedMessageV3.mutableCopy(this.inValues);
            this.presenceBits |= 32;
        }

    }

    public final void ensureNotInValuesMutable() {
        if ((this.presenceBits & 64) == 0) {
            this.notInValues = GeneratedMessageV3.mutableCopy(this.notInValues);
            this.presenceBits |= 64;
        }

    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof Validate$SFixed32Rules) {
            this.mergeFromRules((Validate$SFixed32Rules) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    public final void mergeFromRules(Validate$SFixed32Rules rhs) {
        if (rhs == Validate$SFixed32Rules.getDefaultInstance()) {
            return;
        }
        if (rhs.hasConst()) {
            this.constValue = rhs.getConst();
            this.presenceBits |= 1;
            this.onChanged();
        }

        if (rhs.hasLt()) {
            this.lessThan = rhs.getLt();
            this.presenceBits |= 2;
            this.onChanged();
        }

        if (rhs.hasLte()) {
            this.lessThanOrEqual = rhs.getLte();
            this.presenceBits |= 4;
            this.onChanged();
        }

        if (rhs.hasGt()) {
            this.greaterThan = rhs.getGt();
            this.presenceBits |= 8;
            this.onChanged();
        }

        if (rhs.hasGte()) {
            this.greaterThanOrEqual = rhs.getGte();
            this.presenceBits |= 16;
            this.onChanged();
        }

        if (!rhs.in_.isEmpty()) {
            // An empty list adopts the other message's instance and clears bit 32, so the next
            // addition copies it instead of writing into the shared list.
            if (this.inValues.isEmpty()) {
                this.inValues = rhs.in_;
                this.presenceBits &= -33;
            } else {
                // Otherwise the lists are concatenated in order, e.g. [1, 2] merged with [3] gives
                // [1, 2, 3], with duplicates kept.
                this.ensureInValuesMutable();
                this.inValues.addAll(rhs.in_);
            }

            this.onChanged();
        }

        if (!rhs.notIn_.isEmpty()) {
            if (this.notInValues.isEmpty()) {
                this.notInValues = rhs.notIn_;
                this.presenceBits &= -65;
            } else {
                this.ensureNotInValuesMutable();
                this.notInValues.addAll(rhs.notIn_);
            }

            this.onChanged();
        }

        if (rhs.hasIgnoreEmpty()) {
            this.ignoreEmpty = rhs.getIgnoreEmpty();
            this.presenceBits |= 128;
            this.onChanged();
        }

        super.mergeUnknownFields(rhs.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                int tag;
                int oldLimit;
                int value;
                // A tag is field number << 3 | wire type: 13 to 45 are fields 1 to 5 with fixed32
                // wire type 5, and 64 is field 8 as a varint. The list fields 6 and 7 each accept
                // a packed tag (50, 58) and an unpacked tag (53, 61).
                switch (tag = input.readTag()) {
                    case 0:
                        done = true;
                        break;
                    case 13:
                        this.constValue = input.readSFixed32();
                        this.presenceBits |= 1;
                        break;
                    case 21:
                        this.lessThan = input.readSFixed32();
                        this.presenceBits |= 2;
                        break;
                    case 29:
                        this.lessThanOrEqual = input.readSFixed32();
                        this.presenceBits |= 4;
                        break;
                    case 37:
                        this.greaterThan = input.readSFixed32();
                        this.presenceBits |= 8;
                        break;
                    case 45:
                        this.greaterThanOrEqual = input.readSFixed32();
                        this.presenceBits |= 16;
                        break;
                    case 50:
                        // Packed encoding of the "in" values.
                        oldLimit = input.pushLimit(input.readRawVarint32());
                        this.ensureInValuesMutable();

                        while (input.getBytesUntilLimit() > 0) {
                            value = input.readSFixed32();
                            this.inValues.addInt(value);
                        }

                        // Restores the outer limit so parsing continues with the fields that
                        // follow the packed block.
                        input.popLimit(oldLimit);
                        break;
                    case 53:
                        // Unpacked form carries one value per tag, appended after any values
                        // already in the list.
                        value = input.readSFixed32();
                        this.ensureInValuesMutable();
                        this.inValues.addInt(value);
                        break;
                    case 58:
                        // Packed encoding of the "not in" values.
                        oldLimit = input.pushLimit(input.readRawVarint32());
                        this.ensureNotInValuesMutable();

                        while (input.getBytesUntilLimit() > 0) {
                            value = input.readSFixed32();
                            this.notInValues.addInt(value);
                        }

                        input.popLimit(oldLimit);
                        break;
                    case 61:
                        value = input.readSFixed32();
                        this.ensureNotInValuesMutable();
                        this.notInValues.addInt(value);
                        break;
                    case 64:
                        this.ignoreEmpty = input.readBool();
                        this.presenceBits |= 128;
                        break;
                    default:
                        // Other tags are kept as unknown fields; a false return, as for an
                        // end-group tag, stops parsing.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException invalid) {
            throw invalid.unwrapIOException();
        } finally {
            // Runs even when parsing throws, so values read before the error remain and the change
            // is still reported.
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Validate$SFixed32Rules.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.sFixed32RulesDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ValidateProto.sFixed32RulesFieldAccessorTable.ensureFieldAccessorsInitialized(Validate$SFixed32Rules.class, SFixed32RulesBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (SFixed32RulesBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (SFixed32RulesBuilder) super.mergeUnknownFields(unknownFields);
    }

    /**
     * Child-builder constructor: the parent receives change notifications, and both lists start as
     * the shared empty list, as in the no-argument constructor.
     */
    public SFixed32RulesBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.inValues = GeneratedMessageV3.emptyIntList();
        this.notInValues = GeneratedMessageV3.emptyIntList();
    }
}
