/*
 * Holds a protobuf message with two optional sub-message fields: a slow-start configuration under
 * field number 1 and a locality configuration under field number 2. A null field means the field
 * is absent, and the getters substitute the nested type's default instance, so callers never see
 * null. Every parseFrom variant routes through one static parser. Builders start from the shared
 * default instance through toBuilder. getSerializedSize and hashCode cache their results in
 * inherited fields, and writeTo emits fields in the same order that getSerializedSize counts them.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.round_robin.v3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import roundrobin.RoundRobinBuilder;
import roundrobin.RoundRobinProto;

import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.SlowStartConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfigOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import alts.endpoint.TypedMessageParser;

import hashing.HashCombiner;

/**
 * Instances are not modified after construction, which lets the cached size, hash and
 * initialization state below stay valid once computed.
 */
public final class RoundRobin extends GeneratedMessageV3 implements MessageOrBuilder {

    /**
     * These constants match the literals 1 and 2 used as tags in getSerializedSize, writeTo and
     * hashCode, so changing one requires changing the others.
     */
    public static final int LOCALITY_LB_CONFIG_FIELD_NUMBER = 2;
    public static final int SLOW_START_CONFIG_FIELD_NUMBER = 1;

    /**
     * Both fields are null on this instance, so its getters return the nested default instances
     * and toBuilder skips merging it.
     */
    public static final RoundRobin DEFAULT_INSTANCE;
    /**
     * Created after DEFAULT_INSTANCE in the static block, so the default exists before any parse
     * can run.
     */
    public static final TypedMessageParser PARSER;

    private static final long serialVersionUID = 0L;

    /**
     * Null encodes absence, and hasLocalityLbConfig tests exactly that.
     */
    public LocalityLbConfig localityLbConfig_;
    /**
     * Here -1 means not yet computed, 1 means initialized and 0 means not; this class only ever
     * stores 1.
     */
    public byte memoizedIsInitialized = -1;
    public SlowStartConfig slowStartConfig_;

    static {
        DEFAULT_INSTANCE = new RoundRobin();
        PARSER = new TypedMessageParser(27);
    }

    public RoundRobin() {
    }

    /**
     * The superclass constructor receives the builder, while both config fields keep their null
     * default here.
     */
    public RoundRobin(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Each byte-based overload throws InvalidProtocolBufferException on malformed input, and the
     * stream overloads below report failures as IOException through parseWithIOException.
     */
    public static RoundRobin parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (RoundRobin) PARSER.parseFrom(byteBuffer);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return RoundRobinProto.descriptor;
    }

