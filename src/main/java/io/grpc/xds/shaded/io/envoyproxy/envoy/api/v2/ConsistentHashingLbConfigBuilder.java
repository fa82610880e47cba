/*
 * Collects the single boolean field useHostnameForHashing of a ConsistentHashingLbConfig and turns
 * it into an immutable message. Values arrive in two ways: from another message through mergeFrom,
 * or from protobuf wire bytes through mergeFromStream. Both paths set bit 0x1 of bitField0 to
 * record that the field was written. buildPartial copies only the flagged field into a new
 * message, and build adds an initialization check on top. When this builder is nested under a
 * parent, onChanged and onBuilt keep that parent informed.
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
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Cluster.CommonLbConfig.ConsistentHashingLbConfig;

import java.io.IOException;

public final class ConsistentHashingLbConfigBuilder extends GeneratedMessageV3.Builder implements
        ConsistentHashingLbConfigOrBuilder {

    /**
     * Presence flags. Bit 0x1 means useHostnameForHashing was written since the last clear, and no
     * other bit is used here.
     */
    public int bitField0;
    public boolean useHostnameForHashing;

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ClusterDescriptors.consistentHashingLbConfigDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ClusterDescriptors.consistentHashingLbConfigFieldAccessorTable.ensureFieldAccessorsInitialized(
                ConsistentHashingLbConfig.class, ConsistentHashingLbConfigBuilder.class);
    }

    public ConsistentHashingLbConfigBuilder() {}

    public ConsistentHashingLbConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        // Resetting the flag together with the value stops buildPartial from copying a stale true
        // into the next message.
        bitField0 = 0;
        useHostnameForHashing = false;
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ConsistentHashingLbConfig.getDefaultInstance();
    }

    @Override
    public final Message build() {
        ConsistentHashingLbConfig result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final ConsistentHashingLbConfig buildPartial() {
        ConsistentHashingLbConfig result = new ConsistentHashingLbConfig(this);
        int from_bitField0_ = bitField0;
        // A zero mask skips the per-field check. With bitField0 = 1 the stored boolean is copied;
        // with 0 the message keeps what its constructor set.
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.useHostnameForHashing = useHostnameForHashing;
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof ConsistentHashingLbConfig) {
            mergeFrom((ConsistentHashingLbConfig) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeFrom(ConsistentHashingLbConfig other) {
        // Identity comparison with the shared default instance is a shortcut: merging the default
        // adds nothing, not even unknown fields.
        if (other == ConsistentHashingLbConfig.getDefaultInstance()) {
            return;
        }
        // Only a true value is taken, so merging a message whose flag is false never turns this
        // builder's true back to false.
        if (other.getUseHostnameForHashing() != false) {
            useHostnameForHashing = other.getUseHostnameForHashing();
            bitField0 |= 0x00000001;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        // No field here has to be set, so the builder reports itself ready in every state.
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
                // readTag returns 0 at the end of the input. Tag 8 is field number 1 with varint
                // wire type (1 << 3 | 0 = 8).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        useHostnameForHashing = input.readBool();
                        bitField0 |= 0x00000001;
                        break;
                    default:
                        // Tags this builder does not know go to the base class, which stores them
                        // with the builder's unknown fields so they survive into the built
                        // message.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // If the protobuf exception wraps an IOException, the original I/O failure is rethrown
            // instead.
            throw e.unwrapIOException();
        } finally {
            // This runs even when parsing throws, so a parent builder still learns that fields
            // read before the failure changed.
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
