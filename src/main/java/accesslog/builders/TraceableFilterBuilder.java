/*
 * Builds TraceableFilter messages, which declare no fields. The only state this builder carries is
 * the set of unknown fields gathered by merging or parsing. buildPartial just constructs the
 * message and marks the builder as built, with no presence bits to check. mergeFrom copies only
 * unknown fields. readFields passes every nonzero tag to unknown-field parsing until the input
 * ends.
 */
package accesslog.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.TraceableFilter;

import java.io.IOException;

/**
 * Builder for {@link TraceableFilter} messages, which carry no fields of their own.
 */
public final class TraceableFilterBuilder extends
        GeneratedMessageV3.Builder<TraceableFilterBuilder> implements
        TraceableFilterOrBuilder {
    public TraceableFilterBuilder() {

    }

    public TraceableFilterBuilder(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);

    }

    @Override
    public TraceableFilterBuilder clear() {
        // Only the base class state, which includes unknown fields, needs resetting.
        super.clear();

        return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return ActionBuilder.traceableFilterDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ActionBuilder.traceableFilterFieldAccessorTable.ensureFieldAccessorsInitialized(
                TraceableFilter.class, TraceableFilterBuilder.class);
    }

    @Override
    public TraceableFilter
    getDefaultInstanceForType() {
        return TraceableFilter.getDefaultInstance();
    }

    @Override
    public TraceableFilter build() {
        TraceableFilter result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public TraceableFilter buildPartial() {
        // No field copying is needed, since the message has no declared fields.
        TraceableFilter result = new TraceableFilter(this);
        onBuilt();
        return result;
    }

    @Override
    public TraceableFilterBuilder mergeFrom(Message other) {

        // A TraceableFilter merges only its unknown fields, and other message types use the base
        // class merge.
        if (other instanceof TraceableFilter) {
            mergeFrom((TraceableFilter) other);
            return this;
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public void mergeFrom(TraceableFilter other) {
        // Merging the default instance is a no-op with no change notification.
        if (other == TraceableFilter.getDefaultInstance())
            return;
        // Unknown fields are all that can differ between two of these messages, so they are the
        // only thing merged.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public boolean isInitialized() {
        // With no fields there is nothing required, so this is always true.
        return true;
    }

    @Override
    public TraceableFilterBuilder mergeFrom(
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
        // A null registry is refused before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // Tag 0 means the input is exhausted, and every other tag is kept as an unknown
                // field.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // A false return, as on an end-group tag, ends reading.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Rethrows the IOException the parse error wraps, where there is one.
            throw e.unwrapIOException();
        } finally {
            // Runs on success and failure alike, so unknown fields read before an error still
            // notify the parent.
            onChanged();
        } // finally
    }

    @Override
    public final TraceableFilterBuilder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final TraceableFilterBuilder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}
