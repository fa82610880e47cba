/*
 * Builds SummaryValue.Snapshot messages from a count, a sum and a list of percentile entries.
 * Values arrive through the generic protobuf field accessors or are merged from other snapshots
 * and from wire bytes. mergeFrom(Message) and mergeFromStream both funnel into mergeValue, which
 * merges the two wrapper values and appends percentiles. The percentile list lives in one place at
 * a time: the plain percentiles list, whose ownership is tracked by bit 4 of bitField, or
 * percentilesBuilder once getPercentilesFieldBuilder has run, after which percentiles is null.
 * buildPartial hands the current list to the new message and freezes it, so later edits here copy
 * it first.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SnapshotBuilder extends GeneratedMessageV3.Builder implements SnapshotOrBuilder {

    // Bit 4 is set while percentiles is a mutable copy owned by this builder.
    public int bitField;

    /**
     * Null means unset; mergeValue only touches these when the other snapshot has the field.
     */
    public Int64Value count = null;
    public DoubleValue sum = null;
    /**
     * Non-null only after getPercentilesFieldBuilder has run; from then on percentiles is null and
     * every list change must go through this builder.
     */
    public RepeatedFieldBuilderV3 percentilesBuilder;
    /**
     * Starts as the shared immutable empty list, so the first append must copy it through
     * ensurePercentilesIsMutable.
     */
    public List percentiles = Collections.emptyList();

    public SnapshotBuilder() {
        // When the access$1100() flag is true, the percentile field builder is made up front, so
        // this builder never works on a plain percentiles list.
        boolean useFieldBuilder = SummaryValue.Snapshot.access$1100();
        if (useFieldBuilder) {
            this.getPercentilesFieldBuilder();
        }
    }

    public SnapshotBuilder(GeneratedMessageV3.BuilderParent cb) {
        super(cb);
        // Makes the same eager field-builder choice as the no-argument constructor; the parent
        // passed to super is the one that receives change notices.
        boolean useFieldBuilder = SummaryValue.Snapshot.access$1100();
        if (useFieldBuilder) {
            this.getPercentilesFieldBuilder();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (SnapshotBuilder) super.clone();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Only a Snapshot takes the typed path; any other message goes through the base class's
        // reflective, field-by-field merge.
        if (message instanceof SummaryValue.Snapshot) {
            this.mergeValue((SummaryValue.Snapshot) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the builder always counts as ready.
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
        return (SnapshotBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    @Override
    public GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (SnapshotBuilder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (SnapshotBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (SnapshotBuilder) super.setUnknownFieldsProto3(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (SnapshotBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (SnapshotBuilder) super.clearOneof(oneofDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (SnapshotBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    public final void resetFields() {
        super.clear();
        this.count = null;
        this.sum = null;
        // Resets whichever list holder is live; with a field builder, its own clear empties the
        // list and percentiles stays null.
        if (this.percentilesBuilder == null) {
            this.percentiles = Collections.emptyList();
            this.bitField = this.bitField & -5;
        } else {
            this.percentilesBuilder.clear();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MetricsProto.MetricsProtoDescriptors.snapshotFieldAccessorTable.ensureFieldAccessorsInitialized(
                SummaryValue.Snapshot.class, SnapshotBuilder.class);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return MetricsProto.MetricsProtoDescriptors.snapshotDescriptor;
    }

    public final void mergeValue(SummaryValue.Snapshot other) {
        // Merging the default instance is a no-op: the identity check returns before unknown
        // fields are merged or onChanged fires.
        if (other == SummaryValue.Snapshot.getDefaultInstance()) {
            return;
        }

        // Wrapper values follow protobuf message merging: with count 5 here and 7 in other the
        // result is 7, while a 0 in other leaves 5.
        if (other.hasCount()) {
            this.mergeCount(other.getCount());
        }
        if (other.hasSum()) {
            this.mergeSum(other.getSum());
        }
        if (this.percentilesBuilder == null) {
            if (!other.percentileValues_.isEmpty()) {
                // An empty list here is replaced by other's list itself rather than a copy; bit 4
                // is cleared so that the first later write copies the list instead of altering
                // other's.
                if (this.percentiles.isEmpty()) {
                    this.percentiles = other.percentileValues_;
                    this.bitField = this.bitField & -5;
                } else {
                    // Percentiles are appended, not merged by key: [p50] plus [p90, p99] gives
                    // three entries, and a repeated p50 would appear twice.
                    this.ensurePercentilesIsMutable();
                    this.percentiles.addAll(other.percentileValues_);
                }

                this.onChanged();
            }
        } else if (!other.percentileValues_.isEmpty()) {
            // An empty field builder is discarded so other's list can be adopted without copying;
            // a new field builder wrapping that list is made only when shouldUseFieldBuilders() is
            // true.
            if (this.percentilesBuilder.isEmpty()) {
                this.percentilesBuilder.dispose();
                this.percentilesBuilder = null;
                this.percentiles = other.percentileValues_;
                this.bitField = this.bitField & -5;
                this.percentilesBuilder = SummaryValue.Snapshot.shouldUseFieldBuilders() ?
                        this.getPercentilesFieldBuilder() : null;
            } else {
                this.percentilesBuilder.addAllMessages(other.percentileValues_);
            }
        }

        // Unknown fields from other are folded in after the known ones.
        this.mergeUnknownFields(SummaryValue.Snapshot.unknownFieldsOf(other));
        this.onChanged();
    }

    private void mergeCount(Int64Value value) {
        if (this.count != null) {
            // The stored count is merged through a fresh Int64Value builder rather than changed in
            // place; buildPartial skips the initialized check.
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

    @Override
    public final Message getDefaultInstanceForType() {
        return SummaryValue.Snapshot.getDefaultInstance();
    }

    @Override
    public final Message build() {
        SummaryValue.Snapshot result = this.buildPartial();

        // The check runs on the built message; this builder's own isInitialized is not consulted.
        if (result.isInitialized()) {
            return result;
        }

        throw newUninitializedMessageException(result);
    }

    public final SummaryValue.Snapshot buildPartial() {
        // The message is made from this builder, and its fields are then assigned directly.
        SummaryValue.Snapshot snapshot = new SummaryValue.Snapshot(this);
        int from_bitField = this.bitField;

        snapshot.count_ = this.count;
        snapshot.sum_ = this.sum;
        if (this.percentilesBuilder == null) {
            // A list this builder owns is wrapped read-only and bit 4 is cleared, so message and
            // builder share one list and any later change here copies it first through
            // ensurePercentilesIsMutable.
            if ((from_bitField & 4) == 4) {
                this.percentiles = Collections.unmodifiableList(this.percentiles);
                this.bitField = this.bitField & -5;
            }

            snapshot.percentileValues_ = this.percentiles;
        } else {
            snapshot.percentileValues_ = this.percentilesBuilder.build();
        }
        // onBuilt tells the base class that a message has been produced from the current state.
        this.onBuilt();
        return snapshot;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream,
                                      ExtensionRegistryLite extensionRegistryLite) throws IOException {
        SummaryValue.Snapshot snapshot = null;
        try {
            // Lets the compiler accept the catch below.
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            SummaryValue.Snapshot.PARSER.getClass();
            snapshot = new SummaryValue.Snapshot(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            // The partly read message is kept so the finally block can merge it; then the
            // underlying IOException, or the protocol exception itself if there is none, is
            // rethrown.
            snapshot = (SummaryValue.Snapshot) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            // Runs on success and failure alike, so fields read before an error still land in this
            // builder; snapshot is null only when nothing could be read.
            if (snapshot != null) {
                this.mergeValue(snapshot);
            }

        }
    }

    private void ensurePercentilesIsMutable() {
        // Copies at most once while the list is unowned; while bit 4 is set, appends go straight
        // into the owned ArrayList.
        if ((this.bitField & 4) != 4) {
            this.percentiles = new ArrayList(this.percentiles);
            this.bitField |= 4;
        }

    }

    public final RepeatedFieldBuilderV3 getPercentilesFieldBuilder() {
        if (this.percentilesBuilder == null) {
            // The second argument tells the field builder whether it may edit the list in place;
            // the parent and isClean let it report changes back up.
            this.percentilesBuilder = new RepeatedFieldBuilderV3(this.percentiles, (this.bitField & 4) == 4, this.getParentForChildren(), this.isClean());
            // Nulled so that from now on the list is reached only through the field builder.
            this.percentiles = null;
        }

        return this.percentilesBuilder;
    }
}
