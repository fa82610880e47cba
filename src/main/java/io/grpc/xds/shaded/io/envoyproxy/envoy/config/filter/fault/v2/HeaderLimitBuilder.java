/*
 * Builder for the HeaderLimit message, which declares no fields: every nonzero wire tag is passed
 * to parseUnknownField. Merging from another HeaderLimit copies only its unknown fields.
 * buildPartial wraps the builder state in a new message without copying anything field by field.
 * HeaderLimitParser drives wire parsing through mergeFromInput.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public  final class HeaderLimitBuilder extends
    GeneratedMessageV3.Builder<HeaderLimitBuilder> implements
    faultproto.HeaderLimitOrBuilder {
  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return faultproto.FaultProto.headerLimitDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return faultproto.FaultProto.headerLimitFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            FaultRateLimit.HeaderLimit.class, HeaderLimitBuilder.class);
  }

  public HeaderLimitBuilder() {
  }

  public HeaderLimitBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
  @Override
  public HeaderLimitBuilder clear() {
    // There is no field state to reset, so clearing defers to the superclass, which drops the
    // unknown fields.
    super.clear();
    return this;
  }

  @Override
  public FaultRateLimit.HeaderLimit getDefaultInstanceForType() {
    return FaultRateLimit.HeaderLimit.getDefaultInstance();
  }

  @Override
  public FaultRateLimit.HeaderLimit build() {
    FaultRateLimit.HeaderLimit result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public FaultRateLimit.HeaderLimit buildPartial() {
    // There is no presence bitfield to consult, since the message has no declared fields.
    FaultRateLimit.HeaderLimit result = new FaultRateLimit.HeaderLimit(this);
    onBuilt();
    return result;
  }

  @Override
  public HeaderLimitBuilder mergeFrom(Message other) {
    // Same-type messages take the unknown-field path, and any other Message uses the superclass's
    // descriptor-driven merge.
    if (other instanceof FaultRateLimit.HeaderLimit) {
      mergeHeaderLimit((FaultRateLimit.HeaderLimit) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public void mergeHeaderLimit(FaultRateLimit.HeaderLimit other) {
    // A merge from the default instance is a no-op, and otherwise only unknown fields carry over.
    if (other == FaultRateLimit.HeaderLimit.getDefaultInstance()) return;
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public HeaderLimitBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromInput(input, extensionRegistry);
    return this;
  }

  public void mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry fails here, before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input.
          case 0:
            done = true;
            break;
          default: {
            // With no declared fields, every nonzero tag lands here and is kept as unknown data.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the protobuf exception only wrapped one.
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so partially merged unknown fields still notify any parent
      // builder.
      onChanged();
    } // finally
  }
  /**
   * This override and the next only narrow the return type to HeaderLimitBuilder for call
   * chaining.
   */
  @Override
  public final HeaderLimitBuilder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final HeaderLimitBuilder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
