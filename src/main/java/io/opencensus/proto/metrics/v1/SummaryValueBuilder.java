/*
 * Builds SummaryValue messages holding an optional count, sum and Snapshot, each kept as a message
 * reference that is null until set or merged. Typed merges and wire input both go through
 * mergeValue, which merges each present field into the current one. A nested snapshot is merged by
 * running it through a SnapshotBuilder and rebuilding it. buildPartial copies the three references
 * into a new SummaryValue without checks, and build adds only the message's own initialized check.
 */
package io.opencensus.proto.metrics.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int64Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class SummaryValueBuilder extends GeneratedMessageV3.Builder implements SummaryValueOrBuilder {

    /**
     * Null marks an unset field; buildPartial copies the null through as is.
     */
    public Int64Value count = null;
    public DoubleValue sum = null;
    public SummaryValue.Snapshot snapshot = null;

    public SummaryValueBuilder() {
        int i = SummaryValue.COUNT_FIELD_NUMBER;
    }

    public SummaryValueBuilder(GeneratedMessageV3.BuilderParent cb) {
        super(cb);
        int i = SummaryValue.COUNT_FIELD_NUMBER;
    }

    public final GeneratedMessageV3.Builder clone() {
        return (SummaryValueBuilder) super.clone();
    }

    /**
     * Only a SummaryValue takes the typed path; other message types fall back to the base class's
     * reflective merge.
     */
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof SummaryValue) {
            this.mergeValue((SummaryValue) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream,
                                                   ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (SummaryValueBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    @Override
    public GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (SummaryValueBuilder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (SummaryValueBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (SummaryValueBuilder) super.setUnknownFieldsProto3(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (SummaryValueBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (SummaryValueBuilder) super.clearOneof(oneofDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (SummaryValueBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Clears the base state, then drops all three references, leaving every field unset.
     */
    public final void resetFields() {
        super.clear();
        this.count = null;
        this.sum = null;
        this.snapshot = null;
    }

    @Override
    public GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MetricsProto.MetricsProtoDescriptors.summaryValueFieldAccessorTable.ensureFieldAccessorsInitialized(
                SummaryValue.class, SummaryValueBuilder.class);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return MetricsProto.MetricsProtoDescriptors.summaryValueDescriptor;
    }

    public final void mergeValue(SummaryValue other) {
        // Merging the default instance returns at once, without touching unknown fields or calling
        // onChanged.
        if (other == SummaryValue.getDefaultInstance()) {
            return;
        }

        if (other.hasCount()) {
            this.mergeCount(other.getCount());
        }
        if (other.hasSum()) {
            this.mergeSum(other.getSum());
        }
        // Only fields that other actually has are merged; an absent one never clears what is
        // already here.
        if (other.hasSnapshot()) {
            this.mergeSnapshot(other.getSnapshot());
        }

        this.mergeUnknownFields(SummaryValue.unknownFieldsOf(other));
        onChanged();
    }

    private void mergeCount(Int64Value value) {
        if (this.count != null) {
            // Builds a merged copy instead of changing the stored Int64Value; with 5 here and 7 in
            // other the result holds 7, while 0 in other keeps 5.
            this.count = Int64Value.newBuilder(this.count).mergeFrom(value).buildPartial();
        } else {
            this.count = value;
        }
        onChanged();
    }

    private void mergeSum(DoubleValue value) {
        if (this.sum != null) {
            this.sum = DoubleValue.newBuilder(this.sum).mergeFrom(value).buildPartial();
        } else {
            this.sum = value;
        }
        onChanged();
    }

    private void mergeSnapshot(SummaryValue.Snapshot value) {
        if (this.snapshot != null) {
            // Nested merge: counts and sums merge as above, and other's percentiles are appended
            // to the stored ones, so merging [p50] with [p50] leaves two p50 entries.
            SnapshotBuilder snapshotBuilder = SummaryValue.Snapshot.newBuilder(this.snapshot);
            snapshotBuilder.mergeValue(value);
            this.snapshot = snapshotBuilder.buildPartial();
        } else {
            this.snapshot = value;
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return SummaryValue.getDefaultInstance();
    }

    @Override
    public final Message build() {
        SummaryValue result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public final SummaryValue buildPartial() {
        // No checks are made; fields are assigned straight from the builder, and onBuilt records
        // that a message was produced.
        SummaryValue result = new SummaryValue(this);
        result.count_ = this.count;
        result.sum_ = this.sum;
        result.snapshot_ = this.snapshot;
        this.onBuilt();
        return result;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream,
                                      ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        SummaryValue summaryValue = null;

        try {
            // Parsing goes through PARSER; on failure, the partial message attached to the
            // exception is recovered below.
            summaryValue = (SummaryValue) SummaryValue.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            // The partly read message is kept so the finally block merges it before the unwrapped
            // IOException, or the protocol exception itself, propagates.
            summaryValue = (SummaryValue) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (summaryValue != null) {
                this.mergeValue(summaryValue);
            }
        }
    }
}
