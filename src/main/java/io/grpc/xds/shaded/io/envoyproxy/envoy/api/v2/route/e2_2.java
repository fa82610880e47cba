/*
 * Builds TLS-context match options that hold two optional BoolValue wrappers, presented and
 * validated. Each wrapper is stored either as a plain value (b, d) or, once c() or e() has been
 * called, inside a SingleFieldBuilderV3 (c, e). Creating a field builder seeds it from the plain
 * value and then nulls that value. Bits 1 and 2 of a record which wrappers are set. buildPartial
 * reads from the field builder when one exists and from the plain value otherwise, and the merge
 * and parse paths write through the same two routes.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class e2_2
     extends
    GeneratedMessageV3.Builder
     implements
    aj.p_2 {
  // Presence bits: 1 = presented, 2 = validated.
  public int a;
  // Presented value, used while no field builder exists.
  public BoolValue b;
  // Field builder for the presented value.
  public SingleFieldBuilderV3 c;
  // Validated value, used while no field builder exists.
  public BoolValue d;
  // Field builder for the validated value.
  public SingleFieldBuilderV3 e;

  public e2_2() {}

  public e2_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @java.lang.Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return aj.n_2.v
        .ensureFieldAccessorsInitialized(
            RouteMatch.TlsContextMatchOptions.class,
            e2_2.class);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  /**
   * The field builders are disposed, which detaches them from this builder. Nulling them sends
   * later reads and merges back through the plain values b and d.
   */
  public final void b() {
    super.clear();
    a = 0;
    b = null;
    if (c != null) {
      c.dispose();
      c = null;
    }
    d = null;
    if (e != null) {
      e.dispose();
      e = null;
    }
  }

  @java.lang.Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return aj.n_2.u;
  }

  @java.lang.Override
  public final Message getDefaultInstanceForType() {
    return RouteMatch.TlsContextMatchOptions.getDefaultInstance();
  }

  @java.lang.Override
  public final Message build() {
    RouteMatch.TlsContextMatchOptions result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final RouteMatch.TlsContextMatchOptions buildPartial() {
    RouteMatch.TlsContextMatchOptions result = new RouteMatch.TlsContextMatchOptions(this);
    int from_bitField0_ = a;
    // With both bits clear, the result's two wrapper fields stay as the message constructor set
    // them.
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // The value comes from whichever of b or c holds it; c.build() produces a BoolValue from
        // the nested builder's current state.
        if (c == null) {
          result.a = b;
        } else {
          result.a = (BoolValue) c.build();
        }
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        if (e == null) {
          result.b = d;
        } else {
          result.b = (BoolValue) e.build();
        }
      }
    }
    onBuilt();
    return result;
  }

  @java.lang.Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RouteMatch.TlsContextMatchOptions) {
      f((RouteMatch.TlsContextMatchOptions) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void f(RouteMatch.TlsContextMatchOptions other) {
    // The default instance carries nothing to merge and is skipped by reference.
    if (other == RouteMatch.TlsContextMatchOptions.getDefaultInstance()) {
      return;
    }
    if (other.hasPresented()) {
      BoolValue value = other.getPresented();
      if (c == null) {
        // With no field builder yet, a non-default presented value that is already held gets
        // merged with the incoming one through a newly created builder. Otherwise the incoming
        // value simply replaces b. For example, bit 1 clear and other presented = true gives b =
        // that BoolValue with bit 1 set.
        if (((a & 0x00000001) != 0) &&
            b != null &&
            b != BoolValue.getDefaultInstance()) {
          a |= 0x00000001;
          onChanged();
          ((BoolValue.Builder) c().getBuilder()).mergeFrom(value);
        } else {
          b = value;
        }
      } else {
        // An existing field builder merges the incoming value into what it already holds.
        c.mergeFrom(value);
      }
      a |= 0x00000001;
      onChanged();
    }
    if (other.hasValidated()) {
      BoolValue value = other.getValidated();
      if (e == null) {
        // Same choice as for presented, using d, e and bit 2.
        if (((a & 0x00000002) != 0) &&
            d != null &&
            d != BoolValue.getDefaultInstance()) {
          a |= 0x00000002;
          onChanged();
          ((BoolValue.Builder) e().getBuilder()).mergeFrom(value);
        } else {
          d = value;
        }
      } else {
        e.mergeFrom(value);
      }
      a |= 0x00000002;
      onChanged();
    }
    // Unknown fields from other are merged into this builder's own.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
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
          // presented, field 1
          case 10:
            // Tag 10 is (1 << 3) | 2, a length-delimited field 1. The nested message is merged
            // straight into the builder from c(), so after parsing the presented value sits in c,
            // not b.
            input.readMessage(c().getBuilder(), extensionRegistry);
            a |= 0x00000001;
            break;
          // validated, field 2
          case 18:
            // Tag 18 is (2 << 3) | 2, handled the same way through e().
            input.readMessage(e().getBuilder(), extensionRegistry);
            a |= 0x00000002;
            break;
          default:
            // A false return, as on an end-group tag, ends parsing.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException ex) {
      // The wrapped IOException, if there is one, is rethrown in place of the protobuf exception.
      throw ex.unwrapIOException();
    } finally {
      // Running onChanged in finally reports partial reads even when parsing fails.
      onChanged();
    }
  }

  // Returns the field builder for the presented value, creating it on first use.
  public final SingleFieldBuilderV3 c() {
    // Inside this block c is null, so the seed is b, or the default BoolValue when b is null.
    if (c == null) {
      BoolValue value;
      if (c == null) {
        value = b;
        if (value == null) {
          value = BoolValue.getDefaultInstance();
        }
      } else {
        value = (BoolValue) c.getMessage();
      }
      // Changes in the nested builder reach this builder through getParentForChildren(). b is
      // nulled afterwards, so the field builder is the only holder of the presented value.
      c = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      b = null;
    }
    return c;
  }

  // Returns the field builder for the validated value, creating it on first use.
  public final SingleFieldBuilderV3 e() {
    // Mirror of c() for the validated value: the builder is seeded from d, or from the default
    // BoolValue, and then d is nulled.
    if (e == null) {
      BoolValue value;
      if (e == null) {
        value = d;
        if (value == null) {
          value = BoolValue.getDefaultInstance();
        }
      } else {
        value = (BoolValue) e.getMessage();
      }
      e = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      d = null;
    }
    return e;
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Narrows the superclass result to this builder type.
    return (e2_2) super.setUnknownFields(unknownFields);
  }

  @java.lang.Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (e2_2) super.mergeUnknownFields(unknownFields);
  }
}
