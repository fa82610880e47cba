/*
 * Assembles Pipe messages holding a path string and an unsigned mode number, with bitField
 * flagging which were set (1 for path, 2 for mode). Values come from readFields parsing wire data
 * or from merging another Pipe, and buildPartial copies only flagged fields into a new message.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Pipe;

import java.io.IOException;
import java.util.Objects;

public final class PipeBuilder extends GeneratedMessageV3.Builder implements HeaderMapOrBuilder {

    public int bitField;
    /**
     * Starts as "" so an unset path reads as empty rather than null.
     */
    public Object path = "";
    /**
     * Holds a uint32 in a Java int, so values above 2147483647 read back negative.
     */
    public int mode;

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Pipe.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return PipeProto.a;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PipeProto.b.ensureFieldAccessorsInitialized(Pipe.class, PipeBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Resets both values and flags, so a later buildPartial assigns nothing until fields are set
     * again.
     */
    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        this.path = "";
        this.mode = 0;
    }

    @Override
    public final Message build() {
        Pipe buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException((Message) buildPartial);
    }

    @Override
    public final Pipe buildPartial() {
        Pipe pipe = new Pipe(this);
        int bits = this.bitField;
        // e.g. bitField 2 copies mode but leaves path as the new message's constructor set it.
        if (bits != 0) {
            if ((bits & 1) != 0) {
                pipe.a = this.path;
            }
            if ((bits & 2) != 0) {
                pipe.b = this.mode;
            }
        }
        onBuilt();
        return pipe;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        readFields(codedInputStream, extensionRegistryLite);
        return this;
    }

    // Reads tagged fields until the end of input or a tag that ends the message.
    public final void readFields(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        Objects.requireNonNull(extensionRegistryLite);
        boolean done = false;
        try {
            while (!done) {
                try {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        this.path = codedInputStream.readStringRequireUtf8();
                        this.bitField |= 1;
                    } else if (readTag == 16) {
                        this.mode = codedInputStream.readUInt32();
                        this.bitField |= 2;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even on a parse failure, so a parent sees fields already written.
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Pipe) {
            // A Pipe is merged field by field; any other type uses the superclass's
            // descriptor-driven merge.
            mergeFrom((Pipe) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeFrom(Pipe pipe) {
        // Only the shared default instance is skipped outright; other messages go through the
        // field checks.
        if (pipe == Pipe.getDefaultInstance()) {
            return;
        }
        // An empty path or zero mode in the source never overwrites; non-empty or non-zero values
        // replace what is here.
        if (!pipe.getPath().isEmpty()) {
            this.path = pipe.a;
            this.bitField |= 1;
            onChanged();
        }
        if (pipe.getMode() != 0) {
            this.mode = pipe.getMode();
            this.bitField |= 2;
            onChanged();
        }
        // Source unknown fields are merged last.
        mergeUnknownFields(pipe.getUnknownFields());
        onChanged();
    }

    public PipeBuilder() {
    }

    public PipeBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }
}
