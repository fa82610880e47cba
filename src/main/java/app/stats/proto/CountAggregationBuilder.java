/*
 * Assembles CountAggregation messages through the protobuf builder API. The builder declares no
 * fields of its own, so its only state is the unknown-field set held by the superclass.
 * mergeFrom(Message) sends a CountAggregation to mergeAggregation and any other message to the
 * superclass's descriptor-driven merge. mergeFrom(CodedInputStream, ...) parses with
 * CountAggregation.PARSER in mergeFromStream and merges the result the same way. build and
 * buildPartial pass this builder to the CountAggregation constructor and call onBuilt. Reflective
 * field access goes through the StatsProto accessor table, which is bound to this class on first
 * use.
 */
package app.stats.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.opencensus.proto.stats.v1.CountAggregation;

import java.io.IOException;

/**
 * Builder implementation for {@link CountAggregation}
 */
public final class CountAggregationBuilder extends GeneratedMessageV3.Builder implements CountAggregationOrBuilder {
    public CountAggregationBuilder() {
        CountAggregation defaultInstance = CountAggregation.DEFAULT_INSTANCE;
    }

    /**
     * Keeps the parent in the superclass, so that onChanged can tell it this nested builder
     * changed.
     */
    public CountAggregationBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        CountAggregation defaultInstance = CountAggregation.DEFAULT_INSTANCE;
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        // The cast throws ClassCastException if the superclass returned anything other than a
        // CountAggregationBuilder.
        return (CountAggregationBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Only the superclass state needs resetting, since this builder declares no fields.
        super.clear();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (CountAggregationBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (CountAggregationBuilder) super.clearOneof(oneofDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (CountAggregationBuilder) super.clone();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return CountAggregation.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StatsProto.countAggregationDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to the message and builder classes on first use.
        // Reflective calls such as setField and clearField find their fields through it.
        return StatsProto.countAggregationFieldAccessorTable.ensureFieldAccessorsInitialized(CountAggregation.class, CountAggregationBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Always true because the builder holds nothing that could be missing, so build fails only
        // if the constructed message itself reports uninitialized.
        return true;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (CountAggregationBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (CountAggregationBuilder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (CountAggregationBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        // Goes through the superclass's proto3 unknown-field setter rather than the plain one.
        return (CountAggregationBuilder) super.setUnknownFieldsProto3(unknownFieldSet);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // A CountAggregation takes the typed path. Any other message is merged field by field by
        // the superclass through descriptors.
        if (message instanceof CountAggregation) {
            mergeAggregation((CountAggregation) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeAggregation(CountAggregation aggregation) {
        // This is an identity check only. Merging the shared default instance is a no-op, while a
        // different empty instance still merges its empty unknown fields and marks the builder
        // changed.
        if (aggregation == CountAggregation.getDefaultInstance()) {
            return;
        }
        // Unknown fields are the only content to merge, since the builder tracks no declared
        // fields.
        super.mergeUnknownFields(aggregation.getUnknownFields());
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistry);
        return this;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        CountAggregation parsedMessage = null;
        try {
            try {
                // parsePartialFrom skips the required-field check, so an incomplete message is
                // still accepted and merged.
                parsedMessage = CountAggregation.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the partly parsed message so the finally block merges what was read before
                // the error. unwrapIOException rethrows the underlying IOException when there is
                // one, and otherwise the protobuf exception itself.
                parsedMessage = (CountAggregation) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
        } finally {
            if (parsedMessage != null) {
                // Runs on success and on failure alike, so fields decoded before a parse error
                // stay in the builder even though the exception still propagates.
                mergeAggregation(parsedMessage);
            }
        }
    }

    @Override
    public final Message build() {
        CountAggregation result = new CountAggregation(this);
        // onBuilt runs before the check, so the builder is marked built even when build then
        // throws.
        onBuilt();
        if (result.isInitialized()) {
            return result;
        }
        // Unlike buildPartial, this refuses to return a message that reports itself uninitialized.
        throw newUninitializedMessageException(result);
    }

    @Override
    public final Message buildPartial() {
        CountAggregation result = new CountAggregation(this);
        onBuilt();
        return result;
    }
}
