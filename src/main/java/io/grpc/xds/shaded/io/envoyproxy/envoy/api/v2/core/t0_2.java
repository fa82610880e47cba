/*
 * Builds SslCredentials messages that hold three optional DataSource fields: root certs, private
 * key and cert chain. Each field is kept either as a plain value or, once its nested builder has
 * been requested, inside a SingleFieldBuilderV3 that owns the value from then on. The bit mask a
 * records which fields have been set. Values come in through g, which merges another message, or
 * through h, which reads the wire format. buildPartial then copies only the flagged fields,
 * preferring a nested builder over the plain value whenever one exists.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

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

/**
 * Builder for {@link GrpcService.GoogleGrpc.SslCredentials}.
 */
public final class t0_2 extends
    GeneratedMessageV3.Builder implements
    u0_2 {
    public t0_2() {
    }

    public t0_2(
        GeneratedMessageV3.BuilderParent parent) {
      // With a parent, later field changes reach it through onChanged, so an enclosing builder can
      // see edits made through this one.
      super(parent);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return xi.w_2.h
          .ensureFieldAccessorsInitialized(
              GrpcService.GoogleGrpc.SslCredentials.class, t0_2.class);
    }

    /**
     * Resets all fields and disposes the nested field builders.
     */
    public final void b() {
      // Clearing the base class first drops unknown fields. Each field then returns to unset: the
      // mask is zero, the plain value is null, and any nested builder is disposed and nulled so
      // the next accessor call rebuilds it from the default.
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
      f = null;
      if (g != null) {
        g.dispose();
        g = null;
      }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
      b();
      return this;
    }

    @Override
    public final Descriptors.Descriptor
        getDescriptorForType() {
      return xi.w_2.g;
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return GrpcService.GoogleGrpc.SslCredentials.getDefaultInstance();
    }

    @Override
    public final Message build() {
      GrpcService.GoogleGrpc.SslCredentials result = buildPartial();
      // The check runs on the built message, not on this builder; a failure throws
      // UninitializedMessageException.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public final GrpcService.GoogleGrpc.SslCredentials buildPartial() {
      GrpcService.GoogleGrpc.SslCredentials result = new GrpcService.GoogleGrpc.SslCredentials(this);
      // Snapshot of the mask. When it is zero, nothing is copied and the message keeps its
      // defaults. For each set bit the nested builder's output wins over the plain value. For
      // example, mask 0b101 copies root certs and cert chain but leaves private key unset.
      int from_bitField0_ = a;
      if (from_bitField0_ != 0) {
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.a = c == null ? b : (DataSource) c.build();
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.b = e == null ? d : (DataSource) e.build();
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.c = g == null ? f : (DataSource) g.build();
        }
      }
      // Tells the base builder that a message was built from its current state.
      onBuilt();
      return result;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
      return (t0_2) super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
      return (t0_2) super.mergeUnknownFields(set);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
      // A message of the same type takes the field-by-field merge in g; any other message falls
      // back to the base class's reflective merge.
      if (other instanceof GrpcService.GoogleGrpc.SslCredentials) {
        g((GrpcService.GoogleGrpc.SslCredentials) other);
      } else {
        super.mergeFrom(other);
      }
      return this;
    }

    /**
     * Merges the set fields of the given credentials into this builder.
     */
    public final void g(GrpcService.GoogleGrpc.SslCredentials other) {
      // Merging the shared default instance would change nothing, so this returns before touching
      // the mask or the unknown fields.
      if (other == GrpcService.GoogleGrpc.SslCredentials.getDefaultInstance()) return;
      if (other.hasRootCerts()) {
        DataSource value = other.getRootCerts();
        // With no nested builder, an already set, non-default root certs value is merged with the
        // incoming one through a newly created builder; otherwise the incoming value simply
        // replaces the plain field. If a nested builder already exists, the value is merged into
        // it.
        if (c == null) {
          if (((a & 0x00000001) != 0) &&
            b != null &&
            b != DataSource.getDefaultInstance()) {
            a |= 0x00000001;
            onChanged();
            ((m_2) f().getBuilder()).b(value);
          } else {
            b = value;
          }
        } else {
          c.mergeFrom(value);
        }
        // The bit is set on every path, so a merged-in field counts as present even if it equals
        // the default.
        a |= 0x00000001;
        onChanged();
      }
      // Private key follows the same replace-or-merge rule, using bit 2 and builder e.
      if (other.hasPrivateKey()) {
        DataSource value = other.getPrivateKey();
        if (e == null) {
          if (((a & 0x00000002) != 0) &&
            d != null &&
            d != DataSource.getDefaultInstance()) {
            a |= 0x00000002;
            onChanged();
            ((m_2) e().getBuilder()).b(value);
          } else {
            d = value;
          }
        } else {
          e.mergeFrom(value);
        }
        a |= 0x00000002;
        onChanged();
      }
      // Cert chain follows the same rule, using bit 4 and builder g.
      if (other.hasCertChain()) {
        DataSource value = other.getCertChain();
        if (g == null) {
          if (((a & 0x00000004) != 0) &&
            f != null &&
            f != DataSource.getDefaultInstance()) {
            a |= 0x00000004;
            onChanged();
            ((m_2) c().getBuilder()).b(value);
          } else {
            f = value;
          }
        } else {
          g.mergeFrom(value);
        }
        a |= 0x00000004;
        onChanged();
      }
      // Unknown fields from the other message are added after all known fields are merged.
      super.mergeUnknownFields(other.getUnknownFields());
      onChanged();
    }

    @Override
    public final boolean isInitialized() {
      // Returns true unconditionally, so nothing in this builder blocks a build.
      return true;
    }

    /**
     * Reads fields from the stream until the end tag.
     */
    public final void h(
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
          // A tag is the field number shifted left three bits, combined with the wire type. Tag 10
          // is field 1 length-delimited (1<<3 | 2), 18 is field 2 and 26 is field 3. Tag 0 marks
          // the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // The nested message is read straight into the field's builder, which merges with
              // any value already there, so a repeated field 1 in the stream merges rather than
              // replaces.
              input.readMessage(
                  f().getBuilder(),
                  extensionRegistry);
              a |= 0x00000001;
              break;
            } // case 10
            case 18: {
              input.readMessage(
                  e().getBuilder(),
                  extensionRegistry);
              a |= 0x00000002;
              break;
            } // case 18
            case 26: {
              input.readMessage(
                  c().getBuilder(),
                  extensionRegistry);
              a |= 0x00000004;
              break;
            } // case 26
            default: {
              // Unrecognized tags are kept as unknown fields. parseUnknownField returns false on
              // an end-group tag, which ends this message.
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
        // Runs even when parsing fails, so the parent learns of any fields already read.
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

    // Presence bits: 1 root certs, 2 private key, 4 cert chain.
    public int a;

    // Root certs value and its lazily created field builder.
    public DataSource b;
    public SingleFieldBuilderV3 c;

    /**
     * Returns the root certs field builder, creating it from the current value on first use.
     */
    public final SingleFieldBuilderV3 f() {
      // On the first call, the plain value (or the default instance if it is unset) seeds the new
      // builder. The plain field is then nulled so the builder is the only holder, which is why
      // buildPartial and g check the builder first.
      if (c == null) {
        DataSource value;
        if (c == null) {
          value = b;
          if (value == null) {
            value = DataSource.getDefaultInstance();
          }
        } else {
          value = (DataSource) c.getMessage();
        }
        c = new SingleFieldBuilderV3<>(
                value,
                getParentForChildren(),
                isClean());
        b = null;
      }
      return c;
    }

    // Private key value and its lazily created field builder.
    public DataSource d;
    public SingleFieldBuilderV3 e;

    /**
     * Returns the private key field builder, creating it from the current value on first use.
     */
    public final SingleFieldBuilderV3 e() {
      // Same lazy creation for private key: d seeds builder e and is nulled once e exists.
      if (e == null) {
        DataSource value;
        if (e == null) {
          value = d;
          if (value == null) {
            value = DataSource.getDefaultInstance();
          }
        } else {
          value = (DataSource) e.getMessage();
        }
        e = new SingleFieldBuilderV3<>(
                value,
                getParentForChildren(),
                isClean());
        d = null;
      }
      return e;
    }

    // Cert chain value and its lazily created field builder.
    public DataSource f;
    public SingleFieldBuilderV3 g;

    /**
     * Returns the cert chain field builder, creating it from the current value on first use.
     */
    public final SingleFieldBuilderV3 c() {
      // Same lazy creation for cert chain: f seeds builder g and is nulled once g exists.
      if (g == null) {
        DataSource value;
        if (g == null) {
          value = f;
          if (value == null) {
            value = DataSource.getDefaultInstance();
          }
        } else {
          value = (DataSource) g.getMessage();
        }
        g = new SingleFieldBuilderV3<>(
                value,
                getParentForChildren(),
                isClean());
        f = null;
      }
      return g;
    }
  }
