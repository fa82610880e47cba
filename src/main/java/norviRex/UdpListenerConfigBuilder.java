/*
 * Mutable builder for a UdpListenerConfig message with three optional sub-messages: a downstream
 * UDP socket config, QUIC protocol options and a typed extension config for the UDP packet writer.
 * Each sub-message is held either as a plain message field or, once a caller asks for its nested
 * field builder, inside a SingleFieldBuilderV3. bitField records which of the three have been set.
 * Values come in through mergeListenerConfig (from another message) or mergeFromStream (from wire
 * bytes), and buildPartial copies whichever form is current into a new UdpListenerConfig.
 */
package norviRex;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import xds.config.builders.TypedExtensionConfigBuilder;
import xds.config.builders.UdpSocketConfigBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.UdpSocketConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.UdpListenerConfig;

import java.io.IOException;

public final class UdpListenerConfigBuilder extends GeneratedMessageV3.Builder implements UdpListenerConfigOrBuilder {
    /**
     * Presence bits: 1 for the downstream socket config, 2 for QUIC options and 4 for the packet
     * writer config. buildPartial copies only fields whose bit is set, so a value stored without
     * its bit is not carried into the message.
     */
    public int bitField;
    /**
     * The getter nulls this when it creates downstreamSocketConfigBuilder, and merges write it
     * only while that builder is null, so in this class's own code the value sits in one place at
     * a time.
     */
    public UdpSocketConfig downstreamSocketConfig_;
    /**
     * Created lazily by getDownstreamSocketConfigFieldBuilder; when non-null it takes priority
     * over downstreamSocketConfig_ in buildPartial and in merges.
     */
    public SingleFieldBuilderV3 downstreamSocketConfigBuilder;
    /**
     * Same plain-field and nested-builder pairing as the socket config, for QUIC options under bit
     * 2.
     */
    public QuicProtocolOptions quicOptions_;
    public SingleFieldBuilderV3 quicOptionsBuilder;
    /**
     * Same pairing again for the packet writer config, under bit 4.
     */
    public TypedExtensionConfig udpPacketWriterConfig_;
    public SingleFieldBuilderV3 udpPacketWriterConfigBuilder;

    /**
     * Builds without the initialization check. It passes this builder to the message constructor,
     * then for each set bit takes the nested builder's build() if one exists, else the plain
     * field. With bitField 0 no sub-message is assigned at all.
     */
    @Override
    public final UdpListenerConfig buildPartial() {
        UdpListenerConfig result = new UdpListenerConfig(this);
        int i = this.bitField;
        if (i != 0) {
            if ((i & 1) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.downstreamSocketConfigBuilder;
                result.downstreamSocketConfig_ = singleFieldBuilderV3 == null ? this.downstreamSocketConfig_ : (UdpSocketConfig) singleFieldBuilderV3.build();
            }
            if ((i & 2) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV32 = this.quicOptionsBuilder;
                result.quicOptions_ = singleFieldBuilderV32 == null ? this.quicOptions_ : (QuicProtocolOptions) singleFieldBuilderV32.build();
            }
            if ((i & 4) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV33 = this.udpPacketWriterConfigBuilder;
                result.udpPacketPacketWriterConfig_ = singleFieldBuilderV33 == null ? this.udpPacketWriterConfig_ : (TypedExtensionConfig) singleFieldBuilderV33.build();
            }
        }
        onBuilt();
        return result;
    }

    /**
     * Returns the builder to empty: the base clear drops unknown fields, all presence bits are
     * zeroed and each plain field is nulled. Any nested builder is disposed and dropped, so a
     * later getter starts again from the current plain value or the default instance.
     */
    public final void resetFields() {
        super.clear();
        this.bitField = 0;
        this.downstreamSocketConfig_ = null;
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.downstreamSocketConfigBuilder;
        if (singleFieldBuilderV3 != null) {
            // dispose detaches the nested builder from this parent so it no longer reports changes
            // here.
            singleFieldBuilderV3.dispose();
            this.downstreamSocketConfigBuilder = null;
        }
        this.quicOptions_ = null;
        SingleFieldBuilderV3 singleFieldBuilderV32 = this.quicOptionsBuilder;
        if (singleFieldBuilderV32 != null) {
            singleFieldBuilderV32.dispose();
            this.quicOptionsBuilder = null;
        }
        this.udpPacketWriterConfig_ = null;
        SingleFieldBuilderV3 singleFieldBuilderV33 = this.udpPacketWriterConfigBuilder;
        if (singleFieldBuilderV33 != null) {
            singleFieldBuilderV33.dispose();
            this.udpPacketWriterConfigBuilder = null;
        }
    }

