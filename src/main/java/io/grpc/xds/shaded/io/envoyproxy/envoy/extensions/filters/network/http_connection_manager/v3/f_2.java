/*
 * Collects the HTTP connection manager's access-log options, a flush-interval Duration and a
 * flush-on-new-request flag, and builds the immutable options message. Bit mask a tracks which
 * fields are present (1 is the interval, 2 is the flag), and buildPartial copies only the fields
 * whose bits are set. The interval lives either as a plain Duration in b or, once c() has been
 * called, in the SingleFieldBuilderV3 c, which leaves b null. Merging (e), parsing (f) and
 * building all check c first to find the current interval.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder for {@code HttpConnectionManager.HcmAccessLogOptions}.
 */
public final class f_2 extends GeneratedMessageV3.Builder implements ak.b_2 {
  // Bit 1: flush interval set, bit 2: flush-on-new-request set.
  public int a;
  /**
   * Interval while no field builder exists; null when unset or after c() has taken it over.
   */
  public Duration b;
  public SingleFieldBuilderV3 c;
  /**
   * Flag value, copied to the result only when bit 2 of a is set.
   */
  public boolean d;

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ak.h_2.p
        .ensureFieldAccessorsInitialized(
            HttpConnectionManager.HcmAccessLogOptions.class, f_2.class);
  }

  public f_2() {}

  public f_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  /**
   * Disposes and drops the field builder, so the next c() call starts fresh from b, which is now
   * null.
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
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ak.h_2.o;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return HttpConnectionManager.HcmAccessLogOptions.getDefaultInstance();
  }

  @Override
  public final Message build() {
    HttpConnectionManager.HcmAccessLogOptions result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final HttpConnectionManager.HcmAccessLogOptions buildPartial() {
    HttpConnectionManager.HcmAccessLogOptions result = new HttpConnectionManager.HcmAccessLogOptions(this);
    // Only fields whose bit is set are copied; for example, a = 2 copies the flag and leaves the
    // result's interval untouched.
    int setBits = a;
    if (setBits != 0) {
      if ((setBits & 1) != 0) {
        // A field builder, when present, holds the current interval, so its built value takes
        // precedence over b.
        result.a = c == null
            ? b
            : (Duration) c.build();
      }
      if ((setBits & 2) != 0) {
        result.b = d;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof HttpConnectionManager.HcmAccessLogOptions) {
      e((HttpConnectionManager.HcmAccessLogOptions) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void e(HttpConnectionManager.HcmAccessLogOptions other) {
    // Merging the shared default instance is a no-op, so it returns before any state or listener
    // changes.
    if (other == HttpConnectionManager.HcmAccessLogOptions.getDefaultInstance()) return;
    if (other.hasAccessLogFlushInterval()) {
      Duration value = other.getAccessLogFlushInterval();
      if (c == null) {
        // A non-default interval already held in b is moved into a field builder, and the incoming
        // Duration is merged into it field by field. An absent or default interval is simply
        // replaced.
        if ((a & 1) != 0 && b != null && b != Duration.getDefaultInstance()) {
          a |= 1;
          onChanged();
          ((Duration.Builder) c().getBuilder()).mergeFrom(value);
        } else {
          b = value;
        }
      } else {
        // Once a field builder exists, the incoming interval is always merged into it.
        c.mergeFrom(value);
      }
      a |= 1;
      onChanged();
    }
    // Only a true flag is merged; a false value leaves this builder's flag and bit 2 unchanged.
    if (other.getFlushAccessLogOnNewRequest()) {
      d = other.getFlushAccessLogOnNewRequest();
      a |= 2;
      onChanged();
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
          // Tag 10 is field 1, length-delimited; the Duration bytes merge into the field builder,
          // so several occurrences combine.
          case 10: {
            input.readMessage(
                c().getBuilder(),
                extensionRegistry);
            a |= 1;
            break;
          } // case 10
          // Tag 16 is field 2 as a varint (2 << 3 | 0 = 16); a later occurrence overwrites an
          // earlier one.
          case 16: {
            d = input.readBool();
            a |= 2;
            break;
          } // case 16
          default: {
            // Unknown tags are preserved; a false return marks an end-group tag and stops the
            // loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // A wrapped IOException is rethrown as itself; other parse errors propagate unchanged.
      throw e.unwrapIOException();
    } finally {
      onChanged();
    }
  }

  /**
   * Creates the field builder on first use, seeded with b or with the default Duration when b is
   * null, then nulls b because the builder owns the value. It leaves the presence bits alone, so
   * callers set bit 1 themselves.
   */
  public final SingleFieldBuilderV3 c() {
    if (c == null) {
      Duration initial;
      if (c == null) {
        initial = b == null ? Duration.getDefaultInstance() : b;
      } else {
        initial = (Duration) c.getMessage();
      }
      c = new SingleFieldBuilderV3<>(
          initial,
          getParentForChildren(),
          isClean());
      b = null;
    }
    return c;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (f_2) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (f_2) super.mergeUnknownFields(unknownFields);
  }
}
