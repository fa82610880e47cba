/*
 * Builds Span.TimeEvent.Annotation messages, which carry an optional description and an optional
 * set of attributes. Both are held as whole messages, and null means unset. Merging another
 * Annotation combines each present sub-message with the one already held, or adopts it when this
 * builder holds none. Stream parsing decodes a complete Annotation and then uses the same merge.
 * buildPartial copies both references, nulls included, into the new message.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import tl.TraceProto;
import tl.TruncatableStringBuilder;

import java.io.IOException;

public final class u_2 extends GeneratedMessageV3.Builder implements v_2
{

    // description
    public TruncatableString a;
    // attributes
    public Span.Attributes b;

    /**
     * Both fields start null, meaning unset, and buildPartial passes them through unchanged.
     */
    public u_2() {
        int i = Span.TimeEvent.Annotation.DESCRIPTION_FIELD_NUMBER;
        this.a = null;
        this.b = null;
    }

    public u_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        int i = Span.TimeEvent.Annotation.DESCRIPTION_FIELD_NUMBER;
        this.a = null;
        this.b = null;
    }

    /**
     * Merges another Annotation and skips the default instance. A description present in the input
     * is combined field by field with the held one, or stored as is when none is held. Fields
     * absent from the input leave the current values alone.
     */
    public final void c(Span.TimeEvent.Annotation annotation)
    {
        if (annotation != Span.TimeEvent.Annotation.getDefaultInstance()) {
            if (annotation.hasDescription()) {
                TruncatableString description = annotation.getDescription();
                if (this.a != null) {
                    TruncatableStringBuilder descriptionBuilder = TruncatableString.newBuilder(this.a);
                    descriptionBuilder.mergeFrom(description);
                    this.a = descriptionBuilder.buildPartial();
                } else
                    this.a = description;
                this.onChanged();
            }
            if (annotation.hasAttributes()) {
                Span.Attributes attributes = annotation.getAttributes();
                // Existing attributes are combined through the builder from
                // Span.Attributes.newBuilder, and buildPartial then builds the result without an
                // initialization check.
                if (this.b != null) {
                    i_2 attributesBuilder = Span.Attributes.newBuilder(this.b);
                    attributesBuilder.e(attributes);
                    this.b = attributesBuilder.buildPartial();
                } else
                    this.b = attributes;
                this.onChanged();
            }
            // Unknown fields from the input are merged, and onChanged runs for any non-default
            // input even when neither field was present.
            super.mergeUnknownFields(Span.TimeEvent.Annotation.a(annotation));
            this.onChanged();
        }
    }

    /**
     * Clears both fields back to null, so later merges adopt incoming messages directly.
     */
    public final void b()
    {
        super.clear();
        a = null;
        b = null;
    }

    public final Message getDefaultInstanceForType()
    {
        return Span.TimeEvent.Annotation.getDefaultInstance();
    }

    public final Descriptors.Descriptor getDescriptorForType()
    {
        return TraceProto.l;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return TraceProto.m.ensureFieldAccessorsInitialized(Span.TimeEvent.Annotation.class, u_2.class);
    }

    public final AbstractMessage.Builder mergeFrom(Message message)
    {
        if(message instanceof Span.TimeEvent.Annotation)
            c((Span.TimeEvent.Annotation) message);
        else
            super.mergeFrom(message);
        return this;
    }

    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value)
    {
        return (u_2) super.addRepeatedField(fieldDescriptor, value);
    }

    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor)
    {
        return (u_2) super.clearField(fieldDescriptor);
    }

    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (u_2) super.clearOneof(oneofDescriptor);
    }

    public final GeneratedMessageV3.Builder clone() {
        return (u_2)super.clone();
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * The builder's own isInitialized returns true, but build still checks the built message and
     * throws if it reports itself uninitialized.
     */
    public final Message build()
    {
        Span.TimeEvent.Annotation annotation = this.buildPartial();
        if (annotation.isInitialized()) {
            return annotation;
        } else {
            throw newUninitializedMessageException(annotation);
        }
    }

    public final Span.TimeEvent.Annotation buildPartial()
    {
        Span.TimeEvent.Annotation annotation = new Span.TimeEvent.Annotation(this);
        annotation.a = a;
        annotation.b = b;
        onBuilt();
        return annotation;
    }

    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    /**
     * Parses one Annotation and merges it. If decoding fails, the partial message is merged in the
     * finally block before the unwrapped IOException propagates.
     */
    public final void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        Span.TimeEvent.Annotation annotation = null;
        Span.TimeEvent.Annotation annotation1;
        try {
            try {
                annotation1 = (Span.TimeEvent.Annotation) Span.TimeEvent.Annotation.e.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                annotation = (Span.TimeEvent.Annotation)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
        } finally {
            if (annotation != null) {
                c(annotation);
            }
        }
        c(annotation1);
    }

    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        e(input, extensionRegistry);
        return this;
    }

    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields)
    {
        return (u_2) super.mergeUnknownFields(unknownFields);
    }

    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value)
    {
        return (u_2) super.setField(fieldDescriptor, value);
    }

    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object value)
    {
        return (u_2) super.setRepeatedField(fieldDescriptor, i, value);
    }

    /**
     * Routes through setUnknownFieldsProto3 rather than the plain setter.
     */
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields)
    {
        return (u_2) super.setUnknownFieldsProto3(unknownFields);
    }
}
