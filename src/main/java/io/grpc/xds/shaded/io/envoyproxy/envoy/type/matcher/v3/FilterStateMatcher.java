/*
 * Holds a protocol-buffer message that pairs a filter-state key string with an optional oneof
 * matcher, whose only selectable member is a StringMatcher under field 2. Instances come from the
 * static parseFrom and parseDelimitedFrom entry points, which all delegate to the shared PARSER,
 * or from builders seeded from DEFAULT_INSTANCE through toBuilder. The key_ field caches either a
 * String or a ByteString and converts between them lazily. matcherCase_ records which oneof
 * member, if any, the matcher field carries. Serialization, size, equality and hashing all check
 * matcherCase_ before touching matcher, and size and hash are memoized after their first
 * computation.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3;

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
import envoy.matcher.proto.FilterStateMatcherParser;
import envoy.matcher.proto.FilterStateMatcherProto;
import util.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * This is a specialized matcher intended for matching the Envoy Filter State. It is applied on the
 * Filter State based on the provided key.
 * </pre>
 */
public final class FilterStateMatcher extends GeneratedMessageV3 implements
    FilterStateMatcherOrBuilder {

  private static final long serialVersionUID = 0L;

  // Use FilterStateMatcher.newBuilder() to construct.
  public FilterStateMatcher(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  public FilterStateMatcher() {
    // Starts with no oneof member selected (0 maps to MATCHER_NOT_SET) and an empty key, which
    // writeTo and getSerializedSize both skip.
    matcherCase_ = 0;
    key_ = "";
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return FilterStateMatcherProto.descriptor;
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another in one stream; IOExceptions propagate unwrapped.
   */
  public static FilterStateMatcher parseDelimitedFrom(InputStream input)
      throws IOException {
    return (FilterStateMatcher) GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static FilterStateMatcher parseDelimitedFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (FilterStateMatcher) GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static FilterStateMatcher parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return (FilterStateMatcher) PARSER.parseFrom(data);
  }

  public static FilterStateMatcher parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (FilterStateMatcher) PARSER.parseFrom(data, extensionRegistry);
  }

  public static FilterStateMatcher parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (FilterStateMatcher) PARSER.parseFrom(data);
  }

  public static FilterStateMatcher parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (FilterStateMatcher) PARSER.parseFrom(data, extensionRegistry);
  }

  public static FilterStateMatcher parseFrom(InputStream input)
      throws IOException {
    return (FilterStateMatcher) GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static FilterStateMatcher parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (FilterStateMatcher) GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static FilterStateMatcher parseFrom(CodedInputStream input)
      throws IOException {
    return (FilterStateMatcher) GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static FilterStateMatcher parseFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (FilterStateMatcher) GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static FilterStateMatcher getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static e_2 newBuilder() {
    // Goes through toBuilder on the default instance, which takes its short path and returns a
    // fresh empty builder without merging.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static e_2 newBuilder(FilterStateMatcher prototype) {
    // Merging copies the prototype's set fields into the empty builder, so the prototype itself is
    // never modified.
    e_2 builder = DEFAULT_INSTANCE.toBuilder();
    builder.mergeFrom(prototype);
    return builder;
  }

  public static Parser<FilterStateMatcher> parser() {
    return PARSER;
  }

  public static FilterStateMatcher parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (FilterStateMatcher) PARSER.parseFrom(data);
  }

  public static FilterStateMatcher parseFrom(ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (FilterStateMatcher) PARSER.parseFrom(data, extensionRegistry);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return FilterStateMatcherProto.fieldAccessorTable.ensureFieldAccessorsInitialized(
        FilterStateMatcher.class, e_2.class);
  }

  @Override
  public Parser<FilterStateMatcher> getParserForType() {
    return PARSER;
  }

  @Override
  public FilterStateMatcher getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public e_2 newBuilderForType() {
    return newBuilder();
  }

  @Override
  public final Message.Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    e_2 builder = new e_2(parent);
    return builder;
  }

  @Override
  public e_2 toBuilder() {
    // This is an identity check, not equals: only the shared default instance skips mergeFrom,
    // since it has nothing to copy.
    if (this == DEFAULT_INSTANCE) {
      return new e_2();
    }
    e_2 builder = new e_2();
    builder.mergeFrom(this);
    return builder;
  }

  /**
   * Oneof discriminator: 2 means matcher holds a StringMatcher and 0 means nothing is set; any
   * other value makes getMatcherCase return null.
   */
  public int matcherCase_ = 0;
  public Object matcher;

  public MatcherCase getMatcherCase() {
    return MatcherCase.forNumber(matcherCase_);
  }

  public static final int KEY_FIELD_NUMBER = 1;
  /**
   * Holds either a String or its UTF-8 ByteString; volatile so a conversion cached by one getter
   * is visible to other threads.
   */
  public volatile Object key_ = "";

  public String getKey() {
    Object ref = key_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // The stored bytes are decoded once, and the String replaces them in key_ so later getKey
      // calls return at once.
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      key_ = s;
      return s;
    }
  }

  public ByteString getKeyBytes() {
    Object ref = key_;
    if (ref instanceof String) {
      // The key is encoded to UTF-8 and the bytes are cached, so key_ stays a ByteString until
      // getKey next decodes it.
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      key_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int STRING_MATCH_FIELD_NUMBER = 2;

  public boolean hasStringMatch() {
    return matcherCase_ == 2;
  }

  public StringMatcher getStringMatch() {
    if (matcherCase_ == 2) {
      return (StringMatcher) matcher;
    }
    // When another case or none is set, the shared empty StringMatcher is returned instead of
    // null, so callers need hasStringMatch to tell unset from empty.
    return StringMatcher.getDefaultInstance();
  }

  public StringMatcherOrBuilder getStringMatchOrBuilder() {
    if (matcherCase_ == 2) {
      return (StringMatcher) matcher;
    }
    return StringMatcher.getDefaultInstance();
  }

  public byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    // Tri-state memo: -1 unknown, 0 false, 1 true. There is nothing to verify here, so the first
    // call stores 1.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in tag order: key (tag 1) only when non-empty, then the matcher (tag 2)
    // only when its case is selected, then any unknown fields kept from parsing.
    if (!GeneratedMessageV3.isStringEmpty(key_)) {
      GeneratedMessageV3.writeString(output, 1, key_);
    }
    if (matcherCase_ == 2) {
      output.writeMessage(2, (StringMatcher) matcher);
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. The cached size has to agree with writeTo, because both skip
    // exactly the same fields.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!GeneratedMessageV3.isStringEmpty(key_)) {
      size += GeneratedMessageV3.computeStringSize(1, key_);
    }
    if (matcherCase_ == 2) {
      size += CodedOutputStream
          .computeMessageSize(2, (StringMatcher) matcher);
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
    if (!(obj instanceof FilterStateMatcher)) {
      // Objects that are not FilterStateMatcher instances fall back to the superclass comparison.
      return super.equals(obj);
    }
    FilterStateMatcher other = (FilterStateMatcher) obj;

    if (!getKey()
        .equals(other.getKey())) {
      return false;
    }
    // Cases are compared first so that the switch below only compares matchers of the same kind.
    if (!getMatcherCase().equals(other.getMatcherCase())) {
      return false;
    }
    switch (matcherCase_) {
      case 2:
        if (!getStringMatch()
            .equals(other.getStringMatch())) {
          return false;
        }
        break;
      case 0:
      default:
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Zero doubles as "not computed", so a hash that happens to equal 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The descriptor, field numbers and values are mixed with a different prime at each step. The
    // key always contributes, even when empty, while the matcher contributes only in case 2.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + KEY_FIELD_NUMBER;
    hash = (53 * hash) + getKey().hashCode();
    switch (matcherCase_) {
      case 2:
        hash = HashCombiner.combine(hash, 37, STRING_MATCH_FIELD_NUMBER, 53);
        hash = hash + getStringMatch().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public final Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    // The protobuf runtime uses this to create blank instances, which carry the defaults set by
    // the no-arg constructor.
    return new FilterStateMatcher();
  }

  public static final FilterStateMatcher DEFAULT_INSTANCE;
  public static final FilterStateMatcherParser PARSER;

  static {
    // DEFAULT_INSTANCE is built here, before newBuilder, toBuilder or getDefaultInstance can hand
    // it out.
    DEFAULT_INSTANCE = new FilterStateMatcher();
    PARSER = new FilterStateMatcherParser(0);
  }

  /**
   * Maps the oneof discriminator to named cases. Each constant's value equals the field number of
   * the member it selects, with 0 for none.
   */
  public enum MatcherCase implements AbstractMessageLite.InternalOneOfEnum,
      Internal.EnumLite {
    STRING_MATCH(2),
    MATCHER_NOT_SET(0);
    public final int value;

    private MatcherCase(int value) {
      this.value = value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MatcherCase valueOf(int value) {
      return forNumber(value);
    }

    public static MatcherCase forNumber(int value) {
      switch (value) {
        case 2:
          return STRING_MATCH;
        case 0:
          return MATCHER_NOT_SET;
        default:
          // Unknown numbers yield null rather than throwing, so getMatcherCase can return null for
          // an unexpected matcherCase_.
          return null;
      }
    }

    @Override
    public int getNumber() {
      return this.value;
    }
  }
}
