/*
 * Collects the three fields of a RouteAction.HashPolicy.Cookie message, a name string, a Duration
 * ttl and a path string, and turns them into Cookie instances. Values arrive either from mergeFrom
 * of another Cookie or from mergeFromStream reading the protobuf wire format, and each arrival
 * sets a presence bit in bitField0. buildPartial then copies only the flagged fields into a new
 * Cookie, and build adds an initialization check on top. The ttl is held either as a plain
 * Duration or, after getTtlFieldBuilder runs, inside a nested builder with the plain field nulled.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RouteAction.HashPolicy.Cookie;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RouteProtoOuter.RouteComponentsProto;

public final class CookieBuilder extends GeneratedMessageV3.Builder<CookieBuilder>
      implements
      PayloadBuilder {
    /**
     * Presence bits: 0x1 name, 0x2 ttl, 0x4 path; buildPartial copies a field only when its bit is
     * set.
     */
    public int bitField0;

    /**
     * Typed Object so it can take other.name_ exactly as the source message stores it.
     */
    public java.lang.Object name = "";

    /**
     * Used only while ttlBuilder is null; getTtlFieldBuilder moves the value into the builder and
     * nulls this field.
     */
    public Duration ttl;
    public SingleFieldBuilderV3<
        Duration, Duration.Builder, DurationOrBuilder>
        ttlBuilder;

    public java.lang.Object path = "";

    public CookieBuilder() {
    }

    /**
     * A builder created with a parent reports its edits to that parent through onChanged, so an
     * enclosing builder can track nested changes.
     */
    public CookieBuilder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
    }

    @java.lang.Override
    public final CookieBuilder clear() {
      super.clear();
      bitField0 = (0);
      name = "";

      // The nested builder is disposed and dropped rather than cleared, so the next ttl access
      // starts again from the plain field.
      ttl = null;
      if (ttlBuilder != null) {
        ttlBuilder.dispose();
        ttlBuilder = null;
      }
      path = "";

      return this;
    }

    @java.lang.Override
    public final Descriptors.Descriptor getDescriptorForType() {
      return RouteComponentsProto.cookieDescriptor;
    }

    @java.lang.Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RouteComponentsProto.cookieFieldAccessorTable
          .ensureFieldAccessorsInitialized(Cookie.class, CookieBuilder.class);
    }

    @java.lang.Override
    public final Cookie getDefaultInstanceForType() {
      return Cookie.getDefaultInstance();
    }

    @java.lang.Override
    public final Cookie build() {
      Cookie result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public final Cookie buildPartial() {
      Cookie result = new Cookie(this);
      // The bits are read once into a local; when none is set, the new Cookie gets no field
      // assignments from this builder.
      int from_bitField0 = bitField0;
      if (from_bitField0 != 0) {
        if (((from_bitField0 & 0x00000001) != 0)) {
          result.name_ = name;
        }
        if (((from_bitField0 & 0x00000002) != 0)) {
          // Whichever ttl holder is active supplies the value; building the nested builder yields
          // its current Duration.
          result.ttl_ = ttlBuilder == null
              ? ttl
              : ttlBuilder.build();
        }
        if (((from_bitField0 & 0x00000004) != 0)) {
          result.path_ = path;
        }
      }
      onBuilt();
      return result;
    }

    @java.lang.Override
    public final CookieBuilder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Cookie) {
        mergeFrom((Cookie)other);
      } else {
        super.mergeFrom(other);
      }
      return this;
    }

    public final void mergeFrom(Cookie other) {
      // The comparison is by identity: only the shared default instance is skipped, unknown fields
      // included, while an empty but distinct Cookie still runs every step below.
      if (other == Cookie.getDefaultInstance()) {
        return;
      }
      // An empty name counts as unset, so merging a Cookie whose name is "" keeps this builder's
      // name; a non-empty one replaces it.
      if (!other.getName().isEmpty()) {
        name = other.name_;
        bitField0 |= 0x00000001;
        onChanged();
      }
      if (other.hasTtl()) {
        Duration value = other.getTtl();
        if (ttlBuilder == null) {
          // A non-default ttl already held is merged field by field through the nested builder,
          // e.g. held seconds 5 plus incoming nanos 10 gives seconds 5 and nanos 10; otherwise the
          // incoming Duration is taken as is.
          if (((bitField0 & 0x00000002) != 0) &&
            ttl != null &&
            ttl != Duration.getDefaultInstance()) {
            bitField0 |= 0x00000002;
            onChanged();
            getTtlFieldBuilder().getBuilder().mergeFrom(value);
          } else {
            ttl = value;
          }
        } else {
          ttlBuilder.mergeFrom(value);
        }
        bitField0 |= 0x00000002;
        onChanged();
      }
      if (!other.getPath().isEmpty()) {
        path = other.path_;
        bitField0 |= 0x00000004;
        onChanged();
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
    }

    public final void mergeFromStream(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is field number * 8 + wire type, so 10, 18 and 26 are fields 1, 2 and 3, all
          // length-delimited (type 2); tag 0 means the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              name = input.readStringRequireUtf8();

              bitField0 |= 0x00000001;
              break;
            } // case 10
            case 18: {
              // Reading into the nested builder merges into any ttl already present, so a field 2
              // that appears twice on the wire is combined rather than replaced.
              input.readMessage(
                  getTtlFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 0x00000002;
              break;
            } // case 18
            case 26: {
              path = input.readStringRequireUtf8();

              bitField0 |= 0x00000004;
              break;
            } // case 26
            default: {
              // Unrecognised tags are stored as unknown fields; a false return stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // A parse failure caused by an underlying I/O error is rethrown as that IOException;
        // otherwise the protobuf exception itself propagates.
        throw e.unwrapIOException();
      } finally {
        // Runs on success and failure alike, so a parent still learns of fields read before an
        // error.
        onChanged();
      }
    }

    /**
     * Performs the same reset as clear, without returning the builder.
     */
    public final void resetState() {
      super.clear();
      bitField0 = (0);
      name = "";

      ttl = null;
      if (ttlBuilder != null) {
        ttlBuilder.dispose();
        ttlBuilder = null;
      }
      path = "";

    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public final CookieBuilder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final CookieBuilder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final CookieBuilder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      mergeFromStream(input, extensionRegistry);
      return this;
    }

    public final com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.Duration, com.google.protobuf.Duration.Builder, com.google.protobuf.DurationOrBuilder>
        getTtlFieldBuilder() {
      // Created lazily and seeded with the current ttl, or the Duration default instance when none
      // is set; ttl is then nulled so the nested builder is the single holder from here on.
      if (ttlBuilder == null) {
        com.google.protobuf.Duration current;
        if (ttlBuilder == null) {
          current = ttl == null ? com.google.protobuf.Duration.getDefaultInstance() : ttl;
        } else {
          current = ttlBuilder.getMessage();
        }
        ttlBuilder = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.Duration, com.google.protobuf.Duration.Builder, com.google.protobuf.DurationOrBuilder>(
                current,
                getParentForChildren(),
                isClean());
        ttl = null;
      }
      return ttlBuilder;
    }
  }
