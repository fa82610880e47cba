/*
 * Assembles the protobuf message Validate$SFixed64Rules, whose fields are signed 64-bit integers:
 * five optional scalars (const, lt, lte, gt, gte), an optional ignoreEmpty flag, and two repeated
 * lists. bitField0 records presence of the scalars in bits 1, 2, 4, 8, 16 and 128, and in bits 32
 * and 64 whether inValues or notInValues is a private list that may be appended to. Wire input
 * flows through readFromStream, another message through mergeRules, and buildPartial freezes the
 * lists and transfers the presence bits to the new message. The lists begin as shared empty lists
 * and are copied on first append.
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

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$SFixed64Rules;

import java.io.IOException;

public final class SFixed64RulesBuilder extends GeneratedMessageV3.Builder implements SFixed64RulesOrBuilder {
    public int bitField0;
    public long constValue;
    public boolean ignoreEmpty;
    /**
     * This list is read-only and possibly shared until ensureInValuesMutable sets bit 32.
     */
    public Internal.LongList inValues;
    public long lessThan;
    public long lessThanOrEqual;
    public long greaterThan;
    public long greaterThanOrEqual;
    /**
     * Guarded the same way as inValues, by bit 64 and ensureNotInValuesMutable.
     */
    public Internal.LongList notInValues;

    /**
     * Both lists start as the shared empty list with mutable bits clear, so the first append
     * copies.
     */
    public SFixed64RulesBuilder() {
        int i = Validate$SFixed64Rules.CONST_FIELD_NUMBER;
        this.inValues = GeneratedMessageV3.emptyLongList();
        this.notInValues = GeneratedMessageV3.emptyLongList();
    }

    @Override
    public final Validate$SFixed64Rules buildPartial() {
        Validate$SFixed64Rules rules = new Validate$SFixed64Rules(this);
        // After makeImmutable and clearing bit 32, builder and message share one list. A further
        // append from this builder copies first and leaves the built message unchanged.
        if ((this.bitField0 & 32) != 0) {
            this.inValues.makeImmutable();
            this.bitField0 &= -33;
        }
        rules.g = this.inValues;
        // notInValues is frozen and shared the same way, using bit 64.
        if ((this.bitField0 & 64) != 0) {
            this.notInValues.makeImmutable();
            this.bitField0 &= -65;
        }
        rules.h = this.notInValues;
        // Only presence bits remain here because the list bits were just cleared. For example,
        // bitField0 = 2 | 16 | 128 = 146 gives toBits = 2 | 16 | 32 = 50, which is ORed into a.
        int fromBits = this.bitField0;
        if (fromBits != 0) {
            int toBits = 0;
            if ((fromBits & 1) != 0) {
                rules.b = this.constValue;
                toBits = 1;
            }
            if ((fromBits & 2) != 0) {
                rules.c = this.lessThan;
                toBits |= 2;
            }
            if ((fromBits & 4) != 0) {
                rules.d = this.lessThanOrEqual;
                toBits |= 4;
            }
            if ((fromBits & 8) != 0) {
                rules.e = this.greaterThan;
                toBits |= 8;
            }
            if ((fromBits & 16) != 0) {
                rules.f = this.greaterThanOrEqual;
                toBits |= 16;
            }
            // The builder's ignoreEmpty bit (128) is bit 32 in the message.
            if ((fromBits & 128) != 0) {
                rules.i = this.ignoreEmpty;
                toBits |= 32;
            }
            rules.a |= toBits;
        }
        onBuilt();
        return rules;
    }

    /**
     * Returns every scalar to zero or false and both lists to the shared empty list. bitField0 = 0
     * drops the mutable flags along with presence, and super.clear() clears the unknown fields.
     */
    public final void clearFields() {
        super.clear();
        this.bitField0 = 0;
        this.constValue = 0L;
        this.lessThan = 0L;
        this.lessThanOrEqual = 0L;
        this.greaterThan = 0L;
        this.greaterThanOrEqual = 0L;
        int i = Validate$SFixed64Rules.CONST_FIELD_NUMBER;
        this.inValues = GeneratedMessageV3.emptyLongList();
        this.notInValues = GeneratedMessageV3.emptyLongList();
        this.ignoreEmpty = false;
    }

    @Override
    public final Message build() {
        // Adds only an initialization check to buildPartial and throws if the result reports
        // itself incomplete.
        Validate$SFixed64Rules result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    public final void mergeRules(Validate$SFixed64Rules other) {
        // Skips the merge entirely, unknown fields included, when other is the default instance
        // itself.
        if (other != Validate$SFixed64Rules.getDefaultInstance()) {
            // A scalar that is set in other replaces ours and sets its presence bit.
            if (other.hasConst()) {
                this.constValue = other.getConst();
                this.bitField0 |= 1;
                onChanged();
            }
            if (other.hasLt()) {
                this.lessThan = other.getLt();
                this.bitField0 |= 2;
                onChanged();
            }
            if (other.hasLte()) {
                this.lessThanOrEqual = other.getLte();
                this.bitField0 |= 4;
                onChanged();
            }
            if (other.hasGt()) {
                this.greaterThan = other.getGt();
                this.bitField0 |= 8;
                onChanged();
            }
            if (other.hasGte()) {
                this.greaterThanOrEqual = other.getGte();
                this.bitField0 |= 16;
                onChanged();
            }
            // List values accumulate. An empty list of ours is replaced by other's g list with bit
            // 32 cleared, so later appends copy it first; otherwise other's values are appended,
            // so 5 merged with 6, 7 gives 5, 6, 7.
            if (!other.g.isEmpty()) {
                if (this.inValues.isEmpty()) {
                    this.inValues = other.g;
                    this.bitField0 &= -33;
                } else {
                    ensureInValuesMutable();
                    this.inValues.addAll(other.g);
                }
                onChanged();
            }
            // notInValues uses the same adopt-or-append rule with bit 64 and other's h list.
            if (!other.h.isEmpty()) {
                if (this.notInValues.isEmpty()) {
                    this.notInValues = other.h;
                    this.bitField0 &= -65;
                } else {
                    ensureNotInValuesMutable();
                    this.notInValues.addAll(other.h);
                }
                onChanged();
            }
            if (other.hasIgnoreEmpty()) {
                this.ignoreEmpty = other.getIgnoreEmpty();
                this.bitField0 |= 128;
                onChanged();
            }
            // Unknown fields from other are merged as well, followed by a final change
            // notification.
            super.mergeUnknownFields(other.getUnknownFields());
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        readFromStream(input, extensionRegistryLite);
        return this;
    }

    // Reads fields until the end of input or a tag that cannot be parsed.
    public final void readFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // getClass() throws for a null registry before reading starts.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 9) {
                        this.constValue = input.readSFixed64();
                        this.bitField0 |= 1;
                    } else if (tag == 17) {
                        this.lessThan = input.readSFixed64();
                        this.bitField0 |= 2;
                    } else if (tag == 25) {
                        this.lessThanOrEqual = input.readSFixed64();
                        this.bitField0 |= 4;
                    } else if (tag == 33) {
                        this.greaterThan = input.readSFixed64();
                        this.bitField0 |= 8;
                    } else if (tag == 41) {
                        this.greaterThanOrEqual = input.readSFixed64();
                        this.bitField0 |= 16;
                    } else if (tag == 64) {
                        this.ignoreEmpty = input.readBool();
                        this.bitField0 |= 128;
                    } else if (tag == 49) {
                        long v = input.readSFixed64();
                        ensureInValuesMutable();
                        this.inValues.addLong(v);
                    } else if (tag == 50) {
                        // The length prefix bounds the packed block. For example, 16 bytes yield
                        // two 8-byte values, and popLimit then restores the enclosing limit.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        ensureInValuesMutable();
                        while (input.getBytesUntilLimit() > 0) {
                            this.inValues.addLong(input.readSFixed64());
                        }
                        input.popLimit(limit);
                    } else if (tag == 57) {
                        long v2 = input.readSFixed64();
                        ensureNotInValuesMutable();
                        this.notInValues.addLong(v2);
                    } else if (tag == 58) {
                        int length2 = input.readRawVarint32();
                        int limit2 = input.pushLimit(length2);
                        ensureNotInValuesMutable();
                        while (input.getBytesUntilLimit() > 0) {
                            this.notInValues.addLong(input.readSFixed64());
                        }
                        input.popLimit(limit2);
                    } else if (!super.parseUnknownField(input, extensionRegistryLite, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException surfaces the underlying IOException when the parse error
                    // wrapped one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // Values parsed before the failure stay in the builder, and the parent is notified
                // before the error is rethrown.
                onChanged();
                throw t;
            }
        }
        onChanged();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.SFIXED64_RULES_DESCRIPTOR;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective accessors for this message and builder pair on first use.
        return ValidateProto.SFIXED64_RULES_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(Validate$SFixed64Rules.class, SFixed64RulesBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Validate$SFixed64Rules.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (SFixed64RulesBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Copy-on-write guard. While bit 32 is clear the list may be shared, so it is swapped for
     * mutableCopy's result and the bit is set; later calls do nothing.
     */
    public final void ensureInValuesMutable() {
        if ((this.bitField0 & 32) == 0) {
            int i = Validate$SFixed64Rules.CONST_FIELD_NUMBER;
            this.inValues = GeneratedMessageV3.mutableCopy(this.inValues);
            this.bitField0 |= 32;
        }
    }

    /**
     * The same guard for notInValues, keyed on bit 64.
     */
    public final void ensureNotInValuesMutable() {
        if ((this.bitField0 & 64) == 0) {
            int i = Validate$SFixed64Rules.CONST_FIELD_NUMBER;
            this.notInValues = GeneratedMessageV3.mutableCopy(this.notInValues);
            this.bitField0 |= 64;
        }
    }

    @Override
    public final boolean isInitialized() {
        // No required fields are checked, so this always reports ready.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Same-type messages use mergeRules; any other Message falls back to the base class's
        // descriptor-driven merge.
        if (message instanceof Validate$SFixed64Rules) {
            mergeRules((Validate$SFixed64Rules) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (SFixed64RulesBuilder) super.setUnknownFields(unknownFields);
    }

    public SFixed64RulesBuilder(GeneratedMessageV3.BuilderParent parent) {
        // Registers the parent for change notifications and sets up the lists as in the default
        // constructor.
        super(parent);
        int i = Validate$SFixed64Rules.CONST_FIELD_NUMBER;
        this.inValues = GeneratedMessageV3.emptyLongList();
        this.notInValues = GeneratedMessageV3.emptyLongList();
    }
}
