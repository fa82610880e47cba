/*
 * Builds Request messages that carry only unknown fields, since no typed fields are declared.
 * RequestParser creates one of these through MetadataKind.Request.newBuilder, calls parseFields,
 * and takes the result from buildPartial. mergeFrom and the unknown-field setters change the same
 * inherited unknown-field set that the Request constructor later reads. Descriptor and accessor
 * table lookups go through lanririo.MetadataProto.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final  class RequestBuilder extends
    GeneratedMessageV3.Builder implements
    lanririo.RequestOrBuilder {

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors to Request and RequestBuilder on first use, so
    // descriptor-based get and set work without an explicit setup call.
    return lanririo.MetadataProto.RequestFieldAccessorTable.ensureFieldAccessorsInitialized(
            MetadataKind.Request.class, RequestBuilder.class);
  }

  public RequestBuilder() {

  }

  public RequestBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    // A parent builder receives this builder's change notifications, which keeps an enclosing
    // message's cached state current.
    super(parent);

  }
  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    return this;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return lanririo.MetadataProto.RequestDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return MetadataKind.Request.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // build adds only this check to buildPartial and throws UninitializedMessageException if the
    // Request reports itself incomplete.
    MetadataKind.Request result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MetadataKind.Request buildPartial() {
    // The constructor reads the builder's current unknown fields; onBuilt then marks the builder
    // clean for parent tracking.
    MetadataKind.Request result = new MetadataKind.Request(this);
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A Request takes the typed merge; any other Message falls back to the base reflective merge.
    if (other instanceof MetadataKind.Request) {
      mergeFrom((MetadataKind.Request)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(MetadataKind.Request other) {
    // Identity check only: the shared default instance returns early, while an equal but distinct
    // empty Request still goes through a merge that adds nothing.
    if (other == MetadataKind.Request.getDefaultInstance()) return;
    // Values for the same field number from both sides are kept together, not overwritten.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  // Reads tags until the end of input; every field is kept as an unknown field.
  public final void parseFields(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry fails here, before any byte is read, even when the input is empty.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        // Stops on tag 0 at the end of input, or when parseUnknownField returns false for an
        // end-group tag; every other tag is stored and the loop continues.
        if (tag == 0 || !super.parseUnknownField(input, extensionRegistry, tag)) {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // RequestParser catches the IOException that comes back from unwrapIOException and turns it
      // into an InvalidProtocolBufferException with a partial message.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing throws, so a parent learns of fields that were added before the
      // failure.
      onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    parseFields(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Passes the set to the base, which replaces the current unknown fields and signals a change.
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
