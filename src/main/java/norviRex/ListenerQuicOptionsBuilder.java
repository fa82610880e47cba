/*
 * Assembles the listener-level QuicProtocolOptions protobuf message from nine optional sub-message
 * fields. Each field is held either as a plain message value or, once its field builder is
 * requested, inside a SingleFieldBuilderV3, and bitField0 records which fields are present. Values
 * arrive through mergeFromOptions, which copies from another message, or through mergeFromStream,
 * which reads wire-format bytes. buildPartial then copies whichever form is active for each
 * present field into a new message. build does the same but throws if the result reports it is not
 * initialized.
 */
package norviRex;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import xds.config.builders.QuicProtocolOptionsBuilder;
import xds.config.builders.RuntimeFeatureFlagBuilder;
import xds.config.builders.TypedExtensionConfigBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.QuicProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeFeatureFlag;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfig;

import java.io.IOException;
import java.util.Objects;

/**
 * Extends the runtime's GeneratedMessageV3.Builder, which supplies unknown-field storage, parent
 * notification through onChanged, and the getParentForChildren and isClean hooks that the nested
 * field builders are attached with.
 */
public final class ListenerQuicOptionsBuilder extends GeneratedMessageV3.Builder implements ListenerQuicOptionsOrBuilder {

    /**
     * Presence bits, one per field in declaration order: 1 quicProtocolOptions, 2 idleTimeout, 4
     * cryptoHandshakeTimeout, 8 enabled, 16 packetsToReadToConnectionCountRatio, 32
     * cryptoStreamConfig, 64 proofSourceConfig, 128 connectionIdGeneratorConfig, 256
     * serverPreferredAddressConfig. buildPartial copies only fields whose bit is set, and
     * clearAllFields resets the whole value to 0.
     */
    public int bitField0;
    /**
     * Each field pairs a plain value with a nested builder. The getXFieldBuilder methods seed the
     * builder from the plain value and then null the plain value, so the shown methods keep only
     * one form in use. buildPartial prefers the builder whenever it is non-null.
     */
    public QuicProtocolOptions quicProtocolOptions;
    /**
     * Null until getQuicProtocolOptionsFieldBuilder creates it; while null, the plain
     * quicProtocolOptions value above is the one that is read and written.
     */
    public SingleFieldBuilderV3 quicProtocolOptionsBuilder;
    public Duration idleTimeout;
    public SingleFieldBuilderV3 idleTimeoutBuilder;
    /**
     * Same plain-value and builder pairing as idleTimeout, tracked by bit 4 instead of bit 2.
     */
    public Duration cryptoHandshakeTimeout;
    public SingleFieldBuilderV3 cryptoHandshakeTimeoutBuilder;
    public RuntimeFeatureFlag enabled;
    public SingleFieldBuilderV3 enabledBuilder;
    /**
     * A UInt32Value wrapper rather than a bare int, so an explicit zero and an unset field stay
     * distinct; presence is bit 16.
     */
    public UInt32Value packetsToReadToConnectionCountRatio;
    public SingleFieldBuilderV3 packetsToReadToConnectionCountRatioBuilder;
    /**
     * The four TypedExtensionConfig pairs, in this order, use bits 32, 64, 128 and 256.
     */
    public TypedExtensionConfig cryptoStreamConfig;
    public SingleFieldBuilderV3 cryptoStreamConfigBuilder;
    public TypedExtensionConfig proofSourceConfig;
    public SingleFieldBuilderV3 proofSourceConfigBuilder;
    public TypedExtensionConfig connectionIdGeneratorConfig;
    public SingleFieldBuilderV3 connectionIdGeneratorConfigBuilder;
    public TypedExtensionConfig serverPreferredAddressConfig;
    public SingleFieldBuilderV3 serverPreferredAddressConfigBuilder;

