/*
 * Carries two optional protobuf Durations, a maximum interval and an initial interval; a null
 * field means unset, and the getters substitute Duration's default instance for it. Presence
 * checks drive the other paths. equals and hashCode look at a field's value only when it is set,
 * and getSerializedSize and writeTo include a field only when it is non-null, writing field 1
 * before field 2 and then any unknown fields. Instances come from the shared parser or from
 * QuicKeepAliveSettingsBuilder through newBuilder and toBuilder. Size and hash results are cached
 * after their first computation.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3;

import alts.endpoint.ParserDispatch;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import util.HashCombiner;
import xds.config.builders.Http3ProtocolOptionsProto;
import xds.config.builders.QuicKeepAliveSettingsBuilder;
import xds.config.builders.QuicKeepAliveSettingsOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QuicKeepAliveSettings extends GeneratedMessageV3
        implements QuicKeepAliveSettingsOrBuilder {
    /**
     * Every static parse method, parser() and getParserForType route through this one parser
     * instance.
     */
    public static final ParserDispatch parser = new ParserDispatch(17);
    private static final long serialVersionUID = 0L;
    /**
     * Has both intervals unset; getDefaultInstance returns it and newBuilder starts from it.
     */
    public static final QuicKeepAliveSettings defaultInstance = new QuicKeepAliveSettings();
    public static final int MAX_INTERVAL_FIELD_NUMBER = 1;
    public static final int INITIAL_INTERVAL_FIELD_NUMBER = 2;

    /**
     * -1 means not yet checked; isInitialized caches 1 after its first call.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Null means field 1 is absent, which is what hasMaxInterval reports; this lets a set
     * zero-length Duration be told apart from an unset field.
     */
    public Duration maxInterval;
    /**
     * Follows the same null-means-absent rule as maxInterval, for field 2.
     */
    public Duration initialInterval;

    /**
     * Used when a builder builds; the superclass constructor takes the builder's unknown fields.
     */
    public QuicKeepAliveSettings(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public QuicKeepAliveSettings() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Http3ProtocolOptionsProto.quicKeepAliveSettingsDescriptor;
    }

    /**
     * Begins with an empty builder from the default instance and passes prototype to the builder's
     * mergeOverride.
     */
    public static QuicKeepAliveSettingsBuilder newBuilder(QuicKeepAliveSettings prototype) {
        QuicKeepAliveSettingsBuilder builder = defaultInstance.toBuilder();
        builder.mergeOverride(prototype);
        return builder;
    }

    public static QuicKeepAliveSettingsBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * Expects a varint length prefix before the message bytes, so consecutive messages can share
     * one stream; the library returns null when the stream is already at its end.
     */
    public static QuicKeepAliveSettings parseDelimitedFrom(InputStream input) throws IOException {
        return (QuicKeepAliveSettings)GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
    }

    public static QuicKeepAliveSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuicKeepAliveSettings)GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
    }

    public static QuicKeepAliveSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (QuicKeepAliveSettings)parser.parseFrom(data);
    }

    public static QuicKeepAliveSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuicKeepAliveSettings)parser.parseFrom(data, extensionRegistry);
    }

    public static QuicKeepAliveSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (QuicKeepAliveSettings)parser.parseFrom(data);
    }

    public static QuicKeepAliveSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuicKeepAliveSettings)parser.parseFrom(data, extensionRegistry);
    }

    public static QuicKeepAliveSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (QuicKeepAliveSettings)parser.parseFrom(data);
    }

    public static QuicKeepAliveSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuicKeepAliveSettings)parser.parseFrom(data, extensionRegistry);
    }

    /**
     * Consumes the whole stream; read failures come out as IOException.
     */
    public static QuicKeepAliveSettings parseFrom(InputStream input) throws IOException {
        return (QuicKeepAliveSettings)GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static QuicKeepAliveSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuicKeepAliveSettings)GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static QuicKeepAliveSettings parseFrom(CodedInputStream input) throws IOException {
        return (QuicKeepAliveSettings)GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static QuicKeepAliveSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuicKeepAliveSettings)GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static QuicKeepAliveSettings getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<QuicKeepAliveSettings> parser() {
        return parser;
    }

    /**
     * Presence must match before values are compared. Without the has checks, an unset field and a
     * field set to the default Duration would compare equal, because the getter returns the same
     * default for null.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof QuicKeepAliveSettings)) {
            return super.equals(obj);
        } else {
            QuicKeepAliveSettings other = (QuicKeepAliveSettings)obj;
            if (this.hasMaxInterval() != other.hasMaxInterval()) {
                return false;
            } else if (this.hasMaxInterval() && !this.getMaxInterval().equals(other.getMaxInterval())) {
                return false;
            } else if (this.hasInitialInterval() != other.hasInitialInterval()) {
                return false;
            } else if (this.hasInitialInterval() && !this.getInitialInterval().equals(other.getInitialInterval())) {
                return false;
            } else if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            } else {
                return true;
            }
        }
    }

    public QuicKeepAliveSettings getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Example: a maxInterval of 5 seconds serializes to 2 bytes, so field 1 adds 1 tag byte + 1
     * length byte + 2 = 4. An unset initialInterval adds 0, and unknown fields are added on top.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.maxInterval != null) {
                size += CodedOutputStream.computeMessageSize(1, this.getMaxInterval());
            }

            if (this.initialInterval != null) {
                size += CodedOutputStream.computeMessageSize(2, this.getInitialInterval());
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Starts from the descriptor hash and folds in a field number and value only for fields that
     * are set, then the unknown fields, so the hash follows the same presence and values that
     * equals checks. A cached 0 is treated as not yet computed.
     */
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            hash = getDescriptor().hashCode() + 779;
            if (this.hasMaxInterval()) {
                hash = HashCombiner.combine(hash, 37, 1, 53) + this.getMaxInterval().hashCode();
            }

            if (this.hasInitialInterval()) {
                hash = HashCombiner.combine(hash, 37, 2, 53) + this.getInitialInterval().hashCode();
            }

            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Http3ProtocolOptionsProto.quicKeepAliveSettingsFieldAccessorTable.ensureFieldAccessorsInitialized(QuicKeepAliveSettings.class, QuicKeepAliveSettingsBuilder.class);
    }

    public final Object newInstance(UnusedPrivateParameter unused) {
        return new QuicKeepAliveSettings();
    }

    public QuicKeepAliveSettingsBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance has nothing to merge, so it gets a bare builder; any other instance is
     * passed to mergeOverride on the fresh builder.
     */
    public QuicKeepAliveSettingsBuilder toBuilder() {
        QuicKeepAliveSettingsBuilder result;
        if (this == defaultInstance) {
            result = new QuicKeepAliveSettingsBuilder();
        } else {
            result = new QuicKeepAliveSettingsBuilder();
            result.mergeOverride(this);
        }

        return result;
    }

    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new QuicKeepAliveSettingsBuilder(parent);
    }

    /**
     * Writes under the same non-null conditions that getSerializedSize counts, in field-number
     * order, so the bytes written match the precomputed size.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.maxInterval != null) {
            output.writeMessage(1, this.getMaxInterval());
        }

        if (this.initialInterval != null) {
            output.writeMessage(2, this.getInitialInterval());
        }

        this.getUnknownFields().writeTo(output);
    }

    public Parser<QuicKeepAliveSettings> getParserForType() {
        return parser;
    }

    public boolean hasMaxInterval() {
        return this.maxInterval != null;
    }

    /**
     * Never returns null; callers that must know whether the value was actually set should call
     * hasMaxInterval first.
     */
    public Duration getMaxInterval() {
        return this.maxInterval == null ? Duration.getDefaultInstance() : this.maxInterval;
    }

    /**
     * Returns the same object as getMaxInterval, typed as the read-only interface.
     */
    public DurationOrBuilder getMaxIntervalOrBuilder() {
        return this.maxInterval == null ? Duration.getDefaultInstance() : this.maxInterval;
    }

    public boolean hasInitialInterval() {
        return this.initialInterval != null;
    }

    /**
     * Substitutes the default Duration when unset; use hasInitialInterval to tell an unset field
     * from a zero one.
     */
    public Duration getInitialInterval() {
        return this.initialInterval == null ? Duration.getDefaultInstance() : this.initialInterval;
    }

    public DurationOrBuilder getInitialIntervalOrBuilder() {
        return this.initialInterval == null ? Duration.getDefaultInstance() : this.initialInterval;
    }

    /**
     * No field is required, so the first call stores 1 and returns true; only a stored 0 would
     * yield false.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }
}
