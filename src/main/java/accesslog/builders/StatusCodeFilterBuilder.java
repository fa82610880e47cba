/*
 * Assembles StatusCodeFilter messages, whose only field holds a ComparisonFilter, from another
 * message through mergeFrom or from wire data through readFields. Bit 0x1 of presenceBits marks
 * that comparison as set, and buildPartial copies it only then. The comparison is held either as a
 * plain field or, after getComparisonFieldBuilder has run, inside a nested SingleFieldBuilderV3
 * that takes it over. Readers therefore check the nested builder first. clear and resetFields
 * return both places and the mask to empty.
 */
package accesslog.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.ComparisonFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.StatusCodeFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.g_2;

import java.io.IOException;

/**
 * Builder for {@link StatusCodeFilter} messages.
 */
public final class StatusCodeFilterBuilder extends
        GeneratedMessageV3.Builder<StatusCodeFilterBuilder> implements
        StatusCodeFilterOrBuilder {
    /**
     * Holds the comparison only while comparisonBuilder is null; it is set to null once the nested
     * builder takes the value over.
     */
    public ComparisonFilter comparison;
    /**
     * Created lazily by getComparisonFieldBuilder and, once present, the one holder of the
     * comparison.
     */
    public SingleFieldBuilderV3
            comparisonBuilder;

    /**
     * Only bit 0x1 is used, marking the comparison as set; a value of 0 means build copies
     * nothing.
     */
    public int presenceBits;

    public StatusCodeFilterBuilder() {

    }

    public StatusCodeFilterBuilder(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);

    }

    /**
     * Besides clearing inherited state, disposes any nested comparison builder so it no longer
     * reports to this builder.
     */
    public void resetFields() {
        super.clear();
        presenceBits = 0;
        comparison = null;
        SingleFieldBuilderV3 comparisonBuilder = this.comparisonBuilder;
        if (comparisonBuilder != null) {
            comparisonBuilder.dispose();
            this.comparisonBuilder = null;
        }
    }

    @Override
    public StatusCodeFilterBuilder clear() {
        resetFields();
        return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return ActionBuilder.statusCodeFilterDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ActionBuilder.statusCodeFilterFieldAccessorTable.ensureFieldAccessorsInitialized(
                StatusCodeFilter.class, StatusCodeFilterBuilder.class);
    }

    @Override
    public StatusCodeFilter
    getDefaultInstanceForType() {
        return StatusCodeFilter.getDefaultInstance();
    }

    @Override
    public StatusCodeFilter build() {
        StatusCodeFilter result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public StatusCodeFilter buildPartial() {
        StatusCodeFilter result = new StatusCodeFilter(this);
        int fromBitField0 = presenceBits;
        // Skips the copy when no field was set.
        if (fromBitField0 != 0) {
            buildPartial(result);
        }
        onBuilt();
        return result;
    }

    // Copies the fields marked as present into the message.
    private void buildPartial(StatusCodeFilter result) {
        int from_bitField0_ = presenceBits;
        if ((from_bitField0_ & 0x00000001) != 0) {
            // Prefers the nested builder's built value when it exists, and otherwise uses the
            // plain field.
            result.a = comparisonBuilder == null ? comparison : (ComparisonFilter) comparisonBuilder.build();
        }
    }

    @Override
    public StatusCodeFilterBuilder mergeFrom(Message other) {

        // Same-type messages merge field by field, and other types go through the base class's
        // generic merge.
        if (other instanceof StatusCodeFilter) {
            mergeFrom((StatusCodeFilter) other);
            return this;
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public void mergeFrom(StatusCodeFilter other) {
        // The shared default instance carries nothing, so merging it returns at once with no
        // notification.
        if (other == StatusCodeFilter.getDefaultInstance())
            return;
        if (other.hasComparison()) {
            ComparisonFilter otherComparison = other.getComparison();
            if (comparisonBuilder == null) {
                // An existing non-default comparison moves into a nested builder and the incoming
                // one goes to that builder's e method; with no existing value, the incoming
                // comparison is stored as is.
                if ((presenceBits & 0x00000001) != 0 &&
                        comparison != null &&
                        comparison != ComparisonFilter.getDefaultInstance()) {
                    presenceBits |= 0x00000001;
                    onChanged();
                    ((g_2) getComparisonFieldBuilder().getBuilder()).e(otherComparison);
                } else {
                    comparison = otherComparison;
                }
            } else {
                // With the nested builder already in place, the incoming comparison is merged into
                // it.
                comparisonBuilder.mergeFrom(otherComparison);
            }
            presenceBits |= 0x00000001;
            onChanged();
        }
        // Unknown fields from other are merged after the comparison.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public boolean isInitialized() {
        // No required fields exist, so this is always true.
        return true;
    }

    @Override
    public StatusCodeFilterBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        readFields(input, extensionRegistry);
        return this;
    }

    public void readFields(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Fails on a null registry before reading begins.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); tag 0 marks
                // the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Parses into the nested builder, so several occurrences of field 1 merge
                        // rather than replace one another.
                        input.readMessage(
                                getComparisonFieldBuilder().getBuilder(),
                                extensionRegistry);
                        presenceBits |= 0x00000001;
                        break;
                    } // case 10
                    default: {
                        // Unrecognized tags become unknown fields, and a false result such as an
                        // end-group tag ends the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Surfaces the wrapped IOException, if there is one, instead of the parse exception.
            throw e.unwrapIOException();
        } finally {
            // Always notifies the parent, so a partly read message is not left unreported.
            onChanged();
        } // finally
    }

    @Override
    public final StatusCodeFilterBuilder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final StatusCodeFilterBuilder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    /**
     * On first call it wraps the current comparison, or the default instance when none is set, and
     * nulls the plain field so the two never both hold a value.
     */
    public SingleFieldBuilderV3 getComparisonFieldBuilder() {
        if (comparisonBuilder == null) {
            ComparisonFilter current = comparison == null ? ComparisonFilter.getDefaultInstance() : comparison;
            comparisonBuilder = new SingleFieldBuilderV3(
                    current,
                    getParentForChildren(),
                    isClean());
            comparison = null;
        }
        return comparisonBuilder;
    }
}
