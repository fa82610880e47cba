/*
 * Collects the route config (an Any) and the last-updated timestamp of a
 * RoutesConfigDump.StaticRouteConfig and builds that message from them. Each message field lives
 * either as a plain held value or, once a parse or nested edit needs one, in a field builder that
 * is created on demand. The e and c methods make that switch and null the held value, so only one
 * of the pair carries the field. The bit field a records which fields were set: the f merge and g
 * parse paths set bits as they fill fields, and buildPartial copies only the flagged ones.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import configdump.ConfigDumpProtos;
import admin.state.StaticRouteConfigOrBuilder;

import java.io.IOException;

/**
 * Builder for {@link RoutesConfigDump.StaticRouteConfig}.
 */
public final class c0_2 extends
    GeneratedMessageV3.Builder implements
    StaticRouteConfigOrBuilder {

  // Bits of the fields that are set: 0x1 route config, 0x2 last updated.
  public int a;
  // Route config, held here until its field builder is created.
  public Any b;
  // Field builder for the route config.
  public SingleFieldBuilderV3 c;
  // Last-updated timestamp, held here until its field builder is created.
  public Timestamp d;
  // Field builder for the last-updated timestamp.
  public SingleFieldBuilderV3 e;

  @Override
  public final Descriptors.Descriptor
  getDescriptorForType() {
    return
    ConfigDumpProtos
    .staticRouteConfigDescriptor;
  }

  /**
   * Reflective reads and writes on this builder go through this table, which pairs the message
   * class with this builder class.
   */
  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ConfigDumpProtos
        .staticRouteConfigFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RoutesConfigDump.StaticRouteConfig.class,
            c0_2.class);
  }

  public c0_2() {

  }

  /**
   * The parent is notified through onChanged, so edits made on a builder nested in another builder
   * mark the outer one as changed.
   */
  public c0_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  /**
   * Clearing the bits means buildPartial copies nothing afterwards, and disposing the field
   * builders detaches them from this builder before they are dropped.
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

  @Override
  public final Message getDefaultInstanceForType() {
    return RoutesConfigDump.StaticRouteConfig.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // The built message decides initialization here, because this builder's own isInitialized
    // always returns true.
    RoutesConfigDump.StaticRouteConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final RoutesConfigDump.StaticRouteConfig buildPartial() {
    // Only fields whose bit is set are copied, and an existing field builder wins over the held
    // value. Example: a == 0x2 with e null copies d into lastUpdated_ and leaves routeConfig_
    // unset, while a == 0 skips both checks.
    RoutesConfigDump.StaticRouteConfig result = new RoutesConfigDump.StaticRouteConfig(this);
    int from_bitField0_ = a;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.routeConfig_ = c == null ? b : (Any) c.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.lastUpdated_ = e == null ? d : (Timestamp) e.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      Message other) {
    // A message of this exact type takes the field-by-field merge in f, and any other message
    // falls back to the base class's reflective merge.
    if (other instanceof RoutesConfigDump.StaticRouteConfig) {
      f((RoutesConfigDump.StaticRouteConfig)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void f(RoutesConfigDump.StaticRouteConfig other) {
    // The shared default instance carries no set fields, so an identity check skips it.
    if (other == RoutesConfigDump.StaticRouteConfig.getDefaultInstance()) return;
    if (other.hasRouteConfig()) {
      Any value = other.getRouteConfig();
      // Without a field builder, a held value that is already set and not the default is merged
      // into a freshly created builder. Otherwise the incoming value simply replaces the held one.
      if (c == null) {
        if (((a & 0x00000001) != 0)
          && b != null
          && b != Any.getDefaultInstance()) {
          a |= 0x00000001;
          onChanged();
          ((Any.Builder) e().getBuilder()).mergeFrom(value);
        } else {
          b = value;
        }
      } else {
        // An existing field builder merges the incoming value in place.
        c.mergeFrom(value);
      }
      // The bit is set on every path so that buildPartial copies the field.
      a |= 0x00000001;
      onChanged();
    }
    if (other.hasLastUpdated()) {
      Timestamp value = other.getLastUpdated();
      // Example: a held timestamp with seconds 5, merged with one that carries only nanos 7, ends
      // as seconds 5 and nanos 7 through the builder path. An unset field just takes the incoming
      // timestamp.
      if (e == null) {
        if (((a & 0x00000002) != 0)
          && d != null
          && d != Timestamp.getDefaultInstance()) {
          a |= 0x00000002;
          onChanged();
          ((Timestamp.Builder) c().getBuilder()).mergeFrom(value);
        } else {
          d = value;
        }
      } else {
        e.mergeFrom(value);
      }
      a |= 0x00000002;
      onChanged();
    }
    // Unknown fields of other are kept so they survive a round trip.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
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
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left by three bits plus the wire type. Tag 10 is
        // field 1 and tag 18 is field 2, both length-delimited, and tag 0 means the input is
        // exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readMessage merges into the field builder's current value, so a field that appears
            // twice in the stream is merged rather than replaced.
            input.readMessage(
                e().getBuilder(),
                extensionRegistry);
            a |= 0x00000001;
            break;
          } // case 10
          case 18: {
            input.readMessage(
                c().getBuilder(),
                extensionRegistry);
            a |= 0x00000002;
            break;
          } // case 18
          default: {
            // Unrecognized tags are stored as unknown fields, and parseUnknownField returns false
            // on an end-group tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      }
    } catch (InvalidProtocolBufferException e) {
      // unwrapIOException rethrows the underlying IOException when the parse error wraps one.
      throw e.unwrapIOException();
    } finally {
      // This runs even when parsing fails, so parents still learn of the fields read so far.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  // Creates the route config field builder on first use.
  public final SingleFieldBuilderV3 e() {
    // The new builder starts from the held value, or from the default instance when none is held.
    // It reports to this builder's child parent and starts in the current clean state. Nulling b
    // afterwards leaves the builder as the only holder of the field.
    if (c == null) {
      Any routeConfig;
      if (c == null) {
        routeConfig = b == null ? Any.getDefaultInstance() : b;
      } else {
        routeConfig = (Any) c.getMessage();
      }
      c = new SingleFieldBuilderV3<>(
              routeConfig,
              getParentForChildren(),
              isClean());
      b = null;
    }
    return c;
  }

  // Creates the last-updated field builder on first use.
  public final SingleFieldBuilderV3 c() {
    // Works the same way as the route config builder, using d and e in place of b and c.
    if (e == null) {
      Timestamp lastUpdated;
      if (e == null) {
        lastUpdated = d == null ? Timestamp.getDefaultInstance() : d;
      } else {
        lastUpdated = (Timestamp) e.getMessage();
      }
      e = new SingleFieldBuilderV3<>(
              lastUpdated,
              getParentForChildren(),
              isClean());
      d = null;
    }
    return e;
  }
}
