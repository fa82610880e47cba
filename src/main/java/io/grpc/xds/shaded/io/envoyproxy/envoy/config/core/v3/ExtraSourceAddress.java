/*
 * Holds an optional socket address and optional socket option overrides as an immutable protobuf
 * message, and converts it to and from the wire format. Each message field is a nullable reference
 * where null means unset, and the getters substitute the field type's default instance so readers
 * never see null. Serialization, size, equality and hashing all test presence the same way, and
 * size and hash are cached on the instance after first use. Every static parse overload goes
 * through one shared parser, and builders start from the empty default instance.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3;

import alts.endpoint.TypedMessageParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import xds.config.builders.ExtraSourceAddressBuilder;
import xds.config.builders.ExtraSourceAddressOrBuilder;
import xds.config.builders.PipeProto;
import xds.config.builders.SocketOptionsOverrideOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExtraSourceAddress extends
    GeneratedMessageV3 implements
    ExtraSourceAddressOrBuilder {
private static final long serialVersionUID = 0L;
  public ExtraSourceAddress(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  public ExtraSourceAddress() {
  }

  @Override
  @SuppressWarnings({"unused"})
  public final Object newInstance(
      UnusedPrivateParameter unused) {
    return new ExtraSourceAddress();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return PipeProto.extraSourceAddressDescriptor;
  }

  @Override
  public final FieldAccessorTable
      internalGetFieldAccessorTable() {
    return PipeProto.extraSourceAddressFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ExtraSourceAddress.class, ExtraSourceAddressBuilder.class);
  }

  public static final int ADDRESS_FIELD_NUMBER = 1;
  /**
   * Null means the field was never set; hasAddress reports that, while getAddress hides it behind
   * the default instance.
   */
  public SocketAddress address;
  /**
   * <code>.envoy.config.core.v3.SocketAddress address = 1;</code>
   * @return Whether the address field is set.
   */
  public boolean hasAddress() {
    return address != null;
  }
  /**
   * <code>.envoy.config.core.v3.SocketAddress address = 1;</code>
   * @return The address.
   */
  public SocketAddress getAddress() {
    // Returning the default instance spares callers a null check, but an unset field and one
    // explicitly set to the default read the same here, so use hasAddress to tell them apart.
    return address == null ? SocketAddress.getDefaultInstance() : address;
  }
  /**
   * <code>.envoy.config.core.v3.SocketAddress address = 1;</code>
   */
  public SocketAddressOrBuilder getAddressOrBuilder() {
    return address == null ? SocketAddress.getDefaultInstance() : address;
  }

  public static final int SOCKET_OPTIONS_FIELD_NUMBER = 2;
  /**
   * Same presence rule as address: null is unset, and getSocketOptions returns the default
   * instance in that case.
   */
  public SocketOptionsOverride socketOptions;
  /**
   * <code>.envoy.config.core.v3.SocketOptionsOverride socket_options = 2;</code>
   * @return Whether the socketOptions field is set.
   */
  public boolean hasSocketOptions() {
    return socketOptions != null;
  }
  /**
   * <code>.envoy.config.core.v3.SocketOptionsOverride socket_options = 2;</code>
   * @return The socketOptions.
   */
  public SocketOptionsOverride getSocketOptions() {
    return socketOptions == null ? SocketOptionsOverride.getDefaultInstance() : socketOptions;
  }
  /**
   * <code>.envoy.config.core.v3.SocketOptionsOverride socket_options = 2;</code>
   */
  public SocketOptionsOverrideOrBuilder getSocketOptionsOrBuilder() {
    return socketOptions == null ? SocketOptionsOverride.getDefaultInstance() : socketOptions;
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 0 means false, 1 means true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field here is checked for initialization, so the first call stores 1 and every later call
    // returns from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Only set fields are written, in field-number order, followed by any unknown fields kept from
    // parsing so they survive a round trip.
    if (address != null) {
      output.writeMessage(1, getAddress());
    }
    if (socketOptions != null) {
      output.writeMessage(2, getSocketOptions());
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A memoizedSize of -1 means not yet computed; the message does not change after construction,
    // so the first result stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (address != null) {
      // computeMessageSize counts the tag, the length prefix and the nested message bytes
      // together.
      size += CodedOutputStream
        .computeMessageSize(1, getAddress());
    }
    if (socketOptions != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getSocketOptions());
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
    // Objects of another type are handed to the superclass comparison instead of returning false
    // outright.
    if (!(obj instanceof ExtraSourceAddress)) {
      return super.equals(obj);
    }
    ExtraSourceAddress other = (ExtraSourceAddress) obj;

    // Presence is compared before values, so an unset field and one set to its default are not
    // equal even though their getters return equal values.
    if (hasAddress() != other.hasAddress()) return false;
    if (hasAddress()) {
      if (!getAddress()
          .equals(other.getAddress())) return false;
    }
    if (hasSocketOptions() != other.hasSocketOptions()) return false;
    if (hasSocketOptions()) {
      if (!getSocketOptions()
          .equals(other.getSocketOptions())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero doubles as the not-cached marker, so a hash that happens to compute to zero is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Each present field mixes in its field number before its value, so the same value in a
    // different field gives a different hash; unknown fields are folded in last.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasAddress()) {
      hash = (37 * hash) + ADDRESS_FIELD_NUMBER;
      hash = (53 * hash) + getAddress().hashCode();
    }
    if (hasSocketOptions()) {
      hash = (37 * hash) + SOCKET_OPTIONS_FIELD_NUMBER;
      hash = (53 * hash) + getSocketOptions().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static ExtraSourceAddress parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parseFrom and parseDelimitedFrom overload delegates to the shared parser and casts the
    // result back to this type.
    return (ExtraSourceAddress) parser.parseFrom(data);
  }
  public static ExtraSourceAddress parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ExtraSourceAddress) parser.parseFrom(data, extensionRegistry);
  }
  public static ExtraSourceAddress parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (ExtraSourceAddress) parser.parseFrom(data);
  }
  public static ExtraSourceAddress parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ExtraSourceAddress) parser.parseFrom(data, extensionRegistry);
  }
  public static ExtraSourceAddress parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (ExtraSourceAddress) parser.parseFrom(data);
  }
  public static ExtraSourceAddress parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ExtraSourceAddress) parser.parseFrom(data, extensionRegistry);
  }
  public static ExtraSourceAddress parseFrom(InputStream input)
      throws IOException {
    // Stream variants go through parseWithIOException, which lets I/O failures from the stream
    // reach the caller as IOException.
    return (ExtraSourceAddress) GeneratedMessageV3
        .parseWithIOException(parser, input);
  }
  public static ExtraSourceAddress parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (ExtraSourceAddress) GeneratedMessageV3
        .parseWithIOException(parser, input, extensionRegistry);
  }
  public static ExtraSourceAddress parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then that many bytes, so several messages can be read
    // back to back from one stream.
    return (ExtraSourceAddress) GeneratedMessageV3
        .parseDelimitedWithIOException(parser, input);
  }
  public static ExtraSourceAddress parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (ExtraSourceAddress) GeneratedMessageV3
        .parseDelimitedWithIOException(parser, input, extensionRegistry);
  }
  public static ExtraSourceAddress parseFrom(
      CodedInputStream input)
      throws IOException {
    return (ExtraSourceAddress) GeneratedMessageV3
        .parseWithIOException(parser, input);
  }
  public static ExtraSourceAddress parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (ExtraSourceAddress) GeneratedMessageV3
        .parseWithIOException(parser, input, extensionRegistry);
  }

  @Override
  public ExtraSourceAddressBuilder newBuilderForType() { return newBuilder(); }
  public static ExtraSourceAddressBuilder newBuilder() {
    // toBuilder skips merging for the default instance, so this yields an empty builder.
    return defaultInstance.toBuilder();
  }
  public static ExtraSourceAddressBuilder newBuilder(ExtraSourceAddress prototype) {
    // Starts from an empty builder and merges the prototype's fields into it.
    ExtraSourceAddressBuilder builder = defaultInstance.toBuilder();
    builder.mergeFrom(prototype);
    return builder;
  }
  @Override
  public ExtraSourceAddressBuilder toBuilder() {
    ExtraSourceAddressBuilder builder = new ExtraSourceAddressBuilder();
    // Merging the default instance would add nothing, so the copy is skipped for it.
    if (this != defaultInstance) {
      builder.mergeFrom(this);
    }
    return builder;
  }

  @Override
  public final Message.Builder newBuilderForType(
      BuilderParent parent) {
    // The parent lets a builder nested inside another builder report its changes upward.
    ExtraSourceAddressBuilder builder = new ExtraSourceAddressBuilder(parent);
    return builder;
  }

  /**
   * Shared empty instance with both fields unset; getDefaultInstance and the builder factories all
   * use it.
   */
  public static final ExtraSourceAddress defaultInstance =
      new ExtraSourceAddress();

  public static ExtraSourceAddress getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * One parser instance shared by all static parse methods and by getParserForType.
   */
  public static final TypedMessageParser parser =
      new TypedMessageParser(16);
  public static Parser<ExtraSourceAddress> parser() {
    return parser;
  }

  @Override
  public Parser<ExtraSourceAddress> getParserForType() {
    return parser;
  }

  @Override
  public ExtraSourceAddress getDefaultInstanceForType() {
    return defaultInstance;
  }

}
