/*
 * Builds a RuntimeLayer: a name plus a one-of layer specifier that holds a static Struct, a disk
 * layer, an admin layer, an RTDS layer, or nothing. layerSpecifierCase records the chosen branch
 * by its wire field number. layerSpecifier holds that branch's message until a per-branch
 * SingleFieldBuilderV3 is requested, and then the value moves into that builder. Parsing, merging
 * and the field-builder getters all set the case, so the last branch written wins. buildPartial
 * copies the name by its presence bit, then the case and value, building from the branch's builder
 * when one exists.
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
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import xds.bootstrap.builders.BootstrapProto;

import java.io.IOException;

public final class RuntimeLayerBuilder extends GeneratedMessageV3.Builder implements RuntimeLayerOrBuilder
{
    /**
     * Value of the active branch while that branch's field builder is unused. It is null once the
     * builder owns the value, and after reset.
     */
    public GeneratedMessageV3 layerSpecifier;
    /**
     * Only bit 0x1 is used, for name; the one-of tracks its presence through layerSpecifierCase
     * instead.
     */
    public int bitField;
    /**
     * 0 means no branch; 2 is static, 3 disk, 4 admin and 5 rtds, matching the wire field numbers.
     */
    public int layerSpecifierCase = 0;
    public Object name = "";

    public RuntimeLayerBuilder()
    {
    }

    @Override
    public final RuntimeLayer buildPartial()
    {
        RuntimeLayer result = new RuntimeLayer(this);
        if (bitField != 0) { buildPartial0(result); }
        // Case and raw value are always copied. The checks below replace the value when the active
        // branch has a builder, because layerSpecifier was nulled when that builder was created.
        result.layerSpecifierCase = layerSpecifierCase;
        result.layerSpecifier = layerSpecifier;
        if (layerSpecifierCase == 2 && staticLayerBuilder != null) {
            result.layerSpecifier = staticLayerBuilder.build();
        }
        if (layerSpecifierCase == 3 && diskLayerBuilder != null) {
            result.layerSpecifier = diskLayerBuilder.build();
        }
        if (layerSpecifierCase == 4 && adminLayerBuilder != null) {
            result.layerSpecifier = adminLayerBuilder.build();
        }
        if (layerSpecifierCase == 5 && rtdsLayerBuilder != null) {
            result.layerSpecifier = rtdsLayerBuilder.build();
        }
        onBuilt();
        return result;
    }

    private void buildPartial0(RuntimeLayer result)
    {
        int from_bitField = bitField;
        if ((from_bitField & 0x00000001) != 0)
        {
            result.name = name;
        }
    }

    /**
     * Per-branch builders, created lazily by the matching get...FieldBuilder. A builder can
     * outlive a switch to another branch, so a non-null builder does not by itself mean its branch
     * is active.
     */
    public SingleFieldBuilderV3 staticLayerBuilder;
    public SingleFieldBuilderV3 diskLayerBuilder;
    public SingleFieldBuilderV3 adminLayerBuilder;
    public SingleFieldBuilderV3 rtdsLayerBuilder;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return BootstrapProto.runtimeLayerFieldAccessorTable.ensureFieldAccessorsInitialized(RuntimeLayer.class, RuntimeLayerBuilder.class);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType()
    {
        return BootstrapProto.runtimeLayerDescriptor;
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
        return (RuntimeLayerBuilder) super.setUnknownFields(unknownFieldSet);
    }

    public RuntimeLayerBuilder(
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
        // Existing branch builders are cleared rather than dropped, so later getter calls reuse
        // them.
        if (staticLayerBuilder != null) {
            staticLayerBuilder.clear();
        }
        if (diskLayerBuilder != null) {
            diskLayerBuilder.clear();
        }
        if (adminLayerBuilder != null) {
            adminLayerBuilder.clear();
        }
        if (rtdsLayerBuilder != null) {
            rtdsLayerBuilder.clear();
        }
        // Returns the one-of to the no-branch state.
        layerSpecifierCase = 0;
        layerSpecifier = null;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet)
    {
        return (RuntimeLayerBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final Message build() {
        RuntimeLayer result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message getDefaultInstanceForType()
    {
        return RuntimeLayer.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other)
    {
        if (other instanceof RuntimeLayer) { mergeRuntimeLayer((RuntimeLayer)other); }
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
        extensionRegistryLite.getClass();
        try {
            boolean done = false;
            while (!done) {
                // Tags 18, 26, 34 and 42 are fields 2 to 5, all length-delimited. Each is read
                // into its branch's builder, and the getter already sets the case. 10 is the name,
                // and 0 marks end of input.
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
                        codedInputStream.readMessage(
                                getStaticLayerFieldBuilder().getBuilder(),
                                extensionRegistryLite);
                        layerSpecifierCase = 2;
                        break;
                    }
                    case 26: {
                        codedInputStream.readMessage(
                                getDiskLayerFieldBuilder().getBuilder(),
                                extensionRegistryLite);
                        layerSpecifierCase = 3;
                        break;
                    }
                    case 34: {
                        codedInputStream.readMessage(
                                getAdminLayerFieldBuilder().getBuilder(),
                                extensionRegistryLite);
                        layerSpecifierCase = 4;
                        break;
                    }
                    case 42: {
                        codedInputStream.readMessage(
                                getRtdsLayerFieldBuilder().getBuilder(),
                                extensionRegistryLite);
                        layerSpecifierCase = 5;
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
            // Runs even when parsing throws, so partial updates are still reported.
            onChanged();
        }
    }

    public final SingleFieldBuilderV3 getStaticLayerFieldBuilder()
    {
        // On first use, the builder is seeded with the current value only if this branch is
        // already active. Otherwise it gets the default Struct, and the value of another branch is
        // discarded. For example, at case 3 holding a disk layer, this call yields an empty Struct
        // builder and case 2.
        if (staticLayerBuilder == null) {
            if (!(layerSpecifierCase == 2)) {
                layerSpecifier = Struct.getDefaultInstance();
            }
            staticLayerBuilder = new SingleFieldBuilderV3<>((Struct)layerSpecifier, getParentForChildren(), isClean());
            layerSpecifier = null;
        }
        // Calling the getter selects this branch, even if nothing is then written into the
        // builder.
        layerSpecifierCase = 2;
        onChanged();
        return staticLayerBuilder;
    }

    public final SingleFieldBuilderV3 getDiskLayerFieldBuilder()
    {
        // Same lazy pattern as the static branch, seeded with the disk-layer default unless case 3
        // is already active.
        if (diskLayerBuilder == null) {
            if (!(layerSpecifierCase == 3)) {
                layerSpecifier = RuntimeLayer.DiskLayer.getDefaultInstance();
            }
            diskLayerBuilder = new SingleFieldBuilderV3<>((RuntimeLayer.DiskLayer)layerSpecifier, getParentForChildren(), isClean());
            layerSpecifier = null;
        }
        layerSpecifierCase = 3;
        onChanged();
        return diskLayerBuilder;
    }

    public final SingleFieldBuilderV3 getAdminLayerFieldBuilder()
    {
        // Same lazy pattern, seeded with the admin-layer default unless case 4 is already active.
        if (adminLayerBuilder == null) {
            if (!(layerSpecifierCase == 4)) {
                layerSpecifier = RuntimeLayer.AdminLayer.getDefaultInstance();
            }
            adminLayerBuilder = new SingleFieldBuilderV3<>((RuntimeLayer.AdminLayer)layerSpecifier, getParentForChildren(), isClean());
            layerSpecifier = null;
        }
        layerSpecifierCase = 4;
        onChanged();
        return adminLayerBuilder;
    }

    public final SingleFieldBuilderV3 getRtdsLayerFieldBuilder()
    {
        // Same lazy pattern, seeded with the RTDS-layer default unless case 5 is already active.
        if (rtdsLayerBuilder == null) {
            if (!(layerSpecifierCase == 5)) {
                layerSpecifier = RuntimeLayer.RtdsLayer.getDefaultInstance();
            }
            rtdsLayerBuilder = new SingleFieldBuilderV3<>((RuntimeLayer.RtdsLayer)layerSpecifier, getParentForChildren(), isClean());
            layerSpecifier = null;
        }
        layerSpecifierCase = 5;
        onChanged();
        return rtdsLayerBuilder;
    }

    public final void mergeRuntimeLayer(RuntimeLayer other) {
        // Merging the shared default instance is a no-op, detected by reference.
        if (other == RuntimeLayer.getDefaultInstance()) return;
        // Only a non-empty name overwrites, so merging cannot clear the name.
        if (!other.getName().isEmpty()) {
            name = other.name;
            bitField |= 0x00000001;
            onChanged();
        }
        // Only the incoming message's branch is merged. An incoming message with no branch set
        // leaves this builder's branch untouched.
        switch (other.getLayerSpecifierCase()) {
            case STATIC_LAYER: {
                mergeStaticLayer(other.getStaticLayer());
                break;
            }
            case DISK_LAYER: {
                mergeDiskLayer(other.getDiskLayer());
                break;
            }
            case ADMIN_LAYER: {
                mergeAdminLayer(other.getAdminLayer());
                break;
            }
            case RTDS_LAYER: {
                mergeRtdsLayer(other.getRtdsLayer());
                break;
            }
            default: {
                break;
            }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public void mergeStaticLayer(Struct value) {
        // Without a builder: if this branch is active and its value is not the default, the two
        // are merged through a temporary Struct builder; otherwise the incoming Struct replaces
        // whatever branch was active. With a builder: the value is merged when this branch is
        // active and replaced through setMessage when it is not.
        if (staticLayerBuilder == null) {
            if (layerSpecifierCase == 2
                    && layerSpecifier != Struct.getDefaultInstance()) {
                layerSpecifier = Struct.newBuilder((Struct) layerSpecifier)
                        .mergeFrom(value).buildPartial();
            } else {
                layerSpecifier = value;
            }
            onChanged();
        } else {
            if (layerSpecifierCase == 2) {
                staticLayerBuilder.mergeFrom(value);
            } else {
                staticLayerBuilder.setMessage(value);
            }
        }
        // The case is set last, because the checks above had to see the previous branch.
        layerSpecifierCase = 2;
    }

    public void mergeDiskLayer(RuntimeLayer.DiskLayer value) {
        // Same rules as mergeStaticLayer. The merge runs through DiskLayerBuilder.mergeDiskLayer,
        // so empty strings and false in value leave existing fields unchanged.
        if (diskLayerBuilder == null) {
            if (layerSpecifierCase == 3
                    && layerSpecifier != RuntimeLayer.DiskLayer.getDefaultInstance()) {
                DiskLayerBuilder builder = RuntimeLayer.DiskLayer.newBuilder((RuntimeLayer.DiskLayer) layerSpecifier);
                builder.mergeDiskLayer(value);
                layerSpecifier = builder.buildPartial();
            } else {
                layerSpecifier = value;
            }
            onChanged();
        } else {
            if (layerSpecifierCase == 3) {
                diskLayerBuilder.mergeFrom(value);
            } else {
                diskLayerBuilder.setMessage(value);
            }
        }
        layerSpecifierCase = 3;
    }

    public void mergeAdminLayer(RuntimeLayer.AdminLayer value) {
        // Same rules as mergeStaticLayer, using an AdminLayerBuilder for the field-by-field merge.
        if (adminLayerBuilder == null) {
            if (layerSpecifierCase == 4
                    && layerSpecifier != RuntimeLayer.AdminLayer.getDefaultInstance()) {
                AdminLayerBuilder builder = RuntimeLayer.AdminLayer.newBuilder((RuntimeLayer.AdminLayer) layerSpecifier);
                builder.mergeAdminLayer(value);
                layerSpecifier = builder.buildPartial();
            } else {
                layerSpecifier = value;
            }
            onChanged();
        } else {
            if (layerSpecifierCase == 4) {
                adminLayerBuilder.mergeFrom(value);
            } else {
                adminLayerBuilder.setMessage(value);
            }
        }
        layerSpecifierCase = 4;
    }

    public void mergeRtdsLayer(RuntimeLayer.RtdsLayer value) {
        // Same rules as mergeStaticLayer. The merge runs through RtdsLayerBuilder.mergeRtdsLayer,
        // which merges a nested config rather than replacing it.
        if (rtdsLayerBuilder == null) {
            if (layerSpecifierCase == 5
                    && layerSpecifier != RuntimeLayer.RtdsLayer.getDefaultInstance()) {
                RtdsLayerBuilder builder = RuntimeLayer.RtdsLayer.newBuilder((RuntimeLayer.RtdsLayer) layerSpecifier);
                builder.mergeRtdsLayer(value);
                layerSpecifier = builder.buildPartial();
            } else {
                layerSpecifier = value;
            }
            onChanged();
        } else {
            if (layerSpecifierCase == 5) {
                rtdsLayerBuilder.mergeFrom(value);
            } else {
                rtdsLayerBuilder.setMessage(value);
            }
        }
        layerSpecifierCase = 5;
    }


}
