/*
 * Builds a protobuf message with a single string field, rename, and records in bit 1 of bits
 * whether it was set. Input comes either from the wire format through parseFields, which
 * mergeFrom(CodedInputStream, ...) calls, or from another message through mergeAnnotation, which
 * mergeFrom(Message) calls. buildPartial moves the field into a new message only when its flag is
 * set, and build then checks initialization.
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

import io.grpc.xds.shaded.xds.annotations.v3.Migrate$MigrateAnnotation;

import java.io.IOException;

public final class MigrateAnnotationBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 1 records that rename was set by a parse or a merge; no other bit is read.
     */
    public int bits;
    /**
     * Holds the source field's value by reference when merged; "" is the default meaning unset.
     */
    public Object rename = "";

    public MigrateAnnotationBuilder() {
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Base builder state is cleared before the field and its flag are restored.
        super.clear();
        this.bits = 0;
        this.rename = "";
        return this;
    }

    @Override
    public final Migrate$MigrateAnnotation buildPartial() {
        Migrate$MigrateAnnotation result = new Migrate$MigrateAnnotation(this);
        int i = this.bits;
        // Equivalent to testing bit 1: bits of 1 copy rename, and bits of 0 leave the result
        // untouched.
        if (!(i == 0 || (i & 1) == 0)) {
            result.a = this.rename;
        }
        onBuilt();
        return result;
    }

    @Override
    public final Message build() {
        Migrate$MigrateAnnotation r = buildPartial();
        if (r.isInitialized()) {
            return r;
        }
        // Thrown only if the built message reports that it is not initialized.
        throw AbstractMessage.Builder.newUninitializedMessageException(r);
    }

    public final void mergeAnnotation(Migrate$MigrateAnnotation other) {
        // The default instance carries nothing to merge, so the identity check returns early.
        if (other == Migrate$MigrateAnnotation.getDefaultInstance()) {
            return;
        }
        // A non-empty rename replaces the current one; an empty one is ignored, so a merge cannot
        // clear it.
        if (!other.getRename().isEmpty()) {
            this.rename = other.a;
            this.bits |= 1;
            onChanged();
        }
        // Source unknown fields are added to the existing ones, not substituted for them.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry triggers NullPointerException here, before reading starts.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // Zero marks end of input. Tag 10 is field 1 with the length-delimited wire
                    // type (1 << 3 | 2), the only tag decoded into rename.
                    if (tag != 0) {
                        if (tag == 10) {
                            this.rename = input.readStringRequireUtf8();
                            this.bits |= 1;
                            continue;
                        }
                        // Unrecognized tags are kept as unknown fields; a false return, as for an
                        // end-group tag, ends the loop.
                        if (super.parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the wrapped IOException if the parse error carries one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // A partial read has already changed the builder, so the parent is notified before
                // the error propagates.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Migrate$MigrateAnnotation.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return MigrateProto.migrateAnnotationDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Lazily binds reflection accessors for this message and builder class pair.
        return MigrateProto.migrateAnnotationAccessorTable.ensureFieldAccessorsInitialized(Migrate$MigrateAnnotation.class, MigrateAnnotationBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the builder is always buildable.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        parseFields(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        // The cast narrows the return type only; the base call returns this builder.
        return (MigrateAnnotationBuilder) super.setUnknownFields(unknownFields);
    }

    public MigrateAnnotationBuilder(
        GeneratedMessageV3.BuilderParent parent) {
        // With a parent attached, onChanged forwards change notices to it.
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (MigrateAnnotationBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message o) {
        // Uses the direct field merge for the same message type and the base class's
        // descriptor-driven merge for any other.
        if (o instanceof Migrate$MigrateAnnotation) {
            mergeAnnotation((Migrate$MigrateAnnotation) o);
        } else {
            super.mergeFrom(o);
        }
        return this;
    }
}
