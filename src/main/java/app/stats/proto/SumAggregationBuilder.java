/*
 * Assembles SumAggregation messages through the protobuf builder API. The builder declares no
 * fields, so the unknown-field set in the superclass is its only state. mergeFrom(Message) routes
 * a SumAggregation to mergeAggregation and other messages to the superclass's reflective merge.
 * mergeFrom(CodedInputStream, ...) parses through SumAggregation.PARSER in mergeFromStream and
 * merges the same way. build and buildPartial construct the message from this builder and call
 * onBuilt, and only build checks initialization.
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

import io.opencensus.proto.stats.v1.SumAggregation;

import java.io.IOException;

/**
 * Builder implementation for {@link SumAggregation}
 */
public final class SumAggregationBuilder extends GeneratedMessageV3.Builder implements SumAggregationOrBuilder {
    public SumAggregationBuilder() {
        SumAggregation defaultInstance = SumAggregation.DEFAULT_INSTANCE;
    }

    /**
     * Passes the parent to the superclass so onChanged can mark it dirty when this builder
     * changes.
     */
    public SumAggregationBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        SumAggregation defaultInstance = SumAggregation.DEFAULT_INSTANCE;
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        // The cast throws ClassCastException if the superclass returned anything other than a
        // SumAggregationBuilder.
        return (SumAggregationBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Only the superclass state needs resetting, since the builder has no fields.
        super.clear();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (SumAggregationBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (SumAggregationBuilder) super.clearOneof(oneofDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (SumAggregationBuilder) super.clone();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return SumAggregation.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StatsProto.sumAggregationDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to the message and builder classes on first use, so
        // reflective access to this builder works.
        return StatsProto.sumAggregationFieldAccessorTable.ensureFieldAccessorsInitialized(SumAggregation.class, SumAggregationBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Always true, so build fails only if the constructed message itself reports
        // uninitialized.
        return true;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (SumAggregationBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (SumAggregationBuilder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (SumAggregationBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        // Goes through the superclass's proto3 unknown-field setter rather than the plain one.
        return (SumAggregationBuilder) super.setUnknownFieldsProto3(unknownFieldSet);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // A SumAggregation is merged directly. Anything else is merged field by field through
        // descriptors by the superclass.
        if (message instanceof SumAggregation) {
            mergeAggregation((SumAggregation) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeAggregation(SumAggregation aggregation) {
        // This is an identity check. Only the shared default instance is skipped, and any other
        // empty instance still triggers onChanged.
        if (aggregation == SumAggregation.getDefaultInstance()) {
            return;
        }
        // Unknown fields are the only content merged, since no declared fields are tracked.
        super.mergeUnknownFields(aggregation.getUnknownFields());
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistry);
        return this;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        SumAggregation parsedMessage = null;
        try {
            try {
                // parsePartialFrom skips the required-field check, so incomplete input is still
                // merged.
                parsedMessage = SumAggregation.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Saves the partly parsed message so the finally block can merge it. The rethrow
                // unwraps an underlying IOException when there is one.
                parsedMessage = (SumAggregation) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
        } finally {
            if (parsedMessage != null) {
                // Executes on both success and failure, so content read before a parse error is
                // kept.
                mergeAggregation(parsedMessage);
            }
        }
    }

    @Override
    public final Message build() {
        SumAggregation result = new SumAggregation(this);
        // onBuilt runs before the check, so the builder is marked built even if build throws.
        onBuilt();
        if (result.isInitialized()) {
            return result;
        }
        // Unlike buildPartial, this rejects a message that reports itself uninitialized.
        throw newUninitializedMessageException(result);
    }

    @Override
    public final Message buildPartial() {
        SumAggregation result = new SumAggregation(this);
        onBuilt();
        return result;
    }
}
