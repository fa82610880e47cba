/*
 * Builds a Principal.Authenticated message whose one field is an optional principal-name
 * StringMatcher. The value lives either in principalName_ or, once getPrincipalNameFieldBuilder
 * has run, in principalNameBuilder_, which takes ownership and nulls the plain field. Bit 0x1 of
 * bitField0_ records that the field was set. Merging from another message or from a wire stream
 * sets that bit, and buildPartial copies the value out only when it is set. clear goes through
 * resetState, which drops both holders and the bit.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

public final class AuthenticatedBuilder extends
    com.google.protobuf.GeneratedMessageV3.Builder<AuthenticatedBuilder> implements
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.AuthenticatedOrBuilder {

  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Makes sure the reflection accessors for the message class and this builder class are
    // initialized before the table is handed out.
    return RbacProto.internal_static_envoy_config_rbac_v2_Principal_Authenticated_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated.class, AuthenticatedBuilder.class);
  }

  public AuthenticatedBuilder() {
  }

  public AuthenticatedBuilder(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // Keeps the enclosing builder so that later changes here can be reported up to it.
    super(parent);
  }

  @java.lang.Override
  public final AuthenticatedBuilder clear() {
    resetState();
    return this;
  }

  /**
   * Clears the parent state, then both holders of the principal name. The nested builder is
   * disposed before being dropped so that it stops reporting to this builder.
   */
  public final void resetState() {
    super.clear();
    bitField0_ = 0;
    principalName_ = null;
    if (principalNameBuilder_ != null) {
      principalNameBuilder_.dispose();
      principalNameBuilder_ = null;
    }
  }

  @java.lang.Override
  public final com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
    return RbacProto.internal_static_envoy_config_rbac_v2_Principal_Authenticated_descriptor;
  }

  @java.lang.Override
  public final io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated getDefaultInstanceForType() {
    return io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated.getDefaultInstance();
  }

  @java.lang.Override
  public final io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated build() {
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated buildPartial() {
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated result = new io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated(this);
    int from_bitField0_ = bitField0_;
    // Copies the principal name only when bit 0x1 is set, for example bitField0_ = 1. With
    // bitField0_ = 0 the result keeps whatever the message constructor left in principalName_. The
    // nested builder wins when it exists, because principalName_ is null from then on.
    if (from_bitField0_ != 0 && ((from_bitField0_ & 0x00000001) != 0)) {
      if (principalNameBuilder_ == null) {
        result.principalName_ = principalName_;
      } else {
        result.principalName_ = principalNameBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  @java.lang.Override
  public final AuthenticatedBuilder mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated) {
      mergeAuthenticated((io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeAuthenticated(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated other) {
    // Merging the shared default instance is a no-op, so the identity check returns early.
    if (other == io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated.getDefaultInstance()) return;
    if (other.hasPrincipalName()) {
      io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher value = other.getPrincipalName();
      if (principalNameBuilder_ == null) {
        // A nested merge is needed only when a real, non-default value is already set. Otherwise
        // the incoming matcher simply replaces the empty slot, so a fresh builder just keeps a
        // reference to other's matcher.
        if (((bitField0_ & 0x00000001) != 0) &&
          principalName_ != null &&
          principalName_ != io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher.getDefaultInstance()) {
          // Merge into the existing value through its field builder
          bitField0_ |= 0x00000001;
          onChanged();
          getPrincipalNameFieldBuilder().getBuilder().mergeFrom(value);
        } else {
          principalName_ = value;
        }
      } else {
        // Once the nested builder exists it owns the value, so the merge has to go into it rather
        // than into principalName_.
        principalNameBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // Unknown fields are carried over even when other has no principal name.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final AuthenticatedBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as (number << 3) | type. Tag 0 marks the end
        // of input. Tag 18 is 2 << 3 | 2, meaning field 2, length-delimited, which is the
        // principal name.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 18: {
            // Reads the nested message straight into the field builder, creating it if needed, so
            // repeated occurrences of field 2 merge rather than overwrite.
            input.readMessage(
                getPrincipalNameFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000001;
            break;
          } // case 18
          default: {
            // parseUnknownField keeps unrecognized fields and returns false only on an end-group
            // tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the protobuf exception was only wrapping one.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so fields read before an error are still reported as changes.
      onChanged();
    } // finally
  }
  /**
   * Bit 0x1 means the principal name has been set.
   */
  public int bitField0_;

  /**
   * At most one of principalName_ and principalNameBuilder_ is non-null at a time. Once the
   * builder exists, principalName_ stays null until resetState.
   */
  public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher principalName_;
  public com.google.protobuf.SingleFieldBuilderV3<
      io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcherOrBuilder> principalNameBuilder_;

  public final com.google.protobuf.SingleFieldBuilderV3<
      io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcherOrBuilder>
      getPrincipalNameFieldBuilder() {
    // Created lazily and seeded with the current value, or with the default instance if there is
    // none. principalName_ is then nulled so that the builder is the sole owner.
    if (principalNameBuilder_ == null) {
      principalNameBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
          io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcherOrBuilder>(
              principalName_ == null ? io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher.getDefaultInstance() : principalName_,
              getParentForChildren(),
              isClean());
      principalName_ = null;
    }
    return principalNameBuilder_;
  }
  @java.lang.Override
  public final AuthenticatedBuilder setUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @java.lang.Override
  public final AuthenticatedBuilder mergeUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
