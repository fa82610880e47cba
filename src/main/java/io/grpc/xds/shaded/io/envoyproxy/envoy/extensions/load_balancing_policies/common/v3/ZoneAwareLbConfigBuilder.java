/*
 * Builds ZoneAwareLbConfig messages holding a Percent routing setting, a UInt64Value minimum
 * cluster size and a fail-traffic-on-panic flag. bitField0_ records which fields were set. Each
 * message field sits either in a plain field or, once requested, in a lazily created
 * SingleFieldBuilderV3 that takes it over. Merges and wire reads both update the fields and their
 * bits, and buildPartial copies only fields whose bit is set, preferring a field builder's
 * contents over the plain value.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt64Value;
import com.google.protobuf.UInt64ValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Percent;

import java.io.IOException;

import percent.PercentBuilder;

public  final class ZoneAwareLbConfigBuilder extends
    GeneratedMessageV3.Builder<ZoneAwareLbConfigBuilder> implements
    lbconfig.ZoneAwareLbConfigOrBuilder {

  @Override
  public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return lbconfig.LocalityLbConfigOuterClass.zoneAwareLbConfigAccessorTable
        .ensureFieldAccessorsInitialized(
            LocalityLbConfig.ZoneAwareLbConfig.class,  ZoneAwareLbConfigBuilder.class);
  }

  public ZoneAwareLbConfigBuilder() {
  }

  public ZoneAwareLbConfigBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }
  @Override
  public ZoneAwareLbConfigBuilder clear() {
    resetFields();
    return this;
  }

  /**
   * Field builders are disposed and dropped, so the next field-builder getter starts a fresh one
   * from the default instance.
   */
  public void resetFields() {
    super.clear();
    bitField0_ = 0;
    routingEnabled_ = null;
    if (routingEnabledBuilder_ != null) {
      routingEnabledBuilder_.dispose();
      routingEnabledBuilder_ = null;
    }
    minClusterSize_ = null;
    if (minClusterSizeBuilder_ != null) {
      minClusterSizeBuilder_.dispose();
      minClusterSizeBuilder_ = null;
    }
    failTrafficOnPanic_ = false;
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return lbconfig.LocalityLbConfigOuterClass.zoneAwareLbConfigDescriptor;
  }

  @Override
  public LocalityLbConfig.ZoneAwareLbConfig getDefaultInstanceForType() {
    return LocalityLbConfig.ZoneAwareLbConfig.getDefaultInstance();
  }

  @Override
  public LocalityLbConfig.ZoneAwareLbConfig build() {
    LocalityLbConfig.ZoneAwareLbConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public LocalityLbConfig.ZoneAwareLbConfig buildPartial() {
    LocalityLbConfig.ZoneAwareLbConfig result = new LocalityLbConfig.ZoneAwareLbConfig(this);
    // With no bits set nothing is copied, and the result keeps whatever its constructor gave it.
    if (bitField0_ != 0) {
      int from_bitField0_ = bitField0_;
      // Example: bitField0_ = 0x5 copies routing enabled (bit 1) and the panic flag (bit 4) but
      // leaves the minimum cluster size alone.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // The field builder wins when present, because the plain field was nulled when the builder
        // took it over.
        result.routingEnabled_ = routingEnabledBuilder_ == null
            ? routingEnabled_
            : (Percent)routingEnabledBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.minClusterSize_ = minClusterSizeBuilder_ == null
            ? minClusterSize_
            : (UInt64Value)minClusterSizeBuilder_.build();
      }
      // readFrom sets bit 4 even for a false value, while merging sets it only for true.
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.failTrafficOnPanic_ = failTrafficOnPanic_;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public ZoneAwareLbConfigBuilder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public ZoneAwareLbConfigBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public ZoneAwareLbConfigBuilder mergeFrom(Message other) {
    if (other instanceof LocalityLbConfig.ZoneAwareLbConfig) {
      mergeZoneAwareLbConfig((LocalityLbConfig.ZoneAwareLbConfig)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public void mergeZoneAwareLbConfig(LocalityLbConfig.ZoneAwareLbConfig other) {
    // Merging the shared default instance is skipped by identity.
    if (other == LocalityLbConfig.ZoneAwareLbConfig.getDefaultInstance()) return;
    if (other.hasRoutingEnabled()) {
      Percent value = other.getRoutingEnabled();
      if (routingEnabledBuilder_ == null) {
        // With no field builder and a non-default routing value already set, a field builder
        // seeded from that value is created and other's Percent is merged into it. The cast is
        // needed because routingEnabledBuilder_ is a raw SingleFieldBuilderV3.
        if (((bitField0_ & 0x00000001) != 0) &&
          routingEnabled_ != null &&
          routingEnabled_ != Percent.getDefaultInstance()) {
          bitField0_ |= 0x00000001;
          onChanged();
          ((PercentBuilder) getRoutingEnabledFieldBuilder().getBuilder()).mergePercent(value);
        } else {
          // An unset or default value is simply replaced by other's.
          routingEnabled_ = value;
        }
      } else {
        routingEnabledBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasMinClusterSize()) {
      UInt64Value value = other.getMinClusterSize();
      if (minClusterSizeBuilder_ == null) {
        // Same rule for the minimum cluster size: merge into a seeded field builder when a
        // non-default value is held, else replace.
        if (((bitField0_ & 0x00000002) != 0) &&
          minClusterSize_ != null &&
          minClusterSize_ != UInt64Value.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          getMinClusterSizeFieldBuilder().getBuilder().mergeFrom(value);
        } else {
          minClusterSize_ = value;
        }
      } else {
        minClusterSizeBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // As a plain boolean, only true is merged; a false in other cannot clear a true already set
    // here.
    if (other.getFailTrafficOnPanic() != false) {
      failTrafficOnPanic_ = other.getFailTrafficOnPanic();
      bitField0_ |= 0x00000004;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public ZoneAwareLbConfigBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  // Reads tagged fields from the stream until the end tag or an unparsable field.
  public void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is (1 << 3) | 2, field 1, length-delimited; readMessage merges into the field
          // builder, so repeated occurrences combine.
          case 10: {
            input.readMessage(
                    getRoutingEnabledFieldBuilder().getBuilder(),
                    extensionRegistry);
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          // Tag 18 is (2 << 3) | 2, field 2, handled the same way.
          case 18: {
            input.readMessage(
                getMinClusterSizeFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          // Tag 24 is (3 << 3) | 0: field 3 as a varint; a later occurrence overwrites an earlier
          // one.
          case 24: {
            failTrafficOnPanic_ = input.readBool();
            bitField0_ |= 0x00000004;
            break;
          } // case 24
          default: {
            // parseUnknownField keeps other tags and returns false on an end-group tag, which ends
            // the loop.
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
      // The finally block notifies a parent even when parsing stops part way.
      onChanged();
    } // finally
  }
  // Presence bits: 1 = routing enabled, 2 = min cluster size, 4 = fail traffic on panic.
  public int bitField0_;

  /**
   * Holds the routing value until a field builder takes it over, after which it stays null.
   */
  public Percent routingEnabled_;
  public SingleFieldBuilderV3 routingEnabledBuilder_;

  public SingleFieldBuilderV3
      getRoutingEnabledFieldBuilder() {
    // A null value seeds the builder with Percent's default, so the builder always starts from a
    // message.
    if (routingEnabledBuilder_ == null) {
      routingEnabledBuilder_ = new SingleFieldBuilderV3<>(
              routingEnabled_ == null ? Percent.getDefaultInstance() : routingEnabled_,
              getParentForChildren(),
              isClean());
      routingEnabled_ = null;
    }
    return routingEnabledBuilder_;
  }

  public UInt64Value minClusterSize_;
  public SingleFieldBuilderV3<
      UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> minClusterSizeBuilder_;

  public SingleFieldBuilderV3<
      UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>
      getMinClusterSizeFieldBuilder() {
    // Same lazy takeover for the minimum cluster size, seeded with UInt64Value's default when
    // unset.
    if (minClusterSizeBuilder_ == null) {
      minClusterSizeBuilder_ = new SingleFieldBuilderV3<
          UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>(
              minClusterSize_ == null ? UInt64Value.getDefaultInstance() : minClusterSize_,
              getParentForChildren(),
              isClean());
      minClusterSize_ = null;
    }
    return minClusterSizeBuilder_;
  }

  public boolean failTrafficOnPanic_ ;
}
