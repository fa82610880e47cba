/*
 * Builds HealthCheck.TlsOptions messages holding one repeated list of ALPN protocol strings, with
 * bit 0x1 of presenceBits marking that the list was set. buildPartial freezes the list and hands
 * the same object to the message. For that reason, each path that adds entries first checks
 * isModifiable and copies into a fresh LazyStringArrayList. Strings come from merging another
 * message, which appends, or from parsing, which adds one entry per field-1 tag.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import protos.HealthCheckProto;
import xds.builders.TlsOptionsOrBuilder;

public final class TlsOptionsBuilder
        extends GeneratedMessageV3.Builder
        implements TlsOptionsOrBuilder {
    // Bit 0x1 marks the list as set.
    public int presenceBits;
    /**
     * Starts as the library's shared empty list; additions go through an isModifiable copy rather
     * than writing to it directly.
     */
    public LazyStringArrayList alpnProtocols = LazyStringArrayList.emptyList();

    public TlsOptionsBuilder() {
    }

    public TlsOptionsBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    /**
     * Replaces the list instead of clearing it, since a built message may share the old one.
     */
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        presenceBits = 0;
        alpnProtocols = LazyStringArrayList.emptyList();
        return this;
    }

    public final HealthCheck.TlsOptions buildPartial() {
        HealthCheck.TlsOptions res = new HealthCheck.TlsOptions(this);
        // With the bit clear, the message keeps the list its constructor gave it.
        int presenceBits = this.presenceBits;
        if (presenceBits != 0) {
            if ((presenceBits & 0x0001) != 0) {
                // Frozen before sharing, so this builder and the message hold the same list and
                // any further additions here must copy first.
                alpnProtocols.makeImmutable();
                res.alpnProtocols = alpnProtocols;
            }
        }
        onBuilt();
        return res;
    }

    public final void mergeTlsOptions(HealthCheck.TlsOptions other) {
        if (other == HealthCheck.TlsOptions.getDefaultInstance()) return;
        // An empty incoming list changes nothing.
        if (!other.alpnProtocols.isEmpty()) {
            if (alpnProtocols.isEmpty()) {
                // When this builder's list is empty, it adopts the other message's list object
                // instead of copying its strings.
                alpnProtocols = other.alpnProtocols;
                presenceBits |= 0x0001;
            } else {
                // Copies a frozen list before appending. For example, ours ["h2"] with other
                // ["http/1.1"] gives ["h2", "http/1.1"]; duplicates are kept.
                if (!alpnProtocols.isModifiable()) {
                    alpnProtocols = new LazyStringArrayList(alpnProtocols);
                }
                presenceBits |= 0x0001;
                alpnProtocols.addAll(other.alpnProtocols);
            }
            onChanged();
        }
        // Unknown fields merge even when the incoming list is empty.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final Message build() {
        HealthCheck.TlsOptions result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
        }
        return result;
    }

    public final void parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        boolean done = false;
        // Fails with NullPointerException on a null registry before reading.
        extensionRegistry.getClass();
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Tag 10 is field 1, length-delimited. Each occurrence appends one string, so
                    // three such tags yield three entries in wire order.
                    case 10: {
                        String protocol = input.readStringRequireUtf8();
                        // Copies a list frozen by an earlier buildPartial before adding to it.
                        if (!alpnProtocols.isModifiable()) {
                            alpnProtocols = new LazyStringArrayList(alpnProtocols);
                        }
                        presenceBits |= 0x0001;
                        //noinspection unchecked
                        ((AbstractProtobufList) alpnProtocols).add(protocol);
                        break;
                    }
                    default: {
                        // Unknown tags are kept; false means an end-group tag and stops the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            // Rethrows the wrapped IOException when one is present.
            throw ex.unwrapIOException();
        } finally {
            // Notifies the parent even if parsing throws, since earlier entries are already
            // appended.
            onChanged();
        }
    }

    public final Descriptors.Descriptor getDescriptorForType() {
        return HealthCheckProto.tlsOptionsDescriptor;
    }

    public final Message getDefaultInstanceForType() {
        return HealthCheck.TlsOptions.getDefaultInstance();
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HealthCheckProto.tlsOptionsFieldAccessorTable.ensureFieldAccessorsInitialized(HealthCheck.TlsOptions.class, TlsOptionsBuilder.class);
    }

    /**
     * Reports true unconditionally.
     */
    public final boolean isInitialized() {
        return true;
    }

    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        parseFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Other types fall back to the base class's reflective merge.
     */
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof HealthCheck.TlsOptions)
            mergeTlsOptions((HealthCheck.TlsOptions) other);
        else
            super.mergeFrom(other);
        return this;
    }

    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}
