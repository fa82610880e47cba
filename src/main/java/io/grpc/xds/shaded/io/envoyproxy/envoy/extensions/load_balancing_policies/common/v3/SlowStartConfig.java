/*
 * Carries slow-start settings as a protobuf message with three optional sub-message fields: a
 * window Duration (field 1), an aggression RuntimeDouble (field 2) and a minimum weight Percent
 * (field 3). Each field is a reference that stays null while unset; getters swap in the type's
 * default instance, and the has methods report presence. Parsing goes through the shared PARSER,
 * building goes through SlowStartConfigBuilder seeded from DEFAULT_INSTANCE, and writeTo and
 * getSerializedSize emit fields in ascending number order followed by unknown fields. Size, hash
 * code and the initialization result are cached after their first computation.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3;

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

import alts.endpoint.MessageParser;

import lbcommon.SlowStartConfigBuilder;
import lbcommon.SlowStartConfigOrBuilder;
import lbcommon.LocalityLbConfigOuterClass;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeDouble;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Percent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import hashing.HashCombiner;

import envoytypes.PercentOrBuilder;

import xds.config.builders.RuntimeDoubleOrBuilder;

public final class SlowStartConfig extends GeneratedMessageV3 implements SlowStartConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int AGGRESSION_FIELD_NUMBER = 2;
    /**
     * Null when field 2 is unset; getAggression then returns RuntimeDouble's default instance.
     */
    public RuntimeDouble aggression;
    public static final int MIN_WEIGHT_PERCENT_FIELD_NUMBER = 3;
    /**
     * Null when field 3 is unset; getMinWeightPercent then returns Percent's default instance.
     */
    public Percent minWeightPercent;
    public static final int SLOW_START_WINDOW_FIELD_NUMBER = 1;
    /**
     * Null when field 1 is unset; getSlowStartWindow then returns Duration's default instance, a
     * zero-length duration.
     */
    public Duration slowStartWindow;
    /**
     * Memo for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Shared empty message returned by getDefaultInstance and used as the seed for newBuilder.
     */
    public static final SlowStartConfig DEFAULT_INSTANCE = new SlowStartConfig();
    public static final MessageParser PARSER = new MessageParser(27);

    public SlowStartConfig(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LocalityLbConfigOuterClass.slowStartConfigDescriptor;
    }

    /**
     * Yields an empty builder, because toBuilder on the default instance returns a new builder
     * without merging.
     */
    public static SlowStartConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static SlowStartConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (SlowStartConfig) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static SlowStartConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SlowStartConfig) PARSER.parseFrom(byteBuffer);
    }

    /**
     * Each field is compared by presence first and value second, so an unset field never equals
     * one set to its default, even though the getters return equal defaults. Objects of another
     * type go to the superclass comparison, and unknown fields must also match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SlowStartConfig)) {
            return super.equals(obj);
        }
        SlowStartConfig slowStartConfig = (SlowStartConfig) obj;
        if (hasSlowStartWindow() != slowStartConfig.hasSlowStartWindow()) {
            return false;
        }
        if (hasSlowStartWindow() && !getSlowStartWindow().equals(slowStartConfig.getSlowStartWindow())) {
            return false;
        }
        if (hasAggression() != slowStartConfig.hasAggression()) {
            return false;
        }
        if (hasAggression() && !getAggression().equals(slowStartConfig.getAggression())) {
            return false;
        }
        if (hasMinWeightPercent() != slowStartConfig.hasMinWeightPercent()) {
            return false;
        }
        return (!hasMinWeightPercent() || getMinWeightPercent().equals(slowStartConfig.getMinWeightPercent())) && getUnknownFields().equals(slowStartConfig.getUnknownFields());
    }

    /**
     * Never returns null; use hasAggression to tell an unset value from a default one.
     */
    public RuntimeDouble getAggression() {
        RuntimeDouble runtimeDouble = this.aggression;
        return runtimeDouble == null ? RuntimeDouble.getDefaultInstance() : runtimeDouble;
    }

    public RuntimeDoubleOrBuilder getAggressionOrBuilder() {
        RuntimeDouble runtimeDouble = this.aggression;
        return runtimeDouble == null ? RuntimeDouble.getDefaultInstance() : runtimeDouble;
    }

    @Override
    public SlowStartConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never returns null; use hasMinWeightPercent to tell an unset value from a default one.
     */
    public Percent getMinWeightPercent() {
        Percent percent = this.minWeightPercent;
        return percent == null ? Percent.getDefaultInstance() : percent;
    }

    public PercentOrBuilder getMinWeightPercentOrBuilder() {
        Percent percent = this.minWeightPercent;
        return percent == null ? Percent.getDefaultInstance() : percent;
    }

    /**
     * A memo of -1 means not computed yet; the first call stores the total and later calls return
     * it. Example: a window of 5 seconds costs 1 tag byte, 1 length byte and 2 nested bytes, for
     * 4. Adding a min weight of 50.0 costs 1 tag, 1 length and 9 nested bytes for the double, so
     * the total becomes 15 before unknown fields.
     */
    @Override
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Starts at 0 when no window is set; each present field then adds its tag, length prefix
        // and nested size.
        int computeMessageSize = this.slowStartWindow != null ? 0 + CodedOutputStream.computeMessageSize(1, getSlowStartWindow()) : 0;
        if (this.aggression != null) {
            computeMessageSize += CodedOutputStream.computeMessageSize(2, getAggression());
        }
        if (this.minWeightPercent != null) {
            computeMessageSize += CodedOutputStream.computeMessageSize(3, getMinWeightPercent());
        }
        int serializedSize = computeMessageSize + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Never returns null; use hasSlowStartWindow to tell an unset window from a zero one.
     */
    public Duration getSlowStartWindow() {
        Duration duration = this.slowStartWindow;
        return duration == null ? Duration.getDefaultInstance() : duration;
    }

    public DurationOrBuilder getSlowStartWindowOrBuilder() {
        Duration duration = this.slowStartWindow;
        return duration == null ? Duration.getDefaultInstance() : duration;
    }

    /**
     * A memo of 0 means not computed, so a hash that really is 0 is recomputed on each call. The
     * descriptor's hash plus 779 is the seed, and each present field is folded in through
     * HashCombiner.combine with its field number before its own hash is added. Absent fields
     * contribute nothing, matching the presence rules in equals.
     */
    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = this.getDescriptor().hashCode() + 779;
        if (hasSlowStartWindow()) {
            hashCode = HashCombiner.combine(hashCode, 37, 1, 53) + getSlowStartWindow().hashCode();
        }
        if (hasAggression()) {
            hashCode = HashCombiner.combine(hashCode, 37, 2, 53) + getAggression().hashCode();
        }
        if (hasMinWeightPercent()) {
            hashCode = HashCombiner.combine(hashCode, 37, 3, 53) + getMinWeightPercent().hashCode();
        }
        // Unknown fields are mixed in last, so two messages that differ only in unparsed data
        // still hash differently.
        int hashCode2 = (hashCode * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LocalityLbConfigOuterClass.slowStartConfigFieldAccessorTable.ensureFieldAccessorsInitialized(SlowStartConfig.class, SlowStartConfigBuilder.class);
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new SlowStartConfig();
    }

    /**
     * Writes only the present fields, in the same order and under the same null checks as
     * getSerializedSize, so the byte count written equals the computed size.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.slowStartWindow != null) {
            codedOutputStream.writeMessage(1, getSlowStartWindow());
        }
        if (this.aggression != null) {
            codedOutputStream.writeMessage(2, getAggression());
        }
        if (this.minWeightPercent != null) {
            codedOutputStream.writeMessage(3, getMinWeightPercent());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public SlowStartConfig() {
    }

    /**
     * Starts from an empty builder and merges the given message's fields into it.
     */
    public static SlowStartConfigBuilder newBuilder(SlowStartConfig slowStartConfig) {
        SlowStartConfigBuilder slowStartConfigBuilderToBuilder = DEFAULT_INSTANCE.toBuilder();
        slowStartConfigBuilderToBuilder.mergeFrom(slowStartConfig);
        return slowStartConfigBuilderToBuilder;
    }

    public static SlowStartConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SlowStartConfig) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static SlowStartConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SlowStartConfig) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static SlowStartConfig parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (SlowStartConfig) PARSER.parseFrom(byteString);
    }

    @Override
    public SlowStartConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance has nothing to copy, so it skips mergeFrom; any other message is merged
     * into a new builder.
     */
    @Override
    public SlowStartConfigBuilder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new SlowStartConfigBuilder();
        }
        SlowStartConfigBuilder slowStartConfigBuilder = new SlowStartConfigBuilder();
        slowStartConfigBuilder.mergeFrom(this);
        return slowStartConfigBuilder;
    }

    public static SlowStartConfig parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SlowStartConfig) PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    /**
     * Builder attached to a parent builder, for editing this message as a nested field of another
     * message.
     */
    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new SlowStartConfigBuilder(builderParent);
    }

    public static SlowStartConfig parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (SlowStartConfig) PARSER.parseFrom(bArr);
    }

    public static SlowStartConfig parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SlowStartConfig) PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static SlowStartConfig parseFrom(InputStream inputStream) throws IOException {
        return (SlowStartConfig) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static SlowStartConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SlowStartConfig) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static SlowStartConfig parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (SlowStartConfig) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static SlowStartConfig parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SlowStartConfig) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static SlowStartConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlowStartConfig> parser() {
        return PARSER;
    }

    @Override
    public Parser<SlowStartConfig> getParserForType() {
        return PARSER;
    }

    /**
     * True only while the field reference is non-null, including when it holds a default-valued
     * RuntimeDouble.
     */
    public boolean hasAggression() {
        return this.aggression != null;
    }

    /**
     * True only while the field reference is non-null, including when it holds a default-valued
     * Percent.
     */
    public boolean hasMinWeightPercent() {
        return this.minWeightPercent != null;
    }

    /**
     * True only while the field reference is non-null, including when it holds a zero Duration.
     */
    public boolean hasSlowStartWindow() {
        return this.slowStartWindow != null;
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
