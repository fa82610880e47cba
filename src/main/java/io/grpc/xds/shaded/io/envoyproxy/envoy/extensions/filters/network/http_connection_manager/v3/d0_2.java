/*
 * Builds ScopeKeyBuilder messages, whose only field is a repeated list of fragments. The list
 * lives in b, or in the repeated field builder c once one exists, and never in both. Bit 1 of a
 * records whether b is a private copy that may be changed in place. Merge, stream parsing and
 * buildPartial all follow this copy-on-write rule. b may be another message's list, so it is
 * copied before any add, and buildPartial seals it again so a built message never sees later
 * edits.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link ScopedRoutes.ScopeKeyBuilder}.
 */
public final class d0_2 extends
    GeneratedMessageV3.Builder implements
    n0_2 {
  // Bit 1 is set while b is a private mutable copy.
  public int a;
  // Field builder for the fragments, if one is in use.
  public RepeatedFieldBuilderV3 c;
  // Fragments while no field builder is in use.
  public List b =
      Collections.emptyList();

  public d0_2() {}

  public d0_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final ScopedRoutes.ScopeKeyBuilder buildPartial() {
    ScopedRoutes.ScopeKeyBuilder result = new ScopedRoutes.ScopeKeyBuilder(this);
    if (c == null) {
      if (((a & 1) != 0)) {
        b = Collections.unmodifiableList(b);
        a = (a & ~1);
      }
      result.a = b;
    } else {
      result.a = c.build();
    }
    onBuilt();
    return result;
  }

  /**
   * Resets to an empty list. An existing field builder is cleared and kept, and b is nulled so the
   * builder stays the only holder.
   */
  public final void b() {
    super.clear();
    a = 0;
    if (c == null) {
      b = Collections.emptyList();
    } else {
      b = null;
      c.clear();
    }
    a = (a & ~1);
  }

  @Override
  public final Message build() {
    ScopedRoutes.ScopeKeyBuilder result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Appends other's fragments after the current ones. When the own list is empty, it simply shares
   * other's list and clears bit 1, so a later add copies it.
   */
  public final void c(ScopedRoutes.ScopeKeyBuilder other) {
    if (other == ScopedRoutes.ScopeKeyBuilder.getDefaultInstance()) return;
    if (c == null) {
      if (!other.a.isEmpty()) {
        if (b.isEmpty()) {
          b = other.a;
          a = (a & ~1);
        } else {
          if ((a & 1) == 0) {
            b = new ArrayList<>(b);
            a |= 1;
          }
          b.addAll(other.a);
        }
        onChanged();
      }
    } else {
      // A field builder holding nothing is dropped and other's list is shared as in the plain
      // case; a non-empty builder appends every message.
      if (!other.a.isEmpty()) {
        if (c.isEmpty()) {
          c.dispose();
          c = null;
          b = other.a;
          a = (a & ~1);
          // Recreate the field builder right away when the message class asks for it.
          if (ScopedRoutes.ScopeKeyBuilder.access$2500()) {
            c = new RepeatedFieldBuilderV3<>(
                b,
                (a & 1) != 0,
                getParentForChildren(),
                isClean());
            b = null;
          }
        } else {
          c.addAllMessages(other.a);
        }
      }
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void e(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are read.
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
          // Tag 10 is field 1 with wire type 2. Each occurrence is read as one fragment and
          // appended, so repeated tags build the list in order.
          case 10: {
            ScopedRoutes.ScopeKeyBuilder.FragmentBuilder m =
                input.readMessage(
                    ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.parser(),
                    extensionRegistry);
            if (c == null) {
              // The first add after sharing or sealing copies b into an ArrayList and sets bit 1.
              if ((a & 1) == 0) {
                b = new ArrayList<>(b);
                a |= 1;
              }
              b.add(m);
            } else {
              c.addMessage(m);
            }
            break;
          } // case 10
          default: {
            // Other tags are kept as unknown fields; a false return ends the loop.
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
      // onChanged runs even on failure, since fragments may already have been added.
      onChanged();
    } // finally
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ScopedRoutes.ScopeKeyBuilder.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor
  getDescriptorForType() {
    return ak.h_2.A;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    return ak.h_2.B
        .ensureFieldAccessorsInitialized(
            ScopedRoutes.ScopeKeyBuilder.class, d0_2.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    e(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (d0_2) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (d0_2) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Only a ScopedRoutes.ScopeKeyBuilder takes the typed merge in c; any other message goes to
    // the base class's generic merge.
    if (other instanceof ScopedRoutes.ScopeKeyBuilder) {
      c((ScopedRoutes.ScopeKeyBuilder) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // Reports true without checking any fragment.
    return true;
  }
}
