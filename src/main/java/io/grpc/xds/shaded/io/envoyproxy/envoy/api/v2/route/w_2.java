/*
 * Builds RateLimit.Action.RemoteAddress messages, which carry no fields of their own, so the
 * builder's only state is the unknown-field set held by its GeneratedMessageV3.Builder base. Wire
 * input arrives through mergeFrom(CodedInputStream, ...), which hands off to c. Another message
 * arrives through mergeFrom(Message), which sends same-type messages to b and anything else to the
 * base class. build() wraps buildPartial() and throws if the built message reports itself
 * uninitialized.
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

/** Builder for {@code RateLimit.Action.RemoteAddress}. */
public final class w_2 extends GeneratedMessageV3.Builder
    implements x_2 {

  @Override
  public final RateLimit.Action.RemoteAddress buildPartial() {
    // buildPartial skips the initialization check; the message is constructed straight from this
    // builder, and no field copying is needed because there are no fields.
    RateLimit.Action.RemoteAddress result$ = new RateLimit.Action.RemoteAddress(this);
    onBuilt();
    return result$;
  }

  public final void b(RateLimit.Action.RemoteAddress other) {
    // Merging the shared default instance would change nothing, so this identity check returns
    // before touching unknown fields or firing onChanged().
    if (other == RateLimit.Action.RemoteAddress.getDefaultInstance()) {
      return;
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final Message build() {
    RateLimit.Action.RemoteAddress result$ = buildPartial();
    if (!result$.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result$);
    }
    return result$;
  }

  public final void c(
      CodedInputStream input_, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are consumed from the stream.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done$ = false;
      while (!done$) {
        int tag_$ = input_.readTag();
        switch (tag_$) {
          // readTag() returns 0 at end of input, which ends the loop.
          case 0:
            done$ = true;
            break;
          default:
            {
              // RemoteAddress has no known fields, so every nonzero tag is kept as an unknown
              // field; parseUnknownField returns false on an end-group tag, which also stops the
              // loop.
              if (!super.parseUnknownField(input_, extensionRegistry, tag_$)) {
                done$ = true;
              }
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e$) {
      // A protocol error that wraps an IOException is rethrown as that IOException; the finally
      // block still calls onChanged() so unknown fields merged before the failure are reported.
      throw e$.unwrapIOException();
    } finally {
      onChanged();
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RateLimit.Action.RemoteAddress.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return aj.n_2.u0;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return aj.n_2.v0
        .ensureFieldAccessorsInitialized(RateLimit.Action.RemoteAddress.class, w_2.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input_, ExtensionRegistryLite exr)
      throws IOException {
    c(input_, exr);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  public w_2() {}

  public w_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RateLimit.Action.RemoteAddress) {
      b((RateLimit.Action.RemoteAddress) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
