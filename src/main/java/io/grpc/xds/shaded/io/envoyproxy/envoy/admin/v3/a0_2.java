/*
 * Collects the fields of a RoutesConfigDump.DynamicRouteConfig (a version string, a route config
 * Any, a last update Timestamp, an error state and a client status number) and turns them into
 * that message. Values come in three ways: from other builder code, from merging another message
 * in g, or from reading wire data in h. Each one sets its presence bit in a. A message field sits
 * in a plain field until f(), e() or c() creates a nested field builder, which then owns the
 * value. buildPartial copies only the fields whose bit is set.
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

import java.io.IOException;

/**
 * Builder for {@link RoutesConfigDump.DynamicRouteConfig}.
 */
public final class a0_2 extends
    GeneratedMessageV3.Builder implements
    ti.m_2 {

  // Presence bits: 1 version info, 2 route config, 4 last updated, 8 error state, 0x10 client status.
  public int a;

  // Version info.
  public Object b;

  // Route config, used while no field builder exists.
  public Any c;

  /**
   * Builder for the route config, created by f(); once it exists it holds the value and c is null,
   * so every reader checks it first.
   */
  public SingleFieldBuilderV3 d;

  // Last update time, used while no field builder exists.
  public Timestamp e;

  /**
   * Builder for the last update time, created by e(); while it exists e is null.
   */
  public SingleFieldBuilderV3 f;

  // Error state, used while no field builder exists.
  public UpdateFailureState g;

  /**
   * Builder for the error state, created by c(); while it exists g is null.
   */
  public SingleFieldBuilderV3 h;

  // Client status as its enum number.
  public int i;

  public a0_2() {
    b = "";
    i = 0;
  }

  /**
   * For a builder nested in a parent builder, so changes made here are reported to that parent.
   */
  public a0_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    b = "";
    i = 0;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  /**
   * Resets every field to its default and disposes the field builders.
   */
  public final void b() {
    super.clear();
    a = 0;
    b = "";
    c = null;
    // Disposing detaches the nested builder from this one; nulling it makes the next f() call
    // rebuild from the default value.
    if (d != null) {
      d.dispose();
      d = null;
    }
    e = null;
    if (f != null) {
      f.dispose();
      f = null;
    }
    g = null;
    if (h != null) {
      h.dispose();
      h = null;
    }
    i = 0;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return ti.g_2.u;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RoutesConfigDump.DynamicRouteConfig.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Unlike buildPartial, this rejects a result that reports it is not initialized.
    RoutesConfigDump.DynamicRouteConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final RoutesConfigDump.DynamicRouteConfig buildPartial() {
    RoutesConfigDump.DynamicRouteConfig result = new RoutesConfigDump.DynamicRouteConfig(this);
    int from_bitField0 = a;
    // Fields without a presence bit are not copied, so the result keeps what its constructor set;
    // for example a = 0x14 copies only the last update time (0x04) and the client status (0x10).
    if (from_bitField0 != 0) {
      if (((from_bitField0 & 0x00000001) != 0)) {
        result.a = b;
      }
      if (((from_bitField0 & 0x00000002) != 0)) {
        // When a field builder exists it holds the current value and the plain field is null, so
        // the builder's value is used.
        result.b = d == null
            ? c
            : (Any) d.build();
      }
      if (((from_bitField0 & 0x00000004) != 0)) {
        result.c = f == null
            ? e
            : (Timestamp) f.build();
      }
      if (((from_bitField0 & 0x00000008) != 0)) {
        result.d = h == null
            ? g
            : (UpdateFailureState) h.build();
      }
      if (((from_bitField0 & 0x00000010) != 0)) {
        result.e = i;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RoutesConfigDump.DynamicRouteConfig) {
      g((RoutesConfigDump.DynamicRouteConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Merges the fields that are set in {@code other} into this builder.
   */
  public final void g(RoutesConfigDump.DynamicRouteConfig other) {
    // Merging the default instance would change nothing, so it returns without marking the builder
    // changed.
    if (other == RoutesConfigDump.DynamicRouteConfig.getDefaultInstance()) return;
    // Version info is copied only when non-empty, so an empty string in other never clears a value
    // already set here.
    if (!other.getVersionInfo().isEmpty()) {
      b = other.a;
      a |= 0x00000001;
      onChanged();
    }
    if (other.hasRouteConfig()) {
      Any value = other.getRouteConfig();
      if (d == null) {
        // An existing non-default route config is merged field by field through a field builder;
        // otherwise the incoming value replaces the plain field.
        if (((a & 0x00000002) != 0) &&
            c != null &&
            c != Any.getDefaultInstance()) {
          a |= 0x00000002;
          onChanged();
          ((Any.Builder) f().getBuilder()).mergeFrom(value);
        } else {
          c = value;
        }
      } else {
        d.mergeFrom(value);
      }
      a |= 0x00000002;
      onChanged();
    }
    if (other.hasLastUpdated()) {
      Timestamp value = other.getLastUpdated();
      if (f == null) {
        if (((a & 0x00000004) != 0) &&
            e != null &&
            e != Timestamp.getDefaultInstance()) {
          a |= 0x00000004;
          onChanged();
          ((Timestamp.Builder) e().getBuilder()).mergeFrom(value);
        } else {
          e = value;
        }
      } else {
        f.mergeFrom(value);
      }
      a |= 0x00000004;
      onChanged();
    }
    if (other.hasErrorState()) {
      UpdateFailureState value = other.getErrorState();
      if (h == null) {
        if (((a & 0x00000008) != 0) &&
            g != null &&
            g != UpdateFailureState.getDefaultInstance()) {
          a |= 0x00000008;
          onChanged();
          ((ti.s_2) c().getBuilder()).f(value);
        } else {
          g = value;
        }
      } else {
        h.mergeFrom(value);
      }
      a |= 0x00000008;
      onChanged();
    }
    // Client status is taken only when its number is not zero, so a zero in other leaves this
    // builder's value alone.
    if (other.e != 0) {
      i = other.getClientStatusValue();
      a |= 0x00000010;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Reads fields from the stream until the end of the message.
   */
  public final void h(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      // A tag is the field number times eight plus the wire type: 10 is field 1 as a string, 18,
      // 26 and 34 are fields 2 to 4 as nested messages, 40 is field 5 as a varint, and 0 means the
      // input has ended.
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            b = input.readStringRequireUtf8();
            a |= 0x00000001;
            break;
          } // case 10
          case 18: {
            // The nested message is read into the field builder, so a repeated occurrence of field
            // 2 merges into the value rather than replacing it.
            input.readMessage(
                f().getBuilder(),
                extensionRegistry);
            a |= 0x00000002;
            break;
          } // case 18
          case 26: {
            input.readMessage(
                e().getBuilder(),
                extensionRegistry);
            a |= 0x00000004;
            break;
          } // case 26
          case 34: {
            input.readMessage(
                c().getBuilder(),
                extensionRegistry);
            a |= 0x00000008;
            break;
          } // case 34
          case 40: {
            // readEnum keeps the raw number, so a number the enum does not define is still stored.
            i = input.readEnum();
            a |= 0x00000010;
            break;
          } // case 40
          default: {
            // Other tags are kept as unknown fields; a false return means an end-group tag closed
            // this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // An error that wraps an I/O failure is rethrown as that IOException.
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so listeners see the fields read before it.
      onChanged();
    } // finally
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    h(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ti.g_2.v.ensureFieldAccessorsInitialized(RoutesConfigDump.DynamicRouteConfig.class, a0_2.class);
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    return (a0_2) super.setUnknownFields(set);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return (a0_2) super.mergeUnknownFields(set);
  }

  /**
   * Creates the route config field builder on first use.
   */
  public final SingleFieldBuilderV3
      f() {
    // Seeds the builder with the plain value or the default, then clears the plain field so only
    // the builder holds it; later calls return the same builder.
    if (d == null) {
      Any value;
      if (d == null) {
        value = c == null ? Any.getDefaultInstance() : c;
      } else {
        value = (Any) d.getMessage();
      }
      d = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      c = null;
    }
    return d;
  }

  /**
   * Creates the last update time field builder on first use.
   */
  public final SingleFieldBuilderV3
      e() {
    if (f == null) {
      Timestamp value;
      if (f == null) {
        value = e == null ? Timestamp.getDefaultInstance() : e;
      } else {
        value = (Timestamp) f.getMessage();
      }
      f = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      e = null;
    }
    return f;
  }

  /**
   * Creates the error state field builder on first use.
   */
  public final SingleFieldBuilderV3
      c() {
    if (h == null) {
      UpdateFailureState value;
      if (h == null) {
        value = g == null ? UpdateFailureState.getDefaultInstance() : g;
      } else {
        value = (UpdateFailureState) h.getMessage();
      }
      h = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      g = null;
    }
    return h;
  }
}
