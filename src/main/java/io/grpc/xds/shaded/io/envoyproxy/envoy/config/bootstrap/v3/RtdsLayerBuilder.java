/*
 * Builds a RuntimeLayer.RtdsLayer from a name and a nested ConfigSource, filled by wire parsing in
 * mergeFromStream or by merging another message in mergeRtdsLayer. The nested config lives in one
 * of two holders: the plain rtdsConfig field, or a SingleFieldBuilderV3. Once
 * getRtdsConfigFieldBuilder is called, the builder takes over the value and the plain field is
 * nulled. bitField records which fields were set, and buildPartial copies only those, taking the
 * config from whichever holder is active.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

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
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSourceBuilder;

import xds.bootstrap.builders.BootstrapProto;
import xds.bootstrap.builders.TypedExtensionConfigOrBuilder;

import java.io.IOException;

public final class RtdsLayerBuilder extends GeneratedMessageV3.Builder implements TypedExtensionConfigOrBuilder
{
    /**
     * Bit 0x1 marks name, and bit 0x2 marks rtdsConfig.
     */
    public int bitField;
    public Object name = "";
    /**
     * Plain holder for the nested config. It is only meaningful while rtdsConfigBuilder is null.
     */
    public ConfigSource rtdsConfig;
    /**
     * Created lazily; once non-null it alone holds the config value.
     */
    public SingleFieldBuilderV3 rtdsConfigBuilder;

    public RtdsLayerBuilder()
    {
    }

    @Override
    public final RuntimeLayer.RtdsLayer buildPartial()
    {
        RuntimeLayer.RtdsLayer result = new RuntimeLayer.RtdsLayer(this);
        if (bitField != 0) { buildPartial0(result); }
        onBuilt();
        return result;
    }

    private void buildPartial0(RuntimeLayer.RtdsLayer result)
    {
        int from_bitField = bitField;
        if ((from_bitField & 0x00000001) != 0)
        {
            result.name = name;
        }
        if ((from_bitField & 0x00000002) != 0)
        {
            // Prefers the nested builder, because after getRtdsConfigFieldBuilder runs the plain
            // field has been nulled.
            result.rtdsConfig = rtdsConfigBuilder == null ? rtdsConfig : (ConfigSource) rtdsConfigBuilder.build();
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return BootstrapProto.rtdsLayerFieldAccessorTable.ensureFieldAccessorsInitialized(RuntimeLayer.RtdsLayer.class, RtdsLayerBuilder.class);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType()
    {
        return BootstrapProto.rtdsLayerDescriptor;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException
    {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet)
    {
        return (RtdsLayerBuilder) super.setUnknownFields(unknownFieldSet);
    }

    public RtdsLayerBuilder(
            GeneratedMessageV3.BuilderParent parent)
    {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear()
    {
        reset();
        return this;
    }

    public final void reset() {
        super.clear();
        bitField = 0;
        name = "";
        rtdsConfig = null;
        // The nested builder is disposed and dropped, not just cleared, so the next access creates
        // a new one from the default instance.
        if (rtdsConfigBuilder != null) {
            rtdsConfigBuilder.dispose();
            rtdsConfigBuilder = null;
        }
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet)
    {
        return (RtdsLayerBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final Message build() {
        RuntimeLayer.RtdsLayer result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message getDefaultInstanceForType()
    {
        return RuntimeLayer.RtdsLayer.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other)
    {
        if (other instanceof RuntimeLayer.RtdsLayer) { mergeRtdsLayer((RuntimeLayer.RtdsLayer)other); }
        else
            { super.mergeFrom(other); }
        return this;
    }

    @Override
    public final boolean isInitialized()
    {
        return true;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException
    {
        // Throws NullPointerException when no extension registry is passed, before any input is
        // read.
        extensionRegistryLite.getClass();
        try {
            boolean done = false;
            while (!done) {
                // 10 is field 1 (the name) and 18 is field 2 (the config), both length-delimited.
                // 0 marks end of input.
                int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    case 10: {
                        name = codedInputStream.readStringRequireUtf8();
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        // The nested message is merged into the builder, so a repeated field-2
                        // occurrence in the stream combines with the earlier one instead of
                        // replacing it.
                        codedInputStream.readMessage(
                                getRtdsConfigFieldBuilder().getBuilder(),
                                extensionRegistryLite);
                        bitField |= 0x00000002;
                        break;
                    }
                    default: {
                        // Unrecognised tags are kept as unknown fields. A false return means an
                        // end-group tag ended this message.
                        if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing throws, so fields stored before the failure are reported as
            // changes.
            onChanged();
        }
    }

    public final void mergeRtdsLayer(RuntimeLayer.RtdsLayer other) {
        // Merging the shared default instance is a no-op, detected by reference.
        if (other == RuntimeLayer.RtdsLayer.getDefaultInstance()) return;
        // Only a non-empty name overwrites, so merging can never clear the name.
        if (!other.getName().isEmpty()) {
            name = other.name;
            bitField |= 0x00000001;
            onChanged();
        }
        if (other.hasRtdsConfig()) {
            ConfigSource value = other.getRtdsConfig();
            // Without a nested builder, an existing non-default config is merged field by field
            // through a newly created builder. Otherwise the incoming value simply replaces the
            // plain field.
            if (rtdsConfigBuilder == null) {
                if ((bitField & 0x00000002) != 0
                        && rtdsConfig != null
                        && rtdsConfig != ConfigSource.getDefaultInstance()) {
                    bitField |= 0x00000002;
                    onChanged();
                    ((ConfigSourceBuilder) getRtdsConfigFieldBuilder().getBuilder()).mergeConfigSource(value);
                } else {
                    rtdsConfig = value;
                }
            } else {
                // While a nested builder exists, merges go straight into it.
                rtdsConfigBuilder.mergeFrom(value);
            }
            bitField |= 0x00000002;
            onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final SingleFieldBuilderV3 getRtdsConfigFieldBuilder()
    {
        // On first use, the builder is seeded with the current config, or with the default
        // instance when none was set. The plain field is then nulled so the value has a single
        // owner.
        if (rtdsConfigBuilder == null) {
            ConfigSource message = rtdsConfig;
            if (message == null) {
                message = ConfigSource.getDefaultInstance();
            }
            rtdsConfigBuilder = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            rtdsConfig = null;
        }
        return rtdsConfigBuilder;
    }


}
