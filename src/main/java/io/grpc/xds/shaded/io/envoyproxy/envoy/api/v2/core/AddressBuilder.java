/*
 * Builds Address messages whose address is a oneof: a socket address (case 1) or a pipe (case 2).
 * The set case is kept in addressCase. Its message sits in value until a get...FieldBuilder call
 * creates a nested builder, which takes over the content and leaves value null. readFrom fills
 * these fields from wire bytes and mergeAddress fills them from another Address. buildPartial
 * reads them back and prefers the set case's builder over value. Change the oneof only through
 * these methods, so that addressCase, value and the two builders stay consistent.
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

import xds.builders.AddressProto;
import xds.builders.PipeBuilder;

import java.io.IOException;

@SuppressWarnings({"unused", "unchecked", "deprecation"})
public final class AddressBuilder extends GeneratedMessageV3.Builder
        implements AddressOrBuilder {
    // Message of the set oneof case while no field builder holds it.
    public GeneratedMessageV3 value;
    // Created lazily by getSocketAddressFieldBuilder. Once it exists, it holds the socket address
    // while addressCase is 1. It is kept after the case switches away, so any reader must check
    // the case before using it.
    public SingleFieldBuilderV3 socketAddressBuilder;
    // Pipe counterpart of socketAddressBuilder, used only while addressCase is 2.
    public SingleFieldBuilderV3 pipeBuilder;
    // 0 = not set, 1 = socket address, 2 = pipe
    public int addressCase = 0;

    public AddressBuilder() {}

    public AddressBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return AddressProto.addressDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.addressFieldAccessorTable.ensureFieldAccessorsInitialized(Address.class, AddressBuilder.class);
    }

    @Override
    public final Address buildPartial() {
        Address result = new Address(this);

        result.addressCase = addressCase;
        result.address = value;

        // A builder for the set case holds the current content, because value was nulled when that
        // builder was made, so the builder overrides value. A builder of the other case is
        // ignored. Example: after readFrom sees tag 10, value is null and the socket address comes
        // only from socketAddressBuilder.build().
        if (addressCase == 1 && socketAddressBuilder != null) {
            result.address = socketAddressBuilder.build();
        }
        if (addressCase == 2 && pipeBuilder != null) {
            result.address = pipeBuilder.build();
        }

        onBuilt();
        return result;
    }

    @Override
    public final Message build() {
        // Differs from buildPartial only in that the built message must report itself initialized,
        // else an UninitializedMessageException is thrown.
        Address result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Address.getDefaultInstance();
    }

    // Clears the nested builders in place rather than discarding them, then returns the oneof to
    // not set with no stored value.
    public final void resetFields() {
        super.clear();
        if (socketAddressBuilder != null) {
            socketAddressBuilder.clear();
        }
        if (pipeBuilder != null) {
            pipeBuilder.clear();
        }
        addressCase = 0;
        value = null;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Only an Address gets the oneof-aware merge. Any other message goes through the
        // superclass's reflective merge.
        if (other instanceof Address) {
            mergeAddress((Address) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return (AddressBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return (AddressBuilder) super.mergeUnknownFields(unknownFields);
    }

    // There are no required fields to check, so the builder always reports itself initialized.
    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final void readFrom(
            final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // getClass() is called only to throw NullPointerException on a null registry before any
        // input is read.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            // Reads one tag per pass until tag 0 (end of input) or until parseUnknownField returns
            // false, which it does for an end-group tag. Other unknown tags are kept in the
            // builder's unknown field set.
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Case order in a switch does not matter; this default only takes tags other
                    // than 0, 10 and 18.
                    default:
                        {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }

                            break;
                        }
                    // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2. A repeated
                    // occurrence merges into the same nested builder instead of replacing it.
                    case 10:
                        {
                            input.readMessage(getSocketAddressFieldBuilder().getBuilder(), extensionRegistry);
                            addressCase = 1;

                            break;
                        }
                    // Tag 18 is field 2, (2 << 3) | 2. Reading it switches the oneof to the pipe.
                    case 18:
                        {
                            input.readMessage(getPipeFieldBuilder().getBuilder(), extensionRegistry);

                            addressCase = 2;

                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the protobuf exception wraps one, otherwise
            // the exception itself.
            throw e.unwrapIOException();
        } finally {
            // Runs on success and on failure, so listeners see whatever fields were read before an
            // error.
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        readFrom(input, extensionRegistry);
        return this;
    }

    // A field of the same case is merged into the current one. A field of the other case replaces
    // it and switches addressCase. A message with no case set changes only the unknown fields, and
    // the shared default instance is skipped outright.
    public final void mergeAddress(Address other) {
        if (other == Address.getDefaultInstance()) {
            return;
        }
        switch (other.getAddressCase()) {
            case SOCKET_ADDRESS:
                {
                    SocketAddress socketAddress = other.getSocketAddress();
                    if (socketAddressBuilder == null) {
                        // Without a builder, a same-case non-default value is merged by copying it
                        // into a fresh SocketAddress builder and storing the result. In every
                        // other case the incoming message is stored as is.
                        if (addressCase == 1
                                && value != SocketAddress.getDefaultInstance()) {
                            SocketAddressBuilder builder = SocketAddress.newBuilder((SocketAddress) value);
                            builder.mergeSocketAddress(socketAddress);
                            value = builder.buildPartial();
                        } else {
                            value = socketAddress;
                        }
                        onChanged();
                    } else if (addressCase == 1) {
                        socketAddressBuilder.mergeFrom(socketAddress);
                    } else {
                        socketAddressBuilder.setMessage(socketAddress);
                    }
                    addressCase = 1;
                    break;
                }
            case PIPE:
                {
                    Pipe pipe = other.getPipe();
                    // Same three-way choice as for the socket address, using a Pipe builder for
                    // the merge.
                    if (pipeBuilder == null) {
                        if (addressCase == 2
                                && value != Pipe.getDefaultInstance()) {
                            PipeBuilder builder = Pipe.newBuilder((Pipe) value);
                            builder.mergePipe(pipe);
                            value = builder.buildPartial();
                        } else {
                            value = pipe;
                        }
                        onChanged();
                    } else if (addressCase == 2) {
                        pipeBuilder.mergeFrom(pipe);
                    } else {
                        pipeBuilder.setMessage(pipe);
                    }
                    addressCase = 2;
                    break;
                }
            default:
                break;
        }
        // Unknown fields of the other message are merged in whatever its case.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    // Creates the builder on first use, seeded with the stored value if case 1 is set and with the
    // default instance otherwise. value is then nulled because the builder now owns the content.
    // Calling this selects case 1 even if nothing is written.
    public final SingleFieldBuilderV3 getSocketAddressFieldBuilder() {
        if (socketAddressBuilder == null) {
            if (addressCase != 1) {
                value = SocketAddress.getDefaultInstance();
            }
            socketAddressBuilder =
                    new SingleFieldBuilderV3<>(
                            (SocketAddress) value, getParentForChildren(), isClean());
            value = null;
        }
        addressCase = 1;

        onChanged();
        return socketAddressBuilder;
    }

    // Pipe counterpart of getSocketAddressFieldBuilder; calling it selects case 2.
    public final SingleFieldBuilderV3 getPipeFieldBuilder() {
        if (pipeBuilder == null) {
            if (!(addressCase == 2)) {
                value = Pipe.getDefaultInstance();
            }
            pipeBuilder =
                    new SingleFieldBuilderV3<>(
                            (Pipe) value, getParentForChildren(), isClean());
            value = null;
        }
        addressCase = 2;

        onChanged();
        return pipeBuilder;
    }

}
