/*
 * Defines two protocol buffer messages for tracing settings. Tracing holds one optional Http
 * message in field 1, and Http holds a name in field 1 and at most one of two config forms: a
 * Struct in field 2 or an Any in field 3. Messages enter through the static parseFrom and
 * parseDelimitedFrom overloads, which hand the bytes to the shared PARSER, and leave through
 * getSerializedSize followed by writeTo. Size, hash code and initialization state are computed
 * once and cached in inherited or local memo fields. Changes go through builders made by toBuilder
 * or newBuilder, which merge the source message into a fresh builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import com.google.protobuf.StructOrBuilder;
import binarylog.builders.MessageParser;
import trace.config.TracingProto;
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer message with one optional Http field. Its equality, hashing and encoding all branch on
 * whether http is null.
 */
public final class Tracing extends GeneratedMessageV3 implements MessageOrBuilder {
  public static final int HTTP_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;

  public static final Tracing DEFAULT_INSTANCE = new Tracing();

  /**
   * Every static parse overload of Tracing passes its input to this one shared parser instance.
   */
  public static final MessageParser PARSER = new MessageParser(24);

  /**
   * Null means field 1 is absent. Readers should use getHttp, which returns the Http default
   * instance instead of null, or hasHttp to tell absence from an empty message.
   */
  public Http http;

  /**
   * -1 means the check has not run yet, and 1 records a cached true result.
   */
  public byte memoizedIsInitialized = -1;

  /**
   * Nested message whose config_type oneof is stored as a number plus an untyped value, so exactly
   * one config form, or none, is held at a time.
   */
  public static final class Http extends GeneratedMessageV3 implements TracingHttpOrBuilder {

    public static final int CONFIG_FIELD_NUMBER = 2;

    public static final int NAME_FIELD_NUMBER = 1;

    public static final int TYPED_CONFIG_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;

    public static final Http DEFAULT_INSTANCE = new Http();

    public static final HttpParser PARSER = new HttpParser();

    /**
     * Holds a Struct when configTypeNumber is 2 and an Any when it is 3. The getters cast it only
     * after checking the number, so it is never read when the number is 0.
     */
    public Object configValue;

    /**
     * Selects the live oneof member, using the same numbers as the field tags: 0 none, 2 config, 3
     * typed_config.
     */
    public int configTypeNumber = 0;

    /**
     * Holds either a String or a UTF-8 ByteString. getName and getNameBytes convert between the
     * two forms on demand and store the result back here, so later calls skip the conversion.
     */
    public volatile Object name = "";

    public byte memoizedIsInitialized = -1;

    /**
     * Names the oneof cases. Each constant carries the field number that configTypeNumber stores
     * for it.
     */
    public enum ConfigTypeCase implements Internal.EnumLite,
        AbstractMessageLite.InternalOneOfEnum {

          @Deprecated
          CONFIG(2),
          TYPED_CONFIG(3),
          CONFIGTYPE_NOT_SET(0);

      public final int value;

      private ConfigTypeCase(int value) {
        this.value = value;
      }

      @Deprecated
      public static ConfigTypeCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number outside 0, 2 and 3 yields null. For example, 1 is name's field number but is
       * not a oneof case, so it returns null.
       */
      public static ConfigTypeCase forNumber(int value) {
        switch (value) {
          case 2: return CONFIG;
          case 3: return TYPED_CONFIG;
          case 0: return CONFIGTYPE_NOT_SET;
          default: return null; 
        } 
      }

      @Override
      public int getNumber() {
        return value;
      } 
    }

    public Http(GeneratedMessageV3.Builder builder) {
      super(builder);
    }

    public Http() {
      name = "";
    }

    /**
     * Descriptor for Http, held by TracingProto. It is used for hashing and reflection.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return TracingProto.httpDescriptor;
    }

    public static TracingHttpBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as one Http, so several
     * messages can share one stream.
     */
    public static Http parseDelimitedFrom(InputStream input) throws IOException {
      return (Http) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Http parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return (Http) PARSER.parseFrom(data);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // A non-Http argument is handed to the superclass comparison rather than rejected outright.
      if (!(obj instanceof Http)) {
        return super.equals(obj);
      }
      Http other = (Http)obj;

      if (!getName()
          .equals(other.getName())) return false;
      // The cases are compared before the values. Without this check, an unset oneof and a config
      // holding an empty Struct would look equal, because getConfig returns the empty default in
      // both situations.
      if (!getConfigTypeCase().equals(other.getConfigTypeCase())) {
        return false;
      }
      // Only the live member is compared. Case 0 compares nothing further because both sides were
      // already shown to share that case.
      switch (configTypeNumber) {
        case 2:
          if (!getConfig()
              .equals(other.getConfig())) return false;
          break;
        case 3:
          if (!getTypedConfig()
              .equals(other.getTypedConfig())) return false;
          break;
        case 0:
        default:
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Returns the empty Struct default whenever typed_config or nothing is set. Use hasConfig to
     * tell "absent" apart from "present but empty".
     */
    @Deprecated
    public Struct getConfig() {
      if (configTypeNumber == 2) {
         return (Struct)configValue;
      }
      return Struct.getDefaultInstance();
    }

    @Deprecated
    public StructOrBuilder getConfigOrBuilder() {
      if (configTypeNumber == 2) {
         return (Struct)configValue;
      }
      return Struct.getDefaultInstance();
    }

    public ConfigTypeCase getConfigTypeCase() {
      return ConfigTypeCase.forNumber(
          configTypeNumber);
    }

    @Override
    public Http getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * When the stored value is bytes, it is decoded as UTF-8 once and the String replaces it.
     * Later calls then return that cached String directly.
     */
    public String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        name = s;
        return s;
      } 
    }

