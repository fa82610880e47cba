/*
 * Holds an OpenTelemetry tracing configuration with two proto3 fields: grpc_service (field 1), a
 * GrpcService whose presence is tracked by a null check, and service_name (field 2), stored as
 * either a String or a UTF-8 ByteString. writeTo and getSerializedSize emit only the set or
 * non-empty fields plus any unknown fields. getSerializedSize and hashCode store their results in
 * memoizedSize and memoizedHashCode after the first call. Every parseFrom overload hands the bytes
 * to the shared PARSER, and builders come from DEFAULT_INSTANCE.toBuilder, with a given message
 * passed to the builder's mergeConfig.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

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

import endpoint.HealthCheckBuilder;
import hashing.HashCombiner;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.GrpcService;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.GrpcServiceOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.tracing.OpenTelemetryConfigBuilder;
import app.tracing.OpenTelemetryProto;

public final class OpenTelemetryConfig extends GeneratedMessageV3 implements
    MessageOrBuilder {
private static final long serialVersionUID = 0L;
  // Use OpenTelemetryConfig.newBuilder() to construct.
  public OpenTelemetryConfig(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and newInstance; the service name starts empty and the gRPC service
   * unset.
   */
  public OpenTelemetryConfig() {
    serviceName_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return OpenTelemetryProto.descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return OpenTelemetryProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            OpenTelemetryConfig.class, OpenTelemetryConfigBuilder.class);
  }

  @Override
  public final Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter parameter) {
    return new OpenTelemetryConfig();
  }

  public static final int GRPC_SERVICE_FIELD_NUMBER = 1;
  /**
   * Null means unset, which is how hasGrpcService tells an absent field from one set to the
   * default instance.
   */
  public GrpcService grpcService;
  public boolean hasGrpcService() {
    return grpcService != null;
  }
  /**
   * Never returns null; an unset field reads as the default GrpcService.
   */
  public GrpcService getGrpcService() {
    return grpcService == null ? GrpcService.getDefaultInstance() : grpcService;
  }
  public GrpcServiceOrBuilder getGrpcServiceOrBuilder() {
    return grpcService == null ? GrpcService.getDefaultInstance() : grpcService;
  }

  public static final int SERVICE_NAME_FIELD_NUMBER = 2;
  // Holds either a String or its UTF-8 ByteString, converted lazily on access.
  @SuppressWarnings("serial")
  public volatile Object serviceName_ = "";
  /**
   * A ByteString is decoded once and the String is stored back, so later calls return it directly;
   * getServiceNameBytes can switch the stored form back.
   */
  public String getServiceName() {
    Object ref = serviceName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      serviceName_ = s;
      return s;
    }
  }
  /**
   * Encodes a String to UTF-8 once and stores the ByteString back, so the next call returns it
   * without encoding again.
   */
  public ByteString
      getServiceNameBytes() {
    Object ref = serviceName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      serviceName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // -1: not yet computed, 0: false, 1: true
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is checked, so the first call stores 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending number order, and field 1 only when set.
    if (grpcService != null) {
      output.writeMessage(1, getGrpcService());
    }
    // An empty name, in either form, is omitted, as the proto3 default.
    if (!isStringEmpty(serviceName_)) {
      GeneratedMessageV3.writeString(output, 2, serviceName_);
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed; once stored, the value is returned without
    // walking the fields.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (grpcService != null) {
      size += CodedOutputStream.computeMessageSize(1, getGrpcService());
    }
    if (!isStringEmpty(serviceName_)) {
      // For the name "abc" this adds 5: one tag byte, one length byte and three bytes of text.
      size += GeneratedMessageV3.computeStringSize(2, serviceName_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof OpenTelemetryConfig)) {
      // Anything that is not an OpenTelemetryConfig falls back to the base class's comparison.
      return super.equals(obj);
    }
    OpenTelemetryConfig other = (OpenTelemetryConfig) obj;

    // Presence is compared first because getGrpcService returns the default for an unset field,
    // which would otherwise equal one explicitly set to the default.
    if (hasGrpcService() != other.hasGrpcService()) return false;
    if (hasGrpcService()) {
      if (!getGrpcService()
          .equals(other.getGrpcService())) return false;
    }
    // Compared as Strings, so the String and ByteString forms of the same text are equal.
    if (!getServiceName()
        .equals(other.getServiceName())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; a hash that really is 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each present field mixes its number and value into the running hash.
    if (hasGrpcService()) {
      hash = HashCombiner.combine(hash, 37, GRPC_SERVICE_FIELD_NUMBER, 53) + getGrpcService().hashCode();
    }
    // The name is always mixed in, even when empty, matching equals, which always compares it.
    hash = HashCombiner.combine(hash, 37, SERVICE_NAME_FIELD_NUMBER, 53) + getServiceName().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each overload delegates to PARSER and casts the result, throwing
   * InvalidProtocolBufferException on malformed data.
   */
  public static OpenTelemetryConfig parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (OpenTelemetryConfig) PARSER.parseFrom(data);
  }
  public static OpenTelemetryConfig parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (OpenTelemetryConfig) PARSER.parseFrom(data, extensionRegistry);
  }
  public static OpenTelemetryConfig parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (OpenTelemetryConfig) PARSER.parseFrom(data);
  }
  public static OpenTelemetryConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (OpenTelemetryConfig) PARSER.parseFrom(data, extensionRegistry);
  }
  public static OpenTelemetryConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (OpenTelemetryConfig) PARSER.parseFrom(data);
  }
  public static OpenTelemetryConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (OpenTelemetryConfig) PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream and CodedInputStream overloads go through parseWithIOException so that the stream's
   * IOException reaches the caller.
   */
  public static OpenTelemetryConfig parseFrom(InputStream input)
      throws IOException {
    return (OpenTelemetryConfig) GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static OpenTelemetryConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (OpenTelemetryConfig) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first, then parses exactly that many bytes as one message.
   */
  public static OpenTelemetryConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    return (OpenTelemetryConfig) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static OpenTelemetryConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (OpenTelemetryConfig) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static OpenTelemetryConfig parseFrom(
      CodedInputStream input)
      throws IOException {
    return (OpenTelemetryConfig) GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static OpenTelemetryConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (OpenTelemetryConfig) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public OpenTelemetryConfigBuilder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, so the builder begins empty.
   */
  public static OpenTelemetryConfigBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The prototype's fields are passed to the builder's mergeConfig on top of an empty builder.
   */
  public static OpenTelemetryConfigBuilder newBuilder(OpenTelemetryConfig prototype) {
    OpenTelemetryConfigBuilder builder = DEFAULT_INSTANCE.toBuilder();
    builder.mergeConfig(prototype);
    return builder;
  }
  @Override
  public OpenTelemetryConfigBuilder toBuilder() {
    OpenTelemetryConfigBuilder builder;
    // Both branches make a fresh builder; only a non-default message is merged in, since merging
    // the default would add nothing.
    if (this == DEFAULT_INSTANCE) {
      builder = new OpenTelemetryConfigBuilder();
    } else {
      builder = new OpenTelemetryConfigBuilder();
      builder.mergeConfig(this);
    }
    return builder;
  }

  @Override
  public final Message.Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // Creates a builder tied to parent, for editing this message nested inside another builder.
    return new OpenTelemetryConfigBuilder(parent);
  }

  /**
   * The shared empty message returned by getDefaultInstance; toBuilder compares against it by
   * identity.
   */
  public static final OpenTelemetryConfig DEFAULT_INSTANCE = new OpenTelemetryConfig();

  public static OpenTelemetryConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parseFrom and parseDelimitedFrom overload goes through this one instance, and parser()
   * and getParserForType return it typed as Parser<OpenTelemetryConfig>.
   */
  public static final HealthCheckBuilder
      PARSER = new HealthCheckBuilder(25);

  public static Parser<OpenTelemetryConfig> parser() {
    return PARSER;
  }

  @Override
  public Parser<OpenTelemetryConfig> getParserForType() {
    return PARSER;
  }

  @Override
  public OpenTelemetryConfig getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
