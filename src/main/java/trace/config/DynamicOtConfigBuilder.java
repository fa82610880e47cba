/*
 * Collects the fields of a DynamicOtConfig message, a library string and a Struct config, and
 * builds the message from them. A bitmask marks which fields were set, and buildPartial copies
 * only those. The Struct is kept as a plain value until something needs to edit it in place. At
 * that point getConfigFieldBuilder moves it into a SingleFieldBuilderV3, which buildPartial reads
 * in preference. Merges and parsing from a CodedInputStream update the values and bits along the
 * same paths.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.StructOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.DynamicOtConfig;

import java.io.IOException;

public final class DynamicOtConfigBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Presence bits: 1 library, 2 config; for example 2 means only config was set.
     */
    public int bitField;
    public Object library = "";
    /**
     * Plain Struct value, used only while configBuilder is null.
     */
    public Struct config;
    /**
     * Created lazily; once non-null it holds the config and the plain field is null.
     */
    public SingleFieldBuilderV3<Struct, Struct.Builder, StructOrBuilder> configBuilder;

    @Override
    public final DynamicOtConfig buildPartial() {
        DynamicOtConfig dynamicOtConfig = new DynamicOtConfig(this);
        int bits = this.bitField;
        // With bits 1 only library is copied and config is skipped.
        if (bits != 0) {
            if ((bits & 1) != 0) {
                dynamicOtConfig.library_ = this.library;
            }
            if ((bits & 2) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.configBuilder;
                // The nested builder is read first, because creating it nulled the plain config.
                dynamicOtConfig.config_ = singleFieldBuilderV3 == null ? this.config : (Struct) singleFieldBuilderV3.build();
            }
        }
        // Marks this builder clean so later changes notify a parent builder again.
        this.onBuilt();
        return dynamicOtConfig;
    }

    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        this.library = "";
        this.config = null;
        if (this.configBuilder != null) {
            // Detaches the nested builder so its later edits no longer mark this builder changed.
            this.configBuilder.dispose();
            this.configBuilder = null;
        }
    }

    @Override
    public final Message build() {
        DynamicOtConfig dynamicOtConfig = this.buildPartial();
        if (!dynamicOtConfig.isInitialized()) {
            throw newUninitializedMessageException(dynamicOtConfig);
        }
        return dynamicOtConfig;
    }

    @Override
    public final boolean isInitialized() {
        // Returns true without checking library or config.
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return DynamicOtProto.dynamicOtConfigDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection table, bound to the message and builder classes on first use.
        return DynamicOtProto.dynamicOtConfigFieldAccessorTable.ensureFieldAccessorsInitialized(DynamicOtConfig.class, DynamicOtConfigBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DynamicOtConfig.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Typed fast path; other Message types use the base class's descriptor-driven merge.
        if (message instanceof DynamicOtConfig) {
            this.mergeDynamicOtConfig((DynamicOtConfig) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeDynamicOtConfig(DynamicOtConfig dynamicOtConfig) {
        // The shared default instance carries nothing, so the merge returns with no bits or
        // notifications touched.
        if (dynamicOtConfig == DynamicOtConfig.getDefaultInstance()) {
            return;
        }
        // Only a non-empty library overrides this builder's value.
        if (!dynamicOtConfig.getLibrary().isEmpty()) {
            this.library = dynamicOtConfig.library_;
            this.bitField |= 1;
            this.onChanged();
        }
        if (dynamicOtConfig.hasConfig()) {
            Struct struct = dynamicOtConfig.getConfig();
            if (this.configBuilder == null) {
                // A non-default config already present is merged key by key through the nested
                // builder. An unset, null or default one is just replaced by the incoming Struct.
                if ((this.bitField & 2) != 0 && this.config != null && this.config != Struct.getDefaultInstance()) {
                    this.bitField |= 2;
                    this.onChanged();
                    this.getConfigFieldBuilder().getBuilder().mergeFrom(struct);
                } else {
                    this.config = struct;
                }
            } else {
                // With a nested builder already present, the incoming Struct merges into it.
                this.configBuilder.mergeFrom(struct);
            }
            this.bitField |= 2;
            this.onChanged();
        }
        // The other message's unknown fields are added to this builder's own.
        super.mergeUnknownFields(dynamicOtConfig.getUnknownFields());
        this.onChanged();
    }

    public final SingleFieldBuilderV3<Struct, Struct.Builder, StructOrBuilder> getConfigFieldBuilder() {
        if (this.configBuilder == null) {
            // Seeds the nested builder with the stored Struct, or the default instance if none, so
            // the earlier value survives the hand-over.
            Struct struct = this.configBuilder == null ? (this.config == null ? Struct.getDefaultInstance() : this.config) : (Struct) this.configBuilder.getMessage();
            // getParentForChildren lets edits through the nested builder mark this builder
            // changed.
            this.configBuilder = new SingleFieldBuilderV3<Struct, Struct.Builder, StructOrBuilder>(struct, this.getParentForChildren(), this.isClean());
            // The nested builder becomes the only copy; readers check it before the plain field.
            this.config = null;
        }
        return this.configBuilder;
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
                // readTag returns 0 at end of input.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    this.library = codedInputStream.readStringRequireUtf8();
                    this.bitField |= 1;
                } else if (tag == 18) {
                    // Parsing goes through the nested builder, so a second config occurrence
                    // merges into the first.
                    codedInputStream.readMessage(this.getConfigFieldBuilder().getBuilder(), extensionRegistryLite);
                    this.bitField |= 2;
                } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too, keeping fields read so far and reporting the change.
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        this.readFrom(codedInputStream, extensionRegistryLite);
        return this;
    }

    public DynamicOtConfigBuilder() {
    }

    public DynamicOtConfigBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        // Changes made through this builder are reported to the given parent.
        super(builderParent);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DynamicOtConfigBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DynamicOtConfigBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.clearFields();
        return this;
    }
}
