/*
 * Builds a message from a RegexMatcher pattern and a substitution string, filled from wire bytes
 * or merged from another message. Each field's presence is tracked in presenceBits, and
 * buildPartial copies only flagged fields. The pattern sits in the plain field until
 * getPatternFieldBuilder hands it to a nested builder, which then owns it.
 */
package envoy.matcher.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatchAndSubstitute;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.t_2;

import java.io.IOException;

/**
 * Describes how to match a string and then produce a new string using a regular
 * expression and a substitution string.
 *
 * Protobuf type {@code envoy.type.matcher.v3.RegexMatchAndSubstitute}
 */
public final class RegexMatchAndSubstituteBuilder extends
    GeneratedMessageV3.Builder implements
    RegexMatchAndSubstituteOrBuilder {

  /**
   * Bit 1 marks the pattern and bit 2 the substitution; with the value 2, only the substitution is
   * copied.
   */
  public int presenceBits;

  public RegexMatcher pattern;

  /**
   * Once non-null, this holds the pattern and the pattern field stays null.
   */
  public SingleFieldBuilderV3 patternBuilder;

  /**
   * Holds either the message's stored value or a String read from the wire.
   */
  public Object substitution = "";

  public RegexMatchAndSubstituteBuilder() {
  }

  @Override
  public final RegexMatchAndSubstitute buildPartial() {
    RegexMatchAndSubstitute r = new RegexMatchAndSubstitute(this);
    if (presenceBits != 0) {
      if ((presenceBits & 1) != 0) {
        // The nested builder is read first because pattern was nulled when it took over.
        r.a = (patternBuilder == null) ? pattern : (RegexMatcher) patternBuilder.build();
      }
      if ((presenceBits & 2) != 0) {
        r.b = substitution;
      }
    }
    onBuilt();
    return r;
  }

  public final void resetFields() {
    super.clear();
    presenceBits = 0;
    pattern = null;
    if (patternBuilder != null) {
      // Disposing detaches the nested builder, so later edits to it no longer notify this builder.
      patternBuilder.dispose();
      patternBuilder = null;
    }
    substitution = "";
  }

  @Override
  public final Message build() {
    final RegexMatchAndSubstitute result = buildPartial();
    // Unlike buildPartial, this rejects a result whose isInitialized is false.
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Lazily creates the nested builder for the pattern field, moving the current
   * pattern message into it.
   */
  public final SingleFieldBuilderV3 getPatternFieldBuilder() {
    if (patternBuilder == null) {
      RegexMatcher message = pattern;
      if (patternBuilder == null) {
        message = pattern;
        if (message == null) {
          message = RegexMatcher.getDefaultInstance();
        }
      } else {
        message = (RegexMatcher) patternBuilder.getMessage();
      }
      // Passing isClean tells the nested builder whether it must notify this parent of changes.
      patternBuilder = new SingleFieldBuilderV3(message, getParentForChildren(), isClean());
      pattern = null;
    }
    return patternBuilder;
  }

  public final void mergeFromSubstitute(final RegexMatchAndSubstitute other) {
    // Merging the default instance changes nothing, not even unknown fields.
    if (other == RegexMatchAndSubstitute.getDefaultInstance()) return;
    if (other.hasPattern()) {
      RegexMatcher value = other.getPattern();
      if (patternBuilder == null) {
        // Merge into an already set, non-default pattern; otherwise just replace it.
        if (((presenceBits & 1) != 0)) {
          if (pattern != null && pattern != RegexMatcher.getDefaultInstance()) {
            presenceBits |= 1;
            onChanged();
            ((t_2) getPatternFieldBuilder().getBuilder()).e(value);
          } else {
            pattern = value;
          }
        } else {
          pattern = value;
        }
      } else {
        // The nested builder merges the value into the message it already holds.
        patternBuilder.mergeFrom(value);
      }
      presenceBits |= 1;
      onChanged();
    }
    // An empty substitution counts as unset, so a current "a" survives merging "".
    if (!other.getSubstitution().isEmpty()) {
      substitution = other.b;
      presenceBits |= 2;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void mergeFromCodedStream(CodedInputStream in, ExtensionRegistryLite er) throws IOException {
    // A null registry is rejected before any byte is read.
    if (er == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = in.readTag();
        // Tag 0 means the input or its limit is used up.
        if (tag == 0) {
          done = true;
          continue;
        }
        switch (tag) {
          // 10 is field 1 with wire type 2 (1<<3|2); 18 below is field 2.
          case 10:
            // Reading into the nested builder merges repeated occurrences instead of replacing
            // them.
            in.readMessage(getPatternFieldBuilder().getBuilder(), er);
            presenceBits |= 1;
            break;
          case 18:
            // A repeated field 2 keeps the last value; invalid UTF-8 throws.
            substitution = in.readStringRequireUtf8();
            presenceBits |= 2;
            break;
          default:
            // False signals an end-group tag, which stops the loop; other unknown fields are kept.
            if (!super.parseUnknownField(in, er, tag)) done = true;
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so fields read before an error stay set and the parent is notified.
      onChanged();
    }
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RegexMatchAndSubstitute.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return GuideViewHolder.descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return GuideViewHolder.fieldAccessorTable
        .ensureFieldAccessorsInitialized(RegexMatchAndSubstitute.class, RegexMatchAndSubstituteBuilder.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream cis, ExtensionRegistryLite er) throws IOException {
    mergeFromCodedStream(cis, er);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet pUnknownFields) {
    return super.setUnknownFields(pUnknownFields);
  }

  public RegexMatchAndSubstituteBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet pUnknownFields) {
    return super.mergeUnknownFields(pUnknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message message) {
    // Matching messages take the typed merge; others use the generic descriptor-based merge.
    if (message instanceof RegexMatchAndSubstitute) {
      mergeFromSubstitute((RegexMatchAndSubstitute) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }
}