    /**
     * The reverse of getName: a stored String is encoded to UTF-8 once and the ByteString replaces
     * it.
     */
    public ByteString getNameBytes() {
      Object ref = name;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        name = b;
        return b;
      } else {
        return (ByteString) ref;
      } 
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first call, the cached total is
      // returned without looking at the fields again.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // An empty name adds nothing. A name of "abc" adds 5 bytes: one tag byte, one length byte
      // and three UTF-8 bytes.
      if (!GeneratedMessageV3.isStringEmpty(name)) {
        size += GeneratedMessageV3.computeStringSize(1, name);
      }
      // At most one of these two branches adds bytes, because configTypeNumber holds a single
      // value. Case 0 adds no config bytes.
      if (configTypeNumber == 2) {
        size += CodedOutputStream
          .computeMessageSize(2, (Struct)configValue);
      }
      if (configTypeNumber == 3) {
        size += CodedOutputStream
          .computeMessageSize(3, (Any)configValue);
      }
      // Unknown fields kept from parsing count toward the size, so they survive a parse and
      // re-encode round trip.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public Any getTypedConfig() {
      if (configTypeNumber == 3) {
         return (Any)configValue;
      }
      return Any.getDefaultInstance();
    }

    public AnyOrBuilder getTypedConfigOrBuilder() {
      if (configTypeNumber == 3) {
         return (Any)configValue;
      }
      return Any.getDefaultInstance();
    }

    @Override
    public int hashCode() {
      // A stored 0 means "not yet computed". A hash that really works out to 0 is therefore
      // recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // The descriptor hash is mixed in first, so messages of different types with the same field
      // values tend to hash apart.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + NAME_FIELD_NUMBER;
      hash = (53 * hash) + getName().hashCode();
      switch (configTypeNumber) {
        case 2:
          // HashCombiner mixes the running hash with the field number, and then the value's own
          // hash is added. Only the live oneof member takes part.
          hash = HashCombiner.combine(hash, 37, CONFIG_FIELD_NUMBER, 53) + getConfig().hashCode();
          break;
        case 3:
          hash = HashCombiner.combine(hash, 37, TYPED_CONFIG_FIELD_NUMBER, 53) + getTypedConfig().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
      // Reflection accessors are set up lazily on first use, tying this class to its builder
      // class.
      return TracingProto.httpFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Http.class, TracingHttpBuilder.class);
    }

    @Override
    public final Object newInstance(UnusedPrivateParameter unused) {
      return new Http();
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fields are written in ascending tag order, then unknown fields. The same skip rules as
      // getSerializedSize apply here, so the written length matches the computed size.
      if (!GeneratedMessageV3.isStringEmpty(name)) {
        GeneratedMessageV3.writeString(output, 1, name);
      }
      if (configTypeNumber == 2) {
        output.writeMessage(2, (Struct)configValue);
      }
      if (configTypeNumber == 3) {
        output.writeMessage(3, (Any)configValue);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Starts from an empty builder and merges the prototype into it, so the caller can edit a copy
     * without touching the prototype.
     */
    public static TracingHttpBuilder newBuilder(final Http prototype) {
      TracingHttpBuilder builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeHttp(prototype);
      return builder;
    }

    public static Http parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Http) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Http parseFrom(ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (Http) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Http parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return (Http) PARSER.parseFrom(data);
    }

    @Override
    public TracingHttpBuilder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public TracingHttpBuilder toBuilder() {
      TracingHttpBuilder builder;
      // The default instance has nothing to copy, so it gets a bare builder without a merge.
      if (this == DEFAULT_INSTANCE) {
        builder = new TracingHttpBuilder();
      } else {
        builder = new TracingHttpBuilder();
        builder.mergeHttp(this);
      }
      return builder;
    }

    public static Http parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (Http) PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public final Message.Builder newBuilderForType(
        BuilderParent parent) {
      // The builder is tied to the given parent so that edits can be reported to an enclosing
      // builder.
      TracingHttpBuilder builder = new TracingHttpBuilder(parent);
      return builder;
    }

    public static Http parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return (Http) PARSER.parseFrom(data);
    }

