/*
 * Builds a Listener.ConnectionBalanceConfig.ExactBalance, which this builder treats as having no
 * declared fields. Its only state is the unknown-field set it inherits from
 * GeneratedMessageV3.Builder. Merging a message copies that message's unknown fields, and parsing
 * stores every tag as an unknown field. ConnectionBalanceConfigBuilder uses this class in
 * mergeConfig and as the child type of its single-field builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import valbeRa.ListenerProto;

import java.io.IOException;

public final class ExactBalanceBuilder
    extends GeneratedMessageV3.Builder<ExactBalanceBuilder>
    implements ExactBalanceOrBuilder {

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ListenerProto.exactBalanceFieldAccessorTable.ensureFieldAccessorsInitialized(
        Listener.ConnectionBalanceConfig.ExactBalance.class,
        ExactBalanceBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final ExactBalanceBuilder mergeFrom(Message message) {
    if (message instanceof Listener.ConnectionBalanceConfig.ExactBalance) {
      mergeBalance((Listener.ConnectionBalanceConfig.ExactBalance) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  public final void mergeBalance(
      Listener.ConnectionBalanceConfig.ExactBalance balance) {
    // An identical default instance is skipped without calling onChanged.
    if (balance
        == Listener.ConnectionBalanceConfig.ExactBalance.getDefaultInstance()) {
      return;
    }
    // Unknown fields are the only content there is to merge, and they are combined with the ones
    // already held.
    super.mergeUnknownFields(balance.getUnknownFields());
    onChanged();
  }

  @Override
  public final ExactBalanceBuilder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // Throws NullPointerException at once if the registry is null.
    extensionRegistry.getClass();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        if (tag == 0) {
          done = true;
        } else {
          // No tag is recognized, so every nonzero tag becomes an unknown field; a false return
          // means an end-group tag and ends the loop.
          if (!super.parseUnknownField(input, extensionRegistry, tag)) {
            done = true;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Passes on an underlying IOException that the library had wrapped, so callers see the
      // original I/O error.
      throw e.unwrapIOException();
    } finally {
      onChanged();
    }
  }

  @Override
  public final ExactBalanceBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ExactBalanceBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Listener.ConnectionBalanceConfig.ExactBalance.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Listener.ConnectionBalanceConfig.ExactBalance result = buildPartial();
    if (result.isInitialized()) {
      return result;
    }
    throw newUninitializedMessageException(result);
  }

  @Override
  public final Listener.ConnectionBalanceConfig.ExactBalance buildPartial() {
    Listener.ConnectionBalanceConfig.ExactBalance result =
        new Listener.ConnectionBalanceConfig.ExactBalance(this);
    onBuilt();
    return result;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ListenerProto.exactBalanceDescriptor;
  }

  @Override
  public final ExactBalanceBuilder setUnknownFields(
      UnknownFieldSet unknownFields) {
    return (ExactBalanceBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final ExactBalanceBuilder clear() {
    // Clearing drops the unknown fields, which are the only state held.
    super.clear();
    return this;
  }

  public ExactBalanceBuilder() {}

  public ExactBalanceBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
}
