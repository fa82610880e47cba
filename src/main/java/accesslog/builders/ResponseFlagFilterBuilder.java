/*
 * Collects a repeated list of UTF-8 strings and freezes it into a response flag filter message.
 * The list starts as the shared empty LazyStringArrayList and is replaced by a modifiable copy
 * before the first add. A merge into an empty builder adopts the source's list directly.
 * buildPartial makes the list immutable and hands that same object to the message, so any later
 * write on the builder copies it first.
 */
package accesslog.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.ResponseFlagFilter;

import java.io.IOException;

public final class ResponseFlagFilterBuilder extends GeneratedMessageV3.Builder implements ResponseFlagFilterOrBuilder {

  /**
   * May be shared with a built or merged message, so isModifiable must be checked before any
   * write.
   */
  public LazyStringArrayList flags =
      LazyStringArrayList.emptyList();
  // Bit 0: flags is set.
  public int presenceBits;

  public ResponseFlagFilterBuilder() {
  }

  public ResponseFlagFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final ResponseFlagFilter buildPartial() {
    ResponseFlagFilter result = new ResponseFlagFilter(this);
    int presenceBits = this.presenceBits;
    // When bit 0 is clear, the message keeps its own default list.
    if (presenceBits != 0) {
      if ((presenceBits & 0x00000001) != 0) {
        // Freezing the list in place is what lets the message share it without a copy.
        flags.makeImmutable();
        result.a = flags;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final Message build() {
    ResponseFlagFilter result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    presenceBits = 0;
    // Resets to the shared empty list and clears the bit, so buildPartial leaves the message's
    // default list alone.
    flags = LazyStringArrayList.emptyList();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (ResponseFlagFilterBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final boolean isInitialized() {
    // No field is required, so the builder always reports itself complete.
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (ResponseFlagFilterBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ActionBuilder.responseFlagFilterDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ActionBuilder.responseFlagFilterFieldAccessorTable.ensureFieldAccessorsInitialized(
        ResponseFlagFilter.class, ResponseFlagFilterBuilder.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    if (other instanceof ResponseFlagFilter) {
      this.mergeFilter((ResponseFlagFilter)other);
      return this;
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ResponseFlagFilter.getDefaultInstance();
  }

  public final void mergeFilter(final ResponseFlagFilter other) {
    // An empty source is skipped by an identity check with the default instance.
    if (other == ResponseFlagFilter.getDefaultInstance()) {
      return;
    }
    if (!other.a.isEmpty()) {
      if (flags.isEmpty()) {
        // Adopts the source's list without copying; the isModifiable checks copy it before any
        // later write.
        flags = other.a;
        presenceBits |= 0x00000001;
      } else {
        // Copies a frozen list once. For example, with [a] frozen by an earlier build, merging [b]
        // copies [a] into a new list and appends, giving [a, b].
        if (!flags.isModifiable()) {
          flags = new LazyStringArrayList(flags);
        }
        presenceBits |= 0x00000001;
        flags.addAll(other.a);
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          case 10: {
            // Each occurrence of tag 10 (field 1, length-delimited) adds one string; invalid UTF-8
            // makes this read throw.
            String s = input.readStringRequireUtf8();
            if (!flags.isModifiable()) {
              flags = new LazyStringArrayList(flags);
            }
            presenceBits |= 0x00000001;
            flags.add(s);
            break;
          }
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Surfaces the wrapped I/O error if there is one, and otherwise the parse exception.
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so strings read before an error stay in the list.
      onChanged();
    }
  }
}
