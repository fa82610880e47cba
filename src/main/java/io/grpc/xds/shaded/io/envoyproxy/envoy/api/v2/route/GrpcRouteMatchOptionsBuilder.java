/*
 * Builds a RouteMatch.GrpcRouteMatchOptions, a message with no fields of its own, so the only
 * content it carries is unknown fields. Parsing goes through mergeFromStream, which stores every
 * tag it meets as an unknown field. Merging another message goes through mergeFrom(Message), which
 * takes the direct mergeGrpcRouteMatchOptions path for the same type. buildPartial then wraps this
 * builder's state in a new message and calls onBuilt.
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

/** Builder for {@link RouteMatch.GrpcRouteMatchOptions}. */
public final class GrpcRouteMatchOptionsBuilder
    extends GeneratedMessageV3.Builder
    implements app.route.config.RetryPolicyOrBuilder {
  public GrpcRouteMatchOptionsBuilder() {}

  public GrpcRouteMatchOptionsBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return routeproto.RouteComponentsProto.grpcRouteMatchOptionsDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RouteMatch.GrpcRouteMatchOptions.getDefaultInstance();
  }

  /**
   * Fails only if the built message reports itself uninitialized; the builder's own isInitialized
   * always returns true.
   */
  @Override
  public final Message build() {
    RouteMatch.GrpcRouteMatchOptions result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final RouteMatch.GrpcRouteMatchOptions buildPartial() {
    RouteMatch.GrpcRouteMatchOptions result = new RouteMatch.GrpcRouteMatchOptions(this);
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return routeproto.RouteComponentsProto.grpcRouteMatchOptionsFieldAccessorTable
        .ensureFieldAccessorsInitialized(RouteMatch.GrpcRouteMatchOptions.class, GrpcRouteMatchOptionsBuilder.class);
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    return (GrpcRouteMatchOptionsBuilder) super.setUnknownFields(set);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return (GrpcRouteMatchOptionsBuilder) super.mergeUnknownFields(set);
  }

  /**
   * Messages of the same type take the direct path; any other Message falls back to the superclass
   * merge.
   */
  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RouteMatch.GrpcRouteMatchOptions) {
      mergeGrpcRouteMatchOptions((RouteMatch.GrpcRouteMatchOptions)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * The shared default instance is recognised by identity and skipped. Any other instance
   * contributes only its unknown fields, after which a parent builder is notified.
   */
  public final void mergeGrpcRouteMatchOptions(RouteMatch.GrpcRouteMatchOptions other) {
    if (other == RouteMatch.GrpcRouteMatchOptions.getDefaultInstance()) return;
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * Keeps reading until tag 0, meaning end of input, or an end-group tag, for which
   * parseUnknownField returns false. A null registry is rejected before any input is consumed.
   * onChanged in finally runs even when parsing fails, so fields read before the error are still
   * reported to a parent.
   */
  public final void mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Turns a protocol exception that only wraps an underlying IOException back into that
      // IOException.
      throw e.unwrapIOException();
    } finally {
      onChanged();
    } // finally
  }
}
