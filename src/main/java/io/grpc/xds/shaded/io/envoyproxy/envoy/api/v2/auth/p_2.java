/*
 * Builds Secret messages from a name and a oneof type holding a TLS certificate, session ticket
 * keys, a certificate validation context or a generic secret. State enters by merging another
 * Secret or parsing wire bytes, and buildPartial copies the name when bit 1 of c is set, together
 * with the member chosen by a, into a new Secret. Each member is held as a plain message in b
 * until its accessor wraps it in a lazily created SingleFieldBuilderV3, with b then set to null.
 * Accessor and builder names are crossed: f() owns e, e() owns f, g() owns g and c() owns h.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth;

import tlsconfig.GenericSecretBuilder;
import tlsconfig.SecretOuterClass;
import app.tlsconfig.TlsCertificateBuilder;
import app.tlsconfig.TlsSessionTicketKeysBuilder;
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

import java.io.IOException;
import java.util.Objects;

public final class p_2 extends GeneratedMessageV3.Builder<p_2> implements MessageOrBuilder {
  // Presence bits; bit 1 marks the name as set.
  public int c;
  // Selected member of the type oneof: 0 none, 2 TLS certificate, 3 session ticket keys,
  // 4 validation context, 5 generic secret.
  public int a;
  // Value of the type oneof while no field builder is in use.
  public GeneratedMessageV3 b;
  /**
   * Secret name as a String from parsing or as stored in a merged Secret; it is copied out only
   * when bit 1 of c is set.
   */
  public Object d;
  /**
   * Builder for the TLS certificate member, created by f().
   */
  public SingleFieldBuilderV3 e;
  /**
   * Builder for the session ticket keys member, created by e().
   */
  public SingleFieldBuilderV3 f;
  /**
   * Builder for the validation context member, created by g().
   */
  public SingleFieldBuilderV3 g;
  /**
   * Builder for the generic secret member, created by c().
   */
  public SingleFieldBuilderV3 h;

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return SecretOuterClass.secretFieldAccessorTable.ensureFieldAccessorsInitialized(Secret.class, p_2.class);
  }

  /**
   * Starts with no type selected and an empty name.
   */
  public p_2() {
    super();
    this.a = 0;
    this.d = "";
  }

  /**
   * A builder made with a parent reports its changes to that parent through the base class.
   */
  public p_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.a = 0;
    this.d = "";
  }

  public p_2 clear() {
    this.b();
    return this;
  }

  /**
   * Clears all four builders without discarding them; a=0 hides their content from buildPartial
   * until an accessor selects one again.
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

    if (this.g != null) {
      this.g.clear();
    }

    if (this.h != null) {
      this.h.clear();
    }

    this.a = 0;
    this.b = null;
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return SecretOuterClass.secretDescriptor;
  }

  public Secret getDefaultInstanceForType() {
    return Secret.getDefaultInstance();
  }

  /**
   * Same as buildPartial, but throws when the Secret reports itself uninitialized.
   */
  public Secret build() {
    Secret secret = this.buildPartial();
    if (!secret.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(secret);
    } else {
      return secret;
    }
  }

  public Secret buildPartial() {
    Secret secret = new Secret(this);
    int bits = this.c;
    // With bit 1 clear, the new Secret keeps whatever name its constructor set.
    if (bits != 0 && (bits & 1) != 0) {
      secret.c = this.d;
    }

    secret.a = this.a;
    // The plain value goes in first, and at most one of the checks below replaces it with the
    // built content of the builder matching a.
    secret.b = this.b;
    if (this.a == 2 && this.e != null) {
      secret.b = this.e.build();
    }

    if (this.a == 3 && this.f != null) {
      secret.b = this.f.build();
    }

    if (this.a == 4 && this.g != null) {
      secret.b = this.g.build();
    }

    if (this.a == 5 && this.h != null) {
      secret.b = this.h.build();
    }

    this.onBuilt();
    return secret;
  }

  public p_2 mergeFrom(Message other) {
    // Only a Secret is merged field by field here; other messages use the generic reflective
    // merge.
    if (other instanceof Secret) {
      this.h((Secret)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public void h(Secret secret) {
    // Merging the shared default instance leaves the builder unchanged.
    if (secret == Secret.getDefaultInstance()) {
      return;
    } else {
      // An empty incoming name never clears a set one.
      if (!secret.getName().isEmpty()) {
        this.d = secret.c;
        this.c |= 1;
        this.onChanged();
      }

      switch (secret.getTypeCase()) {
        case TLS_CERTIFICATE:
          TlsCertificate tlsCertificate = secret.getTlsCertificate();
          if (this.e == null) {
            // Example: holding certificate A with a==2 and no builder e, merging a Secret with
            // certificate B yields A merged with B; had a been 3, B would replace the session
            // ticket keys and a would become 2.
            if (this.a == 2 && this.b != TlsCertificate.getDefaultInstance()) {
              TlsCertificateBuilder certificateBuilder = TlsCertificate.newBuilder((TlsCertificate)this.b);
              certificateBuilder.mergeCertificate(tlsCertificate);
              this.b = certificateBuilder.buildPartial();
            } else {
              this.b = tlsCertificate;
            }

            this.onChanged();
          } else if (this.a == 2) {
            this.e.mergeFrom(tlsCertificate);
          } else {
            this.e.setMessage(tlsCertificate);
          }

          this.a = 2;
          break;
        case SESSION_TICKET_KEYS:
          TlsSessionTicketKeys sessionTicketKeys = secret.getSessionTicketKeys();
          if (this.f == null) {
            // Same merge-or-replace rule as the certificate case, with a==3 as the selector.
            if (this.a == 3 && this.b != TlsSessionTicketKeys.getDefaultInstance()) {
              TlsSessionTicketKeysBuilder keysBuilder = TlsSessionTicketKeys.newBuilder((TlsSessionTicketKeys)this.b);
              keysBuilder.mergeSessionTicketKeys(sessionTicketKeys);
              this.b = keysBuilder.buildPartial();
            } else {
              this.b = sessionTicketKeys;
            }

            this.onChanged();
          } else if (this.a == 3) {
            this.f.mergeFrom(sessionTicketKeys);
          } else {
            this.f.setMessage(sessionTicketKeys);
          }

          this.a = 3;
          break;
        case VALIDATION_CONTEXT:
          CertificateValidationContext validationContext = secret.getValidationContext();
          if (this.g == null) {
            // Same merge-or-replace rule, with a==4 as the selector.
            if (this.a == 4 && this.b != CertificateValidationContext.getDefaultInstance()) {
              a_2 contextBuilder = CertificateValidationContext.newBuilder((CertificateValidationContext)this.b);
              contextBuilder.h(validationContext);
              this.b = contextBuilder.buildPartial();
            } else {
              this.b = validationContext;
            }

            this.onChanged();
          } else if (this.a == 4) {
            this.g.mergeFrom(validationContext);
          } else {
            this.g.setMessage(validationContext);
          }

          this.a = 4;
          break;
        case GENERIC_SECRET:
          GenericSecret genericSecret = secret.getGenericSecret();
          if (this.h == null) {
            // Same merge-or-replace rule, with a==5 as the selector.
            if (this.a == 5 && this.b != GenericSecret.getDefaultInstance()) {
              GenericSecretBuilder secretBuilder = GenericSecret.newBuilder((GenericSecret)this.b);
              secretBuilder.mergeGenericSecret(genericSecret);
              this.b = secretBuilder.buildPartial();
            } else {
              this.b = genericSecret;
            }

            this.onChanged();
          } else if (this.a == 5) {
            this.h.mergeFrom(genericSecret);
          } else {
            this.h.setMessage(genericSecret);
          }

          this.a = 5;
          break;
        default:
          break;
      }

      // Unknown fields of the incoming Secret are added to this builder's own.
      this.mergeUnknownFields(secret.getUnknownFields());
      this.onChanged();
    }
  }

  public final boolean isInitialized() {
    return true;
  }

  public p_2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    this.i(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tags until tag 0 or a tag parseUnknownField refuses; tags 10, 18, 26, 34 and 42 are
   * fields 1 to 5 with wire type 2.
   */
  public void i(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
            // Field 2 goes through f(), which owns builder e; a repeated occurrence merges into
            // the same builder.
            input.readMessage(this.f().getBuilder(), extensionRegistry);
            this.a = 2;
            break;
          case 26:
            input.readMessage(this.e().getBuilder(), extensionRegistry);
            this.a = 3;
            break;
          case 34:
            input.readMessage(this.g().getBuilder(), extensionRegistry);
            this.a = 4;
            break;
          case 42:
            // Field 5 goes through c(), which owns the generic secret builder h.
            input.readMessage(this.c().getBuilder(), extensionRegistry);
            this.a = 5;
            break;
          default:
            // Unrecognized fields are kept in the unknown field set.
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

  // Lazily creates the field builder for the TLS certificate member and selects it in the oneof.
  public SingleFieldBuilderV3 f() {
    if (this.e == null) {
      // Seeding with the default avoids casting another member's value to TlsCertificate.
      if (this.a != 2) {
        this.b = TlsCertificate.getDefaultInstance();
      }

      this.e = new SingleFieldBuilderV3((TlsCertificate)this.b, this.getParentForChildren(), this.isClean());
      // The builder now owns the value, and b stays null while it exists.
      this.b = null;
    }

    this.a = 2;
    this.onChanged();
    return this.e;
  }

  // Lazily creates the field builder for the session ticket keys member and selects it in the oneof.
  public SingleFieldBuilderV3 e() {
    if (this.f == null) {
      // Seeding with the default avoids casting another member's value to TlsSessionTicketKeys.
      if (this.a != 3) {
        this.b = TlsSessionTicketKeys.getDefaultInstance();
      }

      this.f = new SingleFieldBuilderV3((TlsSessionTicketKeys)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 3;
    this.onChanged();
    return this.f;
  }

  // Lazily creates the field builder for the validation context member and selects it in the oneof.
  public SingleFieldBuilderV3 g() {
    if (this.g == null) {
      // Seeding with the default avoids casting another member's value to
      // CertificateValidationContext.
      if (this.a != 4) {
        this.b = CertificateValidationContext.getDefaultInstance();
      }

      this.g = new SingleFieldBuilderV3((CertificateValidationContext)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 4;
    this.onChanged();
    return this.g;
  }

  // Lazily creates the field builder for the generic secret member and selects it in the oneof.
  public SingleFieldBuilderV3 c() {
    if (this.h == null) {
      // Seeding with the default avoids casting another member's value to GenericSecret.
      if (this.a != 5) {
        this.b = GenericSecret.getDefaultInstance();
      }

      this.h = new SingleFieldBuilderV3((GenericSecret)this.b, this.getParentForChildren(), this.isClean());
      this.b = null;
    }

    this.a = 5;
    this.onChanged();
    return this.h;
  }

  /**
   * Overridden only to return this builder type for chaining.
   */
  @Override
  public final p_2 setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final p_2 mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
