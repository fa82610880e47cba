/*
 * Collects the single key string of a RouteAction.HashPolicy.FilterState message and builds the
 * message. Input comes from mergeFrom of another FilterState or from readFrom decoding wire data,
 * which PayloadOrBuilder drives when parsing. Bit 0x1 of bitField records that key was set, and
 * buildPartial copies key only when that bit is on, so an unset key stays at the message's
 * default. Each change calls onChanged so that a parent builder is notified.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import protos.RouteComponentsProto;

/**
 * Builder for {@code RouteAction.HashPolicy.FilterState}.
 */
public final class FilterStateBuilder extends GeneratedMessageV3.Builder
    implements RateLimitActionOrBuilder {
  /**
   * Only bit 0x1 is used, marking that key has been assigned.
   */
  public int bitField;

  /**
   * Typed Object because mergeFrom stores the other message's raw key field here. resetting by
   * clear restores the empty string.
   */
  public Object key = "";

  public FilterStateBuilder() {
  }

  /**
   * Passing a parent lets onChanged notifications reach the enclosing builder.
   */
  public FilterStateBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return RouteComponentsProto.filterStateDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Lazily binds the reflection accessors for this message and builder pair.
    return RouteComponentsProto.filterStateFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RouteAction.HashPolicy.FilterState.class, FilterStateBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    // Reports ready no matter what is set, so the readiness check in build rests on the message
    // itself.
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    // Clears the base builder state first, then drops the presence bit and restores key to "".
    super.clear();
    bitField = 0;
    key = "";
    return this;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RouteAction.HashPolicy.FilterState.getDefaultInstance();
  }

  @Override
  public final Message build() {
    RouteAction.HashPolicy.FilterState result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final RouteAction.HashPolicy.FilterState buildPartial() {
    RouteAction.HashPolicy.FilterState result = new RouteAction.HashPolicy.FilterState(this);
    int from_bitField = bitField;
    // Without bit 0x1, as after clear, the result's key is left at its own default.
    if (((from_bitField & 0x00000001) != 0)) {
      result.key = key;
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RouteAction.HashPolicy.FilterState) {
      mergeFrom((RouteAction.HashPolicy.FilterState)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(RouteAction.HashPolicy.FilterState other) {
    // Merging the shared default instance is a no-op and does not mark the builder changed.
    if (other == RouteAction.HashPolicy.FilterState.getDefaultInstance()) return;
    // An empty incoming key never overwrites. For example, merging key "" into a builder holding
    // "x" keeps "x" and its bit.
    if (!other.getKey().isEmpty()) {
      key = other.key;
      bitField |= 0x00000001;
      onChanged();
    }
    // Carries over fields unknown to this schema so they survive a round trip.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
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
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2). A tag of 0 means
        // the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // A repeated field 1 overwrites the earlier value, so the last occurrence wins.
            key = input.readStringRequireUtf8();
            bitField |= 0x00000001;
            break;
          } // case 10
          default: {
            // Unrecognised fields are stored as unknown fields. A false return ends the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when one caused the parse failure.
      throw e.unwrapIOException();
    } finally {
      // Notifies the parent even on failure, so keys read before the error are observed.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (FilterStateBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (FilterStateBuilder) super.mergeUnknownFields(unknownFields);
  }
}
