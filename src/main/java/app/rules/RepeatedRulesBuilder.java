/*
 * Accumulates list-size limits, a uniqueness flag, nested item rules and an ignore-empty flag, and
 * produces a Validate$RepeatedRules message. Scalars live in plain fields. The nested
 * Validate$FieldRules lives in items until getItemsFieldBuilder runs, which moves it into
 * itemsFieldBuilder and sets items to null. mergeFromRules and mergeFromStream both record what
 * they set in presenceBits, which buildPartial copies bit for bit into the message's bitField0_.
 * clear routes to resetFields, which also disposes the nested builder.
 */
package app.rules;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$FieldRules;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$RepeatedRules;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.d_2;

import java.io.IOException;

public final class RepeatedRulesBuilder extends GeneratedMessageV3.Builder implements RepeatedRulesOrBuilder {
    /**
     * Bits 1, 2, 4, 8 and 16 mark minItems, maxItems, unique, items and ignoreEmpty as set, at the
     * same bit values the message's bitField0_ uses.
     */
    public int presenceBits;
    public long minItems;
    public long maxItems;
    public boolean unique;
    /**
     * Holds the nested rules only while itemsFieldBuilder is null.
     */
    public Validate$FieldRules items;
    /**
     * Created on first use by getItemsFieldBuilder; once present it holds the nested rules and
     * buildPartial takes its build() result.
     */
    public SingleFieldBuilderV3 itemsFieldBuilder;
    public boolean ignoreEmpty;

    public RepeatedRulesBuilder() {
        // Eagerly creates the items field builder when required.
        if (Validate$RepeatedRules.d()) {
            this.getItemsFieldBuilder();
        }

    }

    @Override
    public final Validate$RepeatedRules buildPartial() {
        Validate$RepeatedRules result = new Validate$RepeatedRules(this);
        int presenceBitsCopy = this.presenceBits;
        if (this.presenceBits != 0) {
            int presenceBitsDst = 0;
            if ((presenceBitsCopy & 1) != 0) {
                result.minItems_ = this.minItems;
                presenceBitsDst |= 1;
            }

            if ((presenceBitsCopy & 2) != 0) {
                result.maxItems_ = this.maxItems;
                presenceBitsDst |= 2;
            }

            if ((presenceBitsCopy & 4) != 0) {
                result.unique_ = this.unique;
                presenceBitsDst |= 4;
            }

            if ((presenceBitsCopy & 8) != 0) {
                SingleFieldBuilderV3 fieldBuilder = this.itemsFieldBuilder;
                // Takes the nested builder's result when one exists, otherwise the plain message
                // reference, which may be null if bit 8 was set without a value.
                result.items_ = fieldBuilder == null ? this.items : (Validate$FieldRules) fieldBuilder.build();
                presenceBitsDst |= 8;
            }

            if ((presenceBitsCopy & 16) != 0) {
                result.ignoreEmpty_ = this.ignoreEmpty;
                presenceBitsDst |= 16;
            }

            result.bitField0_ |= presenceBitsDst;
        }

        this.onBuilt();
        return result;
    }

    public final void resetFields() {
        super.clear();
        this.presenceBits = 0;
        this.minItems = 0L;
        this.maxItems = 0L;
        this.unique = false;
        this.items = null;
        SingleFieldBuilderV3 fieldBuilder = this.itemsFieldBuilder;
        if (fieldBuilder != null) {
            // Disposes the nested builder and drops the reference, so the next
            // getItemsFieldBuilder call starts again from the default FieldRules.
            fieldBuilder.dispose();
            this.itemsFieldBuilder = null;
        }

        this.ignoreEmpty = false;
    }

