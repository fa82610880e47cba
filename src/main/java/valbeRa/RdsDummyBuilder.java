/*
 * Builds RdsDummy, a message with no declared fields, so parsed or merged content is kept only as
 * unknown fields. Input comes from another RdsDummy, from another message type through the base
 * class's reflective merge, or from a coded stream. buildPartial hands the builder to the RdsDummy
 * constructor and calls onBuilt. build then rejects a result that is not initialized. The
 * descriptor and reflective accessors are static members of OneDriveHelper.
 */
package valbeRa;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.RdsDummy;

import java.io.IOException;

public final class RdsDummyBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public RdsDummyBuilder() {
    }

    public RdsDummyBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final RdsDummy buildPartial() {
        RdsDummy result = new RdsDummy(this);
        // onBuilt marks this builder clean, so the next change is reported to a parent builder.
        this.onBuilt();
        return result;
    }

    public final void mergeRdsDummy(RdsDummy other) {
        // An identity check against the shared default instance avoids a merge and an onChanged
        // that would add nothing.
        if (other == RdsDummy.getDefaultInstance()) {
            return;
        }
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final Message build() {
        RdsDummy result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    // The message has no fields; every tag is kept as an unknown field.
    public final void parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Calling getClass fails with NullPointerException on a null registry before the stream is
        // touched.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // Tag 0 means the input is exhausted.
                    if (tag == 0) {
                        break;
                    }

                    // The base class stores each tag as an unknown field, returning false only for
                    // a group-end tag.
                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException gives back the underlying IOException when the protocol
                    // error wraps one, so callers see the I/O failure itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Partially parsed data is already in the builder, so parents hear of it even when
                // parsing fails.
                this.onChanged();
                throw e;
            }
        }
        this.onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RdsDummy.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return OneDriveHelper.rdsDummyDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds accessors to the message and builder classes on
        // first use and reuses them afterwards.
        return OneDriveHelper.rdsDummyFieldAccessorTable.ensureFieldAccessorsInitialized(RdsDummy.class, RdsDummyBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.parseFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (RdsDummyBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (RdsDummyBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Messages of other types are merged by the base class through their descriptors.
        if (other instanceof RdsDummy) {
            this.mergeRdsDummy((RdsDummy) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }
}