    /**
     * Builds without an initialization check. The message is created through its builder-taking
     * constructor, then each present field is copied from its nested builder's build result or, if
     * there is no builder, from the plain value. Fields whose bit is clear are left as the
     * constructor set them.
     */
    @Override
    public final io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions buildPartial() {
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions quicProtocolOptions = new io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions(this);
        // A zero mask skips all nine tests. For example, bitField0 = 6 (binary 110) copies only
        // idleTimeout (2) and cryptoHandshakeTimeout (4).
        int i = this.bitField0;
        if (i != 0) {
            if ((i & 1) != 0) {
                SingleFieldBuilderV3 builder = this.quicProtocolOptionsBuilder;
                // The builder must be checked first, because a field edited through its builder
                // has a null plain value.
                quicProtocolOptions.quicProtocolOptions_ = builder == null ? this.quicProtocolOptions : (QuicProtocolOptions) builder.build();
            }
            if ((i & 2) != 0) {
                SingleFieldBuilderV3 builder = this.idleTimeoutBuilder;
                quicProtocolOptions.idleTimeout_ = builder == null ? this.idleTimeout : (Duration) builder.build();
            }
            if ((i & 4) != 0) {
                SingleFieldBuilderV3 builder = this.cryptoHandshakeTimeoutBuilder;
                quicProtocolOptions.cryptoHandshakeTimeout_ = builder == null ? this.cryptoHandshakeTimeout : (Duration) builder.build();
            }
            if ((i & 8) != 0) {
                SingleFieldBuilderV3 builder = this.enabledBuilder;
                quicProtocolOptions.enabled_ = builder == null ? this.enabled : (RuntimeFeatureFlag) builder.build();
            }
            if ((i & 16) != 0) {
                SingleFieldBuilderV3 builder = this.packetsToReadToConnectionCountRatioBuilder;
                quicProtocolOptions.packetsToReadToConnectionCountRatio_ = builder == null ? this.packetsToReadToConnectionCountRatio : (UInt32Value) builder.build();
            }
            if ((i & 32) != 0) {
                SingleFieldBuilderV3 builder = this.cryptoStreamConfigBuilder;
                quicProtocolOptions.cryptoStreamConfig_ = builder == null ? this.cryptoStreamConfig : (TypedExtensionConfig) builder.build();
            }
            if ((i & 64) != 0) {
                SingleFieldBuilderV3 builder = this.proofSourceConfigBuilder;
                quicProtocolOptions.proofSourceConfig_ = builder == null ? this.proofSourceConfig : (TypedExtensionConfig) builder.build();
            }
            if ((i & 128) != 0) {
                SingleFieldBuilderV3 builder = this.connectionIdGeneratorConfigBuilder;
                quicProtocolOptions.connectionIdGeneratorConfig_ = builder == null ? this.connectionIdGeneratorConfig : (TypedExtensionConfig) builder.build();
            }
            if ((i & 256) != 0) {
                SingleFieldBuilderV3 builder = this.serverPreferredAddressConfigBuilder;
                quicProtocolOptions.serverPreferredAddressConfig_ = builder == null ? this.serverPreferredAddressConfig : (TypedExtensionConfig) builder.build();
            }
        }
        // Base-class hook that marks this builder clean after a build, so that the next edit
        // notifies the parent again.
        onBuilt();
        return quicProtocolOptions;
    }

