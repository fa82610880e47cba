/*
 * Builds CustomTag.Metadata messages with three fields: a MetadataKind, a MetadataKey and a string
 * default value, whose presence is tracked by bits 1, 2 and 4 in a. Each message field is held
 * either as a plain value (b, d) or, once c() or e() is called, inside a nested
 * SingleFieldBuilderV3 (c, e). At that point the plain slot is set to null, so every reader has to
 * check the nested builder first. buildPartial, merging and clearing all follow this rule, and
 * parsing always routes the two message fields through the nested builders.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2.MetadataKey;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2.MetadataKind;

import java.io.IOException;

/**
 * Builder for {@link CustomTag.Metadata}.
 */
public final class j_2 extends
    GeneratedMessageV3.Builder
    implements
    uk.d_2 {
  // presence bits: 1 = kind, 2 = metadata key, 4 = default value
  public int a;
  /**
   * Plain kind value; it is only meaningful while c is null.
   */
  public MetadataKind b;
  // nested builder for kind, created lazily
  public SingleFieldBuilderV3 c;
  /**
   * Plain metadata key value; it is only meaningful while e is null.
   */
  public MetadataKey d;
  // nested builder for metadata key, created lazily
  public SingleFieldBuilderV3 e;
  // default value, held as a String or ByteString
  public Object f = "";

  public j_2() {
  }

  public j_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    // clear delegates to b so the full reset is done by a single method.
    b();
    return this;
  }

  public final void b() {
    super.clear();
    a = 0;
    b = null;
    // dispose detaches the nested builder from this parent, and nulling it lets the plain slot
    // become the holder of the value again.
    if (c != null) {
      c.dispose();
      c = null;
    }
    d = null;
    if (e != null) {
      e.dispose();
      e = null;
    }
    f = "";
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return uk.e_2.i;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return uk.e_2.j
        .ensureFieldAccessorsInitialized(
            CustomTag.Metadata.class, j_2.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return CustomTag.Metadata.getDefaultInstance();
  }

  @Override
  public final Message build() {
    CustomTag.Metadata result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final CustomTag.Metadata buildPartial() {
    CustomTag.Metadata result = new CustomTag.Metadata(this);
    int from_bitField0_ = a;
    // An empty bit set skips all three per-field checks.
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // When the nested builder exists it holds the current kind and b is null, so the result
        // has to be built from c.
        result.a = c == null
            ? b
            : (MetadataKind) c.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.b = e == null
            ? d
            : (MetadataKey) e.build();
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.c = f;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof CustomTag.Metadata) {
      f((CustomTag.Metadata) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void f(CustomTag.Metadata other) {
    // Merging the shared default instance does nothing.
    if (other == CustomTag.Metadata.getDefaultInstance()) return;
    if (other.hasKind()) {
      MetadataKind kind = other.getKind();
      if (c == null) {
        // A non-default kind that is already present is not replaced; the incoming kind is passed
        // to the nested builder's g. Otherwise, for example when no kind is set yet, other's kind
        // is simply stored in b.
        if (((a & 0x00000001) != 0) &&
          b != null &&
          b != MetadataKind.getDefaultInstance()) {
          a |= 0x00000001;
          onChanged();
          ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2.h_2) c().getBuilder()).g(kind);
        } else {
          b = kind;
        }
      } else {
        // An existing nested builder merges the incoming kind into the value it holds.
        c.mergeFrom(kind);
      }
      a |= 0x00000001;
      onChanged();
    }
    if (other.hasMetadataKey()) {
      MetadataKey metadataKey = other.getMetadataKey();
      if (e == null) {
        // Follows the same rule as kind: a non-default key that is already set goes through the
        // nested builder's c, otherwise the key is stored directly in d.
        if (((a & 0x00000002) != 0) &&
          d != null &&
          d != MetadataKey.getDefaultInstance()) {
          a |= 0x00000002;
          onChanged();
          ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2.b_2) e().getBuilder()).c(metadataKey);
        } else {
          d = metadataKey;
        }
      } else {
        e.mergeFrom(metadataKey);
      }
      a |= 0x00000002;
      onChanged();
    }
    // An empty default value in other never overwrites the one held here.
    if (!other.getDefaultValue().isEmpty()) {
      f = other.c;
      a |= 0x00000004;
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
    g(input, extensionRegistry);
    return this;
  }

  public final void g(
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
          // Tags 10, 18 and 26 are fields 1, 2 and 3, each with wire type 2; for example 18 = (2
          // << 3) | 2.
          case 10: {
            // field 1: kind
            input.readMessage(
                c().getBuilder(),
                extensionRegistry);
            a |= 0x00000001;
            break;
          }
          case 18: {
            // field 2: metadata key
            input.readMessage(
                e().getBuilder(),
                extensionRegistry);
            a |= 0x00000002;
            break;
          }
          case 26: {
            // field 3: default value
            f = input.readStringRequireUtf8();
            a |= 0x00000004;
            break;
          }
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Unwrapping restores an underlying IOException, and the finally block still calls
      // onChanged.
      throw e.unwrapIOException();
    } finally {
      onChanged();
    }
  }

  /**
   * Returns the nested builder for kind, moving the current value into it on first use.
   */
  public final SingleFieldBuilderV3 c() {
    // A null b falls back to the default instance, so the nested builder never starts empty;
    // setting b to null afterwards keeps buildPartial and f from reading a stale copy.
    if (c == null) {
      MetadataKind kind = b;
      if (kind == null) {
        kind = MetadataKind.getDefaultInstance();
      }
      c = new SingleFieldBuilderV3<>(kind, getParentForChildren(),
          isClean());
      b = null;
    }
    return c;
  }

  /**
   * Returns the nested builder for the metadata key, moving the current value into it on first use.
   */
  public final SingleFieldBuilderV3 e() {
    // Works like c(): an unset key seeds the builder with the default instance, and d is set to
    // null so only e holds the value.
    if (e == null) {
      MetadataKey metadataKey = d;
      if (metadataKey == null) {
        metadataKey = MetadataKey.getDefaultInstance();
      }
      e = new SingleFieldBuilderV3<>(metadataKey, getParentForChildren(),
          isClean());
      d = null;
    }
    return e;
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
