/*
 * Defines a protocol buffer message with one optional message field, a source address with field
 * number 1, held in a nullable field where null means unset. Serialization, size, equality and
 * hash each check that presence first, then add the unknown fields kept by the base class. Size,
 * hash and initialization state are cached after the first computation, so the message must not
 * change after it is built. Parsing goes through one shared parser, and builders come from the
 * empty default instance, optionally merged with another message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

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

import hashing.HashCombiner;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Address;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.AddressOrBuilder;
import messageparse.MessageParser;
import valbeRa.ClusterOuterClass;
import valbeRa.UpstreamBindConfigBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UpstreamBindConfig extends GeneratedMessageV3 implements MessageOrBuilder {
	private static final long serialVersionUID = 0;

	public UpstreamBindConfig(GeneratedMessageV3.Builder builder) {
		super(builder);
	}

	public UpstreamBindConfig() {
	}

	@SuppressWarnings({ "unused" })
	public final Object newInstance(UnusedPrivateParameter unused) {
		return new UpstreamBindConfig();
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ClusterOuterClass.internal_static_envoy_api_v2_UpstreamBindConfig_descriptor;
	}

	public final FieldAccessorTable internalGetFieldAccessorTable() {
		return ClusterOuterClass.internal_static_envoy_api_v2_UpstreamBindConfig_fieldAccessorTable
				.ensureFieldAccessorsInitialized(UpstreamBindConfig.class, UpstreamBindConfigBuilder.class);
	}

	/**
	 * Tri-state cache: -1 means not computed, 1 means true, 0 means false; only 1 is ever stored
	 * here.
	 */
	public byte memoizedIsInitialized = -1;

	/**
	 * The address field has no required-field check in this method, so the first call records 1.
	 */
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * The field is emitted only when set, as field 1, followed by unknown fields;
	 * getSerializedSize must count exactly the same pieces in the same way or length-prefixed
	 * output will be wrong.
	 */
	public void writeTo(CodedOutputStream output) throws java.io.IOException {
		if (this.sourceAddress_ != null) {
			output.writeMessage(1, getSourceAddress());
		}
		unknownFields.writeTo(output);
	}

	/**
	 * Memoized with -1 as the "not computed" marker; an unset address adds nothing, so an empty
	 * message with no unknown fields has size 0.
	 */
	public int getSerializedSize() {
		int size = memoizedSize;
		if (size != -1)
			return size;

		size = 0;
		if (this.sourceAddress_ != null) {
			size += CodedOutputStream.computeMessageSize(1, getSourceAddress());
		}
		size += unknownFields.getSerializedSize();
		memoizedSize = size;
		return size;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof UpstreamBindConfig)) {
			return super.equals(obj);
		}
		UpstreamBindConfig other = (UpstreamBindConfig) obj;

		boolean result = true;
		// Presence is compared first, so a message holding an explicitly set default address is
		// not equal to one with no address, even though getSourceAddress returns equal values for
		// both.
		result = result && (hasSourceAddress() == other.hasSourceAddress());
		if (hasSourceAddress()) {
			result = result && getSourceAddress().equals(other.getSourceAddress());
		}
		result = result && unknownFields.equals(other.unknownFields);
		return result;
	}

	@Override
	public int hashCode() {
		// Zero marks an uncomputed hash, so a hash that truly equals 0 is recomputed on each call.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		// Starts from 19 * 41 = 779 plus the descriptor's hash; the address contributes only when
		// present, then the unknown fields are folded in with a factor of 29.
		int hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		if (hasSourceAddress()) {
			hash = HashCombiner.combine(hash, 37, 1, 53) + getSourceAddress().hashCode();
		}
		hash = (29 * hash) + unknownFields.hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	/**
	 * Every byte-based overload delegates to the shared parser and throws
	 * InvalidProtocolBufferException on malformed input.
	 */
	public static UpstreamBindConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return (UpstreamBindConfig) PARSER.parseFrom(data);
	}

	public static UpstreamBindConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (UpstreamBindConfig) PARSER.parseFrom(data, extensionRegistry);
	}

	public static UpstreamBindConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return (UpstreamBindConfig) PARSER.parseFrom(data);
	}

	public static UpstreamBindConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (UpstreamBindConfig) PARSER.parseFrom(data, extensionRegistry);
	}

	public static UpstreamBindConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return (UpstreamBindConfig) PARSER.parseFrom(data);
	}

	public static UpstreamBindConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (UpstreamBindConfig) PARSER.parseFrom(data, extensionRegistry);
	}

	public static UpstreamBindConfig parseFrom(InputStream input) throws IOException {
		return (UpstreamBindConfig) GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static UpstreamBindConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (UpstreamBindConfig) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix and then that many bytes, so consecutive messages on one stream
	 * can be parsed one at a time.
	 */
	public static UpstreamBindConfig parseDelimitedFrom(InputStream input) throws IOException {
		return (UpstreamBindConfig) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static UpstreamBindConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (UpstreamBindConfig) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input,
				extensionRegistry);
	}

	public static UpstreamBindConfig parseFrom(CodedInputStream input) throws IOException {
		return (UpstreamBindConfig) GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static UpstreamBindConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (UpstreamBindConfig) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public UpstreamBindConfigBuilder newBuilderForType() {
		return newBuilder();
	}

	public static UpstreamBindConfigBuilder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	/**
	 * Starts from a blank builder and merges the prototype into it; the prototype itself is not
	 * modified.
	 */
	public static UpstreamBindConfigBuilder newBuilder(UpstreamBindConfig prototype) {
		UpstreamBindConfigBuilder builder = DEFAULT_INSTANCE.toBuilder();
		builder.mergeUpstreamBindConfig(prototype);
		return builder;
	}

	public UpstreamBindConfigBuilder toBuilder() {
		UpstreamBindConfigBuilder builder = new UpstreamBindConfigBuilder();
		// The default instance has nothing to copy, so the merge is skipped for it.
		if (this != DEFAULT_INSTANCE) {
			builder.mergeUpstreamBindConfig(this);
		}
		return builder;
	}

	@Override
	public final Message.Builder newBuilderForType(BuilderParent parent) {
		UpstreamBindConfigBuilder builder = new UpstreamBindConfigBuilder(parent);
		return builder;
	}

	public static UpstreamBindConfig getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Static fields initialize in textual order, so PARSER is still null while this instance is
	 * constructed; the no-argument constructor must not reach PARSER.
	 */
	public static final UpstreamBindConfig DEFAULT_INSTANCE = new UpstreamBindConfig();

	public static Parser<UpstreamBindConfig> parser() {
		return PARSER;
	}

	/**
	 * Shared by all parse methods and returned by both parser() and getParserForType().
	 */
	public static final MessageParser PARSER = new MessageParser(6);

	public Parser<UpstreamBindConfig> getParserForType() {
		return PARSER;
	}

	public UpstreamBindConfig getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public boolean hasSourceAddress() {
		return (this.sourceAddress_ != null);
	}

	/**
	 * Never returns null; when unset it gives the empty default Address, so callers who need to
	 * tell unset apart from empty must use hasSourceAddress.
	 */
	public Address getSourceAddress() {
		return (this.sourceAddress_ == null) ? Address.getDefaultInstance() : this.sourceAddress_;
	}

	/**
	 * Same fallback as getSourceAddress, typed as the read-only view.
	 */
	public AddressOrBuilder getSourceAddressOrBuilder() {
		return (this.sourceAddress_ == null) ? Address.getDefaultInstance() : this.sourceAddress_;
	}

	public static final int SOURCE_ADDRESS_FIELD_NUMBER = 1;

	/**
	 * Null means the address is absent; every presence check, serialization step and hash step in
	 * this class keys off this reference.
	 */
	public Address sourceAddress_;
}
