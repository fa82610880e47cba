/*
 * Builds FaultDelay.HeaderDelay messages, which have no declared fields in this builder:
 * everything read from the wire or merged from another HeaderDelay ends up in the unknown field
 * set, and buildPartial hands the builder to the message constructor.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import protos.FaultProto;
import protos.HeaderDelayOrBuilder;

import java.io.IOException;

public final class HeaderDelayBuilder extends GeneratedMessageV3.Builder implements HeaderDelayOrBuilder {

    public HeaderDelayBuilder() {}

    /**
     * Takes the parent builder that onChanged reports to when nested.
     */
    public HeaderDelayBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Merge from stream.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Throws NullPointerException at once for a missing registry.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // Every non-zero tag goes to the unknown field set, since no field
                            // number is matched; a false return, meaning an end-group tag, ends
                            // the loop as tag 0 does.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Surfaces the IOException wrapped by the parse error when there is one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // The parent is notified even on failure because unknown fields read so far stay
                // in the builder.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // With no fields of its own, clearing is left to the base class.
        super.clear();
        return this;
    }

    @Override
    public final Message build() {
        // Throws only if the built message's own isInitialized check fails.
        FaultDelay.HeaderDelay result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // A HeaderDelay takes the unknown-field merge below; other messages go through the base
        // class's reflective merge.
        if (message instanceof FaultDelay.HeaderDelay) {
            mergeFrom((FaultDelay.HeaderDelay) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return FaultProto.headerDelayFieldAccessorTable.ensureFieldAccessorsInitialized(FaultDelay.HeaderDelay.class, HeaderDelayBuilder.class);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return FaultProto.headerDelayDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return FaultDelay.HeaderDelay.getDefaultInstance();
    }

    @Override
    public final FaultDelay.HeaderDelay buildPartial() {
        // No fields are copied by hand; the message is built from this builder alone.
        FaultDelay.HeaderDelay result = new FaultDelay.HeaderDelay(this);
        onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (HeaderDelayBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (HeaderDelayBuilder) super.mergeUnknownFields(unknownFields);
    }

    public final void mergeFrom(FaultDelay.HeaderDelay other) {
        // Skips the shared default instance by identity; otherwise only unknown fields can differ,
        // so they are all that is merged, added to the ones already here.
        if (other == FaultDelay.HeaderDelay.getDefaultInstance()) {
            return;
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }
}
