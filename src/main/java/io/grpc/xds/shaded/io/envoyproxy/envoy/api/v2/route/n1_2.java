/*
 * Builds RouteAction.HashPolicy.Header messages, which carry a single string, the header name. The
 * name is set either by merging another Header (b) or by reading wire data (c). buildPartial
 * copies the name into a new message only when bit 1 of a is set.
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

public final class n1_2 extends GeneratedMessageV3.Builder
    implements o1_2 {
  /**
   * Bit 1 set means b holds a name that buildPartial copies into the message.
   */
  public int a;
  public Object b = "";

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return aj.n_2.F.ensureFieldAccessorsInitialized(
            RouteAction.HashPolicy.Header.class, n1_2.class);
  }

  public n1_2() {

  }

  public n1_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    // Both the name and its presence bit are reset, so a cleared builder copies no name into the
    // next message.
    this.a = 0;
    this.b = "";
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return aj.n_2.E;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RouteAction.HashPolicy.Header.getDefaultInstance();
  }

  @Override
  public final Message build() {
    RouteAction.HashPolicy.Header result = this.buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    } else {
      return result;
    }
  }

  @Override
  public final RouteAction.HashPolicy.Header buildPartial() {
    RouteAction.HashPolicy.Header result = new RouteAction.HashPolicy.Header(this);
    // Example: after clear, a is 0, so no name is copied and the result keeps its own default.
    if (this.a != 0 && (this.a & 1) != 0) {
      result.a = this.b;
    }

    this.onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RouteAction.HashPolicy.Header) {
      this.b((RouteAction.HashPolicy.Header)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void b(RouteAction.HashPolicy.Header other) {
    // Merging the default instance returns at once, without calling onChanged.
    if (other == RouteAction.HashPolicy.Header.getDefaultInstance()) {
      return;
    } else {
      // An empty name in other counts as unset and leaves this one unchanged.
      if (!other.getHeaderName().isEmpty()) {
        this.b = other.a;
        this.a |= 1;
        this.onChanged();
      }

      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
    }
  }

  public final void c(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    } else {
      try {
        boolean done = false;

        while(!done) {
          int tag = input.readTag();
          // Tag 10 is field 1 with wire type 2 (1 * 8 + 2). Tag 0, or a false return from
          // parseUnknownField, ends the loop. Any other field is kept in the unknown-field set.
          if (tag != 0) {
            if (tag == 10) {
              this.b = input.readStringRequireUtf8();
              this.a |= 1;
              continue;
            }

            if (super.parseUnknownField(input, extensionRegistry, tag)) {
              continue;
            }
          }

          done = true;
        }
      } catch (InvalidProtocolBufferException e) {
        // An exception wrapping an IOException is rethrown as that IOException.
        throw e.unwrapIOException();
      } finally {
        // Listeners are notified even when parsing fails partway.
        this.onChanged();
      }
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
    this.c(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (n1_2) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (n1_2) super.mergeUnknownFields(unknownFields);
  }
}
