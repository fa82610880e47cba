/*
 * Collects an endpoint's address, port and protocol number and turns them into an Endpoint
 * message. Values come in three ways: direct field assignment, merging another message, or
 * decoding wire-format bytes in readFrom. Merging and decoding set a presence bit in bitField0 for
 * each value they store. buildPartial copies only the values whose bit is set, so clearing must
 * reset the bits along with the values. Descriptor and accessor lookups come from the shared
 * tables in EndpointProto.
 */
package alts.endpoint;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.alts.internal.Endpoint;

import java.io.IOException;

public final class EndpointBuilder extends GeneratedMessageV3.Builder implements EndpointOrBuilder {

    // Presence bits: 1 = ipAddress, 2 = port, 4 = protocol.
    public int bitField0;
    public int port;
    /**
     * Typed as Object: clear and readFrom store a String here, while mergeFrom copies the other
     * message's raw field as it is.
     */
    public Object ipAddress = "";
    /**
     * A raw int: readEnum stores whatever number arrives, even one that matches no known constant.
     */
    public int protocol = 0;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EndpointProto.fieldAccessorTable.ensureFieldAccessorsInitialized(
                Endpoint.class,EndpointBuilder.class);
    }

    public EndpointBuilder() {}

    public EndpointBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    public final void clearFields() {
        // The base state is reset first; then every value and all presence bits are reset, so a
        // later buildPartial copies nothing.
        super.clear();
        bitField0 = 0;

        ipAddress = "";

        port = 0;

        protocol = 0;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return EndpointProto.descriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Endpoint.getDefaultInstance();
    }

    @Override
    public final Message build() {
        // buildPartial itself does no checking; build adds the initialization check and throws if
        // it fails.
        Endpoint result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Endpoint buildPartial() {
        Endpoint result = new Endpoint(this);
        int from_bitField0_ = bitField0;
        
        // With no presence bit set, the result is returned without any field being copied.
        if (from_bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
    }

    private void buildPartial0(Endpoint result) {
        int from_bitField0_ = bitField0;
        // Each bit is tested on its own; for example, bitField0 = 5 (1 | 4) copies ipAddress and
        // protocol but skips port.
        if (((from_bitField0_ & 0x00000001) != 0)) {
            result.ipAddress_ = ipAddress;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
            result.port_ = port;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
            result.protocol_ = protocol;
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Another Endpoint takes the field-by-field merge below, while any other Message falls
        // back to the base class's generic merge.
        if (other instanceof Endpoint) {
            mergeFrom((Endpoint)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeFrom(Endpoint other) {
        // Merging the default instance does nothing, not even the unknown-field merge or
        // onChanged.
        if (other == Endpoint.getDefaultInstance()) return;
        // Only non-default values overwrite: an empty address, port 0 or protocol 0 in other
        // leaves this builder's value and bit as they were, so a merge never clears a field.
        if (!other.getIpAddress().isEmpty()) {
            ipAddress = other.ipAddress_;
            bitField0 |= 0x00000001;
            onChanged();
        }
        if (other.getPort() != 0) {
            port = other.getPort();
            bitField0 |= 0x00000002;
            onChanged();
        }
        if (other.protocol_ != 0) {
            protocol = other.getProtocolValue();
            bitField0 |= 0x00000004;
            onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final void readFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry fails here, up front, rather than midway through parsing when an unknown
        // field reaches parseUnknownField.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type: 10 is field 1 length-delimited, 16 is
                // field 2 varint, 24 is field 3 varint, and 0 means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Throws if the bytes are not valid UTF-8.
                        ipAddress = input.readStringRequireUtf8();
                        bitField0 |= 0x00000001;
                        break;
                    } // case 10
                    case 16: {
                        port = input.readInt32();
                        bitField0 |= 0x00000002;
                        break;
                    } // case 16
                    case 24: {
                        protocol = input.readEnum();
                        bitField0 |= 0x00000004;
                        break;
                    } // case 24
                    default: {
                        // Unrecognized fields are kept as unknown fields; a false return, such as
                        // on an end-group tag, stops the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            // Callers get the underlying IOException when the parse error wraps one, and the parse
            // exception otherwise.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so values and bits read before the error remain in the
            // builder.
            onChanged();
        } // finally
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Decoded values merge into what the builder already holds, and a repeated tag overwrites
        // the earlier value.
        readFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}
