/*
 * Builds ClientStatsPerToken messages that hold a load-balance token string and a call count. Bit
 * 1 of bitField0_ marks the token as set and bit 2 marks the count. Data comes in through
 * mergeFrom(Message), which routes ClientStatsPerToken inputs to mergeToken, or through
 * mergeFrom(CodedInputStream), which routes to parseFields. It leaves through buildPartial, which
 * copies only the marked fields.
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

import io.grpc.lb.v1.ClientStatsPerToken;

import java.io.IOException;

public final class ClientStatsPerTokenBuilder extends GeneratedMessageV3.Builder implements ClientStatsPerTokenOrBuilder {
  public int bitField0_;
  public long numCalls_;
  /**
   * Typed as Object so it can hold whatever mergeToken copies from another message's stored field;
   * parsing always stores a String.
   */
  public Object loadBalanceToken_ = "";

  public ClientStatsPerTokenBuilder() {
  }

  public ClientStatsPerTokenBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return LoadBalancerProto.clientStatsPerTokenFieldAccessorTable
        .ensureFieldAccessorsInitialized(ClientStatsPerToken.class, ClientStatsPerTokenBuilder.class);
  }

  /**
   * Clears both fields and their bits; the token goes back to the empty string, not null.
   */
  public final void resetFields() {
    super.clear();
    this.bitField0_ = 0;
    this.loadBalanceToken_ = "";
    this.numCalls_ = 0L;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (ClientStatsPerTokenBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ClientStatsPerTokenBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return LoadBalancerProto.clientStatsPerTokenDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ClientStatsPerToken.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ClientStatsPerToken result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ClientStatsPerToken buildPartial() {
    ClientStatsPerToken result = new ClientStatsPerToken(this);
    if (this.bitField0_ != 0) {
      int from_bitField0_ = this.bitField0_;
      if ((from_bitField0_ & 1) != 0) {
        result.loadBalanceToken_ = this.loadBalanceToken_;
      }

      if ((from_bitField0_ & 2) != 0) {
        result.numCalls_ = this.numCalls_;
      }
    }

    this.onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ClientStatsPerToken) {
      mergeToken((ClientStatsPerToken) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Merging the default instance does nothing. An empty token or a zero count in other counts as
   * unset and leaves this builder's value as it is. A non-empty token replaces the current one
   * rather than appending to it.
   */
  public final void mergeToken(ClientStatsPerToken other) {
    if (other == ClientStatsPerToken.getDefaultInstance()) {
      return;
    }
    if (!other.getLoadBalanceToken().isEmpty()) {
      // Takes other's stored field directly, not the String that the getter returned.
      this.loadBalanceToken_ = other.loadBalanceToken_;
      this.bitField0_ |= 1;
      this.onChanged();
    }

    if (other.getNumCalls() != 0L) {
      this.numCalls_ = other.getNumCalls();
      this.bitField0_ |= 2;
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
   * Tag 10 is field 1 as a length-delimited string and tag 16 is field 2 as a varint. Any other
   * nonzero tag is kept as an unknown field, or ends the loop when the base class declines it.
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
          this.loadBalanceToken_ = input.readStringRequireUtf8();
          this.bitField0_ |= 1;
          break;
        case 16:
          this.numCalls_ = input.readInt64();
          this.bitField0_ |= 2;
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
      // Runs even on failure, so fields read before the error stay set.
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
