/*
 * Defines a protobuf message type with no declared fields, so writing, sizing, equality and
 * hashing deal only with the unknown fields it carries; its descriptor and reflection table come
 * from CdsProto. A shared default instance b and a parser c are created once when the class loads.
 * Every static parseFrom and parseDelimitedFrom overload hands its input to c, and builders are
 * made from b and then merged with a source message. Serialized size and hash code are computed on
 * first use and cached in inherited fields.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import alts.endpoint.MessageParser;
import valbeRa.CdsDummyBuilder;
import apiv2.CdsProto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;

public final class CdsDummy extends
    GeneratedMessageV3 implements
    MessageOrBuilder {
private static final long serialVersionUID = 0L;
  /**
   * Builds the message from a builder's state; the superclass constructor takes over the builder's
   * unknown fields.
   */
  public CdsDummy(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  public CdsDummy() {
  }

  @Override
  @SuppressWarnings({"unused"})
  public final Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    // Reflective creation path, which yields a fresh empty message rather than the shared default
    // b.
    return new CdsDummy();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return CdsProto.cdsDummyDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is shared and filled on first call; binding it to CdsDummy and
    // CdsDummyBuilder lets reflective get and set calls reach the right classes.
    return CdsProto.cdsDummyFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CdsDummy.class, CdsDummyBuilder.class);
  }

  // Memoized result of isInitialized(): -1 unknown, 0 false, 1 true.
  public byte a = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = a;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no required fields there is nothing to check, so the first call stores 1 and every
    // later call returns true from the cache.
    a = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Only unknown fields are written, so a parsed message re-serializes them unchanged and a
    // freshly built one writes zero bytes.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // -1 marks the size as not yet computed; once stored it is reused, which relies on the message
    // not changing after it is built.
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
    if (!(obj instanceof CdsDummy)) {
      // Objects that are not CdsDummy go to the superclass comparison instead of returning false
      // outright.
      return super.equals(obj);
    }
    CdsDummy other = (CdsDummy) obj;

    // With no declared fields, two instances are equal exactly when their unknown fields match.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that works out to exactly 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Worked start: 41 becomes 19 * 41 = 779 plus the descriptor's hash, and that sum is
    // multiplied by 29 before the unknown fields' hash is added.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static CdsDummy parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (CdsDummy) c.parseFrom(data);
  }
  public static CdsDummy parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (CdsDummy) c.parseFrom(data, extensionRegistry);
  }
  public static CdsDummy parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (CdsDummy) c.parseFrom(data);
  }
  public static CdsDummy parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (CdsDummy) c.parseFrom(data, extensionRegistry);
  }
  public static CdsDummy parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (CdsDummy) c.parseFrom(data);
  }
  public static CdsDummy parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (CdsDummy) c.parseFrom(data, extensionRegistry);
  }
  public static CdsDummy parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream overloads go through the library helper, so an I/O failure inside the stream surfaces
    // as that IOException.
    return (CdsDummy) GeneratedMessageV3.parseWithIOException(c, input);
  }
  public static CdsDummy parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (CdsDummy) GeneratedMessageV3.parseWithIOException(c, input, extensionRegistry);
  }
  public static CdsDummy parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then that many bytes, so several messages can be read back
    // to back from one stream.
    return (CdsDummy) GeneratedMessageV3.parseDelimitedWithIOException(c, input);
  }
  public static CdsDummy parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (CdsDummy) GeneratedMessageV3.parseDelimitedWithIOException(c, input, extensionRegistry);
  }
  public static CdsDummy parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return (CdsDummy) GeneratedMessageV3.parseWithIOException(c, input);
  }
  public static CdsDummy parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (CdsDummy) GeneratedMessageV3.parseWithIOException(c, input, extensionRegistry);
  }

  @Override
  public CdsDummyBuilder newBuilderForType() {
    return newBuilder();
  }

  public static CdsDummyBuilder newBuilder() {
    // Starting from the default instance b gives a builder with nothing merged in.
    return b.toBuilder();
  }

  public static CdsDummyBuilder newBuilder(
      CdsDummy prototype) {
    CdsDummyBuilder builder = b.toBuilder();
    // The prototype's contents are merged into the fresh builder, giving an editable copy.
    builder.merge(prototype);
    return builder;
  }

  @Override
  public CdsDummyBuilder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge and returns a plain new
    // builder.
    if (this == b) {
      return new CdsDummyBuilder();
    }
    CdsDummyBuilder builder = new CdsDummyBuilder();
    builder.merge(this);
    return builder;
  }

  @Override
  public final Message.Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // Builder tied to a parent, used when this message is edited inside an enclosing builder.
    Message.Builder builder = new CdsDummyBuilder(parent);
    return builder;
  }

  public static final CdsDummy b;
  static {
    // b is created during class initialization, before any static method can hand it out.
    b = new CdsDummy();
  }

  public static CdsDummy getDefaultInstance() {
    return b;
  }

  public static final MessageParser c = new MessageParser(7);

  public static com.google.protobuf.Parser<CdsDummy> parser() {
    return c;
  }

  @Override
  public com.google.protobuf.Parser<CdsDummy> getParserForType() {
    return c;
  }

  @Override
  public CdsDummy getDefaultInstanceForType() {
    return b;
  }

}
