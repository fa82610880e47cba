/*
 * Accumulates the name, description, unit and type of a Measure and turns them into a Measure
 * message. Values arrive in one of two ways. Another Measure can be passed to c, which copies only
 * the fields that differ from their defaults. A byte stream can be passed to e, which parses a
 * message and hands it to c, including a partly read one when parsing fails. buildPartial copies
 * the four builder fields into a new Measure, and build adds an isInitialized check on that
 * result. clear routes through b, so the base-class state and the four fields are reset together.
 */
package io.opencensus.proto.stats.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import app.stats.proto.StatsProto;

/**
 * Builder for {@link Measure}.
 */
public final class a_2 extends GeneratedMessageV3.Builder implements c_2 {
    /**
     * Typed Object because it moves unchanged between this builder and Measure's field a, in both
     * buildPartial and c. The initializer and b set it to the empty string. b and c below follow
     * the same pattern.
     */
    public Object a /* name */ = "";
    public Object b /* description */ = "";
    public Object c /* unit */ = "";
    /**
     * Numeric value of the type field. 0 is the default, and c overwrites it only when the other
     * measure's raw value is nonzero.
     */
    public int d /* type */ = 0;

    public a_2() {
        int fieldNumber = Measure.NAME_FIELD_NUMBER;
    }

    public a_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        int fieldNumber = Measure.NAME_FIELD_NUMBER;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the Measure descriptor's fields to this builder
        // class, which is what the reflective setField, clearField and mergeFrom(Message)
        // fallbacks rely on.
        return StatsProto.measureFieldAccessorTable.ensureFieldAccessorsInitialized(
                Measure.class, a_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    // Resets every field to its default value.
    public final void b() {
        // super.clear() resets the state the base class keeps, such as unknown fields. The lines
        // after it restore this builder's own fields to the same defaults the initializers use.
        super.clear();
        a = "";
        b = "";
        c = "";
        d = 0;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StatsProto.measureDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Measure.getDefaultInstance();
    }

    @Override
    public final Message build() {
        Measure result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Measure buildPartial() {
        // Each field is assigned as is, with no conversion. onBuilt is the base-class hook, called
        // once the message exists.
        Measure result = new Measure(this);
        result.a = a;
        result.b = b;
        result.c = c;
        result.d = d;
        onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (a_2) super.clone();
    }

    @Override
    public final GeneratedMessageV3.Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return (a_2) super.setField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(
            Descriptors.FieldDescriptor field) {
        return (a_2) super.clearField(field);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
        return (a_2) super.clearOneof(oneof);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
        return (a_2) super.setRepeatedField(field, index, value);
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return (a_2) super.addRepeatedField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (a_2) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (a_2) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A Measure takes the field-by-field path in c, so default-valued fields in other never
        // overwrite values already set here. Any other message type falls back to the superclass's
        // descriptor-driven merge.
        if (other instanceof Measure) {
            c((Measure) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    // Copies every non-default field of the given measure into this builder.
    public final void c(Measure other) {
        // This is an identity check, not equals. Merging the shared default instance does nothing
        // at all, skipping even the unknown-field merge and onChanged.
        if (other == Measure.getDefaultInstance()) {
            return;
        }
        // An empty string in other counts as unset. Example: this builder holds name "latency" and
        // other has an empty name but unit "ms". After the merge the name stays "latency" and the
        // unit becomes "ms".
        if (!other.getName().isEmpty()) {
            a = other.a;
            onChanged();
        }
        if (!other.getDescription().isEmpty()) {
            b = other.b;
            onChanged();
        }
        if (!other.getUnit().isEmpty()) {
            c = other.c;
            onChanged();
        }
        if (other.d != 0) {
            d = other.getTypeValue();
            onChanged();
        }
        // Unknown fields from other are merged in rather than replacing this builder's own.
        // onChanged runs even when other carried only unknown fields.
        super.mergeUnknownFields(Measure.a(other));
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        e(input, extensionRegistry);
        return this;
    }

    // Parses a measure from the stream and merges it; a partly parsed measure is merged before rethrowing.
    public final void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Measure unfinishedMessage = null;
        Measure parsedMessage;
        try {
            try {
                parsedMessage = (Measure) Measure.g.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                unfinishedMessage = (Measure) e.getUnfinishedMessage();
                // unwrapIOException surfaces the stream's own IOException when one caused the
                // failure. The outer catch sees whichever exception is thrown.
                throw e.unwrapIOException();
            }
        } catch (Throwable e) {
            // Fields read before the failure are merged into this builder before the exception
            // propagates, so the builder keeps a partial result instead of staying unchanged.
            if (unfinishedMessage != null) {
                c(unfinishedMessage);
            }
            throw e;
        }
        c(parsedMessage);
    }
}