    /**
     * Returns the builder to empty. The base-class state is cleared first and the presence bits
     * are set to 0. Then, for each field, the plain value is dropped and any nested builder is
     * disposed. Afterward, each getXFieldBuilder call starts again from the default instance.
     */
    public final void clearAllFields() {
        super.clear();
        this.bitField0 = 0;
        this.quicProtocolOptions = null;
        SingleFieldBuilderV3 quicProtocolOptionsBuilder = this.quicProtocolOptionsBuilder;
        if (quicProtocolOptionsBuilder != null) {
            // dispose detaches the nested builder from this parent so that it no longer forwards
            // changes. Nulling the reference makes the next field-builder request create a fresh
            // builder.
            quicProtocolOptionsBuilder.dispose();
            this.quicProtocolOptionsBuilder = null;
        }
        this.idleTimeout = null;
        SingleFieldBuilderV3 idleTimeoutBuilder = this.idleTimeoutBuilder;
        if (idleTimeoutBuilder != null) {
            idleTimeoutBuilder.dispose();
            this.idleTimeoutBuilder = null;
        }
        this.cryptoHandshakeTimeout = null;
        SingleFieldBuilderV3 cryptoHandshakeTimeoutBuilder = this.cryptoHandshakeTimeoutBuilder;
        if (cryptoHandshakeTimeoutBuilder != null) {
            cryptoHandshakeTimeoutBuilder.dispose();
            this.cryptoHandshakeTimeoutBuilder = null;
        }
        this.enabled = null;
        SingleFieldBuilderV3 enabledBuilder = this.enabledBuilder;
        if (enabledBuilder != null) {
            enabledBuilder.dispose();
            this.enabledBuilder = null;
        }
        this.packetsToReadToConnectionCountRatio = null;
        SingleFieldBuilderV3 packetsToReadToConnectionCountRatioBuilder = this.packetsToReadToConnectionCountRatioBuilder;
        if (packetsToReadToConnectionCountRatioBuilder != null) {
            packetsToReadToConnectionCountRatioBuilder.dispose();
            this.packetsToReadToConnectionCountRatioBuilder = null;
        }
        this.cryptoStreamConfig = null;
        SingleFieldBuilderV3 cryptoStreamConfigBuilder = this.cryptoStreamConfigBuilder;
        if (cryptoStreamConfigBuilder != null) {
            cryptoStreamConfigBuilder.dispose();
            this.cryptoStreamConfigBuilder = null;
        }
        this.proofSourceConfig = null;
        SingleFieldBuilderV3 proofSourceConfigBuilder = this.proofSourceConfigBuilder;
        if (proofSourceConfigBuilder != null) {
            proofSourceConfigBuilder.dispose();
            this.proofSourceConfigBuilder = null;
        }
        this.connectionIdGeneratorConfig = null;
        SingleFieldBuilderV3 connectionIdGeneratorConfigBuilder = this.connectionIdGeneratorConfigBuilder;
        if (connectionIdGeneratorConfigBuilder != null) {
            connectionIdGeneratorConfigBuilder.dispose();
            this.connectionIdGeneratorConfigBuilder = null;
        }
        this.serverPreferredAddressConfig = null;
        SingleFieldBuilderV3 serverPreferredAddressConfigBuilder = this.serverPreferredAddressConfigBuilder;
        if (serverPreferredAddressConfigBuilder != null) {
            serverPreferredAddressConfigBuilder.dispose();
            this.serverPreferredAddressConfigBuilder = null;
        }
    }

    /**
     * Same result as buildPartial, except that a message whose isInitialized reports false is not
     * returned. In that case the runtime's UninitializedMessageException is thrown.
     */
    @Override
    public final Message build() {
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
    }

    /**
     * Lazily switches this field to builder form. A SingleFieldBuilderV3 is seeded with the
     * current value, or with the default instance when the field is unset, and attached to this
     * builder as its parent. The plain field is then nulled. Bit 128 is not set here, so a caller
     * that edits through the builder must set it, as mergeFromStream does.
     */
    public final SingleFieldBuilderV3 getConnectionIdGeneratorConfigFieldBuilder() {
        if (this.connectionIdGeneratorConfigBuilder == null) {
            TypedExtensionConfig typedExtensionConfig = this.connectionIdGeneratorConfig;
            if (typedExtensionConfig == null) {
                typedExtensionConfig = TypedExtensionConfig.getDefaultInstance();
            }
            // Passing isClean gives the child this builder's current clean state, and
            // getParentForChildren lets the child's edits reach this builder's onChanged.
            this.connectionIdGeneratorConfigBuilder = new SingleFieldBuilderV3((AbstractMessage) typedExtensionConfig, getParentForChildren(), isClean());
            this.connectionIdGeneratorConfig = null;
        }
        return this.connectionIdGeneratorConfigBuilder;
    }

    /**
     * Same lazy switch to builder form as the other field-builder getters, for the crypto
     * handshake timeout; bit 4 is left untouched.
     */
    public final SingleFieldBuilderV3 getCryptoHandshakeTimeoutFieldBuilder() {
        if (this.cryptoHandshakeTimeoutBuilder == null) {
            Duration duration = this.cryptoHandshakeTimeout;
            if (duration == null) {
                duration = Duration.getDefaultInstance();
            }
            this.cryptoHandshakeTimeoutBuilder = new SingleFieldBuilderV3((AbstractMessage) duration, getParentForChildren(), isClean());
            this.cryptoHandshakeTimeout = null;
        }
        return this.cryptoHandshakeTimeoutBuilder;
    }

