/*
 * Builds RateLimit.Action.RequestHeaders messages holding two strings, a header name in b and a
 * descriptor key in c, with the bit mask a recording which have been set. Values come in by wire
 * parsing in e, called from y_2 and from mergeFrom(CodedInputStream, ...), or by merging another
 * message in c. buildPartial() then copies only the strings whose bits are set, and build() adds
 * the message's initialization check.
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

/** Builder for {@code RateLimit.Action.RequestHeaders}. */
public final class z_2 extends GeneratedMessageV3.Builder
    implements a0_2 {

  /**
   * Bit 0x1 marks b as set and bit 0x2 marks c; for example after reading only tag 18, a is 0x2
   * and buildPartial() copies only c.
   */
  public int a;

  public Object b = "";

  public Object c = "";

  @Override
  public final RateLimit.Action.RequestHeaders buildPartial() {
    RateLimit.Action.RequestHeaders result$ = new RateLimit.Action.RequestHeaders(this);
    int from_bitField0_ = a;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result$.a = b;
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result$.b = c;
      }
    }
    onBuilt();
    return result$;
  }

  /**
   * Resets both strings to "" and clears all presence bits along with base-class state.
   */
  public final void b() {
    super.clear();
    a = 0;
    b = "";
    c = "";
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  @Override
  public final Message build() {
    RateLimit.Action.RequestHeaders result$ = buildPartial();
    if (!result$.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result$);
    }
    return result$;
  }

  public final void c(RateLimit.Action.RequestHeaders other) {
    if (other == RateLimit.Action.RequestHeaders.getDefaultInstance()) {
      return;
    }
    // Empty strings in the other message count as unset and are skipped, so merging headerName
    // "x-user" with descriptorKey "" replaces only b and keeps this builder's descriptor key.
    if (!other.getHeaderName().isEmpty()) {
      b = other.a;
      a |= 0x00000001;
      onChanged();
    }
    if (!other.getDescriptorKey().isEmpty()) {
      c = other.b;
      a |= 0x00000002;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RateLimit.Action.RequestHeaders.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return aj.n_2.s0;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return aj.n_2.t0
        .ensureFieldAccessorsInitialized(RateLimit.Action.RequestHeaders.class, z_2.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Reads tags until end of input (tag 0) or an end-group tag; a later occurrence of the same
   * field overwrites the earlier string.
   */
  public final void e(
      CodedInputStream input_, ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done$ = false;
      while (!done$) {
        int tag_$ = input_.readTag();
        switch (tag_$) {
          case 0:
            done$ = true;
            break;
          // Tag 10 is field 1, length-delimited (1 << 3 | 2), and tag 18 below is field 2; both
          // strings must be valid UTF-8 or reading throws.
          case 10:
            {
              b = input_.readStringRequireUtf8();
              a |= 0x00000001;
              break;
            }
          case 18:
            {
              c = input_.readStringRequireUtf8();
              a |= 0x00000002;
              break;
            }
          default:
            {
              if (!super.parseUnknownField(input_, extensionRegistry, tag_$)) {
                done$ = true;
              }
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e$) {
      // An IOException wrapped in a protocol error surfaces unwrapped; onChanged() in finally runs
      // on success and failure alike.
      throw e$.unwrapIOException();
    } finally {
      onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input_, ExtensionRegistryLite extensionRegistry) throws IOException {
    e(input_, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  public z_2() {}

  public z_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Same-type messages take the field-aware merge in c; any other message goes to the base
    // class's generic merge.
    if (other instanceof RateLimit.Action.RequestHeaders) {
      c((RateLimit.Action.RequestHeaders) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
