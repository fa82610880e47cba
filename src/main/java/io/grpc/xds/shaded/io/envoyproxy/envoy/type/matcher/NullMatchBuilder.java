/*
 * Builds ValueMatcher.NullMatch messages, which have no fields of their own, so the only state is
 * the unknown-field set held by GeneratedMessageV3.Builder. Data comes in from another message
 * through mergeFrom and mergeNullMatch, or from wire bytes through mergeFromStream. It leaves
 * through build or buildPartial, both of which pass this builder to the NullMatch constructor.
 * Descriptor and accessor lookups go to ValueMatcherProto.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import app.proto.parsers.MessageKindOrBuilder;
import app.proto.parsers.ValueMatcherProto;

public final class NullMatchBuilder extends
    GeneratedMessageV3.Builder
    implements MessageKindOrBuilder {
  /**
   * Returns true unconditionally, because the builder holds nothing that can be left unset.
   */
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Skips the initialization check that build performs, and calls onBuilt only after the message
   * exists.
   */
  public final ValueMatcher.NullMatch buildPartial() {
    ValueMatcher.NullMatch result = new ValueMatcher.NullMatch(this);
    this.onBuilt();
    return result;
  }

  public NullMatchBuilder() {
  }

  public NullMatchBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    return this;
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return ValueMatcherProto.nullMatchDescriptor;
  }

  public final Message getDefaultInstanceForType() {
    return ValueMatcher.NullMatch.getDefaultInstance();
  }

  /**
   * Throws if the built message reports itself uninitialized; otherwise the result is the same as
   * buildPartial.
   */
  public final Message build() {
    ValueMatcher.NullMatch result = this.buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    } else {
      return result;
    }
  }

  /**
   * A NullMatch takes the typed path, which copies only unknown fields; any other message falls
   * back to the superclass's reflective merge.
   */
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ValueMatcher.NullMatch) {
      this.mergeNullMatch((ValueMatcher.NullMatch) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream in, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    this.mergeFromStream(in, extensionRegistry);
    return this;
  }

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (NullMatchBuilder) super.setUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (NullMatchBuilder) super.mergeUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ValueMatcherProto.nullMatchFieldAccessorTable
        .ensureFieldAccessorsInitialized(ValueMatcher.NullMatch.class, NullMatchBuilder.class);
  }

  public final void mergeNullMatch(ValueMatcher.NullMatch other) {
    // This is an identity check, so only the exact default object is skipped. An empty but
    // distinct NullMatch still merges and fires onChanged.
    if (other == ValueMatcher.NullMatch.getDefaultInstance()) {
      return;
    }
    super.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
  }

  public final void mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Throws NullPointerException up front when extensionRegistry is null.
    extensionRegistry.getClass();

    try {
      boolean done = false;

      // NullMatch has no fields, so every tag is kept as an unknown field
      while (!done) {
        int tag = input.readTag();
        // Tag 0 marks end of input, and parseUnknownField returning false (as for an end-group
        // tag) also ends the loop.
        if (tag == 0 || !this.parseUnknownField(input, extensionRegistry, tag)) {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the stream caused the failure; otherwise it
      // rethrows the protobuf exception itself.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields read before the error still count as a change.
      this.onChanged();
    }
  }
}