    /**
     * Same lazy switch, for the crypto stream extension config; bit 32 is left untouched.
     */
    public final SingleFieldBuilderV3 getCryptoStreamConfigFieldBuilder() {
        if (this.cryptoStreamConfigBuilder == null) {
            TypedExtensionConfig typedExtensionConfig = this.cryptoStreamConfig;
            if (typedExtensionConfig == null) {
                typedExtensionConfig = TypedExtensionConfig.getDefaultInstance();
            }
            this.cryptoStreamConfigBuilder = new SingleFieldBuilderV3((AbstractMessage) typedExtensionConfig, getParentForChildren(), isClean());
            this.cryptoStreamConfig = null;
        }
        return this.cryptoStreamConfigBuilder;
    }

    /**
     * Same lazy switch, for the RuntimeFeatureFlag field; bit 8 is left untouched.
     */
    public final SingleFieldBuilderV3 getEnabledFieldBuilder() {
        if (this.enabledBuilder == null) {
            RuntimeFeatureFlag runtimeFeatureFlag = this.enabled;
            if (runtimeFeatureFlag == null) {
                runtimeFeatureFlag = RuntimeFeatureFlag.getDefaultInstance();
            }
            this.enabledBuilder = new SingleFieldBuilderV3((AbstractMessage) runtimeFeatureFlag, getParentForChildren(), isClean());
            this.enabled = null;
        }
        return this.enabledBuilder;
    }

    /**
     * Returns the shared empty instance of the listener-level message, not of the core
     * QuicProtocolOptions type.
     */
    @Override
    public final Message getDefaultInstanceForType() {
        return io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions.getDefaultInstance();
    }

