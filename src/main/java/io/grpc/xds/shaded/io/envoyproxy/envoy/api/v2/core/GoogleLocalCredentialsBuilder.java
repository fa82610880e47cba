/*
 * Builds GoogleLocalCredentials messages, which declare no fields of their own, so the builder's
 * only state is the unknown-field set kept by the base class. Merging copies the other message's
 * unknown fields. Parsing routes every tag except 0 to parseUnknownField, so bytes for fields this
 * schema does not know are kept across a parse-and-build round trip. build wraps buildPartial with
 * an initialization check.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import protos.GrpcServiceProto;

public final class GoogleLocalCredentialsBuilder
        extends GeneratedMessageV3.Builder
        implements GoogleLocalCredentialsOrBuilder {
    /**
     * Only unknown fields exist to clear, so the base class clear is enough.
     */
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        return this;
    }

    public final GrpcService.GoogleGrpc.GoogleLocalCredentials buildPartial() {
        // Nothing is copied after construction because the message has no declared fields.
        GrpcService.GoogleGrpc.GoogleLocalCredentials result = new GrpcService.GoogleGrpc.GoogleLocalCredentials(this);
        onBuilt();
        return result;
    }

    public final void mergeGoogleLocalCredentials(GrpcService.GoogleGrpc.GoogleLocalCredentials other) {
        // Skips the shared default instance, since merging it would change nothing.
        if (other == GrpcService.GoogleGrpc.GoogleLocalCredentials.getDefaultInstance()) return;
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final Message build() {
        GrpcService.GoogleGrpc.GoogleLocalCredentials result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
        }
        return result;
    }

    public final void parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        boolean done = false;
        // Fails with NullPointerException on a null registry before reading.
        extensionRegistry.getClass();
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // With no declared fields, every nonzero tag lands here and is stored as an
                    // unknown field. A false result from parseUnknownField means an end-group tag
                    // and ends the loop.
                    default: {
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            // Rethrows the wrapped IOException when one is present.
            throw ex.unwrapIOException();
        } finally {
            // Notifies the parent even if parsing throws part-way.
            onChanged();
        }
    }

    public final Descriptors.Descriptor getDescriptorForType() {
        return GrpcServiceProto.googleLocalCredentialsDescriptor;
    }

    public final Message getDefaultInstanceForType() {
        return GrpcService.GoogleGrpc.GoogleLocalCredentials.getDefaultInstance();
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GrpcServiceProto.googleLocalCredentialsFieldAccessorTable.ensureFieldAccessorsInitialized(GrpcService.GoogleGrpc.GoogleLocalCredentials.class, GoogleLocalCredentialsBuilder.class);
    }

    /**
     * Reports true unconditionally.
     */
    public final boolean isInitialized() {
        return true;
    }

    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        parseFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Other message types go through the base class's reflective merge.
     */
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof GrpcService.GoogleGrpc.GoogleLocalCredentials)
            mergeGoogleLocalCredentials((GrpcService.GoogleGrpc.GoogleLocalCredentials) other);
        else
            super.mergeFrom(other);
        return this;
    }

    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    public GoogleLocalCredentialsBuilder() {
    }

    /**
     * The parent is notified through onChanged when this builder is nested inside another.
     */
    public GoogleLocalCredentialsBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }
}
