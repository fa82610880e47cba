/*
 * Builds ScopedRoutes messages from a name, a scope key builder, an RDS config source and a config
 * specifier oneof. Each singular message field lives either in a plain field or, once its accessor
 * e() or c() runs, in a SingleFieldBuilderV3, and the plain field is then nulled. Presence bits in
 * c, the oneof case in a and the oneof value in b are shared by every path that writes them:
 * direct merge (h), wire parsing (i) and clearing (b). buildPartial reads that state back into a
 * new message, and the field builder takes priority over the plain field.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.m_2;

import java.io.IOException;

/**
 * Builder for {@link ScopedRoutes}.
 */
public final class b0_2 extends
    GeneratedMessageV3.Builder implements
    o0_2 {
  // Value of the config specifier oneof; its case is held in a.
  public GeneratedMessageV3 b;
  // Presence bits: 1 name, 2 scope key builder, 4 RDS config source.
  public int c;
  // Scope key builder while no field builder is in use.
  public ScopedRoutes.ScopeKeyBuilder e;
  /**
   * Field builder for the scope key builder; while it exists e is null and the value is kept here.
   */
  public SingleFieldBuilderV3 f;
  // RDS config source while no field builder is in use.
  public ConfigSource g;
  /**
   * Field builder for the RDS config source; while it exists g is null and the value is kept here.
   */
  public SingleFieldBuilderV3 h;
  // Field builder for the scoped route configurations list case.
  public SingleFieldBuilderV3 i;
  // Field builder for the scoped RDS case.
  public SingleFieldBuilderV3 j;
  // Config specifier case: 0 not set, 4 route configurations list, 5 scoped RDS.
  public int a = 0;
  // Name, as a String or ByteString.
  public Object d = "";

  public b0_2() {}

  /**
   * A parent lets onChanged notify the enclosing builder when this one changes.
   */
  public b0_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final ScopedRoutes buildPartial() {
    // Fields whose presence bit is clear keep the message defaults; for example c = 5 sets bits 1
    // and 4, so the name and RDS config source are copied and the scope key builder stays unset.
    ScopedRoutes result = new ScopedRoutes(this);
    int fromBitField0 = c;
    if (fromBitField0 != 0) {
      if ((fromBitField0 & 1) != 0) {
        result.c = d;
      }
      if ((fromBitField0 & 2) != 0) {
        result.d = f == null
            ? e
            : (ScopedRoutes.ScopeKeyBuilder) f.build();
      }
      if ((fromBitField0 & 4) != 0) {
        result.e = h == null
            ? g
            : (ConfigSource) h.build();
      }
    }
    // The raw oneof value is copied first. It is then replaced by the matching field builder's
    // build only when the case agrees, so a builder left over from the other case is ignored.
    result.a = a;
    result.b = b;
    if (a == 4 &&
        i != null) {
      result.b = i.build();
    }
    if (a == 5 &&
        j != null) {
      result.b = j.build();
    }
    onBuilt();
    return result;
  }

  /**
   * Resets every field to its default. The single field builders are disposed and dropped, but the
   * oneof builders are only cleared and kept, so a later f() or g() reuses them instead of making
   * new ones.
   */
  public final void b() {
    super.clear();
    c = 0;
    d = "";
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
    if (i != null) {
      i.clear();
    }
    if (j != null) {
      j.clear();
    }
    a = 0;
    b = null;
  }

  @Override
  public final Message build() {
    // Runs buildPartial, then rejects a result that reports itself uninitialized.
    ScopedRoutes result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  // Field builder for the RDS config source, created on first use.
  public final SingleFieldBuilderV3 c() {
    // The builder is seeded from g, or from the default instance when g is null. g is then nulled
    // so the builder is the only holder of the value.
    if (h == null) {
      ConfigSource value;
      if (h == null) {
        value = g == null ? ConfigSource.getDefaultInstance() : g;
      } else {
        value = (ConfigSource) h.getMessage();
      }
      h = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      g = null;
    }
    return h;
  }

  // Field builder for the scope key builder, created on first use.
  public final SingleFieldBuilderV3 e() {
    if (f == null) {
      ScopedRoutes.ScopeKeyBuilder value;
      if (f == null) {
        value = e == null ? ScopedRoutes.ScopeKeyBuilder.getDefaultInstance() : e;
      } else {
        value = (ScopedRoutes.ScopeKeyBuilder) f.getMessage();
      }
      f = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      e = null;
    }
    return f;
  }

  // Field builder for the scoped RDS case; selects that case.
  public final SingleFieldBuilderV3 f() {
    // When the case is not 5, b holds no ScopedRds, so it is swapped for the default before the
    // cast. b is then nulled because the builder now owns the value.
    if (j == null) {
      if (a != 5) {
        b = ScopedRds.getDefaultInstance();
      }
      j = new SingleFieldBuilderV3<>(
          (ScopedRds) b,
          getParentForChildren(),
          isClean());
      b = null;
    }
    a = 5;
    onChanged();
    return j;
  }

  // Field builder for the scoped route configurations list case; selects that case.
  public final SingleFieldBuilderV3 g() {
    // Same pattern as f() for case 4: a value of another case in b is replaced by the list default
    // before the cast.
    if (i == null) {
      if (a != 4) {
        b = ScopedRouteConfigurationsList.getDefaultInstance();
      }
      i = new SingleFieldBuilderV3<>(
          (ScopedRouteConfigurationsList) b,
          getParentForChildren(),
          isClean());
      b = null;
    }
    a = 4;
    onChanged();
    return i;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ScopedRoutes.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor
  getDescriptorForType() {
    return ak.h_2.y;
  }

  /**
   * The default instance is a no-op. A non-empty name overwrites. Singular messages merge into an
   * existing, set, non-default value and otherwise replace it. The oneof merges only when both
   * sides hold the same case and is replaced otherwise.
   */
  public final void h(ScopedRoutes other) {
    if (other == ScopedRoutes.getDefaultInstance()) return;
    if (!other.getName().isEmpty()) {
      d = other.c;
      c |= 1;
      onChanged();
    }
    if (other.hasScopeKeyBuilder()) {
      ScopedRoutes.ScopeKeyBuilder value = other.getScopeKeyBuilder();
      // Without a field builder the stored message cannot be edited in place. A set, non-default
      // value is therefore merged through e() and d0_2.c, while an unset or default one is simply
      // replaced.
      if (f == null) {
        if (((c & 2) != 0) &&
            e != null &&
            e != ScopedRoutes.ScopeKeyBuilder.getDefaultInstance()) {
          c |= 2;
          onChanged();
          ((d0_2) e().getBuilder()).c(value);
        } else {
          e = value;
        }
      } else {
        // With a field builder in use, its own mergeFrom performs the merge.
        f.mergeFrom(value);
      }
      c |= 2;
      onChanged();
    }
    if (other.hasRdsConfigSource()) {
      ConfigSource value = other.getRdsConfigSource();
      // Same rule for the RDS config source, with the merge going through c() and its builder.
      if (h == null) {
        if (((c & 4) != 0) &&
            g != null &&
            g != ConfigSource.getDefaultInstance()) {
          c |= 4;
          onChanged();
          ((m_2) c().getBuilder()).j(value);
        } else {
          g = value;
        }
      } else {
        h.mergeFrom(value);
      }
      c |= 4;
      onChanged();
    }
    switch (other.getConfigSpecifierCase()) {
      case SCOPED_ROUTE_CONFIGURATIONS_LIST: {
        ScopedRouteConfigurationsList value = other.getScopedRouteConfigurationsList();
        // With no field builder, a value already held for case 4 is rebuilt through a temporary
        // builder with value merged in; otherwise value replaces b.
        if (i == null) {
          if (a == 4 &&
              b != ScopedRouteConfigurationsList.getDefaultInstance()) {
            ak.s_2 listBuilder = ScopedRouteConfigurationsList.newBuilder((ScopedRouteConfigurationsList) b);
            listBuilder.c(value);
            b = listBuilder.buildPartial();
          } else {
            b = value;
          }
          onChanged();
        } else if (a == 4) {
          i.mergeFrom(value);
        } else {
          i.setMessage(value);
        }
        a = 4;
        break;
      }
      case SCOPED_RDS: {
        ScopedRds value = other.getScopedRds();
        // Same rules for the scoped RDS case, using case number 5.
        if (j == null) {
          if (a == 5 &&
              b != ScopedRds.getDefaultInstance()) {
            ak.q_2 rdsBuilder = ScopedRds.newBuilder((ScopedRds) b);
            rdsBuilder.e(value);
            b = rdsBuilder.buildPartial();
          } else {
            b = value;
          }
          onChanged();
        } else if (a == 5) {
          j.mergeFrom(value);
        } else {
          j.setMessage(value);
        }
        a = 5;
        break;
      }
      default: {
        break;
      }
    }
    // Unknown fields of other are merged into this builder's own.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void i(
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
        // Each tag is the field number times 8 plus wire type 2, so tags 10, 18, 26, 34 and 42 are
        // fields 1 to 5; tag 0 marks the end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            d = input.readStringRequireUtf8();
            c |= 1;
            break;
          } // case 10
          case 18: {
            // Reading into e()'s builder merges a repeated occurrence into the earlier one rather
            // than replacing it.
            input.readMessage(
                e().getBuilder(),
                extensionRegistry);
            c |= 2;
            break;
          } // case 18
          case 26: {
            input.readMessage(
                c().getBuilder(),
                extensionRegistry);
            c |= 4;
            break;
          } // case 26
          case 34: {
            // g() switches the oneof to case 4 before the message is read into its builder.
            input.readMessage(
                g().getBuilder(),
                extensionRegistry);
            a = 4;
            break;
          } // case 34
          case 42: {
            input.readMessage(
                f().getBuilder(),
                extensionRegistry);
            a = 5;
            break;
          } // case 42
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
      // An IOException wrapped in the protocol error is rethrown as that IOException.
      throw e.unwrapIOException();
    } finally {
      // onChanged runs even on failure, since some fields may already have been set.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    return ak.h_2.z
        .ensureFieldAccessorsInitialized(
            ScopedRoutes.class, b0_2.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    i(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (b0_2) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (b0_2) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Only a ScopedRoutes takes the typed merge in h; any other message goes to the base class's
    // generic merge.
    if (other instanceof ScopedRoutes) {
      h((ScopedRoutes) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // Reports true without checking any field.
    return true;
  }
}
