/*
 * Holds one choice of locality load-balancing settings as protobuf messages: the outer message
 * keeps at most one of two nested messages in a shared case-number and value pair. The nested
 * ZoneAwareLbConfig carries a Percent, an optional UInt64Value and a boolean flag, while
 * LocalityWeightedLbConfig declares no fields of its own. Getters fall back to default instances
 * instead of returning null. writeTo and getSerializedSize follow the same field conditions so the
 * reported size matches the bytes written, and size, hash and initialization results are cached
 * after first use. Parsing goes through static parser objects, and building starts from builders
 * obtained from the shared default instances.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.UInt64Value;
import com.google.protobuf.UInt64ValueOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Percent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import alts.endpoint.MessageParser4;

import uh.HashCombiner;

import wk.PercentOrBuilder;

/**
 * The oneof state lives in a and b together: a names the set case and b holds that case's message,
 * so the two must always change as a pair; when a is 0, no getter reads b.
 */
public final class LocalityLbConfig extends GeneratedMessageV3 implements LocalityLbConfigOrBuilder {
  private static final long serialVersionUID = 0L;
  // Number of the oneof case that is set, 0 when none is set
  public int a = 0;
  // Value of the oneof case that is set
  public Object b;

  /**
   * Used when a builder produces a message; the superclass constructor takes the builder's state,
   * including its unknown fields.
   */
  public LocalityLbConfig(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Leaves a at 0 and b null, so a fresh instance reports LOCALITYCONFIGSPECIFIER_NOT_SET; this
   * constructor backs both the shared default instance d and newInstance.
   */
  public LocalityLbConfig() {
  }

  /**
   * The descriptor also seeds hashCode, which ties the hash to this message type as well as to its
   * content.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return ck.LocalityLbConfigOuterClass.localityLbConfigDescriptor;
  }

  /**
   * Case constants carry numbers equal to the oneof field numbers 1 and 2, with 0 standing for no
   * case set, so a stored in the message maps directly onto them.
   */
  public enum LocalityConfigSpecifierCase
      implements
      com.google.protobuf.Internal.EnumLite,
      AbstractMessageLite.InternalOneOfEnum {
    ZONE_AWARE_LB_CONFIG(1),
    LOCALITY_WEIGHTED_LB_CONFIG(2),
    LOCALITYCONFIGSPECIFIER_NOT_SET(0);
    public final int a;
    LocalityConfigSpecifierCase(int a) {
      this.a = a;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LocalityConfigSpecifierCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers outside 0, 1 and 2, such as 3 or -1, yield null rather than an exception, so callers
     * that pass numbers read from elsewhere must check for null.
     */
    public static LocalityConfigSpecifierCase forNumber(int value) {
      switch (value) {
        case 1: return ZONE_AWARE_LB_CONFIG;
        case 2: return LOCALITY_WEIGHTED_LB_CONFIG;
        case 0: return LOCALITYCONFIGSPECIFIER_NOT_SET;
        default: return null;
      }
    }
    @Override
    public int getNumber() {
      return this.a;
    }
  }

  /**
   * Converts the stored number a into its enum constant; for example, a == 2 yields
   * LOCALITY_WEIGHTED_LB_CONFIG.
   */
  public LocalityConfigSpecifierCase
  getLocalityConfigSpecifierCase() {
    return LocalityConfigSpecifierCase.forNumber(
        a);
  }

  /**
   * Used both as the tag number in writeTo and getSerializedSize and as the value of a that marks
   * this case.
   */
  public static final int ZONE_AWARE_LB_CONFIG_FIELD_NUMBER = 1;
  public boolean hasZoneAwareLbConfig() {
    return a == 1;
  }
  /**
   * b is cast only after a confirms the case, because b may hold the other case's message; with no
   * case or the other case set, the empty default instance is returned, never null.
   */
  public ZoneAwareLbConfig getZoneAwareLbConfig() {
    if (a == 1) {
      return (ZoneAwareLbConfig) b;
    }
    return ZoneAwareLbConfig.getDefaultInstance();
  }
  /**
   * The stored message itself serves as its read-only view, so this returns the same object as the
   * plain getter.
   */
  public ck.ZoneAwareLbConfigOrBuilder getZoneAwareLbConfigOrBuilder() {
    if (a == 1) {
      return (ZoneAwareLbConfig) b;
    }
    return ZoneAwareLbConfig.getDefaultInstance();
  }

  public static final int LOCALITY_WEIGHTED_LB_CONFIG_FIELD_NUMBER = 2;
  public boolean hasLocalityWeightedLbConfig() {
    return a == 2;
  }
  /**
   * Same pattern as the zone-aware getter, keyed on a == 2; when the case is not set, the result
   * is LocalityWeightedLbConfig's shared default instance.
   */
  public LocalityWeightedLbConfig getLocalityWeightedLbConfig() {
    if (a == 2) {
      return (LocalityWeightedLbConfig) b;
    }
    return LocalityWeightedLbConfig.getDefaultInstance();
  }
  public ck.LocalityWeightedLbConfigOrBuilder getLocalityWeightedLbConfigOrBuilder() {
    if (a == 2) {
      return (LocalityWeightedLbConfig) b;
    }
    return LocalityWeightedLbConfig.getDefaultInstance();
  }

  // Memoized initialization state: -1 unknown, 0 false, 1 true
  public byte c = -1;
  /**
   * No field in this message is required, so the first call stores 1 in c and later calls return
   * true from the cache; nothing in this class sets c to 0.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = c;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    c = 1;
    return true;
  }

  /**
   * Only the set oneof case is written, so at most one of fields 1 and 2 appears, followed by any
   * unknown fields. For example, a == 2 with an empty LocalityWeightedLbConfig writes tag byte 18
   * (field 2, length-delimited) and a length of 0, which is two bytes.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (a == 1) {
      output.writeMessage(1, (ZoneAwareLbConfig) b);
    }
    if (a == 2) {
      output.writeMessage(2, (LocalityWeightedLbConfig) b);
    }
    // Unknown fields kept from parsing are written back after the known ones, so data this class
    // does not model survives a round trip.
    getUnknownFields().writeTo(output);
  }

  /**
   * The total is cached in memoizedSize, where -1 means not yet computed; the cache is never
   * cleared here, so a and b must not be changed after the first call.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each branch mirrors a branch in writeTo. The empty weighted config from the writeTo example
    // counts as 1 tag byte plus 1 length byte, giving 2.
    if (a == 1) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (ZoneAwareLbConfig) b);
    }
    if (a == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, (LocalityWeightedLbConfig) b);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Objects of other classes fall through to the superclass comparison. Two instances match only
   * when they hold the same case, an equal value for that case, and equal unknown fields.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof LocalityLbConfig)) {
      return super.equals(obj);
    }
    LocalityLbConfig other = (LocalityLbConfig) obj;

    // Because cases are compared first, a message with case 1 never equals one with case 2, even
    // when both nested messages are empty.
    if (!getLocalityConfigSpecifierCase().equals(other.getLocalityConfigSpecifierCase())) return false;
    switch (a) {
      case 1:
        if (!getZoneAwareLbConfig()
            .equals(other.getZoneAwareLbConfig())) return false;
        break;
      case 2:
        if (!getLocalityWeightedLbConfig()
            .equals(other.getLocalityWeightedLbConfig())) return false;
        break;
      // With no case set, only the unknown fields decide equality.
      case 0:
      default:
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  /**
   * The result is cached in memoizedHashCode, with 0 meaning not computed, so a hash that works
   * out to exactly 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Seeding with the descriptor hash separates this type from other message types whose content
    // hashes the same.
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (a) {
      case 1:
        // The case's field number is mixed in through HashCombiner.combine before the nested
        // message's own hash is added.
        hash = HashCombiner.combine(hash, 37, ZONE_AWARE_LB_CONFIG_FIELD_NUMBER, 53)
            + getZoneAwareLbConfig().hashCode();
        break;
      case 2:
        hash = HashCombiner.combine(hash, 37, LOCALITY_WEIGHTED_LB_CONFIG_FIELD_NUMBER, 53)
            + getLocalityWeightedLbConfig().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields take part in the hash, matching their role in equals so that equal messages
    // hash equally.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom and parseDelimitedFrom overload delegates to the parser e and casts the result.
   * The byte-array, ByteString and ByteBuffer forms report malformed input as
   * InvalidProtocolBufferException.
   */
  public static LocalityLbConfig parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (LocalityLbConfig) e.parseFrom(data);
  }
  /**
   * The extension registry is passed through to the parser so that registered extensions are
   * recognized while parsing.
   */
  public static LocalityLbConfig parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (LocalityLbConfig) e.parseFrom(data, extensionRegistry);
  }
  public static LocalityLbConfig parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (LocalityLbConfig) e.parseFrom(data);
  }
  public static LocalityLbConfig parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (LocalityLbConfig) e.parseFrom(data, extensionRegistry);
  }
  public static LocalityLbConfig parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (LocalityLbConfig) e.parseFrom(data);
  }
  public static LocalityLbConfig parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (LocalityLbConfig) e.parseFrom(data, extensionRegistry);
  }
  /**
   * Reads to the end of the stream, so the stream must hold this one message and nothing after it.
   */
  public static LocalityLbConfig parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (LocalityLbConfig) GeneratedMessageV3
        .parseWithIOException(e, input);
  }
  public static LocalityLbConfig parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (LocalityLbConfig) GeneratedMessageV3
        .parseWithIOException(e, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, which lets several
   * messages be read one after another from one stream.
   */
  public static LocalityLbConfig parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (LocalityLbConfig) GeneratedMessageV3
        .parseDelimitedWithIOException(e, input);
  }
  public static LocalityLbConfig parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (LocalityLbConfig) GeneratedMessageV3
        .parseDelimitedWithIOException(e, input, extensionRegistry);
  }
  /**
   * Reads from an already open CodedInputStream; the GeneratedMessageV3 helper reports parse
   * failures as IOException.
   */
  public static LocalityLbConfig parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return (LocalityLbConfig) GeneratedMessageV3
        .parseWithIOException(e, input);
  }
  public static LocalityLbConfig parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (LocalityLbConfig) GeneratedMessageV3
        .parseWithIOException(e, input, extensionRegistry);
  }

  @Override
  public b_2 newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance d, whose toBuilder takes the branch that returns a bare
   * builder.
   */
  public static b_2 newBuilder() {
    return d.toBuilder();
  }
  public static b_2 newBuilder(LocalityLbConfig prototype) {
    b_2 builder = d.toBuilder();
    builder.f(prototype);
    return builder;
  }
  /**
   * The default instance has nothing to carry over, so it gets a bare builder. Any other instance
   * is handed to the new builder through its f method.
   */
  @Override
  public b_2 toBuilder() {
    if (this == d) {
      return new b_2();
    }
    b_2 builder = new b_2();
    builder.f(this);
    return builder;
  }

  /**
   * Creates a builder attached to a parent builder, which is used when this message is edited as a
   * nested field of another message's builder.
   */
  @Override
  public final Message.Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    return new b_2(parent);
  }

  /**
   * Binds the reflection accessors to this class and its builder class on first use; later calls
   * return the already initialized table.
   */
  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ck.LocalityLbConfigOuterClass.localityLbConfigFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            LocalityLbConfig.class, b_2.class);
  }

  /**
   * The reflection path of GeneratedMessageV3 calls this method to create empty instances.
   */
  @Override
  public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
    return new LocalityLbConfig();
  }

  /**
   * Declares no fields, so its wire form consists only of the unknown fields it has kept; an
   * instance built empty serializes to zero bytes.
   */
  public static final class LocalityWeightedLbConfig extends GeneratedMessageV3
      implements ck.LocalityWeightedLbConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance; the outer message returns it when the weighted case is not set.
     */
    public static final LocalityWeightedLbConfig b = new LocalityWeightedLbConfig();
    /**
     * Parser used by every parse overload of this class and returned by parser() and
     * getParserForType().
     */
    public static final c_2 c = new c_2();
    // Memoized initialization state: -1 unknown, 0 false, 1 true
    public byte a = -1;

    public LocalityWeightedLbConfig(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public LocalityWeightedLbConfig() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ck.LocalityLbConfigOuterClass.localityWeightedLbConfigDescriptor;
    }

    /**
     * With no required fields, the first call stores 1 in a and every later call returns true from
     * the cache.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = a;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      a = 1;
      return true;
    }

    /**
     * Unknown fields are the only content to write.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      getUnknownFields().writeTo(output);
    }

    /**
     * The size is the unknown-field size alone, which is 0 for an empty instance; this is why the
     * outer message spends only a tag byte and a zero length on it.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * With no declared fields, equality comes down to the unknown fields.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof LocalityWeightedLbConfig)) {
        return super.equals(obj);
      }
      LocalityWeightedLbConfig other = (LocalityWeightedLbConfig) obj;

      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Hashes only the descriptor and the unknown fields, and caches the result in memoizedHashCode
     * with 0 meaning not computed.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All overloads below delegate to the parser c; the stream forms go through GeneratedMessageV3
     * helpers that report failures as IOException.
     */
    public static LocalityWeightedLbConfig parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return (LocalityWeightedLbConfig) c.parseFrom(data);
    }
    public static LocalityWeightedLbConfig parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (LocalityWeightedLbConfig) c.parseFrom(data, extensionRegistry);
    }
    public static LocalityWeightedLbConfig parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return (LocalityWeightedLbConfig) c.parseFrom(data);
    }
    public static LocalityWeightedLbConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (LocalityWeightedLbConfig) c.parseFrom(data, extensionRegistry);
    }
    public static LocalityWeightedLbConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return (LocalityWeightedLbConfig) c.parseFrom(data);
    }
    public static LocalityWeightedLbConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (LocalityWeightedLbConfig) c.parseFrom(data, extensionRegistry);
    }
    public static LocalityWeightedLbConfig parseFrom(InputStream input)
        throws IOException {
      return (LocalityWeightedLbConfig) GeneratedMessageV3
          .parseWithIOException(c, input);
    }
    public static LocalityWeightedLbConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (LocalityWeightedLbConfig) GeneratedMessageV3
          .parseWithIOException(c, input, extensionRegistry);
    }
    public static LocalityWeightedLbConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return (LocalityWeightedLbConfig) GeneratedMessageV3
          .parseDelimitedWithIOException(c, input);
    }
    public static LocalityWeightedLbConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (LocalityWeightedLbConfig) GeneratedMessageV3
          .parseDelimitedWithIOException(c, input, extensionRegistry);
    }
    public static LocalityWeightedLbConfig parseFrom(CodedInputStream input)
        throws IOException {
      return (LocalityWeightedLbConfig) GeneratedMessageV3
          .parseWithIOException(c, input);
    }
    public static LocalityWeightedLbConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (LocalityWeightedLbConfig) GeneratedMessageV3
          .parseWithIOException(c, input, extensionRegistry);
    }

    @Override
    public d_2 newBuilderForType() { return newBuilder(); }
    public static d_2 newBuilder() {
      return b.toBuilder();
    }
    public static d_2 newBuilder(LocalityWeightedLbConfig prototype) {
      d_2 builder = b.toBuilder();
      builder.b(prototype);
      return builder;
    }
    /**
     * The shared default b gets a bare builder; any other instance is passed to the new builder
     * through its b method.
     */
    @Override
    public d_2 toBuilder() {
      if (this == b) {
        return new d_2();
      }
      d_2 builder = new d_2();
      builder.b(this);
      return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      return new d_2(parent);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ck.LocalityLbConfigOuterClass.localityWeightedLbConfigFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LocalityWeightedLbConfig.class, d_2.class);
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new LocalityWeightedLbConfig();
    }

    /**
     * Also serves as the fallback value of the outer message's weighted-config getters.
     */
    public static LocalityWeightedLbConfig getDefaultInstance() {
      return b;
    }

    public static Parser<LocalityWeightedLbConfig> parser() {
      return c;
    }

    @Override
    public Parser<LocalityWeightedLbConfig> getParserForType() {
      return c;
    }

    @Override
    public LocalityWeightedLbConfig getDefaultInstanceForType() {
      return b;
    }
  }

  /**
   * Of its three fields, the two message fields track presence through null, while the boolean has
   * no presence, so unset and false are the same.
   */
  public static final class ZoneAwareLbConfig extends GeneratedMessageV3
      implements ck.ZoneAwareLbConfigOrBuilder {
    /**
     * Field-number constants feed hashCode; the same numbers appear literally in writeTo and
     * getSerializedSize.
     */
    public static final int FAIL_TRAFFIC_ON_PANIC_FIELD_NUMBER = 3;
    public static final int MIN_CLUSTER_SIZE_FIELD_NUMBER = 2;
    public static final int ROUTING_ENABLED_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance: both message fields are null and the flag is false.
     */
    public static final ZoneAwareLbConfig e = new ZoneAwareLbConfig();
    /**
     * Parser behind every parse overload of this class.
     */
    public static final e_2 f = new e_2();
    // routing_enabled, null when unset
    public Percent a;
    // min_cluster_size, null when unset
    public UInt64Value b;
    // fail_traffic_on_panic
    public boolean c = false;
    // Memoized initialization state: -1 unknown, 0 false, 1 true
    public byte d = -1;

    public ZoneAwareLbConfig(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public ZoneAwareLbConfig() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ck.LocalityLbConfigOuterClass.zoneAwareLbConfigDescriptor;
    }

    /**
     * Presence depends only on a being non-null, so a routing_enabled field set to a default
     * Percent still counts as present.
     */
    public boolean hasRoutingEnabled() {
      return a != null;
    }
    /**
     * Never returns null: when the field is unset, this returns Percent's default instance, which
     * is indistinguishable from a set-but-default value without hasRoutingEnabled.
     */
    public Percent getRoutingEnabled() {
      return a == null ? Percent.getDefaultInstance() : a;
    }
    public PercentOrBuilder getRoutingEnabledOrBuilder() {
      return a == null ? Percent.getDefaultInstance() : a;
    }

    public boolean hasMinClusterSize() {
      return b != null;
    }
    /**
     * An unset min_cluster_size and one set to 0 read back the same here, so use hasMinClusterSize
     * to tell them apart.
     */
    public UInt64Value getMinClusterSize() {
      return b == null ? UInt64Value.getDefaultInstance() : b;
    }
    public UInt64ValueOrBuilder getMinClusterSizeOrBuilder() {
      return b == null ? UInt64Value.getDefaultInstance() : b;
    }

    /**
     * This is a plain proto3 boolean: false is both its default and its unset value.
     */
    public boolean getFailTrafficOnPanic() {
      return c;
    }

    /**
     * No field is required, so the first call stores 1 in d and later calls return true from the
     * cache.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = d;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      d = 1;
      return true;
    }

    /**
     * Fields are written in ascending number order 1, 2, 3. A message field is written whenever it
     * is non-null, even if empty, while the flag is skipped when false. With only the flag set to
     * true, the output is tag byte 24 followed by 1, which is two bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (a != null) {
        output.writeMessage(1, getRoutingEnabled());
      }
      if (b != null) {
        output.writeMessage(2, getMinClusterSize());
      }
      if (c) {
        output.writeBool(3, c);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Uses the same conditions as writeTo; in the flag-only example, computeBoolSize(3, true) adds
     * 2 bytes, so the total is 2 plus the unknown-field size.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (a != null) {
        size += CodedOutputStream.computeMessageSize(1, getRoutingEnabled());
      }
      if (b != null) {
        size += CodedOutputStream.computeMessageSize(2, getMinClusterSize());
      }
      if (c) {
        size += CodedOutputStream.computeBoolSize(3, c);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Message fields compare presence before value, so an unset field and one set to its default
     * differ, while the flag compares by value alone.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ZoneAwareLbConfig)) {
        return super.equals(obj);
      }
      ZoneAwareLbConfig other = (ZoneAwareLbConfig) obj;

      if (hasRoutingEnabled() != other.hasRoutingEnabled()) return false;
      if (hasRoutingEnabled()
          && !getRoutingEnabled().equals(other.getRoutingEnabled())) return false;
      if (hasMinClusterSize() != other.hasMinClusterSize()) return false;
      if (hasMinClusterSize()
          && !getMinClusterSize().equals(other.getMinClusterSize())) return false;
      if (getFailTrafficOnPanic() != other.getFailTrafficOnPanic()) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Message fields add to the hash only when present, but the flag is mixed in through
     * HashCombiner.combine with field number 3 whether it is true or false. The result is cached
     * in memoizedHashCode, with 0 meaning not computed.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRoutingEnabled()) {
        hash = HashCombiner.combine(hash, 37, ROUTING_ENABLED_FIELD_NUMBER, 53)
            + getRoutingEnabled().hashCode();
      }
      if (hasMinClusterSize()) {
        hash = HashCombiner.combine(hash, 37, MIN_CLUSTER_SIZE_FIELD_NUMBER, 53)
            + getMinClusterSize().hashCode();
      }
      hash = HashCombiner.combine(hash, 37, FAIL_TRAFFIC_ON_PANIC_FIELD_NUMBER, 53)
          + Internal.hashBoolean(getFailTrafficOnPanic());
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each overload delegates to the parser f and casts the result; the stream forms go through
     * GeneratedMessageV3 helpers that report failures as IOException.
     */
    public static ZoneAwareLbConfig parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return (ZoneAwareLbConfig) f.parseFrom(data);
    }
    public static ZoneAwareLbConfig parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (ZoneAwareLbConfig) f.parseFrom(data, extensionRegistry);
    }
    public static ZoneAwareLbConfig parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return (ZoneAwareLbConfig) f.parseFrom(data);
    }
    public static ZoneAwareLbConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (ZoneAwareLbConfig) f.parseFrom(data, extensionRegistry);
    }
    public static ZoneAwareLbConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return (ZoneAwareLbConfig) f.parseFrom(data);
    }
    public static ZoneAwareLbConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (ZoneAwareLbConfig) f.parseFrom(data, extensionRegistry);
    }
    public static ZoneAwareLbConfig parseFrom(InputStream input)
        throws IOException {
      return (ZoneAwareLbConfig) GeneratedMessageV3
          .parseWithIOException(f, input);
    }
    public static ZoneAwareLbConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (ZoneAwareLbConfig) GeneratedMessageV3
          .parseWithIOException(f, input, extensionRegistry);
    }
    public static ZoneAwareLbConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return (ZoneAwareLbConfig) GeneratedMessageV3
          .parseDelimitedWithIOException(f, input);
    }
    public static ZoneAwareLbConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (ZoneAwareLbConfig) GeneratedMessageV3
          .parseDelimitedWithIOException(f, input, extensionRegistry);
    }
    public static ZoneAwareLbConfig parseFrom(CodedInputStream input)
        throws IOException {
      return (ZoneAwareLbConfig) GeneratedMessageV3
          .parseWithIOException(f, input);
    }
    public static ZoneAwareLbConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (ZoneAwareLbConfig) GeneratedMessageV3
          .parseWithIOException(f, input, extensionRegistry);
    }

    @Override
    public f_2 newBuilderForType() { return newBuilder(); }
    public static f_2 newBuilder() {
      return e.toBuilder();
    }
    public static f_2 newBuilder(ZoneAwareLbConfig prototype) {
      f_2 builder = e.toBuilder();
      builder.f(prototype);
      return builder;
    }
    /**
     * The shared default e gets a bare builder; any other instance is passed to the new builder
     * through its f method.
     */
    @Override
    public f_2 toBuilder() {
      if (this == e) {
        return new f_2();
      }
      f_2 builder = new f_2();
      builder.f(this);
      return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      return new f_2(parent);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ck.LocalityLbConfigOuterClass.zoneAwareLbConfigFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ZoneAwareLbConfig.class, f_2.class);
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new ZoneAwareLbConfig();
    }

    /**
     * Returned by the builder entry points and used as the fallback value of the outer message's
     * zone-aware getters.
     */
    public static ZoneAwareLbConfig getDefaultInstance() {
      return e;
    }

    public static Parser<ZoneAwareLbConfig> parser() {
      return f;
    }

    @Override
    public Parser<ZoneAwareLbConfig> getParserForType() {
      return f;
    }

    @Override
    public ZoneAwareLbConfig getDefaultInstanceForType() {
      return e;
    }
  }

  /**
   * Shared default instance with a at 0, so it reports no case set. newBuilder starts from it, and
   * getDefaultInstance and getDefaultInstanceForType return it.
   */
  public static final LocalityLbConfig d = new LocalityLbConfig();

  public static LocalityLbConfig getDefaultInstance() {
    return d;
  }

  /**
   * Parser behind every outer parseFrom and parseDelimitedFrom overload, also returned by parser()
   * and getParserForType().
   */
  public static final MessageParser4 e = new MessageParser4(25);

  public static com.google.protobuf.Parser<LocalityLbConfig> parser() {
    return e;
  }

  @Override
  public com.google.protobuf.Parser<LocalityLbConfig> getParserForType() {
    return e;
  }

  /**
   * Returns the same shared instance as getDefaultInstance, so code holding any instance can reach
   * the empty message without a static reference.
   */
  @Override
  public LocalityLbConfig getDefaultInstanceForType() {
    return d;
  }

}
