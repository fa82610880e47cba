/*
 * Builds TypedStruct messages holding a type URL string and an optional Struct value, by merging
 * another TypedStruct or by parsing the protobuf wire format. Field state lives in typeUrl, value
 * and valueBuilder, and presenceBits records which fields were set: bit 1 for the type URL, bit 2
 * for the value. Once getValueFieldBuilder has run, valueBuilder holds the Struct and value is
 * null, so every reader checks valueBuilder first. buildPartial copies only flagged fields into a
 * new TypedStruct, and build adds the initialization check on top of it.
 */
package bravitia;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.com.github.xds.type.v3.TypedStruct;

import java.io.IOException;
import java.util.Objects;

public final class BraviTiaBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Typed as Object rather than String so that mergeStruct can copy the message's raw typeUrl_
     * as it is.
     */
    public Object typeUrl = "";
    /**
     * Bit 1 means typeUrl was set and bit 2 means value was set; buildPartial leaves a field of
     * the new TypedStruct untouched when its bit is clear.
     */
    public int presenceBits;
    public Struct value;
    /**
     * Created lazily by getValueFieldBuilder; while it is non-null it owns the Struct and value
     * stays null.
     */
    public SingleFieldBuilderV3 valueBuilder;

    @Override
    public final TypedStruct buildPartial() {
        TypedStruct struct = new TypedStruct(this);
        int bits = this.presenceBits;
        // A fresh builder has no bits set, so both per-field checks are skipped.
        if (bits != 0) {
            if ((bits & 1) != 0) {
                struct.typeUrl_ = this.typeUrl;
            }

            if ((bits & 2) != 0) {
                SingleFieldBuilderV3 builder = this.valueBuilder;
                // The field builder takes precedence because value is nulled as soon as the
                // builder exists.
                struct.value_ = builder == null ? this.value : (Struct)builder.build();
            }
        }

        // Marks the builder clean, so that later changes notify the parent again through
        // onChanged.
        this.onBuilt();
        return struct;
    }

    /**
     * Returns the builder to an empty state. super.clear drops the unknown fields, the type URL
     * goes back to empty and the value becomes unset. valueBuilder is disposed to detach it from
     * this builder as its parent before it is dropped, so a later getValueFieldBuilder starts
     * again from the default Struct.
     */
    public final void resetFields() {
        super.clear();
        this.presenceBits = 0;
        this.typeUrl = "";
        this.value = null;
        SingleFieldBuilderV3 builder = this.valueBuilder;
        if (builder != null) {
            builder.dispose();
            this.valueBuilder = null;
        }

    }

    /**
     * Works like buildPartial, but throws an UninitializedMessageException when the resulting
     * message reports itself as uninitialized.
     */
    @Override
    public final Message build() {
        TypedStruct struct = this.buildPartial();
        if (struct.isInitialized()) {
            return struct;
        } else {
            throw newUninitializedMessageException(struct);
        }
    }

    public BraviTiaBuilder() {
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return TypedStruct.getDefaultInstance();
    }

    /**
     * On the first call, moves the value field into builder form. The builder is seeded with the
     * current value, or with the default Struct when none is set, and value is then nulled so that
     * valueBuilder is the only holder. parseFields uses this to merge a nested Struct in place.
     * Calling it does not set presence bit 2; callers must do that.
     */
    public final SingleFieldBuilderV3 getValueFieldBuilder() {
        if (this.valueBuilder == null) {
            SingleFieldBuilderV3 builder = this.valueBuilder;
            Struct current;
            if (builder == null) {
                current = this.value;
                if (current == null) {
                    current = Struct.getDefaultInstance();
                }
            } else {
                current = (Struct)builder.getMessage();
            }

            Struct initial = current;
            GeneratedMessageV3.BuilderParent parent = this.getParentForChildren();
            boolean clean = this.isClean();
            // Passing the parent and the clean state lets edits made through the nested builder
            // mark this builder as changed.
            this.valueBuilder = new SingleFieldBuilderV3(initial, parent, clean);
            this.value = null;
        }

        return this.valueBuilder;
    }

    /**
     * No field check is made here; this always returns true.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    public BraviTiaBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return BraviTiaProto.braviTiaDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Lazily binds the reflective field accessors to TypedStruct and this builder class; the
        // superclass's reflection-based operations go through this table.
        return BraviTiaProto.braviTiaFieldAccessorTable.ensureFieldAccessorsInitialized(TypedStruct.class, BraviTiaBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet set) {
        return (BraviTiaBuilder)super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet set) {
        return (BraviTiaBuilder)super.mergeUnknownFields(set);
    }

    /**
     * Merges other into this builder. A non-empty type URL overwrites ours. A present value is
     * merged into ours, or adopted when ours is unset or default. Unknown fields are appended.
     * Passing the shared default instance does nothing; that check is made by identity.
     */
    public final void mergeStruct(TypedStruct other) {
        if (other != TypedStruct.getDefaultInstance()) {
            // An empty type URL counts as unset, so it never clears a URL that is already here.
            if (!other.getTypeUrl().isEmpty()) {
                this.typeUrl = other.typeUrl_;
                this.presenceBits |= 1;
                this.onChanged();
            }

            if (other.hasValue()) {
                Struct otherValue = other.getValue();
                SingleFieldBuilderV3 builder = this.valueBuilder;
                if (builder == null) {
                    // If our value is already present and non-default, other's Struct is merged
                    // into it through the field builder instead of replacing it. Example: ours
                    // holds key a, other holds key b, and the result holds both.
                    if ((this.presenceBits & 2) != 0) {
                        Struct current = this.value;
                        if (current != null && current != Struct.getDefaultInstance()) {
                            this.presenceBits |= 2;
                            this.onChanged();
                            ((Struct.Builder)this.getValueFieldBuilder().getBuilder()).mergeFrom(otherValue);
                        } else {
                            // An unset or default current value is simply replaced by other's
                            // value.
                            this.value = otherValue;
                        }
                    } else {
                        this.value = otherValue;
                    }
                } else {
                    // Once a field builder exists it owns the Struct, so the merge goes through
                    // it.
                    builder.mergeFrom(otherValue);
                }

                this.presenceBits |= 2;
                this.onChanged();
            }

            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(final Message message) {
        // A TypedStruct takes the direct merge; any other Message goes to the superclass merge,
        // which works through the descriptor and the accessor table.
        if (message instanceof TypedStruct) {
            this.mergeStruct((TypedStruct)message);
        } else {
            super.mergeFrom(message);
        }

        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite registry) throws IOException {
        this.parseFields(input, registry);
        return this;
    }

    /**
     * Reads tagged fields until the end of input (tag 0), or until parseUnknownField rejects a tag
     * such as an end-group tag. Tag 10 is field 1 and tag 18 is field 2, both length-delimited;
     * for example, 18 = (2 << 3) | 2. A repeated field 1 overwrites the URL, a repeated field 2 is
     * merged into the existing Struct, and unrecognized tags are kept as unknown fields.
     */
    public final void parseFields(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        // Fails fast on a null registry, before any bytes are consumed.
        Objects.requireNonNull(registry);
        boolean done = false;

        try {
            while(!done) {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // Throws InvalidProtocolBufferException on malformed UTF-8; the catch
                            // below rethrows it.
                            this.typeUrl = input.readStringRequireUtf8();
                            this.presenceBits |= 1;
                            break;
                        case 18:
                            input.readMessage(this.getValueFieldBuilder().getBuilder(), registry);
                            this.presenceBits |= 2;
                            break;
                        default:
                            if (!super.parseUnknownField(input, registry, tag)) {
                                done = true;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when the parse error wraps one, and
                    // otherwise the parse error itself.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even when parsing fails, so the parent is told about fields that were read
            // before the error.
            this.onChanged();
        }

    }
}
