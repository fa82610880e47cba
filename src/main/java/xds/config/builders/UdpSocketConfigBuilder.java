/*
 * Builds UdpSocketConfig messages holding two optional wrapper values, a UInt64Value
 * maxRxDatagramSize and a BoolValue preferGro. The wrappers let a zero or false value be told
 * apart from one that was never set. Values arrive from another message through mergeFrom or from
 * wire bytes through mergeFieldsFrom. Each is kept as a plain value or in a field builder made on
 * first request, and bitField bits 0x1 and 0x2 mark which were set so buildPartial copies only
 * those.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt64Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.UdpSocketConfig;

import java.io.IOException;

public final class UdpSocketConfigBuilder extends GeneratedMessageV3.Builder implements ConfigMessageOrBuilder {
  public int bitField;

  public UInt64Value maxRxDatagramSize;
  /**
   * While non-null this holds the size value and maxRxDatagramSize is null.
   */
  public SingleFieldBuilderV3 maxRxDatagramSizeBuilder;

  public BoolValue preferGro;
  /**
   * While non-null this holds the preference and preferGro is null.
   */
  public SingleFieldBuilderV3 preferGroBuilder;

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return UdpSocketConfigProto.descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return UdpSocketConfigProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            UdpSocketConfig.class, UdpSocketConfigBuilder.class);
  }

  public UdpSocketConfigBuilder() {
  }

  public UdpSocketConfigBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * Nested builders are disposed and dropped, so later requests seed new ones from the default
   * instances.
   */
  public final void resetFields() {
    super.clear();
    bitField = 0;
    maxRxDatagramSize = null;
    if (maxRxDatagramSizeBuilder != null) {
      maxRxDatagramSizeBuilder.dispose();
      maxRxDatagramSizeBuilder = null;
    }
    preferGro = null;
    if (preferGroBuilder != null) {
      preferGroBuilder.dispose();
      preferGroBuilder = null;
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return UdpSocketConfig.getDefaultInstance();
  }

  @Override
  public final Message build() {
    UdpSocketConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final UdpSocketConfig buildPartial() {
    UdpSocketConfig result = new UdpSocketConfig(this);
    int from_bitField = bitField;
    // With no bits set the result keeps its constructed state and buildPartial0 is skipped.
    if (from_bitField != 0) {
      buildPartial0(result);
    }
    // Lets the base builder mark itself clean, so later changes notify a parent builder again.
    onBuilt();
    return result;
  }

  private void buildPartial0(UdpSocketConfig result) {
    {
      int from_bitField = bitField;
      // Each field takes either its plain value or a message built from its nested builder,
      // whichever currently holds it.
      if (((from_bitField & 0x00000001) != 0)) {
        result.maxRxDatagramSize_ = maxRxDatagramSizeBuilder == null
            ? maxRxDatagramSize
            : (UInt64Value) maxRxDatagramSizeBuilder.build();
      }
      if (((from_bitField & 0x00000002) != 0)) {
        result.preferGro_ = preferGroBuilder == null
            ? preferGro
            : (BoolValue) preferGroBuilder.build();
      }
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof UdpSocketConfig) {
      mergeFrom((UdpSocketConfig)other);
      return this;
    } else {
      // Other message types fall back to the base class merge driven by field descriptors.
      super.mergeFrom(other);
      return this;
    }
  }

  public final void mergeFrom(UdpSocketConfig other) {
    // Merging the shared default instance would change nothing, so it returns at once.
    if (other == UdpSocketConfig.getDefaultInstance()) return;
    if (other.hasMaxRxDatagramSize()) {
      UInt64Value value = other.getMaxRxDatagramSize();
      if (maxRxDatagramSizeBuilder == null) {
        // An existing non-default value is merged through a nested builder; an unset or default
        // one is replaced. For example, with no size set yet, the other message's UInt64Value is
        // stored directly and bit 0x1 turned on.
        if (((bitField & 0x00000001) != 0) &&
          maxRxDatagramSize != null &&
          maxRxDatagramSize != UInt64Value.getDefaultInstance()) {
          bitField |= 0x00000001;
          onChanged();
          ((UInt64Value.Builder) getMaxRxDatagramSizeFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          maxRxDatagramSize = value;
        }
      } else {
        maxRxDatagramSizeBuilder.mergeFrom(value);
      }
      bitField |= 0x00000001;
      onChanged();
    }
    if (other.hasPreferGro()) {
      BoolValue value = other.getPreferGro();
      if (preferGroBuilder == null) {
        // Same rule as the size: merge into a non-default preference, otherwise replace it.
        if (((bitField & 0x00000002) != 0) &&
          preferGro != null &&
          preferGro != BoolValue.getDefaultInstance()) {
          bitField |= 0x00000002;
          onChanged();
          ((BoolValue.Builder) getPreferGroFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          preferGro = value;
        }
      } else {
        preferGroBuilder.mergeFrom(value);
      }
      bitField |= 0x00000002;
      onChanged();
    }
    // Unknown fields from the other message are kept.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // No required fields are checked, so the builder always reports itself initialized.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFieldsFrom(input, extensionRegistry);
    return this;
  }

  // Reads tagged fields until the end of input or an end-group tag.
  public final void mergeFieldsFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before reading anything.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tags 10 and 18 are length-delimited fields 1 and 2, and 0 marks the end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Parsing into the nested builder merges a repeated field 1 into the earlier value
            // rather than replacing it.
            input.readMessage(
                getMaxRxDatagramSizeFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000001;
            break;
          } // case 10
          case 18: {
            input.readMessage(
                getPreferGroFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000002;
            break;
          } // case 18
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // A wrapped IOException is rethrown as the original exception.
      throw e.unwrapIOException();
    } finally {
      // Runs even if parsing throws, so fields already read stay and the change is signalled.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  public final SingleFieldBuilderV3
      getMaxRxDatagramSizeFieldBuilder() {
    // Seeds the builder from the current size or the default instance, then nulls the plain field
    // so only the builder holds it.
    if (maxRxDatagramSizeBuilder == null) {
      maxRxDatagramSizeBuilder = new SingleFieldBuilderV3<>(
              maxRxDatagramSize == null ? UInt64Value.getDefaultInstance() : maxRxDatagramSize,
              getParentForChildren(),
              isClean());
      maxRxDatagramSize = null;
    }
    return maxRxDatagramSizeBuilder;
  }

  public final SingleFieldBuilderV3
      getPreferGroFieldBuilder() {
    // Same hand-over for preferGro: the current value, or the default, moves into the new builder.
    if (preferGroBuilder == null) {
      preferGroBuilder = new SingleFieldBuilderV3<>(
              preferGro == null ? BoolValue.getDefaultInstance() : preferGro,
              getParentForChildren(),
              isClean());
      preferGro = null;
    }
    return preferGroBuilder;
  }
}