    /**
     * The descriptor lives as a static on RecordPickerCallback, together with the accessor table
     * used below.
     */
    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RecordPickerCallback.descriptor;
    }

    public final SingleFieldBuilderV3 getIdleTimeoutFieldBuilder() {
        if (this.idleTimeoutBuilder == null) {
            Duration duration = this.idleTimeout;
            if (duration == null) {
                duration = Duration.getDefaultInstance();
            }
            this.idleTimeoutBuilder = new SingleFieldBuilderV3((AbstractMessage) duration, getParentForChildren(), isClean());
            this.idleTimeout = null;
        }
        return this.idleTimeoutBuilder;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors for the message class and
     * this builder class on first use. Because the table is shared, later calls find it already
     * bound.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = RecordPickerCallback.fieldAccessorTable;
        fieldAccessorTable.ensureFieldAccessorsInitialized(io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions.class, ListenerQuicOptionsBuilder.class);
        return fieldAccessorTable;
    }

    /**
     * Nothing is checked, so this builder always reports itself initialized.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Same lazy switch, for the packets-to-connection ratio; bit 16 is left untouched.
     */
    public final SingleFieldBuilderV3 getPacketsToReadToConnectionCountRatioFieldBuilder() {
        if (this.packetsToReadToConnectionCountRatioBuilder == null) {
            UInt32Value uInt32Value = this.packetsToReadToConnectionCountRatio;
            if (uInt32Value == null) {
                uInt32Value = UInt32Value.getDefaultInstance();
            }
            this.packetsToReadToConnectionCountRatioBuilder = new SingleFieldBuilderV3((AbstractMessage) uInt32Value, getParentForChildren(), isClean());
            this.packetsToReadToConnectionCountRatio = null;
        }
        return this.packetsToReadToConnectionCountRatioBuilder;
    }

    /**
     * Same lazy switch, for the proof source extension config; bit 64 is left untouched.
     */
    public final SingleFieldBuilderV3 getProofSourceConfigFieldBuilder() {
        if (this.proofSourceConfigBuilder == null) {
            TypedExtensionConfig typedExtensionConfig = this.proofSourceConfig;
            if (typedExtensionConfig == null) {
                typedExtensionConfig = TypedExtensionConfig.getDefaultInstance();
            }
            this.proofSourceConfigBuilder = new SingleFieldBuilderV3((AbstractMessage) typedExtensionConfig, getParentForChildren(), isClean());
            this.proofSourceConfig = null;
        }
        return this.proofSourceConfigBuilder;
    }

    /**
     * Same lazy switch, for the core QuicProtocolOptions sub-message; bit 1 is left untouched.
     */
    public final SingleFieldBuilderV3 getQuicProtocolOptionsFieldBuilder() {
        if (this.quicProtocolOptionsBuilder == null) {
            QuicProtocolOptions quicProtocolOptions = this.quicProtocolOptions;
            if (quicProtocolOptions == null) {
                quicProtocolOptions = QuicProtocolOptions.getDefaultInstance();
            }
            this.quicProtocolOptionsBuilder = new SingleFieldBuilderV3((AbstractMessage) quicProtocolOptions, getParentForChildren(), isClean());
            this.quicProtocolOptions = null;
        }
        return this.quicProtocolOptionsBuilder;
    }

    /**
     * Same lazy switch, for the server preferred address extension config; bit 256 is left
     * untouched.
     */
    public final SingleFieldBuilderV3 getServerPreferredAddressConfigFieldBuilder() {
        if (this.serverPreferredAddressConfigBuilder == null) {
            TypedExtensionConfig typedExtensionConfig = this.serverPreferredAddressConfig;
            if (typedExtensionConfig == null) {
                typedExtensionConfig = TypedExtensionConfig.getDefaultInstance();
            }
            this.serverPreferredAddressConfigBuilder = new SingleFieldBuilderV3((AbstractMessage) typedExtensionConfig, getParentForChildren(), isClean());
            this.serverPreferredAddressConfig = null;
        }
        return this.serverPreferredAddressConfigBuilder;
    }

    /**
     * Wire-format entry point. Parsing is done by mergeFromStream, and this builder is returned
     * for chaining.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    /**
     * Merges another message into this builder field by field. Sub-messages present in the source
     * are merged rather than replaced, so inner fields set here and absent in the source survive.
     * Fields absent in the source are untouched. Unknown fields are merged last.
     */
    public final void mergeFromOptions(io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions quicProtocolOptions) {
        // Identity check against the shared default instance: an empty source cannot change
        // anything, so this returns with no notification.
        if (quicProtocolOptions == io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions.getDefaultInstance()) {
            return;
        }
        if (quicProtocolOptions.hasQuicProtocolOptions()) {
            QuicProtocolOptions protocolOptions = quicProtocolOptions.getQuicProtocolOptions();
            SingleFieldBuilderV3 fieldBuilder = this.quicProtocolOptionsBuilder;
            // There are three cases. A live nested builder merges the source in place. A stored
            // value that is neither null nor the default is moved into a builder and merged there.
            // Otherwise the source value is simply stored by reference.
            if (fieldBuilder == null) {
                if ((this.bitField0 & 1) != 0) {
                    QuicProtocolOptions currentOptions = this.quicProtocolOptions;
                    // A stored default instance carries no data, so taking the source as is gives
                    // the same result as merging and avoids creating a builder.
                    if (!(currentOptions == null || currentOptions == QuicProtocolOptions.getDefaultInstance())) {
                        // The bit is set and the change reported before the value moves into
                        // builder form. The switch nulls the plain field, and the merged value is
                        // from then on read from the builder.
                        this.bitField0 |= 1;
                        onChanged();
                        ((QuicProtocolOptionsBuilder) getQuicProtocolOptionsFieldBuilder().getBuilder()).mergeFromOptions(protocolOptions);
                    } else {
                        this.quicProtocolOptions = protocolOptions;
                    }
                } else {
                    this.quicProtocolOptions = protocolOptions;
                }
            } else {
                fieldBuilder.mergeFrom(protocolOptions);
            }
            // The field is marked present whichever path ran. For example, bitField0 = 2 merged
            // with a source holding only quicProtocolOptions ends as 3.
            this.bitField0 |= 1;
            onChanged();
        }
        // Same three-way merge for idleTimeout under bit 2; in the builder case, the library's
        // Duration.Builder does the merge.
        if (quicProtocolOptions.hasIdleTimeout()) {
            Duration idleTimeout = quicProtocolOptions.getIdleTimeout();
            SingleFieldBuilderV3 fieldBuilder = this.idleTimeoutBuilder;
            if (fieldBuilder == null) {
                if ((this.bitField0 & 2) != 0) {
                    Duration duration = this.idleTimeout;
                    if (!(duration == null || duration == Duration.getDefaultInstance())) {
                        this.bitField0 |= 2;
                        onChanged();
                        ((Duration.Builder) getIdleTimeoutFieldBuilder().getBuilder()).mergeFrom(idleTimeout);
                    } else {
                        this.idleTimeout = idleTimeout;
                    }
                } else {
                    this.idleTimeout = idleTimeout;
                }
            } else {
                fieldBuilder.mergeFrom(idleTimeout);
            }
            this.bitField0 |= 2;
            onChanged();
        }
        // Same three-way merge for cryptoHandshakeTimeout under bit 4.
        if (quicProtocolOptions.hasCryptoHandshakeTimeout()) {
            Duration cryptoHandshakeTimeout = quicProtocolOptions.getCryptoHandshakeTimeout();
            SingleFieldBuilderV3 fieldBuilder = this.cryptoHandshakeTimeoutBuilder;
            if (fieldBuilder == null) {
                if ((this.bitField0 & 4) != 0) {
                    Duration duration = this.cryptoHandshakeTimeout;
                    if (!(duration == null || duration == Duration.getDefaultInstance())) {
                        this.bitField0 |= 4;
                        onChanged();
                        ((Duration.Builder) getCryptoHandshakeTimeoutFieldBuilder().getBuilder()).mergeFrom(cryptoHandshakeTimeout);
                    } else {
                        this.cryptoHandshakeTimeout = cryptoHandshakeTimeout;
                    }
                } else {
                    this.cryptoHandshakeTimeout = cryptoHandshakeTimeout;
                }
            } else {
                fieldBuilder.mergeFrom(cryptoHandshakeTimeout);
            }
            this.bitField0 |= 4;
            onChanged();
        }
        // Same three-way merge for enabled under bit 8. A non-default stored flag is merged
        // through the nested builder cast to RuntimeFeatureFlagBuilder.
        if (quicProtocolOptions.hasEnabled()) {
            RuntimeFeatureFlag enabled = quicProtocolOptions.getEnabled();
            SingleFieldBuilderV3 fieldBuilder = this.enabledBuilder;
            if (fieldBuilder == null) {
                if ((this.bitField0 & 8) != 0) {
                    RuntimeFeatureFlag runtimeFeatureFlag = this.enabled;
                    if (!(runtimeFeatureFlag == null || runtimeFeatureFlag == RuntimeFeatureFlag.getDefaultInstance())) {
                        this.bitField0 |= 8;
                        onChanged();
                        ((RuntimeFeatureFlagBuilder) getEnabledFieldBuilder().getBuilder()).mergeFromFlag(enabled);
                    } else {
                        this.enabled = enabled;
                    }
                } else {
                    this.enabled = enabled;
                }
            } else {
                fieldBuilder.mergeFrom(enabled);
            }
            this.bitField0 |= 8;
            onChanged();
        }
        // Same three-way merge for the ratio under bit 16, through UInt32Value.Builder when a
        // non-default value is already stored.
        if (quicProtocolOptions.hasPacketsToReadToConnectionCountRatio()) {
            UInt32Value packetsToReadToConnectionCountRatio = quicProtocolOptions.getPacketsToReadToConnectionCountRatio();
            SingleFieldBuilderV3 fieldBuilder = this.packetsToReadToConnectionCountRatioBuilder;
            if (fieldBuilder == null) {
                if ((this.bitField0 & 16) != 0) {
                    UInt32Value uInt32Value = this.packetsToReadToConnectionCountRatio;
                    if (!(uInt32Value == null || uInt32Value == UInt32Value.getDefaultInstance())) {
                        this.bitField0 |= 16;
                        onChanged();
                        ((UInt32Value.Builder) getPacketsToReadToConnectionCountRatioFieldBuilder().getBuilder()).mergeFrom(packetsToReadToConnectionCountRatio);
                    } else {
                        this.packetsToReadToConnectionCountRatio = packetsToReadToConnectionCountRatio;
                    }
                } else {
                    this.packetsToReadToConnectionCountRatio = packetsToReadToConnectionCountRatio;
                }
            } else {
                fieldBuilder.mergeFrom(packetsToReadToConnectionCountRatio);
            }
            this.bitField0 |= 16;
            onChanged();
        }
        // The four TypedExtensionConfig fields use the same pattern under bits 32 to 256.
        // Non-default stored values are merged through TypedExtensionConfigBuilder.
        if (quicProtocolOptions.hasCryptoStreamConfig()) {
            TypedExtensionConfig cryptoStreamConfig = quicProtocolOptions.getCryptoStreamConfig();
            SingleFieldBuilderV3 fieldBuilder = this.cryptoStreamConfigBuilder;
            if (fieldBuilder == null) {
                if ((this.bitField0 & 32) != 0) {
                    TypedExtensionConfig typedExtensionConfig = this.cryptoStreamConfig;
                    if (!(typedExtensionConfig == null || typedExtensionConfig == TypedExtensionConfig.getDefaultInstance())) {
                        this.bitField0 |= 32;
                        onChanged();
                        ((TypedExtensionConfigBuilder) getCryptoStreamConfigFieldBuilder().getBuilder()).mergeFromConfig(cryptoStreamConfig);
                    } else {
                        this.cryptoStreamConfig = cryptoStreamConfig;
                    }
                } else {
                    this.cryptoStreamConfig = cryptoStreamConfig;
                }
            } else {
                fieldBuilder.mergeFrom(cryptoStreamConfig);
            }
            this.bitField0 |= 32;
            onChanged();
        }
        if (quicProtocolOptions.hasProofSourceConfig()) {
            TypedExtensionConfig proofSourceConfig = quicProtocolOptions.getProofSourceConfig();
            SingleFieldBuilderV3 fieldBuilder = this.proofSourceConfigBuilder;
            if (fieldBuilder == null) {
                if ((this.bitField0 & 64) != 0) {
                    TypedExtensionConfig typedExtensionConfig = this.proofSourceConfig;
                    if (!(typedExtensionConfig == null || typedExtensionConfig == TypedExtensionConfig.getDefaultInstance())) {
                        this.bitField0 |= 64;
                        onChanged();
                        ((TypedExtensionConfigBuilder) getProofSourceConfigFieldBuilder().getBuilder()).mergeFromConfig(proofSourceConfig);
                    } else {
                        this.proofSourceConfig = proofSourceConfig;
                    }
                } else {
                    this.proofSourceConfig = proofSourceConfig;
                }
            } else {
                fieldBuilder.mergeFrom(proofSourceConfig);
            }
            this.bitField0 |= 64;
            onChanged();
        }
        if (quicProtocolOptions.hasConnectionIdGeneratorConfig()) {
            TypedExtensionConfig connectionIdGeneratorConfig = quicProtocolOptions.getConnectionIdGeneratorConfig();
            SingleFieldBuilderV3 fieldBuilder = this.connectionIdGeneratorConfigBuilder;
            if (fieldBuilder == null) {
                if ((this.bitField0 & 128) != 0) {
                    TypedExtensionConfig typedExtensionConfig = this.connectionIdGeneratorConfig;
                    if (!(typedExtensionConfig == null || typedExtensionConfig == TypedExtensionConfig.getDefaultInstance())) {
                        this.bitField0 |= 128;
                        onChanged();
                        ((TypedExtensionConfigBuilder) getConnectionIdGeneratorConfigFieldBuilder().getBuilder()).mergeFromConfig(connectionIdGeneratorConfig);
                    } else {
                        this.connectionIdGeneratorConfig = connectionIdGeneratorConfig;
                    }
                } else {
                    this.connectionIdGeneratorConfig = connectionIdGeneratorConfig;
                }
            } else {
                fieldBuilder.mergeFrom(connectionIdGeneratorConfig);
            }
            this.bitField0 |= 128;
            onChanged();
        }
        if (quicProtocolOptions.hasServerPreferredAddressConfig()) {
            TypedExtensionConfig serverPreferredAddressConfig = quicProtocolOptions.getServerPreferredAddressConfig();
            SingleFieldBuilderV3 fieldBuilder = this.serverPreferredAddressConfigBuilder;
            if (fieldBuilder == null) {
                if ((this.bitField0 & 256) != 0) {
                    TypedExtensionConfig typedExtensionConfig = this.serverPreferredAddressConfig;
                    if (!(typedExtensionConfig == null || typedExtensionConfig == TypedExtensionConfig.getDefaultInstance())) {
                        this.bitField0 |= 256;
                        onChanged();
                        ((TypedExtensionConfigBuilder) getServerPreferredAddressConfigFieldBuilder().getBuilder()).mergeFromConfig(serverPreferredAddressConfig);
                    } else {
                        this.serverPreferredAddressConfig = serverPreferredAddressConfig;
                    }
                } else {
                    this.serverPreferredAddressConfig = serverPreferredAddressConfig;
                }
            } else {
                fieldBuilder.mergeFrom(serverPreferredAddressConfig);
            }
            this.bitField0 |= 256;
            onChanged();
        }
        // Unknown fields from the source are merged into this builder's own set after all known
        // fields.
        ListenerQuicOptionsBuilder listenerQuicOptionsBuilder = (ListenerQuicOptionsBuilder) super.mergeUnknownFields(quicProtocolOptions.getUnknownFields());
        onChanged();
    }

    /**
     * Reads tag and value pairs until end of input (tag 0) or until the base class declines a tag.
     * Each known tag merges a length-delimited sub-message into that field's nested builder and
     * sets its bit. A repeated tag merges into the same builder rather than replacing it. Any
     * other tag goes to the base class's unknown-field parsing.
     */
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // A null registry is rejected before any input is consumed.
        Objects.requireNonNull(extensionRegistryLite);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // A tag is the field number shifted left by 3, OR-ed with the wire type, and
                    // wire type 2 is length-delimited. So field 1 is 1 << 3 | 2 = 10, field 2 is
                    // 18, and so on up to field 9 = 9 << 3 | 2 = 74.
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // Parsing goes into the field builder, so the field switches to builder
                        // form. Any plain value it held becomes the base that the parsed bytes
                        // merge onto.
                        codedInputStream.readMessage(getQuicProtocolOptionsFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 1;
                    } else if (readTag == 18) {
                        codedInputStream.readMessage(getIdleTimeoutFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 2;
                    } else if (readTag == 26) {
                        codedInputStream.readMessage(getCryptoHandshakeTimeoutFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 4;
                    } else if (readTag == 34) {
                        codedInputStream.readMessage(getEnabledFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 8;
                    } else if (readTag == 42) {
                        codedInputStream.readMessage(getPacketsToReadToConnectionCountRatioFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 16;
                    } else if (readTag == 50) {
                        codedInputStream.readMessage(getCryptoStreamConfigFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 32;
                    } else if (readTag == 58) {
                        codedInputStream.readMessage(getProofSourceConfigFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 64;
                    } else if (readTag == 66) {
                        codedInputStream.readMessage(getConnectionIdGeneratorConfigFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 128;
                    } else if (readTag == 74) {
                        codedInputStream.readMessage(getServerPreferredAddressConfigFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 256;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // If the protobuf exception wraps an underlying IOException, that exception is
                    // rethrown instead.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // The parent is notified even on failure, because fields merged before the error
                // remain in this builder.
                onChanged();
                throw th;
            }
        }
        // A single notification is sent after the whole stream rather than one per field.
        onChanged();
    }

    /**
     * Delegates to the base class and narrows the result to this builder type.
     */
    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (ListenerQuicOptionsBuilder) super.setUnknownFields(unknownFieldSet);
    }

    /**
     * Delegates to clearAllFields, so nested builders are disposed as well, and returns this
     * builder.
     */
    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearAllFields();
        return this;
    }

    /**
     * Delegates to the base class and narrows the result to this builder type.
     */
    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (ListenerQuicOptionsBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Messages of this exact type take the field-aware mergeFromOptions path. Any other message
     * falls back to the base class's generic merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions) {
            mergeFromOptions((io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.QuicProtocolOptions) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    /**
     * Standalone builder with no parent to notify.
     */
    public ListenerQuicOptionsBuilder() {
    }

    /**
     * Builder nested inside a parent builder; onChanged forwards this builder's edits to that
     * parent.
     */
    public ListenerQuicOptionsBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }
}
