/*
 * Builds the STS call-credential message, which carries nine string fields such as the token
 * exchange service URI, resource, audience, scope and subject and actor token paths and types.
 * bitField0 records which fields were assigned, one bit each from 0x1 for tokenExchangeServiceUri
 * up to 0x100 for actorTokenType, and buildPartial copies only the fields whose bit is set. Fields
 * are filled from another message by mergeStsService or from the wire by readFrom, and both
 * overwrite a field rather than combine it. Each field is an Object, so a value copied from a
 * source message keeps whatever form that message stored it in.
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

import java.io.IOException;

public final class StsServiceBuilder
    extends GeneratedMessageV3.Builder
    implements StsServiceOrBuilder
{
  // one bit per field that has been set, in field order
  public int bitField0;
  /**
   * All nine fields start as the empty string in both constructors and in resetFields; a new field
   * needs the same three initialisations plus its own bit in bitField0, buildPartial,
   * mergeStsService and readFrom.
   */
  public Object tokenExchangeServiceUri;
  public Object resource;
  public Object audience;
  public Object scope;
  public Object requestedTokenType;
  public Object subjectTokenPath;
  public Object subjectTokenType;
  public Object actorTokenPath;
  public Object actorTokenType;

  public StsServiceBuilder() {
    this.tokenExchangeServiceUri = "";
    this.resource = "";
    this.audience = "";
    this.scope = "";
    this.requestedTokenType = "";
    this.subjectTokenPath = "";
    this.subjectTokenType = "";
    this.actorTokenPath = "";
    this.actorTokenType = "";
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Same empty-string defaults as the no-argument constructor, with the builder attached to a
   * parent.
   */
  public StsServiceBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.tokenExchangeServiceUri = "";
    this.resource = "";
    this.audience = "";
    this.scope = "";
    this.requestedTokenType = "";
    this.subjectTokenPath = "";
    this.subjectTokenType = "";
    this.actorTokenPath = "";
    this.actorTokenType = "";
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CoreProtos.GrpcServiceProto.stsServiceDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CoreProtos.GrpcServiceProto.stsServiceFieldAccessorTable.ensureFieldAccessorsInitialized(
        GrpcService.GoogleGrpc.CallCredentials.StsService.class, StsServiceBuilder.class);
  }

  @Override
  public final Message build() {
    final GrpcService.GoogleGrpc.CallCredentials.StsService result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.resetFields();
    return this;
  }

  /**
   * Clears every presence bit along with the values, so a following buildPartial copies no field
   * into the message.
   */
  public final void resetFields() {
    super.clear();
    this.bitField0 = 0;
    this.tokenExchangeServiceUri = "";
    this.resource = "";
    this.audience = "";
    this.scope = "";
    this.requestedTokenType = "";
    this.subjectTokenPath = "";
    this.subjectTokenType = "";
    this.actorTokenPath = "";
    this.actorTokenType = "";
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return GrpcService.GoogleGrpc.CallCredentials.StsService.getDefaultInstance();
  }

  @Override
  public final GrpcService.GoogleGrpc.CallCredentials.StsService buildPartial() {
    final GrpcService.GoogleGrpc.CallCredentials.StsService result = new GrpcService.GoogleGrpc.CallCredentials.StsService(this);
    // Read once into a local; a zero mask skips all nine tests. Example: bitField0 = 0x5 (0x1 |
    // 0x4) copies only tokenExchangeServiceUri and audience, and the other seven are not copied.
    final int bitField0 = this.bitField0;
    if (bitField0 != 0) {
      if ((bitField0 & 0x1) != 0x0) {
        result.tokenExchangeServiceUri = this.tokenExchangeServiceUri;
      }
      if ((bitField0 & 0x2) != 0x0) {
        result.resource = this.resource;
      }
      if ((bitField0 & 0x4) != 0x0) {
        result.audience = this.audience;
      }
      if ((bitField0 & 0x8) != 0x0) {
        result.scope = this.scope;
      }
      if ((bitField0 & 0x10) != 0x0) {
        result.requestedTokenType = this.requestedTokenType;
      }
      if ((bitField0 & 0x20) != 0x0) {
        result.subjectTokenPath = this.subjectTokenPath;
      }
      if ((bitField0 & 0x40) != 0x0) {
        result.subjectTokenType = this.subjectTokenType;
      }
      if ((bitField0 & 0x80) != 0x0) {
        result.actorTokenPath = this.actorTokenPath;
      }
      if ((bitField0 & 0x100) != 0x0) {
        result.actorTokenType = this.actorTokenType;
      }
    }
    this.onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message message) {
    if (message instanceof GrpcService.GoogleGrpc.CallCredentials.StsService) {
      this.mergeStsService((GrpcService.GoogleGrpc.CallCredentials.StsService)message);
    }
    else {
      super.mergeFrom(message);
    }
    return this;
  }

  public final void mergeStsService(final GrpcService.GoogleGrpc.CallCredentials.StsService service) {
    // The shared default instance is skipped by identity; an empty but distinct message still
    // merges its unknown fields.
    if (service == GrpcService.GoogleGrpc.CallCredentials.StsService.getDefaultInstance()) {
      return;
    }
    // Only non-empty strings are taken, so an empty field in the source never clears a value
    // already set here; the source's stored object is copied, not the String the getter returned
    // for the test.
    if (!service.getTokenExchangeServiceUri().isEmpty()) {
      this.tokenExchangeServiceUri = service.tokenExchangeServiceUri;
      this.bitField0 |= 1;
      this.onChanged();
    }
    if (!service.getResource().isEmpty()) {
      this.resource = service.resource;
      this.bitField0 |= 2;
      this.onChanged();
    }
    if (!service.getAudience().isEmpty()) {
      this.audience = service.audience;
      this.bitField0 |= 4;
      this.onChanged();
    }
    if (!service.getScope().isEmpty()) {
      this.scope = service.scope;
      this.bitField0 |= 8;
      this.onChanged();
    }
    if (!service.getRequestedTokenType().isEmpty()) {
      this.requestedTokenType = service.requestedTokenType;
      this.bitField0 |= 16;
      this.onChanged();
    }
    if (!service.getSubjectTokenPath().isEmpty()) {
      this.subjectTokenPath = service.subjectTokenPath;
      this.bitField0 |= 32;
      this.onChanged();
    }
    if (!service.getSubjectTokenType().isEmpty()) {
      this.subjectTokenType = service.subjectTokenType;
      this.bitField0 |= 64;
      this.onChanged();
    }
    if (!service.getActorTokenPath().isEmpty()) {
      this.actorTokenPath = service.actorTokenPath;
      this.bitField0 |= 128;
      this.onChanged();
    }
    if (!service.getActorTokenType().isEmpty()) {
      this.actorTokenType = service.actorTokenType;
      this.bitField0 |= 256;
      this.onChanged();
    }
    // Unknown fields are merged after the known ones, for every non-default source.
    this.mergeUnknownFields((UnknownFieldSet)service.getUnknownFields());
    this.onChanged();
  }

  /**
   * Reads until tag 0 or a tag parseUnknownField declines. Each field tag is (number << 3) | 2 for
   * a length-delimited string, giving 10, 18, up to 74; e.g. 74 = (9 << 3) | 2 is actorTokenType.
   * Unlike mergeStsService, an empty string read here still sets its bit, and a field that appears
   * twice keeps the last value.
   */
  public final void readFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        final int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            continue;
          }
          default: {
            if (super.parseUnknownField(input, extensionRegistry, tag)) {
              continue;
            }
            done = true;
            continue;
          }
          case 10: {
            // Invalid UTF-8 makes the read throw and ends the loop; fields read before that keep
            // their values and bits.
            this.tokenExchangeServiceUri = input.readStringRequireUtf8();
            this.bitField0 |= 0x1;
            continue;
          }
          case 18: {
            this.resource = input.readStringRequireUtf8();
            this.bitField0 |= 0x2;
            continue;
          }
          case 26: {
            this.audience = input.readStringRequireUtf8();
            this.bitField0 |= 0x4;
            continue;
          }
          case 34: {
            this.scope = input.readStringRequireUtf8();
            this.bitField0 |= 0x8;
            continue;
          }
          case 42: {
            this.requestedTokenType = input.readStringRequireUtf8();
            this.bitField0 |= 0x10;
            continue;
          }
          case 50: {
            this.subjectTokenPath = input.readStringRequireUtf8();
            this.bitField0 |= 0x20;
            continue;
          }
          case 58: {
            this.subjectTokenType = input.readStringRequireUtf8();
            this.bitField0 |= 0x40;
            continue;
          }
          case 66: {
            this.actorTokenPath = input.readStringRequireUtf8();
            this.bitField0 |= 0x80;
            continue;
          }
          case 74: {
            this.actorTokenType = input.readStringRequireUtf8();
            this.bitField0 |= 0x100;
            continue;
          }
        }
      }
    }
    catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying I/O failure when the parse error wraps one, otherwise the parse
      // error itself.
      throw e.unwrapIOException();
    }
    finally {
      // Runs even on failure, so a parent is told of fields read before the error.
      this.onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    this.readFrom(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (StsServiceBuilder)super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (StsServiceBuilder)super.mergeUnknownFields(unknownFields);
  }
}
