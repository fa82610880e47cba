/*
 * Collects the rule values of a UInt32-free Int32Rules message and turns them into an immutable
 * Validate$Int32Rules. Values arrive in three ways: from a decoded message through mergeRules,
 * from wire bytes through mergeFromStream, or by writing the public fields directly; buildPartial
 * then copies them out. All three paths share the int presenceBits. Bits 1 to 16 mark which of the
 * five bound values are set, 128 marks ignoreEmpty, and 32 and 64 mark that inList or notInList is
 * a private mutable copy rather than a list shared with a built message.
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

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$Int32Rules;

import java.io.IOException;

public final class Int32RulesBuilder extends GeneratedMessageV3.Builder implements Int32RulesOrBuilder {
    public int constant;
    public int greaterThan;
    public int greaterThanOrEqual;
    public boolean ignoreEmpty;
    /**
     * Starts as the shared empty list and may later be a list adopted from a merged message, so it
     * must only be written after ensureInListIsMutable.
     */
    public Internal.IntList inList;
    public int lessThan;
    public int lessThanOrEqual;
    public Internal.IntList notInList;
    /**
     * Bit layout: 1 constant, 2 lessThan, 4 lessThanOrEqual, 8 greaterThan, 16 greaterThanOrEqual,
     * 32 inList owned and mutable, 64 notInList owned and mutable, 128 ignoreEmpty. A scalar whose
     * bit is clear is not copied by buildPartial, whatever its value.
     */
    public int presenceBits;

    /**
     * Both lists begin as the shared empty list with their ownership bits clear, so the first
     * append makes a private copy.
     */
    public Int32RulesBuilder() {
        int i = Validate$Int32Rules.CONST_FIELD_NUMBER;
        this.inList = GeneratedMessageV3.emptyIntList();
        this.notInList = GeneratedMessageV3.emptyIntList();
    }

    /**
     * Restores the state of a fresh builder once the superclass has cleared its own state.
     * Clearing bits 32 and 64 along with the lists keeps a later append from writing into the
     * shared empty list.
     */
    public final void resetFields() {
        super.clear();
        this.presenceBits = 0;
        this.constant = 0;
        this.lessThan = 0;
        this.lessThanOrEqual = 0;
        this.greaterThan = 0;
        this.greaterThanOrEqual = 0;
        int i = Validate$Int32Rules.CONST_FIELD_NUMBER;
        this.inList = GeneratedMessageV3.emptyIntList();
        this.notInList = GeneratedMessageV3.emptyIntList();
        this.ignoreEmpty = false;
    }

    /**
     * Copy-on-write guard. While bit 32 is clear, the current list may be the empty singleton or a
     * list shared with a built message, so it is replaced by a mutable copy and the bit is set.
     * Later calls do nothing until buildPartial or mergeRules clears the bit again.
     */
    public final void ensureInListIsMutable() {
        if ((this.presenceBits & 32) == 0) {
            Internal.IntList intList = this.inList;
            int i = Validate$Int32Rules.CONST_FIELD_NUMBER;
            this.inList = GeneratedMessageV3.mutableCopy(intList);
            this.presenceBits |= 32;
        }
    }

    /**
     * Same copy-on-write guard for notInList, keyed on bit 64.
     */
    public final void ensureNotInListIsMutable() {
        if ((this.presenceBits & 64) == 0) {
            Internal.IntList intList = this.notInList;
            int i = Validate$Int32Rules.CONST_FIELD_NUMBER;
            this.notInList = GeneratedMessageV3.mutableCopy(intList);
            this.presenceBits |= 64;
        }
    }

    /**
     * isInitialized on the built message decides the outcome: when it is false, the
     * uninitialized-message exception is thrown instead of returning the partial result.
     */
    @Override
    public final Message build() {
        Validate$Int32Rules buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Validate$Int32Rules.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.int32RulesDescriptor;
    }

    /**
     * Binds the shared table's reflective accessors to the message and builder classes on first
     * use, then returns the table.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ValidateProto.int32RulesFieldAccessorTable.ensureFieldAccessorsInitialized(Validate$Int32Rules.class, Int32RulesBuilder.class);
    }

    /**
     * There are no required fields to check, so the builder always reports itself initialized.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Copies each scalar that the other message marks present, overwriting the current value and
     * setting the matching bit. Scalars left unset in the other message leave this builder
     * untouched. The default instance is skipped by identity, since it has nothing to merge.
     */
    public final void mergeRules(Validate$Int32Rules validate$Int32Rules) {
        if (validate$Int32Rules == Validate$Int32Rules.getDefaultInstance()) {
            return;
        }
        if (validate$Int32Rules.hasConst()) {
            this.constant = validate$Int32Rules.getConst();
            this.presenceBits |= 1;
            onChanged();
        }
        if (validate$Int32Rules.hasLt()) {
            this.lessThan = validate$Int32Rules.getLt();
            this.presenceBits |= 2;
            onChanged();
        }
        if (validate$Int32Rules.hasLte()) {
            this.lessThanOrEqual = validate$Int32Rules.getLte();
            this.presenceBits |= 4;
            onChanged();
        }
        if (validate$Int32Rules.hasGt()) {
            this.greaterThan = validate$Int32Rules.getGt();
            this.presenceBits |= 8;
            onChanged();
        }
        if (validate$Int32Rules.hasGte()) {
            this.greaterThanOrEqual = validate$Int32Rules.getGte();
            this.presenceBits |= 16;
            onChanged();
        }
        // Repeated lists append rather than replace. An empty builder list adopts the other
        // message's list without copying and clears bit 32, so a later append copies first.
        // Otherwise the builder's own list is made mutable and the other values are added at its
        // end; for example, builder [1] merged with [2, 3] gives [1, 2, 3].
        if (!validate$Int32Rules.g.isEmpty()) {
            if (this.inList.isEmpty()) {
                this.inList = validate$Int32Rules.g;
                this.presenceBits &= -33;
            } else {
                ensureInListIsMutable();
                this.inList.addAll(validate$Int32Rules.g);
            }
            onChanged();
        }
        if (!validate$Int32Rules.h.isEmpty()) {
            if (this.notInList.isEmpty()) {
                this.notInList = validate$Int32Rules.h;
                this.presenceBits &= -65;
            } else {
                ensureNotInListIsMutable();
                this.notInList.addAll(validate$Int32Rules.h);
            }
            onChanged();
        }
        if (validate$Int32Rules.hasIgnoreEmpty()) {
            this.ignoreEmpty = validate$Int32Rules.getIgnoreEmpty();
            this.presenceBits |= 128;
            onChanged();
        }
        // The other message's unknown fields are merged as well, after the known fields.
        super.mergeUnknownFields(validate$Int32Rules.getUnknownFields());
        onChanged();
    }

    /**
     * Reads tags until end of input or an end-group tag and folds each field into the builder. A
     * tag is the field number shifted left three bits, ORed with the wire type; for example, 50 is
     * field 6 with wire type 2. Scalars overwrite and repeated values append, so a second encoding
     * merges with the first. Unlike mergeRules, onChanged runs once at the end, or once on
     * failure, rather than after each field.
     */
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException for a null registry before any bytes are read.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        // Tag 0 means readTag found no more input.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.constant = codedInputStream.readInt32();
                            this.presenceBits |= 1;
                            break;
                        case 16:
                            this.lessThan = codedInputStream.readInt32();
                            this.presenceBits |= 2;
                            break;
                        case 24:
                            this.lessThanOrEqual = codedInputStream.readInt32();
                            this.presenceBits |= 4;
                            break;
                        case 32:
                            this.greaterThan = codedInputStream.readInt32();
                            this.presenceBits |= 8;
                            break;
                        case 40:
                            this.greaterThanOrEqual = codedInputStream.readInt32();
                            this.presenceBits |= 16;
                            break;
                        // Field 6 in unpacked form, wire type 0, carrying one value per tag.
                        case 48:
                            int readInt32 = codedInputStream.readInt32();
                            ensureInListIsMutable();
                            this.inList.addInt(readInt32);
                            break;
                        case 50:
                            // Packed encoding of the in-list
                            int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            ensureInListIsMutable();
                            // The pushed limit is the byte length of the packed payload, so the
                            // loop stops at the payload's end; for example, length 2 followed by
                            // bytes 01 02 appends 1 and then 2. popLimit then restores the outer
                            // limit.
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.inList.addInt(codedInputStream.readInt32());
                            }
                            codedInputStream.popLimit(pushLimit);
                            break;
                        // Field 7 in unpacked form, wire type 0.
                        case 56:
                            int notInValue = codedInputStream.readInt32();
                            ensureNotInListIsMutable();
                            this.notInList.addInt(notInValue);
                            break;
                        case 58:
                            // Packed encoding of the not-in-list
                            int notInLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            ensureNotInListIsMutable();
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.notInList.addInt(codedInputStream.readInt32());
                            }
                            codedInputStream.popLimit(notInLimit);
                            break;
                        // Field 8, read as a varint bool.
                        case 64:
                            this.ignoreEmpty = codedInputStream.readBool();
                            this.presenceBits |= 128;
                            break;
                        // Any other tag goes to the unknown-field set. A false result, from an
                        // end-group tag, ends the loop.
                        default:
                            if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable throwable) {
                onChanged();
                throw throwable;
            }
        }
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (Int32RulesBuilder) super.setUnknownFields(unknownFieldSet);
    }

    /**
     * Variant attached to a parent builder, which the superclass notifies through onChanged.
     */
    public Int32RulesBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        int i = Validate$Int32Rules.CONST_FIELD_NUMBER;
        this.inList = GeneratedMessageV3.emptyIntList();
        this.notInList = GeneratedMessageV3.emptyIntList();
    }

    /**
     * A message of the same type takes the direct field-by-field merge. Any other type falls back
     * to the superclass's reflective merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Validate$Int32Rules) {
            mergeRules((Validate$Int32Rules) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (Int32RulesBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Creates the message from this builder, then hands over both lists and each present scalar. A
     * list the builder owns is frozen and its bit cleared, so message and builder share one frozen
     * list and the builder copies it before its next append.
     */
    @Override
    public final Validate$Int32Rules buildPartial() {
        Validate$Int32Rules validate$Int32Rules = new Validate$Int32Rules(this);
        if ((this.presenceBits & 32) != 0) {
            this.inList.makeImmutable();
            this.presenceBits &= -33;
        }
        validate$Int32Rules.g = this.inList;
        if ((this.presenceBits & 64) != 0) {
            this.notInList.makeImmutable();
            this.presenceBits &= -65;
        }
        validate$Int32Rules.h = this.notInList;
        // Translates the builder's bits into the message's bitField0_. Bits 1 to 16 map unchanged
        // and 128 becomes 32; the list bits 32 and 64, already cleared above, are not carried
        // over. For example, bits 131 (constant, lessThan, ignoreEmpty) give setBits 1|2|32 = 35.
        int bits = this.presenceBits;
        if (bits != 0) {
            int setBits;
            if ((bits & 1) != 0) {
                validate$Int32Rules.const_ = this.constant;
                setBits = 1;
            } else {
                setBits = 0;
            }
            if ((bits & 2) != 0) {
                validate$Int32Rules.lt_ = this.lessThan;
                setBits |= 2;
            }
            if ((bits & 4) != 0) {
                validate$Int32Rules.lte_ = this.lessThanOrEqual;
                setBits |= 4;
            }
            if ((bits & 8) != 0) {
                validate$Int32Rules.gt_ = this.greaterThan;
                setBits |= 8;
            }
            if ((bits & 16) != 0) {
                validate$Int32Rules.gte_ = this.greaterThanOrEqual;
                setBits |= 16;
            }
            // The builder's ignore-empty bit (128) is bit 32 in the message
            if ((bits & 128) != 0) {
                validate$Int32Rules.ignoreEmpty_ = this.ignoreEmpty;
                setBits |= 32;
            }
            // ORed in, so any bits already set on the new message are kept.
            validate$Int32Rules.bitField0_ |= setBits;
        }
        onBuilt();
        return validate$Int32Rules;
    }
}
