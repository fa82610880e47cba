/*
 * Assembles ZipkinConfig protobuf messages from collector cluster and endpoint strings, a 128-bit
 * trace id flag, a BoolValue shared span context and an endpoint version number. Fields are filled
 * by mergeZipkinConfig from another message or by readFrom from wire input. buildPartial then
 * copies into a new ZipkinConfig only the fields whose bitField0 bit is set. The BoolValue is held
 * in sharedSpanContext or, after getSharedSpanContextFieldBuilder is first called, in
 * sharedSpanContextBuilder, never both at once.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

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

import java.io.IOException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2.TraceProto;

public final class ZipkinConfigBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Presence bits: 1 cluster, 2 endpoint, 4 traceId128Bit, 8 sharedSpanContext, 16
    * collectorEndpointVersion.
    */
   public int bitField0;
   public Object collectorCluster = "";
   public Object collectorEndpoint = "";
   public boolean traceId128Bit;
   public BoolValue sharedSpanContext;
   public SingleFieldBuilderV3 sharedSpanContextBuilder;
   /**
    * Stored as the raw enum number rather than a constant, so whatever number readEnum returns is
    * kept as is.
    */
   public int collectorEndpointVersion = 0;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return TraceProto.internal_static_envoy_config_trace_v2_ZipkinConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(ZipkinConfig.class, ZipkinConfigBuilder.class);
   }

   public ZipkinConfigBuilder() {
   }

   public ZipkinConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   /**
    * Unlike the value fields, the nested builder is disposed and dropped, so the next
    * getSharedSpanContextFieldBuilder call starts from the default BoolValue.
    */
   public final void resetFields() {
      super.clear();
      this.bitField0 = 0;
      this.collectorCluster = "";
      this.collectorEndpoint = "";
      this.traceId128Bit = false;
      this.sharedSpanContext = null;
      if(this.sharedSpanContextBuilder != null) {
         this.sharedSpanContextBuilder.dispose();
         this.sharedSpanContextBuilder = null;
      }

      this.collectorEndpointVersion = 0;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return TraceProto.internal_static_envoy_config_trace_v2_ZipkinConfig_descriptor;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return ZipkinConfig.getDefaultInstance();
   }

   @Override
   public final Message build() {
      ZipkinConfig result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final ZipkinConfig buildPartial() {
      ZipkinConfig result = new ZipkinConfig(this);
      int from_bitField0_ = this.bitField0;
      if(from_bitField0_ != 0) {
         if((from_bitField0_ & 1) != 0) {
            result.collectorCluster = this.collectorCluster;
         }

         if((from_bitField0_ & 2) != 0) {
            result.collectorEndpoint = this.collectorEndpoint;
         }

         if((from_bitField0_ & 4) != 0) {
            result.traceId128Bit = this.traceId128Bit;
         }

         if((from_bitField0_ & 8) != 0) {
            // Takes the builder's value when a builder exists, since
            // getSharedSpanContextFieldBuilder nulls the plain field when it creates one.
            result.sharedSpanContext_ = this.sharedSpanContextBuilder == null?this.sharedSpanContext:(BoolValue)this.sharedSpanContextBuilder.build();
         }

         if((from_bitField0_ & 16) != 0) {
            result.collectorEndpointVersion = this.collectorEndpointVersion;
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if(other instanceof ZipkinConfig) {
         this.mergeZipkinConfig((ZipkinConfig)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   public final void mergeZipkinConfig(ZipkinConfig other) {
      if(other == ZipkinConfig.getDefaultInstance()) {
         return;
      }

      // Empty strings, false and version 0 in other count as unset and never overwrite values held
      // here.
      if(!other.getCollectorCluster().isEmpty()) {
         this.collectorCluster = other.collectorCluster;
         this.bitField0 |= 1;
         this.onChanged();
      }

      if(!other.getCollectorEndpoint().isEmpty()) {
         this.collectorEndpoint = other.collectorEndpoint;
         this.bitField0 |= 2;
         this.onChanged();
      }

      if(other.getTraceId128Bit()) {
         this.traceId128Bit = other.getTraceId128Bit();
         this.bitField0 |= 4;
         this.onChanged();
      }

      if(other.hasSharedSpanContext()) {
         BoolValue value = other.getSharedSpanContext();
         if(this.sharedSpanContextBuilder == null) {
            // Only a held, non-default value with bit 8 set is merged into, through a newly
            // created builder; otherwise the incoming BoolValue simply replaces it, so an unset
            // field just takes other's value.
            if((this.bitField0 & 8) != 0 && this.sharedSpanContext != null && this.sharedSpanContext != BoolValue.getDefaultInstance()) {
               this.bitField0 |= 8;
               this.onChanged();
               ((BoolValue.Builder)this.getSharedSpanContextFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.sharedSpanContext = value;
            }
         } else {
            // An existing builder always merges, keeping fields of its current value that other
            // leaves unset.
            this.sharedSpanContextBuilder.mergeFrom(value);
         }

         this.bitField0 |= 8;
         this.onChanged();
      }

      if(other.collectorEndpointVersion != 0) {
         // Copies the raw number, so an unrecognized version from other is kept too.
         this.collectorEndpointVersion = other.getCollectorEndpointVersionValue();
         this.bitField0 |= 16;
         this.onChanged();
      }

      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if(extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               // A tag is the field number shifted left by 3 plus the wire type: 24 is field 3 as
               // a varint, 34 is field 4 length-delimited, and 40 is field 5 as a varint.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.collectorCluster = input.readStringRequireUtf8();
                  this.bitField0 |= 1;
                  break;
               case 18:
                  this.collectorEndpoint = input.readStringRequireUtf8();
                  this.bitField0 |= 2;
                  break;
               case 24:
                  this.traceId128Bit = input.readBool();
                  this.bitField0 |= 4;
                  break;
               case 34:
                  // Decodes into the nested builder, creating it if needed; that call does not set
                  // bit 8, so the next line sets it.
                  input.readMessage(this.getSharedSpanContextFieldBuilder().getBuilder(), extensionRegistry);
                  this.bitField0 |= 8;
                  break;
               case 40:
                  this.collectorEndpointVersion = input.readEnum();
                  this.bitField0 |= 16;
                  break;
               default:
                  // Unknown fields are preserved, and a false return ends parsing.
                  if(!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the protobuf error came from the stream.
            throw e.unwrapIOException();
         } finally {
            // Notifies the parent even on failure, since fields may have been read before the
            // error.
            this.onChanged();
         }
      }
   }

   /**
    * Seeds a new builder with the held BoolValue, or the default instance when none is held, then
    * clears the plain field so only the builder owns the value; setting bit 8 is left to the
    * caller.
    */
   public final SingleFieldBuilderV3 getSharedSpanContextFieldBuilder() {
      if(this.sharedSpanContextBuilder == null) {
         BoolValue value = this.sharedSpanContext == null?BoolValue.getDefaultInstance():this.sharedSpanContext;
         this.sharedSpanContextBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
         this.sharedSpanContext = null;
      }

      return this.sharedSpanContextBuilder;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (ZipkinConfigBuilder)super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (ZipkinConfigBuilder)super.mergeUnknownFields(unknownFields);
   }
}
