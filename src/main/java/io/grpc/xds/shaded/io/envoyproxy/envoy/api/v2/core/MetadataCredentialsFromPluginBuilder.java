/*
 * Builds plugin-based call credentials made of a name string plus a config oneof holding either a
 * Struct (case 2) or an Any (case 3). The name's presence is bit 0x1 of bitField. The oneof case
 * lives in configTypeCase, and its message sits in configValue until a get...FieldBuilder call
 * moves it into a nested builder and nulls configValue. readFrom and mergePlugin fill these
 * fields. buildPartial copies them into the message and prefers the set case's builder over
 * configValue.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import xds.builders.GrpcServiceOuterClass;

import java.io.IOException;

@SuppressWarnings({"unused", "unchecked", "deprecation"})
public final class MetadataCredentialsFromPluginBuilder extends GeneratedMessageV3.Builder implements HealthCheckOrBuilder {
    // 0 = not set, 2 = config, 3 = typed config
    public int configTypeCase = 0;
    // Message of the set oneof case while no field builder holds it.
    public GeneratedMessageV3 configValue;
    // Created by getConfigFieldBuilder. It holds the Struct while configTypeCase is 2 and is kept,
    // but ignored, after the case changes.
    public SingleFieldBuilderV3 configBuilder;
    // Any counterpart of configBuilder, used only while configTypeCase is 3.
    public SingleFieldBuilderV3 typedConfigBuilder;

    public MetadataCredentialsFromPluginBuilder() {}

    public MetadataCredentialsFromPluginBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GrpcServiceOuterClass.metadataCredentialsFromPluginFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin.class, MetadataCredentialsFromPluginBuilder.class);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return GrpcServiceOuterClass.metadataCredentialsFromPluginDescriptor;
    }

    @Override
    public final GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin buildPartial() {
        GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin result = new GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin(this);
        // The name is copied only when bit 0x1 is set; a zero bitField skips it.
        int from_bitField0_ = bitField;

        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.name = name;
            }
        }

        result.configTypeNumber = configTypeCase;
        result.configValue = configValue;
        // A builder for the set case overrides configValue, which was nulled when that builder was
        // made. A builder left over from the other case is not used.
        if (configTypeCase == 2 && configBuilder != null) {
            result.configValue = configBuilder.build();
        }
        if (configTypeCase == 3 && typedConfigBuilder != null) {
            result.configValue = typedConfigBuilder.build();
        }

        onBuilt();
        return result;
    }

    @Override
    public final Message build() {
        // Throws only if the built message reports itself uninitialized.
        GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin.getDefaultInstance();
    }

    public final void resetFields() {
        super.clear();

        // Clears the name and its bit, clears the nested builders in place, and resets the oneof
        // to not set.
        bitField = 0;
        name = "";
        if (configBuilder != null) {
            configBuilder.clear();
        }
        if (typedConfigBuilder != null) {
            typedConfigBuilder.clear();
        }
        configTypeCase = 0;
        configValue = null;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Only a MetadataCredentialsFromPlugin gets the oneof-aware merge; other messages use the
        // superclass's reflective merge.
        if (other instanceof GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin) {
            mergePlugin((GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return (MetadataCredentialsFromPluginBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return (MetadataCredentialsFromPluginBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the builder always reports itself initialized.
        return true;
    }

    public final void readFrom(
            final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Rejects a null registry before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        try {
            // Loops until tag 0 (end of input) or until parseUnknownField returns false for an
            // end-group tag. Other unknown tags are stored as unknown fields.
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
                    // Tag 10 is field 1, the name, with wire type 2. Bytes that are not valid
                    // UTF-8 fail the read, and a later duplicate overwrites the earlier name.
                    case 10:
                        {
                            name = input.readStringRequireUtf8();
                            bitField |= 0x00000001;
                            break;
                        }
                    // Tag 18 is field 2, read as a Struct into the config builder. Repeats merge
                    // into that same builder.
                    case 18:
                        {
                            input.readMessage(getConfigFieldBuilder().getBuilder(), extensionRegistry);

                            configTypeCase = 2;

                            break;
                        }
                    // Tag 26 is field 3, (3 << 3) | 2, read as an Any. It switches the oneof to
                    // case 3, so a preceding Struct no longer reaches the built message.
                    case 26:
                        {
                            input.readMessage(getTypedConfigFieldBuilder().getBuilder(), extensionRegistry);

                            configTypeCase = 3;

                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the wrapped IOException if there is one, otherwise the protobuf exception
            // itself.
            throw e.unwrapIOException();
        } finally {
            // Notifies listeners even when reading stopped partway through.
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

    // Only bit 0x1, for the name, is used.
    public int bitField;

    // Declared as Object: readFrom stores a String, and mergePlugin copies the other message's raw
    // field unchanged.
    public Object name = "";

    // A non-empty name replaces this one. In the oneof, the same case merges, another case
    // replaces the content and switches configTypeCase, and no case leaves it untouched. The
    // default instance returns at once.
    public final void mergePlugin(GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin other) {
        if (other == GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin.getDefaultInstance()) {
            return;
        }
        if (!other.getName().isEmpty()) {
            name = other.name;
            bitField |= 0x00000001;
            onChanged();
        }
        switch (other.getConfigTypeCase()) {
            case CONFIG:
                {
                    Struct config = other.getConfig();
                    if (configBuilder == null) {
                        // Without a builder, a same-case non-default Struct is merged through a
                        // Struct builder into a new Struct. Otherwise the incoming Struct is
                        // stored as is.
                        if (configTypeCase == 2
                                && configValue != Struct.getDefaultInstance()) {
                            configValue = Struct.newBuilder((Struct) configValue)
                                    .mergeFrom(config)
                                    .buildPartial();
                        } else {
                            configValue = config;
                        }
                        onChanged();
                    } else if (configTypeCase == 2) {
                        configBuilder.mergeFrom(config);
                    } else {
                        configBuilder.setMessage(config);
                    }
                    configTypeCase = 2;
                    break;
                }
            case TYPED_CONFIG:
                {
                    Any typedConfig = other.getTypedConfig();
                    // Without a builder, the incoming Any is stored directly unless case 3 already
                    // holds a non-default Any.
                    if (typedConfigBuilder == null) {
                        if (configTypeCase == 3
                                && configValue != Any.getDefaultInstance()) {
                            configValue = com.google.android.gms.internal.measurement.a_2.f((Any) configValue, typedConfig);
                        } else {
                            configValue = typedConfig;
                        }
                        onChanged();
                    } else if (configTypeCase == 3) {
                        typedConfigBuilder.mergeFrom(typedConfig);
                    } else {
                        typedConfigBuilder.setMessage(typedConfig);
                    }
                    configTypeCase = 3;
                    break;
                }
            default:
                break;
        }
        // Unknown fields of the other message are merged in whatever its case.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    // Creates the Struct builder on first use, seeded with the stored value if case 2 is set and
    // with the default Struct otherwise. configValue is then nulled because the builder owns the
    // content. Calling this selects case 2 even if nothing is written.
    public final SingleFieldBuilderV3 getConfigFieldBuilder() {
        if (configBuilder == null) {
            if (!(configTypeCase == 2)) {
                configValue = Struct.getDefaultInstance();
            }
            configBuilder =
                    new SingleFieldBuilderV3<>(
                            (Struct) configValue, getParentForChildren(), isClean());
            configValue = null;
        }
        configTypeCase = 2;

        onChanged();
        return configBuilder;
    }

    // Any counterpart of getConfigFieldBuilder; calling it selects case 3.
    public final SingleFieldBuilderV3 getTypedConfigFieldBuilder() {
        if (typedConfigBuilder == null) {
            if (!(configTypeCase == 3)) {
                configValue = Any.getDefaultInstance();
            }
            typedConfigBuilder =
                    new SingleFieldBuilderV3<>(
                            (Any) configValue, getParentForChildren(), isClean());
            configValue = null;
        }
        configTypeCase = 3;

        onChanged();
        return typedConfigBuilder;
    }
}
