/*
 * Collects enum validation rules and copies them into a new Validate$EnumRules on build: a
 * constant, a defined-only flag and two integer lists. Input comes from another rules message
 * through mergeFrom(Message), which calls mergeRules. It can also come from wire bytes through
 * mergeFrom(CodedInputStream), which calls parseFields. The builder's methods share bitField,
 * which records which scalars are set and whether each list is a private mutable copy.
 * buildPartial freezes owned lists and drops their ownership bits, so editing the builder after a
 * build copies a list before writing it.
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

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$EnumRules;

import java.io.IOException;

public final class EnumRulesBuilder
        extends GeneratedMessageV3.Builder
        implements EnumRulesOrBuilder {

    public int constValue;
    public boolean definedOnly;
    public Internal.IntList inValues;
    public Internal.IntList notInValues;
    /**
     * Bits 1 and 2 mark constValue and definedOnly as set. Bits 4 and 8 mean inValues and
     * notInValues are mutable lists this builder owns. When an ownership bit is clear, that list
     * may be shared and must be copied before writing.
     */
    public int bitField;

    /**
     * Both lists start as the shared empty list with their ownership bits clear, so the first
     * append copies it.
     */
    public EnumRulesBuilder() {
        this.inValues = GeneratedMessageV3.emptyIntList();
        this.notInValues = GeneratedMessageV3.emptyIntList();
    }

    public EnumRulesBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.inValues = GeneratedMessageV3.emptyIntList();
        this.notInValues = GeneratedMessageV3.emptyIntList();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ValidateProto.enumRulesFieldAccessorTable
                .ensureFieldAccessorsInitialized(Validate$EnumRules.class, EnumRulesBuilder.class);
    }

    /** Get the message's type's descriptor. */
    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.enumRulesDescriptor;
    }

    @Override
    public GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Resetting bitField to 0 also drops list ownership, so the new empty lists are copied again
     * before any write.
     */
    public void clearFields() {
        super.clear();
        this.bitField = 0;
        this.constValue = 0;
        this.definedOnly = false;
        this.inValues = GeneratedMessageV3.emptyIntList();
        this.notInValues = GeneratedMessageV3.emptyIntList();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return Validate$EnumRules.getDefaultInstance();
    }

    @Override
    public Message build() {
        Validate$EnumRules result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Validate$EnumRules buildPartial() {
        Validate$EnumRules result = new Validate$EnumRules(this);
        // Freezing an owned list and clearing its bit leaves the builder and the result sharing
        // one immutable list, and the builder's next write copies it. Example: bitField 7 (const,
        // definedOnly and owned inValues) becomes 3 here.
        if ((bitField & 0x00000004) != 0) {
            inValues.makeImmutable();
            bitField = bitField & ~4;
        }
        result.d = inValues;
        if ((bitField & 0x00000008) != 0) {
            notInValues.makeImmutable();
            bitField = bitField & ~8;
        }
        result.e = notInValues;

        // Presence bits 1 and 2 keep the same values in the result, so in the example bitField 3
        // yields to_bitField 3. The mapping is skipped entirely when bitField is 0.
        int to_bitField = 0;
        if (bitField != 0) {
            if ((bitField & 0x00000001) != 0) {
                result.b = constValue;
                to_bitField |= 1;
            }
            if ((bitField & 0x00000002) != 0) {
                result.c = definedOnly;
                to_bitField |= 2;
            }
            result.a |= to_bitField;
        }
        onBuilt();
        return result;
    }

    @Override
    public AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof Validate$EnumRules) {
            mergeRules((Validate$EnumRules) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public void mergeRules(Validate$EnumRules other) {
        // An identical default instance has nothing to merge, so even onChanged is skipped.
        if (other == Validate$EnumRules.getDefaultInstance()) {
            return;
        }
        // A scalar set in other overwrites this builder's value and marks it present. An unset one
        // leaves this builder's value alone.
        if (other.hasConst()) {
            constValue = other.getConst();
            bitField |= 0x00000001;
            onChanged();
        }
        if (other.hasDefinedOnly()) {
            definedOnly = other.getDefinedOnly();
            bitField |= 0x00000002;
            onChanged();
        }
        // An empty builder list takes other's list by reference with ownership cleared, which
        // defers any copy to the next write. Otherwise other's values are appended to an owned
        // copy with duplicates kept, so [1] merged with [2, 3] gives [1, 2, 3].
        if (!other.d.isEmpty()) {
            if (inValues.isEmpty()) {
                inValues = other.d;
                bitField = bitField & ~4;
            } else {
                ensureInMutable();
                inValues.addAll(other.d);
            }
            onChanged();
        }
        if (!other.e.isEmpty()) {
            if (notInValues.isEmpty()) {
                notInValues = other.e;
                bitField = bitField & ~8;
            } else {
                ensureNotInMutable();
                notInValues.addAll(other.e);
            }
            onChanged();
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    /**
     * Parses the {@link EnumRulesBuilder} fields from the stream, mutating it in place.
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
                        // Tag 8 is field 1 as a varint, (1 << 3) | 0. A repeated occurrence
                        // overwrites the earlier value.
                        constValue = input.readInt32();
                        bitField |= 0x00000001;
                        break;

                    // field definedOnly 2
                    case 16:
                        definedOnly = input.readBool();
                        bitField |= 0x00000002;
                        break;

                    // field in 3
                    case 24:
                        // Tag 24, (3 << 3) | 0, carries one unpacked value of field 3.
                        int intValue = input.readInt32();
                        ensureInMutable();
                        inValues.addInt(intValue);
                        break;

                    // field in 3
                    case 26:
                        // Tag 26, (3 << 3) | 2, is field 3 in packed form. The varint length
                        // becomes a read limit, values are read until it is reached, and popLimit
                        // restores the outer limit that pushLimit returned. A zero-length block
                        // adds nothing but still makes the list owned.
                        int limit = input.pushLimit(input.readRawVarint32());
                        ensureInMutable();
                        while (input.getBytesUntilLimit() > 0) {
                            inValues.addInt(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;

                    // field notIn 4
                    case 32:
                        // Tags 32 and 34 are the unpacked and packed forms of field 4. They reuse
                        // intValue and limit, declared in earlier cases of the same switch scope.
                        intValue = input.readInt32();
                        ensureNotInMutable();
                        notInValues.addInt(intValue);
                        break;

                    // field notIn 4
                    case 34:
                        limit = input.pushLimit(input.readRawVarint32());
                        ensureNotInMutable();
                        while (input.getBytesUntilLimit() > 0) {
                            notInValues.addInt(input.readInt32());
                        }
                        input.popLimit(limit);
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
            // protocol error itself when it wraps none.
            throw exception.unwrapIOException();
        } finally {
            // Runs on failure too, so fields parsed before an error stay in the builder and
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
        // A clear bit 4 means inValues may be the shared empty list or a list taken from another
        // message, so it is copied and then owned.
        if ((bitField & 0x00000004) == 0) {
            inValues = GeneratedMessageV3.mutableCopy(inValues);
            bitField |= 4;
        }
    }

    /**
     * Ensures that this builder has a mutable instance of {@code notInValues}.
     * If it does not, it will create a mutable copy.
     */
    public void ensureNotInMutable() {
        if ((bitField & 0x00000008) == 0) {
            notInValues = GeneratedMessageV3.mutableCopy(notInValues);
            bitField |= 8;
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
