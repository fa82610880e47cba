/*
 * Builds InitialLoadBalanceRequest messages with a single string name, and bit 1 of bitField0_
 * marks the name as set. Data comes in through mergeFrom(Message), which routes
 * InitialLoadBalanceRequest inputs to mergeRequest, or through mergeFrom(CodedInputStream), which
 * routes to parseFields. buildPartial copies the name only when its bit is set.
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

import io.grpc.lb.v1.InitialLoadBalanceRequest;

import java.io.IOException;

public final class InitialLoadBalanceRequestBuilder extends GeneratedMessageV3.Builder implements InitialLoadBalanceRequestOrBuilder {
  public int bitField0_;
  /**
   * Typed as Object so it can hold whatever mergeRequest copies from another message's stored
   * field; parsing always stores a String.
   */
  public Object name_ = "";

  public InitialLoadBalanceRequestBuilder() {
  }

  public InitialLoadBalanceRequestBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return LoadBalancerProto.initialLoadBalanceRequestFieldAccessorTable
        .ensureFieldAccessorsInitialized(InitialLoadBalanceRequest.class, InitialLoadBalanceRequestBuilder.class);
  }

  /**
   * Restores the empty name and clears its bit along with the base state.
   */
  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    this.bitField0_ = 0;
    this.name_ = "";
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (InitialLoadBalanceRequestBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (InitialLoadBalanceRequestBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return LoadBalancerProto.initialLoadBalanceRequestDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return InitialLoadBalanceRequest.getDefaultInstance();
  }

  @Override
  public final Message build() {
    InitialLoadBalanceRequest result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final InitialLoadBalanceRequest buildPartial() {
    InitialLoadBalanceRequest result = new InitialLoadBalanceRequest(this);
    // With bit 1 clear, for example right after clear, the message keeps its own name value.
    if (this.bitField0_ != 0 && (this.bitField0_ & 1) != 0) {
      result.name_ = this.name_;
    }

    this.onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof InitialLoadBalanceRequest) {
      mergeRequest((InitialLoadBalanceRequest) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Merging the default instance does nothing. An empty name in other counts as unset and leaves
   * the current name alone. A non-empty name replaces it.
   */
  public final void mergeRequest(InitialLoadBalanceRequest other) {
    if (other == InitialLoadBalanceRequest.getDefaultInstance()) {
      return;
    }
    if (!other.getName().isEmpty()) {
      // Takes other's stored field directly, not the String that the getter returned.
      this.name_ = other.name_;
      this.bitField0_ |= 1;
      this.onChanged();
    }

    super.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Tag 10 is field 1 as a length-delimited string. Other nonzero tags become unknown fields, or
   * end the loop when the base class declines them.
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
        case 10:
          // Bytes that are not valid UTF-8 make this throw, which ends the parse.
          this.name_ = input.readStringRequireUtf8();
          this.bitField0_ |= 1;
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
      // Runs even on failure, so a name read before the error stays set.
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
