/*
 * Assembles TimeSeries messages from a start timestamp and two repeated fields, label values and
 * points, by merging other TimeSeries messages or ones parsed from a stream. Each repeated field
 * lives either in a plain list or, once its field-builder getter has run, in a
 * RepeatedFieldBuilderV3. Every method checks the builder reference first. Bits 0x00000002 and
 * 0x00000004 of bitField0_ mark whether the label-value list and the point list are private
 * mutable copies. While a bit is clear, that list may be shared and is copied before any append.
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
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import io.opencensus.proto.metrics.v1.TimeSeries;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimeSeriesBuilder extends GeneratedMessageV3.Builder
        implements TimeSeriesOrBuilder {

    @Override
    public final GeneratedMessageV3.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
        return (TimeSeriesBuilder) super.setField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return (TimeSeriesBuilder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object o) {
        return (TimeSeriesBuilder) super.setRepeatedField(fieldDescriptor, i, o);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return (TimeSeriesBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (TimeSeriesBuilder) super.clearOneof(oneof);
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(final Descriptors.FieldDescriptor field) {
        return (TimeSeriesBuilder) super.clearField(field);
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(final Descriptors.FieldDescriptor field,
            final Object value) {
        return (TimeSeriesBuilder) super.addRepeatedField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetAll();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (TimeSeriesBuilder) super.clone();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return TimeSeries.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return LabelProto.TIME_SERIES_DESCRIPTOR;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LabelProto.TIME_SERIES_FIELD_ACCESSOR_TABLE
                .ensureFieldAccessorsInitialized(TimeSeries.class, TimeSeriesBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Resets the start timestamp and then each repeated field on its own. A list reverts to the
     * shared empty list with its ownership bit cleared, while an existing field builder is emptied
     * and kept.
     */
    public final void resetAll() {
        super.clear();
        startTimestamp_ = null;
        if (labelValuesBuilder_ == null) {
            labelValues_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
        } else {
            labelValuesBuilder_.clear();
        }
        if (pointsBuilder_ == null) {
            points_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
        } else {
            pointsBuilder_.clear();
        }
    }

    /**
     * On the first call, moves label values into field-builder mode. It passes the list and its
     * ownership bit 0x2, then nulls labelValues_ so only the field builder holds the values.
     * Points switch separately.
     */
    public final RepeatedFieldBuilderV3 getLabelValuesFieldBuilder() {
        if (labelValuesBuilder_ == null) {
            labelValuesBuilder_ = new RepeatedFieldBuilderV3<>(
                    labelValues_,
                    (bitField0_ & 0x00000002) == 0x00000002,
                    getParentForChildren(),
                    isClean());
            labelValues_ = null;
        }
        return labelValuesBuilder_;
    }

    /**
     * Same hand-over for points, using ownership bit 0x4 and nulling points_.
     */
    public final RepeatedFieldBuilderV3 getPointsFieldBuilder() {
        if (pointsBuilder_ == null) {
            pointsBuilder_ = new RepeatedFieldBuilderV3<>(
                    points_,
                    (bitField0_ & 0x00000004) == 0x00000004,
                    getParentForChildren(),
                    isClean());
            points_ = null;
        }
        return pointsBuilder_;
    }

    /**
     * Skips the shared default instance. Otherwise it merges the start timestamp, then label
     * values, then points. Each repeated field is handled separately, so one can be in list mode
     * while the other is in builder mode.
     */
    public final void mergeTimeSeries(final TimeSeries series) {
        if (series == TimeSeries.getDefaultInstance()) {
            return;
        }
        if (series.hasStartTimestamp()) {
            Timestamp startTimestamp = series.getStartTimestamp();
            // An existing timestamp is merged through a Timestamp builder, so non-zero seconds or
            // nanos of the incoming one replace the current values. Without an existing timestamp,
            // the incoming one is used as is.
            if (startTimestamp_ != null) {
                startTimestamp_ = Timestamp.newBuilder(startTimestamp_)
                        .mergeFrom(startTimestamp).buildPartial();
            } else {
                startTimestamp_ = startTimestamp;
            }
            onChanged();
        }
        if (labelValuesBuilder_ == null) {
            if (!series.labelValues_.isEmpty()) {
                // Example: current list empty and incoming 4 label values, so the incoming list is
                // shared and bit 0x2 stays clear. A later merge of 1 more copies the 4 into an
                // ArrayList, sets the bit and appends, giving 5.
                if (labelValues_.isEmpty()) {
                    labelValues_ = series.labelValues_;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    if ((bitField0_ & 0x00000002) != 0x00000002) {
                        labelValues_ = new ArrayList<>(labelValues_);
                        bitField0_ |= 0x00000002;
                    }
                    labelValues_.addAll(series.labelValues_);
                }
                onChanged();
            }
        } else if (!series.labelValues_.isEmpty()) {
            // An empty label-value field builder is dropped and the incoming list adopted
            // directly; a field builder is rebuilt from it only when TimeSeries.access$800()
            // returns true.
            if (labelValuesBuilder_.isEmpty()) {
                labelValuesBuilder_.dispose();
                labelValuesBuilder_ = null;
                labelValues_ = series.labelValues_;
                bitField0_ = (bitField0_ & ~0x00000002);
                labelValuesBuilder_ = TimeSeries.access$800() ? getLabelValuesFieldBuilder() : null;
            } else {
                labelValuesBuilder_.addAllMessages(series.labelValues_);
            }
        }
        if (pointsBuilder_ == null) {
            if (!series.points_.isEmpty()) {
                // Same copy-before-append rule as label values, with bit 0x4 as the ownership
                // flag.
                if (points_.isEmpty()) {
                    points_ = series.points_;
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    if ((bitField0_ & 0x00000004) != 0x00000004) {
                        points_ = new ArrayList<>(points_);
                        bitField0_ |= 0x00000004;
                    }
                    points_.addAll(series.points_);
                }
                onChanged();
            }
        } else if (!series.points_.isEmpty()) {
            // Same drop-and-adopt step for points, but the rebuild depends on
            // TimeSeries.access$900() instead.
            if (pointsBuilder_.isEmpty()) {
                pointsBuilder_.dispose();
                pointsBuilder_ = null;
                points_ = series.points_;
                bitField0_ = (bitField0_ & ~0x00000004);
                pointsBuilder_ = TimeSeries.access$900() ? getPointsFieldBuilder() : null;
            } else {
                pointsBuilder_.addAllMessages(series.points_);
            }
        }
        super.mergeUnknownFields(TimeSeries.a(series));
        onChanged();
    }

    /**
     * Parses a TimeSeries and merges it. If parsing fails, the finally block still merges the
     * partial message taken from the exception before the unwrapped error propagates, so values
     * read up to the failure stay in the builder.
     */
    public final void mergeTimeSeriesStream(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        TimeSeries parsedMessage = null;
        try {
            parsedMessage = (TimeSeries) TimeSeries.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (final InvalidProtocolBufferException e) {
            parsedMessage = (TimeSeries) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (parsedMessage != null) {
                mergeTimeSeries(parsedMessage);
            }
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeTimeSeriesStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(final Message other) {
        if (other instanceof TimeSeries) {
            mergeTimeSeries((TimeSeries) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public TimeSeriesBuilder() {
        // Creates the repeated field builders up front when field builders are forced.
        if (TimeSeries.access$200()) {
            getLabelValuesFieldBuilder();
            getPointsFieldBuilder();
        }
    }

    /**
     * Parented form: the parent reaches both field builders through getParentForChildren when the
     * constructor creates them.
     */
    public TimeSeriesBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        if (TimeSeries.access$200()) {
            getLabelValuesFieldBuilder();
            getPointsFieldBuilder();
        }
    }

    @Override
    public final Message build() {
        final TimeSeries result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Shares the start timestamp reference and both lists with the new TimeSeries. For each list
     * in plain mode, an owned ArrayList is wrapped unmodifiable and its bit cleared, so a later
     * merge copies it instead of altering the built message. In builder mode the field builder
     * supplies the list.
     */
    @Override
    public final TimeSeries buildPartial() {
        final TimeSeries result = new TimeSeries(this);
        final int from_bitField0_ = bitField0_;
        result.startTimestamp_ = startTimestamp_;
        if (labelValuesBuilder_ == null) {
            if ((from_bitField0_ & 0x00000002) == 0x00000002) {
                labelValues_ = Collections.unmodifiableList(labelValues_);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.labelValues_ = labelValues_;
        } else {
            result.labelValues_ = labelValuesBuilder_.build();
        }
        // This reads bitField0_ itself rather than the from_bitField0_ snapshot. The outcome is
        // the same, because clearing bit 0x2 above leaves bit 0x4 untouched.
        if (pointsBuilder_ == null) {
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                points_ = Collections.unmodifiableList(points_);
                bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.points_ = points_;
        } else {
            result.points_ = pointsBuilder_.build();
        }
        onBuilt();
        return result;
    }

    /**
     * Bit 0x2 marks labelValues_ and bit 0x4 marks points_ as a mutable ArrayList owned by this
     * builder; a clear bit means the list may be shared.
     */
    public int bitField0_;

    /**
     * Null until a merge supplies a timestamp; resetAll returns it to null.
     */
    public Timestamp startTimestamp_ = null;

    /**
     * Shared immutable empty list at first; null once the label-value field builder takes over.
     */
    public List labelValues_ =
            Collections.emptyList();

    public RepeatedFieldBuilderV3 labelValuesBuilder_;

    /**
     * Shared immutable empty list at first; null once the points field builder takes over.
     */
    public List points_ =
            Collections.emptyList();

    public RepeatedFieldBuilderV3 pointsBuilder_;
}
