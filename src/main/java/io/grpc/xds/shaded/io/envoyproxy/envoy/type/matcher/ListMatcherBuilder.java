/*
 * Builds ListMatcher messages, whose only field is a one-of holding a single ValueMatcher. The
 * value is kept either as a plain message in matchPattern_ or, once getOneOfFieldBuilder has been
 * called, inside oneOfBuilder, which then owns it and leaves matchPattern_ null; matchPatternCase_
 * records whether the one-of is set. Callers fill the builder by merging another ListMatcher or by
 * reading wire data through readFrom, then call build or buildPartial. These copy the case and the
 * value, taking the nested builder's output when it exists.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public  final class ListMatcherBuilder extends
    GeneratedMessageV3.Builder<ListMatcherBuilder> implements
    ListMatcherOrBuilder {

  // 1 when the one_of pattern is set, 0 otherwise
  public int matchPatternCase_ = 0;
  /**
   * Holds the ValueMatcher only while no nested builder exists; after getOneOfFieldBuilder runs
   * this is null and the value is read from oneOfBuilder.
   */
  public ValueMatcher matchPattern_;
  /**
   * Created lazily by getOneOfFieldBuilder; while non-null it owns the one-of value.
   */
  public SingleFieldBuilderV3<
      ValueMatcher, ValueMatcherBuilder, ValueMatcherOrBuilder> oneOfBuilder;

  public ListMatcherBuilder() {

  }

  public ListMatcherBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return MatcherProtos.ValueMatcherProto.internal_static_envoy_type_matcher_ListMatcher_descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MatcherProtos.ValueMatcherProto.internal_static_envoy_type_matcher_ListMatcher_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ListMatcher.class, ListMatcherBuilder.class);
  }

  @Override
  public final ListMatcherBuilder clear() {
    resetFields();
    return this;
  }

  /**
   * The nested builder is cleared rather than dropped, so later access to the one-of still goes
   * through it.
   */
  public final void resetFields() {
    super.clear();
    if (oneOfBuilder != null) {
      oneOfBuilder.clear();
    }
    matchPatternCase_ = 0;
    matchPattern_ = null;
  }

  @Override
  public final ListMatcher getDefaultInstanceForType() {
    return ListMatcher.getDefaultInstance();
  }

  @Override
  public final ListMatcher build() {
    ListMatcher result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ListMatcher buildPartial() {
    // The case and plain value are copied first; when a nested builder exists and the case is 1,
    // its built message replaces the copied value, because matchPattern_ is null in that state.
    ListMatcher result = new ListMatcher(this);
    result.matchPatternCase_ = matchPatternCase_;
    result.matchPattern_ = matchPattern_;
    if (matchPatternCase_ == 1 && oneOfBuilder != null) {
      result.matchPattern_ = oneOfBuilder.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public final ListMatcherBuilder mergeFrom(Message other) {
    if (other instanceof ListMatcher) {
      mergeFrom((ListMatcher)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(ListMatcher other) {
    // Merging the shared default instance does nothing; the check compares identity, so a distinct
    // but empty message still runs the steps below.
    if (other == ListMatcher.getDefaultInstance()) {
      return;
    }
    switch (other.getMatchPatternCase()) {
      case ONE_OF: {
        ValueMatcher value = other.getOneOf();
        if (oneOfBuilder == null) {
          // A non-default value already in the one-of is merged field by field with the incoming
          // one; otherwise the incoming message is stored as it is.
          if (matchPatternCase_ == 1 &&
              matchPattern_ != ValueMatcher.getDefaultInstance()) {
            ValueMatcherBuilder merged = ValueMatcher.newBuilder(matchPattern_);
            merged.mergeFrom(value);
            matchPattern_ = merged.buildPartial();
          } else {
            matchPattern_ = value;
          }
          onChanged();
        } else if (matchPatternCase_ == 1) {
          oneOfBuilder.mergeFrom(value);
        } else {
          // With the case not 1, whatever the nested builder holds is not the current value, so
          // the incoming message replaces it instead of merging.
          oneOfBuilder.setMessage(value);
        }
        matchPatternCase_ = 1;
        break;
      }
      default: {
        break;
      }
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final ListMatcherBuilder mergeFrom(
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
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        // Tag 0 marks end of input; tag 10 is field 1 with the length-delimited wire type, since
        // (1 << 3) | 2 = 10.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Parsing into the nested builder merges repeated occurrences of field 1 into one
            // value instead of keeping only the last.
            input.readMessage(getOneOfFieldBuilder().getBuilder(), extensionRegistry);
            matchPatternCase_ = 1;
            break;
          }
          default: {
            // Unrecognized tags are kept as unknown fields; a false return, as for an end-group
            // tag, stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // An IOException wrapped in the protobuf exception is rethrown as the underlying
      // IOException.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing throws, so the parent is notified of a partly read builder.
      onChanged();
    }
  }

  public final SingleFieldBuilderV3<
      ValueMatcher, ValueMatcherBuilder, ValueMatcherOrBuilder>
      getOneOfFieldBuilder() {
    // On first call the nested builder starts from the current value, or from the default
    // ValueMatcher when the one-of was not set, and matchPattern_ is nulled because the builder
    // now owns it. Every call sets the case to 1, so just asking for the builder marks the one-of
    // as set.
    if (oneOfBuilder == null) {
      if (!(matchPatternCase_ == 1)) {
        matchPattern_ = ValueMatcher.getDefaultInstance();
      }
      oneOfBuilder = new SingleFieldBuilderV3<
          ValueMatcher, ValueMatcherBuilder, ValueMatcherOrBuilder>(
              matchPattern_,
              getParentForChildren(),
              isClean());
      matchPattern_ = null;
    }
    matchPatternCase_ = 1;
    onChanged();
    return oneOfBuilder;
  }

  @Override
  public final ListMatcherBuilder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final ListMatcherBuilder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
