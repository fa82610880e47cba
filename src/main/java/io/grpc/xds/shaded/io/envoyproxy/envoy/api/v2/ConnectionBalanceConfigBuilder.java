/*
 * Builds a Listener.ConnectionBalanceConfig, whose oneof has exact balance as the only case this
 * builder handles. balanceTypeCase_ records the choice. The value lives in balanceType_ until
 * getExactBalanceFieldBuilder creates exactBalanceBuilder_, which then takes it over. Merging from
 * a message or from the wire updates this pair, and buildPartial reads it back.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import valbeRa.ListenerProto;

import java.io.IOException;

public final class ConnectionBalanceConfigBuilder
    extends GeneratedMessageV3.Builder<ConnectionBalanceConfigBuilder>
    implements LbConfigOrBuilder2 {

  /**
   * Oneof case: 0 means unset and 1 means exact balance; clearAll resets it to 0.
   */
  public int balanceTypeCase_ = 0;
  /**
   * Holds the exact-balance value only while no field builder exists; it is set to null once
   * exactBalanceBuilder_ takes the value.
   */
  public Listener.ConnectionBalanceConfig.ExactBalance balanceType_;
  /**
   * Created lazily; when non-null it is the live exact-balance value that buildPartial builds
   * from.
   */
  public SingleFieldBuilderV3<
          Listener.ConnectionBalanceConfig.ExactBalance,
          ExactBalanceBuilder,
          ExactBalanceOrBuilder>
      exactBalanceBuilder_;

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ListenerProto.connectionBalanceConfigFieldAccessorTable.ensureFieldAccessorsInitialized(
        Listener.ConnectionBalanceConfig.class, ConnectionBalanceConfigBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final ConnectionBalanceConfigBuilder mergeFrom(Message message) {
    if (message instanceof Listener.ConnectionBalanceConfig) {
      mergeConfig((Listener.ConnectionBalanceConfig) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  public final void mergeConfig(Listener.ConnectionBalanceConfig config) {
    // Identity check: merging the untouched default changes nothing, so the method returns before
    // the case or unknown fields are touched.
    if (config
        == Listener.ConnectionBalanceConfig.getDefaultInstance()) {
      return;
    }

    switch (config.getBalanceTypeCase()) {
      case EXACT_BALANCE:
        {
          Listener.ConnectionBalanceConfig.ExactBalance value = config.getExactBalance();
          if (exactBalanceBuilder_ == null) {
            // Merges field by field only when a non-default exact balance is already held;
            // otherwise the incoming value simply replaces it.
            if (balanceTypeCase_ == 1
                && balanceType_
                    != Listener.ConnectionBalanceConfig.ExactBalance.getDefaultInstance()) {
              ExactBalanceBuilder merged =
                  Listener.ConnectionBalanceConfig.ExactBalance.newBuilder(balanceType_);
              merged.mergeBalance(value);
              balanceType_ = merged.buildPartial();
            } else {
              balanceType_ = value;
            }
            onChanged();
          } else {
            // A live field builder merges into its contents if exact balance is already selected,
            // and otherwise has them replaced outright.
            if (balanceTypeCase_ == 1) {
              exactBalanceBuilder_.mergeFrom(value);
            } else {
              exactBalanceBuilder_.setMessage(value);
            }
          }
          balanceTypeCase_ = 1;
          break;
        }
      default:
        {
          break;
        }
    }
    // Unknown fields are carried over even when the source's oneof is unset.
    super.mergeUnknownFields(config.getUnknownFields());
    onChanged();
  }

  @Override
  public final ConnectionBalanceConfigBuilder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // Throws NullPointerException up front if the registry is null.
    extensionRegistry.getClass();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        // readTag returns 0 at end of input, which ends the loop normally; 10 is (1 << 3) | 2.
        if (tag == 0) {
          done = true;
        } else if (tag == 10) {
          // field 1, length-delimited: the exact balance message
          {
            // Reads straight into the field builder's child, so repeated occurrences merge instead
            // of replacing each other; getExactBalanceFieldBuilder has already set the case to 1.
            input.readMessage(getExactBalanceFieldBuilder().getBuilder(), extensionRegistry);
            balanceTypeCase_ = 1;
          }
        } else {
          // Other tags are kept as unknown fields; a false return means an end-group tag and stops
          // the loop.
          if (!super.parseUnknownField(input, extensionRegistry, tag)) {
            done = true;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs on failure as well, so the parent is notified even when parsing throws partway.
      onChanged();
    }
  }

  @Override
  public final ConnectionBalanceConfigBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ConnectionBalanceConfigBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Listener.ConnectionBalanceConfig.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Listener.ConnectionBalanceConfig result = buildPartial();
    if (result.isInitialized()) {
      return result;
    }
    throw newUninitializedMessageException(result);
  }

  @Override
  public final Listener.ConnectionBalanceConfig buildPartial() {
    Listener.ConnectionBalanceConfig result = new Listener.ConnectionBalanceConfig(this);
    // Copies the case and the stored value; with case 1 and a live field builder, that builder's
    // result overrides the null balanceType_.
    int index = balanceTypeCase_;
    result.balanceTypeCase_ = index;
    result.balanceType_ = balanceType_;
    if (index == 1) {
      if (exactBalanceBuilder_ != null) {
        result.balanceType_ = exactBalanceBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ListenerProto.connectionBalanceConfigDescriptor;
  }

  @Override
  public final ConnectionBalanceConfigBuilder setUnknownFields(
      UnknownFieldSet unknownFields) {
    return (ConnectionBalanceConfigBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final ConnectionBalanceConfigBuilder clear() {
    clearAll();
    return this;
  }

  public final void clearAll() {
    super.clear();
    if (exactBalanceBuilder_ != null) {
      exactBalanceBuilder_.clear();
    }
    balanceTypeCase_ = 0;
    balanceType_ = null;
  }

  public final SingleFieldBuilderV3<
          Listener.ConnectionBalanceConfig.ExactBalance,
          ExactBalanceBuilder,
          ExactBalanceOrBuilder>
      getExactBalanceFieldBuilder() {
    if (exactBalanceBuilder_ == null) {
      // If no case or another case is selected, the new field builder is seeded with the default
      // instance instead of a stale value.
      if (balanceTypeCase_ != 1) {
        balanceType_ =
            Listener.ConnectionBalanceConfig.ExactBalance.getDefaultInstance();
      }
      exactBalanceBuilder_ =
          new SingleFieldBuilderV3<
              Listener.ConnectionBalanceConfig.ExactBalance,
              ExactBalanceBuilder,
              ExactBalanceOrBuilder>(
              balanceType_,
              getParentForChildren(),
              isClean());
      balanceType_ = null;
    }
    // Just asking for the field builder selects the exact-balance case, even if nothing is then
    // set.
    balanceTypeCase_ = 1;
    onChanged();
    return exactBalanceBuilder_;
  }

  public ConnectionBalanceConfigBuilder() {}

  public ConnectionBalanceConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
}
