/*
 * Assembles DistributionAggregation messages whose one tracked field is the list of bucket bounds
 * kept in bucketBounds. The list is copy-on-write. Bit 0 of bitField is set only while
 * bucketBounds is a private ArrayList this builder may mutate, and clear while the list is shared
 * with a message or is the immutable empty list. mergeAggregation adopts or appends incoming
 * bounds, and mergeFromStream parses a message and feeds it to mergeAggregation. buildPartial
 * freezes an owned list and hands that same reference to the new message. clear goes through
 * resetBuilder, which also drops the list and the ownership bit.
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

import io.opencensus.proto.stats.v1.DistributionAggregation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DistributionAggregationBuilder extends GeneratedMessageV3.Builder implements DistributionAggregationOrBuilder {
    /**
     * Only bit 0 is used. A value of 1 means bucketBounds is a private mutable copy, and 0 means
     * the list may be shared and must be copied before any append.
     */
    public int bitField;
    /**
     * Starts as the immutable empty list with bit 0 clear, so the first non-empty merge adopts the
     * incoming list instead of adding to it.
     */
    public List<Double> bucketBounds = Collections.emptyList();

    public DistributionAggregationBuilder() {
        int bucketBoundsFieldNumber = DistributionAggregation.BUCKET_BOUNDS_FIELD_NUMBER;
    }

    public DistributionAggregationBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        // Keeps the parent in the superclass, so that onChanged can tell it this nested builder
        // changed.
        super(builderParent);
        int bucketBoundsFieldNumber = DistributionAggregation.BUCKET_BOUNDS_FIELD_NUMBER;
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        // The cast throws ClassCastException if the superclass returned anything other than a
        // DistributionAggregationBuilder.
        return (DistributionAggregationBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    public final void resetBuilder() {
        super.clear();
        this.bucketBounds = Collections.emptyList();
        // -2 has every bit set except the lowest, so this clears only the ownership bit. That
        // matches the unwritable empty list assigned just above.
        this.bitField &= -2;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetBuilder();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (DistributionAggregationBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (DistributionAggregationBuilder) super.clearOneof(oneofDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (DistributionAggregationBuilder) super.clone();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DistributionAggregation.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StatsProto.distributionAggregationDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to the message and builder classes on first use, so
        // reflective setField and clearField calls can find the bucket-bounds field.
        return StatsProto.distributionAggregationFieldAccessorTable.ensureFieldAccessorsInitialized(DistributionAggregation.class, DistributionAggregationBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Always true, so build fails only if the constructed message itself reports
        // uninitialized.
        return true;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DistributionAggregationBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (DistributionAggregationBuilder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (DistributionAggregationBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        // Goes through the superclass's proto3 unknown-field setter rather than the plain one.
        return (DistributionAggregationBuilder) super.setUnknownFieldsProto3(unknownFieldSet);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // A DistributionAggregation takes the typed, list-aware path. Other messages go to the
        // superclass's descriptor-driven merge.
        if (message instanceof DistributionAggregation) {
            mergeAggregation((DistributionAggregation) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeAggregation(DistributionAggregation aggregation) {
        // This is an identity check only. Any other instance, even an empty one, falls through and
        // calls onChanged.
        if (aggregation == DistributionAggregation.getDefaultInstance()) {
            return;
        }
        if (!aggregation.a.isEmpty()) {
            // When nothing has been collected yet, the incoming list is taken by reference and
            // marked as not owned. For example, merging [1.0, 2.0] into an empty builder shares
            // that message's list without copying it.
            if (this.bucketBounds.isEmpty()) {
                this.bucketBounds = aggregation.a;
                this.bitField &= -2;
            } else {
                // copy the shared list before appending
                if ((this.bitField & 1) != 1) {
                    // Example: after adopting [1.0, 2.0] with the bit clear, merging [5.0] copies
                    // into a new ArrayList, sets the bit and appends, giving [1.0, 2.0, 5.0]. The
                    // first message's list stays unchanged, and a further merge appends directly
                    // without another copy.
                    this.bucketBounds = new ArrayList<>(this.bucketBounds);
                    this.bitField |= 1;
                }
                this.bucketBounds.addAll(aggregation.a);
            }
            onChanged();
        }
        // Unknown fields are merged whether or not the incoming message had any bounds.
        super.mergeUnknownFields(aggregation.getUnknownFields());
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistry);
        return this;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        DistributionAggregation parsedMessage = null;
        try {
            try {
                // parsePartialFrom skips the required-field check, so an incomplete message is
                // still merged.
                parsedMessage = DistributionAggregation.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the partial result so the finally block can merge the bounds read before
                // the error. The rethrow unwraps an underlying IOException when there is one.
                parsedMessage = (DistributionAggregation) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
        } finally {
            if (parsedMessage != null) {
                // Runs even while an exception propagates, so bounds decoded before a failure are
                // appended to the builder.
                mergeAggregation(parsedMessage);
            }
        }
    }

    @Override
    public final Message build() {
        // Delegates to buildPartial, so list freezing and onBuilt both happen before the
        // initialization check.
        DistributionAggregation aggregation = buildPartial();
        if (aggregation.isInitialized()) {
            return aggregation;
        }
        throw newUninitializedMessageException(aggregation);
    }

    @Override
    public final DistributionAggregation buildPartial() {
        DistributionAggregation aggregation = new DistributionAggregation(this);
        // An owned list is wrapped as unmodifiable and the bit is cleared. The message and builder
        // then share one read-only list, and the next append in mergeAggregation copies it first.
        if ((this.bitField & 1) == 1) {
            this.bucketBounds = Collections.unmodifiableList(this.bucketBounds);
            this.bitField &= -2;
        }
        // Stores the builder's list reference in the message's a field without copying it.
        aggregation.a = this.bucketBounds;
        onBuilt();
        return aggregation;
    }
}
