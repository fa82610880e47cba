/*
 * Builds EventServiceConfig messages whose single oneof case, number 1, holds a GrpcService. The
 * value lives either directly in grpcService or, once getGrpcServiceFieldBuilder has run, inside
 * grpcServiceBuilder, and buildPartial reads from whichever one holds it. Content arrives by
 * merging another message or by parsing wire bytes. Both paths select case 1 and report changes to
 * any parent builder through onChanged. build wraps buildPartial with an initialization check.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import xds.builders.EventServiceConfigOuterClass;

public final class EventServiceConfigBuilder
        extends GeneratedMessageV3.Builder
        implements EventServiceConfigOrBuilder {

    // Config source oneof: 1 = gRPC service.
    public int configSourceCase = 0;
    /**
     * Holds the gRPC service while no field builder exists. It is set to null once
     * getGrpcServiceFieldBuilder moves the value into grpcServiceBuilder, so the value sits in
     * only one place at a time.
     */
    public GrpcService grpcService;
    /**
     * Created lazily and kept afterwards, even across resetFields, which only clears its content.
     */
    public SingleFieldBuilderV3 grpcServiceBuilder;

    public EventServiceConfigBuilder() {
    }

    public EventServiceConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    public final EventServiceConfig buildPartial() {
        EventServiceConfig result = new EventServiceConfig(this);
        result.configSourceSpecifierCase = this.configSourceCase;
        result.configSourceSpecifier = this.grpcService;
        // When a field builder exists it owns the value, so its built message replaces the direct
        // field assigned just above. With case 0 the specifier is whatever grpcService holds,
        // which is null after a reset.
        if (this.configSourceCase == 1) {
            if (this.grpcServiceBuilder != null) {
                result.configSourceSpecifier = this.grpcServiceBuilder.build();
            }
        }
        onBuilt();
        return result;
    }

    /**
     * Clears unknown fields through the base class and empties the nested builder in place rather
     * than dropping it, so a later getGrpcServiceFieldBuilder reuses the same builder object.
     */
    public final void resetFields() {
        super.clear();
        if (this.grpcServiceBuilder != null) this.grpcServiceBuilder.clear();
        configSourceCase = 0;
        grpcService = null;
    }

    public final Message build() {
        EventServiceConfig result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
        }
        return result;
    }

    public final SingleFieldBuilderV3 getGrpcServiceFieldBuilder() {
        if (this.grpcServiceBuilder == null) {
            // Seeds the new field builder with the default instance when case 1 is not selected,
            // so it does not wrap a null or unrelated value.
            if (this.configSourceCase != 1) {
                this.grpcService = GrpcService.getDefaultInstance();
            }
            this.grpcServiceBuilder = new SingleFieldBuilderV3<>(this.grpcService, getParentForChildren(), isClean());
            // The field builder now owns the value; clearing the direct field keeps buildPartial
            // and the merge from reading a stale copy.
            this.grpcService = null;
        }
        // Calling this getter by itself selects case 1, even if the caller then sets nothing.
        configSourceCase = 1;
        onChanged();
        return grpcServiceBuilder;
    }

    public final void mergeEventServiceConfig(EventServiceConfig other) {
        // Identity check against the shared default instance; merging it would change nothing.
        if (other == EventServiceConfig.getDefaultInstance()) return;
        switch (other.getConfigSourceSpecifierCase()) {
            case GRPC_SERVICE: {
                GrpcService value = other.getGrpcService();
                if (this.grpcServiceBuilder == null) {
                    // A field-wise merge happens only when this builder already holds a
                    // non-default gRPC service. Otherwise the incoming value simply replaces it,
                    // as when the case is still 0.
                    if (this.configSourceCase == 1 &&
                            this.grpcService != GrpcService.getDefaultInstance()) {
                        GrpcServiceBuilder merged = GrpcService.newBuilder(this.grpcService);
                        merged.mergeGrpcService(value);
                        this.grpcService = merged.buildPartial();
                    } else {
                        this.grpcService = value;
                    }
                    onChanged();
                } else {
                    // Merges into existing content when case 1 is already selected. Otherwise it
                    // replaces the default seed with the incoming value.
                    if (this.configSourceCase == 1) {
                        this.grpcServiceBuilder.mergeFrom(value);
                    } else {
                        this.grpcServiceBuilder.setMessage(value);
                    }
                }
                configSourceCase = 1;
                break;
            }
        }
        // Unknown fields from the other message are merged whatever its oneof case is.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final void parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        boolean done = false;
        // Dereferences the registry so a null argument fails with NullPointerException before any
        // bytes are read.
        extensionRegistry.getClass();
        try {
            while (!done) {
                int tag = input.readTag();
                // A tag combines field number and wire type as (number << 3) | type, so 10 is
                // field 1 with type 2, a length-delimited message.
                switch (tag) {
                    // A tag of 0 means the input has ended.
                    case 0: {
                        done = true;
                        break;
                    }
                    case 10: {
                        // Parses straight into the nested builder, merging with what it already
                        // holds, so repeated occurrences of field 1 merge rather than replace.
                        input.readMessage(getGrpcServiceFieldBuilder().getBuilder(), extensionRegistry);
                        configSourceCase = 1;
                        break;
                    }
                    default: {
                        // parseUnknownField keeps unrecognized fields and returns false on an
                        // end-group tag, which stops the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            // Rethrows the underlying IOException when the protobuf exception wraps one.
            throw ex.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so a parent builder still learns of fields read before
            // the error.
            onChanged();
        }
    }

    public final Descriptors.Descriptor getDescriptorForType() {
        return EventServiceConfigOuterClass.eventServiceConfigDescriptor;
    }

    public final Message getDefaultInstanceForType() {
        return EventServiceConfig.getDefaultInstance();
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EventServiceConfigOuterClass.eventServiceConfigFieldAccessorTable.ensureFieldAccessorsInitialized(EventServiceConfig.class, EventServiceConfigBuilder.class);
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
     * Messages of another type fall back to the reflective merge in the base class.
     */
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof EventServiceConfig)
            mergeEventServiceConfig((EventServiceConfig) other);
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
}
