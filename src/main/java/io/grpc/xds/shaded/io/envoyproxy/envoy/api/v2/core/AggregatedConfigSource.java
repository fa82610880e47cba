/*
 * Message type with no declared fields, whose only content is the unknown fields kept from
 * parsing. Those fields alone drive writeTo, getSerializedSize, equals and hashCode. Every static
 * parse method delegates to the shared PARSER, either directly or through the superclass's
 * IOException helpers. Builders come from toBuilder, which starts empty and merges this instance
 * unless it is DEFAULT_INSTANCE. Size and hash are cached in inherited memo fields after their
 * first computation.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import alts.endpoint.MessageParser;
import xds.builders.AggregatedConfigSourceBuilder;
import xds.builders.AggregatedConfigSourceOrBuilder;
import xds.builders.ApiConfigSourceOuterClass;

public  final class AggregatedConfigSource extends
    com.google.protobuf.GeneratedMessageV3 implements
    AggregatedConfigSourceOrBuilder {
private static final long serialVersionUID = 0L;
  /**
   * The superclass constructor takes the message's unknown fields from the builder, since there is
   * nothing else to carry over.
   */
  public AggregatedConfigSource(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used by DEFAULT_INSTANCE and newInstance; with no declared fields there is nothing to set.
   */
  public AggregatedConfigSource() {
  }

  @Override
  @SuppressWarnings({"unused"})
  public final Object newInstance(
      UnusedPrivateParameter unused) {
    // The unused parameter only selects this overload, and a fresh empty instance is returned each
    // time.
    return new AggregatedConfigSource();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ApiConfigSourceOuterClass.internal_static_envoy_api_v2_core_AggregatedConfigSource_descriptor;
  }

  @Override
  public final FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Accessors are bound lazily against both this class and its builder class, so reflection
    // works on either.
    return ApiConfigSourceOuterClass.internal_static_envoy_api_v2_core_AggregatedConfigSource_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AggregatedConfigSource.class, AggregatedConfigSourceBuilder.class);
  }

  // -1 means not yet computed, 0 false, 1 true
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields to check, so the first call stores 1 and every later call
    // returns early.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Only unknown fields exist, so a parsed message writes back exactly the unrecognized bytes it
    // read.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // memoizedSize holds -1 until computed; a message with no unknown fields caches 0 here, and
    // later calls return it immediately.
    if (size != -1) return size;

    size = 0;
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AggregatedConfigSource)) {
      // Objects of any other type fall back to the superclass comparison instead of returning
      // false outright.
      return super.equals(obj);
    }
    AggregatedConfigSource other = (AggregatedConfigSource) obj;

    // Two instances are equal exactly when their unknown fields match.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 counts as not yet computed, so a hash that happens to be 0 is recomputed on
    // each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeds with 41, then folds in the descriptor hash with factor 19 and the unknown-field hash
    // with factor 29, so equal messages give equal hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static AggregatedConfigSource parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The cast is needed because PARSER is declared as MessageParser rather than a typed Parser.
    return (AggregatedConfigSource) PARSER.parseFrom(data);
  }
  public static AggregatedConfigSource parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (AggregatedConfigSource) PARSER.parseFrom(data, extensionRegistry);
  }
  public static AggregatedConfigSource parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (AggregatedConfigSource) PARSER.parseFrom(data);
  }
  public static AggregatedConfigSource parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (AggregatedConfigSource) PARSER.parseFrom(data, extensionRegistry);
  }
  public static AggregatedConfigSource parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (AggregatedConfigSource) PARSER.parseFrom(data);
  }
  public static AggregatedConfigSource parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (AggregatedConfigSource) PARSER.parseFrom(data, extensionRegistry);
  }
  public static AggregatedConfigSource parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream inputs go through the superclass helper so that read failures surface as IOException.
    return (AggregatedConfigSource) com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AggregatedConfigSource parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (AggregatedConfigSource) com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static AggregatedConfigSource parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a length prefix first, so several messages can be read one after another from one
    // stream.
    return (AggregatedConfigSource) com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static AggregatedConfigSource parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (AggregatedConfigSource) com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AggregatedConfigSource parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return (AggregatedConfigSource) com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AggregatedConfigSource parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (AggregatedConfigSource) com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public AggregatedConfigSourceBuilder newBuilderForType() { return newBuilder(); }
  public static AggregatedConfigSourceBuilder newBuilder() {
    // Because toBuilder skips merging for DEFAULT_INSTANCE, this yields an empty builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static AggregatedConfigSourceBuilder newBuilder(AggregatedConfigSource prototype) {
    AggregatedConfigSourceBuilder builder = DEFAULT_INSTANCE.toBuilder();
    // The prototype's unknown fields are merged into the empty builder, so the result starts as a
    // copy of it.
    builder.mergeFrom(prototype);
    return builder;
  }
  @Override
  public AggregatedConfigSourceBuilder toBuilder() {
    AggregatedConfigSourceBuilder builder = new AggregatedConfigSourceBuilder();
    // Merging the default instance would add nothing, so that step is skipped.
    if (this != DEFAULT_INSTANCE) {
      builder.mergeFrom(this);
    }
    return builder;
  }

  @Override
  public final com.google.protobuf.Message.Builder newBuilderForType(
      BuilderParent parent) {
    // The parent builder is passed so that this builder can be nested inside an enclosing
    // message's builder.
    AggregatedConfigSourceBuilder builder = new AggregatedConfigSourceBuilder(parent);
    return builder;
  }

  public static final AggregatedConfigSource DEFAULT_INSTANCE;
  static {
    // Runs once at class load, before PARSER is initialized; newBuilder and getDefaultInstance
    // both rely on this shared instance.
    DEFAULT_INSTANCE = new AggregatedConfigSource();
  }

  public static AggregatedConfigSource getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * A single parser instance is shared by every parseFrom and parseDelimitedFrom overload, by
   * parser() and by getParserForType.
   */
  public static final MessageParser PARSER = new MessageParser(9);

  public static com.google.protobuf.Parser<AggregatedConfigSource> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<AggregatedConfigSource> getParserForType() {
    return PARSER;
  }

  @Override
  public AggregatedConfigSource getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
