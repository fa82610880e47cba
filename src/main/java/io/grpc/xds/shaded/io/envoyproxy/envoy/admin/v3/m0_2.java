/*
 * Builds DynamicSecret messages for the secrets config dump. It holds name, version_info,
 * last_updated, secret, error_state and client_status until buildPartial copies them into a new
 * message. Values come from merging another DynamicSecret in g or from decoding wire data in h.
 * Each write sets a bit in a, which marks the field for copying. The three message fields start as
 * plain values and move into SingleFieldBuilderV3 instances when their lazy accessors (e, f and c)
 * are first called.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import admin.state.AdminSecretsProto;
import admin.state.DynamicSecretOrBuilder;
import admin.UpdateFailureStateBuilder;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class m0_2 extends GeneratedMessageV3.Builder implements DynamicSecretOrBuilder {
  /**
   * Bit 1 is name, 2 version_info, 4 last_updated, 8 secret, 16 error_state and 32 client_status.
   * For example, a value of 40 (8+32) means only secret and client_status are copied.
   */
  public int a; // presence bits
  public Object b; // name
  public Object c; // version_info
  public Timestamp d; // last_updated
  public SingleFieldBuilderV3 e; // builder for last_updated
  public Any f; // secret
  public SingleFieldBuilderV3 g; // builder for secret
  public UpdateFailureState h; // error_state
  public SingleFieldBuilderV3 i; // builder for error_state
  public int j; // client_status

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return AdminSecretsProto.dynamicSecretFieldAccessorTable
        .ensureFieldAccessorsInitialized(SecretsConfigDump.DynamicSecret.class, m0_2.class);
  }

  public m0_2() {
    super();
    // Empty strings and enum number 0 are the proto3 defaults, so an untouched builder builds a
    // message equal to the default.
    this.b = "";
    this.c = "";
    this.j = 0;
  }

  public m0_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.b = "";
    this.c = "";
    this.j = 0;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.b();
    return this;
  }

  /**
   * Disposes each nested builder before it is dropped, so it no longer reports changes to this
   * builder. Zeroing a makes the next build copy nothing.
   */
  public final void b() {
    super.clear();
    this.a = 0;
    this.b = "";
    this.c = "";
    this.d = null;
    if (this.e != null) {
      this.e.dispose();
      this.e = null;
    }

    this.f = null;
    if (this.g != null) {
      this.g.dispose();
      this.g = null;
    }

    this.h = null;
    if (this.i != null) {
      this.i.dispose();
      this.i = null;
    }

    this.j = 0;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return AdminSecretsProto.dynamicSecretDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return SecretsConfigDump.DynamicSecret.getDefaultInstance();
  }

  @Override
  public final Message build() {
    SecretsConfigDump.DynamicSecret result = this.buildPartial();
    // Unlike buildPartial, this rejects a result that reports itself uninitialized.
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    } else {
      return result;
    }
  }

  @Override
  public final SecretsConfigDump.DynamicSecret buildPartial() {
    SecretsConfigDump.DynamicSecret result = new SecretsConfigDump.DynamicSecret(this);
    int presenceBits = this.a;
    if (presenceBits != 0) {
      if ((presenceBits & 1) != 0) {
        result.a = this.b; // a = name
      }
      if ((presenceBits & 2) != 0) {
        result.b = this.c; // b = version_info
      }
      if ((presenceBits & 4) != 0) {
        // Prefers the field builder when one exists, because the accessor that created it nulled
        // the plain value.
        result.c = this.e == null ? this.d : (Timestamp) this.e.build(); // c = last_updated
      }
      if ((presenceBits & 8) != 0) {
        result.d = this.g == null ? this.f : (Any) this.g.build(); // d = secret
      }
      if ((presenceBits & 16) != 0) {
        result.e = this.i == null ? this.h : (UpdateFailureState) this.i.build(); // e = error_state
      }
      if ((presenceBits & 32) != 0) {
        result.f = this.j; // f = client_status
      }
    }

    // Marks the builder clean so that a later onChanged notifies the parent builder again.
    this.onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Takes the direct field merge in g for the same message type, and otherwise the reflective
    // merge of the superclass.
    if (other instanceof SecretsConfigDump.DynamicSecret) {
      this.g((SecretsConfigDump.DynamicSecret) other);
      return this;
    }

    super.mergeFrom(other);
    return this;
  }

  public final void g(SecretsConfigDump.DynamicSecret other) {
    // Returns early for the default instance, because it carries no set fields to merge.
    if (other == SecretsConfigDump.DynamicSecret.getDefaultInstance()) {
      return;
    }

    // Proto3 strings have no presence, so only a non-empty name overwrites. An empty name in other
    // keeps the current one.
    if (!other.getName().isEmpty()) {
      this.b = other.a; // a = name
      this.a |= 1;
      this.onChanged();
    }

    if (!other.getVersionInfo().isEmpty()) {
      this.c = other.b; // b = version_info
      this.a |= 2;
      this.onChanged();
    }

    if (other.hasLastUpdated()) {
      Timestamp lastUpdated = other.getLastUpdated(); // message_field_type Timestamp
      if (this.e == null) {
        // If last_updated already holds a value other than the default, the values are merged
        // field by field through the builder from e(). Otherwise the incoming Timestamp is stored
        // as is.
        if ((this.a & 4) != 0 && this.d != null && this.d != Timestamp.getDefaultInstance()) {
          this.a |= 4;
          this.onChanged();
          ((Timestamp.Builder) this.e().getBuilder()).mergeFrom(lastUpdated);
        } else {
          this.d = lastUpdated;
        }
      } else {
        this.e.mergeFrom(lastUpdated);
      }

      this.a |= 4;
      this.onChanged();
    }

    if (other.hasSecret()) {
      Any secret = other.getSecret(); // message_field_type Any
      if (this.g == null) {
        // Applies the same rule to secret: a non-default existing value is merged through f(), and
        // an unset or default one is replaced.
        if ((this.a & 8) != 0 && this.f != null && this.f != Any.getDefaultInstance()) {
          this.a |= 8;
          this.onChanged();
          ((Any.Builder) this.f().getBuilder()).mergeFrom(secret);
        } else {
          this.f = secret;
        }
      } else {
        this.g.mergeFrom(secret);
      }

      this.a |= 8;
      this.onChanged();
    }

    if (other.hasErrorState()) {
      UpdateFailureState errorState = other.getErrorState(); // message_field_type UpdateFailureState
      if (this.i == null) {
        // For error_state, the existing value is merged through the builder from c(), with bit
        // 0x10 being the same as 16.
        if ((this.a & 16) != 0 && this.h != null && this.h != UpdateFailureState.getDefaultInstance()) {
          this.a |= 0x10;
          this.onChanged();
          ((UpdateFailureStateBuilder) this.c().getBuilder()).mergeFailureState(errorState);
        } else {
          this.h = errorState;
        }
      } else {
        this.i.mergeFrom(errorState);
      }

      this.a |= 0x10;
      this.onChanged();
    }

    // The raw enum number is compared and copied, so unrecognized values survive the merge.
    if (other.f != 0) {
      this.j = other.getClientStatusValue(); // f = client_status
      this.a |= 32;
      this.onChanged();
    }

    // Incoming unknown fields are merged with the existing ones, not substituted for them.
    super.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Returns true in every case; the builder has no required-field check of its own.
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    this.h(input, extensionRegistry); return this;
  }

  public final void h(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
    // Fails with NullPointerException when the extension registry is null.
    extensionRegistry.getClass();
    boolean done = false;
    try {
      while (!done) {
        // Tags encode the field number times 8 plus the wire type. Fields 1 to 5 are
        // length-delimited, giving 10, 18, 26, 34 and 42. Field 6 is a varint, giving 48 (6*8+0).
        int tag = stream.readTag();
        // A zero tag marks the end of input and drops through to end the loop.
        if (tag != 0) {
          if (tag == 10) {
            this.b = stream.readStringRequireUtf8(); // field 1 = name
            this.a |= 1;
            continue;
          }

          if (tag == 18) {
            this.c = stream.readStringRequireUtf8(); // field 2 = version_info
            this.a |= 2;
            continue;
          }

          if (tag == 26) {
            stream.readMessage(
                this.e().getBuilder(), extensionRegistry); // field 3 = last_updated
            this.a |= 4;
            continue;
          }

          if (tag == 34) {
            stream.readMessage(this.f().getBuilder(), extensionRegistry); // field 4 = secret
            this.a |= 8;
            continue;
          }

          if (tag == 42) {
            stream.readMessage(this.c().getBuilder(), extensionRegistry); // field 5 = error_state
            this.a |= 16;
            continue;
          }

          if (tag == 48) {
            // Stores the raw enum number, even for values that match no known constant.
            this.j = stream.readEnum(); // field 6 = client_status
            this.a |= 32;
            continue;
          }

          // Unknown tags are kept. A false result, as for an end-group tag, ends parsing.
          if (super.parseUnknownField(stream, extensionRegistry, tag)) {
            continue;
          }
        }

        done = true;
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the protobuf exception wraps one.
      throw e.unwrapIOException();
    } finally {
      // Notifies a parent of the changes even when decoding stops with an exception.
      this.onChanged();
    }
  }

  // Field builder for last_updated
  public final SingleFieldBuilderV3 e() {
    // Creates the last_updated builder once, seeded from d or the default Timestamp, then nulls d
    // so only the builder holds the value.
    if (this.e == null) {
      Timestamp lastUpdated;
      if (this.e == null) {
        lastUpdated = this.d;
        if (lastUpdated == null) {
          lastUpdated = Timestamp.getDefaultInstance();
        }
      } else {
        lastUpdated = (Timestamp) this.e.getMessage();
      }
      this.e = new SingleFieldBuilderV3<>(
          lastUpdated, this.getParentForChildren(), this.isClean());
      this.d = null;
    }

    return this.e;
  }

  // Field builder for secret
  public final SingleFieldBuilderV3 f() {
    // Seeds the secret builder from f, or from the default Any when f is null. f is then cleared
    // so later reads use the builder.
    if (this.g == null) {
      Any secret;
      if (this.g == null) {
        secret = this.f;
        if (secret == null) {
          secret = Any.getDefaultInstance();
        }
      } else {
        secret = (Any) this.g.getMessage();
      }
      this.g = new SingleFieldBuilderV3<>(
          secret, this.getParentForChildren(), this.isClean());
      this.f = null;
    }

    return this.g;
  }

  // Field builder for error_state
  public final SingleFieldBuilderV3 c() {
    // The error_state builder is created once from h or the default instance, and h is nulled
    // after.
    if (this.i == null) {
      UpdateFailureState errorState;
      if (this.i == null) {
        errorState = this.h;
        if (errorState == null) {
          errorState = UpdateFailureState.getDefaultInstance();
        }
      } else {
        errorState = (UpdateFailureState) this.i.getMessage();
      }
      this.i = new SingleFieldBuilderV3<>(
          errorState, this.getParentForChildren(), this.isClean());
      this.h = null;
    }

    return this.i;
  }
}