    public static RoundRobin parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return (RoundRobin) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static RoundRobin parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (RoundRobin) PARSER.parseFrom(byteString);
    }

    public static RoundRobin parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return (RoundRobin) PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static RoundRobin parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (RoundRobin) PARSER.parseFrom(bArr);
    }

    public static RoundRobin parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return (RoundRobin) PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static RoundRobin parseFrom(InputStream inputStream) throws IOException {
        return (RoundRobin) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static RoundRobin parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (RoundRobin) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix before the message body, so several messages written back to
     * back can be read from one stream in turn.
     */
    public static RoundRobin parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (RoundRobin) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static RoundRobin parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (RoundRobin) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream,
                extensionRegistryLite);
    }

    public static RoundRobin parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (RoundRobin) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static RoundRobin parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return (RoundRobin) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream,
                extensionRegistryLite);
    }

    /**
     * Because toBuilder skips merging the default instance, this returns an empty builder.
     */
    public static RoundRobinBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<RoundRobin> parser() {
        return PARSER;
    }

    public static RoundRobin getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new RoundRobinBuilder(builderParent);
    }
    /**
     * Fields that are set on roundRobin overwrite the builder's empty state, and absent fields
     * stay absent.
     */
    public static RoundRobinBuilder newBuilder(RoundRobin roundRobin) {
        RoundRobinBuilder builder = DEFAULT_INSTANCE.toBuilder();
        builder.mergeFrom(roundRobin);
        return builder;
    }
    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new RoundRobin();
    }

    @Override
    public Parser<RoundRobin> getParserForType() {
        return PARSER;
    }

    @Override
    public RoundRobin getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public RoundRobinBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public RoundRobinBuilder toBuilder() {
        RoundRobinBuilder builder = new RoundRobinBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    /**
     * Returns the shared default LocalityLbConfig when the field is absent, so a caller must use
     * hasLocalityLbConfig to tell absent from empty.
     */
    public LocalityLbConfig getLocalityLbConfig() {
        LocalityLbConfig localityLbConfig = this.localityLbConfig_;
        return localityLbConfig == null ? LocalityLbConfig.getDefaultInstance() : localityLbConfig;
    }

    public LocalityLbConfigOrBuilder getLocalityLbConfigOrBuilder() {
        LocalityLbConfig localityLbConfig = this.localityLbConfig_;
        return localityLbConfig == null ? LocalityLbConfig.getDefaultInstance() : localityLbConfig;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed, and after the first call the cached value is
        // returned unchanged.
        int serializedSize = this.memoizedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        // For example, a present slow-start config whose body is 10 bytes costs 12 bytes: one tag
        // byte, one length byte and the body.
        int i = this.slowStartConfig_ != null ? CodedOutputStream.computeMessageSize(1,
                getSlowStartConfig()) : 0;
        if (this.localityLbConfig_ != null) {
            i += CodedOutputStream.computeMessageSize(2, getLocalityLbConfig());
        }
        // Unknown fields are counted so that a re-serialized message keeps data this class does
        // not recognise.
        int serializedSize2 = i + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize2;
        return serializedSize2;
    }

    public SlowStartConfig getSlowStartConfig() {
        SlowStartConfig slowStartConfig = this.slowStartConfig_;
        return slowStartConfig == null ? SlowStartConfig.getDefaultInstance() : slowStartConfig;
    }

    public slowstart.SlowStartConfigOrBuilder getSlowStartConfigOrBuilder() {
        SlowStartConfig slowStartConfig = this.slowStartConfig_;
        return slowStartConfig == null ? SlowStartConfig.getDefaultInstance() : slowStartConfig;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A non-RoundRobin argument falls through to the superclass comparison rather than
        // returning false directly.
        if (!(obj instanceof RoundRobin)) {
            return super.equals(obj);
        }
        RoundRobin roundRobin = (RoundRobin) obj;
        // Presence is compared first, so an absent field and a present field holding the default
        // value are unequal.
        if (hasSlowStartConfig() != roundRobin.hasSlowStartConfig()) {
            return false;
        }
        if (hasSlowStartConfig() && !getSlowStartConfig().equals(roundRobin.getSlowStartConfig())) {
            return false;
        }
        if (hasLocalityLbConfig() != roundRobin.hasLocalityLbConfig()) {
            return false;
        }
        // When locality presence matches, the values are compared only if present, and unknown
        // fields must also be equal.
        return (!hasLocalityLbConfig() || getLocalityLbConfig().equals(roundRobin.getLocalityLbConfig())) && getUnknownFields().equals(roundRobin.getUnknownFields());
    }

    @Override
    public int hashCode() {
        // Zero means not yet cached, so a hash that truly computes to 0 is recomputed on every
        // call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Absent fields add nothing to the hash, which matches equals ignoring absent fields; each
        // present field mixes its field number into the running value before adding the
        // sub-message hash.
        int descriptorHash = getDescriptor().hashCode() + 779;
        if (hasSlowStartConfig()) {
            descriptorHash = HashCombiner.mix(descriptorHash, 37, 1, 53) + getSlowStartConfig().hashCode();
        }
        if (hasLocalityLbConfig()) {
            descriptorHash = HashCombiner.mix(descriptorHash, 37, 2, 53) + getLocalityLbConfig().hashCode();
        }
        int hashCode = (descriptorHash * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The table is initialized on first use and backs reflective field access for both the
        // message and builder classes.
        return RoundRobinProto.fieldAccessorTable.ensureFieldAccessorsInitialized(RoundRobin.class, RoundRobinBuilder.class);
    }

    public boolean hasLocalityLbConfig() {
        return this.localityLbConfig_ != null;
    }

    public boolean hasSlowStartConfig() {
        return this.slowStartConfig_ != null;
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields, the first call always caches 1, and later calls return true
        // from the cache.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in ascending number order with unknown fields last, mirroring the
        // sums in getSerializedSize so the written byte count matches the computed size.
        if (this.slowStartConfig_ != null) {
            codedOutputStream.writeMessage(1, getSlowStartConfig());
        }
        if (this.localityLbConfig_ != null) {
            codedOutputStream.writeMessage(2, getLocalityLbConfig());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }
}
