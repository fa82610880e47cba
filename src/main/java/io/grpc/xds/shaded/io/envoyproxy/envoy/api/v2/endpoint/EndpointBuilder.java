/*
 * Builds an Endpoint message from two nested messages, an Address and a HealthCheckConfig, plus a
 * hostname string. Each nested field is held in one of two forms: a plain message reference, or a
 * SingleFieldBuilderV3 that its get...FieldBuilder method creates lazily and that then takes over
 * the value. Stream parsing and some merges go through the field builder, and buildPartial reads
 * whichever form exists. bitField records which fields were set. clearFields drops both forms and
 * the bits together.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Address;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.AddressBuilder;

import protos.EndpointOuterClass;

import java.io.IOException;

public final class EndpointBuilder extends GeneratedMessageV3.Builder implements EndpointOrBuilder {
    // Bit 1: address set, bit 2: health check config set, bit 4: hostname set.
    public int bitField;
    /**
     * Used only while addressBuilder is null; once the field builder exists, this stays null and
     * the builder holds the value.
     */
    public Address address;
    /**
     * Created on demand by getAddressFieldBuilder, and disposed and dropped by clearFields.
     */
    public SingleFieldBuilderV3 addressBuilder;
    /**
     * Same two-form rule as address: used only while healthCheckConfigBuilder is null.
     */
    public Endpoint.HealthCheckConfig healthCheckConfig;
    public SingleFieldBuilderV3 healthCheckConfigBuilder;
    /**
     * Empty string by default; stream reads and merges only ever store a String here.
     */
    public Object hostname;

    public EndpointBuilder() {
        this.hostname = "";
    }

    public EndpointBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.hostname = "";
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Endpoint) {
            mergeEndpoint((Endpoint) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Endpoint.getDefaultInstance();
    }

    @Override
    public final Message build() {
        Endpoint buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public final Endpoint buildPartial() {
        Endpoint endpoint = new Endpoint(this);
        // For each set bit, the value comes from the field builder if one exists, otherwise from
        // the plain reference. Example: after an address is parsed from the stream, addressBuilder
        // is non-null, so the address is built from it.
        if (this.bitField != 0) {
            if ((this.bitField & 1) != 0) {
                if (this.addressBuilder == null) {
                    endpoint.address = this.address;
                } else {
                    endpoint.address = (Address) this.addressBuilder.build();
                }
            }
            if ((this.bitField & 2) != 0) {
                if (this.healthCheckConfigBuilder == null) {
                    endpoint.healthCheckConfig = this.healthCheckConfig;
                } else {
                    endpoint.healthCheckConfig = (Endpoint.HealthCheckConfig) this.healthCheckConfigBuilder.build();
                }
            }
            if ((this.bitField & 4) != 0) {
                endpoint.hostname = this.hostname;
            }
        }
        // Marks this builder clean, so a later change notifies a parent builder again.
        onBuilt();
        return endpoint;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (EndpointBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (EndpointBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        this.address = null;
        // dispose detaches the field builder from this parent; nulling it makes the next access
        // start again from the default instance.
        if (this.addressBuilder != null) {
            this.addressBuilder.dispose();
            this.addressBuilder = null;
        }
        this.healthCheckConfig = null;
        if (this.healthCheckConfigBuilder != null) {
            this.healthCheckConfigBuilder.dispose();
            this.healthCheckConfigBuilder = null;
        }
        // Hostname goes back to the empty string, matching the constructors.
        this.hostname = "";
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return EndpointOuterClass.endpointDescriptor;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so this builder reports itself initialized in every state.
        return true;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EndpointOuterClass.endpointFieldAccessorTable.ensureFieldAccessorsInitialized(Endpoint.class, EndpointBuilder.class);
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // A null registry is rejected before anything is read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input; a tag is (field number << 3) | wire type.
                int readTag = codedInputStream.readTag();
                switch (readTag) {
                    case 0:
                        done = true;
                        break;
                    // 10 is field 1, length-delimited. The address is read into the field
                    // builder's child, so a repeated tag merges into the earlier address instead
                    // of replacing it.
                    case 10:
                        codedInputStream.readMessage(getAddressFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField |= 1;
                        break;
                    // 18 is field 2, length-delimited; the health check config is merged into its
                    // field builder the same way.
                    case 18:
                        codedInputStream.readMessage(getHealthCheckConfigFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField |= 2;
                        break;
                    // 26 is field 3, a length-delimited UTF-8 hostname; a repeated tag replaces
                    // the earlier value.
                    case 26:
                        this.hostname = codedInputStream.readStringRequireUtf8();
                        this.bitField |= 4;
                        break;
                    default:
                        // Any other tag is kept as an unknown field; a false return ends the loop.
                        if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            break;
                        } else {
                            done = true;
                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too, so a parent sees whatever was read before the error.
            onChanged();
        }
    }

    /**
     * Creates the field builder at most once, seeding it with the current address or, if there is
     * none, the default instance. The plain reference is then cleared so only the builder holds
     * the value. isClean tells the new builder whether this parent has pending unreported changes.
     */
    public final SingleFieldBuilderV3 getAddressFieldBuilder() {
        if (this.addressBuilder == null) {
            Address message;
            if (this.addressBuilder == null) {
                if (this.address == null) {
                    message = Address.getDefaultInstance();
                } else {
                    message = this.address;
                }
            } else {
                message = (Address) this.addressBuilder.getMessage();
            }
            this.addressBuilder = new SingleFieldBuilderV3(message, getParentForChildren(), isClean());
            this.address = null;
        }
        return this.addressBuilder;
    }

    /**
     * Same lazy conversion as getAddressFieldBuilder, applied to the health check config.
     */
    public final SingleFieldBuilderV3 getHealthCheckConfigFieldBuilder() {
        if (this.healthCheckConfigBuilder == null) {
            Endpoint.HealthCheckConfig message;
            if (this.healthCheckConfigBuilder == null) {
                if (this.healthCheckConfig == null) {
                    message = Endpoint.HealthCheckConfig.getDefaultInstance();
                } else {
                    message = this.healthCheckConfig;
                }
            } else {
                message = (Endpoint.HealthCheckConfig) this.healthCheckConfigBuilder.getMessage();
            }
            this.healthCheckConfigBuilder = new SingleFieldBuilderV3(message, getParentForChildren(), isClean());
            this.healthCheckConfig = null;
        }
        return this.healthCheckConfigBuilder;
    }

    public final void mergeEndpoint(Endpoint endpoint) {
        // A source identical to the default instance carries nothing, so the whole merge is
        // skipped.
        if (endpoint != Endpoint.getDefaultInstance()) {
            if (endpoint.hasAddress()) {
                Address address = endpoint.getAddress();
                if (this.addressBuilder == null) {
                    // Without a field builder, an unset, null or default address is simply
                    // replaced by the source reference. A real existing address is instead merged
                    // field by field through a new field builder. Example: if both sides hold a
                    // non-default address, mergeAddress combines them.
                    if ((this.bitField & 1) == 0 || this.address == null || this.address == Address.getDefaultInstance()) {
                        this.address = address;
                    } else {
                        this.bitField |= 1;
                        onChanged();
                        ((AddressBuilder) getAddressFieldBuilder().getBuilder()).mergeAddress(address);
                    }
                } else {
                    // Once a field builder exists, every merge goes through it, so the two forms
                    // never both hold a value.
                    this.addressBuilder.mergeFrom(address);
                }
                this.bitField |= 1;
                onChanged();
            }
            if (endpoint.hasHealthCheckConfig()) {
                Endpoint.HealthCheckConfig healthCheckConfig = endpoint.getHealthCheckConfig();
                if (this.healthCheckConfigBuilder == null) {
                    // Same rule as for address: replace when there is nothing real to merge with,
                    // otherwise merge through HealthCheckConfigBuilder.
                    if ((this.bitField & 2) == 0 || this.healthCheckConfig == null || this.healthCheckConfig == Endpoint.HealthCheckConfig.getDefaultInstance()) {
                        this.healthCheckConfig = healthCheckConfig;
                    } else {
                        this.bitField |= 2;
                        onChanged();
                        ((HealthCheckConfigBuilder) getHealthCheckConfigFieldBuilder().getBuilder()).mergeHealthCheckConfig(healthCheckConfig);
                    }
                } else {
                    this.healthCheckConfigBuilder.mergeFrom(healthCheckConfig);
                }
                this.bitField |= 2;
                onChanged();
            }
            // An empty source hostname counts as unset under proto3 rules and leaves this one
            // unchanged.
            if (!endpoint.getHostname().isEmpty()) {
                this.hostname = endpoint.hostname;
                this.bitField |= 4;
                onChanged();
            }
            // The source's unknown fields are added to those already held.
            mergeUnknownFields(endpoint.getUnknownFields());
            onChanged();
        }
    }
}
