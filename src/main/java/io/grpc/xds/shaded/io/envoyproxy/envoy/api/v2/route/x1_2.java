/*
 * Builds RouteAction.UpgradeConfig messages from a string field and an optional BoolValue field,
 * recording in the bit mask a which of the two has been set. The BoolValue lives either directly
 * in c or, once c() has been called, inside the nested field builder d; c() moves the value into d
 * and nulls c, so at most one of them holds it. Input arrives by wire parsing in f, reached
 * through mergeFrom(CodedInputStream, ...), or by message merging in e. buildPartial() then copies
 * only the fields whose bits are set into the new message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Builder for {@code RouteAction.UpgradeConfig}. */
public final class x1_2 extends GeneratedMessageV3.Builder
    implements aj.m_2 {

  /**
   * Bit 0x1 marks the upgrade-type string in b as set and bit 0x2 marks the BoolValue in c or d as
   * set; for example a == 0x2 makes buildPartial() copy only the BoolValue.
   */
  public int a;

  /**
   * Starts as the empty string and is replaced either by a string read from the wire or by field a
   * copied from another message.
   */
  public Object b = "";

  public BoolValue c;
  public SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> d;

  @Override
  public final RouteAction.UpgradeConfig buildPartial() {
    RouteAction.UpgradeConfig result$ = new RouteAction.UpgradeConfig(this);
    int from_bitField0_ = a;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result$.a = b;
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        // The BoolValue is taken from the nested builder when one exists, otherwise from c.
        result$.b = d == null ? c : d.build();
      }
    }
    onBuilt();
    return result$;
  }

  /**
   * Resets the builder to empty: clears base-class state, all presence bits and both values, and
   * disposes the nested BoolValue builder before dropping it.
   */
  public final void b() {
    super.clear();
    a = 0;
    b = "";
    c = null;
    if (d != null) {
      d.dispose();
      d = null;
    }
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  @Override
  public final Message build() {
    RouteAction.UpgradeConfig result$ = buildPartial();
    if (!result$.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result$);
    }
    return result$;
  }

  /**
   * Creates the nested BoolValue builder lazily, seeded with the value in c or the BoolValue
   * default, and nulls c so later reads and writes go through d only; the third argument passes
   * whether this builder is currently clean.
   */
  public final SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> c() {
    if (d == null) {
      BoolValue current =
          d == null
              ? (c == null
                  ? BoolValue.getDefaultInstance()
                  : c)
              : d.getMessage();
      d =
          new SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder>(
              current, getParentForChildren(), isClean());
      c = null;
    }
    return d;
  }

  public final void e(RouteAction.UpgradeConfig other) {
    // Merging the default instance returns at once without firing onChanged().
    if (other == RouteAction.UpgradeConfig.getDefaultInstance()) {
      return;
    }
    // An empty upgrade type counts as unset, so merging a message whose string is "" keeps this
    // builder's current value rather than clearing it.
    if (!other.getUpgradeType().isEmpty()) {
      b = other.a;
      a |= 0x00000001;
      onChanged();
    }
    if (other.hasEnabled()) {
      BoolValue value = other.getEnabled();
      if (d == null) {
        // When this builder already holds a non-default BoolValue, the incoming one is merged
        // field by field through the nested builder; otherwise it simply replaces c.
        if ((a & 0x00000002) != 0) {
          if (c != null && c != BoolValue.getDefaultInstance()) {
            a |= 0x00000002;
            onChanged();
            c().getBuilder().mergeFrom(value);
          } else {
            c = value;
          }
        } else {
          c = value;
        }
      } else {
        d.mergeFrom(value);
      }
      a |= 0x00000002;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RouteAction.UpgradeConfig.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return aj.n_2.O;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return aj.n_2.P
        .ensureFieldAccessorsInitialized(RouteAction.UpgradeConfig.class, x1_2.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public final void f(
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
          // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2); the string must be
          // valid UTF-8 or reading throws.
          case 10:
            {
              b = input_.readStringRequireUtf8();
              a |= 0x00000001;
              break;
            }
          case 18:
            {
              // Tag 18 is field 2, length-delimited (2 << 3 | 2); the message is merged into the
              // nested builder, so repeated occurrences of field 2 combine rather than overwrite.
              input_.readMessage(c().getBuilder(), extensionRegistry);
              a |= 0x00000002;
              break;
            }
          default:
            {
              // Any other tag is stored as an unknown field; false from parseUnknownField means an
              // end-group tag and ends parsing.
              if (!super.parseUnknownField(input_, extensionRegistry, tag_$)) {
                done$ = true;
              }
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e$) {
      // The finally block fires onChanged() even when parsing fails, since fields read before the
      // failure stay in the builder.
      throw e$.unwrapIOException();
    } finally {
      onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input_, ExtensionRegistryLite extensionRegistry) throws IOException {
    f(input_, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  public x1_2() {}

  public x1_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Same-type messages take the field-aware merge in e; other messages fall back to the base
    // class's generic merge.
    if (other instanceof RouteAction.UpgradeConfig) {
      e((RouteAction.UpgradeConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