    public static Http parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (Http) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Http parseFrom(InputStream input) throws IOException {
      return (Http) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Http parseFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Http) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Http parseFrom(CodedInputStream input) throws IOException {
      return (Http) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Http parseFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (Http) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Http getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Http> parser() {
      return PARSER;
    }

    @Override
    public Parser<Http> getParserForType() {
      return PARSER;
    }

    /**
     * True only while the deprecated Struct form is the live member. Setting typed_config makes
     * this false.
     */
    @Deprecated
    public boolean hasConfig() {
      return configTypeNumber == 2;
    }

    public boolean hasTypedConfig() {
      return configTypeNumber == 3;
    }

    /**
     * Http has no required fields and nothing is checked here. The first call stores 1, and every
     * call returns true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }
  }

  public Tracing(GeneratedMessageV3.Builder builder) {
    super(builder);
  }

  public Tracing() {}

  public static final Descriptors.Descriptor getDescriptor() {
    return TracingProto.descriptor;
  }

  public static TracingBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Tracing parseDelimitedFrom(InputStream input) throws IOException {
    return (Tracing) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static Tracing parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (Tracing) PARSER.parseFrom(data);
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Tracing)) {
      return super.equals(obj);
    }
    Tracing other = (Tracing)obj;

    // Presence is compared first. An absent http and an explicitly set empty Http both yield the
    // same default from getHttp, so without this check they would compare equal.
    if (hasHttp() != other.hasHttp()) return false;
    if (hasHttp()) {
      if (!getHttp()
          .equals(other.getHttp())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public Tracing getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public Http getHttp() {
    // Never returns null. When field 1 is absent, the shared empty Http is returned instead.
    return (http == null) ? Http.getDefaultInstance() : http;
  }

  public TracingHttpOrBuilder getHttpOrBuilder() {
    return getHttp();
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // An absent http adds nothing, so an empty Tracing with no unknown fields has size 0. An Http
    // whose name is "abc" (5 bytes) adds 7: one tag byte, one length byte and the 5-byte body.
    if (http != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getHttp());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // This is skipped when http is absent, so absent and present hash differently even when the
    // present Http is empty.
    if (hasHttp()) {
      hash = HashCombiner.combine(hash, 37, HTTP_FIELD_NUMBER, 53) + getHttp().hashCode();
    }
    // Unknown fields are mixed in last, matching equals, which also compares them.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public final FieldAccessorTable internalGetFieldAccessorTable() {
    return TracingProto.tracingFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Tracing.class, TracingBuilder.class);
  }

  @Override
  public final Object newInstance(UnusedPrivateParameter unused) {
    return new Tracing();
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // This uses the same null test as getSerializedSize, so the length written for field 1 agrees
    // with the size that was computed.
    if (http != null) {
      output.writeMessage(1, getHttp());
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * The prototype's http and unknown fields are merged into a fresh builder. The prototype itself
   * is left unchanged.
   */
  public static TracingBuilder newBuilder(final Tracing prototype) {
    TracingBuilder builder = DEFAULT_INSTANCE.toBuilder();
    builder.mergeTracing(prototype);
    return builder;
  }

  public static Tracing parseDelimitedFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Tracing) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static Tracing parseFrom(ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (Tracing) PARSER.parseFrom(data, extensionRegistry);
  }

  public static Tracing parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return (Tracing) PARSER.parseFrom(data);
  }

  @Override
  public TracingBuilder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public TracingBuilder toBuilder() {
    TracingBuilder builder;
    // The shared default instance needs no merge, because all of its fields are unset.
    if (this == DEFAULT_INSTANCE) {
      builder = new TracingBuilder();
    } else {
      builder = new TracingBuilder();
      builder.mergeTracing(this);
    }
    return builder;
  }

  public static Tracing parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (Tracing) PARSER.parseFrom(data, extensionRegistry);
  }

  @Override
  public final Message.Builder newBuilderForType(
      BuilderParent parent) {
    TracingBuilder builder = new TracingBuilder(parent);
    return builder;
  }

  public static Tracing parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (Tracing) PARSER.parseFrom(data);
  }

  public static Tracing parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (Tracing) PARSER.parseFrom(data, extensionRegistry);
  }

  public static Tracing parseFrom(InputStream input) throws IOException {
    return (Tracing) GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static Tracing parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Tracing) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static Tracing parseFrom(CodedInputStream input) throws IOException {
    return (Tracing) GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static Tracing parseFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (Tracing) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static Tracing getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Tracing> parser() {
    return PARSER;
  }

  @Override
  public Parser<Tracing> getParserForType() {
    return PARSER;
  }

  /**
   * This is the only presence test for field 1. getHttp cannot serve as one, because it
   * substitutes a default.
   */
  public boolean hasHttp() {
    return http != null;
  }

  @Override
  public final boolean isInitialized() {
    // As in Http, nothing is checked. The first call caches 1 and returns true, and later calls
    // return true from the cache.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }
}
