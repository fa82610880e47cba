/*
 * Holds a repeated list of health status enum values as an immutable protobuf message and encodes
 * it in packed form. The values are stored as raw Integers, so numbers outside the known enum
 * survive parsing and re-serialization, and typed views convert them on read through a shared
 * converter. getSerializedSize computes and caches the packed payload length, and writeTo depends
 * on that cache, which is why it calls getSerializedSize before writing. Equality and hashing work
 * on the raw numbers, and parsing and builders go through shared static instances.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3;

import alts.endpoint.ListenerManagerParser;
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
import xds.config.builders.HealthStatusConverter;
import xds.config.builders.HealthStatusProto;
import xds.config.builders.HealthStatusSetBuilder;
import xds.config.builders.HealthStatusSetOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class HealthStatusSet extends
    GeneratedMessageV3 implements
    HealthStatusSetOrBuilder {
private static final long serialVersionUID = 0L;
  public HealthStatusSet(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  public HealthStatusSet() {
    // Starts as an empty list so a default instance reports zero statuses rather than null.
    statuses_ =
        Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  public final Object newInstance(
      UnusedPrivateParameter unused) {
    return new HealthStatusSet();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return HealthStatusProto.healthStatusSetDescriptor;
  }

  @Override
  public final FieldAccessorTable
      internalGetFieldAccessorTable() {
    return HealthStatusProto.healthStatusSetFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            HealthStatusSet.class, HealthStatusSetBuilder.class);
  }

  public static final int STATUSES_FIELD_NUMBER = 1;
  /**
   * Raw wire numbers, one per entry, in the order they were parsed or added.
   */
  public List<Integer> statuses_;
  /**
   * <code>repeated .envoy.config.core.v3.HealthStatus statuses = 1;</code>
   * @return A list containing the statuses.
   */
  public List<HealthStatus> getStatusesList() {
    // Builds a fresh view over the raw list on each call; each element is converted to
    // HealthStatus only when it is read.
    return new Internal.ListAdapter<Integer, HealthStatus>(statuses_, statusConverter);
  }
  /**
   * <code>repeated .envoy.config.core.v3.HealthStatus statuses = 1;</code>
   * @return The count of statuses.
   */
  public int getStatusesCount() {
    return statuses_.size();
  }
  /**
   * <code>repeated .envoy.config.core.v3.HealthStatus statuses = 1;</code>
   * @param index The index of the element to return.
   * @return The statuses at the given index.
   */
  public HealthStatus getStatuses(int index) {
    // Converts one raw number; an index outside 0 to getStatusesCount() - 1 makes the list access
    // throw IndexOutOfBoundsException.
    return (HealthStatus) statusConverter.convert(statuses_.get(index));
  }
  /**
   * <code>repeated .envoy.config.core.v3.HealthStatus statuses = 1;</code>
   * @return A list containing the enum numeric values on the wire for statuses.
   */
  public List<Integer>
  getStatusesValueList() {
    // Returns the backing list itself rather than a converted view, so values with no matching
    // enum constant are still visible.
    return statuses_;
  }
  /**
   * <code>repeated .envoy.config.core.v3.HealthStatus statuses = 1;</code>
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of statuses at the given index.
   */
  public int getStatusesValue(int index) {
    return statuses_.get(index);
  }
  /**
   * Byte length of the packed payload without its tag or length prefix; only getSerializedSize
   * sets it and writeTo reads it.
   */
  public int statusesMemoizedSize;

  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field needs an initialization check, so the first call stores 1 and later calls return
    // from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Called for its side effect: it fills statusesMemoizedSize, which the length prefix below
    // needs before any element is written.
    getSerializedSize();
    if (getStatusesList().size() > 0) {
      // 10 is the tag for field 1 with the length-delimited wire type (1 << 3 | 2); tag and length
      // are skipped for an empty list so nothing is written for it. Example: statuses 1 and 2
      // produce the bytes 10, 2, 1, 2.
      output.writeUInt32NoTag(10);
      output.writeUInt32NoTag(statusesMemoizedSize);
    }
    // Elements follow as bare varints with no per-element tag, which is what makes the encoding
    // packed.
    for (int i = 0; i < statuses_.size(); i++) {
      output.writeEnumNoTag(statuses_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < statuses_.size(); i++) {
        // Each value is counted as a varint: small non-negative numbers take one byte, while a
        // negative number takes ten.
        dataSize += CodedOutputStream
          .computeEnumSizeNoTag(statuses_.get(i));
      }
      size += dataSize;
      // The tag and length prefix are counted only when the list has entries. Example: values 1
      // and 2 give dataSize 2, plus 1 tag byte and 1 length byte, for 4 bytes before unknown
      // fields.
      if (!getStatusesList().isEmpty()) {
        size += 1;
        size += CodedOutputStream
          .computeUInt32SizeNoTag(dataSize);
      }
      // Stored even when zero, so writeTo always finds a value that matches the current list.
      statusesMemoizedSize = dataSize;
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
    if (!(obj instanceof HealthStatusSet)) {
      return super.equals(obj);
    }
    HealthStatusSet other = (HealthStatusSet) obj;

    // Compares raw numbers, so two unrecognized values are equal only when their numbers match.
    if (!statuses_.equals(other.statuses_)) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks the hash as not cached, so a computed hash of zero is recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // An empty list leaves the field out of the hash, just as it is left out of the encoding.
    if (getStatusesCount() > 0) {
      hash = (37 * hash) + STATUSES_FIELD_NUMBER;
      hash = (53 * hash) + statuses_.hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static HealthStatusSet parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parse overload delegates to the shared parser and casts the result to this type; stream
    // variants use parseWithIOException so stream failures reach the caller as IOException.
    return (HealthStatusSet) parser.parseFrom(data);
  }
  public static HealthStatusSet parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (HealthStatusSet) parser.parseFrom(data, extensionRegistry);
  }
  public static HealthStatusSet parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (HealthStatusSet) parser.parseFrom(data);
  }
  public static HealthStatusSet parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (HealthStatusSet) parser.parseFrom(data, extensionRegistry);
  }
  public static HealthStatusSet parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (HealthStatusSet) parser.parseFrom(data);
  }
  public static HealthStatusSet parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (HealthStatusSet) parser.parseFrom(data, extensionRegistry);
  }
  public static HealthStatusSet parseFrom(InputStream input)
      throws IOException {
    return (HealthStatusSet) GeneratedMessageV3
        .parseWithIOException(parser, input);
  }
  public static HealthStatusSet parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (HealthStatusSet) GeneratedMessageV3
        .parseWithIOException(parser, input, extensionRegistry);
  }
  public static HealthStatusSet parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then that many bytes, so messages can be read one after
    // another from a single stream.
    return (HealthStatusSet) GeneratedMessageV3
        .parseDelimitedWithIOException(parser, input);
  }
  public static HealthStatusSet parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (HealthStatusSet) GeneratedMessageV3
        .parseDelimitedWithIOException(parser, input, extensionRegistry);
  }
  public static HealthStatusSet parseFrom(
      CodedInputStream input)
      throws IOException {
    return (HealthStatusSet) GeneratedMessageV3
        .parseWithIOException(parser, input);
  }
  public static HealthStatusSet parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (HealthStatusSet) GeneratedMessageV3
        .parseWithIOException(parser, input, extensionRegistry);
  }

  @Override
  public HealthStatusSetBuilder newBuilderForType() { return newBuilder(); }
  public static HealthStatusSetBuilder newBuilder() {
    // toBuilder skips merging for the default instance, so this returns an empty builder.
    return defaultInstance.toBuilder();
  }
  public static HealthStatusSetBuilder newBuilder(HealthStatusSet prototype) {
    HealthStatusSetBuilder builder = defaultInstance.toBuilder();
    builder.mergeFrom(prototype);
    return builder;
  }
  @Override
  public HealthStatusSetBuilder toBuilder() {
    HealthStatusSetBuilder builder = new HealthStatusSetBuilder();
    // There is nothing to copy from the default instance, so only other instances are merged in.
    if (this != defaultInstance) {
      builder.mergeFrom(this);
    }
    return builder;
  }

  @Override
  public final Message.Builder newBuilderForType(
      BuilderParent parent) {
    // The parent lets a builder nested inside another builder report its changes upward.
    HealthStatusSetBuilder builder = new HealthStatusSetBuilder(parent);
    return builder;
  }

  /**
   * Shared empty instance used by getDefaultInstance and by every builder factory here.
   */
  public static final HealthStatusSet defaultInstance =
      new HealthStatusSet();

  public static HealthStatusSet getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Shared converter that getStatusesList and getStatuses use to turn raw numbers into
   * HealthStatus values.
   */
  public static final HealthStatusConverter statusConverter = new HealthStatusConverter();
  /**
   * One parser shared by all static parse methods and by getParserForType.
   */
  public static final ListenerManagerParser parser =
      new ListenerManagerParser(16);
  public static Parser<HealthStatusSet> parser() {
    return parser;
  }

  @Override
  public Parser<HealthStatusSet> getParserForType() {
    return parser;
  }

  @Override
  public HealthStatusSet getDefaultInstanceForType() {
    return defaultInstance;
  }

}
