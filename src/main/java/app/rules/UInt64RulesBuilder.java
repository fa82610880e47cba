/*
 * Collects the rules for unsigned 64-bit values and turns them into an immutable
 * Validate$UInt64Rules. Values come from a decoded message through mergeRules, from wire bytes
 * through mergeFromStream, or from direct writes to the public fields; buildPartial then copies
 * them into a new message. The shared presenceBits records which of the five bounds and
 * ignoreEmpty are set, and whether each of the two long lists is a private mutable copy. Each list
 * is frozen and shared when a message is built, and is copied again on the next append.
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

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$UInt64Rules;

import java.io.IOException;

public final class UInt64RulesBuilder extends GeneratedMessageV3.Builder implements UInt64RulesOrBuilder {
    /**
     * Holds the unsigned value in a signed long, so values of 2^63 and above read as negative in
     * signed comparisons.
     */
    public long constant;
    public long greaterThan;
    public long greaterThanOrEqual;
    public boolean ignoreEmpty;
    /**
     * May be the empty singleton or a list shared with a built or merged message. Writes go
     * through ensureInListIsMutable first.
     */
    public Internal.LongList inList;
    public long lessThan;
    public long lessThanOrEqual;
    public Internal.LongList notInList;
    /**
     * Bits 1, 2, 4, 8 and 16 flag constant, lessThan, lessThanOrEqual, greaterThan and
     * greaterThanOrEqual; 128 flags ignoreEmpty; 32 and 64 mean inList and notInList are owned
     * mutable copies.
     */
    public int presenceBits;

    /**
     * The lists start as the shared empty list with bits 32 and 64 clear, so the first append
     * copies instead of writing into the singleton.
     */
    public UInt64RulesBuilder() {
        int i = Validate$UInt64Rules.CONST_FIELD_NUMBER;
        this.inList = GeneratedMessageV3.emptyLongList();
        this.notInList = GeneratedMessageV3.emptyLongList();
    }

    /**
     * Returns the builder to its fresh state after the superclass clears its own state. The
     * ownership bits drop together with the lists they describe.
     */
    public final void resetFields() {
        super.clear();
        this.presenceBits = 0;
        this.constant = 0;
        this.lessThan = 0;
        this.lessThanOrEqual = 0;
        this.greaterThan = 0;
        this.greaterThanOrEqual = 0;
        int i = Validate$UInt64Rules.CONST_FIELD_NUMBER;
        this.inList = GeneratedMessageV3.emptyLongList();
        this.notInList = GeneratedMessageV3.emptyLongList();
        this.ignoreEmpty = false;
    }

    /**
     * When bit 32 is clear, the list may be shared, so it is replaced by a mutable copy and the
     * bit is set. Repeated calls then do nothing until the list is handed out again.
     */
    public final void ensureInListIsMutable() {
        if ((this.presenceBits & 32) == 0) {
            Internal.LongList longList = this.inList;
            int i = Validate$UInt64Rules.CONST_FIELD_NUMBER;
            this.inList = GeneratedMessageV3.mutableCopy(longList);
            this.presenceBits |= 32;
        }
    }

    /**
     * The notInList counterpart, keyed on bit 64.
     */
    public final void ensureNotInListIsMutable() {
        if ((this.presenceBits & 64) == 0) {
            Internal.LongList longList = this.notInList;
            int i = Validate$UInt64Rules.CONST_FIELD_NUMBER;
            this.notInList = GeneratedMessageV3.mutableCopy(longList);
            this.presenceBits |= 64;
        }
    }

    /**
     * Returns the partial result only when the built message reports itself initialized; otherwise
     * it throws the uninitialized-message exception.
     */
    @Override
    public final Message build() {
        Validate$UInt64Rules buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Validate$UInt64Rules.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.uInt64RulesDescriptor;
    }

    /**
     * Lazily binds the reflective accessors of the shared table to these message and builder
     * classes.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ValidateProto.uInt64RulesFieldAccessorTable.ensureFieldAccessorsInitialized(Validate$UInt64Rules.class, UInt64RulesBuilder.class);
    }

    /**
     * With no required fields, this is always true.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Scalars marked present in the other message overwrite this builder's values and set their
     * bits; absent ones are left alone. The default instance is recognised by identity and
     * skipped.
     */
    public final void mergeRules(Validate$UInt64Rules validate$UInt64Rules) {
        if (validate$UInt64Rules == Validate$UInt64Rules.getDefaultInstance()) {
            return;
        }
        if (validate$UInt64Rules.hasConst()) {
            this.constant = validate$UInt64Rules.getConst();
            this.presenceBits |= 1;
            onChanged();
        }
        if (validate$UInt64Rules.hasLt()) {
            this.lessThan = validate$UInt64Rules.getLt();
            this.presenceBits |= 2;
            onChanged();
        }
        if (validate$UInt64Rules.hasLte()) {
            this.lessThanOrEqual = validate$UInt64Rules.getLte();
            this.presenceBits |= 4;
            onChanged();
        }
        if (validate$UInt64Rules.hasGt()) {
            this.greaterThan = validate$UInt64Rules.getGt();
            this.presenceBits |= 8;
            onChanged();
        }
        if (validate$UInt64Rules.hasGte()) {
            this.greaterThanOrEqual = validate$UInt64Rules.getGte();
            this.presenceBits |= 16;
            onChanged();
        }
        // An empty list adopts the other message's list as is and clears bit 32, so no copy is
        // made until the next append. A non-empty list is made mutable and extended; for example,
        // [5] merged with [6] gives [5, 6].
        if (!validate$UInt64Rules.g.isEmpty()) {
            if (this.inList.isEmpty()) {
                this.inList = validate$UInt64Rules.g;
                this.presenceBits &= -33;
            } else {
                ensureInListIsMutable();
                this.inList.addAll(validate$UInt64Rules.g);
            }
            onChanged();
        }
        if (!validate$UInt64Rules.h.isEmpty()) {
            if (this.notInList.isEmpty()) {
                this.notInList = validate$UInt64Rules.h;
                this.presenceBits &= -65;
            } else {
                ensureNotInListIsMutable();
                this.notInList.addAll(validate$UInt64Rules.h);
            }
            onChanged();
        }
        if (validate$UInt64Rules.hasIgnoreEmpty()) {
            this.ignoreEmpty = validate$UInt64Rules.getIgnoreEmpty();
            this.presenceBits |= 128;
            onChanged();
        }
        // Unknown fields are merged last.
        super.mergeUnknownFields(validate$UInt64Rules.getUnknownFields());
        onChanged();
    }

    /**
     * Decodes tag by tag until input ends or an end-group tag appears; each tag is the field
     * number times 8 plus the wire type, so 8 is field 1 as a varint and 58 is field 7
     * length-delimited. Scalars overwrite and repeated entries append. onChanged fires once,
     * either after the loop or on failure.
     */
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // A null registry fails here with NullPointerException.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        // readTag returns 0 once the input is exhausted.
                        case 0:
                            done = true;
                            break;
                        // readUInt64 keeps all 64 bits, so the top half of the unsigned range is
                        // stored as negative longs.
                        case 8:
                            this.constant = codedInputStream.readUInt64();
                            this.presenceBits |= 1;
                            break;
                        case 16:
                            this.lessThan = codedInputStream.readUInt64();
                            this.presenceBits |= 2;
                            break;
                        case 24:
                            this.lessThanOrEqual = codedInputStream.readUInt64();
                            this.presenceBits |= 4;
                            break;
                        case 32:
                            this.greaterThan = codedInputStream.readUInt64();
                            this.presenceBits |= 8;
                            break;
                        case 40:
                            this.greaterThanOrEqual = codedInputStream.readUInt64();
                            this.presenceBits |= 16;
                            break;
                        // Unpacked repeated value for field 6, one entry per tag.
                        case 48:
                            long readUInt64 = codedInputStream.readUInt64();
                            ensureInListIsMutable();
                            this.inList.addLong(readUInt64);
                            break;
                        case 50:
                            // Packed encoding of the in-list
                            int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            ensureInListIsMutable();
                            // Reads entries until the pushed limit, the packed payload's byte
                            // length, is used up; for example, length 3 with varints 01 02 03 adds
                            // three entries. popLimit restores the enclosing limit.
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.inList.addLong(codedInputStream.readUInt64());
                            }
                            codedInputStream.popLimit(pushLimit);
                            break;
                        // Unpacked entry for field 7.
                        case 56:
                            long notInValue = codedInputStream.readUInt64();
                            ensureNotInListIsMutable();
                            this.notInList.addLong(notInValue);
                            break;
                        case 58:
                            // Packed encoding of the not-in-list
                            int notInLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            ensureNotInListIsMutable();
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.notInList.addLong(codedInputStream.readUInt64());
                            }
                            codedInputStream.popLimit(notInLimit);
                            break;
                        // Field 8, read as a bool.
                        case 64:
                            this.ignoreEmpty = codedInputStream.readBool();
                            this.presenceBits |= 128;
                            break;
                        // Unrecognised tags are kept as unknown fields. parseUnknownField returns
                        // false for an end-group tag, which stops the loop.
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
        return (UInt64RulesBuilder) super.setUnknownFields(unknownFieldSet);
    }

    /**
     * Constructor for a builder nested under a parent, which the superclass notifies through
     * onChanged.
     */
    public UInt64RulesBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        int i = Validate$UInt64Rules.CONST_FIELD_NUMBER;
        this.inList = GeneratedMessageV3.emptyLongList();
        this.notInList = GeneratedMessageV3.emptyLongList();
    }

    /**
     * Same-type messages are merged field by field through mergeRules; other message types use the
     * superclass's reflective merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Validate$UInt64Rules) {
            mergeRules((Validate$UInt64Rules) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (UInt64RulesBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Passes both lists to the new message, freezing any list the builder owns and clearing its
     * bit so that a later append copies instead of changing the message. Present scalars are then
     * copied across.
     */
    @Override
    public final Validate$UInt64Rules buildPartial() {
        Validate$UInt64Rules validate$UInt64Rules = new Validate$UInt64Rules(this);
        if ((this.presenceBits & 32) != 0) {
            this.inList.makeImmutable();
            this.presenceBits &= -33;
        }
        validate$UInt64Rules.g = this.inList;
        if ((this.presenceBits & 64) != 0) {
            this.notInList.makeImmutable();
            this.presenceBits &= -65;
        }
        validate$UInt64Rules.h = this.notInList;
        // Bits 1 to 16 keep their positions in the message's bitField0_, ignoreEmpty moves from
        // 128 to 32, and the list bits are dropped. For example, bits 136 (greaterThan,
        // ignoreEmpty) give setBits 8|32 = 40.
        int bits = this.presenceBits;
        if (bits != 0) {
            int setBits;
            if ((bits & 1) != 0) {
                validate$UInt64Rules.const_ = this.constant;
                setBits = 1;
            } else {
                setBits = 0;
            }
            if ((bits & 2) != 0) {
                validate$UInt64Rules.lt_ = this.lessThan;
                setBits |= 2;
            }
            if ((bits & 4) != 0) {
                validate$UInt64Rules.lte_ = this.lessThanOrEqual;
                setBits |= 4;
            }
            if ((bits & 8) != 0) {
                validate$UInt64Rules.gt_ = this.greaterThan;
                setBits |= 8;
            }
            if ((bits & 16) != 0) {
                validate$UInt64Rules.gte_ = this.greaterThanOrEqual;
                setBits |= 16;
            }
            // The builder's ignore-empty bit (128) is bit 32 in the message
            if ((bits & 128) != 0) {
                validate$UInt64Rules.ignoreEmpty_ = this.ignoreEmpty;
                setBits |= 32;
            }
            // ORed in, so bits the new message already had are preserved.
            validate$UInt64Rules.bitField0_ |= setBits;
        }
        onBuilt();
        return validate$UInt64Rules;
    }
}
