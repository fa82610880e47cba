/*
 * Assembles a RequestIDExtension message that holds one optional Any config, either from protobuf
 * wire bytes through mergeFromStream or from another message through mergeFrom. The config lives
 * in at most one of two holders at a time: the plain typedConfig field, or a typedConfigBuilder
 * created on first use that takes the value over. Bit 1 of bitField records whether the config was
 * ever set. buildPartial reads whichever holder is live, and mutations call onChanged so a parent
 * builder can track edits.
 */
package envoy.config.builders;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.RequestIDExtension;

import java.io.IOException;

public final class RequestIDExtensionBuilder extends GeneratedMessageV3.Builder implements RequestIDExtensionOrBuilder {
    // Bit 1 marks the typed config as set.
    public int bitField;
    /**
     * Meaningful only while typedConfigBuilder is null, because getTypedConfigFieldBuilder moves
     * the value into the builder and nulls this field.
     */
    public Any typedConfig;
    public SingleFieldBuilderV3 typedConfigBuilder;

    /**
     * Reads tags until end of input or an end-group tag, sends field 1 into the config builder and
     * keeps every other field as an unknown field. A repeated field 1 merges into the same builder
     * rather than replacing it.
     */
    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        // Fails with a NullPointerException on a null registry before any bytes are read.
        registry.getClass();
        boolean done = false;

        while (!done) {
            try {
                try {
                    int tag = stream.readTag();
                    if (tag != 0) {
                        // Field 1, length-delimited: typed config
                        if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10); the nested
                            // bytes are parsed straight into the field builder, which also hands
                            // typedConfig over to that builder.
                            stream.readMessage(this.getTypedConfigFieldBuilder().getBuilder(), registry);
                            this.bitField |= 1;
                            continue;
                        }

                        // parseUnknownField stores the unrecognised field and returns false on an
                        // end-group tag, which ends the loop just as end of input does.
                        if (super.parseUnknownField(stream, registry, tag)) {
                            continue;
                        }
                    }

                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Surfaces the underlying IOException when the protocol error wraps one, so
                    // callers see the original I/O failure.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Fields read before the failure stay merged into this builder, so the change is
                // still reported before the exception propagates.
                this.onChanged();
                throw e;
            }
        }

        this.onChanged();
    }

    /**
     * Copies the config into the new message only when bit 1 is set. When a field builder exists
     * the value must come from it, because typedConfig is null once the builder has taken over.
     */
    public final RequestIDExtension buildPartial() {
        RequestIDExtension extension = new RequestIDExtension(this);
        int bits = this.bitField;
        if (bits != 0) {
            if ((bits & 1) != 0) {
                SingleFieldBuilderV3 builder = this.typedConfigBuilder;
                Any config;
                if (builder == null) {
                    config = this.typedConfig;
                } else {
                    config = (Any) builder.build();
                }

                extension.a = config;
            }
        }

        this.onBuilt();
        return extension;
    }

    public final boolean isInitialized() {
        return true;
    }

    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet fieldSet) {
        return (RequestIDExtensionBuilder) super.setUnknownFields(fieldSet);
    }

    /**
     * Returns the builder to empty; disposing the field builder detaches it from this parent, so
     * later edits through a stale reference no longer mark this builder changed.
     */
    public final void resetFields() {
        super.clear();
        this.bitField = 0;
        this.typedConfig = null;
        SingleFieldBuilderV3 builder = this.typedConfigBuilder;
        if (builder != null) {
            builder.dispose();
            this.typedConfigBuilder = null;
        }

    }

    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return (RequestIDExtensionBuilder) super.mergeUnknownFields(unknownFields);
    }

    public RequestIDExtensionBuilder() {
    }

    public RequestIDExtensionBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        this.mergeFromStream(stream, registry);
        return this;
    }

    /**
     * buildPartial always yields a message, and this throws only if that message reports itself
     * uninitialized.
     */
    public final Message build() {
        RequestIDExtension extension = this.buildPartial();
        if (extension.isInitialized()) {
            return extension;
        } else {
            throw newUninitializedMessageException(extension);
        }
    }

    /**
     * Creates the field builder on first use, seeded with the current config or the default Any
     * when none was set, and passes isClean so the child knows whether it must report changes
     * upward. Even a read through this method moves the value out of typedConfig.
     */
    public final SingleFieldBuilderV3 getTypedConfigFieldBuilder() {
        if (this.typedConfigBuilder == null) {
            Any config = this.typedConfig == null ? Any.getDefaultInstance() : this.typedConfig;
            SingleFieldBuilderV3 builder = new SingleFieldBuilderV3(config, this.getParentForChildren(), this.isClean());
            this.typedConfigBuilder = builder;
            this.typedConfig = null;
        }

        return this.typedConfigBuilder;
    }

    /**
     * Merges another message into this one: an unset or default config is replaced, a set
     * non-default config is merged through Any's builder, and unknown fields are appended.
     * Example: this holds a non-default Any and other holds another; both meet in the field
     * builder and bit 1 stays set.
     */
    public final void mergeExtension(RequestIDExtension other) {
        // The shared default instance carries nothing, so merging it returns at once without
        // calling onChanged.
        if (other == RequestIDExtension.getDefaultInstance()) {
            return;
        }
        if (other.hasTypedConfig()) {
            Any otherConfig = other.getTypedConfig();
            SingleFieldBuilderV3 builder = this.typedConfigBuilder;
            if (builder == null) {
                if ((this.bitField & 1) != 0) {
                    Any current = this.typedConfig;
                    // An unset or default config has nothing worth keeping, so the incoming one
                    // replaces it with no field builder created.
                    if (current == null || current == Any.getDefaultInstance()) {
                        this.typedConfig = otherConfig;
                    } else {
                        this.bitField |= 1;
                        this.onChanged();
                        ((Any.Builder) this.getTypedConfigFieldBuilder().getBuilder()).mergeFrom(otherConfig);
                    }
                } else {
                    this.typedConfig = otherConfig;
                }
            } else {
                // Once a field builder exists it owns the value, so the merge must go through it
                // rather than through typedConfig.
                builder.mergeFrom(otherConfig);
            }

            this.bitField |= 1;
            this.onChanged();
        }

        // Unknown fields from other are added to this builder's own, not swapped in for them.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    public final Message getDefaultInstanceForType() {
        return RequestIDExtension.getDefaultInstance();
    }

    public final Descriptors.Descriptor getDescriptorForType() {
        return HttpConnectionManagerDescriptors.requestIdExtensionDescriptor;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HttpConnectionManagerDescriptors.requestIdExtensionAccessorTable.ensureFieldAccessorsInitialized(
                RequestIDExtension.class, RequestIDExtensionBuilder.class);
    }

    /**
     * Takes the typed merge for RequestIDExtension messages and falls back to the base class's
     * reflective merge for any other message type.
     */
    public final AbstractMessage.Builder mergeFrom(final Message other) {
        if (other instanceof RequestIDExtension) {
            this.mergeExtension((RequestIDExtension) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }
}
