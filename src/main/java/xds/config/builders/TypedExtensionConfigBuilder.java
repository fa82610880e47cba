/*
 * Builds TypedExtensionConfig messages holding a name string and a typedConfig of type Any. name
 * is a plain value. typedConfig lives in the typedConfig field until getTypedConfigFieldBuilder is
 * first called, after which a nested SingleFieldBuilderV3 holds it instead. bitField marks which
 * fields were assigned (0x1 name, 0x2 typedConfig): merging and parsing set the bits, buildPartial
 * reads them to decide what to copy, and clearFields resets them along with the values.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfig;

import java.io.IOException;
import java.util.Objects;

public final class TypedExtensionConfigBuilder extends
        GeneratedMessageV3.Builder implements
        ResolverOptionsOrBuilder {
    /**
     * Presence mask: 0x1 name, 0x2 typedConfig.
     */
    public int bitField;

    /**
     * Plain typedConfig value, used while typedConfigBuilder is null and nulled once that builder
     * exists.
     */
    public Any typedConfig;
    /**
     * Nested builder for typedConfig, created lazily by getTypedConfigFieldBuilder.
     */
    public SingleFieldBuilderV3 typedConfigBuilder;

    /**
     * Name value, empty until a merge or a parse assigns it.
     */
    public Object name = "";


    @Override
    public final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ExtensionProto.fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TypedExtensionConfig.class, TypedExtensionConfigBuilder.class);
    }

    public TypedExtensionConfigBuilder() {
    }

    public TypedExtensionConfigBuilder(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Disposes and drops the nested builder, so the next getTypedConfigFieldBuilder call restarts
     * from Any's default instance.
     */
    public final void clearFields() {
        super.clear();
        bitField = 0;
        name = "";
        typedConfig = null;
        if (typedConfigBuilder != null) {
            typedConfigBuilder.dispose();
            typedConfigBuilder = null;
        }
    }

    @Override
    public final Descriptors.Descriptor
    getDescriptorForType() {
        return ExtensionProto.typedExtensionConfigDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return TypedExtensionConfig.getDefaultInstance();
    }

    @Override
    public final Message build() {
        TypedExtensionConfig result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final TypedExtensionConfig buildPartial() {
        TypedExtensionConfig result =
                new TypedExtensionConfig(this);
        // Example: bitField 2 copies only typedConfig, and the result's name keeps its default.
        int from_bitField = bitField;
        if (from_bitField != 0) {
            if ((from_bitField & 0x00000001) != 0) {
                result.a = name;
            }
            if ((from_bitField & 0x00000002) != 0) {
                // Prefers the nested builder, since the plain typedConfig is null once that
                // builder exists.
                result.b = typedConfigBuilder == null
                        ? typedConfig
                        : (Any) typedConfigBuilder.build();
            }
        }
        onBuilt();
        return result;
    }

    // Creates the nested builder on first use, seeded with the current value.
    public final SingleFieldBuilderV3 getTypedConfigFieldBuilder() {
        // Seeds the new builder from typedConfig, or from Any's default instance if it was never
        // set, then nulls the plain field.
        if (typedConfigBuilder == null) {
            Any message;
            if (typedConfigBuilder == null) {
                message = typedConfig;
                if (message == null) {
                    message = Any.getDefaultInstance();
                }
            } else {
                message = (Any) typedConfigBuilder.getMessage();
            }
            // The parent and clean flag let edits made through the nested builder be reported back
            // to this builder.
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            typedConfigBuilder = new SingleFieldBuilderV3<>(message, parentForChildren, clean);
            typedConfig = null;
        }
        return typedConfigBuilder;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (TypedExtensionConfigBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (TypedExtensionConfigBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Only TypedExtensionConfig instances get field-by-field merging; other messages use the
        // superclass's descriptor-based merge.
        if (other instanceof TypedExtensionConfig) {
            mergeTypedExtensionConfig((TypedExtensionConfig)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeTypedExtensionConfig(TypedExtensionConfig other) {
        // Returning early for the shared default instance skips all work and notifications.
        if (other == TypedExtensionConfig.getDefaultInstance()) return;
        // An empty name in other counts as unset and never overwrites a name already here.
        if (!other.getName().isEmpty()) {
            name = other.a;
            bitField |= 0x00000001;
            onChanged();
        }
        // The typedConfig merge takes one of three paths. An existing nested builder receives the
        // merge directly. A set, non-null, non-default plain value is first moved into a new
        // nested builder, and the incoming Any is merged through Any.Builder.mergeFrom. Otherwise
        // the incoming Any simply replaces the plain value.
        if (other.hasTypedConfig()) {
            Any otherTypedConfig = other.getTypedConfig();
            if (typedConfigBuilder == null) {
                if ((bitField & 0x00000002) != 0
                        && typedConfig != null
                        && typedConfig != Any.getDefaultInstance()) {
                    bitField |= 0x00000002;
                    onChanged();
                    ((Any.Builder) getTypedConfigFieldBuilder().getBuilder()).mergeFrom(otherTypedConfig);
                } else {
                    typedConfig = otherTypedConfig;
                }
            } else {
                typedConfigBuilder.mergeFrom(otherTypedConfig);
            }
            // The bit is set on every branch, so buildPartial copies the merged typedConfig.
            bitField |= 0x00000002;
            onChanged();
        }
        // Unknown fields from other are merged after the known fields.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        readFrom(input, extensionRegistry);
        return this;
    }

    public final void readFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry fails with NullPointerException before any input is read.
        Objects.requireNonNull(extensionRegistry);
        try {
            boolean done = false;
            while (!done) {
                // 0 means end of input. Tag 10 (1 << 3 | 2) is name and tag 18 (2 << 3 | 2) is
                // typedConfig.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // A later occurrence of field 1 replaces an earlier one, and invalid UTF-8
                        // throws.
                        name = input.readStringRequireUtf8();
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        // Parses the embedded Any into the nested builder, creating it first if
                        // needed, so repeated occurrences of field 2 merge together.
                        input.readMessage(
                                getTypedConfigFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField |= 0x00000002;
                        break;
                    }
                    default: {
                        // Unrecognised tags are kept as unknown fields. A false return stops
                        // parsing.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the wrapped IOException if there is one, otherwise the protobuf exception.
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too, so values read before the error remain and the parent is
            // notified.
            onChanged();
        } // finally
    }

}
