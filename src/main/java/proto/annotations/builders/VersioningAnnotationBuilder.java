/*
 * Protocol Buffers builder for the versioning annotation message, whose one field is the previous
 * message type string. Bit 0 of bits records whether that field was set by parsing or merging.
 * buildPartial copies the field into a new message only when that bit is set, and clear resets
 * both the field and the bit. Parsing reads tags until the end of input, keeps field 1 and passes
 * every other tag to the unknown-field handler. onChanged is signalled whether parsing ends
 * normally or throws.
 */
package proto.annotations.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.udpa.annotations.Versioning$VersioningAnnotation;

import java.io.IOException;

public final class VersioningAnnotationBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Presence bits; bit 0 (value 1) marks previousMessageType as set.
     */
    public int bits;
    /**
     * Typed as Object, as in generated protobuf builders. It starts empty and clear() makes it
     * empty again.
     */
    public Object previousMessageType = "";

    public VersioningAnnotationBuilder() {}

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this message class and builder class before
        // reflective field access.
        return VersioningProto.annotationFieldAccessorTable.ensureFieldAccessorsInitialized(Versioning$VersioningAnnotation.class, VersioningAnnotationBuilder.class);
    }

    public VersioningAnnotationBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        // Resets the presence bit along with the field, so a later buildPartial cannot copy a
        // stale value.
        this.bits = 0;
        this.previousMessageType = "";
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return VersioningProto.annotationDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Versioning$VersioningAnnotation.getDefaultInstance();
    }

    @Override
    public final Message build() {
        Versioning$VersioningAnnotation annotation = buildPartial();
        // Checks the built message, not this builder; if the message is uninitialized, the
        // library's uninitialized-message exception is thrown.
        if (annotation.isInitialized()) {
            return annotation;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(annotation);
    }

    @Override
    public final Versioning$VersioningAnnotation buildPartial() {
        Versioning$VersioningAnnotation annotation = new Versioning$VersioningAnnotation(this);
        int from_bitField0_ = this.bits;
        // Copies the field only when bit 0 is set. For example, bits = 2 is nonzero but 2 & 1 ==
        // 0, so the message keeps its default.
        if (!(from_bitField0_ == 0 || (from_bitField0_ & 1) == 0)) {
            annotation.a = this.previousMessageType;
        }
        onBuilt();
        return annotation;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A message of the same type is merged field by field; any other message goes through the
        // superclass's generic merge.
        if (other instanceof Versioning$VersioningAnnotation) {
            mergeAnnotation((Versioning$VersioningAnnotation) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeAnnotation(Versioning$VersioningAnnotation other) {
        // Merging the default instance would change nothing, so it is skipped entirely, including
        // the onChanged calls.
        if (other != Versioning$VersioningAnnotation.getDefaultInstance()) {
            // Only a non-empty value overwrites, so an unset field in other never clears the value
            // or bit held here.
            if (!other.getPreviousMessageType().isEmpty()) {
                this.previousMessageType = other.a;
                this.bits |= 1;
                onChanged();
            }
            // Unknown fields are merged, and onChanged is signalled, even when the known field was
            // empty.
            super.mergeUnknownFields(other.getUnknownFields());
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        // Delegates to parseFrom, which changes this builder in place and then returns it.
        parseFrom(input, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        // Only narrows the superclass result to this builder type; all the merging happens in the
        // superclass.
        return (VersioningAnnotationBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (VersioningAnnotationBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // Returns true in every case, so build() rejects only when the built message itself
        // reports not initialized.
        return true;
    }

    public final void parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Calling getClass() throws NullPointerException at once if the registry is null, before
        // any input is read.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // readTag returns 0 at the end of input, which ends the loop.
                    if (tag == 0) {
                        done = true;
                    } else if (tag != 10) {
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        // Tag 10: field 1 (previous_message_type), length-delimited
                        this.previousMessageType = input.readStringRequireUtf8();
                        // Setting the presence bit makes buildPartial copy the parsed string.
                        this.bits |= 1;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when the protobuf error wraps one, and
                    // the protobuf error itself otherwise.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Changes made before a failure are still announced before the exception
                // propagates.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }
}