    @Override
    public final Message build() {
        Validate$RepeatedRules result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    public final SingleFieldBuilderV3 getItemsFieldBuilder() {
        SingleFieldBuilderV3 fieldBuilder = this.itemsFieldBuilder;
        // Seeds a new nested builder from items, or from the default FieldRules when items is
        // null, then clears items so only the nested builder holds the value.
        if (fieldBuilder == null) {
            Validate$FieldRules message;
            if (fieldBuilder == null) {
                message = this.items;
                if (message == null) {
                    message = Validate$FieldRules.getDefaultInstance();
                }
            } else {
                message = (Validate$FieldRules) fieldBuilder.getMessage();
            }

            // getParentForChildren lets edits made through the nested builder mark this builder as
            // changed.
            this.itemsFieldBuilder = new SingleFieldBuilderV3<>(message, this.getParentForChildren(), this.isClean());
            this.items = null;
        }

        return this.itemsFieldBuilder;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof Validate$RepeatedRules) {
            this.mergeFromRules((Validate$RepeatedRules) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    public final void mergeFromRules(Validate$RepeatedRules rhs) {
        // Merging the shared default instance does nothing, returning before unknown fields are
        // merged.
        if (rhs == Validate$RepeatedRules.getDefaultInstance()) {
            return;
        }
        if (rhs.hasMinItems()) {
            this.minItems = rhs.getMinItems();
            this.presenceBits |= 1;
            this.onChanged();
        }

        if (rhs.hasMaxItems()) {
            this.maxItems = rhs.getMaxItems();
            this.presenceBits |= 2;
            this.onChanged();
        }

        if (rhs.hasUnique()) {
            this.unique = rhs.getUnique();
            this.presenceBits |= 4;
            this.onChanged();
        }

        if (rhs.hasItems()) {
            Validate$FieldRules otherItems = rhs.getItems();
            SingleFieldBuilderV3 fieldBuilder = this.itemsFieldBuilder;
            // Without a nested builder, an existing non-default items value is merged field by
            // field through a newly created nested builder; an unset or default value is replaced
            // by the other message's items.
            if (fieldBuilder == null) {
                if ((this.presenceBits & 8) != 0) {
                    Validate$FieldRules current = this.items;
                    if (current != null && current != Validate$FieldRules.getDefaultInstance()) {
                        this.presenceBits |= 8;
                        this.onChanged();
                        // Merge into the items already present.
                        ((d_2) this.getItemsFieldBuilder().getBuilder()).A(otherItems);
                    } else {
                        this.items = otherItems;
                    }
                } else {
                    this.items = otherItems;
                }
            } else {
                // When a nested builder already exists, the other items are merged into it.
                fieldBuilder.mergeFrom(otherItems);
            }

            // Sets bit 8 on every path, including the replacement branches that do not set it
            // themselves.
            this.presenceBits |= 8;
            this.onChanged();
        }

        if (rhs.hasIgnoreEmpty()) {
            this.ignoreEmpty = rhs.getIgnoreEmpty();
            this.presenceBits |= 16;
            this.onChanged();
        }

        // Unknown fields from the other message are merged after all known fields.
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
                int tag = input.readTag();
                if (tag != 0) {
                    // A tag is field number << 3 | wire type: 8, 16, 24 and 40 are varint fields
                    // 1, 2, 3 and 5, and 34 is field 4, length-delimited.
                    if (tag == 8) {
                        // readUInt64 returns the raw 64 bits in a signed long, so counts of 2^63
                        // or more read as negative values.
                        this.minItems = input.readUInt64();
                        this.presenceBits |= 1;
                    } else if (tag == 16) {
                        this.maxItems = input.readUInt64();
                        this.presenceBits |= 2;
                    } else if (tag == 24) {
                        this.unique = input.readBool();
                        this.presenceBits |= 4;
                    } else if (tag == 34) {
                        // Parses straight into the nested builder, so a repeated field 4 merges
                        // into what is already there instead of replacing it; creating the builder
                        // first moves any existing items into it.
                        input.readMessage(this.getItemsFieldBuilder().getBuilder(), extensionRegistry);
                        this.presenceBits |= 8;
                    } else if (tag == 40) {
                        this.ignoreEmpty = input.readBool();
                        this.presenceBits |= 16;
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                } else {
                    done = true;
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
        return Validate$RepeatedRules.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ValidateProto.repeatedRulesDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ValidateProto.repeatedRulesFieldAccessorTable.ensureFieldAccessorsInitialized(Validate$RepeatedRules.class, RepeatedRulesBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (GeneratedMessageV3.Builder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (GeneratedMessageV3.Builder) super.mergeUnknownFields(unknownFields);
    }

    /**
     * Child-builder constructor: the parent receives change notifications, and the nested builder
     * is created early under the same condition as in the no-argument constructor.
     */
    public RepeatedRulesBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        if (Validate$RepeatedRules.d()) {
            this.getItemsFieldBuilder();
        }

    }
}
