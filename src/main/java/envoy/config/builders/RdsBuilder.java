/*
 * Builds an Rds protobuf message from an optional ConfigSource and a route config name, by merging
 * another Rds or parsing the wire format. The config source is held either as a plain message in
 * configSource or, after getConfigSourceFieldBuilder runs, inside configSourceFieldBuilder. The
 * name is kept in an Object field that the parser fills with a String. buildPartial copies each
 * field to the result only when its bit in bitField0 is set, and edits call onChanged so a parent
 * builder is notified.
 */
package envoy.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.Rds;

import java.io.IOException;

public final class RdsBuilder extends GeneratedMessageV3.Builder implements RdsOrBuilder {
    // bit 0x1: config source has been set; bit 0x2: route config name has been set
    public int bitField0;
    /**
     * Holds the config source while no nested builder exists; it is nulled once
     * getConfigSourceFieldBuilder takes the value over.
     */
    public ConfigSource configSource;
    public SingleFieldBuilderV3 configSourceFieldBuilder;
    /**
     * Starts as the empty string, and the parser stores a String here; its value reaches the
     * result only when bit 0x2 is set.
     */
    public Object routeConfigName = "";

    public RdsBuilder() {}

    public RdsBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    /**
     * Restores the empty state: clears both bits, drops and disposes any nested config-source
     * builder, and resets the name to empty.
     */
    public void resetFields() {
        super.clear();
        bitField0 = 0;
        configSource = null;
        if (configSourceFieldBuilder != null) {
            configSourceFieldBuilder.dispose();
            configSourceFieldBuilder = null;
        }
        routeConfigName = "";
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return HttpConnectionManagerProto.rdsDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HttpConnectionManagerProto.rdsFieldAccessorTable.ensureFieldAccessorsInitialized(
                Rds.class, RdsBuilder.class);
    }

    @Override
    public Message getDefaultInstanceForType() {
        return Rds.getDefaultInstance();
    }

    @Override
    public Message build() {
        Rds result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Rds buildPartial() {
        Rds result = new Rds(this);
        int bitField0 = this.bitField0;
        // When no bits are set, neither field is copied.
        if (bitField0 != 0) {
            if ((bitField0 & 1) != 0) {
                // A nested builder's build() is used when one exists; otherwise the plain message
                // is used.
                result.a = configSourceFieldBuilder == null ? configSource : (ConfigSource) configSourceFieldBuilder.build();
            }
            if ((bitField0 & 2) != 0) {
                // The name is passed on as held, without any conversion.
                result.b = routeConfigName;
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof Rds) {
            mergeFromRds((Rds) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public void mergeFromRds(Rds other) {
        // Merging the shared default instance is a no-op.
        if (other == Rds.getDefaultInstance())
            return;
        if (other.hasConfigSource()) {
            ConfigSource value = other.getConfigSource();
            if (configSourceFieldBuilder == null) {
                // A non-default source already held is merged field by field through the nested
                // builder; otherwise the incoming source replaces it. For example, with nothing
                // set yet, the incoming source is stored as is and bit 0x1 is set.
                if ((bitField0 & 0x00000001) != 0
                        && configSource != null
                        && configSource
                        != ConfigSource.getDefaultInstance()) {
                    bitField0 |= 0x00000001;
                    onChanged();
                    ((ConfigSource.Builder) getConfigSourceFieldBuilder().getBuilder()).mergeFrom(value);
                } else {
                    configSource = value;
                }
            } else {
                // An existing nested builder merges the incoming source in place.
                configSourceFieldBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000001;
            onChanged();
        }
        // An empty incoming name never overwrites the held one, while a non-empty name replaces
        // it. For example, merging "routes" and then "" leaves "routes".
        if (!other.getRouteConfigName().isEmpty()) {
            routeConfigName = other.b;
            bitField0 |= 0x00000002;
            onChanged();
        }
        // Unknown fields of the other message are merged in as well.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public boolean isInitialized() {
        // Always true, so build's check rests on the result's own isInitialized.
        return true;
    }

    @Override
    public AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
    }

    public void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Throws a NullPointerException on a null registry before any input is read.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // field 1: config source
                    input.readMessage(
                            getConfigSourceFieldBuilder().getBuilder(),
                            extensionRegistry);
                    // Tag 10 is field 1, length-delimited. The message is parsed straight into the
                    // nested builder, so repeated occurrences merge.
                    bitField0 |= 0x00000001;
                } else if (tag == 18) {
                    // field 2: route config name
                    routeConfigName = input.readStringRequireUtf8();
                    // Tag 18 is field 2, length-delimited. readStringRequireUtf8 rejects invalid
                    // UTF-8 with an InvalidProtocolBufferException, and a later occurrence
                    // replaces an earlier name.
                    bitField0 |= 0x00000002;
                } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    // Unknown tags are kept; a false return, as on an end-group tag, stops
                    // parsing.
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when one caused the failure.
            throw e.unwrapIOException();
        } finally {
            // Runs even on failure, so the parent sees any partial merge.
            onChanged();
        }
    }

    /**
     * On first call, creates the nested builder from the held source, or from the default instance
     * when none is held, then nulls configSource so the builder owns the value. Later calls return
     * the same builder.
     */
    public SingleFieldBuilderV3 getConfigSourceFieldBuilder() {
        if (configSourceFieldBuilder == null) {
            ConfigSource current;
            if (configSourceFieldBuilder == null) {
                current = configSource;
                if (current == null) {
                    current = ConfigSource.getDefaultInstance();
                }
            } else {
                current = (ConfigSource) configSourceFieldBuilder.getMessage();
            }
            configSourceFieldBuilder = new SingleFieldBuilderV3<>(
                    current,
                    getParentForChildren(),
                    isClean());
            configSource = null;
        }
        return configSourceFieldBuilder;
    }

    @Override
    public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (RdsBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (RdsBuilder) super.mergeUnknownFields(unknownFields);
    }

}
