/*
 * Assembles RuntimeUInt32 messages from an unsigned default value and a runtime key string, with
 * bitField flagging which were set (1 for default value, 2 for runtime key). Values come from
 * readFields parsing wire data or from merging another RuntimeUInt32, and buildPartial copies only
 * flagged fields into a new message.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeUInt32;

import java.io.IOException;
import java.util.Objects;

public final class RuntimeUInt32Builder extends GeneratedMessageV3.Builder implements RuntimeUInt32OrBuilder {

    public int bitField;
    /**
     * A uint32 stored in a Java int, so wire values above 2147483647 read back negative.
     */
    public int defaultValue;
    /**
     * Starts as "" so an unset key reads as empty, never null.
     */
    public Object runtimeKey;

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RuntimeUInt32.getDefaultInstance();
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
        return ConfigCoreProto.n;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ConfigCoreProto.o.ensureFieldAccessorsInitialized(RuntimeUInt32.class, RuntimeUInt32Builder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Resets values and flags, so buildPartial assigns nothing until fields are set again.
     */
    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        this.defaultValue = 0;
        this.runtimeKey = "";
    }

    @Override
    public final Message build() {
        RuntimeUInt32 buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException((Message) buildPartial);
    }

    @Override
    public final RuntimeUInt32 buildPartial() {
        RuntimeUInt32 runtimeUInt32 = new RuntimeUInt32(this);
        int bits = this.bitField;
        // e.g. bitField 1 copies the default value and leaves the key as the message's constructor
        // set it.
        if (bits != 0) {
            if ((bits & 1) != 0) {
                runtimeUInt32.a = this.defaultValue;
            }
            if ((bits & 2) != 0) {
                runtimeUInt32.b = this.runtimeKey;
            }
        }
        onBuilt();
        return runtimeUInt32;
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
                    } else if (readTag == 16) {
                        this.defaultValue = codedInputStream.readUInt32();
                        this.bitField |= 1;
                    } else if (readTag == 26) {
                        this.runtimeKey = codedInputStream.readStringRequireUtf8();
                        this.bitField |= 2;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even if parsing throws, so a parent learns of fields already written.
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof RuntimeUInt32) {
            // A RuntimeUInt32 gets the typed merge; other types use the superclass's
            // descriptor-driven merge.
            mergeFrom((RuntimeUInt32) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeFrom(RuntimeUInt32 runtimeUInt32) {
        // This is an identity check: only the shared default instance is skipped, and other
        // messages go through the field checks.
        if (runtimeUInt32 == RuntimeUInt32.getDefaultInstance()) {
            return;
        }
        // Zero in the source never overwrites a value here, so a merge cannot reset the default
        // value to 0; only clear does that.
        if (runtimeUInt32.getDefaultValue() != 0) {
            this.defaultValue = runtimeUInt32.getDefaultValue();
            this.bitField |= 1;
            onChanged();
        }
        // An empty source key never overwrites, while a non-empty one replaces the current key.
        if (!runtimeUInt32.getRuntimeKey().isEmpty()) {
            this.runtimeKey = runtimeUInt32.b;
            this.bitField |= 2;
            onChanged();
        }
        // Source unknown fields are merged last.
        mergeUnknownFields(runtimeUInt32.getUnknownFields());
        onChanged();
    }

    public RuntimeUInt32Builder() {
        this.runtimeKey = "";
    }

    public RuntimeUInt32Builder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.runtimeKey = "";
    }
}
