/*
 * Builds an EnvoyMobileHttpConnectionManager protobuf message that holds one optional
 * HttpConnectionManager config. The builder is filled either by merging another message or by
 * parsing the wire format. The config is held either as a plain message in config or, after
 * getConfigFieldBuilder runs, inside configFieldBuilder, and never in both, because that method
 * nulls config once it creates the builder. buildPartial copies the config out only when bit 0x1
 * is set. Edits call onChanged so that a parent builder sees them.
 */
package envoy.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.EnvoyMobileHttpConnectionManager;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.HttpConnectionManager;

import java.io.IOException;

public final class EnvoyMobileHttpConnectionManagerBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    // bit 0x1: config has been set
    public int bitField0;
    /**
     * Holds the config while no nested builder exists; it is nulled when getConfigFieldBuilder
     * takes the value over.
     */
    public HttpConnectionManager config;
    /**
     * Created lazily by getConfigFieldBuilder; once present, it owns the config value.
     */
    public SingleFieldBuilderV3 configFieldBuilder;

    public EnvoyMobileHttpConnectionManagerBuilder() {}

    /**
     * Passing a parent lets onChanged propagate edits up to the enclosing builder.
     */
    public EnvoyMobileHttpConnectionManagerBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    /**
     * Returns the builder to the empty state: clears the set bit, drops the plain config, and
     * disposes the nested builder so it detaches from this parent.
     */
    public void resetFields() {
        super.clear();
        bitField0 = 0;
        config = null;
        if (configFieldBuilder != null) {
            configFieldBuilder.dispose();
            configFieldBuilder = null;
        }
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return HttpConnectionManagerProto.envoyMobileHttpConnectionManagerDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to the message and
        // builder classes on first use.
        return HttpConnectionManagerProto.envoyMobileHttpConnectionManagerFieldAccessorTable.ensureFieldAccessorsInitialized(
                EnvoyMobileHttpConnectionManager.class, EnvoyMobileHttpConnectionManagerBuilder.class);
    }

    @Override
    public Message getDefaultInstanceForType() {
        return EnvoyMobileHttpConnectionManager.getDefaultInstance();
    }

    @Override
    public Message build() {
        EnvoyMobileHttpConnectionManager result = buildPartial();
        // buildPartial never throws; only this check on the result can raise
        // UninitializedMessageException.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public EnvoyMobileHttpConnectionManager buildPartial() {
        EnvoyMobileHttpConnectionManager result = new EnvoyMobileHttpConnectionManager(this);
        // When no bit is set, the config step is skipped entirely.
        int bitField0 = this.bitField0;
        if (bitField0 != 0) {
            if ((bitField0 & 1) != 0) {
                // A nested builder's build() supplies the current config when one exists;
                // otherwise the plain field is used.
                result.a = configFieldBuilder == null ? config : (HttpConnectionManager) configFieldBuilder.build();
            }
        }
        // Marks this builder clean, so the next change notifies the parent again.
        onBuilt();
        return result;
    }

    @Override
    public AbstractMessage.Builder mergeFrom(Message other) {
        // Messages of the same type take the field-wise path; any other Message goes through the
        // base class's reflective merge.
        if (other instanceof EnvoyMobileHttpConnectionManager) {
            mergeFromManager((EnvoyMobileHttpConnectionManager) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public void mergeFromManager(EnvoyMobileHttpConnectionManager other) {
        // An identity check against the shared default instance makes merging an empty message a
        // no-op, without even an onChanged call.
        if (other == EnvoyMobileHttpConnectionManager.getDefaultInstance())
            return;
        if (other.hasConfig()) {
            HttpConnectionManager value = other.getConfig();
            if (configFieldBuilder == null) {
                // If a non-default config is already held, the incoming one is merged into it
                // field by field through a nested builder. Otherwise the incoming config replaces
                // the held one; on a first merge, for example, value is stored as is.
                if ((bitField0 & 0x00000001) != 0
                        && config != null
                        && config != HttpConnectionManager.getDefaultInstance()) {
                    bitField0 |= 0x00000001;
                    onChanged();
                    ((HttpConnectionManager.Builder) getConfigFieldBuilder().getBuilder()).mergeFrom(value);
                } else {
                    config = value;
                }
            } else {
                // When a nested builder already exists, the incoming config is merged into its
                // current value.
                configFieldBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000001;
            onChanged();
        }
        // Unknown fields of the other message are merged in after the known ones.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public boolean isInitialized() {
        // Always reports complete, so build depends only on the result's own isInitialized check.
        return true;
    }

    @Override
    public AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
    }

    public void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Fails with a NullPointerException on a null registry before anything is read.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // field 1: config
                    input.readMessage(
                            getConfigFieldBuilder().getBuilder(),
                            extensionRegistry);
                    // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10. The message is
                    // parsed straight into the nested builder, so repeated occurrences merge into
                    // one config.
                    bitField0 |= 0x00000001;
                } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    // Unrecognized fields are kept as unknown fields; a false return, as on an
                    // end-group tag, stops parsing.
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when one caused the parse failure.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so a parent sees whatever was merged before the error.
            onChanged();
        }
    }

    /**
     * On first call, seeds a SingleFieldBuilderV3 with the held config, or with the default
     * instance when none was set, then nulls config so only the builder owns the value. Later
     * calls return that same builder, and both the merge and parse paths edit the config through
     * it.
     */
    public SingleFieldBuilderV3 getConfigFieldBuilder() {
        if (configFieldBuilder == null) {
            HttpConnectionManager current;
            if (configFieldBuilder == null) {
                current = config;
                if (current == null) {
                    current = HttpConnectionManager.getDefaultInstance();
                }
            } else {
                current = (HttpConnectionManager) configFieldBuilder.getMessage();
            }
            configFieldBuilder = new SingleFieldBuilderV3<>(
                    current, getParentForChildren(), isClean());
            config = null;
        }
        return configFieldBuilder;
    }

    @Override
    public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (EnvoyMobileHttpConnectionManagerBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (EnvoyMobileHttpConnectionManagerBuilder) super.mergeUnknownFields(unknownFields);
    }

}
