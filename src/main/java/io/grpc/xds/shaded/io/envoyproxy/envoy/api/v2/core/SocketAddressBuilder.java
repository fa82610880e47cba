/*
 * Builds SocketAddress messages from a protocol, an address, a resolver name, an ipv4 compat flag,
 * and a port given either as a number or by name. Plain fields are tracked in presenceBits, which
 * buildPartial reads to decide what to copy. The port oneof is held as a case number plus an
 * untyped specifier. Values come from mergeSocketAddress, which follows proto3 rules and skips
 * defaults, or from parseFromStream, which sets each field and its bit as tags arrive. resetFields
 * returns all of it to the starting state.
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

import xds.builders.AddressProto;

public final class SocketAddressBuilder
        extends GeneratedMessageV3.Builder
        implements SocketAddressOrBuilder {

    // Port specifier oneof: 3 = port value, 4 = named port.
    public int specifierCase = 0;
    /**
     * Holds an Integer when specifierCase is 3. For case 4 it holds a String from parsing, or the
     * other message's stored representation when merged.
     */
    public Object specifier;
    // Bits 0x1, 0x2, 0x10, 0x20 mark protocol, address, resolver name and ipv4 compat as set.
    public int presenceBits;
    /**
     * Stored as the raw enum number, so numbers not known to SocketAddress.Protocol survive.
     */
    public int protocol = 0;
    /**
     * Typed Object so it can hold either a String or the other message's stored representation
     * assigned during a merge.
     */
    public Object address = "";
    public Object resolverName = "";
    public boolean ipv4Compat;

    public SocketAddressBuilder() {
    }

    public SocketAddressBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    public final SocketAddress buildPartial() {
        SocketAddress res = new SocketAddress(this);
        // Only fields whose bit is set are copied; the others are left as the SocketAddress
        // constructor set them.
        int from_bitField0_ = presenceBits;
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                res.protocol = protocol;
            }
            if ((from_bitField0_ & 2) != 0) {
                res.address = address;
            }
            if ((from_bitField0_ & 16) != 0) {
                res.resolverName = resolverName;
            }
            if ((from_bitField0_ & 32) != 0) {
                res.ipv4Compat = ipv4Compat;
            }
        }
        // The port oneof is copied unconditionally; with case 0 the specifier is null.
        res.portSpecifierCase = specifierCase;
        res.portSpecifier = specifier;
        onBuilt();
        return res;
    }

    public final void resetFields() {
        super.clear();
        presenceBits = 0;
        protocol = 0;
        address = "";
        resolverName = "";
        ipv4Compat = false;
        specifierCase = 0;
        specifier = null;
    }

    public final Message build() {
        SocketAddress result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
        }
        return result;
    }

    public final void mergeSocketAddress(SocketAddress other) {
        // Skips the shared default instance, which would change nothing.
        if (other == SocketAddress.getDefaultInstance()) return;
        // Follows proto3 merge rules: only non-default values overwrite, so 0, an empty string and
        // false in other leave this builder's values alone. For example, merging address "" with
        // port value 80 keeps the current address and switches the port to case 3 with 80.
        if (other.protocol != 0) {
            protocol = other.getProtocolValue();
            presenceBits |= 0x0001;
            onChanged();
        }
        if (!other.getAddress().isEmpty()) {
            // Takes the stored field directly rather than the getter's String, keeping whatever
            // form the other message holds.
            address = other.address;
            presenceBits |= 0x0002;
            onChanged();
        }
        if (!other.getResolverName().isEmpty()) {
            resolverName = other.resolverName;
            presenceBits |= 0x0010;
            onChanged();
        }
        if (other.getIpv4Compat() != false) {
            ipv4Compat = other.getIpv4Compat();
            presenceBits |= 0x0020;
            onChanged();
        }
        // The other message's port case replaces this one whole. If other has no port set, the
        // current port stays.
        switch (other.getPortSpecifierCase()) {
            case PORT_VALUE: {
                specifierCase = 3;
                // Boxed to Integer for the untyped specifier field.
                specifier = other.getPortValue();
                onChanged();
                break;
            }
            case NAMED_PORT: {
                specifierCase = 4;
                specifier = other.portSpecifier;
                onChanged();
                break;
            }
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final void parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        boolean done = false;
        // Throws NullPointerException on a null registry before reading.
        extensionRegistry.getClass();
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Tag 8 is field 1 as a varint: (1 << 3) | 0.
                    case 8: {
                        protocol = input.readEnum();
                        this.presenceBits |= 0x1;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on invalid UTF-8.
                    case 18: {
                        address = input.readStringRequireUtf8();
                        this.presenceBits |= 0x2;
                        break;
                    }
                    // Tag 24 is field 3 as a varint. readUInt32 returns a Java int, so values
                    // above Integer.MAX_VALUE come out negative. A later port tag of either kind
                    // replaces this one.
                    case 24: {
                        specifier = input.readUInt32();
                        specifierCase = 3;
                        break;
                    }
                    // Tag 34 is field 4; choosing the named port drops any numeric port read
                    // earlier.
                    case 34: {
                        String namedPort = input.readStringRequireUtf8();
                        specifierCase = 4;
                        specifier = namedPort;
                        break;
                    }
                    // Tag 42 is field 5, length-delimited.
                    case 42: {
                        resolverName = input.readStringRequireUtf8();
                        this.presenceBits |= 0x10;
                        break;
                    }
                    // Tag 48 is field 6 as a varint.
                    case 48: {
                        ipv4Compat = input.readBool();
                        this.presenceBits |= 0x0020;
                        break;
                    }
                    default: {
                        // Unrecognized tags are kept as unknown fields; false signals an end-group
                        // tag and stops the loop.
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
            // Notifies the parent even after a failed parse, since fields read before the error
            // are already stored.
            onChanged();
        }
    }

    public final Descriptors.Descriptor getDescriptorForType() {
        return AddressProto.socketAddressDescriptor;
    }

    public final Message getDefaultInstanceForType() {
        return SocketAddress.getDefaultInstance();
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.socketAddressFieldAccessorTable.ensureFieldAccessorsInitialized(SocketAddress.class, SocketAddressBuilder.class);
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
     * Other message types fall back to the base class's reflective merge.
     */
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof SocketAddress)
            mergeSocketAddress((SocketAddress) other);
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
