/*
 * Builds a filter message that declares no fields of its own, so its only content is unknown
 * fields. Those fields come from merging another filter or from parsing. buildPartial wraps this
 * builder in a new message. Stream parsing keeps every non-zero tag as an unknown field until the
 * end of input.
 */
package accesslog.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.NotHealthCheckFilter;

import java.io.IOException;

public final class NotHealthCheckFilterBuilder extends GeneratedMessageV3.Builder implements NotHealthCheckFilterOrBuilder {

  public NotHealthCheckFilterBuilder() {
  }

  public NotHealthCheckFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final NotHealthCheckFilter buildPartial() {
    // No field is copied after construction, because the message declares none.
    NotHealthCheckFilter result = new NotHealthCheckFilter(this);
    onBuilt();
    return result;
  }
  @Override
  public final GeneratedMessageV3.Builder clear() {
    // Only base state, such as unknown fields, needs clearing here.
    super.clear();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (NotHealthCheckFilterBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final boolean isInitialized() {
    // No field is required, so the builder always reports itself complete.
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (NotHealthCheckFilterBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ActionBuilder.notHealthCheckFilterDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ActionBuilder.notHealthCheckFilterFieldAccessorTable.ensureFieldAccessorsInitialized(
        NotHealthCheckFilter.class, NotHealthCheckFilterBuilder.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    // A filter of the same type goes through mergeFilter; any other message goes through the
    // generic reflective merge.
    if (other instanceof NotHealthCheckFilter) {
      this.mergeFilter((NotHealthCheckFilter)other);
      return this;
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  @Override
  public final Message build() {
    NotHealthCheckFilter result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return NotHealthCheckFilter.getDefaultInstance();
  }

  public final void mergeFilter(final NotHealthCheckFilter other) {
    // An empty source is skipped by an identity check with the default instance; otherwise only
    // its unknown fields can contribute anything.
    if (other == NotHealthCheckFilter.getDefaultInstance()) {
      return;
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
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // Tag 0 marks the end of input. Any other tag is undeclared here, so it is kept as an
        // unknown field, and a false return stops parsing.
        switch (tag) {
          case 0: {
            done = true;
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
      // Runs on failure too, so unknown fields read before an error are kept and the parent is
      // notified.
      onChanged();
    }
  }
}
