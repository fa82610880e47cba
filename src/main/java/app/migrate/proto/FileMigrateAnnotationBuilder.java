/*
 * Builds a protobuf message with one string field, moveToPackage, and records in bit 1 of bits
 * whether it was set. parseFields fills the field from the wire format and is reached through
 * mergeFrom(CodedInputStream, ...). mergeAnnotation copies a non-empty value from another message
 * and is reached through mergeFrom(Message). buildPartial copies the field into a new message only
 * when its flag is set, and build adds an initialization check.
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

import io.grpc.xds.shaded.xds.annotations.v3.Migrate$FileMigrateAnnotation;

import java.io.IOException;

public final class FileMigrateAnnotationBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 1 set means moveToPackage holds a value that buildPartial must copy; clear resets the
     * flag to 0.
     */
    public int bits;
    /**
     * Declared as Object because mergeAnnotation stores the source's field value directly, without
     * converting it; "" stands for unset.
     */
    public Object moveToPackage = "";

    public FileMigrateAnnotationBuilder() {
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Base state, including unknown fields, is reset first, then the local field and its flag.
        super.clear();
        this.bits = 0;
        this.moveToPackage = "";
        return this;
    }

    @Override
    public final Migrate$FileMigrateAnnotation buildPartial() {
        Migrate$FileMigrateAnnotation result = new Migrate$FileMigrateAnnotation(this);
        int i = this.bits;
        // True only when bit 1 is set: bits of 1 copy the value, and bits of 0 skip the copy.
        if (!(i == 0 || (i & 1) == 0)) {
            result.a = this.moveToPackage;
        }
        onBuilt();
        return result;
    }

    @Override
    public final Message build() {
        Migrate$FileMigrateAnnotation r = buildPartial();
        if (r.isInitialized()) {
            return r;
        }
        // Reached only when the built message reports that it is uninitialized.
        throw AbstractMessage.Builder.newUninitializedMessageException(r);
    }

    public final void mergeAnnotation(Migrate$FileMigrateAnnotation other) {
        // Merging the shared default instance is skipped outright, by reference comparison.
        if (other == Migrate$FileMigrateAnnotation.getDefaultInstance()) {
            return;
        }
        // An empty source value is treated as absent, so merging can overwrite moveToPackage but
        // never blank it.
        if (!other.getMoveToPackage().isEmpty()) {
            this.moveToPackage = other.a;
            this.bits |= 1;
            onChanged();
        }
        // Unknown fields from the source are added to the ones this builder already holds.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Fails fast with NullPointerException on a null registry.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // A zero tag ends the input. Tag 18 is field 2 with the length-delimited wire
                    // type (2 << 3 | 2), and it is the only tag decoded into moveToPackage.
                    if (tag != 0) {
                        if (tag == 18) {
                            this.moveToPackage = input.readStringRequireUtf8();
                            this.bits |= 1;
                            continue;
                        }
                        // Every other nonzero tag is passed to parseUnknownField; a false result,
                        // such as for an end-group tag, stops parsing.
                        if (super.parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Exposes the underlying IOException when the parse error wraps one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Values decoded before the error remain set, so change listeners are told before
                // the exception propagates.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Migrate$FileMigrateAnnotation.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return MigrateProto.fileMigrateAnnotationDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection accessors are initialized lazily for this message and builder class pair.
        return MigrateProto.fileMigrateAnnotationAccessorTable.ensureFieldAccessorsInitialized(Migrate$FileMigrateAnnotation.class, FileMigrateAnnotationBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No required fields exist, so there is nothing to check.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        parseFields(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        // The override only narrows the declared return type, since the base builder returns
        // itself.
        return (FileMigrateAnnotationBuilder) super.setUnknownFields(unknownFields);
    }

    public FileMigrateAnnotationBuilder(
        GeneratedMessageV3.BuilderParent parent) {
        // Attaching a parent lets onChanged notify it of edits.
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (FileMigrateAnnotationBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message o) {
        // Same-type messages merge field by field here; other message types use the base class's
        // descriptor-driven merge.
        if (o instanceof Migrate$FileMigrateAnnotation) {
            mergeAnnotation((Migrate$FileMigrateAnnotation) o);
        } else {
            super.mergeFrom(o);
        }
        return this;
    }
}
