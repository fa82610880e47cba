/*
 * Assembles the protobuf message Validate$DoubleRules from five optional doubles (const, lt, lte,
 * gt, gte), an optional ignoreEmpty flag and two repeated double lists. bitField0 has two roles.
 * Bits 1, 2, 4, 8, 16 and 128 mark which scalars are set, while bits 32 and 64 mark that inValues
 * or notInValues is a private mutable list the builder may append to. Data enters through
 * readFromStream (wire format) or mergeRules (another message) and leaves through buildPartial,
 * which freezes the lists, hands them to the message and maps the presence bits. The lists start
 * as shared empty lists and are copied on first append by the ensure methods.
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

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$DoubleRules;

import java.io.IOException;

public final class DoubleRulesBuilder extends GeneratedMessageV3.Builder {
    public int bitField0;
    public double constValue;
    public boolean ignoreEmpty;
    /**
     * This list may be shared and read-only while bit 32 is clear, so every add must go through
     * ensureInValuesMutable first.
     */
    public Internal.DoubleList inValues;
    public double lessThan;
    public double lessThanOrEqual;
    public double greaterThan;
    public double greaterThanOrEqual;
    /**
     * Same rule as inValues, guarded by bit 64 and ensureNotInValuesMutable.
     */
    public Internal.DoubleList notInValues;

    /**
     * Both lists start as the library's empty list with their mutable bits clear, so the first add
     * copies instead of writing into the shared instance.
     */
    public DoubleRulesBuilder() {
        int i = Validate$DoubleRules.CONST_FIELD_NUMBER;
        this.inValues = GeneratedMessageV3.emptyDoubleList();
        this.notInValues = GeneratedMessageV3.emptyDoubleList();
    }

    @Override
    public final Validate$DoubleRules buildPartial() {
        Validate$DoubleRules rules = new Validate$DoubleRules(this);
        // Freezing the list and clearing bit 32 lets the message and builder share it. A later
        // append from this builder finds bit 32 clear and copies first, so the built message never
        // sees the change.
        if ((this.bitField0 & 32) != 0) {
            this.inValues.makeImmutable();
            this.bitField0 &= -33;
        }
        rules.g = this.inValues;
        // notInValues follows the same freeze-and-share step, under bit 64.
        if ((this.bitField0 & 64) != 0) {
            this.notInValues.makeImmutable();
            this.bitField0 &= -65;
        }
        rules.h = this.notInValues;
        // bitField0 is read after bits 32 and 64 were cleared, so only presence bits reach the
        // message. For example, bitField0 = 1 | 4 | 128 = 133 gives toBits = 1 | 4 | 32 = 37,
        // which is ORed into a.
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
     * Resets every scalar and points both lists back at the shared empty list. Zeroing bitField0
     * also drops the mutable flags to match those fresh lists, and super.clear() clears the
     * unknown fields.
     */
    public final void clearFields() {
        super.clear();
        this.bitField0 = 0;
        this.constValue = 0.0;
        this.lessThan = 0.0;
        this.lessThanOrEqual = 0.0;
        this.greaterThan = 0.0;
        this.greaterThanOrEqual = 0.0;
        int i = Validate$DoubleRules.CONST_FIELD_NUMBER;
        this.inValues = GeneratedMessageV3.emptyDoubleList();
        this.notInValues = GeneratedMessageV3.emptyDoubleList();
        this.ignoreEmpty = false;
    }

    @Override
    public final Message build() {
        // Only adds the initialization check on top of buildPartial and throws if the result
        // reports itself incomplete.
        Validate$DoubleRules result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    public final void mergeRules(Validate$DoubleRules other) {
        // An identity check against the default instance makes merging it a no-op, including for
        // unknown fields.
        if (other != Validate$DoubleRules.getDefaultInstance()) {
            // Each scalar set in other overwrites ours and sets its presence bit; unset ones leave
            // ours untouched.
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
            // Repeated values are appended, not replaced. If ours is empty, we adopt other's g
            // list itself and clear bit 32, so a later append copies it first. Otherwise ours is
            // made mutable and other's values are added, so 1.0 merged with 2.0, 3.0 gives 1.0,
            // 2.0, 3.0.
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
            // The same adopt-or-append rule applies to notInValues, keyed on bit 64 and other's h
            // list.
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
            // ignoreEmpty's presence lives in bit 128, which buildPartial maps to a different
            // message bit.
            if (other.hasIgnoreEmpty()) {
                this.ignoreEmpty = other.getIgnoreEmpty();
                this.bitField0 |= 128;
                onChanged();
            }
            // other's unknown fields are merged too, and onChanged fires once more even if no
            // known field changed.
            super.mergeUnknownFields(other.getUnknownFields());
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        readFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    // Reads fields until the end of input or a tag that cannot be parsed.
    public final void readFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // getClass() throws NullPointerException for a null registry before any byte is read.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    // readTag returns 0 at the end of input, which is the normal exit.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 9) {
                        this.constValue = codedInputStream.readDouble();
                        this.bitField0 |= 1;
                    } else if (tag == 17) {
                        this.lessThan = codedInputStream.readDouble();
                        this.bitField0 |= 2;
                    } else if (tag == 25) {
                        this.lessThanOrEqual = codedInputStream.readDouble();
                        this.bitField0 |= 4;
                    } else if (tag == 33) {
                        this.greaterThan = codedInputStream.readDouble();
                        this.bitField0 |= 8;
                    } else if (tag == 41) {
                        this.greaterThanOrEqual = codedInputStream.readDouble();
                        this.bitField0 |= 16;
                    } else if (tag == 64) {
                        this.ignoreEmpty = codedInputStream.readBool();
                        this.bitField0 |= 128;
                    } else if (tag == 49) {
                        double v = codedInputStream.readDouble();
                        ensureInValuesMutable();
                        this.inValues.addDouble(v);
                    } else if (tag == 50) {
                        // In the packed form a length prefix gives the block size. pushLimit stops
                        // reads at the block end, so length 24 yields three 8-byte doubles, and
                        // popLimit restores the outer limit.
                        int length = codedInputStream.readRawVarint32();
                        int limit = codedInputStream.pushLimit(length);
                        // This is called even for an empty block, so bit 32 can end up set with
                        // nothing added.
                        ensureInValuesMutable();
                        while (codedInputStream.getBytesUntilLimit() > 0) {
                            this.inValues.addDouble(codedInputStream.readDouble());
                        }
                        codedInputStream.popLimit(limit);
                    } else if (tag == 57) {
                        double v2 = codedInputStream.readDouble();
                        ensureNotInValuesMutable();
                        this.notInValues.addDouble(v2);
                    } else if (tag == 58) {
                        int length2 = codedInputStream.readRawVarint32();
                        int limit2 = codedInputStream.pushLimit(length2);
                        ensureNotInValuesMutable();
                        while (codedInputStream.getBytesUntilLimit() > 0) {
                            this.notInValues.addDouble(codedInputStream.readDouble());
                        }
                        codedInputStream.popLimit(limit2);
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException returns the underlying IOException when the parse error
                    // wrapped one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // Values read before the failure remain in the builder, so the parent is notified
                // before rethrowing.
                onChanged();
                throw t;
            }
        }
        // This covers the normal exit; the catch above covers the failing path.
        onChanged();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.DOUBLE_RULES_DESCRIPTOR;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective accessors for the message and builder class pair on first use.
        return ValidateProto.DOUBLE_RULES_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(Validate$DoubleRules.class, DoubleRulesBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Validate$DoubleRules.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DoubleRulesBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Copy-on-write guard. With bit 32 clear the list may be shared with a built message or a
     * merged one, so it is replaced by mutableCopy's result and the bit is set; with the bit set
     * it does nothing.
     */
    public final void ensureInValuesMutable() {
        if ((this.bitField0 & 32) == 0) {
            int i = Validate$DoubleRules.CONST_FIELD_NUMBER;
            this.inValues = GeneratedMessageV3.mutableCopy(this.inValues);
            this.bitField0 |= 32;
        }
    }

    /**
     * Same guard for notInValues, using bit 64.
     */
    public final void ensureNotInValuesMutable() {
        if ((this.bitField0 & 64) == 0) {
            int i = Validate$DoubleRules.CONST_FIELD_NUMBER;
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
        // Same-type messages take the field-by-field mergeRules path; other Messages use the base
        // class's descriptor-driven merge.
        if (message instanceof Validate$DoubleRules) {
            mergeRules((Validate$DoubleRules) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DoubleRulesBuilder) super.setUnknownFields(unknownFieldSet);
    }

    public DoubleRulesBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        // Registers the parent for change notifications, then gives both lists the shared empty
        // list as in the no-argument constructor.
        super(builderParent);
        int i = Validate$DoubleRules.CONST_FIELD_NUMBER;
        this.inValues = GeneratedMessageV3.emptyDoubleList();
        this.notInValues = GeneratedMessageV3.emptyDoubleList();
    }
}
