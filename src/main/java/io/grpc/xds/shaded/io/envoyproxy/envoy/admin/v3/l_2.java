/*
 * Builds DynamicEndpointConfig messages for the endpoints config dump. It collects version_info,
 * endpoint_config, last_updated, error_state and client_status, and buildPartial copies them into
 * a new message. Values arrive by assignment in g when another message is merged, or through h
 * when protobuf wire data is decoded. Each write sets a bit in a, so buildPartial copies only the
 * fields that were set. A message field is held as a plain value until its lazy accessor runs;
 * after that it lives in a SingleFieldBuilderV3 and the plain value is nulled.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import admin.state.ConfigDumpProto;
import admin.state.DynamicEndpointConfigOrBuilder;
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

public final class l_2 extends GeneratedMessageV3.Builder implements DynamicEndpointConfigOrBuilder {
  /**
   * Bit 1 is version_info, 2 endpoint_config, 4 last_updated, 8 error_state and 16 client_status.
   * For example, a value of 5 makes buildPartial copy only version_info and last_updated.
   */
  public int a; // presence bits
  public Object b; // version_info
  public Any c; // endpoint_config
  public SingleFieldBuilderV3 d; // builder for endpoint_config
  public Timestamp e; // last_updated
  public SingleFieldBuilderV3 f; // builder for last_updated
  public UpdateFailureState g; // error_state
  public SingleFieldBuilderV3 h; // builder for error_state
  public int i; // client_status

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // The accessor table is initialized on first call and links reflective field access to this
    // builder class.
    return ConfigDumpProto.dynamicEndpointConfigFieldAccessorTable.ensureFieldAccessorsInitialized(
        EndpointsConfigDump.DynamicEndpointConfig.class, l_2.class);
  }

  public l_2() {
    super();
    // The empty string and zero are the proto3 defaults, so a new builder matches the default
    // message.
    this.b = "";
    this.i = 0;
  }

  public l_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.b = "";
    this.i = 0;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.b();
    return this;
  }

  /**
   * Clears a as well as the values, so a later buildPartial copies nothing. Each nested builder is
   * disposed before it is dropped so that it stops reporting changes to this builder.
   */
  public final void b() {
    super.clear();
    this.a = 0;
    this.b = "";
    this.c = null;
    if (this.d != null) {
      this.d.dispose();
      this.d = null;
    }

    this.e = null;
    if (this.f != null) {
      this.f.dispose();
      this.f = null;
    }

    this.g = null;
    if (this.h != null) {
      this.h.dispose();
      this.h = null;
    }

    this.i = 0;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ConfigDumpProto.dynamicEndpointConfigDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return EndpointsConfigDump.DynamicEndpointConfig.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Differs from buildPartial only in throwing when the result reports itself uninitialized.
    EndpointsConfigDump.DynamicEndpointConfig result = this.buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final EndpointsConfigDump.DynamicEndpointConfig buildPartial() {
    EndpointsConfigDump.DynamicEndpointConfig result = new EndpointsConfigDump.DynamicEndpointConfig(this);
    int presenceBits = this.a;
    if (presenceBits != 0) {
      if ((presenceBits & 1) != 0) {
        result.a = this.b; // a = version_info
      }
      if ((presenceBits & 2) != 0) {
        // A field builder, when present, takes precedence over the plain value, because the lazy
        // accessor nulls the plain value when it creates the builder.
        result.b = this.d == null ? this.c : (Any) this.d.build(); // b = endpoint_config
      }
      if ((presenceBits & 4) != 0) {
        result.c = this.f == null ? this.e : (Timestamp) this.f.build(); // c = last_updated
      }
      if ((presenceBits & 8) != 0) {
        result.d = this.h == null ? this.g : (UpdateFailureState) this.h.build(); // d = error_state
      }
      if ((presenceBits & 16) != 0) {
        result.e = this.i; // e = client_status
      }
    }

    // Marks this builder clean, so its next onChanged notifies a parent builder again.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A message of the same type takes the direct field-by-field merge in g; any other message
    // goes through the reflective merge of the superclass.
    if (other instanceof EndpointsConfigDump.DynamicEndpointConfig) {
      this.g((EndpointsConfigDump.DynamicEndpointConfig) other);
      return this;
    }
    super.mergeFrom(other);
    return this;
  }

  public final void g(EndpointsConfigDump.DynamicEndpointConfig other) {
    // Merging the shared default instance would change nothing, so the method returns before any
    // bit is set.
    if (other == EndpointsConfigDump.DynamicEndpointConfig.getDefaultInstance()) {
      return;
    }
    // Strings and enums have no presence in proto3, so only a non-empty or nonzero value
    // overwrites. An empty version_info in other leaves this one unchanged.
    if (!other.getVersionInfo().isEmpty()) {
      this.b = other.a; // a = version_info
      this.a |= 1;
      this.onChanged();
    }
    if (other.hasEndpointConfig()) {
      Any endpointConfig = other.getEndpointConfig(); // message_field_type Any
      if (this.d == null) {
        // When an endpoint_config other than the default is already set, the two are merged field
        // by field through the lazily created builder. Otherwise other's value replaces it.
        if ((this.a & 2) != 0 && this.c != null && this.c != Any.getDefaultInstance()) {
          this.a |= 2;
          this.onChanged();
          ((Any.Builder) this.c().getBuilder()).mergeFrom(endpointConfig);
        } else {
          this.c = endpointConfig;
        }
      } else {
        // Once a builder exists, the merge goes into it so the plain field stays null.
        this.d.mergeFrom(endpointConfig);
      }

      this.a |= 2;
      this.onChanged();
    }

    if (other.hasLastUpdated()) {
      Timestamp lastUpdated = other.getLastUpdated(); // message_field_type Timestamp
      if (this.f == null) {
        if ((this.a & 4) != 0 && this.e != null && this.e != Timestamp.getDefaultInstance()) {
          this.a |= 4;
          this.onChanged();
          ((Timestamp.Builder) this.f().getBuilder()).mergeFrom(lastUpdated);
        } else {
          this.e = lastUpdated;
        }
      } else {
        this.f.mergeFrom(lastUpdated);
      }

      this.a |= 4;
      this.onChanged();
    }

    if (other.hasErrorState()) {
      UpdateFailureState errorState = other.getErrorState(); // message_field_type UpdateFailureState
      if (this.h == null) {
        if ((this.a & 8) != 0 && this.g != null && this.g != UpdateFailureState.getDefaultInstance()) {
          this.a |= 8;
          this.onChanged();
          ((UpdateFailureStateBuilder) this.e().getBuilder()).mergeFailureState(errorState);
        } else {
          this.g = errorState;
        }
      } else {
        this.h.mergeFrom(errorState);
      }

      this.a |= 8;
      this.onChanged();
    }

    // Reads the raw enum number, so a client_status value that matches no known constant is still
    // copied.
    if (other.e != 0) {
      this.i = other.getClientStatusValue(); // e = client_status
      this.a |= 16;
      this.onChanged();
    }

    // Unknown fields from other are merged into this builder's own unknown fields; they do not
    // replace them.
    super.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Always returns true, so the builder itself imposes no required-field check.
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
    // Throws NullPointerException at once if no extension registry is passed.
    extensionRegistry.getClass();
    boolean done = false;
    try {
      while (!done) {
        // A tag is the field number times 8 plus the wire type. So 10 is field 1 length-delimited
        // (1*8+2), 18, 26 and 34 are fields 2 to 4, and 40 is field 5 as a varint (5*8+0).
        int tag = stream.readTag();
        // readTag returns 0 at end of input, which ends the loop.
        if (tag != 0) {
          if (tag == 10) {
            this.b = stream.readStringRequireUtf8(); // field 1 = version_info
            this.a |= 1;
            continue;
          }

          if (tag == 18) {
            // Nested messages are decoded into the lazy field builder, so a second field 2 in the
            // stream merges into the earlier value instead of replacing it.
            stream.readMessage(this.c().getBuilder(), extensionRegistry);
            this.a |= 2;
            continue;
          }

          if (tag == 26) {
            stream.readMessage(this.f().getBuilder(), extensionRegistry);
            this.a |= 4;
            continue;
          }

          if (tag == 34) {
            stream.readMessage(this.e().getBuilder(), extensionRegistry);
            this.a |= 8;
            continue;
          }

          if (tag == 40) {
            // Keeps the raw number even when it matches no known status.
            this.i = stream.readEnum();
            this.a |= 16;
            continue;
          }

          // Unrecognized tags are kept as unknown fields. A false return, as for an end-group tag,
          // stops parsing.
          if (super.parseUnknownField(stream, extensionRegistry, tag)) {
            continue;
          }
        }

        done = true;
      }
    } catch (InvalidProtocolBufferException e) {
      // When the protobuf exception wraps an IOException, the wrapped exception is rethrown
      // instead.
      throw e.unwrapIOException();
    } finally {
      // Runs even when decoding fails, so a parent builder still learns of the fields already
      // read.
      this.onChanged();
    }
  }

  // Field builder for endpoint_config
  public final SingleFieldBuilderV3 c() {
    // On first use, creates the builder seeded with the current endpoint_config, or with the
    // default instance when unset. It then nulls c so the builder is the only holder, and later
    // calls return the same builder.
    if (this.d == null) {
      Any endpointConfig;
      if (this.d == null) {
        endpointConfig = this.c;
        if (endpointConfig == null) {
          endpointConfig = Any.getDefaultInstance();
        }
      } else {
        endpointConfig = (Any) this.d.getMessage();
      }
      this.d = new SingleFieldBuilderV3<>(
          endpointConfig, this.getParentForChildren(), this.isClean());
      this.c = null;
    }

    return this.d;
  }

  // Field builder for last_updated
  public final SingleFieldBuilderV3 f() {
    // Works like the endpoint_config accessor: it seeds the builder from e or the default
    // Timestamp, then nulls e.
    if (this.f == null) {
      Timestamp lastUpdated;
      if (this.f == null) {
        lastUpdated = this.e;
        if (lastUpdated == null) {
          lastUpdated = Timestamp.getDefaultInstance();
        }
      } else {
        lastUpdated = (Timestamp) this.f.getMessage();
      }
      this.f = new SingleFieldBuilderV3<>(
          lastUpdated, this.getParentForChildren(), this.isClean());
      this.e = null;
    }

    return this.f;
  }

  // Field builder for error_state
  public final SingleFieldBuilderV3 e() {
    // Seeds the error_state builder from g, or from the default instance when g is null. g is
    // cleared so buildPartial and g read only the builder from then on.
    if (this.h == null) {
      UpdateFailureState errorState;
      if (this.h == null) {
        errorState = this.g;
        if (errorState == null) {
          errorState = UpdateFailureState.getDefaultInstance();
        }
      } else {
        errorState = (UpdateFailureState) this.h.getMessage();
      }
      this.h = new SingleFieldBuilderV3<>(
          errorState, this.getParentForChildren(), this.isClean());
      this.g = null;
    }

    return this.h;
  }
}
