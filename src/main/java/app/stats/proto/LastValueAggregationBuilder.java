/*
 * Assembles LastValueAggregation messages through the protobuf builder API. The builder declares
 * no fields of its own, so its only state is the superclass's unknown-field set. Typed merges from
 * mergeFrom(Message) and parsed input from mergeFrom(CodedInputStream, ...) both end in
 * mergeAggregation. Messages of other types fall back to the superclass's descriptor-driven merge.
 * build and buildPartial construct the message from this builder and call onBuilt, and build also
 * checks that the result is initialized.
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

import io.opencensus.proto.stats.v1.LastValueAggregation;

import java.io.IOException;

/**
 * Builder implementation for {@link LastValueAggregation}
 */
public final class LastValueAggregationBuilder extends GeneratedMessageV3.Builder implements LastValueAggregationOrBuilder {
    public LastValueAggregationBuilder() {
        LastValueAggregation defaultInstance = LastValueAggregation.DEFAULT_INSTANCE;
    }

    /**
     * Hands the parent to the superclass so changes made here can be reported upward through
     * onChanged.
     */
    public LastValueAggregationBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        LastValueAggregation defaultInstance = LastValueAggregation.DEFAULT_INSTANCE;
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        // The cast throws ClassCastException if the superclass returned anything other than a
        // LastValueAggregationBuilder.
        return (LastValueAggregationBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Nothing else needs resetting, since all builder state lives in the superclass.
        super.clear();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (LastValueAggregationBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (LastValueAggregationBuilder) super.clearOneof(oneofDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (LastValueAggregationBuilder) super.clone();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return LastValueAggregation.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StatsProto.lastValueAggregationDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to the message and builder classes on first use.
        // Reflective field calls on this builder depend on it.
        return StatsProto.lastValueAggregationFieldAccessorTable.ensureFieldAccessorsInitialized(LastValueAggregation.class, LastValueAggregationBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Always true, so build fails only if the constructed message itself reports
        // uninitialized.
        return true;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (LastValueAggregationBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (LastValueAggregationBuilder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (LastValueAggregationBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        // Goes through the superclass's proto3 unknown-field setter rather than the plain one.
        return (LastValueAggregationBuilder) super.setUnknownFieldsProto3(unknownFieldSet);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // A LastValueAggregation takes the typed path. Other message types are merged reflectively
        // by the superclass.
        if (message instanceof LastValueAggregation) {
            mergeAggregation((LastValueAggregation) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeAggregation(LastValueAggregation aggregation) {
        // Compares identity, not content. A distinct but empty instance still reaches onChanged.
        if (aggregation == LastValueAggregation.getDefaultInstance()) {
            return;
        }
        // Unknown fields are all there is to merge, because the builder tracks no declared fields.
        super.mergeUnknownFields(aggregation.getUnknownFields());
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistry);
        return this;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        LastValueAggregation parsedMessage = null;
        try {
            try {
                // parsePartialFrom skips the required-field check, so an incomplete message is
                // still merged.
                parsedMessage = LastValueAggregation.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the partly parsed message for the finally block. unwrapIOException
                // rethrows the underlying IOException if there is one, and otherwise the protobuf
                // exception.
                parsedMessage = (LastValueAggregation) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
        } finally {
            if (parsedMessage != null) {
                // Runs whether parsing succeeded or failed, so data read before an error is merged
                // before the exception propagates.
                mergeAggregation(parsedMessage);
            }
        }
    }

    @Override
    public final Message build() {
        LastValueAggregation result = new LastValueAggregation(this);
        // onBuilt is called before the check, so the builder counts as built even when build then
        // throws.
        onBuilt();
        if (result.isInitialized()) {
            return result;
        }
        // This check is what separates build from buildPartial, which returns the message
        // unchecked.
        throw newUninitializedMessageException(result);
    }

    @Override
    public final Message buildPartial() {
        LastValueAggregation result = new LastValueAggregation(this);
        onBuilt();
        return result;
    }
}
