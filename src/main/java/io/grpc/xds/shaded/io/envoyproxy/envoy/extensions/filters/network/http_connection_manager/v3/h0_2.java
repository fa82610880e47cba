/*
 * Builds the header value extractor of a scoped-routes fragment. It holds a header name (d), an
 * element separator (e) and a oneof that picks either an index or a key-value element. Bit mask c
 * records whether the name and separator are set. The oneof case is in a (3 is index, 4 is
 * element, 0 is none) and its value in b, except that once c() has been called a KvElement lives
 * in the field builder f. Merging (e), wire parsing (f) and buildPartial all read a and f together
 * to find the current oneof value.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.Serializable;

/**
 * Builder for {@code ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor}.
 */
public final class h0_2 extends GeneratedMessageV3.Builder implements l0_2 {
  // Oneof value: an index (case 3) or a KvElement (case 4).
  public Serializable b;
  // Bit 1: name set, bit 2: element separator set.
  public int c;
  /**
   * Field builder for the element case; once created it owns the KvElement, and b is left null.
   */
  public SingleFieldBuilderV3 f;
  public int a = 0;
  /**
   * Typed as Object so it can take the other message's stored name field as is in e(), as well as
   * a String read from the wire.
   */
  public Object d = "";
  public Object e = "";

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ak.h_2.F
        .ensureFieldAccessorsInitialized(
            ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.class, h0_2.class);
  }

  public h0_2() {}

  public h0_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  /**
   * Resets both strings to empty and the presence bits to zero; the field builder is emptied but
   * kept, and the oneof returns to no case.
   */
  public final void b() {
    super.clear();
    c = 0;
    d = "";
    e = "";
    if (f != null) {
      f.clear();
    }
    a = 0;
    b = null;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ak.h_2.E;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor buildPartial() {
    ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor result = new ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor(this);
    // Name and separator are copied only when their bits are set; for example, c = 1 copies the
    // name and leaves result.d untouched.
    int setBits = c;
    if (setBits != 0) {
      if ((setBits & 1) != 0) {
        result.c = d;
      }
      if ((setBits & 2) != 0) {
        result.d = e;
      }
    }
    // Marker and value are copied as is, so an index travels as a boxed Integer. For case 4 with a
    // field builder, b is null and the built KvElement is used instead.
    result.a = a;
    result.b = b;
    if (a == 4) {
      if (f != null) {
        result.b = f.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor) {
      e((ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void e(ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor other) {
    if (other == ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.getDefaultInstance()) return;
    // Empty strings count as unset, so an empty name or separator in the other message never
    // clears this builder's value.
    if (!other.getName().isEmpty()) {
      d = other.c;
      c |= 1;
      onChanged();
    }
    if (!other.getElementSeparator().isEmpty()) {
      e = other.d;
      c |= 2;
      onChanged();
    }
    switch (other.getExtractTypeCase()) {
      // An index replaces any current oneof value. If f exists it stays untouched, but
      // buildPartial ignores it because a is now 3.
      case INDEX: {
        int index = other.getIndex();
        a = 3;
        b = index;
        onChanged();
        break;
      }
      case ELEMENT: {
        ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement value = other.getElement();
        if (f == null) {
          // Two elements are merged field by field only when this builder already holds a
          // non-default element in b; otherwise the incoming element is taken as is.
          if (a == 4 &&
                b != ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement.getDefaultInstance()) {
            j0_2 merged = ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement.newBuilder(
                (ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement) b);
            merged.c(value);
            b = merged.buildPartial();
          } else {
            b = value;
          }
          onChanged();
        } else {
          // With a field builder, merge only when case 4 is already active; otherwise overwrite
          // its content.
          if (a == 4) {
            f.mergeFrom(value);
          } else {
            f.setMessage(value);
          }
        }
        a = 4;
        break;
      }
      // The other message has no case set, so this builder's current choice is kept.
      default: {
        break;
      }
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
    f(input, extensionRegistry);
    return this;
  }

  public final void f(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Throws NullPointerException for a null registry before reading.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 (the name) and tag 18 is field 2 (the separator), both
          // length-delimited; readStringRequireUtf8 throws on bytes that are not valid UTF-8.
          case 10: {
            d = input.readStringRequireUtf8();
            c |= 1;
            break;
          } // case 10
          case 18: {
            this.e = input.readStringRequireUtf8();
            c |= 2;
            break;
          } // case 18
          // Tag 24 is field 3 as a varint (3 << 3 | 0 = 24); the unsigned 32-bit index is boxed
          // into b and selects case 3.
          case 24: {
            b = input.readUInt32();
            a = 3;
            break;
          } // case 24
          // Tag 34 is field 4, length-delimited (4 << 3 | 2 = 34); the bytes merge into the
          // element's field builder, which c() has already switched to case 4.
          case 34: {
            input.readMessage(
                c().getBuilder(),
                extensionRegistry);
            a = 4;
            break;
          } // case 34
          default: {
            // Unknown tags are kept; a false return marks an end-group tag and ends parsing.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs after success or failure, so the parent sees whatever was read.
      onChanged();
    }
  }

  /**
   * Returns the element's field builder, creating it from b when case 4 is active and from the
   * default KvElement otherwise, which discards a stored index. b is nulled after the hand-over,
   * and every call selects case 4.
   */
  public final SingleFieldBuilderV3 c() {
    if (f == null) {
      if (a != 4) {
        b = ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement.getDefaultInstance();
      }
      f = new SingleFieldBuilderV3<>(
          (ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement) b,
          getParentForChildren(),
          isClean());
      b = null;
    }
    a = 4;
    onChanged();
    return f;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (h0_2) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (h0_2) super.mergeUnknownFields(unknownFields);
  }
}
