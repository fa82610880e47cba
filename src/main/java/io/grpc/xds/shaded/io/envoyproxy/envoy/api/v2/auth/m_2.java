/*
 * Builds PrivateKeyProvider messages from a provider name and a oneof config that holds either a
 * Struct or an Any. State arrives by merging another PrivateKeyProvider or by parsing wire bytes.
 * buildPartial then copies the name and the selected oneof member into a new message. A member
 * lives as a plain message in b until c() or e() wraps it in a lazily created
 * SingleFieldBuilderV3, after which b is null and buildPartial reads that builder instead. Field a
 * alone decides which member counts, so stale content left in an unselected builder is ignored.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth;

import app.tlsconfig.AuthOuterClass;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Objects;

/**
 * Mutable and unsynchronized; it implements the empty n_2 interface so it can be used where a
 * MessageOrBuilder view is expected.
 */
public final class m_2 extends GeneratedMessageV3.Builder<m_2> implements n_2 {
  // Presence bits; bit 1 marks the provider name as set.
  public int c;
  // Selected member of the config oneof: 0 none, 2 config, 3 typed config.
  public int a;
  // Value of the config oneof while no field builder is in use.
  public GeneratedMessageV3 b;
  /**
   * Provider name as a String from parsing or as stored in a merged message; it reaches the built
   * message only when bit 1 of c is set.
   */
  public Object d;
  /**
   * Field builder for the Struct config member; null until c() creates it.
   */
  public SingleFieldBuilderV3 e;
  /**
   * Field builder for the Any typed config member; null until e() creates it.
   */
  public SingleFieldBuilderV3 f;

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return AuthOuterClass.privateKeyProviderFieldAccessorTable.ensureFieldAccessorsInitialized(PrivateKeyProvider.class, m_2.class);
  }

  /**
   * Starts with no oneof member selected and an empty name.
   */
  public m_2() {
    super();
    this.a = 0;
    this.d = "";
  }

  /**
   * A builder made with a parent reports its changes to that parent through the base class.
   */
  public m_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.a = 0;
    this.d = "";
  }

  public m_2 clear() {
    this.b();
    return this;
  }

  /**
   * Resets every field but keeps existing field builders, only clearing them, so a later c() or
   * e() reuses them empty; a=0 makes buildPartial ignore them until one is selected again.
   */
  public void b() {
    super.clear();
    this.c = 0;
    this.d = "";
    if (this.e != null) {
      this.e.clear();
    }

    if (this.f != null) {
      this.f.clear();
    }

    this.a = 0;
    this.b = null;
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return AuthOuterClass.privateKeyProviderDescriptor;
  }

  public PrivateKeyProvider getDefaultInstanceForType() {
    return PrivateKeyProvider.getDefaultInstance();
  }

  /**
   * Same as buildPartial, but throws when the resulting message reports itself uninitialized.
   */
  public PrivateKeyProvider build() {
    PrivateKeyProvider provider = this.buildPartial();
    if (!provider.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(provider);
    } else {
      return provider;
    }
  }

  public PrivateKeyProvider buildPartial() {
    PrivateKeyProvider provider = new PrivateKeyProvider(this);
    int bits = this.c;
    // The name is copied only when bit 1 is set; with c==0 the new message keeps whatever its
    // constructor gave it.
    if (bits != 0 && (bits & 1) != 0) {
      provider.c = this.d;
    }

    provider.a = this.a;
    // The plain value is copied first and a field builder for the selected member overrides it, so
    // with a==3 and f non-null the Any comes from f.build() while b is null.
    provider.b = this.b;
    if (this.a == 2 && this.e != null) {
      provider.b = this.e.build();
    }

    if (this.a == 3 && this.f != null) {
      provider.b = this.f.build();
    }

    this.onBuilt();
    return provider;
  }

  public m_2 mergeFrom(Message other) {
    // Only a PrivateKeyProvider is merged field by field here; any other message goes through the
    // generic reflective merge of the base class.
    if (other instanceof PrivateKeyProvider) {
      this.f((PrivateKeyProvider)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public void f(PrivateKeyProvider provider) {
    // Merging the shared default instance leaves the builder unchanged.
    if (provider == PrivateKeyProvider.getDefaultInstance()) {
      return;
    } else {
      // An empty incoming name never clears a set one: merging a provider named "" into a builder
      // holding "k" keeps "k".
      if (!provider.getProviderName().isEmpty()) {
        this.d = provider.c;
        this.c |= 1;
        this.onChanged();
      }

      switch (provider.getConfigTypeCase()) {
        case CONFIG:
          Struct config = provider.getConfig();
          if (this.e == null) {
            // If config is already selected with a non-default value, the two Structs are merged;
            // otherwise the incoming config replaces b, which also drops a typed config that was
            // selected.
            if (this.a == 2 && this.b != Struct.getDefaultInstance()) {
              this.b = Struct.newBuilder((Struct)this.b).mergeFrom(config).buildPartial();
            } else {
              this.b = config;
            }

            this.onChanged();
          } else if (this.a == 2) {
            this.e.mergeFrom(config);
          } else {
            this.e.setMessage(config);
          }

          this.a = 2;
          break;
        case TYPED_CONFIG:
          Any typedConfig = provider.getTypedConfig();
          if (this.f == null) {
            // Mirrors the config case for the Any member, using a==3 as the selector.
            if (this.a == 3 && this.b != Any.getDefaultInstance()) {
              this.b = com.google.android.gms.internal.measurement.a_2.f((Any)this.b, typedConfig);
            } else {
              this.b = typedConfig;
            }

            this.onChanged();
          } else if (this.a == 3) {
            this.f.mergeFrom(typedConfig);
          } else {
            this.f.setMessage(typedConfig);
          }

          this.a = 3;
          break;
        default:
          break;
      }

      // Unknown fields of the incoming message are added to this builder's own.
      this.mergeUnknownFields(provider.getUnknownFields());
      this.onChanged();
    }
  }

  /**
   * Always reports initialized; no content of the builder is checked here.
   */
  public final boolean isInitialized() {
    return true;
  }

  public m_2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    this.g(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tags until tag 0 (end of input) or a tag that parseUnknownField refuses. A tag is the
   * field number shifted left by three ORed with wire type 2, so 10, 18 and 26 are fields 1, 2 and
   * 3.
   */
  public void g(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    Objects.requireNonNull(extensionRegistry);

    try {
      boolean done = false;

      while(!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            this.d = input.readStringRequireUtf8();
            this.c |= 1;
            break;
          case 18:
            // c() reuses an existing builder, so a repeated field 2 merges into the earlier value
            // instead of replacing it.
            input.readMessage(this.c().getBuilder(), extensionRegistry);
            this.a = 2;
            break;
          case 26:
            input.readMessage(this.e().getBuilder(), extensionRegistry);
            this.a = 3;
            break;
          default:
            // Unrecognized fields are kept in the unknown field set rather than dropped.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the wrapped IOException when there is one, so callers see the underlying I/O
      // failure.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so a parent learns of the fields read before the error.
      this.onChanged();
    }
  }

  // Lazily creates the field builder for the config member and selects it in the oneof.
  public SingleFieldBuilderV3 c() {
    if (this.e == null) {
      // If another member or none is selected, start from an empty Struct rather than casting the
      // other member's value.
      if (this.a != 2) {
        this.b = Struct.getDefaultInstance();
      }

      this.e = new SingleFieldBuilderV3((Struct)this.b, this.getParentForChildren(), this.isClean());
      // From here on the builder owns the value, and b stays null while it exists.
      this.b = null;
    }

    this.a = 2;
    this.onChanged();
    return this.e;
  }

  // Lazily creates the field builder for the typed config member and selects it in the oneof.
  public SingleFieldBuilderV3 e() {
    if (this.f == null) {
      if (this.a != 3) {
        this.b = Any.getDefaultInstance();
      }

      this.f = new SingleFieldBuilderV3((Any)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 3;
    this.onChanged();
    return this.f;
  }

  /**
   * Overridden only to return this builder type for chaining.
   */
  @Override
  public final m_2 setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final m_2 mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
