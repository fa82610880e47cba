/*
 * Accumulates the single comparison field of a StatusCodeFilter message and produces immutable
 * instances from it. The field is filled by typed or reflective merging or by readFields, each
 * setting bit 1 of presenceBits, and buildPartial copies it only when that bit is set. The value
 * sits either in comparison or, after getComparisonFieldBuilder has run, in comparisonBuilder, and
 * buildPartial reads whichever is active. Mutations call onChanged so a parent builder passed to
 * the constructor is notified.
 */
package accesslog.builders2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.ComparisonFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.StatusCodeFilter;

import java.io.IOException;

public final class StatusCodeFilterBuilder extends GeneratedMessageV3.Builder implements StatusCodeFilterOrBuilder {
   // bit 1: comparison
   public int presenceBits;
   public ComparisonFilter comparison;
   /**
    * Null until getComparisonFieldBuilder first runs; while non-null it, not comparison, holds the
    * current value.
    */
   public SingleFieldBuilderV3 comparisonBuilder;

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessLogFilterProto.STATUS_CODE_FILTER_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(StatusCodeFilter.class, StatusCodeFilterBuilder.class);
   }

   public StatusCodeFilterBuilder() {
   }

   /**
    * Used when this builder is nested in another one; onChanged then reports edits to that parent.
    */
   public StatusCodeFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Resets base-class state such as unknown fields, then the field and its bit; the nested
    * builder is disposed so it is detached before being dropped.
    */
   public final void resetFields() {
      super.clear();
      this.presenceBits = 0;
      this.comparison = null;
      if (this.comparisonBuilder != null) {
         this.comparisonBuilder.dispose();
         this.comparisonBuilder = null;
      }
   }

   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return AccessLogFilterProto.STATUS_CODE_FILTER_DESCRIPTOR;
   }

   public final Message getDefaultInstanceForType() {
      return StatusCodeFilter.getDefaultInstance();
   }

   /**
    * Same as buildPartial, but throws an UninitializedMessageException when the built message
    * reports itself uninitialized.
    */
   public final Message build() {
      StatusCodeFilter result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final StatusCodeFilter buildPartial() {
      StatusCodeFilter result = new StatusCodeFilter(this);
      int from_bitField0_ = this.presenceBits;
      // Copies nothing when bit 1 is clear; otherwise it prefers the nested builder's state over
      // the plain field.
      if (from_bitField0_ != 0 && (from_bitField0_ & 1) != 0) {
         result.a = this.comparisonBuilder == null ? this.comparison : (ComparisonFilter)this.comparisonBuilder.build();
      }

      // Lets the base class record the build, so a later edit notifies the parent again.
      this.onBuilt();
      return result;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (StatusCodeFilterBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (StatusCodeFilterBuilder)super.mergeUnknownFields(unknownFields);
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      // Same-type messages take the typed path below; any other Message goes to the base class's
      // descriptor-driven merge.
      if (other instanceof StatusCodeFilter) {
         this.mergeFrom((StatusCodeFilter)other);
         return this;
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final void mergeFrom(StatusCodeFilter other) {
      // Merging the shared default instance changes nothing, so the identity check returns without
      // calling onChanged.
      if (other == StatusCodeFilter.getDefaultInstance()) {
         return;
      } else {
         if (other.hasComparison()) {
            ComparisonFilter value = other.getComparison();
            if (this.comparisonBuilder == null) {
               // An existing non-default comparison is combined with the incoming one through the
               // nested builder; otherwise the incoming message replaces it outright.
               if ((this.presenceBits & 1) != 0 && this.comparison != null && this.comparison != ComparisonFilter.getDefaultInstance()) {
                  this.presenceBits |= 1;
                  this.onChanged();
                  ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.g_2)this.getComparisonFieldBuilder().getBuilder()).e(value);
               } else {
                  this.comparison = value;
               }
            } else {
               // With a nested builder already active, the incoming message is merged into it.
               this.comparisonBuilder.mergeFrom(value);
            }

            this.presenceBits |= 1;
            this.onChanged();
         }

         // Unknown fields of other are merged into this builder's own unknown set.
         this.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   /**
    * Returns true unconditionally, so build's check rests only on the message's own isInitialized.
    */
   public final boolean isInitialized() {
      return true;
   }

   /**
    * Reads tags until tag 0 (end of input) or until parseUnknownField returns false; tag 10 is
    * field 1 with the length-delimited wire type.
    */
   public final void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // Parses into the nested builder, so repeated occurrences of field 1 merge
                     // rather than replace each other.
                     input.readMessage(this.getComparisonFieldBuilder().getBuilder(), extensionRegistry);
                     this.presenceBits |= 1;
                     break;
                  default:
                     // Tags this builder does not handle are kept as unknown fields rather than
                     // dropped.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Rethrows the wrapped IOException if the parse error carries one, otherwise the
            // protocol exception itself.
            throw e.unwrapIOException();
         } finally {
            // Runs on failure too, so a partly read comparison stays in the builder and the parent
            // still hears of the change.
            this.onChanged();
         }
      }
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFields(input, extensionRegistry);
      return this;
   }

   /**
    * Moves the plain value, or the default instance when none is set, into a new nested builder
    * and nulls the plain field; from then on, edits go through the builder.
    */
   public final SingleFieldBuilderV3 getComparisonFieldBuilder() {
      if (this.comparisonBuilder == null) {
         ComparisonFilter value = this.comparison == null ? ComparisonFilter.getDefaultInstance() : this.comparison;
         this.comparisonBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
         this.comparison = null;
      }

      return this.comparisonBuilder;
   }
}
