/*
 * Accumulates the fields of a QueryParameterMatcher and turns them into a message instance. Values
 * arrive in one of three ways: direct field writes, mergeFrom of another matcher, or readFrom
 * decoding protobuf wire data. buildPartial then copies only the scalar fields whose bitField bit
 * is set, while always copying the oneof case and pattern. getRegexFieldBuilder moves the regex
 * value from regexMessage into regexBuilder, and getStringMatchFieldBuilder moves the string match
 * from matchPattern into stringMatchBuilder, so each value lives in one place at a time.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcherBuilder;

import java.io.IOException;
import java.io.Serializable;

import protos.RouteComponentsProto;

/**
 * Builder for {@code QueryParameterMatcher}.
 */
public final class EcdsFilterConfigParser extends
    GeneratedMessageV3.Builder implements
    EcdsFilterConfigBuilder {
  // 5 = string_match, 6 = present_match
  public int matchCase = 0;
  /**
   * Value of the oneof selected by matchCase. With case 5 and no stringMatchBuilder it holds a
   * StringMatcher, and with case 6 it holds a Boolean. It is null after resetFields and after
   * getStringMatchFieldBuilder takes the value over.
   */
  public Serializable matchPattern;

  /**
   * Presence bits read by buildPartial: 0x1 for name, 0x2 for value and 0x4 for regex. A field
   * whose bit is clear is not copied, so the built message keeps its own default for it.
   */
  public int bitField;
  /**
   * Typed Object because mergeFrom copies the other message's raw name field into it, not the
   * result of getName.
   */
  public Object name = "";
  public Object value = "";
  public BoolValue regexMessage;
  /**
   * Once created, this builder is used instead of regexMessage; until then regexMessage carries
   * the regex value, and both may be null, meaning the default BoolValue.
   */
  public SingleFieldBuilderV3 regexBuilder;
  /**
   * Created lazily by getStringMatchFieldBuilder. When present and matchCase is 5, its content
   * replaces matchPattern in buildPartial.
   */
  public SingleFieldBuilderV3 stringMatchBuilder;

  public EcdsFilterConfigParser() {

  }

  /**
   * Passing a parent lets onChanged notifications reach the enclosing builder.
   */
  public EcdsFilterConfigParser(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }
  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return RouteComponentsProto.queryParameterMatcherDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Lazily binds the reflection accessors for this message and builder pair the first time they
    // are needed.
    return RouteComponentsProto.queryParameterMatcherFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            QueryParameterMatcher.class, EcdsFilterConfigParser.class);
  }

  @Override
  public final boolean isInitialized() {
    // Reports ready no matter which fields are set, so build rejects a result only if the
    // message's own check fails.
    return true;
  }

  /**
   * Returns every field to its default. stringMatchBuilder is cleared but kept for reuse, whereas
   * regexBuilder is disposed and dropped, so a later getRegexFieldBuilder starts again from the
   * default BoolValue.
   */
  public final void resetFields() {
    super.clear();
    bitField = 0;
    name = "";
    value = "";
    regexMessage = null;
    if (regexBuilder != null) {
      regexBuilder.dispose();
      regexBuilder = null;
    }
    if (stringMatchBuilder != null) {
      stringMatchBuilder.clear();
    }
    matchCase = 0;
    matchPattern = null;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Message
      getDefaultInstanceForType() {
    return QueryParameterMatcher.getDefaultInstance();
  }

  @Override
  public final Message build() {
    QueryParameterMatcher result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final QueryParameterMatcher buildPartial() {
    QueryParameterMatcher result = new QueryParameterMatcher(this);
    // Reads the presence bits once, so the checks below all see the same snapshot.
    int from_bitField = bitField;
    if (((from_bitField & 0x00000001) != 0)) {
      result.name = name;
    }
    if (((from_bitField & 0x00000002) != 0)) {
      result.value = value;
    }
    if (((from_bitField & 0x00000004) != 0)) {
      // A live regexBuilder takes precedence over regexMessage, so edits made through the builder
      // reach the result.
      result.regex = regexBuilder == null
          ? regexMessage
          : (BoolValue) regexBuilder.build();
    }
    result.matchCase = matchCase;
    // The raw pattern is copied first. For case 5 a live stringMatchBuilder's content then
    // replaces it, and for case 6 the Boolean copied here is final.
    result.matchPattern = this.matchPattern;
    if (matchCase == 5) {
      if (stringMatchBuilder == null) {
        result.matchPattern = this.matchPattern;
      } else {
        result.matchPattern = stringMatchBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof QueryParameterMatcher) {
      mergeFrom((QueryParameterMatcher)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(QueryParameterMatcher other) {
    // Merging the shared default instance changes nothing, so it returns before marking the
    // builder changed.
    if (other == QueryParameterMatcher.getDefaultInstance()) return;
    // Strings merge by overwrite only when non-empty. For example, an incoming name of "" leaves
    // the current name and its presence bit untouched.
    if (!other.getName().isEmpty()) {
      name = other.name;
      bitField |= 0x00000001;
      onChanged();
    }
    if (!other.getValue().isEmpty()) {
      value = other.value;
      bitField |= 0x00000002;
      onChanged();
    }
    if (other.hasRegex()) {
      BoolValue regex = other.getRegex();
      if (regexBuilder == null) {
        // Merges field by field through a builder only when a non-default regex is already
        // present. Otherwise the incoming message simply replaces the stored one.
        if (((bitField & 0x00000004) != 0) &&
            regexMessage != null &&
            regexMessage != BoolValue.getDefaultInstance()) {
          bitField |= 0x00000004;
          onChanged();
          ((BoolValue.Builder) getRegexFieldBuilder().getBuilder()).mergeFrom(regex);
        } else {
          regexMessage = regex;
        }
      } else {
        regexBuilder.mergeFrom(regex);
      }
      bitField |= 0x00000004;
      onChanged();
    }
    // For STRING_MATCH, the incoming matcher merges into the existing one when case 5 is already
    // live and replaces it otherwise. PRESENT_MATCH always overwrites, and a not-set case leaves
    // the current choice as it is.
    switch (other.getQueryParameterMatchSpecifierCase()) {
      case STRING_MATCH: {
        StringMatcher stringMatch = other.getStringMatch();
        if (stringMatchBuilder == null) {
          // Example: if matchCase is 6 with true, the else branch runs, matchPattern becomes the
          // incoming StringMatcher and matchCase becomes 5.
          if (matchCase == 5 &&
              matchPattern != StringMatcher.getDefaultInstance()) {
            StringMatcherBuilder merged = StringMatcher.newBuilder((StringMatcher) matchPattern);
            merged.mergeFrom(stringMatch);
            matchPattern = merged.buildPartial();
          } else {
            matchPattern = stringMatch;
          }
          onChanged();
        } else {
          if (matchCase == 5) {
            stringMatchBuilder.mergeFrom(stringMatch);
          } else {
            // setMessage replaces rather than merges, because the builder's content does not
            // belong to the live case.
            stringMatchBuilder.setMessage(stringMatch);
          }
        }
        matchCase = 5;
        break;
      }
      case PRESENT_MATCH: {
        boolean presentMatch = other.getPresentMatch();
        matchCase = 6;
        matchPattern = presentMatch;
        onChanged();
        break;
      }
      default: {
        break;
      }
    }
    // Fields unknown to this schema are carried over, so they survive a round trip.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Each tag is (field number << 3) | wire type. For example, 10 is field 1 and
        // length-delimited, 42 is field 5 and length-delimited, and 48 is field 6 as a varint. A
        // tag of 0 means the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            name = input.readStringRequireUtf8();
            bitField |= 0x00000001;
            break;
          } // case 10
          case 26: {
            value = input.readStringRequireUtf8();
            bitField |= 0x00000002;
            break;
          } // case 26
          case 34: {
            input.readMessage(
                getRegexFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000004;
            break;
          } // case 34
          // Field 5 is read through the string-match builder, so repeated occurrences merge into
          // one matcher, and the oneof switches to case 5.
          case 42: {
            input.readMessage(
                getStringMatchFieldBuilder().getBuilder(),
                extensionRegistry);
            matchCase = 5;
            break;
          } // case 42
          case 48: {
            // A later field 6 overwrites any string match read earlier, since both share
            // matchPattern and matchCase.
            matchPattern = input.readBool();
            matchCase = 6;
            break;
          } // case 48
          default: {
            // Unrecognised fields are kept as unknown fields. A false return, as for an end-group
            // tag, stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs even when reading fails, so the parent learns of fields already written before the
      // error.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (EcdsFilterConfigParser) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (EcdsFilterConfigParser) super.mergeUnknownFields(unknownFields);
  }

  /**
   * Lazily wraps the current regex, or the default BoolValue if none is set, in a
   * SingleFieldBuilderV3 whose parent is this builder. It then nulls regexMessage so the field
   * builder is the only holder.
   */
  public final SingleFieldBuilderV3
      getRegexFieldBuilder() {
    if (regexBuilder == null) {
      BoolValue regex;
      if (regexBuilder == null) {
        regex = regexMessage == null ? BoolValue.getDefaultInstance() : regexMessage;
      } else {
        regex = (BoolValue) regexBuilder.getMessage();
      }
      regexBuilder = new SingleFieldBuilderV3<>(
              regex,
              getParentForChildren(),
              isClean());
      regexMessage = null;
    }
    return regexBuilder;
  }

  /**
   * If another oneof case was live, its value is discarded and a default StringMatcher seeds the
   * builder. matchCase is always set to 5, so merely calling this switches the oneof. For example,
   * case 6 holding true becomes case 5 with an empty matcher.
   */
  public final SingleFieldBuilderV3
      getStringMatchFieldBuilder() {
    if (stringMatchBuilder == null) {
      if (!(matchCase == 5)) {
        matchPattern = StringMatcher.getDefaultInstance();
      }
      stringMatchBuilder = new SingleFieldBuilderV3<>(
              (StringMatcher) matchPattern,
              getParentForChildren(),
              isClean());
      matchPattern = null;
    }
    matchCase = 5;
    onChanged();
    return stringMatchBuilder;
  }
}
