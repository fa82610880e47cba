/*
 * Collects the single boolean field useHttpHeader of an OriginalDstLbConfig and produces the
 * immutable message from it. Values come from another message through mergeFrom or from wire bytes
 * through mergeFromStream. Either path marks the field with bit 0x1 of bitField0. buildPartial
 * copies the field only when that bit is set, and build wraps it with an initialization check.
 * onChanged and onBuilt report edits and builds to a parent builder when there is one.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import envoyapi.ClusterDescriptors;
import envoyapi.OriginalDstLbConfigOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Cluster.OriginalDstLbConfig;

import java.io.IOException;

public final class OriginalDstLbConfigBuilder extends GeneratedMessageV3.Builder implements
        OriginalDstLbConfigOrBuilder {

    /**
     * Presence flags. Only bit 0x1 is used, and it marks useHttpHeader as written since the last
     * clear.
     */
    public int bitField0;
    public boolean useHttpHeader;

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ClusterDescriptors.originalDstLbConfigDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ClusterDescriptors.originalDstLbConfigFieldAccessorTable.ensureFieldAccessorsInitialized(
                OriginalDstLbConfig.class, OriginalDstLbConfigBuilder.class);
    }

    public OriginalDstLbConfigBuilder() {}

    public OriginalDstLbConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        // The flag is cleared along with the value so the next build does not carry over an old
        // true.
        bitField0 = 0;
        useHttpHeader = false;
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return OriginalDstLbConfig.getDefaultInstance();
    }

    @Override
    public final Message build() {
        OriginalDstLbConfig result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final OriginalDstLbConfig buildPartial() {
        OriginalDstLbConfig result = new OriginalDstLbConfig(this);
        int from_bitField0_ = bitField0;
        // If nothing was written the mask is 0 and no field is copied. With bitField0 = 1,
        // useHttpHeader is copied.
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.useHttpHeader = useHttpHeader;
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof OriginalDstLbConfig) {
            mergeFrom((OriginalDstLbConfig) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeFrom(OriginalDstLbConfig other) {
        // Merging the shared default instance, checked by reference, returns at once and leaves
        // this builder untouched.
        if (other == OriginalDstLbConfig.getDefaultInstance()) {
            return;
        }
        // A false in other is treated as nothing to merge, so it cannot overwrite a true already
        // held here.
        if (other.getUseHttpHeader() != false) {
            useHttpHeader = other.getUseHttpHeader();
            bitField0 |= 0x00000001;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        // No field here is required, so this is true in every state.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    // Reads fields until the end of the input or an unknown field that cannot be kept.
    public final void mergeFromStream(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // readTag yields 0 when the input ends. Tag 8 is field 1 with varint wire type (1
                // << 3 | 0 = 8).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        useHttpHeader = input.readBool();
                        bitField0 |= 0x00000001;
                        break;
                    default:
                        // Other tags are stored with the builder's unknown fields by the base
                        // class instead of being dropped.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The original IOException is rethrown when the protobuf exception wraps one.
            throw e.unwrapIOException();
        } finally {
            // Placed in finally so a parent builder is notified even when reading stops on an
            // error.
            onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}
