/*
 * Builds ValueAtPercentile messages, each a pair of doubles: a percentile and the value at it.
 * Both fields are plain primitives where 0.0 means unset. mergeValue, reached from typed merges
 * and from mergeFromStream, therefore copies only non-zero values over the current ones, using the
 * private setters, which call onChanged. buildPartial copies the two numbers into a new message
 * without checks.
 */
package io.opencensus.proto.metrics.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ValueAtPercentileBuilder extends GeneratedMessageV3.Builder implements ValueAtPercentileOrBuilder {

    /**
     * 0.0 is both the default and the unset marker; clear resets both fields to it.
     */
    public double percentile;
    public double value;

    public ValueAtPercentileBuilder() {
        int i = SummaryValue.Snapshot.ValueAtPercentile.PERCENTILE_FIELD_NUMBER;
    }

    public ValueAtPercentileBuilder(GeneratedMessageV3.BuilderParent cb) {
        super(cb);
        int i = SummaryValue.Snapshot.ValueAtPercentile.PERCENTILE_FIELD_NUMBER;
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (ValueAtPercentileBuilder) super.clone();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Other message types fall back to the base class's reflective merge.
        if (message instanceof SummaryValue.Snapshot.ValueAtPercentile) {
            this.mergeValue((SummaryValue.Snapshot.ValueAtPercentile) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream,
                                                   ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (ValueAtPercentileBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    @Override
    public GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (ValueAtPercentileBuilder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (ValueAtPercentileBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (ValueAtPercentileBuilder) super.setUnknownFieldsProto3(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (ValueAtPercentileBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (ValueAtPercentileBuilder) super.clearOneof(oneofDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (ValueAtPercentileBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Returns this so that clear can hand it back directly.
     */
    private GeneratedMessageV3.Builder resetFields() {
        super.clear();
        this.percentile = 0.0;
        this.value = 0.0;
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        return resetFields();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MetricsProto.MetricsProtoDescriptors.valueAtPercentileFieldAccessorTable.ensureFieldAccessorsInitialized(
                SummaryValue.Snapshot.ValueAtPercentile.class, ValueAtPercentileBuilder.class);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return MetricsProto.MetricsProtoDescriptors.valueAtPercentileDescriptor;
    }

    /**
     * Private, so it is reached only from mergeValue here; onChanged notifies any parent builder.
     */
    private void setPercentile(double value) {
        this.percentile = value;
        this.onChanged();
    }

    private void setValue(double value) {
        this.value = value;
        this.onChanged();
    }

    public final void mergeValue(SummaryValue.Snapshot.ValueAtPercentile other) {
        if (other == SummaryValue.Snapshot.ValueAtPercentile.getDefaultInstance()) {
            return;
        }

        // Non-zero values overwrite and zeros never do: with percentile 50 and value 3.2 here, and
        // percentile 0 with value 4.0 in other, the result is 50 and 4.0. Since -0.0 == 0.0 in
        // Java, -0.0 is skipped, while NaN != 0.0, so NaN is copied.
        if (other.getPercentile() != 0.0) {
            this.setPercentile(other.getPercentile());
        }
        if (other.getValue() != 0.0) {
            this.setValue(other.getValue());
        }

        // Unknown fields are merged after the two numbers, and then onChanged fires once more for
        // the whole merge.
        this.mergeUnknownFields(SummaryValue.Snapshot.ValueAtPercentile.unknownFieldsOf(other));
        this.onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return SummaryValue.Snapshot.ValueAtPercentile.getDefaultInstance();
    }

    @Override
    public final Message build() {
        SummaryValue.Snapshot.ValueAtPercentile result = this.buildPartial();

        if (result.isInitialized()) {
            return result;
        }

        throw newUninitializedMessageException(result);
    }

    public final SummaryValue.Snapshot.ValueAtPercentile buildPartial() {
        // No validation is done: the two doubles are copied as they are, NaN and out-of-range
        // percentiles included.
        SummaryValue.Snapshot.ValueAtPercentile valueAtPercentile = new SummaryValue.Snapshot.ValueAtPercentile(this);

        valueAtPercentile.percentile_ = this.percentile;
        valueAtPercentile.value_ = this.value;
        this.onBuilt();
        return valueAtPercentile;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream,
                                      ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        SummaryValue.Snapshot.ValueAtPercentile valueAtPercentile = null;

        try {
            // Lets the compiler accept the catch below.
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            SummaryValue.Snapshot.ValueAtPercentile.PARSER.getClass();
            // Reads straight through the message's stream constructor; PARSER is only touched
            // above and is not used to parse.
            valueAtPercentile = new SummaryValue.Snapshot.ValueAtPercentile(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            // Keeps the partly read message so the finally block merges any fields read before the
            // error, then rethrows.
            valueAtPercentile = (SummaryValue.Snapshot.ValueAtPercentile) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            // valueAtPercentile stays null only when nothing was read, in which case the builder
            // is left unchanged.
            if (valueAtPercentile != null) {
                this.mergeValue(valueAtPercentile);
            }

        }
    }
}
