/*
 * Builds ZipkinConfig messages with seven fields: three collector strings (cluster, endpoint,
 * hostname), a 128-bit trace id flag, a shared span context BoolValue, an endpoint version enum
 * number and a split-spans flag. Values arrive through mergeZipkinConfig from another message or
 * mergeFromStream from wire data. Each field that gets a value sets its own bit of bitField0_,
 * from 1 up to 64 in the field order above. buildPartial copies only the flagged fields into a new
 * message. The span context sits in sharedSpanContext until getSharedSpanContextFieldBuilder moves
 * it into sharedSpanContextBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.tracing.ZipkinOuterClass;

import java.io.IOException;

public  final class GrpcStatusFilterBuilder extends GeneratedMessageV3.Builder implements
    MessageOrBuilder {
  /**
   * Example: after parsing only tags 10 and 56 the mask is 1 | 64 = 65, so buildPartial copies
   * collectorCluster and splitSpansForRequest and leaves the rest at their defaults.
   */
  public int bitField0_;

  public boolean splitSpansForRequest;
  public Object collectorCluster = "";
  public Object collectorEndpoint = "";
  public boolean traceId128Bit;
  /**
   * Read only while sharedSpanContextBuilder is null, and nulled when that builder takes over.
   */
  public BoolValue sharedSpanContext;
  public SingleFieldBuilderV3 sharedSpanContextBuilder;

  /**
   * Kept as the raw int number so values that match no known constant still survive a build.
   */
  public int collectorEndpointVersion = 0;

  public Object collectorHostname = "";


  public GrpcStatusFilterBuilder() {

  }

  public GrpcStatusFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * The span context builder is disposed and dropped, so the next access creates a fresh one from
   * the default BoolValue.
   */
  public final void clearFields() {
    super.clear();
    this.bitField0_ = 0;
    this.collectorCluster = "";
    this.collectorEndpoint = "";
    this.traceId128Bit = false;
    this.sharedSpanContext = null;
    if (this.sharedSpanContextBuilder != null) {
      this.sharedSpanContextBuilder.dispose();
      this.sharedSpanContextBuilder = null;
    }

    this.collectorEndpointVersion = 0;
    this.collectorHostname = "";
    this.splitSpansForRequest = false;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.clearFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ZipkinOuterClass.zipkinConfigDescriptor;
  }


  @Override
  public final boolean isInitialized() {
    return true;
  }


  @Override
  public final Message build() {
    ZipkinConfig result = this.buildPartial();
    if (result.isInitialized())
    {
      return result;
    }
    else
    {
      throw newUninitializedMessageException(result);
    }
  }

  @Override
  public final ZipkinConfig buildPartial() {
    ZipkinConfig result = new ZipkinConfig(this);
    int from_bitField0_ = this.bitField0_;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 1) != 0) {
        result.collectorCluster_ = this.collectorCluster;
      }

      if ((from_bitField0_ & 2) != 0) {
        result.collectorEndpoint_ = this.collectorEndpoint;
      }

      if ((from_bitField0_ & 4) != 0) {
        result.traceId128Bit_ = this.traceId128Bit;
      }

      if ((from_bitField0_ & 8) != 0) {
        // When a field builder exists, sharedSpanContext is null, so the built BoolValue must be
        // used.
        result.sharedSpanContext_ = this.sharedSpanContextBuilder == null ? this.sharedSpanContext : (BoolValue)this.sharedSpanContextBuilder.build();
      }

      if ((from_bitField0_ & 16) != 0) {
        result.collectorEndpointVersion_ = this.collectorEndpointVersion;
      }

      if ((from_bitField0_ & 32) != 0) {
        result.collectorHostname_ = this.collectorHostname;
      }

      if ((from_bitField0_ & 64) != 0) {
        result.splitSpansForRequest_ = this.splitSpansForRequest;
      }
    }

    this.onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (GrpcStatusFilterBuilder)super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (GrpcStatusFilterBuilder)super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ZipkinConfig) {
      this.mergeZipkinConfig((ZipkinConfig)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeZipkinConfig(ZipkinConfig other) {
    if (other == ZipkinConfig.getDefaultInstance()) {
      return;
    }

    // Default values (empty strings, false, enum 0) count as unset and never overwrite held
    // values. For example, traceId128Bit true here merged with false in other stays true.
    if (!other.getCollectorCluster().isEmpty()) {
      this.collectorCluster = other.collectorCluster_;
      this.bitField0_ |= 1;
      this.onChanged();
    }

    if (!other.getCollectorEndpoint().isEmpty()) {
      this.collectorEndpoint = other.collectorEndpoint_;
      this.bitField0_ |= 2;
      this.onChanged();
    }

    if (other.getTraceId128Bit()) {
      this.traceId128Bit = other.getTraceId128Bit();
      this.bitField0_ |= 4;
      this.onChanged();
    }

    // The message field uses presence, not a default check, so an explicit empty BoolValue still
    // merges.
    if (other.hasSharedSpanContext()) {
      BoolValue otherSharedSpanContext = other.getSharedSpanContext();
      if (this.sharedSpanContextBuilder == null) {
        // A set, non-default value is merged field by field through the field builder; otherwise
        // the incoming value replaces it outright.
        if ((this.bitField0_ & 8) != 0 && this.sharedSpanContext != null
            && this.sharedSpanContext != BoolValue.getDefaultInstance()) {
          this.bitField0_ |= 8;
          this.onChanged();
          ((BoolValue.Builder)this.getSharedSpanContextFieldBuilder().getBuilder()).mergeFrom(otherSharedSpanContext);
        } else {
          this.sharedSpanContext = otherSharedSpanContext;
        }
      } else {
        // Once a field builder exists it owns the value, so merges go through it.
        this.sharedSpanContextBuilder.mergeFrom(otherSharedSpanContext);
      }
      this.bitField0_ |= 8;
      this.onChanged();
    }

    if (other.collectorEndpointVersion_ != 0) {
      this.collectorEndpointVersion = other.getCollectorEndpointVersionValue();
      this.bitField0_ |= 16;
      this.onChanged();
    }

    if (!other.getCollectorHostname().isEmpty()) {
      this.collectorHostname = other.collectorHostname_;
      this.bitField0_ |= 32;
      this.onChanged();
    }

    if (other.getSplitSpansForRequest()) {
      this.splitSpansForRequest = other.getSplitSpansForRequest();
      this.bitField0_ |= 64;
      this.onChanged();
    }

    // Other's unknown fields are merged into this builder's set.
    this.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
  }

  /**
   * Each tag is field number << 3 | wire type; for example 24 = 3 << 3 | 0 (a varint bool), 34 = 4
   * << 3 | 2 (the BoolValue) and 40 = 5 << 3 | 0 (the enum). The loop stops at tag 0 or when
   * parseUnknownField rejects a tag.
   */
  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // A null registry fails here with NullPointerException before any input is read.
    ExtensionRegistryLite extensionRegistry_ = (ExtensionRegistryLite)java.util.Objects.requireNonNull(extensionRegistry);
    boolean done_ = false;
    try {
      while (!done_) {
        int tag_ = input.readTag();
        switch (tag_) {
          case 0:
            done_ = true;
            break;
          case 10:
            this.collectorCluster = input.readStringRequireUtf8();
            this.bitField0_ |= 1;
            break;
          case 18:
            this.collectorEndpoint = input.readStringRequireUtf8();
            this.bitField0_ |= 2;
            break;
          case 24:
            this.traceId128Bit = input.readBool();
            this.bitField0_ |= 4;
            break;
          case 34:
            // Parsing into the field builder merges repeated field-4 entries instead of replacing
            // them.
            input.readMessage(this.getSharedSpanContextFieldBuilder().getBuilder(), extensionRegistry_);
            this.bitField0_ |= 8;
            break;
          case 40:
            // readEnum returns the raw number, which is stored even when no constant matches it.
            this.collectorEndpointVersion = input.readEnum();
            this.bitField0_ |= 16;
            break;
          case 50:
            this.collectorHostname = input.readStringRequireUtf8();
            this.bitField0_ |= 32;
            break;
          case 56:
            this.splitSpansForRequest = input.readBool();
            this.bitField0_ |= 64;
            break;
          default:
            if (!super.parseUnknownField(input, extensionRegistry_, tag_)) {
              done_ = true;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Parse errors that wrap an I/O failure are rethrown as that IOException.
      throw e.unwrapIOException();
    } finally {
      // Fires even on failure, so fields read before the error count as changed.
      this.onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    this.mergeFromStream(input, extensionRegistry);
    return this;
  }


  public final SingleFieldBuilderV3 getSharedSpanContextFieldBuilder() {
    if (this.sharedSpanContextBuilder == null) {
      // The builder is null inside this branch, so the ternary always yields the current value, or
      // the default BoolValue when none is held.
      this.sharedSpanContextBuilder = new SingleFieldBuilderV3(
          this.sharedSpanContextBuilder == null ? (this.sharedSpanContext == null ? BoolValue.getDefaultInstance() : this.sharedSpanContext):(BoolValue)this.sharedSpanContextBuilder.getMessage(),
          this.getParentForChildren(),
          this.isClean()
      );
      // From here on the field builder is the single holder of the value.
      this.sharedSpanContext = null;
    }

    return this.sharedSpanContextBuilder;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ZipkinConfig.getDefaultInstance();
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflective accessor table to ZipkinConfig and this builder on first use.
    return ZipkinOuterClass.zipkinConfigFieldAccessorTable.ensureFieldAccessorsInitialized(
        ZipkinConfig.class,
        GrpcStatusFilterBuilder.class
    );
  }
}
