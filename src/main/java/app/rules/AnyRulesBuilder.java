/*
 * Accumulates a required flag and two string lists ("in" and "not in") and turns them into a
 * Validate$AnyRules message. Values arrive in one of two ways: by merging another message
 * (mergeFrom(Message) to mergeFromRules), or by reading protobuf wire data
 * (mergeFrom(CodedInputStream) to mergeFromStream). Both record what they set in presenceBits,
 * which buildPartial copies into the message's bitField0_. A list is shared with its source
 * message while this builder's list is empty, and is copied into a fresh LazyStringArrayList only
 * before an in-place addition. build wraps buildPartial with an initialization check, and clear
 * resets all four fields through resetFields.
 */
package app.rules;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$AnyRules;

import java.io.IOException;

public final class AnyRulesBuilder extends GeneratedMessageV3.Builder implements AnyRulesOrBuilder {
    /**
     * Bit 1 marks required as set, bit 2 the in list and bit 4 the not-in list; the same bit
     * values are ORed into the built message's bitField0_.
     */
    public int presenceBits;
    public boolean required;
    /**
     * May be a list shared with a merged message or frozen by buildPartial, so every writer checks
     * isModifiable and copies before adding.
     */
    public LazyStringArrayList inValues;
    public LazyStringArrayList notInValues;

    public AnyRulesBuilder() {
        this.inValues = LazyStringArrayList.emptyList();
        this.notInValues = LazyStringArrayList.emptyList();
    }

    @Override
    public final Validate$AnyRules buildPartial() {
        Validate$AnyRules result = new Validate$AnyRules(this);
        int presenceBitsCopy = this.presenceBits;
        // With no bits set, no field is copied into the message and only onBuilt runs.
        if (this.presenceBits != 0) {
            int presenceBitsDst = 0;
            if ((presenceBitsCopy & 1) != 0) {
                result.required_ = this.required;
                presenceBitsDst |= 1;
            }

            if ((presenceBitsCopy & 2) != 0) {
                // Freezes the list and hands the same instance to the message; a later merge or
                // parse sees isModifiable false and copies first, so the message's list is not
                // changed through the builder.
                this.inValues.makeImmutable();
                result.in_ = this.inValues;
            }

            if ((presenceBitsCopy & 4) != 0) {
                this.notInValues.makeImmutable();
                result.notIn_ = this.notInValues;
            }

            result.bitField0_ |= presenceBitsDst;
        }

        this.onBuilt();
        return result;
    }

    /**
     * Lists go back to the shared empty list, so the next addition copies before writing.
     */
    public final void resetFields() {
        super.clear();
        this.presenceBits = 0;
        this.required = false;
        this.inValues = LazyStringArrayList.emptyList();
        this.notInValues = LazyStringArrayList.emptyList();
    }

    @Override
    public final Message build() {
        Validate$AnyRules result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof Validate$AnyRules) {
            this.mergeFromRules((Validate$AnyRules) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    public final void mergeFromRules(Validate$AnyRules rhs) {
        // Merging the shared default instance does nothing, returning before unknown fields are
        // merged or onChanged is called.
        if (rhs == Validate$AnyRules.getDefaultInstance()) {
            return;
        }
        if (rhs.hasRequired()) {
            this.required = rhs.getRequired();
            this.presenceBits |= 1;
            this.onChanged();
        }

        if (!rhs.in_.isEmpty()) {
            // An empty list adopts the other message's list instance rather than copying it, e.g.
            // merging ["a", "b"] into an empty builder shares that list until a later addition
            // copies it.
            if (this.inValues.isEmpty()) {
                this.inValues = rhs.in_;
                this.presenceBits |= 2;
            } else {
                // Copies before addAll so a list shared with another message is not modified in
                // place; the result is the old values followed by the other message's values,
                // duplicates kept.
                if (!this.inValues.isModifiable()) {
                    this.inValues = new LazyStringArrayList(this.inValues);
                }

                this.presenceBits |= 2;
                this.inValues.addAll(rhs.in_);
            }

            this.onChanged();
        }

        if (!rhs.notIn_.isEmpty()) {
            if (this.notInValues.isEmpty()) {
                this.notInValues = rhs.notIn_;
                this.presenceBits |= 4;
            } else {
                if (!this.notInValues.isModifiable()) {
                    this.notInValues = new LazyStringArrayList(this.notInValues);
                }

                this.presenceBits |= 4;
                this.notInValues.addAll(rhs.notIn_);
            }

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
        // A null registry is rejected before any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends the loop.
                if (tag != 0) {
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                    if (tag == 8) {
                        this.required = input.readBool();
                        this.presenceBits |= 1;
                    } else {
                        ByteString value;
                        // Tags 18 and 26 are fields 2 and 3, length-delimited (2 << 3 | 2 and 3 <<
                        // 3 | 2); each occurrence appends one string's raw bytes to its list.
                        if (tag == 18) {
                            value = input.readBytes();
                            if (!this.inValues.isModifiable()) {
                                this.inValues = new LazyStringArrayList(this.inValues);
                            }

                            this.presenceBits |= 2;
                            this.inValues.add(value);
                        } else if (tag == 26) {
                            value = input.readBytes();
                            if (!this.notInValues.isModifiable()) {
                                this.notInValues = new LazyStringArrayList(this.notInValues);
                            }

                            this.presenceBits |= 4;
                            this.notInValues.add(value);
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } else {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException invalid) {
            // Rethrows the IOException wrapped inside the parse error when there is one, otherwise
            // the parse error itself.
            throw invalid.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so values read before the error stay in the builder
            // and the change is still reported.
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
        return Validate$AnyRules.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.anyRulesDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ValidateProto.anyRulesFieldAccessorTable.ensureFieldAccessorsInitialized(Validate$AnyRules.class, AnyRulesBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (AnyRulesBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (AnyRulesBuilder) super.mergeUnknownFields(unknownFields);
    }

    /**
     * Child-builder constructor: the parent passed to super receives change notifications, and the
     * lists start as the shared empty list as in the no-argument constructor.
     */
    public AnyRulesBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.inValues = LazyStringArrayList.emptyList();
        this.notInValues = LazyStringArrayList.emptyList();
    }
}
