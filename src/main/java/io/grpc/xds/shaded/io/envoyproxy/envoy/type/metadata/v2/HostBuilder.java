/*
 * Builds Host messages whose whole content is the unknown-field set, because no typed fields are
 * declared here. parseFields fills the builder from a coded stream, mergeFrom copies another
 * Host's unknown fields, and buildPartial passes the builder to the Host constructor. build is
 * buildPartial plus an initialization check. The descriptor and accessor table come from
 * lanririo.MetadataProto, so reflective access resolves against that descriptor.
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

public final  class HostBuilder extends
    GeneratedMessageV3.Builder implements
    lanririo.RulesOrBuilder {

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the table to the Host and HostBuilder classes the
    // first time it is needed, so reflective calls need no separate setup step.
    return lanririo.MetadataProto.HostFieldAccessorTable.ensureFieldAccessorsInitialized(
            MetadataKind.Host.class, HostBuilder.class);
  }

  public HostBuilder() {

  }

  public HostBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    // With a parent, onChanged notifications reach the enclosing builder, so a nested Host marks
    // the outer message as changed.
    super(parent);

  }
  @Override
  public final GeneratedMessageV3.Builder clear() {
    // The base clear drops the unknown-field set; with no declared fields there is nothing else to
    // reset.
    super.clear();
    return this;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return lanririo.MetadataProto.HostDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return MetadataKind.Host.getDefaultInstance();
  }

  @Override
  public final Message build() {
    MetadataKind.Host result = buildPartial();
    // This check is the only difference from buildPartial; a failure throws
    // UninitializedMessageException built from the partial result.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MetadataKind.Host buildPartial() {
    MetadataKind.Host result = new MetadataKind.Host(this);
    // onBuilt runs after the message exists, so the builder counts as clean and a later edit
    // notifies the parent again.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Host instances take the direct unknown-field path; any other Message goes through the
    // reflective base merge, which matches fields by descriptor.
    if (other instanceof MetadataKind.Host) {
      mergeFrom((MetadataKind.Host)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(MetadataKind.Host other) {
    // The skip is by reference, so only the shared default instance is ignored; an empty Host that
    // is a different object still merges and adds nothing.
    if (other == MetadataKind.Host.getDefaultInstance()) return;
    // Unknown fields are merged, not replaced: if both sides hold field 3, the result keeps the
    // values from both.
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
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        // Tag 0 means end of input, and parseUnknownField returns false on an end-group tag;
        // either ends the loop. For tags 8, 16, 0, two fields are stored and the third read stops
        // parsing.
        if (tag == 0 || !super.parseUnknownField(input, extensionRegistry, tag)) {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // unwrapIOException returns the underlying IOException when the protobuf exception only
      // wrapped one.
      throw e.unwrapIOException();
    } finally {
      // In finally, so fields read before an error stay in the builder and the parent is notified
      // either way.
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
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
