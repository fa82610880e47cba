/*
 * Builds gRPC health-check settings made of two strings, a service name and an authority. Each
 * string has a presence bit in bitField. readFrom sets it when the field arrives on the wire, and
 * mergeCheck sets it when the other message's value is non-empty. buildPartial copies only the
 * fields whose bit is set, and resetFields clears both strings and all bits.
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

import xds.builders.GrpcHealthCheckOrBuilder;
import xds.builders.HealthCheckOuterClass;

import java.io.IOException;

@SuppressWarnings({"unused", "unchecked", "deprecation"})
public final class GrpcHealthCheckBuilder extends GeneratedMessageV3.Builder implements GrpcHealthCheckOrBuilder {

    public GrpcHealthCheckBuilder() {}

    public GrpcHealthCheckBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return HealthCheckOuterClass.grpcHealthCheckDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HealthCheckOuterClass.grpcHealthCheckFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        HealthCheck.GrpcHealthCheck.class, GrpcHealthCheckBuilder.class);
    }

    @Override
    public final HealthCheck.GrpcHealthCheck buildPartial() {
        HealthCheck.GrpcHealthCheck result = new HealthCheck.GrpcHealthCheck(this);
        // A field is copied only if its bit is set. For example, bitField 0x2 copies the authority
        // and leaves the result's service name as its constructor set it; a zero bitField skips
        // both tests.
        int from_bitField0_ = bitField;

        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.serviceName = serviceName;
            }

            if ((from_bitField0_ & 0x00000002) != 0) {
                result.authority = authority;
            }
        }

        onBuilt();
        return result;
    }

    @Override
    public final Message build() {
        HealthCheck.GrpcHealthCheck result = buildPartial();
        // Throws only if the built message reports itself uninitialized.
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HealthCheck.GrpcHealthCheck.getDefaultInstance();
    }

    public final void resetFields() {
        super.clear();

        // Zeroing the bits means a buildPartial straight after a reset copies neither string.
        bitField = 0;
        serviceName = "";

        authority = "";
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Only a GrpcHealthCheck gets the field-by-field merge; other messages use the
        // superclass's reflective merge.
        if (other instanceof HealthCheck.GrpcHealthCheck) {
            mergeCheck((HealthCheck.GrpcHealthCheck) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return (GrpcHealthCheckBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return (GrpcHealthCheckBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the builder always reports itself initialized.
        return true;
    }

    public final void readFrom(
            final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {

        // getClass() serves only to throw NullPointerException on a null registry before reading.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            // Loops until tag 0 (end of input) or until parseUnknownField returns false for an
            // end-group tag.
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }

                            break;
                        }
                    // Tag 10 is field 1 with wire type 2. readStringRequireUtf8 fails with
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8, and a
                    // later duplicate tag overwrites the earlier value.
                    case 10:
                        {
                            serviceName = input.readStringRequireUtf8();
                            bitField |= 0x00000001;

                            break;
                        }
                    // Tag 18 is field 2, the authority, and is marked by bit 0x2.
                    case 18:
                        {

                            authority = input.readStringRequireUtf8();
                            bitField |= 0x00000002;

                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the wrapped IOException if there is one, otherwise the protobuf exception
            // itself.
            throw e.unwrapIOException();
        } finally {
            // Notifies listeners even when reading stopped with an error partway through.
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

    // Bit 0x1 marks serviceName as set and bit 0x2 marks authority.
    public int bitField;

    // Declared as Object: readFrom stores a String here, and mergeCheck copies the other message's
    // raw field unchanged.
    public Object serviceName = "";

    public Object authority = "";

    // Uses proto3 scalar rules, so an empty string in other never overwrites. Example: an other
    // with an empty service name and authority "h" replaces only the authority and sets bit 0x2.
    // The default instance returns at once.
    public final void mergeCheck(HealthCheck.GrpcHealthCheck other) {
        if (other == HealthCheck.GrpcHealthCheck.getDefaultInstance()) {
            return;
        }
        if (!other.getServiceName().isEmpty()) {
            serviceName = other.serviceName;
            bitField |= 0x00000001;
            onChanged();
        }

        if (!other.getAuthority().isEmpty()) {
            authority = other.authority;
            bitField |= 0x00000002;
            onChanged();
        }

        // Unknown fields are merged in whether or not any string was copied.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }
}