    /**
     * Same as buildPartial, but throws an UninitializedMessageException when the built message
     * reports itself uninitialized.
     */
    @Override
    public final Message build() {
        UdpListenerConfig result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
    }

    /**
     * Lazily wraps the socket config in a SingleFieldBuilderV3, seeded with the current value or,
     * if none, the default instance. The plain field is then cleared so the nested builder is the
     * only holder. getParentForChildren lets edits made through the nested builder flow back to
     * this builder. The getter does not set bit 1, so callers editing through it must set the bit
     * themselves for buildPartial to copy the result.
     */
    public final SingleFieldBuilderV3 getDownstreamSocketConfigFieldBuilder() {
        if (this.downstreamSocketConfigBuilder == null) {
            UdpSocketConfig message = this.downstreamSocketConfig_;
            if (message == null) {
                message = UdpSocketConfig.getDefaultInstance();
            }
            this.downstreamSocketConfigBuilder = new SingleFieldBuilderV3(message, getParentForChildren(), isClean());
            this.downstreamSocketConfig_ = null;
        }
        return this.downstreamSocketConfigBuilder;
    }

    /**
     * Same lazy wrapping for QUIC options; its callers pair it with bit 2.
     */
    public final SingleFieldBuilderV3 getQuicOptionsFieldBuilder() {
        if (this.quicOptionsBuilder == null) {
            QuicProtocolOptions message = this.quicOptions_;
            if (message == null) {
                message = QuicProtocolOptions.getDefaultInstance();
            }
            this.quicOptionsBuilder = new SingleFieldBuilderV3(message, getParentForChildren(), isClean());
            this.quicOptions_ = null;
        }
        return this.quicOptionsBuilder;
    }

    /**
     * Same lazy wrapping for the packet writer config; its callers pair it with bit 4.
     */
    public final SingleFieldBuilderV3 getUdpPacketWriterConfigFieldBuilder() {
        if (this.udpPacketWriterConfigBuilder == null) {
            TypedExtensionConfig message = this.udpPacketWriterConfig_;
            if (message == null) {
                message = TypedExtensionConfig.getDefaultInstance();
            }
            this.udpPacketWriterConfigBuilder = new SingleFieldBuilderV3(message, getParentForChildren(), isClean());
            this.udpPacketWriterConfig_ = null;
        }
        return this.udpPacketWriterConfigBuilder;
    }

