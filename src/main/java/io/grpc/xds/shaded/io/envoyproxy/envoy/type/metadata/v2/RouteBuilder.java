/*
 * Builds Route messages whose only content is the unknown-field set. RouteParser fills one through
 * parseFields and takes the result from buildPartial, which hands the builder to the Route
 * constructor. mergeFrom merges another Route's unknown fields, and reflective access uses the
 * descriptor and accessor table from lanririo.MetadataProto.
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

public final  class RouteBuilder extends
    GeneratedMessageV3.Builder implements
    lanririo.LabelOrBuilder {

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Sets up the descriptor accessors for Route and RouteBuilder the first time they are needed.
    return lanririo.MetadataProto.RouteFieldAccessorTable.ensureFieldAccessorsInitialized(
            MetadataKind.Route.class, RouteBuilder.class);
  }

  public RouteBuilder() {

  }

  public RouteBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    // Change notifications go to this parent, so an enclosing builder sees edits to the nested
    // Route.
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
    return lanririo.MetadataProto.RouteDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return MetadataKind.Route.getDefaultInstance();
  }

  @Override
  public final Message build() {
    MetadataKind.Route result = buildPartial();
    // If the built Route reports itself incomplete, an UninitializedMessageException is thrown
    // instead of the message being returned.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MetadataKind.Route buildPartial() {
    MetadataKind.Route result = new MetadataKind.Route(this);
    // onBuilt marks the builder clean after the Route is created, so the next edit notifies the
    // parent again.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A Route merges directly; any other Message type uses the reflective base merge.
    if (other instanceof MetadataKind.Route) {
      mergeFrom((MetadataKind.Route)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(MetadataKind.Route other) {
    // Compared by reference, so only the shared default Route returns early.
    if (other == MetadataKind.Route.getDefaultInstance()) return;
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
    // Rejects a null registry before reading, matching the other builders' parseFields.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        // For input with tags 10, 24, 0, two unknown fields are kept and the zero tag ends the
        // loop; an end-group tag ends it as well.
        if (tag == 0 || !super.parseUnknownField(input, extensionRegistry, tag)) {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Notifies the parent even after a failure, since fields read before the error stay in the
      // builder.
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
