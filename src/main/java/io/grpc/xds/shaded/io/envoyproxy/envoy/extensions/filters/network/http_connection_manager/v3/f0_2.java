/*
 * Collects the one oneof choice of a scoped-routes fragment message, a header value extractor, and
 * turns it into an immutable message. The extractor is held in one of two places. Before c() is
 * first called it is a plain message in b. After that it lives in the SingleFieldBuilderV3 in c,
 * and b is nulled. Field a records which oneof case is active. Merging (e), wire parsing (f) and
 * buildPartial each check a and c together to find where the current extractor is.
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

import java.io.IOException;

/**
 * Builder for {@code ScopedRoutes.ScopeKeyBuilder.FragmentBuilder}.
 */
public final class f0_2 extends GeneratedMessageV3.Builder implements m0_2 {
  /**
   * Holds the extractor while no field builder exists; c() sets it to null when it hands the value
   * to the field builder.
   */
  public ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor b;
  /**
   * Created lazily by c(); once present it owns the extractor, and clear() only empties it, so
   * later c() calls reuse the same object.
   */
  public SingleFieldBuilderV3 c;
  // Oneof case; 1 means the header value extractor is set.
  public int a = 0;

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ak.h_2.D
        .ensureFieldAccessorsInitialized(
            ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.class, f0_2.class);
  }

  public f0_2() {}

  public f0_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  /**
   * Resets the base builder, empties the field builder's content and returns the oneof to no case,
   * which leaves neither holder current.
   */
  public final void b() {
    super.clear();
    if (c != null) {
      c.clear();
    }
    a = 0;
    b = null;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ak.h_2.C;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ScopedRoutes.ScopeKeyBuilder.FragmentBuilder result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ScopedRoutes.ScopeKeyBuilder.FragmentBuilder buildPartial() {
    ScopedRoutes.ScopeKeyBuilder.FragmentBuilder result = new ScopedRoutes.ScopeKeyBuilder.FragmentBuilder(this);
    // The marker and plain value are copied first; when a field builder exists, b is null here and
    // the built extractor replaces it.
    result.a = a;
    result.b = b;
    if (a == 1) {
      if (c != null) {
        result.b = c.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Same-type messages take the field-aware merge in e; any other Message goes through the base
    // class's descriptor-driven merge.
    if (other instanceof ScopedRoutes.ScopeKeyBuilder.FragmentBuilder) {
      e((ScopedRoutes.ScopeKeyBuilder.FragmentBuilder) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void e(ScopedRoutes.ScopeKeyBuilder.FragmentBuilder other) {
    // Merging the shared default instance would change nothing, so it returns before touching
    // unknown fields or calling onChanged.
    if (other == ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.getDefaultInstance()) return;
    switch (other.getTypeCase()) {
      case HEADER_VALUE_EXTRACTOR: {
        ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor value = other.getHeaderValueExtractor();
        // Without a field builder, a non-default extractor already held for case 1 is merged field
        // by field through a fresh extractor builder; otherwise the incoming value simply replaces
        // b.
        if (c == null) {
          if (a == 1 &&
                b != ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.getDefaultInstance()) {
            h0_2 merged = ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.newBuilder(b);
            merged.e(value);
            b = merged.buildPartial();
          } else {
            b = value;
          }
          onChanged();
        } else {
          // With a field builder, the value is merged only if case 1 is already active; otherwise
          // it overwrites whatever the builder held.
          if (a == 1) {
            c.mergeFrom(value);
          } else {
            c.setMessage(value);
          }
        }
        a = 1;
        break;
      }
      // Also reached when the other message has no case set, so this builder's current choice is
      // kept.
      default: {
        break;
      }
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
    // Throws NullPointerException for a null registry before any bytes are read.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1, length-delimited (1 << 3 | 2 = 10); the bytes merge into the field
          // builder from c(), so repeated occurrences combine instead of replacing.
          case 10: {
            input.readMessage(
                c().getBuilder(),
                extensionRegistry);
            a = 1;
            break;
          } // case 10
          default: {
            // Unrecognised tags are kept as unknown fields; a false return means an end-group tag,
            // which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // If the parse error wraps an IOException, that cause is rethrown so stream failures surface
      // as IO errors.
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so the parent is notified of whatever was read before the
      // error.
      onChanged();
    }
  }

  /**
   * Returns the extractor's field builder, creating it on first use from b when case 1 is active
   * or from the default instance otherwise. b is nulled because the builder now owns the value,
   * and every call selects case 1.
   */
  public final SingleFieldBuilderV3 c() {
    if (c == null) {
      if (a != 1) {
        b = ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.getDefaultInstance();
      }
      c = new SingleFieldBuilderV3<>(
          b,
          getParentForChildren(),
          isClean());
      b = null;
    }
    a = 1;
    onChanged();
    return c;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (f0_2) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (f0_2) super.mergeUnknownFields(unknownFields);
  }
}
