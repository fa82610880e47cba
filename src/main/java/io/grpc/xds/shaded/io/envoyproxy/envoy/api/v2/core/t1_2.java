/*
 * Builds Http1ProtocolOptions messages from five fields: a wrapped boolean for absolute URLs, an
 * HTTP/1.0 accept flag, a default host string, a nested header key format message and a trailers
 * flag. The bit mask a marks which fields are set. Both message fields use the
 * plain-value-or-nested-builder scheme, in which the builder returned by c() or e() takes over the
 * value once it is created. f merges another message, g parses the wire format, and buildPartial
 * copies each flagged field into a new message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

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

/**
 * Builder for {@link Http1ProtocolOptions}.
 */
public final class t1_2 extends
    GeneratedMessageV3.Builder implements
    a2_2 {
    public t1_2() {
    }

    public t1_2(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return xi.p0_2.h
          .ensureFieldAccessorsInitialized(
              Http1ProtocolOptions.class,
              t1_2.class);
    }

    /**
     * Resets all fields and disposes the nested field builders.
     */
    public final void b() {
      // The base class is cleared first, which drops unknown fields. The host goes back to the
      // empty string rather than null, matching its initializer, and both nested builders are
      // disposed so their accessors rebuild them from defaults.
      super.clear();
      a = 0;
      b = null;
      if (c != null) {
        c.dispose();
        c = null;
      }
      d = false;
      e = "";
      f = null;
      if (g != null) {
        g.dispose();
        g = null;
      }
      h = false;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
      b();
      return this;
    }

    @Override
    public final Descriptors.Descriptor
        getDescriptorForType() {
      return xi.p0_2.g;
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return Http1ProtocolOptions.getDefaultInstance();
    }

    @Override
    public final Message build() {
      Http1ProtocolOptions result = buildPartial();
      // The check applies to the built message; a failure throws UninitializedMessageException.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public final Http1ProtocolOptions buildPartial() {
      Http1ProtocolOptions result = new Http1ProtocolOptions(this);
      int from_bitField0_ = a;
      // Only flagged fields are copied. For example, mask 0x12 copies accept HTTP/1.0 (0x02) and
      // enable trailers (0x10) and leaves the rest at their defaults. Message fields take the
      // builder's output when a builder exists.
      if (from_bitField0_ != 0) {
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.a = c == null ? b : (BoolValue) c.build();
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.b = d;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.c = e;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.d = g == null ? f : (Http1ProtocolOptions.HeaderKeyFormat) g.build();
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.e = h;
        }
      }
      onBuilt();
      return result;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
      return (t1_2) super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
      return (t1_2) super.mergeUnknownFields(set);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
      // A message of the same type takes the field-by-field merge in f; any other message goes
      // through the base class's reflective merge.
      if (other instanceof Http1ProtocolOptions) {
        f((Http1ProtocolOptions) other);
      } else {
        super.mergeFrom(other);
      }
      return this;
    }

    /**
     * Merges the set fields of the given options into this builder.
     */
    public final void f(Http1ProtocolOptions other) {
      // Merging the shared default instance is a no-op, so this returns early.
      if (other == Http1ProtocolOptions.getDefaultInstance()) return;
      if (other.hasAllowAbsoluteUrl()) {
        BoolValue value = other.getAllowAbsoluteUrl();
        // With no nested builder, an already set, non-default wrapped boolean is merged with the
        // incoming one through a new builder; otherwise the incoming value replaces it. An
        // existing builder merges the value directly. The bit is set afterwards on every path.
        if (c == null) {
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
          c.mergeFrom(value);
        }
        a |= 0x00000001;
        onChanged();
      }
      // Scalar fields follow proto3 presence: false and the empty string count as unset in the
      // other message, so they never overwrite a true flag or a non-empty host here.
      if (other.getAcceptHttp10() != false) {
        d = other.getAcceptHttp10();
        a |= 0x00000002;
        onChanged();
      }
      if (!other.getDefaultHostForHttp10().isEmpty()) {
        e = other.c;
        a |= 0x00000004;
        onChanged();
      }
      if (other.hasHeaderKeyFormat()) {
        Http1ProtocolOptions.HeaderKeyFormat value = other.getHeaderKeyFormat();
        // Header key format uses the same replace-or-merge rule, with bit 8 and builder g from
        // e().
        if (g == null) {
          if (((a & 0x00000008) != 0) &&
            f != null &&
            f != Http1ProtocolOptions.HeaderKeyFormat.getDefaultInstance()) {
            a |= 0x00000008;
            onChanged();
            ((v1_2) e().getBuilder()).e(value);
          } else {
            f = value;
          }
        } else {
          g.mergeFrom(value);
        }
        a |= 0x00000008;
        onChanged();
      }
      if (other.getEnableTrailers() != false) {
        h = other.getEnableTrailers();
        a |= 0x00000010;
        onChanged();
      }
      // Unknown fields from the other message are added last.
      super.mergeUnknownFields(other.getUnknownFields());
      onChanged();
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Reads fields from the stream until the end tag.
     */
    public final void g(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry fails before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Tag 10 is field 1 as a message, 16 is field 2 as a varint, 26 is field 3 as a string,
          // 34 is field 4 as a message and 40 is field 5 as a varint; tag 0 ends the input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              input.readMessage(
                  c().getBuilder(),
                  extensionRegistry);
              a |= 0x00000001;
              break;
            } // case 10
            case 16: {
              d = input.readBool();
              a |= 0x00000002;
              break;
            } // case 16
            case 26: {
              // Bytes that are not valid UTF-8 make this read throw
              // InvalidProtocolBufferException.
              e = input.readStringRequireUtf8();
              a |= 0x00000004;
              break;
            } // case 26
            case 34: {
              // Reads into the header key format builder, merging with any value already held.
              input.readMessage(
                  e().getBuilder(),
                  extensionRegistry);
              a |= 0x00000008;
              break;
            } // case 34
            case 40: {
              h = input.readBool();
              a |= 0x00000010;
              break;
            } // case 40
            default: {
              // Unrecognized tags are kept as unknown fields; an end-group tag stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // An exception that wraps an IOException is rethrown as that IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so the parent is notified of fields that were already read.
        onChanged();
      } // finally
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      g(input, extensionRegistry);
      return this;
    }

    // Presence bits: 1 allow absolute URL, 2 accept HTTP/1.0, 4 default host,
    // 8 header key format, 0x10 enable trailers.
    public int a;

    // Allow-absolute-URL value and its lazily created field builder.
    public BoolValue b;
    public SingleFieldBuilderV3 c;

    /**
     * Returns the allow-absolute-URL field builder, creating it from the current value on first use.
     */
    public final SingleFieldBuilderV3 c() {
      // On the first call, the plain value (or the default when it is unset) seeds the builder,
      // and b is nulled so that builder c holds the only copy.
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
        c = new SingleFieldBuilderV3<>(
                value,
                getParentForChildren(),
                isClean());
        b = null;
      }
      return c;
    }

    // Accept HTTP/1.0 flag.
    public boolean d;

    // Default host for HTTP/1.0, held as a String or ByteString.
    public Object e = "";

    // Header key format value and its lazily created field builder.
    public Http1ProtocolOptions.HeaderKeyFormat f;
    public SingleFieldBuilderV3 g;

    /**
     * Returns the header key format field builder, creating it from the current value on first use.
     */
    public final SingleFieldBuilderV3 e() {
      // Same lazy creation for header key format: f seeds builder g and is then nulled.
      if (g == null) {
        Http1ProtocolOptions.HeaderKeyFormat value;
        if (g == null) {
          value = f;
          if (value == null) {
            value = Http1ProtocolOptions.HeaderKeyFormat.getDefaultInstance();
          }
        } else {
          value = (Http1ProtocolOptions.HeaderKeyFormat) g.getMessage();
        }
        g = new SingleFieldBuilderV3<>(
                value,
                getParentForChildren(),
                isClean());
        f = null;
      }
      return g;
    }

    // Enable trailers flag.
    public boolean h;
  }
