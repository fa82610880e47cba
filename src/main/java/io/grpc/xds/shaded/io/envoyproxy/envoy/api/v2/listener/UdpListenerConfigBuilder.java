/*
 * Builds UdpListenerConfig messages: a listener name string plus a oneof holding either a Struct
 * config or an Any typed config. The oneof value is kept as a plain message in configValue until
 * getConfigBuilder or getTypedConfigBuilder wraps it in a SingleFieldBuilderV3 and nulls
 * configValue; configTypeCase selects which branch is live. Merging from another message, parsing
 * from a stream and buildPartial all read and update these same fields. A builder left over from
 * an inactive branch is ignored at build time.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener;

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

/**
 * Builder for {@link UdpListenerConfig}.
 */
public final class UdpListenerConfigBuilder extends
    GeneratedMessageV3.Builder implements
    UdpListenerConfigOrBuilder {
  // 0 when unset, 2 for the Struct config, 3 for the Any typed config
  public int configTypeCase = 0;
  /**
   * The current oneof message while no field builder owns it; null once a builder takes over, or
   * after clearing.
   */
  public GeneratedMessageV3 configValue;
  /**
   * Bit 0x1 records that udpListenerName was set explicitly.
   */
  public int presenceBits;
  public Object udpListenerName;
  /**
   * Both field builders are created lazily by their getters. Once one exists, it holds the value
   * for its branch.
   */
  public SingleFieldBuilderV3 configBuilder;
  public SingleFieldBuilderV3 typedConfigBuilder;

  public UdpListenerConfigBuilder() {
    udpListenerName = "";
  }

  public UdpListenerConfigBuilder(
          GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    udpListenerName = "";
  }

  public final Descriptors.Descriptor
  getDescriptorForType() {
    return ListenerProto.UdpListenerConfigDescriptors.descriptor;
  }

  public final GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    return ListenerProto.UdpListenerConfigDescriptors.fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                    UdpListenerConfig.class, UdpListenerConfigBuilder.class);
  }

  public final boolean isInitialized() {
    return true;
  }

  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public final void clearFields() {
    super.clear();
    presenceBits = 0;
    udpListenerName = "";
    // Field builders are cleared but kept, so later getter calls reuse them.
    if (configBuilder != null) {
      configBuilder.clear();
    }
    if (typedConfigBuilder != null) {
      typedConfigBuilder.clear();
    }
    configTypeCase = 0;
    configValue = null;
  }

  public final Message getDefaultInstanceForType() {
    return UdpListenerConfig.getDefaultInstance();
  }

  public final Message build() {
    UdpListenerConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final UdpListenerConfig buildPartial() {
    UdpListenerConfig result = new UdpListenerConfig(this);
    int from_presenceBits = presenceBits;
    // The name is copied only when bit 0x1 is set.
    if (from_presenceBits != 0
            && (from_presenceBits & 0x00000001) != 0) {
      result.udpListenerName_ = udpListenerName;
    }
    result.configTypeCase_ = configTypeCase;
    // Starts from the plain value, then uses the output of the field builder for the live branch
    // if one exists. For example, after getConfigBuilder the case is 2 and configValue is null, so
    // the result takes configBuilder.build().
    result.configType_ = configValue;
    if (configTypeCase == 2 &&
            configBuilder != null) {
      result.configType_ = configBuilder.build();
    }
    if (configTypeCase == 3 &&
            typedConfigBuilder != null) {
      result.configType_ = typedConfigBuilder.build();
    }
    onBuilt();
    return result;
  }

  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof UdpListenerConfig) {
      mergeFrom((UdpListenerConfig)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(UdpListenerConfig other) {
    if (other == UdpListenerConfig.getDefaultInstance()) return;
    // An empty name in the other message counts as unset and does not overwrite this builder's
    // name.
    if (!other.getUdpListenerName().isEmpty()) {
      udpListenerName = other.udpListenerName_;
      presenceBits |= 0x00000001;
      onChanged();
    }
    switch (other.getConfigTypeCase()) {
      case CONFIG: {
        Struct config = other.getConfig();
        if (configBuilder == null) {
          // Merges field by field only when a non-default Struct is already live. Otherwise the
          // other message's Struct replaces whatever was held, including an Any from case 3.
          if (configTypeCase == 2 &&
                  configValue != Struct.getDefaultInstance()) {
            configValue = Struct.newBuilder((Struct) configValue).mergeFrom(config).buildPartial();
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
          // Follows the Struct rule: values are combined only when a non-default Any is already
          // live, and otherwise the incoming Any is taken as is.
          if (configTypeCase == 3 &&
                  configValue != Any.getDefaultInstance()) {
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
      case CONFIGTYPE_NOT_SET: {
        break;
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (UdpListenerConfigBuilder) super.mergeUnknownFields(unknownFields);
  }
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (UdpListenerConfigBuilder) super.setUnknownFields(unknownFields);
  }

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
    // Dereferences the registry, so a null registry fails before any input is read.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Tag 10 is field 1, the name. Bytes that are not valid UTF-8 are rejected with an
            // exception.
            udpListenerName = input.readStringRequireUtf8();
            presenceBits |= 0x00000001;
            break;
          }
          case 18: {
            // Tag 18 is field 2. The getter switches to case 2 and wraps any Struct already held,
            // so repeated occurrences merge into one Struct.
            input.readMessage(
                    getConfigBuilder().getBuilder(),
                    extensionRegistry);
            configTypeCase = 2;
            break;
          }
          case 26: {
            // Tag 26 is field 3. It is handled the same way for the Any branch, so repeated
            // occurrences merge into one Any.
            input.readMessage(
                    getTypedConfigBuilder().getBuilder(),
                    extensionRegistry);
            configTypeCase = 3;
            break;
          }
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          }
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails part-way, so the parent learns about fields that were already
      // applied.
      onChanged();
    } // finally
  }

  public final SingleFieldBuilderV3
  getConfigBuilder() {
    if (configBuilder == null) {
      // If another branch is live, its plain value is discarded here and the new builder starts
      // from the default Struct.
      if (!(configTypeCase == 2)) {
        configValue = Struct.getDefaultInstance();
      }
      configBuilder = new SingleFieldBuilderV3<>(
              (Struct) configValue,
              getParentForChildren(),
              isClean());
      // The builder now owns the value, so the plain copy is dropped to keep only one source.
      configValue = null;
    }
    // The case is set even when the builder already existed, so calling this getter always selects
    // the Struct branch.
    configTypeCase = 2;
    onChanged();
    return configBuilder;
  }

  public final SingleFieldBuilderV3
  getTypedConfigBuilder() {
    if (typedConfigBuilder == null) {
      // If another branch is live, its plain value is discarded and the new builder starts from
      // the default Any.
      if (!(configTypeCase == 3)) {
        configValue = Any.getDefaultInstance();
      }
      typedConfigBuilder = new SingleFieldBuilderV3<>(
              (Any) configValue,
              getParentForChildren(),
              isClean());
      configValue = null;
    }
    // The case is set even when the builder already existed, so calling this getter always selects
    // the Any branch.
    configTypeCase = 3;
    onChanged();
    return typedConfigBuilder;
  }
}
