/*
 * Protobuf builder for RateLimit.Action.DestinationCluster, a message with no fields of its own,
 * so its only state is the unknown-field set kept by GeneratedMessageV3.Builder. Stream parsing
 * goes through c. Merging from a message goes through b when the type matches and through the
 * generic superclass merge otherwise. buildPartial hands the builder to the message constructor,
 * and build adds the built message's initialization check on top of it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import routing.RouteDescriptors;

/**
 * Builder for {@link RateLimit.Action.DestinationCluster}.
 */
public final class n_2 extends GeneratedMessageV3.Builder implements o_2 {

    public n_2() {
        super();
    }

    public n_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteDescriptors.destinationClusterDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table comes from RouteDescriptors and is initialized on first use, tied to
        // this builder class so reflective field access works.
        return RouteDescriptors.destinationClusterAccessorTable.ensureFieldAccessorsInitialized(RateLimit.Action.DestinationCluster.class, n_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return ((n_2) super.setUnknownFields(set));
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return ((n_2) super.mergeUnknownFields(set));
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message aMessage) {
        // Same-type messages take the direct path in b; any other Message falls back to the
        // reflective superclass merge.
        if (aMessage instanceof RateLimit.Action.DestinationCluster) {
            this.b((RateLimit.Action.DestinationCluster) aMessage);
        } else {
            super.mergeFrom(aMessage);
        }
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.c(in, extensionRegistry);
        return this;
    }

    // The message has no known fields, so every tag goes to the unknown field set.
    public final void c(CodedInputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry is rejected up front, before any bytes are read from the stream.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;

        try {
            while (!done) {
                try {
                    // readTag returns 0 at end of input, which is what ends the loop in the normal
                    // case.
                    int tag = in.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // parseUnknownField keeps the field in the unknown set and returns
                            // false for an end-group tag, which also stops the loop.
                            if (!this.parseUnknownField(in, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // An underlying IOException is unwrapped so callers see the original I/O
                    // failure rather than the protobuf wrapper.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even when parsing throws, so a parent builder is told about fields merged
            // before the failure.
            this.onChanged();
        }
    }

    @Override
    public final Message build() {
        RateLimit.Action.DestinationCluster result = this.buildPartial();
        // The check uses the built message's own isInitialized; a failure raises
        // UninitializedMessageException instead of returning.
        if (result.isInitialized()) {
            return result;
        } else {
            throw newUninitializedMessageException(result);
        }
    }

    @Override
    public final RateLimit.Action.DestinationCluster buildPartial() {
        RateLimit.Action.DestinationCluster result = new RateLimit.Action.DestinationCluster(this);
        this.onBuilt();
        return result;
    }

    public final void b(RateLimit.Action.DestinationCluster aDestinationCluster) {
        // The shared default instance is skipped by identity, so merging it sends no change
        // notification.
        if (aDestinationCluster == RateLimit.Action.DestinationCluster.getDefaultInstance()) {
            return;
        }
        // With no known fields, only the source's unknown fields are carried over.
        this.mergeUnknownFields(aDestinationCluster.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RateLimit.Action.DestinationCluster.getDefaultInstance();
    }

}
