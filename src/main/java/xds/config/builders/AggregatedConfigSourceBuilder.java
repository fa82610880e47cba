/*
 * Builds messages of the AggregatedConfigSource protobuf type, which has no known fields in this
 * builder, so every value it carries lives in the unknown-field set. Callers merge from another
 * message or from a wire stream, then call build or buildPartial. Merges and stream reads call
 * onChanged so that an attached parent builder learns of the change, and buildPartial calls
 * onBuilt after creating the message.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.AggregatedConfigSource;

import java.io.IOException;

public final class AggregatedConfigSourceBuilder extends GeneratedMessageV3.Builder implements AggregatedConfigSourceOrBuilder {
    @Override
    public final Message getDefaultInstanceForType() {
        return AggregatedConfigSource.getDefaultInstance();
    }

    @Override
    public final AggregatedConfigSource buildPartial() {
        // The builder itself is passed to the message constructor, and onBuilt then lets the
        // protobuf base class record that a message was built from it.
        AggregatedConfigSource source = new AggregatedConfigSource(this);
        this.onBuilt();
        return source;
    }

    @Override
    public final boolean isInitialized() {
        // No required fields exist, so this builder never reports itself as uninitialized.
        return true;
    }

    public final void mergeSource(AggregatedConfigSource other) {
        // Merging the shared default instance is skipped by an identity check, so change tracking
        // is left untouched.
        if (other == AggregatedConfigSource.getDefaultInstance()) {
            return;
        } else {
            // Only unknown fields are merged, because the type has no known fields to copy.
            AggregatedConfigSourceBuilder merged = (AggregatedConfigSourceBuilder)super.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof AggregatedConfigSource) {
            this.mergeSource((AggregatedConfigSource)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted, and every other tag is stored as an
                // unknown field; parseUnknownField returning false, as for an end-group tag, also
                // ends the loop.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // A parse error that wraps an I/O failure is rethrown as that underlying IOException.
            throw e.unwrapIOException();
        } finally {
            // This runs even when parsing fails, so fields read before the error still count as a
            // change.
            this.onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (AggregatedConfigSourceBuilder)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (AggregatedConfigSourceBuilder)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return AggregatedConfigSourceProto.descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to the message and builder classes on first use, so
        // reflection-based field access works.
        GeneratedMessageV3.FieldAccessorTable fieldAccessorsInitialized = AggregatedConfigSourceProto.fieldAccessorTable.ensureFieldAccessorsInitialized(AggregatedConfigSource.class, AggregatedConfigSourceBuilder.class);
        return fieldAccessorsInitialized;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        return this;
    }

    @Override
    public final Message build() {
        AggregatedConfigSource source = this.buildPartial();
        // The built message is returned only if it reports itself initialized; otherwise the
        // exception names what is missing.
        if (source.isInitialized()) {
            return source;
        } else {
            throw newUninitializedMessageException(source);
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    public AggregatedConfigSourceBuilder() {
    }

    /**
     * A builder created with a parent reports its changes to that parent, as nested message
     * builders do.
     */
    public AggregatedConfigSourceBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
