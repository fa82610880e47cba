/*
 * Builds FallbackResponse messages, for which this builder declares no fields, so both merging and
 * parsing carry only unknown fields. mergeFrom(Message) routes FallbackResponse inputs to
 * mergeResponse and other messages to the base class, and mergeFrom(CodedInputStream) routes to
 * parseFields. buildPartial creates the message from this builder with nothing extra to copy.
 */
package ads.util;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.lb.v1.FallbackResponse;

import java.io.IOException;

public final class FallbackResponseBuilder extends GeneratedMessageV3.Builder implements FallbackResponseOrBuilder {
  public FallbackResponseBuilder() {
  }

  public FallbackResponseBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return LoadBalancerProto.fallbackResponseFieldAccessorTable
        .ensureFieldAccessorsInitialized(FallbackResponse.class, FallbackResponseBuilder.class);
  }

  /**
   * With no fields of its own, resetting the base state is all a clear needs.
   */
  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (FallbackResponseBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (FallbackResponseBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return LoadBalancerProto.fallbackResponseDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return FallbackResponse.getDefaultInstance();
  }

  @Override
  public final Message build() {
    FallbackResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final FallbackResponse buildPartial() {
    // No field copying follows, because the builder tracks no fields.
    FallbackResponse result = new FallbackResponse(this);
    this.onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof FallbackResponse) {
      mergeResponse((FallbackResponse) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Skips the default instance; otherwise only other's unknown fields are merged.
   */
  public final void mergeResponse(FallbackResponse other) {
    if (other == FallbackResponse.getDefaultInstance()) {
      return;
    }
    super.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Reads until tag 0 or until the base class declines a tag. Because no field number is
   * recognised here, every other tag is stored as an unknown field.
   */
  public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // Fails at once with a NullPointerException when no registry is passed.
    extensionRegistry.getClass();

    try {
      boolean done = false;

      while (!done) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          done = true;
          break;
        default:
          if (!super.parseUnknownField(input, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // If the parse exception wraps an IOException, that IOException is rethrown instead.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing throws, so unknown fields read before the failure are kept.
      this.onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    parseFields(input, extensionRegistry);
    return this;
  }
}
