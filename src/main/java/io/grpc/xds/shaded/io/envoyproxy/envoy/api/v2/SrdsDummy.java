/*
 * Defines a protocol buffer message with no declared fields, so its only content is the unknown
 * fields kept by the base class. Serialization, size, equality and hash all come from those
 * unknown fields alone, and the hash also mixes in the descriptor. Size, hash and initialization
 * state are cached after the first call, which relies on the message never changing once built.
 * Builders start from the shared empty default instance and merge another message in when one is
 * given.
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

import app.velbetec.ProtoParser;
import valbeRa.SrdsDummyBuilder;
import valbeRa.SrdsDummyOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SrdsDummy extends GeneratedMessageV3 implements MessageOrBuilder {
	private static final long serialVersionUID = 0;

	/**
	 * The shared empty message; toBuilder compares by identity against it to skip a pointless
	 * merge.
	 */
	public static final SrdsDummy DEFAULT_INSTANCE = new SrdsDummy();

	/**
	 * One parser instance is shared by every parseFrom and parseDelimitedFrom overload and is also
	 * returned by parser() and getParserForType().
	 */
	public static final ProtoParser PARSER = new ProtoParser(4);

	/**
	 * Tri-state cache: -1 means not yet computed, 1 means initialized, 0 means not initialized;
	 * nothing in this class ever stores 0.
	 */
	public byte memoizedIsInitialized = -1;

	public SrdsDummy(GeneratedMessageV3.Builder builder) {
		super(builder);
	}

	public SrdsDummy() {
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return SrdsDummyOuterClass.internal_static_envoy_api_v2_SrdsDummy_descriptor;
	}

	/**
	 * The default instance's toBuilder skips merging, so this yields a blank builder.
	 */
	public static SrdsDummyBuilder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	/**
	 * Starts from a blank builder and copies the prototype's contents, which can only be unknown
	 * fields, into it.
	 */
	public static SrdsDummyBuilder newBuilder(SrdsDummy prototype) {
		SrdsDummyBuilder builder = DEFAULT_INSTANCE.toBuilder();
		builder.mergeSrdsDummy(prototype);
		return builder;
	}

	/**
	 * Reads a varint length prefix and then exactly that many bytes, so several messages written
	 * back to back can be read one at a time from the same stream.
	 */
	public static SrdsDummy parseDelimitedFrom(InputStream input) throws IOException {
		return (SrdsDummy) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static SrdsDummy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (SrdsDummy) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static SrdsDummy parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return (SrdsDummy) PARSER.parseFrom(data);
	}

	public static SrdsDummy parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (SrdsDummy) PARSER.parseFrom(data, extensionRegistry);
	}

	public static SrdsDummy parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return (SrdsDummy) PARSER.parseFrom(data);
	}

	public static SrdsDummy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (SrdsDummy) PARSER.parseFrom(data, extensionRegistry);
	}

	public static SrdsDummy parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return (SrdsDummy) PARSER.parseFrom(data);
	}

	public static SrdsDummy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return (SrdsDummy) PARSER.parseFrom(data, extensionRegistry);
	}

	public static SrdsDummy parseFrom(InputStream input) throws IOException {
		return (SrdsDummy) GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static SrdsDummy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (SrdsDummy) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public final Object newInstance(UnusedPrivateParameter unused) {
		return new SrdsDummy();
	}

	public static SrdsDummy parseFrom(CodedInputStream input) throws IOException {
		return (SrdsDummy) GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static SrdsDummy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return (SrdsDummy) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static SrdsDummy getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<SrdsDummy> parser() {
		return PARSER;
	}

	public final FieldAccessorTable internalGetFieldAccessorTable() {
		return SrdsDummyOuterClass.internal_static_envoy_api_v2_SrdsDummy_fieldAccessorTable
				.ensureFieldAccessorsInitialized(SrdsDummy.class, SrdsDummyBuilder.class);
	}

	/**
	 * With no required fields there is nothing to check, so the first call simply records 1 and
	 * later calls return the cached answer.
	 */
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Unknown fields are the only content, so an empty message writes zero bytes.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		this.unknownFields.writeTo(output);
	}

	/**
	 * A value of -1 marks the size as not yet computed; after the first call the unknown-field
	 * size is reused.
	 */
	public int getSerializedSize() {
		int size = this.memoizedSize;
		if (size != -1) {
			return size;
		}
		this.memoizedSize = this.unknownFields.getSerializedSize();
		return this.memoizedSize;
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// A non-SrdsDummy argument is handed to the base class comparison rather than answered
		// false here.
		if (!(obj instanceof SrdsDummy)) {
			return super.equals(obj);
		}
		SrdsDummy other = (SrdsDummy) obj;

		boolean result = true;
		result = (result && this.unknownFields.equals(other.unknownFields));
		return result;
	}

	public int hashCode() {
		// Zero marks the hash as uncomputed, so a hash that truly works out to 0 is recomputed on
		// every call.
		if (this.memoizedHashCode != 0) {
			return this.memoizedHashCode;
		}
		// Worked start: 19 * 41 = 779, plus the descriptor's hash, then that total times 29 plus
		// the unknown-fields hash.
		int hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		hash = (29 * hash) + this.unknownFields.hashCode();
		this.memoizedHashCode = hash;
		return hash;
	}

	public Parser<SrdsDummy> getParserForType() {
		return PARSER;
	}

	public SrdsDummy getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public SrdsDummyBuilder newBuilderForType() {
		return newBuilder();
	}

	public SrdsDummyBuilder toBuilder() {
		SrdsDummyBuilder builder = new SrdsDummyBuilder();
		if (this != DEFAULT_INSTANCE) {
			builder.mergeSrdsDummy(this);
		}
		return builder;
	}

	/**
	 * The builder is attached to the given parent so that it can report changes to an enclosing
	 * builder.
	 */
	public final Message.Builder newBuilderForType(BuilderParent parent) {
		SrdsDummyBuilder builder = new SrdsDummyBuilder(parent);
		return builder;
	}
}
