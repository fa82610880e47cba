/*
 * Collects the fields of an OpenCensusConfig and turns them into a message. Values come from j,
 * which merges another message, from k, which parses protobuf wire data tag by tag, or from direct
 * writes. buildPartial copies into the new message only the fields whose bit in a is set. Each
 * message-typed field sits either as a plain value (b, h, n) or, after i, g or f has run, inside a
 * SingleFieldBuilderV3 (c, i, o) with the plain value nulled, so buildPartial and j check the
 * builder first. The enum lists p and q start shared and immutable, and c or e copies them before
 * any add.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.GrpcService;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.s_2;
import io.opencensus.proto.trace.v1.TraceConfig;
import io.opencensus.proto.trace.v1.u0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link OpenCensusConfig} messages.
 */
public final class f_2 extends
    GeneratedMessageV3.Builder implements
    MessageOrBuilder {

  // Bits of the fields that have been set; 0x800 and 0x1000 mark p and q as mutable copies.
  public int a;

  // Trace config, or null while it is held by c.
  public TraceConfig b;
  /**
   * Created by i(); while it exists, the trace config lives here and buildPartial builds from it
   * instead of reading b.
   */
  public SingleFieldBuilderV3 c;

  // Stdout exporter enabled.
  public boolean d;

  // Stackdriver exporter enabled.
  public boolean e;

  // Stackdriver project id, a String or ByteString.
  public Object f = "";

  // Stackdriver address, a String or ByteString.
  public Object g = "";

  // Stackdriver gRPC service, or null while it is held by i.
  public GrpcService h;
  /**
   * Created by g(); while it exists, it holds the Stackdriver gRPC service in place of h.
   */
  public SingleFieldBuilderV3 i;

  // Zipkin exporter enabled.
  public boolean j;

  // Zipkin URL, a String or ByteString.
  public Object k = "";

  // OpenCensus agent exporter enabled.
  public boolean l;

  // OpenCensus agent address, a String or ByteString.
  public Object m = "";

  // OpenCensus agent gRPC service, or null while it is held by o.
  public GrpcService n;
  /**
   * Created by f(); while it exists, it holds the agent gRPC service in place of n.
   */
  public SingleFieldBuilderV3 o;

  // Trace context enum numbers, read under tags 8 and 9.
  public List p = Collections.emptyList();

  // Trace context enum numbers, read under tags 9 and 74.
  public List q = Collections.emptyList();

  public f_2() {

  }

  /**
   * Builder nested in a parent message builder; the base class uses parent to pass on the change
   * notices raised by onChanged.
   */
  public f_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return tj.g_2.a;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return tj.g_2.b
        .ensureFieldAccessorsInitialized(
            OpenCensusConfig.class, f_2.class);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  /**
   * Resets every field to its proto3 default and clears every bit of a; disposing the three field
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
    d = false;

    e = false;

    f = "";

    g = "";

    h = null;
    if (i != null) {
      i.dispose();
      i = null;
    }
    j = false;

    k = "";

    l = false;

    m = "";

    n = null;
    if (o != null) {
      o.dispose();
      o = null;
    }
    // The list bits are cleared together with the lists, because the empty list is immutable and a
    // later add must first go through c or e to get a copy.
    p = Collections.emptyList();
    a = (a & ~0x00000800);
    q = Collections.emptyList();
    a = (a & ~0x00001000);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return OpenCensusConfig.getDefaultInstance();
  }

  @Override
  public final Message build() {
    OpenCensusConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final OpenCensusConfig buildPartial() {
    OpenCensusConfig result = new OpenCensusConfig(this);
    // The bits are read before the list bits are cleared below, but only the low eleven bits, 0x1
    // to 0x400, decide which fields are copied.
    int from_bitField0 = a;
    // Once the list is wrapped read-only and its bit cleared, the message and this builder share
    // it; a later add here goes through c and copies it first, so the built message does not see
    // the change.
    if (((a & 0x00000800) != 0)) {
      p = Collections.unmodifiableList(p);
      a = (a & ~0x00000800);
    }
    result.l = p;
    if (((a & 0x00001000) != 0)) {
      q = Collections.unmodifiableList(q);
      a = (a & ~0x00001000);
    }
    result.n = q;
    // Fields whose bit is clear are not written, so the message keeps what its constructor gave
    // it; for example, a = 0x2 copies only d into result.b.
    if (from_bitField0 != 0) {
      if (((from_bitField0 & 0x00000001) != 0)) {
        // A field builder, if one was created, holds the current value, so it is built here;
        // otherwise the plain b is used.
        result.a = c == null
            ? b
            : (TraceConfig) c.build();
      }
      if (((from_bitField0 & 0x00000002) != 0)) {
        result.b = d;
      }
      if (((from_bitField0 & 0x00000004) != 0)) {
        result.c = e;
      }
      if (((from_bitField0 & 0x00000008) != 0)) {
        result.d = f;
      }
      if (((from_bitField0 & 0x00000010) != 0)) {
        result.e = g;
      }
      if (((from_bitField0 & 0x00000020) != 0)) {
        result.f = i == null
            ? h
            : (GrpcService) i.build();
      }
      if (((from_bitField0 & 0x00000040) != 0)) {
        result.g = j;
      }
      if (((from_bitField0 & 0x00000080) != 0)) {
        result.h = k;
      }
      if (((from_bitField0 & 0x00000100) != 0)) {
        result.i = l;
      }
      if (((from_bitField0 & 0x00000200) != 0)) {
        result.j = m;
      }
      if (((from_bitField0 & 0x00000400) != 0)) {
        result.k = o == null
            ? n
            : (GrpcService) o.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A message of the same type is merged field by field through j; any other message falls back
    // to the descriptor-based merge of the base class.
    if (other instanceof OpenCensusConfig) {
      j((OpenCensusConfig) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void j(OpenCensusConfig other) {
    // Merging the shared default instance would change nothing, so the method returns before even
    // the unknown fields are merged.
    if (other == OpenCensusConfig.getDefaultInstance()) {
      return;
    }
    if (other.hasTraceConfig()) {
      TraceConfig value = other.getTraceConfig();
      if (c == null) {
        // A non-default trace config is already set, so value is handed to c of the builder
        // obtained from i() rather than replacing b; when nothing useful is set, value simply
        // replaces b.
        if (((a & 0x00000001) != 0) &&
          b != null &&
          b != TraceConfig.getDefaultInstance()) {
          a |= 0x00000001;
          onChanged();
          ((u0_2) i().getBuilder()).c(value);
        } else {
          b = value;
        }
      } else {
        c.mergeFrom(value);
      }
      a |= 0x00000001;
      onChanged();
    }
    // Scalars follow proto3 merge rules: a false flag or an empty string in other leaves this
    // builder's value alone, so a merge cannot clear a field.
    if (other.getStdoutExporterEnabled() != false) {
      d = other.getStdoutExporterEnabled();
      a |= 0x00000002;
      onChanged();
    }
    if (other.getStackdriverExporterEnabled() != false) {
      e = other.getStackdriverExporterEnabled();
      a |= 0x00000004;
      onChanged();
    }
    if (!other.getStackdriverProjectId().isEmpty()) {
      // The raw field is copied rather than the getter's String, so a ByteString stays a
      // ByteString until it is read.
      f = other.d;
      a |= 0x00000008;
      onChanged();
    }
    if (!other.getStackdriverAddress().isEmpty()) {
      g = other.e;
      a |= 0x00000010;
      onChanged();
    }
    if (other.hasStackdriverGrpcService()) {
      GrpcService value = other.getStackdriverGrpcService();
      if (i == null) {
        // Same choice as for the trace config: a service that is already set and not the default
        // goes to g of the builder from g(); otherwise value replaces h.
        if (((a & 0x00000020) != 0) &&
          h != null &&
          h != GrpcService.getDefaultInstance()) {
          a |= 0x00000020;
          onChanged();
          ((s_2) g().getBuilder()).g(value);
        } else {
          h = value;
        }
      } else {
        i.mergeFrom(value);
      }
      a |= 0x00000020;
      onChanged();
    }
    if (other.getZipkinExporterEnabled() != false) {
      j = other.getZipkinExporterEnabled();
      a |= 0x00000040;
      onChanged();
    }
    if (!other.getZipkinUrl().isEmpty()) {
      k = other.h;
      a |= 0x00000080;
      onChanged();
    }
    if (other.getOcagentExporterEnabled() != false) {
      l = other.getOcagentExporterEnabled();
      a |= 0x00000100;
      onChanged();
    }
    if (!other.getOcagentAddress().isEmpty()) {
      m = other.j;
      a |= 0x00000200;
      onChanged();
    }
    if (other.hasOcagentGrpcService()) {
      GrpcService value = other.getOcagentGrpcService();
      if (o == null) {
        // Same choice again, with f() and n for the agent service.
        if (((a & 0x00000400) != 0) &&
          n != null &&
          n != GrpcService.getDefaultInstance()) {
          a |= 0x00000400;
          onChanged();
          ((s_2) f().getBuilder()).g(value);
        } else {
          n = value;
        }
      } else {
        o.mergeFrom(value);
      }
      a |= 0x00000400;
      onChanged();
    }
    if (!other.l.isEmpty()) {
      // An empty list adopts other's list as it is and marks it shared by clearing the bit, so the
      // first later add makes a copy instead of writing into other's list.
      if (p.isEmpty()) {
        p = other.l;
        a = (a & ~0x00000800);
      } else {
        // A non-empty list is first made a private copy by c, then other's values are appended
        // after the existing ones; for example, [1] merged with [2, 3] gives [1, 2, 3].
        c();
        p.addAll(other.l);
      }
      onChanged();
    }
    if (!other.n.isEmpty()) {
      if (q.isEmpty()) {
        q = other.n;
        a = (a & ~0x00001000);
      } else {
        e();
        q.addAll(other.n);
      }
      onChanged();
    }
    // Unknown fields of other are appended to this builder's own.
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
    k(input, extensionRegistry);
    return this;
  }

  public final void k(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected up front, even when the input holds no extensions.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number times 8 plus the wire type: 10 is field 1 length-delimited,
        // 16 is field 2 varint, and 0 marks the end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Parsing into the builder from i() merges the nested message into any trace config
            // already held rather than replacing it.
            input.readMessage(
                i().getBuilder(),
                extensionRegistry);
            a |= 0x00000001;
            break;
          } // case 10
          case 16: {
            d = input.readBool();
            a |= 0x00000002;
            break;
          } // case 16
          case 24: {
            e = input.readBool();
            a |= 0x00000004;
            break;
          } // case 24
          case 34: {
            f = input.readStringRequireUtf8();
            a |= 0x00000008;
            break;
          } // case 34
          case 40: {
            j = input.readBool();
            a |= 0x00000040;
            break;
          } // case 40
          case 50: {
            k = input.readStringRequireUtf8();
            a |= 0x00000080;
            break;
          } // case 50
          // Field 8 arrives either as one varint per tag (64) or packed under one length prefix
          // (66); both paths append to p, and c runs before every add so that p is a private
          // ArrayList.
          case 64: {
            // readEnum returns the raw number without checking it against the enum, so
            // unrecognised values are stored as they come.
            int rawValue = input.readEnum();
            c();
            p.add(rawValue);
            break;
          } // case 64
          case 66: {
            int length = input.readRawVarint32();
            // The limit confines reading to the packed bytes; the loop ends when they run out, and
            // popLimit restores the outer limit for the tags that follow.
            int oldLimit = input.pushLimit(length);
            while(input.getBytesUntilLimit() > 0) {
              int rawValue = input.readEnum();
              c();
              p.add(rawValue);
            }
            input.popLimit(oldLimit);
            break;
          } // case 66
          // Field 9 is handled the same way: 72 carries one value and 74 a packed run, and both
          // are appended to q through e.
          case 72: {
            int rawValue = input.readEnum();
            e();
            q.add(rawValue);
            break;
          } // case 72
          case 74: {
            int length = input.readRawVarint32();
            int oldLimit = input.pushLimit(length);
            while(input.getBytesUntilLimit() > 0) {
              int rawValue = input.readEnum();
              e();
              q.add(rawValue);
            }
            input.popLimit(oldLimit);
            break;
          } // case 74
          case 82: {
            g = input.readStringRequireUtf8();
            a |= 0x00000010;
            break;
          } // case 82
          case 88: {
            l = input.readBool();
            a |= 0x00000100;
            break;
          } // case 88
          case 98: {
            m = input.readStringRequireUtf8();
            a |= 0x00000200;
            break;
          } // case 98
          // Tag 106 is field 13 and tag 114 is field 14, the two gRPC services; each is parsed
          // into its own field builder.
          case 106: {
            input.readMessage(
                g().getBuilder(),
                extensionRegistry);
            a |= 0x00000020;
            break;
          } // case 106
          case 114: {
            input.readMessage(
                f().getBuilder(),
                extensionRegistry);
            a |= 0x00000400;
            break;
          } // case 114
          default: {
            // Unrecognised tags are kept as unknown fields; a false return, as for an end-group
            // tag, stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // An InvalidProtocolBufferException that wraps an IOException is rethrown as that
      // IOException; otherwise the exception itself is rethrown.
      throw e.unwrapIOException();
    } finally {
      // onChanged runs in finally, so a parent is told about the fields read even when parsing
      // fails part way.
      onChanged();
    } // finally
  }

  // Field builder of the trace config, created on first use.
  public final SingleFieldBuilderV3 i() {
    if (c == null) {
      // The plain value, or the default when none is set, seeds the builder, and b is nulled so
      // that the builder becomes its only holder.
      TraceConfig value = b == null ? TraceConfig.getDefaultInstance() : b;
      c = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      b = null;
    }
    return c;
  }

  // Field builder of the Stackdriver gRPC service, created on first use.
  public final SingleFieldBuilderV3 g() {
    if (i == null) {
      GrpcService value = h == null ? GrpcService.getDefaultInstance() : h;
      i = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      h = null;
    }
    return i;
  }

  // Field builder of the OpenCensus agent gRPC service, created on first use.
  public final SingleFieldBuilderV3 f() {
    if (o == null) {
      GrpcService value = n == null ? GrpcService.getDefaultInstance() : n;
      o = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      n = null;
    }
    return o;
  }

  // Replaces p with a mutable copy unless it is one already.
  public final void c() {
    if (!((a & 0x00000800) != 0)) {
      // Copying here also protects a list adopted from another message in j or handed to a built
      // message by buildPartial.
      p = new ArrayList<>(p);
      a |= 0x00000800;
     }
  }

  // Replaces q with a mutable copy unless it is one already.
  public final void e() {
    if (!((a & 0x00001000) != 0)) {
      q = new ArrayList<>(q);
      a |= 0x00001000;
     }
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
