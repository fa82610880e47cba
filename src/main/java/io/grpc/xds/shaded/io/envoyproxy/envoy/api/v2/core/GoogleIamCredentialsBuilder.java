/*
 * Assembles a GoogleIAMCredentials message from two strings, authorization token and authority
 * selector, each tracked by a bit in bitField0 (0x1 and 0x2). Values come from mergeFrom, which
 * copies only non-empty strings from another message, or from readFrom, which parses tags 10 and
 * 18. buildPartial hands over only the strings whose bits are set.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import proto.GrpcServiceDescriptors;

import java.io.IOException;

public final class GoogleIamCredentialsBuilder
    extends GeneratedMessageV3.Builder
    implements GoogleIamCredentialsOrBuilder {
  /**
   * Bit 0x1 marks the authorization token as set, 0x2 the authority selector.
   */
  public int bitField0;

  public Object authorizationToken = "";

  public Object authoritySelector = "";

  public final boolean isInitialized() {
    return true;
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return GrpcServiceDescriptors.googleIamCredentialsDescriptor;
  }

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return GrpcServiceDescriptors.googleIamCredentialsFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials.class, GoogleIamCredentialsBuilder.class);
  }

  public GoogleIamCredentialsBuilder() {
  }

  public GoogleIamCredentialsBuilder(GeneratedMessageV3.BuilderParent paramBuilderParent) {
    super(paramBuilderParent);
  }

  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * Clearing the bits keeps buildPartial from handing over the reset empty strings.
   */
  public final void resetFields() {
    super.clear();
    this.bitField0 = 0;
    this.authorizationToken = "";
    this.authoritySelector = "";
  }

  public final Message getDefaultInstanceForType() {
    return GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials.getDefaultInstance();
  }

  public final Message build() {
    GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials googleIAMCredentials = buildPartial();
    if (!googleIAMCredentials.isInitialized())
      throw newUninitializedMessageException(googleIAMCredentials);
    return googleIAMCredentials;
  }

  public final GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials buildPartial() {
    GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials googleIAMCredentials = new GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials(this);
    int i = this.bitField0;
    // With no bits set, neither string is handed over and the message keeps its own initial
    // values.
    if (i != 0) {
      if ((i & 0x1) != 0)
        googleIAMCredentials.a = this.authorizationToken;
      if ((i & 0x2) != 0)
        googleIAMCredentials.b = this.authoritySelector;
    }
    onBuilt();
    return googleIAMCredentials;
  }

  public final AbstractMessage.Builder mergeFrom(Message paramMessage) {
    if (paramMessage instanceof GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials)
      mergeFrom((GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials)paramMessage);
    else
      super.mergeFrom(paramMessage);
    return this;
  }

  public final void mergeFrom(GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials paramGoogleIAMCredentials) {
    if (paramGoogleIAMCredentials == GrpcService.GoogleGrpc.CallCredentials.GoogleIAMCredentials.getDefaultInstance())
      return;
    // Each string is copied on its own, so a source with only a selector leaves an existing token
    // here unchanged.
    if (!paramGoogleIAMCredentials.getAuthorizationToken().isEmpty()) {
      this.authorizationToken = paramGoogleIAMCredentials.a;
      this.bitField0 |= 0x1;
      onChanged();
    }
    if (!paramGoogleIAMCredentials.getAuthoritySelector().isEmpty()) {
      this.authoritySelector = paramGoogleIAMCredentials.b;
      this.bitField0 |= 0x2;
      onChanged();
    }
    mergeUnknownFields(paramGoogleIAMCredentials.getUnknownFields());
    onChanged();
  }

  public final AbstractMessage.Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws IOException {
    readFrom(paramCodedInputStream, paramExtensionRegistryLite);
    return this;
  }

  public final void readFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws IOException {
    // A null registry is rejected before any bytes are read.
    if (paramExtensionRegistryLite == null)
      throw new NullPointerException();
    boolean bool = false;
    try {
      while (!bool) {
        int i = paramCodedInputStream
            .readTag();
        // tag 18 (authority_selector) leaves the switch and is read below it
        switch (i) {
          default:
            // Fields other than 1 and 2 are kept as unknown fields; a false return, as for an
            // end-group tag, stops the loop.
            if (!super.parseUnknownField(paramCodedInputStream, paramExtensionRegistryLite, i))
              bool = true;
            continue;
          case 0:
            bool = true;
            continue;
          // Tag 10 is field 1 with wire type 2; a repeated field 1 replaces the earlier token.
          case 10:
            this.authorizationToken = paramCodedInputStream
              .readStringRequireUtf8();
            this.bitField0 |= 0x1;
            continue;
          case 18:
            break;
        }
        this.authoritySelector = paramCodedInputStream
          .readStringRequireUtf8();
        this.bitField0 |= 0x2;
      }
    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
      // A parse error that wraps an IOException is rethrown as that IOException.
      throw invalidProtocolBufferException.unwrapIOException();
    } finally {
      // Runs on failure too, so strings read before the error stay in the builder.
      onChanged();
    }
  }

  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet paramUnknownFieldSet) {
    return (GoogleIamCredentialsBuilder)super.setUnknownFields(paramUnknownFieldSet);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet) {
    return (GoogleIamCredentialsBuilder)super.mergeUnknownFields(paramUnknownFieldSet);
  }
}
