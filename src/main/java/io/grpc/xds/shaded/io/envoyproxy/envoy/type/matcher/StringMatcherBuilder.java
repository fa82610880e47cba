/*
 * Builds StringMatcher messages. Their match pattern is a oneof of exact, prefix, suffix or regex
 * strings or a nested safe regex message, and they also carry an ignore-case flag. State sits in
 * matchPatternCase_ and matchPattern_, except that once getSafeRegexFieldBuilder has run,
 * safeRegexBuilder owns the safe regex and matchPattern_ is nulled for that case. Values arrive
 * through mergeMatcher from another message or through readFrom from the wire. buildPartial copies
 * them into a new StringMatcher and takes the safe regex from the nested builder when one exists.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class StringMatcherBuilder
    extends GeneratedMessageV3.Builder implements StringMatcherOrBuilder {

  /**
   * Current oneof value: a String for cases 1 to 4, a RegexMatcher for case 5 while no nested
   * builder exists, or null.
   */
  public Object matchPattern_;
  /**
   * Selected oneof member: 0 none, 1 exact, 2 prefix, 3 suffix, 4 regex, 5 safe regex, as mapped
   * in mergeMatcher and readFrom.
   */
  public int matchPatternCase_ = 0;
  public SingleFieldBuilderV3 safeRegexBuilder;
  public boolean ignoreCase_;
  /**
   * Presence bits; the bit with value 32 marks ignoreCase_ as set, and buildPartial copies the
   * flag only when that bit is on.
   */
  public int bitField0_;

  /**
   * StringMatcher inputs take the typed merge path; any other Message falls back to the reflective
   * merge in the base builder.
   */
  public final AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof StringMatcher) {
      mergeMatcher((StringMatcher)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeMatcher(StringMatcher other) {
    // Merging the default instance would change nothing, so it is skipped by an identity check.
    if (other != StringMatcher.getDefaultInstance()) {
      // Only a true flag is merged, because false is the proto3 default and cannot be told apart
      // from unset; merging false therefore never clears a true flag.
      if (other.getIgnoreCase()) {
        this.ignoreCase_ = other.getIgnoreCase();
        this.bitField0_ |= 32;
        this.onChanged();
      }
      // String cases replace the current pattern outright. For example, merging prefix "a" into a
      // builder holding exact "b" leaves prefix "a" with case 2.
      switch (other.getMatchPatternCase()) {
        case EXACT:
          this.matchPatternCase_ = 1;
          this.matchPattern_ = other.matchPattern_;
          this.onChanged();
          break;
        case PREFIX:
          this.matchPatternCase_ = 2;
          this.matchPattern_ = other.matchPattern_;
          this.onChanged();
          break;
        case SUFFIX:
          this.matchPatternCase_ = 3;
          this.matchPattern_ = other.matchPattern_;
          this.onChanged();
          break;
        case SAFE_REGEX: {
          RegexMatcher safeRegex = other.getSafeRegex();
          if (this.safeRegexBuilder == null) {
            // Merge into the current regex message when one is already set
            if (this.matchPatternCase_ == 5 && this.matchPattern_ != RegexMatcher.getDefaultInstance()) {
              RegexMatcherBuilder merged = RegexMatcher.newBuilder((RegexMatcher)this.matchPattern_);
              merged.mergeRegexMatcher(safeRegex);
              this.matchPattern_ = merged.buildPartial();
            } else {
              this.matchPattern_ = safeRegex;
            }
            this.onChanged();
          } else if (this.matchPatternCase_ == 5) {
            this.safeRegexBuilder.mergeFrom(safeRegex);
          } else {
            this.safeRegexBuilder.setMessage(safeRegex);
          }
          this.matchPatternCase_ = 5;
          break;
        }
        case REGEX:
          this.matchPatternCase_ = 4;
          this.matchPattern_ = other.matchPattern_;
          this.onChanged();
      }

      // Unknown fields from the other message are appended, not replaced.
      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
    }
  }

  public final boolean isInitialized() {
    return true;
  }

  /**
   * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Each tag is
   * field number times 8 plus wire type, so 10 to 34 are length-delimited strings for fields 1 to
   * 4, 42 is the field 5 message, and 48 is the field 6 varint.
   */
  public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    } else {
      boolean done = false;

      try {
        while(!done) {
          try {
            int tag = input.readTag();
            String s;
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                s = input.readStringRequireUtf8();
                this.matchPatternCase_ = 1;
                this.matchPattern_ = s;
                break;
              case 18:
                s = input.readStringRequireUtf8();
                this.matchPatternCase_ = 2;
                this.matchPattern_ = s;
                break;
              case 26:
                s = input.readStringRequireUtf8();
                this.matchPatternCase_ = 3;
                this.matchPattern_ = s;
                break;
              case 34:
                s = input.readStringRequireUtf8();
                this.matchPatternCase_ = 4;
                this.matchPattern_ = s;
                break;
              case 42:
                // The regex is read straight into the lazily created nested builder, which also
                // selects case 5.
                input.readMessage(this.getSafeRegexFieldBuilder().getBuilder(), extensionRegistry);
                this.matchPatternCase_ = 5;
                break;
              case 48:
                this.ignoreCase_ = input.readBool();
                this.bitField0_ |= 32;
                break;
              default:
                // Unrecognised tags are kept as unknown fields; a false return means an end-group
                // tag closed this message.
                if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
            }
          } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
          }
        }
      } finally {
        // Runs even when parsing throws, so parents learn about the partially merged state.
        this.onChanged();
      }
    }
  }

  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  public final Message getDefaultInstanceForType() {
    return StringMatcher.getDefaultInstance();
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return MatcherProtos.StringMatcherProto.descriptor;
  }

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return MatcherProtos.StringMatcherProto.fieldAccessorTable.ensureFieldAccessorsInitialized(StringMatcher.class, StringMatcherBuilder.class);
  }

  /**
   * An existing nested regex builder is cleared but kept, so a later getSafeRegexFieldBuilder call
   * reuses it.
   */
  public final void resetFields() {
    super.clear();
    this.bitField0_ = 0;
    if (this.safeRegexBuilder != null) {
      this.safeRegexBuilder.clear();
    }

    this.ignoreCase_ = false;
    this.matchPatternCase_ = 0;
    this.matchPattern_ = null;
  }

  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  public final Message build() {
    StringMatcher result = this.buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    } else {
      return result;
    }
  }

  public final StringMatcher buildPartial() {
    StringMatcher result = new StringMatcher(this);
    int from_bitField0_ = this.bitField0_;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 32) != 0) {
        result.ignoreCase_ = this.ignoreCase_;
      }
    }

    result.matchPatternCase_ = this.matchPatternCase_;
    result.matchPattern_ = this.matchPattern_;
    // When case 5 is selected, the nested builder holds the regex, because matchPattern_ was
    // nulled when that builder was created.
    if (this.matchPatternCase_ == 5 && this.safeRegexBuilder != null) {
      result.matchPattern_ = this.safeRegexBuilder.build();
    }

    this.onBuilt();
    return result;
  }

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (StringMatcherBuilder)super.setUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (StringMatcherBuilder)super.mergeUnknownFields(unknownFields);
  }

  /**
   * Lazily creates the nested builder, seeded with the current regex if case 5 was set and with
   * the default instance otherwise, then clears matchPattern_ so the builder is the only owner.
   * Every call selects case 5 and marks a change, even when the caller only wants to read.
   */
  public final SingleFieldBuilderV3 getSafeRegexFieldBuilder() {
    if (this.safeRegexBuilder == null) {
      if (this.matchPatternCase_ != 5) {
        this.matchPattern_ = RegexMatcher.getDefaultInstance();
      }

      this.safeRegexBuilder = new SingleFieldBuilderV3<>((RegexMatcher)this.matchPattern_, this.getParentForChildren(), this.isClean());
      this.matchPattern_ = null;
    }

    this.matchPatternCase_ = 5;
    this.onChanged();
    return this.safeRegexBuilder;
  }

  public StringMatcherBuilder() {
  }

  public StringMatcherBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
}
