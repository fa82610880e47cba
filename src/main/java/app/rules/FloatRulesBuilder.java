/*
 * Builds float rule messages, gathering bounds, in/not-in lists and an ignore-empty flag from wire
 * parsing in readFrom or from merging another message, then copying them into an immutable message
 * in buildPartial. One int, bitField, is the shared state. Its bits 0x01 to 0x10 and 0x80 record
 * which scalars were set, while 0x20 and 0x40 record whether each list is a private mutable copy.
 * A list field may alias the list of a merged or already built message, so every write to a list
 * must first go through its ensure...IsMutable method.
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

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$FloatRules;

import java.io.IOException;

/**
 * Builder for {@code FloatRules} messages: const, lt, lte, gt, gte, the in and
 * not-in lists and the ignore-empty flag.
 */
public final class FloatRulesBuilder extends GeneratedMessageV3.Builder implements
    Int64RulesOrBuilder {

    /**
     * Binds the reflection accessor table to the message class and this builder;
     * ensureFieldAccessorsInitialized fills the table on first use.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ValidateProto.floatRulesFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Validate$FloatRules.class, FloatRulesBuilder.class);
    }

    public FloatRulesBuilder() {
    }

    /**
     * A builder made with a parent is nested in another builder, which onChanged notifies when
     * this one is edited.
     */
    public FloatRulesBuilder(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Resetting bitField to 0 marks every scalar unset and every list as not owned, so the lists
     * can point back at the shared empty list. super.clear() also drops unknown fields.
     */
    public final void clearFields() {
        super.clear();
        bitField = 0;
        constValue = 0F;
        ltValue = 0F;
        lteValue = 0F;
        gtValue = 0F;
        gteValue = 0F;
        inValues = GeneratedMessageV3.emptyFloatList();
        notInValues = GeneratedMessageV3.emptyFloatList();
        ignoreEmpty = false;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.floatRulesDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Validate$FloatRules.getDefaultInstance();
    }

    /**
     * Builds first and checks afterwards, so the uninitialized exception carries the partly built
     * message.
     */
    @Override
    public final Message build() {
        Validate$FloatRules result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Hands the builder's current state to a new message without validating it; the builder stays
     * usable afterwards.
     */
    @Override
    public final Validate$FloatRules buildPartial() {
        Validate$FloatRules result = new Validate$FloatRules(this);
        // Freezing the list and clearing bit 0x20 gives the list to the message. The next write
        // then goes through ensureInValuesIsMutable, which copies it, so the built message never
        // changes under its holder.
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
        // Builder bits become message bits here. For example, bitField 0x83 (const, lt and
        // ignore-empty set) gives to_bitField 0x01 | 0x02 | 0x20 = 0x23. The list-ownership bits
        // have already been cleared above, so they never leak into the message.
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
            // The bits are ORed in, not assigned, so any bits result.a already holds are kept.
            result.a |= to_bitField;
        }
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A message of the same type takes the field-by-field path; any other Message goes to the
        // superclass's generic merge.
        if (other instanceof Validate$FloatRules) {
            mergeRules((Validate$FloatRules) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Merges a message into this builder. A scalar that is set in other replaces the builder's
     * value, lists are appended, and the ignore-empty flag is copied only when other has it.
     */
    public final void mergeRules(Validate$FloatRules other) {
        // The identity check skips the default instance, which has nothing set, so merging it
        // could change nothing.
        if (other == Validate$FloatRules.getDefaultInstance()) return;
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
        // An empty builder list simply adopts other's list, with its ownership bit cleared so it
        // is copied before any write. A non-empty list is copied if needed and then extended. For
        // example, a builder holding [1.5] merged with [2, 3] ends with [1.5, 2, 3].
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
        // Fields of other that this type does not know travel along as unknown fields.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    /**
     * This builder checks no required fields, so it reports itself ready in every state.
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

    /**
     * Reads tags until tag 0 (end of input) or an end-group tag. Each field merges into the
     * current state: a scalar read later overwrites an earlier one, and list values are appended.
     */
    public final void readFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry is rejected before any byte is read.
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
                    // A tag is the field number shifted left three bits, ORed with the wire type.
                    // Here 13 = 1 << 3 | 5, field 1 sent as a 4-byte fixed value.
                    case 13: {
                        constValue = input.readFloat();
                        bitField |= 0x00000001;
                        break;
                    } // case 13
                    case 21: {
                        ltValue = input.readFloat();
                        bitField |= 0x00000002;
                        break;
                    } // case 21
                    case 29: {
                        lteValue = input.readFloat();
                        bitField |= 0x00000004;
                        break;
                    } // case 29
                    case 37: {
                        gtValue = input.readFloat();
                        bitField |= 0x00000008;
                        break;
                    } // case 37
                    case 45: {
                        gteValue = input.readFloat();
                        bitField |= 0x00000010;
                        break;
                    } // case 45
                    // Packed form of field 6: 50 = 6 << 3 | 2, a length-prefixed run of 4-byte
                    // floats, so a length of 8 yields two values. pushLimit confines the reads to
                    // that run, and popLimit restores the outer limit.
                    case 50: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        ensureInValuesIsMutable();
                        while (input.getBytesUntilLimit() > 0) {
                            inValues.addFloat(input.readFloat());
                        }
                        input.popLimit(limit);
                        break;
                    } // case 50
                    // Unpacked form of the same field: 53 = 6 << 3 | 5, one float per tag. Both
                    // forms append to the same list, so mixed encodings are accepted.
                    case 53: {
                        float v = input.readFloat();
                        ensureInValuesIsMutable();
                        inValues.addFloat(v);
                        break;
                    } // case 53
                    // Field 7 repeats the packed/unpacked pair for the not-in list, with tags 58
                    // and 61.
                    case 58: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        ensureNotInValuesIsMutable();
                        while (input.getBytesUntilLimit() > 0) {
                            notInValues.addFloat(input.readFloat());
                        }
                        input.popLimit(limit);
                        break;
                    } // case 58
                    case 61: {
                        float v = input.readFloat();
                        ensureNotInValuesIsMutable();
                        notInValues.addFloat(v);
                        break;
                    } // case 61
                    // 64 = 8 << 3 | 0, the ignore-empty flag as a varint bool.
                    case 64: {
                        ignoreEmpty = input.readBool();
                        bitField |= 0x00000080;
                        break;
                    } // case 64
                    // Unrecognized tags are kept as unknown fields; parseUnknownField returns
                    // false at an end-group tag, which ends this message.
                    default: {
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            // Rethrows an underlying IOException as itself instead of wrapped in the protobuf
            // exception.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so values read before the error stay in the builder
            // and listeners are still notified.
            onChanged();
        } // finally
    }

    /**
     * Set bits: 0x01 const, 0x02 lt, 0x04 lte, 0x08 gt, 0x10 gte,
     * 0x20 in list mutable, 0x40 not-in list mutable, 0x80 ignore_empty.
     */
    public int bitField;

    /**
     * Meaningful only while bit 0x01 is set; buildPartial copies it only then, and the same holds
     * for the other bounds with their own bits.
     */
    public float constValue;

    public float ltValue;

    public float lteValue;

    public float gtValue;

    public float gteValue;

    /**
     * Starts as the shared immutable empty list and is replaced by a private copy before its first
     * write.
     */
    public Internal.FloatList inValues = GeneratedMessageV3.emptyFloatList();

    /**
     * Copies at most once per ownership period. Once bit 0x20 is set, later calls return at once;
     * buildPartial and mergeRules clear the bit and so force a fresh copy.
     */
    public final void ensureInValuesIsMutable() {
        if (!((bitField & 0x00000020) != 0)) {
            inValues = GeneratedMessageV3.mutableCopy(inValues);
            bitField |= 0x00000020;
        }
    }

    public Internal.FloatList notInValues = GeneratedMessageV3.emptyFloatList();

    public final void ensureNotInValuesIsMutable() {
        if (!((bitField & 0x00000040) != 0)) {
            notInValues = GeneratedMessageV3.mutableCopy(notInValues);
            bitField |= 0x00000040;
        }
    }

    /**
     * Tracked by builder bit 0x80, though the built message records it at 0x20.
     */
    public boolean ignoreEmpty;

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
