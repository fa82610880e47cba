/*
 * Builds LabelKey protobuf messages from two fields, key and description, which start as empty
 * strings. Calls that go through field descriptors (setField, clearField, repeated fields, oneofs)
 * are handed to the GeneratedMessageV3.Builder base, using the descriptor and accessor table from
 * LabelProto. buildPartial instead copies the two fields straight into a new LabelKey. Stream
 * input is first parsed into a whole LabelKey and then merged through mergeLabelKey, the same path
 * a direct merge from another LabelKey takes.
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

import io.opencensus.proto.metrics.v1.LabelKey;

import java.io.IOException;

/**
 * Builder for {@link LabelKey} messages.
 */
public final class LabelKeyBuilder extends GeneratedMessageV3.Builder
  implements LabelKeyOrBuilder {

  public LabelKeyBuilder() {
    int keyFieldNumber = LabelKey.KEY_FIELD_NUMBER;
  }

  public LabelKeyBuilder(final GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    int keyFieldNumber = LabelKey.KEY_FIELD_NUMBER;
  }

  @Override
  public final GeneratedMessageV3.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
    return (LabelKeyBuilder) super.addRepeatedField(field, value);
  }

@Override
public final Descriptors.Descriptor getDescriptorForType() {
  // The base builder's descriptor-driven methods look up fields through this descriptor.
  return LabelProto.labelKeyDescriptor;
}

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    // Delegates to the base's proto3 form of setting unknown fields and narrows the result back to
    // this builder type.
    return (LabelKeyBuilder) super.setUnknownFieldsProto3(unknownFields);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return LabelKey.getDefaultInstance();
  }

  @Override
  public final boolean isInitialized() {
    // The builder itself reports ready in every state.
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (LabelKeyBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clone() {
    return (LabelKeyBuilder) super.clone();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    // mergeFromStream merges whatever was read before rethrowing, so on a failed parse this
    // builder may already hold part of the input.
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * Typed Object so it can take LabelKey's key_ as is; buildPartial and mergeLabelKey move the
   * reference without converting it.
   */
  public Object key = "";

  public Object description = "";

  @Override
  public final LabelKey buildPartial() {
    // Builds without checking initialisation; build() calls this and then does the check.
    final LabelKey result = new LabelKey(this);
    result.key_ = this.key;
    result.description_ = this.description;

    // onBuilt tells the base builder a message was produced, so later edits are again reported to
    // any parent builder through onChanged.
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // The table is bound to the message and builder classes on first use, and descriptor-based
    // field access relies on it.
    return LabelProto.labelKeyFieldAccessorTable
        .ensureFieldAccessorsInitialized(LabelKey.class, LabelKeyBuilder.class);
  }

  public final void mergeLabelKey(final LabelKey other) {
    // Only the shared default instance is skipped; an empty LabelKey that is a different object
    // still runs the steps below and still calls onChanged.
    if (other == LabelKey.getDefaultInstance()) {
      return;
    }

    // An empty string counts as unset: merging key "" over a builder holding "host" keeps "host",
    // while "region" replaces it. The test reads getKey(), but the raw key_ object is copied.
    if (!other.getKey().isEmpty()) {
      this.key = other.key_;
      onChanged();
    }
    if (!other.getDescription().isEmpty()) {
      this.description = other.description_;
      onChanged();
    }

    // Unknown fields from other are merged through the base, and onChanged runs even when neither
    // field changed.
    LabelKeyBuilder.super.mergeUnknownFields(LabelKey.a(other));
    onChanged();
  }
  @Override
public final GeneratedMessageV3.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
    return (LabelKeyBuilder) super.clearOneof(oneof);
  }
  @Override
public final GeneratedMessageV3.Builder clear() {
    // Base state is cleared first, then both fields go back to the same empty-string values they
    // start with.
    super.clear();
    this.key = "";

    this.description = "";

    return this;
  }
  @Override
public final GeneratedMessageV3.Builder clearField(final Descriptors.FieldDescriptor field) {
    return (LabelKeyBuilder)
        super.clearField(field);
  }
  @Override
public final GeneratedMessageV3.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
    return (LabelKeyBuilder)
        super.setRepeatedField(field, index, value);
  }
  @Override
public final Message build() {
  // Throws only if the built LabelKey reports itself uninitialised; otherwise the partial result
  // is returned unchanged.
  final LabelKey result = this.buildPartial();
  if (result.isInitialized())
    return result;

  throw AbstractMessage.Builder.newUninitializedMessageException(result);
}
  @Override
public final GeneratedMessageV3.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
    return (LabelKeyBuilder)
        super.setField(field, value);
  }

  // Whatever was parsed is merged, even when parsing stops part way.
  public final void mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)  throws IOException{
      // Stays null when parsing fails with an exception that carries no unfinished message, and
      // nothing is merged in that case.
      LabelKey parsedMessage = null;
      try {
        parsedMessage = (LabelKey) LabelKey.PARSER.parsePartialFrom(
          input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException rethrows the IOException wrapped inside, if there is one; otherwise it
        // rethrows the protobuf exception itself.
        parsedMessage = (LabelKey) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
          // Runs before the exception leaves, so the partial message is merged first. An
          // IOException that is not an InvalidProtocolBufferException skips the catch, leaves
          // parsedMessage null and propagates without a merge.
          if (null != parsedMessage)
            this.mergeLabelKey(parsedMessage);
      }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    // A LabelKey takes the field-by-field path with empty-string skipping; any other Message goes
    // through the base's descriptor-driven merge.
    if (other instanceof LabelKey) {
      mergeLabelKey((LabelKey) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
