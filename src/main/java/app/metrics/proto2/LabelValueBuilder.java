/*
 * Builds LabelValue protobuf messages from a value string and a hasValue flag, starting from ""
 * and false. Calls that go through field descriptors are passed to the GeneratedMessageV3.Builder
 * base with the descriptor and accessor table from LabelProto, while buildPartial copies both
 * fields directly into a new LabelValue. Input from a stream is parsed into a complete LabelValue
 * and then merged through mergeLabelValue, which is also the path for merging another LabelValue.
 * A merge changes only those fields that are non-empty or true in the source.
 */
package app.metrics.proto2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.opencensus.proto.metrics.v1.LabelValue;

import java.io.IOException;

/**
 * Builder for {@link LabelValue} messages.
 */
public final class LabelValueBuilder
  extends GeneratedMessageV3.Builder
  implements LabelValueOrBuilder {

  public LabelValueBuilder() {
    int valueFieldNumber = LabelValue.VALUE_FIELD_NUMBER;
  }

  public LabelValueBuilder(final GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    int valueFieldNumber = LabelValue.VALUE_FIELD_NUMBER;
  }

  @Override
  public final GeneratedMessageV3.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
    return (LabelValueBuilder) super.addRepeatedField(field, value);
  }

@Override
public final Descriptors.Descriptor getDescriptorForType() {
  // The base builder's descriptor-driven methods resolve fields through this descriptor.
  return LabelProto.labelValueDescriptor;
}

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    // Uses the base's proto3 form of setting unknown fields and narrows the result to this builder
    // type.
    return (LabelValueBuilder) super.setUnknownFieldsProto3(unknownFields);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return LabelValue.getDefaultInstance();
  }

  @Override
  public final boolean isInitialized() {
    // The builder itself reports ready whatever its field values.
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (LabelValueBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clone() {
    return (LabelValueBuilder) super.clone();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    // Delegates to mergeFromStream, which merges any partially parsed message before rethrowing.
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * Typed Object so it can hold LabelValue's value_ as is; the reference is moved without
   * conversion.
   */
  public Object value = "";

  /**
   * Kept separate from value, so an empty value with hasValue true stays distinguishable from an
   * unset one.
   */
  public boolean hasValue;

  @Override
  public final LabelValue buildPartial() {
    // No initialisation check here; build() performs it after calling this.
    final LabelValue result = new LabelValue(this);
    result.value_ = this.value;
    result.hasValue_ = this.hasValue;

    // onBuilt marks the base builder clean, so the next change is again passed to any parent
    // builder through onChanged.
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the accessor table to these classes on first use, as descriptor-based field access
    // requires.
    return LabelProto.labelValueFieldAccessorTable
        .ensureFieldAccessorsInitialized(LabelValue.class, LabelValueBuilder.class);
  }

  public final void mergeLabelValue(final LabelValue other) {
    // Only the default instance itself is skipped by identity; an equal but distinct empty
    // LabelValue still reaches onChanged at the end.
    if (other == LabelValue.getDefaultInstance()) {
      return;
    }

    // An empty value leaves the builder's value alone; a non-empty one replaces it by reference.
    if (!other.getValue().isEmpty()) {
      this.value = other.value_;
      onChanged();
    }
    // Only a true flag is copied, so a merge can turn hasValue on but never off: builder true
    // merged with source false stays true.
    if (other.getHasValue() != false) {
      this.hasValue = other.getHasValue();
      onChanged();
    }

    // Unknown fields from other are merged through the base, and onChanged runs even when no field
    // changed.
    LabelValueBuilder.super.mergeUnknownFields(LabelValue.a(other));
    onChanged();
  }
  @Override
public final GeneratedMessageV3.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
    return (LabelValueBuilder) super.clearOneof(oneof);
  }
  @Override
public final GeneratedMessageV3.Builder clear() {
    // Base state is cleared first, then both fields return to their starting values, "" and false.
    super.clear();
    this.value = "";

    this.hasValue = false;

    return this;
  }
  @Override
public final GeneratedMessageV3.Builder clearField(final Descriptors.FieldDescriptor field) {
    return (LabelValueBuilder)
        super.clearField(field);
  }
  @Override
public final GeneratedMessageV3.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
    return (LabelValueBuilder)
        super.setRepeatedField(field, index, value);
  }
  @Override
public final Message build() {
  // Throws only if the built LabelValue reports itself uninitialised; otherwise the partial result
  // is returned.
  final LabelValue result = this.buildPartial();
  if (result.isInitialized()) {
    return result;
  }

  throw AbstractMessage.Builder.newUninitializedMessageException(result);
}
  @Override
public final GeneratedMessageV3.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
    return (LabelValueBuilder)
        super.setField(field, value);
  }

  // Whatever was parsed is merged, even when parsing stops part way.
  public final void mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)  throws IOException{
      // Remains null if parsing fails without an unfinished message, and then nothing is merged.
      LabelValue parsedMessage = null;
      try {
        parsedMessage = (LabelValue) LabelValue.PARSER.parsePartialFrom(
          input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException rethrows the wrapped IOException if there is one, otherwise the
        // protobuf exception itself.
        parsedMessage = (LabelValue) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
          // Merges the partial message before the exception propagates. A plain IOException is not
          // caught, so parsedMessage is null and nothing is merged.
          if (null != parsedMessage)
            this.mergeLabelValue(parsedMessage);
      }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    // A LabelValue goes through the typed merge with its skip rules; any other Message uses the
    // base's descriptor-driven merge.
    if (other instanceof LabelValue) {
      mergeLabelValue((LabelValue) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
