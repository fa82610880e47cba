/*
 * Builds LdsDummy messages, which declare no fields here, so anything decoded from the wire or
 * merged from another message is kept in the unknown-field set. readFrom and mergeDummy fill that
 * set, buildPartial wraps the builder in a new message, and build adds the initialization check.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.LdsDummy;

import java.io.IOException;
import java.util.Objects;

public final class LdsDummyBuilder
        extends GeneratedMessageV3.Builder
        implements MessageOrBuilder {
    public LdsDummyBuilder() {
    }

    public LdsDummyBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final LdsDummy buildPartial() {
        // The message is constructed from the builder itself; there are no declared fields to copy
        // across.
        LdsDummy r = new LdsDummy(this);
        this.onBuilt();
        return r;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Typed messages take the direct merge path; other message types fall back to the base
        // class's reflective merge.
        if (other instanceof LdsDummy) {
            this.mergeDummy((LdsDummy) other);
            return this;
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public final void mergeDummy(LdsDummy other) {
        // The shared default instance carries nothing, so merging it returns early without calling
        // onChanged.
        if (other == LdsDummy.getDefaultInstance()) {
            return;
        } else {
            // Other's entire content is its unknown fields, so merging them transfers everything.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (LdsDummyBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (LdsDummyBuilder) super.setUnknownFields(unknownFields);
    }

    /**
     * Every tag except 0 is stored as an unknown field; the loop ends at end of input or when an
     * end-group tag makes parseUnknownField return false.
     */
    public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Objects.requireNonNull(extensionRegistry);
        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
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
            // Surfaces the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so unknown fields read before the error remain and
            // listeners are notified.
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.readFrom(input, extensionRegistry);
        return this;
    }

    public final Message build() {
        LdsDummy r = this.buildPartial();
        if (!r.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) r);
        } else {
            return r;
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Only the inherited state needs resetting, as no fields are declared here.
        super.clear();
        return this;
    }

    public final Descriptors.Descriptor getDescriptorForType() {
        return LdsProto.ldsDummyDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LdsProto.ldsDummyFieldAccessorTable.ensureFieldAccessorsInitialized(LdsDummy.class,
                LdsDummyBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return LdsDummy.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        // Always true, so build can fail only through the message's own initialization check.
        return true;
    }

}
