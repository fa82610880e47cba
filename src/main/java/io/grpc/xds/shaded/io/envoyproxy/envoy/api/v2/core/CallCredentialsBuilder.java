/*
 * Builds a call-credentials message whose seven alternatives share one oneof. The builder keeps a
 * selected case number plus either a plain value (a string for cases 1 and 3, or an immutable
 * message) or, once a nested editor is requested, a lazily created SingleFieldBuilderV3 for that
 * message case. Data enters through mergeCallCredentials from another message, or through
 * mergeFromStream from wire bytes, which sends message fields into those field builders.
 * buildPartial then reads the case number and takes the nested builder's result when one exists
 * for the selected case, and the stored value otherwise. The mutating paths call onChanged so that
 * a parent builder sees each edit.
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

/** Builder for {@link GrpcService.GoogleGrpc.CallCredentials}. */
public final class CallCredentialsBuilder
    extends GeneratedMessageV3.Builder implements
    RedisHealthCheckOrBuilder {

  /**
   * The no-argument form makes a top-level builder with no parent to notify.
   */
  public CallCredentialsBuilder() {}

  /**
   * Used when this builder edits a nested field; onChanged then reports edits to the given parent.
   */
  public CallCredentialsBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Resets the oneof to unset (case 0, value null). Existing nested field builders are cleared in
   * place rather than dropped, so a later getter call reuses them with empty content.
   */
  public final void clearFields() {
    super.clear();

    if (googleComputeEngineBuilder != null) {
      googleComputeEngineBuilder.clear();
    }
    if (serviceAccountJwtAccessBuilder != null) {
      serviceAccountJwtAccessBuilder.clear();
    }
    if (googleIamBuilder != null) {
      googleIamBuilder.clear();
    }
    if (fromPluginBuilder != null) {
      fromPluginBuilder.clear();
    }
    if (stsServiceBuilder != null) {
      stsServiceBuilder.clear();
    }
    credentialSpecifierCase = 0;
    this.value = null;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CoreProtos.GrpcServiceProto.callCredentialsDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to the message and builder
    // classes the first time they are needed; reflection-based operations go through this table.
    return CoreProtos.GrpcServiceProto.callCredentialsFieldAccessorTable
        .ensureFieldAccessorsInitialized(GrpcService.GoogleGrpc.CallCredentials.class, CallCredentialsBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return GrpcService.GoogleGrpc.CallCredentials.getDefaultInstance();
  }

  /**
   * Differs from buildPartial only in throwing when the result's isInitialized check fails.
   */
  @Override
  public final Message build() {
    GrpcService.GoogleGrpc.CallCredentials result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final GrpcService.GoogleGrpc.CallCredentials buildPartial() {
    GrpcService.GoogleGrpc.CallCredentials result = new GrpcService.GoogleGrpc.CallCredentials(this);
    // The stored value is copied first as a default. For message cases it is replaced below when a
    // nested builder exists, because the getters null value once they move the message into a
    // builder.
    result.credentialSpecifierCase = credentialSpecifierCase;
    result.credentialSpecifier = this.value;
    // A builder belonging to a case that is no longer selected is ignored: a compute-engine
    // builder left over after the case switched to 1 does not overwrite the access-token string.
    if (credentialSpecifierCase == 2 && googleComputeEngineBuilder != null) {
      result.credentialSpecifier = googleComputeEngineBuilder.build();
    }
    if (credentialSpecifierCase == 4 && serviceAccountJwtAccessBuilder != null) {
      result.credentialSpecifier = serviceAccountJwtAccessBuilder.build();
    }
    if (credentialSpecifierCase == 5 && googleIamBuilder != null) {
      result.credentialSpecifier = googleIamBuilder.build();
    }
    if (credentialSpecifierCase == 6 && fromPluginBuilder != null) {
      result.credentialSpecifier = fromPluginBuilder.build();
    }
    if (credentialSpecifierCase == 7 && stsServiceBuilder != null) {
      result.credentialSpecifier = stsServiceBuilder.build();
    }
    // onBuilt marks the builder clean, so the next edit sends a fresh change notice to any parent.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Only a message of the CallCredentials type takes the typed merge path; any other message
    // goes through the base class's reflective merge.
    if (other instanceof GrpcService.GoogleGrpc.CallCredentials) {
      mergeCallCredentials((GrpcService.GoogleGrpc.CallCredentials)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeCallCredentials(GrpcService.GoogleGrpc.CallCredentials other) {
    // Merging the shared default instance would change nothing, so the method returns early and
    // skips even the unknown-field merge.
    if (other == GrpcService.GoogleGrpc.CallCredentials.getDefaultInstance()) {
      return;
    }
    switch (other.getCredentialSpecifierCase()) {
      // The string cases replace the current alternative outright, taking the other message's
      // stored reference as is.
      case ACCESS_TOKEN: {
        credentialSpecifierCase = 1;
        this.value = other.credentialSpecifier;
        onChanged();
        break;
      }
      case GOOGLE_COMPUTE_ENGINE: {
        Empty googleComputeEngine = other.getGoogleComputeEngine();
        // With no nested builder, a non-default value of the same case is merged field by field
        // into a new immutable message. Otherwise the incoming message replaces whatever
        // alternative was held.
        if (googleComputeEngineBuilder == null) {
          if (credentialSpecifierCase == 2 && this.value != Empty.getDefaultInstance()) {
            this.value = Empty
                .newBuilder((Empty) this.value)
                        .mergeFrom(googleComputeEngine).buildPartial();
          } else {
            this.value = googleComputeEngine;
          }
          onChanged();
        } else if (credentialSpecifierCase == 2) {
          googleComputeEngineBuilder.mergeFrom(googleComputeEngine);
        } else {
          googleComputeEngineBuilder.setMessage(googleComputeEngine);
        }
        // The case is set last because the checks above need the previous case to choose between
        // merging and replacing.
        credentialSpecifierCase = 2;
        break;
      }
      case GOOGLE_REFRESH_TOKEN: {
        credentialSpecifierCase = 3;
        this.value = other.credentialSpecifier;
        onChanged();
        break;
      }
      // Cases 4 to 7 follow the same merge-or-replace pattern as case 2, each using its own
      // message builder's merge method.
      case SERVICE_ACCOUNT_JWT_ACCESS: {
        GrpcService.GoogleGrpc.CallCredentials.ServiceAccountJWTAccessCredentials serviceAccountJwtAccess = other.getServiceAccountJwtAccess();
        if (serviceAccountJwtAccessBuilder == null) {
          if (credentialSpecifierCase == 4
              && this.value != GrpcService.GoogleGrpc.CallCredentials.ServiceAccountJWTAccessCredentials.getDefaultInstance()) {
            ServiceAccountJWTAccessCredentialsBuilder merged = GrpcService.GoogleGrpc.CallCredentials.ServiceAccountJWTAccessCredentials.newBuilder((GrpcService.GoogleGrpc.CallCredentials.ServiceAccountJWTAccessCredentials) this.value);
            merged.mergeServiceAccountJwtAccessCredentials(serviceAccountJwtAccess);
            this.value = merged.buildPartial();
          } else {
            this.value = serviceAccountJwtAccess;
          }
          onChanged();
        } else if (credentialSpecifierCase == 4) {
          serviceAccountJwtAccessBuilder.mergeFrom(serviceAccountJwtAccess);
        } else {
          serviceAccountJwtAccessBuilder.setMessage(serviceAccountJwtAccess);
        }
        credentialSpecifierCase = 4;
        break;
      }
      case GOOGLE_IAM: {
        GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials googleIam = other.getGoogleIam();
        if (googleIamBuilder == null) {
          if (credentialSpecifierCase == 5
              && this.value != GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials.getDefaultInstance()) {
            GoogleIamCredentialsBuilder merged = GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials.newBuilder((GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials) this.value);
            merged.mergeGoogleIamCredentials(googleIam);
            this.value = merged.buildPartial();
          } else {
            this.value = googleIam;
          }
          onChanged();
        } else if (credentialSpecifierCase == 5) {
          googleIamBuilder.mergeFrom(googleIam);
        } else {
          googleIamBuilder.setMessage(googleIam);
        }
        credentialSpecifierCase = 5;
        break;
      }
      case FROM_PLUGIN: {
        GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin fromPlugin = other.getFromPlugin();
        if (fromPluginBuilder == null) {
          if (credentialSpecifierCase == 6
              && this.value != GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin.getDefaultInstance()) {
            MetadataCredentialsFromPluginBuilder merged = GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin.newBuilder((GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin) this.value);
            merged.mergeMetadataCredentialsFromPlugin(fromPlugin);
            this.value = merged.buildPartial();
          } else {
            this.value = fromPlugin;
          }
          onChanged();
        } else if (credentialSpecifierCase == 6) {
          fromPluginBuilder.mergeFrom(fromPlugin);
        } else {
          fromPluginBuilder.setMessage(fromPlugin);
        }
        credentialSpecifierCase = 6;
        break;
      }
      case STS_SERVICE: {
        GrpcService.GoogleGrpc.CallCredentials.StsService stsService = other.getStsService();
        if (stsServiceBuilder == null) {
          if (credentialSpecifierCase == 7
              && this.value != GrpcService.GoogleGrpc.CallCredentials.StsService.getDefaultInstance()) {
            StsServiceBuilder merged = GrpcService.GoogleGrpc.CallCredentials.StsService.newBuilder((GrpcService.GoogleGrpc.CallCredentials.StsService) this.value);
            merged.mergeStsService(stsService);
            this.value = merged.buildPartial();
          } else {
            this.value = stsService;
          }
          onChanged();
        } else if (credentialSpecifierCase == 7) {
          stsServiceBuilder.mergeFrom(stsService);
        } else {
          stsServiceBuilder.setMessage(stsService);
        }
        credentialSpecifierCase = 7;
        break;
      }
      // When other has no alternative set, the current one is left untouched.
      default: {
        break;
      }
    }
    // Unknown fields from other are merged whichever case it carried.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // The builder checks no required fields and always reports itself complete.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // getClass acts only as a null check: a null registry throws NullPointerException before any
    // bytes are read.
    extensionRegistry.getClass();
    boolean done = false;
    try {
      while (!done) {
        // Each tag packs field number times 8 plus the wire type, so 10 is field 1 with
        // length-delimited type. Tag 0 marks the end of input and stops the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException. The
            // token then replaces any prior alternative.
            String s = input.readStringRequireUtf8();
            credentialSpecifierCase = 1;
            this.value = s;
            break;
          } // case 10
          case 18: {
            // The getter creates and selects the case-2 builder, and the bytes merge into it; a
            // repeated field 2 therefore merges rather than replaces.
            input.readMessage(
                getGoogleComputeEngineFieldBuilder().getBuilder(),
                extensionRegistry);
            credentialSpecifierCase = 2;
            break;
          } // case 18
          case 26: {
            String s = input.readStringRequireUtf8();
            credentialSpecifierCase = 3;
            this.value = s;
            break;
          } // case 26
          case 34: {
            input.readMessage(
                getServiceAccountJwtAccessFieldBuilder().getBuilder(),
                extensionRegistry);
            credentialSpecifierCase = 4;
            break;
          } // case 34
          case 42: {
            input.readMessage(
                getGoogleIamFieldBuilder().getBuilder(),
                extensionRegistry);
            credentialSpecifierCase = 5;
            break;
          } // case 42
          case 50: {
            input.readMessage(
                getFromPluginFieldBuilder().getBuilder(),
                extensionRegistry);
            credentialSpecifierCase = 6;
            break;
          } // case 50
          case 58: {
            input.readMessage(
                getStsServiceFieldBuilder().getBuilder(),
                extensionRegistry);
            credentialSpecifierCase = 7;
            break;
          } // case 58
          default: {
            // parseUnknownField keeps fields this loop does not know. It returns false on an
            // end-group tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // unwrapIOException rethrows the underlying IOException when the parse error wraps one, and
      // the error itself otherwise.
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so a parent still learns of the partially merged state.
      onChanged();
    }
  }

  // Oneof case: 1 = access token, 2 = compute engine, 3 = refresh token,
  // 4 = service account JWT, 5 = IAM, 6 = plugin, 7 = STS service.
  public int credentialSpecifierCase = 0;
  /**
   * Holds the String for cases 1 and 3, or the immutable message for cases 2 and 4 to 7 until a
   * field builder takes it over; it is null after that.
   */
  public Object value;

  /**
   * Created on first request and kept afterwards. While it exists, it holds case 2's content
   * instead of value.
   */
  public SingleFieldBuilderV3 googleComputeEngineBuilder;

  public final SingleFieldBuilderV3 getGoogleComputeEngineFieldBuilder() {
    if (googleComputeEngineBuilder == null) {
      // If another case was selected, the builder starts from the default instance and that
      // alternative is dropped. For example, with case 1 holding a token, this call leaves case 2
      // with an empty message.
      if (!(credentialSpecifierCase == 2)) {
        value = Empty.getDefaultInstance();
      }
      googleComputeEngineBuilder = new SingleFieldBuilderV3<>(
              (Empty) value,
              getParentForChildren(),
              isClean());
      // Nulled because the builder now owns the content; buildPartial reads it from there.
      value = null;
    }
    // Requesting the builder selects case 2 even if nothing is then written to it.
    credentialSpecifierCase = 2;
    onChanged();
    return googleComputeEngineBuilder;
  }

  public SingleFieldBuilderV3 serviceAccountJwtAccessBuilder;

  /**
   * Same lazy hand-over as the compute-engine getter, for case 4; the IAM, plugin and STS getters
   * below do the same for cases 5, 6 and 7.
   */
  public final SingleFieldBuilderV3 getServiceAccountJwtAccessFieldBuilder() {
    if (serviceAccountJwtAccessBuilder == null) {
      if (!(credentialSpecifierCase == 4)) {
        value = GrpcService.GoogleGrpc.CallCredentials.ServiceAccountJWTAccessCredentials.getDefaultInstance();
      }
      serviceAccountJwtAccessBuilder = new SingleFieldBuilderV3<>(
              (GrpcService.GoogleGrpc.CallCredentials.ServiceAccountJWTAccessCredentials) value,
              getParentForChildren(),
              isClean());
      value = null;
    }
    credentialSpecifierCase = 4;
    onChanged();
    return serviceAccountJwtAccessBuilder;
  }

  public SingleFieldBuilderV3 googleIamBuilder;

  public final SingleFieldBuilderV3 getGoogleIamFieldBuilder() {
    if (googleIamBuilder == null) {
      if (!(credentialSpecifierCase == 5)) {
        value = GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials.getDefaultInstance();
      }
      googleIamBuilder = new SingleFieldBuilderV3<>(
              (GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials) value,
              getParentForChildren(),
              isClean());
      value = null;
    }
    credentialSpecifierCase = 5;
    onChanged();
    return googleIamBuilder;
  }

  public SingleFieldBuilderV3 fromPluginBuilder;

  public final SingleFieldBuilderV3 getFromPluginFieldBuilder() {
    if (fromPluginBuilder == null) {
      if (!(credentialSpecifierCase == 6)) {
        value = GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin.getDefaultInstance();
      }
      fromPluginBuilder = new SingleFieldBuilderV3<>(
              (GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin) value,
              getParentForChildren(),
              isClean());
      value = null;
    }
    credentialSpecifierCase = 6;
    onChanged();
    return fromPluginBuilder;
  }

  public SingleFieldBuilderV3 stsServiceBuilder;

  public final SingleFieldBuilderV3 getStsServiceFieldBuilder() {
    if (stsServiceBuilder == null) {
      if (!(credentialSpecifierCase == 7)) {
        value = GrpcService.GoogleGrpc.CallCredentials.StsService.getDefaultInstance();
      }
      stsServiceBuilder = new SingleFieldBuilderV3<>(
              (GrpcService.GoogleGrpc.CallCredentials.StsService) value,
              getParentForChildren(),
              isClean());
      value = null;
    }
    credentialSpecifierCase = 7;
    onChanged();
    return stsServiceBuilder;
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
