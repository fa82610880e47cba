/*
 * Builds a Vhds protobuf message that holds one optional ConfigSource field, either by merging
 * another Vhds or by parsing wire-format input. Bit 1 of bitField marks configSource as set, and
 * buildPartial copies it only when that bit is on. The value is held either in configSource or,
 * after getConfigSourceFieldBuilder runs, in configSourceBuilder with configSource nulled.
 * resetFields, reached through clear, empties both and disposes the builder.
 */
package envoy.route.plugin;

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
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.Vhds;

import java.io.IOException;
import java.util.Objects;

public final class VhdsBuilder extends GeneratedMessageV3.Builder implements VhdsOrBuilder {
    /**
     * Only bit 1 is used; it means configSource is present.
     */
    public int bitField;

    public ConfigSource configSource;
    /**
     * Made lazily; while it is non-null it holds the value and configSource is null.
     */
    public SingleFieldBuilderV3 configSourceBuilder;

    public VhdsBuilder() {
    }

    /**
     * Builds without a check: when bit 1 is set, the value comes from the builder if one exists,
     * otherwise from the plain field. onBuilt follows.
     */
    @Override
    public final Vhds buildPartial() {
        Vhds vhds = new Vhds(this);
        int from_bitField = this.bitField;
        if (from_bitField != 0 && (from_bitField & 1) != 0) {
            SingleFieldBuilderV3 builder = this.configSourceBuilder;
            vhds.a = builder == null ? this.configSource : (ConfigSource) builder.build();
        }
        onBuilt();
        return vhds;
    }

    /**
     * Resets the bits and the plain field, then disposes any builder so it stops reporting changes
     * to this one.
     */
    public final void resetFields() {
        super.clear();
        this.bitField = 0;
        this.configSource = null;
        SingleFieldBuilderV3 builder = this.configSourceBuilder;
        if (builder != null) {
            builder.dispose();
            this.configSourceBuilder = null;
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return VhdsProto.vhdsDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Vhds.getDefaultInstance();
    }

    /**
     * Works like buildPartial, but throws the uninitialized-message exception when the built Vhds
     * reports it is not initialized.
     */
    @Override
    public final Message build() {
        Vhds vhds = buildPartial();
        if (vhds.isInitialized()) {
            return vhds;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(vhds);
    }

    /**
     * Seeds a builder with the current value, or the ConfigSource default when unset, then nulls
     * the plain field so only the builder holds it.
     */
    public final SingleFieldBuilderV3 getConfigSourceFieldBuilder() {
        if (this.configSourceBuilder == null) {
            ConfigSource message = this.configSource;
            if (message == null) {
                message = ConfigSource.getDefaultInstance();
            }
            this.configSourceBuilder = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.configSource = null;
        }
        return this.configSourceBuilder;
    }

    /**
     * Vhds inputs go to the typed merge; any other message type uses the superclass's reflective
     * merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Vhds) {
            mergeFrom((Vhds) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    /**
     * Skips the default instance. A present configSource either replaces an unset or default local
     * value by reference, or is merged into the local value through its builder; bit 1 is then
     * set. Unknown fields are merged last and onChanged notifies any parent.
     */
    public final void mergeFrom(Vhds other) {
        if (other == Vhds.getDefaultInstance()) {
            return;
        }
        if (other.hasConfigSource()) {
            SingleFieldBuilderV3 builder = this.configSourceBuilder;
            if (builder == null) {
                ConfigSource current = this.configSource;
                // Example: with bit 1 clear, other's ConfigSource reference is adopted without
                // creating a builder.
                if ((this.bitField & 1) == 0 || current == null || current == ConfigSource.getDefaultInstance()) {
                    this.configSource = other.getConfigSource();
                } else {
                    this.bitField |= 1;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.m_2) getConfigSourceFieldBuilder().getBuilder()).j(other.getConfigSource());
                }
            } else {
                // An existing builder merges the incoming value into its current contents.
                builder.mergeFrom(other.getConfigSource());
            }
            this.bitField |= 1;
            onChanged();
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    /**
     * Reads until tag 0 or an end-group tag. Tag 10 is field 1, length-delimited (1<<3|2), and is
     * read into the configSource builder; any other tag is kept as an unknown field.
     * extensionRegistryLite must not be null.
     */
    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        Objects.requireNonNull(extensionRegistryLite);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag != 10) {
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!super.parseUnknownField(input, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } else {
                        input.readMessage(getConfigSourceFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField |= 1;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows as the plain IOException when the protocol exception wraps one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // onChanged runs even on failure, so a parent sees what was parsed before the
                // error.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return VhdsProto.vhdsFieldAccessorTable.ensureFieldAccessorsInitialized(Vhds.class, VhdsBuilder.class);
    }

    /**
     * Always true: this builder applies no required-field check of its own.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        parseFields(input, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (VhdsBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (VhdsBuilder) super.mergeUnknownFields(unknownFields);
    }

    /**
     * Nested-builder form: changes are reported to the given parent through onChanged.
     */
    public VhdsBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
