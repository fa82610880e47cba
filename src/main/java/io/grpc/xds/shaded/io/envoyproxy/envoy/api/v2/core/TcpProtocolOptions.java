/*
 * Defines a protocol buffer message with no declared fields, so an instance holds only the unknown
 * fields it was parsed or built with. Serialization, size, equality and hashing all work from
 * those unknown fields alone, and size, hash and the initialization check are cached on the
 * instance after they are first computed. Parsing goes through one shared static parser. Building
 * goes through TcpProtocolOptionsBuilder, starting from the empty DEFAULT_INSTANCE.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import binarylog.builders.MessageParser;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.CoreProtos;
import xds.builders.TcpProtocolOptionsBuilder;

public final class TcpProtocolOptions extends
    GeneratedMessageV3 implements
    MessageOrBuilder {
private static final long serialVersionUID = 0L;

  public TcpProtocolOptions() {
  }

  /**
   * Built by the no-argument constructor, so it holds no unknown fields. It is returned for
   * default lookups and is where both newBuilder overloads start.
   */
  public static final TcpProtocolOptions DEFAULT_INSTANCE =
      new TcpProtocolOptions();

  public TcpProtocolOptions(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  @Override
  public final Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new TcpProtocolOptions();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return CoreProtos.tcpProtocolOptionsDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CoreProtos.tcpProtocolOptionsFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TcpProtocolOptions.class, TcpProtocolOptionsBuilder.class);
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means not.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the check succeeds and 1 is stored for later calls.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Only unknown fields are written, because the message declares none of its own; an instance
    // without them writes zero bytes.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // memoizedSize starts at -1 in the protobuf base class, so any other value is a size already
    // computed.
    if (size != -1) return size;

    size = 0;
    // The size is just the encoded length of the unknown fields, for example 0 for the default
    // instance.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof TcpProtocolOptions)) {
      return super.equals(obj);
    }
    TcpProtocolOptions other = (TcpProtocolOptions) obj;


    // With no declared fields, two instances are equal exactly when their unknown fields match.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
       return false;
     }
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks a hash that has not been computed, so a computed hash that happens to be 0 is
    // recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Starting from 41, this gives 779 plus the descriptor hash. That sum is then multiplied by 29
    // and the unknown fields' hash is added.
    hash = (19 * hash) + getDescriptor().hashCode();

    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static TcpProtocolOptions parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (TcpProtocolOptions) parser.parseFrom(data);
  }
  public static TcpProtocolOptions parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (TcpProtocolOptions) parser.parseFrom(data, extensionRegistry);
  }
  public static TcpProtocolOptions parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (TcpProtocolOptions) parser.parseFrom(data);
  }
  public static TcpProtocolOptions parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (TcpProtocolOptions) parser.parseFrom(data, extensionRegistry);
  }
  public static TcpProtocolOptions parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (TcpProtocolOptions) parser.parseFrom(data);
  }
  public static TcpProtocolOptions parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (TcpProtocolOptions) parser.parseFrom(data, extensionRegistry);
  }
  public static TcpProtocolOptions parseFrom(InputStream input)
      throws IOException {
    return (TcpProtocolOptions) GeneratedMessageV3
        .parseWithIOException(parser, input);
  }
  public static TcpProtocolOptions parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (TcpProtocolOptions) GeneratedMessageV3
        .parseWithIOException(parser, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can
   * follow one another on one stream.
   */
  public static TcpProtocolOptions parseDelimitedFrom(InputStream input)
      throws IOException {
    return (TcpProtocolOptions) GeneratedMessageV3
        .parseDelimitedWithIOException(parser, input);
  }
  public static TcpProtocolOptions parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (TcpProtocolOptions) GeneratedMessageV3
        .parseDelimitedWithIOException(parser, input, extensionRegistry);
  }
  public static TcpProtocolOptions parseFrom(
      CodedInputStream input)
      throws IOException {
    return (TcpProtocolOptions) GeneratedMessageV3
        .parseWithIOException(parser, input);
  }
  public static TcpProtocolOptions parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (TcpProtocolOptions) GeneratedMessageV3
        .parseWithIOException(parser, input, extensionRegistry);
  }

  @Override
  public TcpProtocolOptionsBuilder newBuilderForType() {
    return newBuilder();
  }

  public static TcpProtocolOptionsBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Merges the prototype into an empty builder, which gives an editable copy of its unknown
   * fields.
   */
  public static TcpProtocolOptionsBuilder newBuilder(TcpProtocolOptions prototype) {
    TcpProtocolOptionsBuilder builder = DEFAULT_INSTANCE.toBuilder();
    builder.mergeFrom(prototype);
    return builder;
  }

  @Override
  public TcpProtocolOptionsBuilder toBuilder() {
    TcpProtocolOptionsBuilder builder;
    // The default instance has nothing to copy, so a fresh builder is enough; any other instance
    // is merged into the new builder.
    if (this == DEFAULT_INSTANCE) {
      builder = new TcpProtocolOptionsBuilder();
    } else {
      builder = new TcpProtocolOptionsBuilder();
      builder.mergeFrom(this);
    }
    return builder;
  }

  @Override
  public final Message.Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // The builder is attached to parent, so a nested builder can report changes to the builder
    // that owns it.
    return new TcpProtocolOptionsBuilder(parent);
  }

  public static TcpProtocolOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One parser is shared by every parseFrom and parseDelimitedFrom overload and is returned by
   * parser and getParserForType.
   */
  public static final MessageParser parser = new MessageParser(10);

  public static Parser<TcpProtocolOptions> parser() {
    return parser;
  }

  @Override
  public Parser<TcpProtocolOptions> getParserForType() {
    return parser;
  }

  @Override
  public TcpProtocolOptions getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
