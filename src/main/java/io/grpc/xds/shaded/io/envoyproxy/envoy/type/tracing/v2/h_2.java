/*
 * Builds CustomTag.Literal messages that carry one string value, with presence bit 1 in a
 * recording whether that value was set. A value can come from merging another Literal, which
 * copies it only when it is non-empty, or from parsing wire data, where tag 10 carries it.
 * buildPartial then copies the stored value into the result only when the bit is set. Unknown
 * fields met while merging or parsing are kept through the base builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder for {@link CustomTag.Literal}.
 */
public final class h_2 extends
    GeneratedMessageV3.Builder implements
    uk.c_2 {
  // presence bits: 1 = value
  public int a;
  // value, held as a String or ByteString
  public Object b = "";

  public h_2() {
  }

  public h_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    // Clearing the bit as well as the value matters: if the bit stayed set, a later buildPartial
    // would still copy b into the result.
    a = 0;
    b = "";
    return this;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return uk.e_2.c;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return uk.e_2.d
        .ensureFieldAccessorsInitialized(
            CustomTag.Literal.class, h_2.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return CustomTag.Literal.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // build differs from buildPartial only in this initialization check on the result.
    CustomTag.Literal result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final CustomTag.Literal buildPartial() {
    CustomTag.Literal result = new CustomTag.Literal(this);
    int from_bitField0_ = a;
    // Only a set bit copies the value, so an untouched builder leaves the result's own field as it
    // is.
    if (((from_bitField0_ & 0x00000001) != 0)) {
      result.a = b;
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof CustomTag.Literal) {
      b((CustomTag.Literal) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void b(CustomTag.Literal other) {
    // Merging the shared default instance does nothing; an identity check is enough because
    // protobuf hands out one default instance per type.
    if (other == CustomTag.Literal.getDefaultInstance()) return;
    // An empty value in other never overwrites this builder's value, so merging a Literal with an
    // empty value leaves b and the bit unchanged.
    if (!other.getValue().isEmpty()) {
      // other.a is copied as stored, so b may end up holding either a String or a ByteString.
      b = other.a;
      a |= 0x00000001;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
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
    c(input, extensionRegistry);
    return this;
  }

  public final void c(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input; tag 10 is field 1 with wire type 2, length-delimited,
        // since (1 << 3) | 2 = 10.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // field 1: value
            b = input.readStringRequireUtf8();
            a |= 0x00000001;
            break;
          }
          default: {
            // parseUnknownField stores unrecognized fields and returns false on an end-group tag,
            // which also ends the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // If the parse error wraps a plain IOException, that exception is rethrown in its place, so
      // callers see the original I/O error.
      throw e.unwrapIOException();
    } finally {
      // onChanged runs even after a failure, so a parent builder is told about a partial update.
      onChanged();
    }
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
