/*
 * Builds RateLimit.Action.SourceCluster messages, which have no declared fields in this builder,
 * so parsing, merging and clearing deal only with unknown fields. buildPartial just creates the
 * message and calls onBuilt. Every tag read from the wire is stored through parseUnknownField.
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

public final class SourceClusterBuilder extends GeneratedMessageV3.Builder implements RouteOptionsOrBuilder {

    public SourceClusterBuilder() {
    }

    /**
     * Reports changes to builderParent, so this builder can sit inside another message's builder.
     */
    public SourceClusterBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    @Override
    public final RateLimit.Action.SourceCluster buildPartial() {
        final RateLimit.Action.SourceCluster sourcecluster = new RateLimit.Action.SourceCluster(this);
        this.onBuilt();
        return sourcecluster;
    }

    /**
     * Adds the initialization check to buildPartial and throws the uninitialized-message exception
     * if the result fails it.
     */
    @Override
    public final Message build() {
        final RateLimit.Action.SourceCluster buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial);
        }
        return buildPartial;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RateLimit.Action.SourceCluster.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteProtoOuter.RouteComponentsProto.sourceClusterDescriptor;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Only unknown fields are copied, as there is nothing else to merge; the default instance is
     * skipped by identity.
     */
    public final void mergeFromCluster(final RateLimit.Action.SourceCluster sourcecluster) {
        if (sourcecluster == RateLimit.Action.SourceCluster.getDefaultInstance()) {
            return;
        }
        this.mergeUnknownFields(sourcecluster.getUnknownFields());
        this.onChanged();
    }

    /**
     * SourceCluster sources use the merge above; any other message goes to the reflection-based
     * merge in the base class.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(final Message message) {
        if (message instanceof RateLimit.Action.SourceCluster) {
            this.mergeFromCluster((RateLimit.Action.SourceCluster) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    /**
     * Every non-zero tag is kept as an unknown field; the loop ends at tag 0, the end of input, or
     * when parseUnknownField returns false at an end-group tag. On any failure onChanged still
     * runs before the exception is rethrown, and InvalidProtocolBufferException is unwrapped to
     * its IOException cause.
     */
    public final void parseFields(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException at once when no registry is passed.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    final int tag = codedInputStream.readTag();
                    if (tag == 0) {
                        done = true;
                        continue;
                    }
                    done = !super.parseUnknownField(codedInputStream, extensionRegistryLite, tag);
                } catch (InvalidProtocolBufferException ex) {
                    throw ex.unwrapIOException();
                }
            } catch (Throwable ex) {
                super.onChanged();
                throw ex;
            }
        }
        super.onChanged();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteProtoOuter.RouteComponentsProto.sourceClusterFieldAccessorTable
                .ensureFieldAccessorsInitialized(RateLimit.Action.SourceCluster.class, SourceClusterBuilder.class);
    }

    /**
     * Stream parsing entry point; returns this so calls can be chained.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        parseFields(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return (SourceClusterBuilder) super.setUnknownFields(unknownFields);
    }

    /**
     * With no fields of its own, clearing only resets the base-class state.
     */
    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return (SourceClusterBuilder) super.mergeUnknownFields(unknownFields);
    }
}
