/*
 * Holds consistent-hashing load-balancing settings as a protobuf message with two optional fields:
 * a hostname flag (field 1) and a hash balance factor wrapped in UInt32Value (field 2). Instances
 * come from the static parseFrom and parseDelimitedFrom overloads, which all go through PARSER, or
 * from a ConsistentHashingLbConfigBuilder obtained through newBuilder or toBuilder. writeTo and
 * getSerializedSize walk the same fields in the same order, and both append any unknown fields
 * kept from parsing. Serialized size, hash code and the initialization result are each computed
 * once and then read from memo fields.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.velbetec.ProtoParser;

import lbcommon.ConsistentHashingLbConfigBuilder;
import lbcommon.ConsistentHashingLbConfigOrBuilder;
import lbcommon.LocalityLbConfigOuterClass;

import hashing.HashCombiner;

public final class ConsistentHashingLbConfig extends GeneratedMessageV3 implements ConsistentHashingLbConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int HASH_BALANCE_FACTOR_FIELD_NUMBER = 2;
    /**
     * Null means field 2 is unset. The getters substitute UInt32Value's default instance, so
     * hasHashBalanceFactor is the only way to tell an unset factor from one explicitly set to 0.
     */
    public UInt32Value hashBalanceFactor;
    public static final int USE_HOSTNAME_FOR_HASHING_FIELD_NUMBER = 1;
    /**
     * Proto3 scalar whose default is false; a false value is never written to the wire and adds
     * nothing to the size.
     */
    public boolean useHostnameForHashing = false;
    /**
     * Memo for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType, and the
     * starting point for every newBuilder call.
     */
    public static final ConsistentHashingLbConfig DEFAULT_INSTANCE = new ConsistentHashingLbConfig();
    public static final ProtoParser PARSER = new ProtoParser(23);

    public ConsistentHashingLbConfig(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LocalityLbConfigOuterClass.consistentHashingLbConfigDescriptor;
    }

    /**
     * Yields an empty builder, because toBuilder on the default instance returns a new builder
     * without merging anything.
     */
    public static ConsistentHashingLbConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static ConsistentHashingLbConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ConsistentHashingLbConfig) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static ConsistentHashingLbConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ConsistentHashingLbConfig) PARSER.parseFrom(byteBuffer);
    }

    /**
     * Presence is compared before value, so an unset balance factor never equals one set to 0,
     * even though both getters return a zero-valued wrapper. Objects of another type go to the
     * superclass comparison instead of being rejected here, and unknown fields must match too.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConsistentHashingLbConfig)) {
            return super.equals(obj);
        }
        ConsistentHashingLbConfig consistentHashingLbConfig = (ConsistentHashingLbConfig) obj;
        if (getUseHostnameForHashing() != consistentHashingLbConfig.getUseHostnameForHashing()) {
            return false;
        }
        if (hasHashBalanceFactor() != consistentHashingLbConfig.hasHashBalanceFactor()) {
            return false;
        }
        return (!hasHashBalanceFactor() || getHashBalanceFactor().equals(consistentHashingLbConfig.getHashBalanceFactor())) && getUnknownFields().equals(consistentHashingLbConfig.getUnknownFields());
    }

    @Override
    public ConsistentHashingLbConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never returns null: an unset field reads as UInt32Value's default instance, whose value is
     * 0.
     */
    public UInt32Value getHashBalanceFactor() {
        UInt32Value uInt32Value = this.hashBalanceFactor;
        return uInt32Value == null ? UInt32Value.getDefaultInstance() : uInt32Value;
    }

    public UInt32ValueOrBuilder getHashBalanceFactorOrBuilder() {
        UInt32Value uInt32Value = this.hashBalanceFactor;
        return uInt32Value == null ? UInt32Value.getDefaultInstance() : uInt32Value;
    }

    /**
     * A memo of -1 means not computed yet; the first call stores the total and later calls return
     * it. Example: with the flag true and a factor of 150, field 1 costs 2 bytes (tag plus bool)
     * and field 2 costs 1 tag byte, 1 length byte and 3 nested bytes, giving 7 before unknown
     * fields are added.
     */
    @Override
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        boolean z = this.useHostnameForHashing;
        if (z) {
            // Only true is counted, matching writeTo, which skips a false flag.
            i2 = 0 + CodedOutputStream.computeBoolSize(1, z);
        }
        if (this.hashBalanceFactor != null) {
            i2 += CodedOutputStream.computeMessageSize(2, getHashBalanceFactor());
        }
        int serializedSize = i2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * A memo of 0 means not computed, so a message whose hash really works out to 0 is recomputed
     * on each call.
     */
    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Seeds from the descriptor's hash, then folds in field number 1 and the flag;
        // Internal.hashBoolean gives 1231 for true and 1237 for false, so the flag always
        // contributes.
        int hashBoolean = ((((this.getDescriptor().hashCode() + 779) * 37) + 1) * 53) + Internal.hashBoolean(getUseHostnameForHashing());
        if (hasHashBalanceFactor()) {
            // Field 2 contributes only when present, so an unset factor and one set to 0 hash
            // differently, in line with equals.
            hashBoolean = getHashBalanceFactor().hashCode() + HashCombiner.combine(hashBoolean, 37, 2, 53);
        }
        int hashCode = (hashBoolean * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LocalityLbConfigOuterClass.consistentHashingLbConfigFieldAccessorTable.ensureFieldAccessorsInitialized(ConsistentHashingLbConfig.class, ConsistentHashingLbConfigBuilder.class);
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new ConsistentHashingLbConfig();
    }

    /**
     * Fields go out in ascending field-number order, followed by unknown fields. The byte count
     * written must equal getSerializedSize, so both methods have to skip exactly the same unset
     * fields.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        boolean z = this.useHostnameForHashing;
        if (z) {
            codedOutputStream.writeBool(1, z);
        }
        if (this.hashBalanceFactor != null) {
            codedOutputStream.writeMessage(2, getHashBalanceFactor());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public ConsistentHashingLbConfig() {
    }

    /**
     * Starts from an empty builder and merges the given message's fields into it.
     */
    public static ConsistentHashingLbConfigBuilder newBuilder(ConsistentHashingLbConfig consistentHashingLbConfig) {
        ConsistentHashingLbConfigBuilder toBuilder = DEFAULT_INSTANCE.toBuilder();
        toBuilder.mergeFrom(consistentHashingLbConfig);
        return toBuilder;
    }

    public static ConsistentHashingLbConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ConsistentHashingLbConfig) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static ConsistentHashingLbConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ConsistentHashingLbConfig) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static ConsistentHashingLbConfig parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ConsistentHashingLbConfig) PARSER.parseFrom(byteString);
    }

    @Override
    public ConsistentHashingLbConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance has nothing to copy, so it skips mergeFrom; any other message is merged
     * into a new builder.
     */
    @Override
    public ConsistentHashingLbConfigBuilder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new ConsistentHashingLbConfigBuilder();
        }
        ConsistentHashingLbConfigBuilder consistentHashingLbConfigBuilder = new ConsistentHashingLbConfigBuilder();
        consistentHashingLbConfigBuilder.mergeFrom(this);
        return consistentHashingLbConfigBuilder;
    }

    public static ConsistentHashingLbConfig parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ConsistentHashingLbConfig) PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    /**
     * Builder attached to a parent builder, for editing this message as a nested field of another
     * message.
     */
    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new ConsistentHashingLbConfigBuilder(builderParent);
    }

    public static ConsistentHashingLbConfig parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ConsistentHashingLbConfig) PARSER.parseFrom(bArr);
    }

    public static ConsistentHashingLbConfig parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ConsistentHashingLbConfig) PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static ConsistentHashingLbConfig parseFrom(InputStream inputStream) throws IOException {
        return (ConsistentHashingLbConfig) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static ConsistentHashingLbConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ConsistentHashingLbConfig) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static ConsistentHashingLbConfig parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ConsistentHashingLbConfig) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static ConsistentHashingLbConfig parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ConsistentHashingLbConfig) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static ConsistentHashingLbConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConsistentHashingLbConfig> parser() {
        return PARSER;
    }

    @Override
    public Parser<ConsistentHashingLbConfig> getParserForType() {
        return PARSER;
    }

    public boolean getUseHostnameForHashing() {
        return this.useHostnameForHashing;
    }

    public boolean hasHashBalanceFactor() {
        return this.hashBalanceFactor != null;
    }

    /**
     * No field is required, so nothing is checked: the first call stores 1 and returns true, and
     * later calls read the memo. A stored 0 makes it return false without checking again.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
}