    /**
     * Merges another UdpListenerConfig into this one field by field, then adds its unknown fields.
     * The shared default instance is skipped by identity since it carries nothing. Only
     * sub-messages the other message reports as present are touched, and each ends with its
     * presence bit set.
     */
    public final void mergeListenerConfig(UdpListenerConfig other) {
        if (other == UdpListenerConfig.getDefaultInstance()) {
            return;
        }
        if (other.hasDownstreamSocketConfig()) {
            UdpSocketConfig downstreamSocketConfig = other.getDownstreamSocketConfig();
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.downstreamSocketConfigBuilder;
            // With no nested builder, the merge decision is made on the plain field.
            if (singleFieldBuilderV3 == null) {
                // A non-default value already set is merged into, anything else is replaced
                if ((this.bitField & 1) != 0) {
                    UdpSocketConfig current = this.downstreamSocketConfig_;
                    if (current != null && current != UdpSocketConfig.getDefaultInstance()) {
                        // Merging goes through the nested builder, which the getter creates from
                        // the current value, so the result combines both messages instead of
                        // replacing one with the other.
                        this.bitField |= 1;
                        onChanged();
                        ((UdpSocketConfigBuilder) getDownstreamSocketConfigFieldBuilder().getBuilder()).mergeUdpSocketConfig(downstreamSocketConfig);
                    } else {
                        this.downstreamSocketConfig_ = downstreamSocketConfig;
                    }
                } else {
                    // For example, with bit 1 clear, the other message's socket config object is
                    // stored by reference, and whatever the field held before is discarded.
                    this.downstreamSocketConfig_ = downstreamSocketConfig;
                }
            } else {
                // With a nested builder already in place, the incoming message is merged into its
                // current content.
                singleFieldBuilderV3.mergeFrom(downstreamSocketConfig);
            }
            this.bitField |= 1;
            onChanged();
        }
        // QUIC options follow the same replace-or-merge rule under bit 2.
        if (other.hasQuicOptions()) {
            QuicProtocolOptions quicOptions = other.getQuicOptions();
            SingleFieldBuilderV3 singleFieldBuilderV32 = this.quicOptionsBuilder;
            if (singleFieldBuilderV32 == null) {
                if ((this.bitField & 2) != 0) {
                    QuicProtocolOptions current = this.quicOptions_;
                    if (current != null && current != QuicProtocolOptions.getDefaultInstance()) {
                        this.bitField |= 2;
                        onChanged();
                        ((QuicProtocolOptionsBuilder) getQuicOptionsFieldBuilder().getBuilder()).mergeQuicProtocolOptions(quicOptions);
                    } else {
                        this.quicOptions_ = quicOptions;
                    }
                } else {
                    this.quicOptions_ = quicOptions;
                }
            } else {
                singleFieldBuilderV32.mergeFrom(quicOptions);
            }
            this.bitField |= 2;
            onChanged();
        }
        // The packet writer config follows the same rule under bit 4; the other message exposes it
        // through its udpPacketPacketWriterConfig accessors.
        if (other.hasUdpPacketPacketWriterConfig()) {
            TypedExtensionConfig udpPacketPacketWriterConfig = other.getUdpPacketPacketWriterConfig();
            SingleFieldBuilderV3 singleFieldBuilderV33 = this.udpPacketWriterConfigBuilder;
            if (singleFieldBuilderV33 == null) {
                if ((this.bitField & 4) != 0) {
                    TypedExtensionConfig current = this.udpPacketWriterConfig_;
                    if (current != null && current != TypedExtensionConfig.getDefaultInstance()) {
                        this.bitField |= 4;
                        onChanged();
                        ((TypedExtensionConfigBuilder) getUdpPacketWriterConfigFieldBuilder().getBuilder()).mergeTypedExtensionConfig(udpPacketPacketWriterConfig);
                    } else {
                        this.udpPacketWriterConfig_ = udpPacketPacketWriterConfig;
                    }
                } else {
                    this.udpPacketWriterConfig_ = udpPacketPacketWriterConfig;
                }
            } else {
                singleFieldBuilderV33.mergeFrom(udpPacketPacketWriterConfig);
            }
            this.bitField |= 4;
            onChanged();
        }
        // Unknown fields are merged after the known ones, so content the other message carried
        // outside these three fields is kept.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return UdpListenerConfig.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return UdpListenerConfigProto.descriptor;
    }

    /**
     * Reads wire-format fields until tag 0 (end of input), or until parseUnknownField returns
     * false on an end-group tag. A tag packs field number and wire type as number << 3 | type, so
     * 42 = 5 << 3 | 2 is field 5, 58 is field 7 and 66 is field 8, all length-delimited. Each is
     * read into its nested builder, which merges with any earlier occurrence, and then its bit is
     * set. Any other tag is kept as an unknown field.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Forces a NullPointerException at once when the registry is null.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 42) {
                        if (tag != 58) {
                            if (tag != 66) {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                input.readMessage(getUdpPacketWriterConfigFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField |= 4;
                            }
                        } else {
                            input.readMessage(getQuicOptionsFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField |= 2;
                        }
                    } else {
                        input.readMessage(getDownstreamSocketConfigFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 1;
                    }
                } else {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one; otherwise the
            // parse exception itself is thrown.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so fields read before the error are still reported as
            // a change.
            onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return UdpListenerConfigProto.fieldAccessorTable.ensureFieldAccessorsInitialized(UdpListenerConfig.class, UdpListenerConfigBuilder.class);
    }

    /**
     * The builder-side check always passes; build() instead asks the built message.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (UdpListenerConfigBuilder) super.setUnknownFields(unknownFields);
    }

    /**
     * Delegates to resetFields and returns this builder for chaining.
     */
    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (UdpListenerConfigBuilder) super.mergeUnknownFields(unknownFields);
    }

    /**
     * Messages of this type go to mergeListenerConfig; any other type falls back to the base
     * class's generic descriptor-driven merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof UdpListenerConfig) {
            mergeListenerConfig((UdpListenerConfig) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public UdpListenerConfigBuilder() {
    }

    /**
     * The parent is notified of changes, so an enclosing builder can track this one when it is
     * used as a nested field builder.
     */
    public UdpListenerConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
