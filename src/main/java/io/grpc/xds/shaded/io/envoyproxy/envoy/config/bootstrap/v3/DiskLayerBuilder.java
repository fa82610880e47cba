/*
 * Holds the three fields of a disk runtime layer (a symlink root, a subdirectory and an
 * append-service-cluster flag) and turns them into an immutable RuntimeLayer.DiskLayer. Values
 * arrive in three ways: from the wire through mergeFromStream, from another message through
 * mergeDiskLayer, or back to defaults through reset. Each write sets a bit in bitField.
 * buildPartial creates the message and copies over only the fields whose bit is set. build is
 * buildPartial plus an initialization check on the result.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import xds.bootstrap.builders.BootstrapProto;
import bootstrap.DiskLayerOrBuilder;

import java.io.IOException;

public final class DiskLayerBuilder extends GeneratedMessageV3.Builder implements DiskLayerOrBuilder
{
    /**
     * Presence mask: 0x1 marks symlinkRoot, 0x2 subdirectory and 0x4 appendServiceCluster. The bit
     * order differs from the wire order, where appendServiceCluster is field 2 and subdirectory is
     * field 3.
     */
    public int bitField;
    /**
     * Typed Object so it can hold the String read from the wire; starts at the proto3 default, the
     * empty string.
     */
    public Object symlinkRoot = "";
    public boolean appendServiceCluster;
    public Object subdirectory = "";

    public DiskLayerBuilder()
    {
    }

    @Override
    public final RuntimeLayer.DiskLayer buildPartial()
    {
        RuntimeLayer.DiskLayer result = new RuntimeLayer.DiskLayer(this);
        // With no bit set the copy is skipped, and every field keeps the value the message
        // constructor gave it.
        if (bitField != 0) { buildPartial0(result); }
        // Tells the base builder that a message was produced from the current state.
        onBuilt();
        return result;
    }

    private void buildPartial0(RuntimeLayer.DiskLayer result)
    {
        int from_bitField = bitField;
        if ((from_bitField & 0x00000001) != 0)
        {
            result.symlinkRoot = symlinkRoot;
        }
        if ((from_bitField & 0x00000002) != 0)
        {
            result.subdirectory = subdirectory;
        }
        if ((from_bitField & 0x00000004) != 0)
        {
            result.appendServiceCluster = appendServiceCluster;
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return BootstrapProto.diskLayerFieldAccessorTable.ensureFieldAccessorsInitialized(RuntimeLayer.DiskLayer.class, DiskLayerBuilder.class);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType()
    {
        return BootstrapProto.diskLayerDescriptor;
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
        return (DiskLayerBuilder) super.setUnknownFields(unknownFieldSet);
    }

    public DiskLayerBuilder(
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
        // Every field goes back to its proto3 default and the mask goes to zero, so a following
        // buildPartial copies nothing.
        bitField = 0;
        symlinkRoot = "";
        subdirectory = "";
        appendServiceCluster = false;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet)
    {
        return (DiskLayerBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final Message build() {
        RuntimeLayer.DiskLayer result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message getDefaultInstanceForType()
    {
        return RuntimeLayer.DiskLayer.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other)
    {
        if (other instanceof RuntimeLayer.DiskLayer) { mergeDiskLayer((RuntimeLayer.DiskLayer)other); }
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
                // Each tag is (field << 3) | wireType. 10 is field 1 length-delimited, 16 is field
                // 2 varint, 26 is field 3 length-delimited, and 0 marks end of input.
                int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    case 10: {
                        // Invalid UTF-8 makes this throw InvalidProtocolBufferException rather
                        // than store a damaged string.
                        symlinkRoot = codedInputStream.readStringRequireUtf8();
                        bitField |= 0x00000001;
                        break;
                    }
                    case 16: {
                        appendServiceCluster = codedInputStream.readBool();
                        bitField |= 0x00000004;
                        break;
                    }
                    case 26: {
                        subdirectory = codedInputStream.readStringRequireUtf8();
                        bitField |= 0x00000002;
                        break;
                    }
                    default: {
                        // Unrecognised tags are kept as unknown fields. A false return means an
                        // end-group tag was read, which ends this message.
                        if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // If the protobuf exception only wraps an IOException, the underlying IOException is
            // rethrown instead.
            throw e.unwrapIOException();
        } finally {
            // Runs whether parsing finished or threw, so listeners also see fields that were
            // stored before a failure.
            onChanged();
        }
    }

    public final void mergeDiskLayer(RuntimeLayer.DiskLayer other) {
        // Merging the shared default instance could change nothing, so it returns early on a
        // reference match.
        if (other == RuntimeLayer.DiskLayer.getDefaultInstance()) return;
        // Proto3 merge rule: only a non-empty string or a true flag overwrites, so a merge can
        // never clear a field. For example, merging subdirectory "b" over "a" gives "b", while
        // merging "" keeps "a".
        if (!other.getSymlinkRoot().isEmpty()) {
            symlinkRoot = other.symlinkRoot;
            bitField |= 0x00000001;
            onChanged();
        }
        if (!other.getSubdirectory().isEmpty()) {
            subdirectory = other.subdirectory;
            bitField |= 0x00000002;
            onChanged();
        }
        if (other.getAppendServiceCluster()) {
            appendServiceCluster = other.getAppendServiceCluster();
            bitField |= 0x00000004;
            onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }


}
