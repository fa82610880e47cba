/*
 * Collects a one-of choice among SSL credentials, Google default credentials and local
 * credentials, then turns it into an immutable ChannelCredentials message.
 * credentialSpecifierCase_ records which branch is chosen. The branch value sits in
 * credentialSpecifier_ until a get...FieldBuilder call moves it into a lazily created
 * SingleFieldBuilderV3 and nulls the plain field. Both mergeFrom(ChannelCredentials) and readFrom
 * write through these two holders. buildPartial reads whichever holder matches the current case,
 * so the case number alone decides what is emitted.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Empty;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder for {@link GrpcService.GoogleGrpc.ChannelCredentials}.
 */
public final class ChannelCredentialsBuilder extends
    GeneratedMessageV3.Builder implements
    ChannelCredentialsOrBuilder {
  /**
   * Holds the branch value while no nested builder owns it. The merge and field-builder methods
   * cast it to the type of the current case, so its runtime type must match
   * credentialSpecifierCase_.
   */
  public GeneratedMessageV3 credentialSpecifier_;
  /**
   * Created on demand by getSslCredentialsFieldBuilder. Once it exists, it owns the SSL value and
   * credentialSpecifier_ is left null.
   */
  public SingleFieldBuilderV3 sslCredentialsBuilder;
  public SingleFieldBuilderV3 googleDefaultBuilder;
  public SingleFieldBuilderV3 localCredentialsBuilder;
  // 0: not set, 1: SSL credentials, 2: Google default, 3: local credentials
  public int credentialSpecifierCase_ = 0;

  public ChannelCredentialsBuilder() {
  }

  /**
   * Attaching a parent lets onChanged calls here propagate to the enclosing builder.
   */
  public ChannelCredentialsBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective field access for this message and builder pair.
    // ensureFieldAccessorsInitialized fills the table on first use.
    return CoreProtos.GrpcServiceOuterClass.internal_static_envoy_api_v2_core_GrpcService_GoogleGrpc_ChannelCredentials_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GrpcService.GoogleGrpc.ChannelCredentials.class,
            ChannelCredentialsBuilder.class);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Resets base builder state and empties any existing nested builders without discarding them, so
   * they can be reused.
   */
  public final void clearFields() {
    super.clear();
    if (sslCredentialsBuilder != null) {
      sslCredentialsBuilder.clear();
    }
    if (googleDefaultBuilder != null) {
      googleDefaultBuilder.clear();
    }
    if (localCredentialsBuilder != null) {
      localCredentialsBuilder.clear();
    }
    // With the case back at 0, buildPartial skips all three branches, so leftover nested-builder
    // contents are not emitted.
    credentialSpecifierCase_ = 0;
    credentialSpecifier_ = null;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return CoreProtos.GrpcServiceOuterClass.internal_static_envoy_api_v2_core_GrpcService_GoogleGrpc_ChannelCredentials_descriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return GrpcService.GoogleGrpc.ChannelCredentials.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // A failed check on the built message throws an UninitializedMessageException created by
    // newUninitializedMessageException.
    GrpcService.GoogleGrpc.ChannelCredentials result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final GrpcService.GoogleGrpc.ChannelCredentials buildPartial() {
    // Copies the case and raw value first, then, for cases 1 to 3, substitutes the nested
    // builder's build() output when that builder exists. Example: after readFrom consumes tag 18,
    // googleDefaultBuilder is set and credentialSpecifier_ is null, so the result takes
    // googleDefaultBuilder.build().
    GrpcService.GoogleGrpc.ChannelCredentials result = new GrpcService.GoogleGrpc.ChannelCredentials(this);
    result.credentialSpecifierCase_ = credentialSpecifierCase_;
    result.credentialSpecifier_ = this.credentialSpecifier_;
    if (credentialSpecifierCase_ == 1) {
      if (sslCredentialsBuilder == null) {
        result.credentialSpecifier_ = credentialSpecifier_;
      } else {
        result.credentialSpecifier_ = sslCredentialsBuilder.build();
      }
    }
    if (credentialSpecifierCase_ == 2) {
      if (googleDefaultBuilder == null) {
        result.credentialSpecifier_ = credentialSpecifier_;
      } else {
        result.credentialSpecifier_ = googleDefaultBuilder.build();
      }
    }
    if (credentialSpecifierCase_ == 3) {
      if (localCredentialsBuilder == null) {
        result.credentialSpecifier_ = credentialSpecifier_;
      } else {
        result.credentialSpecifier_ = localCredentialsBuilder.build();
      }
    }
    // Tells the base builder that a message was produced from the current state.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Same-type messages take the field-wise merge below. Any other Message falls back to the base
    // class's reflective merge.
    if (other instanceof GrpcService.GoogleGrpc.ChannelCredentials) {
      mergeFrom((GrpcService.GoogleGrpc.ChannelCredentials) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(GrpcService.GoogleGrpc.ChannelCredentials other) {
    // The shared default instance has nothing to merge, so the early return also skips onChanged.
    if (other == GrpcService.GoogleGrpc.ChannelCredentials.getDefaultInstance()) return;
    switch (other.getCredentialSpecifierCase()) {
      case SSL_CREDENTIALS: {
        GrpcService.GoogleGrpc.SslCredentials value = other.getSslCredentials();
        if (sslCredentialsBuilder == null) {
          // A real merge is needed only when SSL is already the branch and holds a non-default
          // value. Otherwise, adopting the other value as-is gives the same result.
          if (credentialSpecifierCase_ == 1 &&
              credentialSpecifier_ != GrpcService.GoogleGrpc.SslCredentials.getDefaultInstance()) {
            SslCredentialsBuilder merged = GrpcService.GoogleGrpc.SslCredentials.newBuilder((GrpcService.GoogleGrpc.SslCredentials) credentialSpecifier_);
            merged.mergeFrom(value);
            credentialSpecifier_ = merged.buildPartial();
          } else {
            credentialSpecifier_ = value;
          }
          onChanged();
        } else if (credentialSpecifierCase_ == 1) {
          // Both sides hold SSL credentials, so the nested builder merges them field by field.
          sslCredentialsBuilder.mergeFrom(value);
        } else {
          // A different branch was active, so setMessage replaces the builder's content instead of
          // merging into it.
          sslCredentialsBuilder.setMessage(value);
        }
        // Switching the case last makes the other message's branch win whenever the two branches
        // differ.
        credentialSpecifierCase_ = 1;
        break;
      }
      case GOOGLE_DEFAULT: {
        Empty value = other.getGoogleDefault();
        if (googleDefaultBuilder == null) {
          if (credentialSpecifierCase_ == 2 &&
              credentialSpecifier_ != Empty.getDefaultInstance()) {
            // Merges into a copy seeded from the current value, leaving the stored instance itself
            // unmodified.
            credentialSpecifier_ = Empty.newBuilder((Empty) credentialSpecifier_)
                .mergeFrom(value).buildPartial();
          } else {
            credentialSpecifier_ = value;
          }
          onChanged();
        } else if (credentialSpecifierCase_ == 2) {
          googleDefaultBuilder.mergeFrom(value);
        } else {
          googleDefaultBuilder.setMessage(value);
        }
        credentialSpecifierCase_ = 2;
        break;
      }
      case LOCAL_CREDENTIALS: {
        GrpcService.GoogleGrpc.GoogleLocalCredentials value = other.getLocalCredentials();
        if (localCredentialsBuilder == null) {
          if (credentialSpecifierCase_ == 3 &&
              credentialSpecifier_ != GrpcService.GoogleGrpc.GoogleLocalCredentials.getDefaultInstance()) {
            GoogleLocalCredentialsBuilder merged = GrpcService.GoogleGrpc.GoogleLocalCredentials.newBuilder((GrpcService.GoogleGrpc.GoogleLocalCredentials) credentialSpecifier_);
            merged.mergeFrom(value);
            credentialSpecifier_ = merged.buildPartial();
          } else {
            credentialSpecifier_ = value;
          }
          onChanged();
        } else if (credentialSpecifierCase_ == 3) {
          localCredentialsBuilder.mergeFrom(value);
        } else {
          localCredentialsBuilder.setMessage(value);
        }
        credentialSpecifierCase_ = 3;
        break;
      }
      // When the other message has no branch set, this builder keeps its current branch and value.
      default: {
        break;
      }
    }
    // Unknown fields are merged whatever the branch outcome.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * Returns true without inspecting any branch, so build() relies only on the built message's own
   * check.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tag and value pairs until tag 0 (end of input) or an end-group tag. A tag is (field
   * number << 3) | wire type, so 10, 18 and 26 are fields 1, 2 and 3 with wire type 2
   * (length-delimited). For example, 1 << 3 | 2 = 10.
   */
  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Reading into the field builder's own builder merges repeated occurrences of field 1
            // into one value. The getter has already switched the case to 1.
            input.readMessage(
                getSslCredentialsFieldBuilder().getBuilder(),
                extensionRegistry);
            credentialSpecifierCase_ = 1;
            break;
          }
          case 18: {
            input.readMessage(
                getGoogleDefaultFieldBuilder().getBuilder(),
                extensionRegistry);
            credentialSpecifierCase_ = 2;
            break;
          }
          case 26: {
            input.readMessage(
                getLocalCredentialsFieldBuilder().getBuilder(),
                extensionRegistry);
            credentialSpecifierCase_ = 3;
            break;
          }
          default: {
            // parseUnknownField keeps unrecognized fields. A false return means an end-group tag
            // closed an enclosing group, so reading stops.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // unwrapIOException rethrows the underlying IOException when the protobuf exception wraps
      // one.
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so a parent builder learns of fields that were partly read.
      onChanged();
    }
  }

  /**
   * Seeds the new builder with the current SSL value when SSL is already the case, or with the
   * default instance otherwise, then gives the builder ownership by nulling the plain field. Every
   * call selects case 1, even if nothing is written afterwards.
   */
  public final SingleFieldBuilderV3
      getSslCredentialsFieldBuilder() {
    if (sslCredentialsBuilder == null) {
      if (!(credentialSpecifierCase_ == 1)) {
        credentialSpecifier_ = GrpcService.GoogleGrpc.SslCredentials.getDefaultInstance();
      }
      sslCredentialsBuilder = new SingleFieldBuilderV3<>(
              (GrpcService.GoogleGrpc.SslCredentials) credentialSpecifier_,
              getParentForChildren(),
              isClean());
      credentialSpecifier_ = null;
    }
    credentialSpecifierCase_ = 1;
    onChanged();
    return sslCredentialsBuilder;
  }

  /**
   * Works like the SSL getter for the Empty-typed Google default branch, always selecting case 2.
   */
  public final SingleFieldBuilderV3
      getGoogleDefaultFieldBuilder() {
    if (googleDefaultBuilder == null) {
      if (!(credentialSpecifierCase_ == 2)) {
        credentialSpecifier_ = Empty.getDefaultInstance();
      }
      googleDefaultBuilder = new SingleFieldBuilderV3<>(
              (Empty) credentialSpecifier_,
              getParentForChildren(),
              isClean());
      credentialSpecifier_ = null;
    }
    credentialSpecifierCase_ = 2;
    onChanged();
    return googleDefaultBuilder;
  }

  /**
   * Works like the SSL getter for the local credentials branch, always selecting case 3.
   */
  public final SingleFieldBuilderV3
      getLocalCredentialsFieldBuilder() {
    if (localCredentialsBuilder == null) {
      if (!(credentialSpecifierCase_ == 3)) {
        credentialSpecifier_ = GrpcService.GoogleGrpc.GoogleLocalCredentials.getDefaultInstance();
      }
      localCredentialsBuilder = new SingleFieldBuilderV3<>(
              (GrpcService.GoogleGrpc.GoogleLocalCredentials) credentialSpecifier_,
              getParentForChildren(),
              isClean());
      credentialSpecifier_ = null;
    }
    credentialSpecifierCase_ = 3;
    onChanged();
    return localCredentialsBuilder;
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
