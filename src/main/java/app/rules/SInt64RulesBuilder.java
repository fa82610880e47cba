/*
 * Collects sint64 validation rules as longs and copies them into a new Validate$SInt64Rules on
 * build: a constant, lt, lte, gt and gte values, two long lists and an ignore-empty flag. Data
 * enters from another rules message through mergeFrom(Message) and mergeRules. It can also enter
 * from wire bytes through mergeFrom(CodedInputStream) and parseFields. The builder's methods share
 * one int, bitField, which tracks which scalars are set and whether each list is owned and
 * mutable. buildPartial freezes owned lists and clears those bits, so editing after a build copies
 * a list before touching it.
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

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$SInt64Rules;

import java.io.IOException;

public final class SInt64RulesBuilder
        extends GeneratedMessageV3.Builder
        implements SInt64RulesOrBuilder {

    public long constValue;
    public long ltValue;
    public long lteValue;
    public long gtValue;
    public long gteValue;
    public Internal.LongList inValues;
    public Internal.LongList notInValues;
    public boolean ignoreEmpty;
    /**
     * Bits 1, 2, 4, 8 and 16 mark constValue, ltValue, lteValue, gtValue and gteValue as set, and
     * bit 128 marks ignoreEmpty. Bits 32 and 64 mean inValues and notInValues are mutable lists
     * this builder owns. A clear ownership bit means that list must be copied before writing.
     */
    public int bitField;

    /**
     * Both lists begin as the shared empty long list with their ownership bits clear, so the first
     * append copies it.
     */
    public SInt64RulesBuilder() {
        this.inValues = GeneratedMessageV3.emptyLongList();
        this.notInValues = GeneratedMessageV3.emptyLongList();
    }

    public SInt64RulesBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.inValues = GeneratedMessageV3.emptyLongList();
        this.notInValues = GeneratedMessageV3.emptyLongList();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ValidateProto.sInt64RulesFieldAccessorTable
                .ensureFieldAccessorsInitialized(Validate$SInt64Rules.class, SInt64RulesBuilder.class);
    }

    /** Get the message's type's descriptor. */
    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.sInt64RulesDescriptor;
    }

    @Override
    public GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Clearing bitField also drops list ownership, so the new empty lists are copied before the
     * next write.
     */
    public void clearFields() {
        super.clear();
        this.bitField = 0;
        this.constValue = 0L;
        this.ltValue = 0L;
        this.lteValue = 0L;
        this.gtValue = 0L;
        this.gteValue = 0L;
        this.inValues = GeneratedMessageV3.emptyLongList();
        this.notInValues = GeneratedMessageV3.emptyLongList();
        this.ignoreEmpty = false;
    }

    @Override
    public Message getDefaultInstanceForType() {
        return Validate$SInt64Rules.getDefaultInstance();
    }

    @Override
    public Message build() {
        Validate$SInt64Rules result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Validate$SInt64Rules buildPartial() {
        Validate$SInt64Rules result = new Validate$SInt64Rules(this);
        // An owned list is frozen and its bit cleared, so the builder and the result share one
        // immutable list and the next builder write copies it. Bits 32 and 64 are therefore never
        // set when the mapping below runs.
        if ((bitField & 0x00000020) != 0) {
            inValues.makeImmutable();
            bitField = bitField & ~32;
        }
        result.g = inValues;
        if ((bitField & 0x00000040) != 0) {
            notInValues.makeImmutable();
            bitField = bitField & ~64;
        }
        result.h = notInValues;

        // Presence bits map one to one except ignoreEmpty, which goes from builder bit 128 to
        // result bit 32. Example: bitField 0x91 (const, gte and ignoreEmpty) gives to_bitField 1 |
        // 16 | 32 = 49.
        int to_bitField = 0;
        if (bitField != 0) {
            if ((bitField & 0x00000001) != 0) {
                result.b = constValue;
                to_bitField |= 1;
            }
            if ((bitField & 0x00000002) != 0) {
                result.c = ltValue;
                to_bitField |= 2;
            }
            if ((bitField & 0x00000004) != 0) {
                result.d = lteValue;
                to_bitField |= 4;
            }
            if ((bitField & 0x00000008) != 0) {
                result.e = gtValue;
                to_bitField |= 8;
            }
            if ((bitField & 0x00000010) != 0) {
                result.f = gteValue;
                to_bitField |= 16;
            }
            if ((bitField & 0x00000080) != 0) {
                result.i = ignoreEmpty;
                to_bitField |= 32;
            }
            result.a |= to_bitField;
        }
        onBuilt();
        return result;
    }

    @Override
    public AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof Validate$SInt64Rules) {
            mergeRules((Validate$SInt64Rules) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public void mergeRules(Validate$SInt64Rules other) {
        // Merging the identical default instance changes nothing, so the method returns before any
        // onChanged.
        if (other == Validate$SInt64Rules.getDefaultInstance()) {
            return;
        }
        // A scalar present in other replaces this builder's value and sets its bit. Absent ones
        // leave this builder as it was.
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
        // If this builder's list is empty, it adopts other's list by reference with ownership
        // cleared, delaying a copy until the next write. Otherwise other's values are appended to
        // an owned copy with duplicates kept, so [-1] merged with [-1, 4] gives [-1, -1, 4].
        if (!other.g.isEmpty()) {
            if (inValues.isEmpty()) {
                inValues = other.g;
                bitField = bitField & ~32;
            } else {
                ensureInMutable();
                inValues.addAll(other.g);
            }
            onChanged();
        }
        if (!other.h.isEmpty()) {
            if (notInValues.isEmpty()) {
                notInValues = other.h;
                bitField = bitField & ~64;
            } else {
                ensureNotInMutable();
                notInValues.addAll(other.h);
            }
            onChanged();
        }
        if (other.hasIgnoreEmpty()) {
            ignoreEmpty = other.getIgnoreEmpty();
            bitField |= 0x00000080;
            onChanged();
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    /**
     * Parses the {@link SInt64RulesBuilder} fields from the stream, mutating it in place.
     *
     * @param input the {@link CodedInputStream} to read the fields from
     * @param extensionRegistry the {@link ExtensionRegistryLite}
     * @throws IOException if an IO Exception is thrown during the method
     */
    public void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // rejects a null registry
        extensionRegistry.getClass();
        // Each tag is the field number shifted left by three, ORed with the wire type. readTag
        // returns 0 at end of input.
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;

                    // field const 1
                    case 8:
                        // Tag 8, (1 << 3) | 0, is a varint. readSInt64 undoes ZigZag encoding, so
                        // raw varints 0, 1, 2 and 3 decode to 0, -1, 1 and -2, and a repeated tag
                        // overwrites the earlier value.
                        constValue = input.readSInt64();
                        bitField |= 0x00000001;
                        break;

                    // field lt 2
                    case 16:
                        // Tags 16, 24, 32 and 40 read fields 2 to 5 the same way, for example (2
                        // << 3) | 0 = 16.
                        ltValue = input.readSInt64();
                        bitField |= 0x00000002;
                        break;

                    // field lte 3
                    case 24:
                        lteValue = input.readSInt64();
                        bitField |= 0x00000004;
                        break;

                    // field gt 4
                    case 32:
                        gtValue = input.readSInt64();
                        bitField |= 0x00000008;
                        break;

                    // field gte 5
                    case 40:
                        gteValue = input.readSInt64();
                        bitField |= 0x00000010;
                        break;

                    // field in 6
                    case 48:
                        // Tag 48, (6 << 3) | 0, is one unpacked value of field 6.
                        long longValue = input.readSInt64();
                        ensureInMutable();
                        inValues.addLong(longValue);
                        break;

                    // field in 6
                    case 50:
                        // Tag 50, (6 << 3) | 2, is field 6 in packed form. The length varint
                        // becomes a limit, ZigZag varints are read until it is reached, and
                        // popLimit restores the outer limit. An empty block still makes the list
                        // owned.
                        int limit = input.pushLimit(input.readRawVarint32());
                        ensureInMutable();
                        while (input.getBytesUntilLimit() > 0) {
                            inValues.addLong(input.readSInt64());
                        }
                        input.popLimit(limit);
                        break;

                    // field notIn 7
                    case 56:
                        // Tags 56 and 58 are the unpacked and packed forms of field 7. They reuse
                        // longValue and limit declared in earlier cases of the same switch scope.
                        longValue = input.readSInt64();
                        ensureNotInMutable();
                        notInValues.addLong(longValue);
                        break;

                    // field notIn 7
                    case 58:
                        limit = input.pushLimit(input.readRawVarint32());
                        ensureNotInMutable();
                        while (input.getBytesUntilLimit() > 0) {
                            notInValues.addLong(input.readSInt64());
                        }
                        input.popLimit(limit);
                        break;

                    // field ignore_empty 8
                    case 64:
                        // Tag 64, (8 << 3) | 0, is a varint read as a boolean.
                        ignoreEmpty = input.readBool();
                        bitField |= 0x00000080;
                        break;

                    default:
                        // field was not handled explicitly in this case,
                        // so try to parse it as an unknown field, and if that fails,
                        // that it is the end tag of the message
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true; // was an end group tag
                        }
                }
            }
        } catch (InvalidProtocolBufferException exception) {
            // unwrapIOException rethrows the IOException that a protocol error wraps, or the
            // protocol error itself when there is none.
            throw exception.unwrapIOException();
        } finally {
            // Runs on failure as well, so values parsed before an error stay in the builder and
            // onChanged still runs.
            onChanged();
        }
    }

    @Override
    public AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        parseFields(input, extensionRegistry);
        return this;
    }

    /**
     * Ensures that this builder has a mutable instance of {@code inValues}.
     * If it does not, it will create a mutable copy.
     */
    public void ensureInMutable() {
        // A clear bit 32 means inValues may be the shared empty list or one adopted from another
        // message, so it is copied and then owned.
        if ((bitField & 0x00000020) == 0) {
            inValues = GeneratedMessageV3.mutableCopy(inValues);
            bitField |= 32;
        }
    }

    /**
     * Ensures that this builder has a mutable instance of {@code notInValues}.
     * If it does not, it will create a mutable copy.
     */
    public void ensureNotInMutable() {
        if ((bitField & 0x00000040) == 0) {
            notInValues = GeneratedMessageV3.mutableCopy(notInValues);
            bitField |= 64;
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return super.setUnknownFields(set);
    }

    @Override
    public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return super.mergeUnknownFields(set);
    }
}
