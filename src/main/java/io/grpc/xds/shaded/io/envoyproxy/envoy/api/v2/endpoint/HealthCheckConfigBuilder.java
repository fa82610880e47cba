/*
 * Builds an Endpoint.HealthCheckConfig message holding a 32-bit port value and a hostname string.
 * Values come from direct writes, mergeHealthCheckConfig or mergeFromStream; both merge paths mark
 * each field they change in bitField. buildPartial copies just the marked fields into the new
 * message. EndpointBuilder casts its health check field builder's child to this class when it has
 * to merge two configs.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import protos.EndpointHealthCheckConfigOrBuilder;
import protos.EndpointOuterClass;

import java.io.IOException;

public final class HealthCheckConfigBuilder extends GeneratedMessageV3.Builder implements EndpointHealthCheckConfigOrBuilder {
    /**
     * Starts as the empty string; only String values are stored by stream reads and merges.
     */
    public Object hostname;
    // Bit 1: port value set, bit 2: hostname set.
    public int bitField;
    /**
     * Filled by readUInt32 into a Java int, so wire values above 2^31-1 read back as negative.
     */
    public int portValue;

    public HealthCheckConfigBuilder() {
        this.hostname = "";
    }

    public HealthCheckConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.hostname = "";
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // A config of this type is merged field by field; any other message goes to the generic
        // descriptor-driven merge.
        if (message instanceof Endpoint.HealthCheckConfig) {
            mergeHealthCheckConfig((Endpoint.HealthCheckConfig) message);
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
        return Endpoint.HealthCheckConfig.getDefaultInstance();
    }

    @Override
    public final Message build() {
        // build adds only the initialization check on top of buildPartial.
        Endpoint.HealthCheckConfig buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public final Endpoint.HealthCheckConfig buildPartial() {
        Endpoint.HealthCheckConfig healthCheckConfig = new Endpoint.HealthCheckConfig(this);
        // With bitField 1 only the port is copied and the hostname stays at the message default;
        // with 3 both are copied.
        if (this.bitField != 0) {
            if ((this.bitField & 1) != 0) {
                healthCheckConfig.portValue = this.portValue;
            }
            if ((this.bitField & 2) != 0) {
                healthCheckConfig.hostname = this.hostname;
            }
        }
        // onBuilt marks this builder clean, so the next change notifies a parent builder again.
        onBuilt();
        return healthCheckConfig;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (HealthCheckConfigBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (HealthCheckConfigBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    public final void clearFields() {
        // super.clear resets the unknown fields; then the mask and values return to their
        // defaults.
        super.clear();
        this.bitField = 0;
        this.hostname = "";
        this.portValue = 0;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return EndpointOuterClass.healthCheckConfigDescriptor;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so this builder reports itself initialized in every state.
        return true;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessors to this message and builder class on first use.
        return EndpointOuterClass.healthCheckConfigFieldAccessorTable.ensureFieldAccessorsInitialized(Endpoint.HealthCheckConfig.class, HealthCheckConfigBuilder.class);
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // A null registry is rejected before anything is read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop; a tag is (field number
                // << 3) | wire type.
                int readTag = codedInputStream.readTag();
                switch (readTag) {
                    case 0:
                        done = true;
                        break;
                    // 8 is field 1 with wire type 0, a varint port value; a repeated tag
                    // overwrites the earlier one.
                    case 8:
                        this.portValue = codedInputStream.readUInt32();
                        this.bitField |= 1;
                        break;
                    // 18 is field 2, a length-delimited string; invalid UTF-8 makes
                    // readStringRequireUtf8 throw.
                    case 18:
                        this.hostname = codedInputStream.readStringRequireUtf8();
                        this.bitField |= 2;
                        break;
                    default:
                        // Unrecognized tags are kept as unknown fields; a false return ends the
                        // loop.
                        if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            break;
                        } else {
                            done = true;
                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the protobuf exception only wrapped one.
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too, so a parent builder learns of the fields already read.
            onChanged();
        }
    }

    /**
     * A source field overwrites only when it is non-default. Example: with a builder port of 8080,
     * a source port of 0 keeps 8080, while a non-empty source hostname replaces the current one
     * and sets bit 2.
     */
    public final void mergeHealthCheckConfig(Endpoint.HealthCheckConfig healthCheckConfig) {
        if (healthCheckConfig != Endpoint.HealthCheckConfig.getDefaultInstance()) {
            if (healthCheckConfig.getPortValue() != 0) {
                this.portValue = healthCheckConfig.getPortValue();
                this.bitField |= 1;
                onChanged();
            }
            if (!healthCheckConfig.getHostname().isEmpty()) {
                this.hostname = healthCheckConfig.hostname;
                this.bitField |= 2;
                onChanged();
            }
            // The source's unknown fields are added to, not swapped for, those already held.
            mergeUnknownFields(healthCheckConfig.getUnknownFields());
            onChanged();
        }
    }
}
