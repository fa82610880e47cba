/*
 * Assembles Metric messages from a metric descriptor, a repeated list of time series and a
 * resource, either by merging other Metric messages or by parsing one from a protobuf stream. The
 * time series live in one of two places: the plain timeSeries_ list, or timeSeriesBuilder_ once
 * getTimeSeriesFieldBuilder has run. Every method checks which of the two holds them before
 * touching them. Bit 0x00000002 of bitField0_ records whether timeSeries_ is a mutable copy owned
 * by this builder. That lets merges and buildPartial share lists with other messages and copy a
 * list only right before writing to it.
 */
package app.metrics.proto2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.opencensus.proto.metrics.v1.Metric;
import io.opencensus.proto.metrics.v1.MetricDescriptor;
import io.opencensus.proto.resource.v1.Resource;

import resource.ResourceBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MetricBuilder extends GeneratedMessageV3.Builder implements MetricOrBuilder {

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (MetricBuilder) super.clearOneof(oneofDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (MetricBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (MetricBuilder) super.setUnknownFieldsProto3(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (MetricBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (MetricBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (MetricBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (MetricBuilder) super.clone();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        // mergeMetric compares its argument against this same shared instance by identity.
        return Metric.getDefaultInstance();
    }

    /**
     * On the first call, moves the time series into field-builder mode. It hands the current list,
     * and whether bit 0x2 says this builder owns it, to a RepeatedFieldBuilderV3 attached to this
     * builder's parent. It then nulls timeSeries_ so the field builder is the only holder. Later
     * calls return the same instance, and from then on code must go through timeSeriesBuilder_
     * rather than timeSeries_.
     */
    public final RepeatedFieldBuilderV3 getTimeSeriesFieldBuilder() {
        if (timeSeriesBuilder_ == null) {
            timeSeriesBuilder_ = new RepeatedFieldBuilderV3<>(
                    timeSeries_,
                    (bitField0_ & 0x00000002) == 0x00000002,
                    getParentForChildren(),
                    isClean());
            timeSeries_ = null;
        }
        return timeSeriesBuilder_;
    }

    /**
     * Puts every field back to its default. In list mode the series revert to the shared empty
     * list with the ownership bit cleared. An existing field builder is emptied in place and kept,
     * so later calls still route through it.
     */
    public final void resetAll() {
        super.clear();
        metricDescriptor_ = null;
        if (timeSeriesBuilder_ == null) {
            timeSeries_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
        } else {
            timeSeriesBuilder_.clear();
        }
        resource_ = null;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetAll();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
        return (MetricBuilder) super.setField(field, value);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return LabelProto.METRIC_DESCRIPTOR;
    }

    /**
     * Reports the builder complete unconditionally; no field is checked here.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Metric inputs take the typed merge path below; any other message type goes to the
     * superclass's generic, descriptor-driven merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(final Message other) {
        if (other instanceof Metric) {
            mergeMetric((Metric) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Binds the shared accessor table to Metric and MetricBuilder on first use; the reflective
     * setField, clearField and repeated-field overrides resolve fields through this table.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LabelProto.METRIC_FIELD_ACCESSOR_TABLE
                .ensureFieldAccessorsInitialized(Metric.class, MetricBuilder.class);
    }

    /**
     * Applies protobuf merge rules. A present singular message field is merged into the current
     * value, and incoming time series are appended after the existing ones.
     */
    public final void mergeMetric(final Metric metric) {
        // Identity check against the shared default instance: the default message carries nothing
        // to merge, so the method returns before any onChanged call.
        if (metric == Metric.getDefaultInstance()) {
            return;
        }
        if (metric.hasMetricDescriptor()) {
            MetricDescriptor metricDescriptor = metric.getMetricDescriptor();
            MetricDescriptor current = metricDescriptor_;
            // With a descriptor already present, the two are combined through a builder, where
            // fields set in the incoming descriptor win and repeated fields concatenate. With none
            // present, the incoming descriptor is adopted by reference, since built messages are
            // immutable.
            if (current != null) {
                MetricDescriptor.Builder descriptorBuilder = MetricDescriptor.newBuilder(current);
                descriptorBuilder.mergeFrom(metricDescriptor);
                metricDescriptor_ = descriptorBuilder.buildPartial();
            } else {
                metricDescriptor_ = metricDescriptor;
            }
            onChanged();
        }
        if (timeSeriesBuilder_ == null) {
            // Plain-list path, example: on an empty builder, merging a metric with 2 series just
            // points timeSeries_ at that metric's list and leaves bit 0x2 clear. Merging a second
            // metric with 3 series then finds the bit clear, copies the 2 into a new ArrayList,
            // sets the bit and appends, giving 5. The first metric's list is never written to.
            if (!metric.timeSeries_.isEmpty()) {
                if (timeSeries_.isEmpty()) {
                    timeSeries_ = metric.timeSeries_;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    if ((bitField0_ & 0x00000002) != 0x00000002) {
                        timeSeries_ = new ArrayList<>(timeSeries_);
                        bitField0_ |= 0x00000002;
                    }
                    timeSeries_.addAll(metric.timeSeries_);
                }
                onChanged();
            }
        } else {
            if (!metric.timeSeries_.isEmpty()) {
                // An empty field builder is discarded so the incoming list can be shared as is
                // instead of being wrapped element by element. A new field builder is made from it
                // only when Metric.access$800() returns true; otherwise the plain-list path takes
                // over.
                if (timeSeriesBuilder_.isEmpty()) {
                    timeSeriesBuilder_.dispose();
                    timeSeriesBuilder_ = null;
                    timeSeries_ = metric.timeSeries_;
                    bitField0_ = (bitField0_ & ~0x00000002);
                    timeSeriesBuilder_ =
                            Metric.access$800()
                                    ? getTimeSeriesFieldBuilder() : null;
                } else {
                    timeSeriesBuilder_.addAllMessages(metric.timeSeries_);
                }
            }
        }
        if (metric.hasResource()) {
            Resource resource = metric.getResource();
            Resource current = resource_;
            // Same merge-or-adopt rule as the descriptor, with ResourceBuilder.mergeResource
            // combining the two resources.
            if (current != null) {
                ResourceBuilder resourceBuilder = Resource.newBuilder(current);
                resourceBuilder.mergeResource(resource);
                resource_ = resourceBuilder.buildPartial();
            } else {
                resource_ = resource;
            }
            onChanged();
        }
        super.mergeUnknownFields(Metric.a(metric));
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeMetricStream(input, extensionRegistry);
        return this;
    }

    /**
     * Parses one Metric from the stream and merges it. If the data is malformed, the finally block
     * still merges the partially read message before the error propagates, so fields read up to
     * the failure are kept. When the parse error wraps an IOException, that underlying exception
     * is rethrown instead. An IOException thrown straight from the parser leaves parsedMessage
     * null, so nothing is merged.
     */
    public final void mergeMetricStream(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        Metric parsedMessage = null;
        try {
            parsedMessage = (Metric) Metric.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (final InvalidProtocolBufferException e) {
            parsedMessage = (Metric) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (parsedMessage != null) {
                mergeMetric(parsedMessage);
            }
        }
    }

    /**
     * Only bit 0x00000002 is used here. It is set while timeSeries_ is a mutable ArrayList this
     * builder owns. It is clear while the list may be shared: the empty list, another message's
     * list, or one handed to a built message.
     */
    public int bitField0_;
    public MetricDescriptor metricDescriptor_ = null;

    /**
     * Starts as the shared immutable empty list and becomes null once a field builder takes over.
     */
    public List timeSeries_ =
            Collections.emptyList();
    /**
     * Null until getTimeSeriesFieldBuilder runs, and set back to null when mergeMetric discards an
     * empty field builder.
     */
    public RepeatedFieldBuilderV3 timeSeriesBuilder_;

    public Resource resource_ = null;

    public MetricBuilder() {
        // Creates the time series field builder up front when field builders are forced.
        if (Metric.access$200()) {
            getTimeSeriesFieldBuilder();
        }
    }

    /**
     * Child-builder form: the parent is passed to the superclass and, through
     * getParentForChildren, to the time-series field builder if one is created.
     */
    public MetricBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        if (Metric.access$200()) {
            getTimeSeriesFieldBuilder();
        }
    }

    /**
     * Runs buildPartial, then checks the result's isInitialized and throws the library's
     * uninitialized-message exception if that check fails.
     */
    @Override
    public final Message build() {
        final Metric result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies field references into a new Metric. In list mode an owned list is wrapped
     * unmodifiable and its bit cleared, so the message and this builder share one list and the
     * next merge copies it before appending. In builder mode the field builder produces the list.
     */
    @Override
    public final Metric buildPartial() {
        final Metric result = new Metric(this);
        final int from_bitField0_ = bitField0_;
        result.metricDescriptor_ = metricDescriptor_;
        if (timeSeriesBuilder_ == null) {
            if ((from_bitField0_ & 0x00000002) == 0x00000002) {
                timeSeries_ = Collections.unmodifiableList(timeSeries_);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.timeSeries_ = timeSeries_;
        } else {
            result.timeSeries_ = timeSeriesBuilder_.build();
        }
        result.resource_ = resource_;
        onBuilt();
        return result;
    }

}
