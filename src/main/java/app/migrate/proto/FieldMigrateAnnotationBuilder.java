/*
 * Builds a protobuf message with two string fields, rename (field 1) and oneofPromotion (field 2),
 * and records in bits which of them were set. Values arrive in two ways. parseFields decodes the
 * wire format and is reached through mergeFrom(CodedInputStream, ...). mergeAnnotation copies the
 * non-empty fields of another message and is reached through mergeFrom(Message). buildPartial then
 * copies only the flagged fields into a new message, and build adds an initialization check on the
 * result.
 */
package app.migrate.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.xds.annotations.v3.Migrate$FieldMigrateAnnotation;

import java.io.IOException;

public final class FieldMigrateAnnotationBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Presence flags: bit 1 marks rename and bit 2 marks oneofPromotion as set, and only flagged
     * fields are copied into a built message.
     */
    public int bits;
    /**
     * Declared as Object so a value taken from another message's field is stored as is, by
     * reference; the empty string is the unset default.
     */
    public Object rename = "";
    public Object oneofPromotion = "";

    public FieldMigrateAnnotationBuilder() {
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Reuses resetFields, so clearing through either path leaves the same empty state.
        resetFields();
        return this;
    }

    @Override
    public final Migrate$FieldMigrateAnnotation buildPartial() {
        Migrate$FieldMigrateAnnotation result = new Migrate$FieldMigrateAnnotation(this);
        // With no flag set, nothing is copied; with bits equal to 2, for example, only
        // oneofPromotion is copied.
        int i = this.bits;
        if (i != 0) {
            if ((i & 1) != 0) {
                result.a = this.rename;
            }
            if ((i & 2) != 0) {
                result.b = this.oneofPromotion;
            }
        }
        onBuilt();
        return result;
    }

    public final void resetFields() {
        // Resets the base builder state, including unknown fields, before the local values and
        // flags go back to their defaults.
        super.clear();
        this.bits = 0;
        this.rename = "";
        this.oneofPromotion = "";
    }

    @Override
    public final Message build() {
        Migrate$FieldMigrateAnnotation r = buildPartial();
        // Throws through newUninitializedMessageException when the partial result reports that it
        // is not initialized.
        if (r.isInitialized()) {
            return r;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(r);
    }

    public final void mergeAnnotation(Migrate$FieldMigrateAnnotation other) {
        // Merging the shared default instance does nothing; the check is by identity, before any
        // field is read.
        if (other == Migrate$FieldMigrateAnnotation.getDefaultInstance()) {
            return;
        }
        // An empty string in the source leaves the current value alone, so a merge can set a field
        // but never clear one.
        if (!other.getRename().isEmpty()) {
            this.rename = other.a;
            this.bits |= 1;
            onChanged();
        }
        if (!other.getOneofPromotion().isEmpty()) {
            this.oneofPromotion = other.b;
            this.bits |= 2;
            onChanged();
        }
        // The source's unknown fields are combined with the ones this builder already holds rather
        // than replacing them.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Dereferences the registry so that a null registry fails with NullPointerException before
        // any input is read.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // Tag 0 means the input is exhausted. Tag 10 is field 1 and tag 18 is field 2,
                    // each with the length-delimited wire type: the field number is shifted left
                    // by three and or'ed with 2.
                    if (tag != 0) {
                        if (tag == 10) {
                            this.rename = input.readStringRequireUtf8();
                            this.bits |= 1;
                            continue;
                        }
                        if (tag == 18) {
                            this.oneofPromotion = input.readStringRequireUtf8();
                            this.bits |= 2;
                            continue;
                        }
                        // Any other tag is kept as an unknown field; a false return, as for an
                        // end-group tag, ends the loop.
                        if (super.parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are unwrapped to the underlying IOException when there is one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Fields read before the failure stay in the builder, so the parent is still
                // notified.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Migrate$FieldMigrateAnnotation.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return MigrateProto.fieldMigrateAnnotationDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to the message and builder classes, so both class
        // arguments must match this pair.
        return MigrateProto.fieldMigrateAnnotationAccessorTable.ensureFieldAccessorsInitialized(Migrate$FieldMigrateAnnotation.class, FieldMigrateAnnotationBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so this builder always reports itself ready.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        parseFields(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        // The cast only narrows the return type, since the base builder returns itself.
        return (FieldMigrateAnnotationBuilder) super.setUnknownFields(unknownFields);
    }

    public FieldMigrateAnnotationBuilder(
        GeneratedMessageV3.BuilderParent parent) {
        // With a parent attached, onChanged calls propagate change notices to it.
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (FieldMigrateAnnotationBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message o) {
        // Messages of the same type take the direct field merge; any other message goes through
        // the base class's descriptor-driven merge.
        if (o instanceof Migrate$FieldMigrateAnnotation) {
            mergeAnnotation((Migrate$FieldMigrateAnnotation) o);
        } else {
            super.mergeFrom(o);
        }
        return this;
    }
}
