/*
 * Builds a transport-socket message from a name string and a two-way oneof holding either a Struct
 * config (case 2) or an Any typed config (case 3). Bit 0x1 of bitField tracks whether the name is
 * present. The bit is set when a name is merged or parsed, and buildPartial reads it to decide
 * whether to copy the name. configValue holds the immutable oneof message until a getter moves it
 * into a lazily created SingleFieldBuilderV3, and buildPartial prefers that builder when its case
 * is selected.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Builder for {@link TransportSocket}. */
public final class TransportSocketBuilder
    extends GeneratedMessageV3.Builder implements
    TransportSocketOrBuilder2 {

  public TransportSocketBuilder() {}

  public TransportSocketBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Resets the name and its presence bit together. Nested config builders are cleared but kept for
   * reuse.
   */
  public final void clearFields() {
    super.clear();
    bitField = 0;
    name = "";

    if (configBuilder != null) {
      configBuilder.clear();
    }
    if (typedConfigBuilder != null) {
      typedConfigBuilder.clear();
    }
    configTypeCase = 0;
    configValue = null;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CoreProtos.AsyncDataSourceProto.transportSocketDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CoreProtos.AsyncDataSourceProto.transportSocketFieldAccessorTable
        .ensureFieldAccessorsInitialized(TransportSocket.class, TransportSocketBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return TransportSocket.getDefaultInstance();
  }

  @Override
  public final Message build() {
    TransportSocket result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final TransportSocket buildPartial() {
    TransportSocket result = new TransportSocket(this);
    // The bits are read into a local once. The name is copied only when its bit is set, so with
    // bitField 0 result.name is left untouched.
    int bitField_ = bitField;
    if (bitField_ != 0) {
      if ((bitField_ & 0x00000001) != 0) {
        result.name = name;
      }
    }
    result.configTypeCase = configTypeCase;
    result.configValue = this.configValue;
    // A builder from a case that is no longer selected is ignored, as in the other oneof branch.
    if (configTypeCase == 2 && configBuilder != null) {
      result.configValue = configBuilder.build();
    }
    if (configTypeCase == 3 && typedConfigBuilder != null) {
      result.configValue = typedConfigBuilder.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof TransportSocket) {
      mergeTransportSocket((TransportSocket)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeTransportSocket(TransportSocket other) {
    if (other == TransportSocket.getDefaultInstance()) {
      return;
    }
    // An empty name in other counts as unset, so it never erases a name already held: other ""
    // leaves "tcp" as "tcp".
    if (!other.getName().isEmpty()) {
      name = other.name;
      bitField |= 0x00000001;
      onChanged();
    }
    switch (other.getConfigTypeCase()) {
      case CONFIG: {
        Struct config = other.getConfig();
        if (configBuilder == null) {
          // With no nested builder, a non-default Struct of the same case is merged into a new
          // message; otherwise the incoming config replaces the held alternative.
          if (configTypeCase == 2
              && configValue != Struct.getDefaultInstance()) {
            configValue = Struct
                .newBuilder((Struct) configValue)
                        .mergeFrom(config).buildPartial();
          } else {
            configValue = config;
          }
          onChanged();
        } else if (configTypeCase == 2) {
          configBuilder.mergeFrom(config);
        } else {
          configBuilder.setMessage(config);
        }
        configTypeCase = 2;
        break;
      }
      case TYPED_CONFIG: {
        Any typedConfig = other.getTypedConfig();
        if (typedConfigBuilder == null) {
          if (configTypeCase == 3
              && configValue != Any.getDefaultInstance()) {
            configValue = com.google.android.gms.internal.measurement.a_2.f((Any) configValue, typedConfig);
          } else {
            configValue = typedConfig;
          }
          onChanged();
        } else if (configTypeCase == 3) {
          typedConfigBuilder.mergeFrom(typedConfig);
        } else {
          typedConfigBuilder.setMessage(typedConfig);
        }
        configTypeCase = 3;
        break;
      }
      default: {
        break;
      }
    }
    // Unknown fields from other are merged whichever config case it carried.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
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
    // A null registry throws NullPointerException here before any bytes are read.
    extensionRegistry.getClass();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // A later occurrence of field 1 wins, and the presence bit is set even when the string
            // read is empty.
            name = input.readStringRequireUtf8();
            bitField |= 0x00000001;
            break;
          } // case 10
          case 18: {
            // The getter creates and selects the Struct builder, so repeated field-2 occurrences
            // merge into it.
            input.readMessage(
                getConfigFieldBuilder().getBuilder(),
                extensionRegistry);
            configTypeCase = 2;
            break;
          } // case 18
          case 26: {
            input.readMessage(
                getTypedConfigFieldBuilder().getBuilder(),
                extensionRegistry);
            configTypeCase = 3;
            break;
          } // case 26
          default: {
            // Unknown fields are kept; a false return means an end-group tag ended this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so a parent sees the partial state.
      onChanged();
    }
  }

  // Oneof case: 0 = not set, 2 = config (Struct), 3 = typed_config (Any).
  public int configTypeCase = 0;
  /**
   * Holds the Struct or Any for the selected case until a field builder takes it over. It is null
   * afterwards, and also when unset.
   */
  public GeneratedMessageV3 configValue;

  /**
   * Only bit 0x1 is used, and it marks name as set.
   */
  public int bitField;

  public Object name = "";

  public SingleFieldBuilderV3 configBuilder;

  public final SingleFieldBuilderV3 getConfigFieldBuilder() {
    if (configBuilder == null) {
      // With another case selected, the builder starts from an empty Struct and the prior
      // alternative is dropped.
      if (configTypeCase != 2) {
        configValue = Struct.getDefaultInstance();
      }
      configBuilder = new SingleFieldBuilderV3<>(
              (Struct) configValue,
              getParentForChildren(),
              isClean());
      // Nulled because the builder now owns the content.
      configValue = null;
    }
    configTypeCase = 2;
    onChanged();
    return configBuilder;
  }

  public SingleFieldBuilderV3 typedConfigBuilder;

  public final SingleFieldBuilderV3 getTypedConfigFieldBuilder() {
    // Same lazy hand-over as the Struct getter, seeding an empty Any when case 3 was not already
    // selected.
    if (typedConfigBuilder == null) {
      if (!(configTypeCase == 3)) {
        configValue = Any.getDefaultInstance();
      }
      typedConfigBuilder = new SingleFieldBuilderV3<>(
              (Any) configValue,
              getParentForChildren(),
              isClean());
      configValue = null;
    }
    configTypeCase = 3;
    onChanged();
    return typedConfigBuilder;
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
