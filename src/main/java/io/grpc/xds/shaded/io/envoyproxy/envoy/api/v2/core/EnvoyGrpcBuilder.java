/*
 * Builds EnvoyGrpc messages that carry one string field, the cluster name, set either by merging
 * another EnvoyGrpc or by reading the protobuf wire format. Bit 0 of bitField records that the
 * name has been set; buildPartial copies the name into the result only when that bit is on, and
 * clear resets both the bit and the name. readFrom and mergeEnvoyGrpc fill the builder, build and
 * buildPartial produce the message, and onChanged and onBuilt keep any parent builder informed of
 * each change.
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
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.GrpcService.EnvoyGrpc;
import protos.EnvoyGrpcOrBuilder;
import protos.GrpcServiceProto;

import java.io.IOException;

public final class EnvoyGrpcBuilder extends GeneratedMessageV3.Builder implements EnvoyGrpcOrBuilder {
    /**
     * Presence flags: bit 0 (value 1) marks clusterName as set, and it is the only bit this
     * builder reads or writes.
     */
    public int bitField;
    /**
     * Declared as Object, but every assignment shown stores a String.
     */
    public Object clusterName = "";

    @Override
    public final EnvoyGrpc buildPartial() {
        EnvoyGrpc result = new EnvoyGrpc(this);
        int bitField0 = this.bitField;
        // With bitField 0, as after construction or clear, the result's clusterName is left as its
        // constructor set it; with bitField 1 the builder's name is copied.
        if (bitField0 != 0 && (bitField0 & 1) != 0) {
            result.clusterName = this.clusterName;
        }
        onBuilt();
        return result;
    }

    public final void mergeEnvoyGrpc(EnvoyGrpc other) {
        // Merging the shared default instance changes nothing; otherwise a non-empty name in other
        // replaces this builder's name and sets bit 0.
        if (other != EnvoyGrpc.getDefaultInstance()) {
            if (!other.getClusterName().isEmpty()) {
                this.clusterName = other.clusterName;
                this.bitField |= 1;
                onChanged();
            }
            // Unknown fields from other are merged even when its cluster name is empty and the
            // name is therefore left alone.
            super.mergeUnknownFields(other.getUnknownFields());
            onChanged();
        }
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Reads into the current state, so fields already set are kept unless the stream
        // overwrites them.
        readFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (EnvoyGrpcBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (EnvoyGrpcBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A message of the same type takes the field-aware merge; any other message falls back to
        // the superclass's descriptor-based merge.
        if (other instanceof EnvoyGrpc) {
            mergeEnvoyGrpc((EnvoyGrpc) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        this.bitField = 0;
        this.clusterName = "";
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return GrpcServiceProto.descriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return EnvoyGrpc.getDefaultInstance();
    }

    @Override
    public final Message build() {
        // The builder's own isInitialized always returns true, so build throws only if the built
        // message reports itself uninitialized.
        EnvoyGrpc result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public EnvoyGrpcBuilder() {
    }

    public EnvoyGrpcBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessor table to EnvoyGrpc and this builder class on first use
        // before returning it.
        return GrpcServiceProto.fieldAccessorTable.ensureFieldAccessorsInitialized(EnvoyGrpc.class, EnvoyGrpcBuilder.class);
    }

    public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Fails fast with NullPointerException when no extension registry is passed.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // readTag returns 0 at the end of the input, which ends the loop normally.
                    if (tag == 0) {
                        done = true;
                    } else if (tag != 10) {
                        // Fields other than tag 10 are kept as unknown fields; a false return,
                        // such as at an end-group tag, stops parsing.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        // Tag 10: field 1, length-delimited
                        this.clusterName = input.readStringRequireUtf8();
                        // Marks the name as set so buildPartial will copy it; a repeated field-1
                        // record simply replaces the earlier name.
                        this.bitField |= 1;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // When the protocol error wraps an underlying I/O failure, that IOException is
                    // thrown instead.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // A parent builder is still notified when parsing fails partway; fields read
                // before the failure remain in this builder.
                onChanged();
                throw t;
            }
        }
        onChanged();
    }
}
