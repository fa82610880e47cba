/*
 * Collects the two string fields of a DatadogConfig message, a collector cluster and a service
 * name, and builds the message from them. A bitmask marks which of the two were set. Merging from
 * another message and parsing from a CodedInputStream both update the values and set the bits.
 * buildPartial copies only marked fields into the new message. clear zeroes the bitmask and
 * restores both strings to empty.
 */
package trace.config;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.DatadogConfig;

import java.io.IOException;

public final class DatadogConfigBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Presence bits: 1 collectorCluster, 2 serviceName; 3 means both were set.
     */
    public int bitField;
    /**
     * Kept as Object: parsing stores a String, merging copies the other message's field without
     * conversion.
     */
    public Object collectorCluster = "";
    public Object serviceName = "";

    @Override
    public final DatadogConfig buildPartial() {
        DatadogConfig datadogConfig = new DatadogConfig(this);
        int bits = this.bitField;
        // With bits 2 only serviceName is copied and collectorCluster is left as the new message
        // holds it.
        if (bits != 0) {
            if ((bits & 1) != 0) {
                datadogConfig.collectorCluster_ = this.collectorCluster;
            }
            if ((bits & 2) != 0) {
                datadogConfig.serviceName_ = this.serviceName;
            }
        }
        // Marks this builder clean so a later change is reported to a parent builder again.
        this.onBuilt();
        return datadogConfig;
    }

    public final void clearFields() {
        super.clear();
        // Zeroing the bits matters as much as emptying the strings, since buildPartial copies by
        // bit.
        this.bitField = 0;
        this.collectorCluster = "";
        this.serviceName = "";
    }

    @Override
    public final Message build() {
        DatadogConfig datadogConfig = this.buildPartial();
        if (!datadogConfig.isInitialized()) {
            throw newUninitializedMessageException(datadogConfig);
        }
        return datadogConfig;
    }

    @Override
    public final boolean isInitialized() {
        // Returns true without checking either string.
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return DatadogConfigProto.datadogConfigDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection table, bound to the message and builder classes on first use.
        return DatadogConfigProto.datadogConfigFieldAccessorTable.ensureFieldAccessorsInitialized(DatadogConfig.class, DatadogConfigBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DatadogConfig.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Typed fast path; other Message types use the base class's descriptor-driven merge.
        if (message instanceof DatadogConfig) {
            this.mergeDatadogConfig((DatadogConfig) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeDatadogConfig(DatadogConfig datadogConfig) {
        // The shared default instance has nothing to merge, so this returns with no change
        // reported.
        if (datadogConfig == DatadogConfig.getDefaultInstance()) {
            return;
        }
        // Only a non-empty string overrides; an empty collector cluster in the other message keeps
        // this builder's value and bit 1.
        if (!datadogConfig.getCollectorCluster().isEmpty()) {
            this.collectorCluster = datadogConfig.collectorCluster_;
            this.bitField |= 1;
            this.onChanged();
        }
        if (!datadogConfig.getServiceName().isEmpty()) {
            this.serviceName = datadogConfig.serviceName_;
            this.bitField |= 2;
            this.onChanged();
        }
        // The other message's unknown fields are added to this builder's own.
        super.mergeUnknownFields(datadogConfig.getUnknownFields());
        this.onChanged();
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // A null registry is rejected before reading starts.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                int tag = codedInputStream.readTag();
                // A tag of 0 marks end of input.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    this.collectorCluster = codedInputStream.readStringRequireUtf8();
                    this.bitField |= 1;
                } else if (tag == 18) {
                    this.serviceName = codedInputStream.readStringRequireUtf8();
                    this.bitField |= 2;
                } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so strings read before the error remain set and the
            // change is reported.
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        this.readFrom(codedInputStream, extensionRegistryLite);
        return this;
    }

    public DatadogConfigBuilder() {
    }

    public DatadogConfigBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        // Changes made through this builder are reported to the given parent.
        super(builderParent);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DatadogConfigBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DatadogConfigBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.clearFields();
        return this;
    }
}
