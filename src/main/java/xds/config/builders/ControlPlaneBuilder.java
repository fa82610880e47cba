/*
 * Builds ControlPlane messages that carry one string field, the identifier. The builder can be
 * filled by merging another ControlPlane or by parsing protobuf wire data in readFrom. Every path
 * that assigns the identifier also sets bit 0x1 in bitField, and buildPartial copies the
 * identifier into the result only when that bit is set, so an untouched builder yields the field's
 * default. Edits are reported through onChanged, so a parent builder passed to the second
 * constructor learns of them.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ControlPlane;

import java.io.IOException;
import java.util.Objects;

public final class ControlPlaneBuilder extends
        GeneratedMessageV3.Builder implements
        ControlPlaneOrBuilder {
    /**
     * Presence mask for this builder's fields. Bit 0x1 means the identifier was assigned by a
     * merge or a parse and must be carried into the built message.
     */
    public int bitField;

    /**
     * Identifier value, typed as Object. It stays empty until a merge or a parse assigns it.
     */
    public Object identifier = "";


    @Override
    public final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ConfigCoreProto.controlPlaneFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ControlPlane.class, ControlPlaneBuilder.class);
    }

    public ControlPlaneBuilder() {
    }

    public ControlPlaneBuilder(
            GeneratedMessageV3.BuilderParent parent) {
        // With a parent, edits on this builder are reported to that parent through onChanged.
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        // The bit and the value are reset together, so a following build behaves like one from a
        // fresh builder.
        bitField = 0;
        identifier = "";
        return this;
    }

    @Override
    public final Descriptors.Descriptor
    getDescriptorForType() {
        return ConfigCoreProto.controlPlaneDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ControlPlane.getDefaultInstance();
    }

    @Override
    public final Message build() {
        ControlPlane result = buildPartial();
        // buildPartial skips this check; only build rejects a result that reports itself
        // uninitialized.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final ControlPlane buildPartial() {
        ControlPlane result =
                new ControlPlane(this);
        // The mask is read once. A value of 0 copies nothing and leaves the result at its
        // defaults; a value of 1 copies the identifier.
        int from_bitField = bitField;
        if (from_bitField != 0) {
            if ((from_bitField & 0x00000001) != 0) {
                result.a = identifier;
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (ControlPlaneBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (ControlPlaneBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof ControlPlane) {
            mergeControlPlane((ControlPlane)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeControlPlane(ControlPlane other) {
        // Merging the shared default instance returns before any state changes or notifications.
        if (other == ControlPlane.getDefaultInstance()) return;
        // An empty identifier in other counts as unset, so a merge never replaces a non-empty
        // identifier here with an empty one.
        if (!other.getIdentifier().isEmpty()) {
            identifier = other.a;
            bitField |= 0x00000001;
            onChanged();
        }
        // Unknown fields from other are merged after the known field has been handled.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        readFrom(input, extensionRegistry);
        return this;
    }

    public final void readFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry fails with NullPointerException before any input is read.
        Objects.requireNonNull(extensionRegistry);
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, and case 0 then ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string.
                    // A later occurrence replaces an earlier one, and invalid UTF-8 makes the read
                    // throw.
                    case 10: {
                        identifier = input.readStringRequireUtf8();
                        bitField |= 0x00000001;
                        break;
                    }
                    default:
                        // Unrecognised tags are kept as unknown fields. A false return, as for an
                        // end-group tag, stops parsing.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the IOException wrapped inside the protobuf exception if there is one,
            // otherwise the exception itself.
            throw e.unwrapIOException();
        } finally {
            // This runs even when parsing fails, so fields read before the error stay set and the
            // parent is still notified.
            onChanged();
        } // finally
    }

}
