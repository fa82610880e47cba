/*
 * Mutable builder for RouteAction.RequestMirrorPolicy, holding a cluster name, a runtime key, an
 * optional RuntimeFractionalPercent and an optional BoolValue trace-sampled flag. Fields arrive
 * through mergeRequestMirrorPolicy or mergeFromStream and are copied into a new message by
 * buildPartial, which checks a presence bit per field. Each of the two message-typed fields is
 * held either as a plain value or, after its field-builder getter is first called, inside a
 * SingleFieldBuilderV3, and only one of the two is in use at a time.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RuntimeFractionalPercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RouteAction.RequestMirrorPolicy;
import xds.builders.RuntimeFractionalPercentBuilder;
import app.route.config.RouteActionOrBuilder;
import xds.protos.RouteComponentsProto;

import java.io.IOException;

public final class RequestMirrorPolicyBuilder extends GeneratedMessageV3.Builder implements RouteActionOrBuilder {
   /**
    * Presence bits: 1 cluster, 2 runtimeKey, 4 runtimeFraction, 8 traceSampled.
    */
   public int bitField0;
   /**
    * Used only while runtimeFractionBuilder is null; the getter moves it into the builder and
    * nulls this field.
    */
   public RuntimeFractionalPercent runtimeFraction;
   public SingleFieldBuilderV3 runtimeFractionBuilder;
   /**
    * Used only while traceSampledBuilder is null, under the same hand-off as runtimeFraction.
    */
   public BoolValue traceSampled;
   public SingleFieldBuilderV3 traceSampledBuilder;
   /**
    * Typed Object so a merge can copy the other message's value as it is; the empty string means
    * unset.
    */
   public Object cluster = "";
   public Object runtimeKey = "";

   public RequestMirrorPolicyBuilder() {
   }

   public RequestMirrorPolicyBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Copies each field set in other over this one: empty strings are skipped, and message fields
    * are merged field by field only when this builder already holds a non-default value.
    */
   public final void mergeRequestMirrorPolicy(RequestMirrorPolicy other) {
      // Merging the default instance has no effect, so it returns before any onChanged call.
      if (other == RequestMirrorPolicy.getDefaultInstance()) {
         return;
      } else {
         // Example: other has cluster set and runtimeKey empty, so only cluster is replaced and
         // only bit 1 is added.
         if (!other.getCluster().isEmpty()) {
            this.cluster = other.cluster;
            this.bitField0 |= 1;
            this.onChanged();
         }

         if (!other.getRuntimeKey().isEmpty()) {
            this.runtimeKey = other.runtimeKey;
            this.bitField0 |= 2;
            this.onChanged();
         }

         if (other.hasRuntimeFraction()) {
            RuntimeFractionalPercent value = other.getRuntimeFraction();
            if (this.runtimeFractionBuilder == null) {
               // Nothing to combine with when this side is unset or default, so other's value is
               // taken whole in the else branch.
               if ((this.bitField0 & 4) != 0 && this.runtimeFraction != null && this.runtimeFraction != RuntimeFractionalPercent.getDefaultInstance()) {
                  this.bitField0 |= 4;
                  this.onChanged();
                  ((RuntimeFractionalPercentBuilder)this.getRuntimeFractionFieldBuilder().getBuilder()).mergeRuntimeFractionalPercent(value);
               } else {
                  this.runtimeFraction = value;
               }
            } else {
               // Once a nested builder exists it is the live copy, so the merge must go through
               // it.
               this.runtimeFractionBuilder.mergeFrom(value);
            }

            this.bitField0 |= 4;
            this.onChanged();
         }

         if (other.hasTraceSampled()) {
            BoolValue value = other.getTraceSampled();
            if (this.traceSampledBuilder == null) {
               if ((this.bitField0 & 8) != 0 && this.traceSampled != null && this.traceSampled != BoolValue.getDefaultInstance()) {
                  this.bitField0 |= 8;
                  this.onChanged();
                  ((BoolValue.Builder)this.getTraceSampledFieldBuilder().getBuilder()).mergeFrom(value);
               } else {
                  this.traceSampled = value;
               }
            } else {
               this.traceSampledBuilder.mergeFrom(value);
            }

            this.bitField0 |= 8;
            this.onChanged();
         }

         // Unknown fields from other are added to this builder's own.
         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   /**
    * Decodes fields 1 to 4, whose length-delimited tags are 10, 18, 26 and 34 (field number times
    * eight plus wire type 2), until readTag returns 0.
    */
   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if (extensionRegistry == null) {
         // A null registry is refused before the stream is touched.
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.cluster = input.readStringRequireUtf8();
                  this.bitField0 |= 1;
                  break;
               case 18:
                  this.runtimeKey = input.readStringRequireUtf8();
                  this.bitField0 |= 2;
                  break;
               case 26:
                  // Reading into the field builder merges a repeated field 3 with what was read
                  // before.
                  input.readMessage(this.getRuntimeFractionFieldBuilder().getBuilder(), extensionRegistry);
                  this.bitField0 |= 4;
                  break;
               case 34:
                  input.readMessage(this.getTraceSampledFieldBuilder().getBuilder(), extensionRegistry);
                  this.bitField0 |= 8;
                  break;
               default:
                  // Other tags are stored as unknown fields; a false return ends parsing.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Surfaces a wrapped IOException directly instead of the protobuf wrapper.
            throw e.unwrapIOException();
         } finally {
            // Notifies the parent even when parsing stops with an exception partway.
            this.onChanged();
         }
      }
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   /**
    * Both nested builders are disposed and dropped, so the next getter call reseeds them from the
    * defaults.
    */
   public final void clearFields() {
      super.clear();
      this.bitField0 = 0;
      this.cluster = "";
      this.runtimeKey = "";
      this.runtimeFraction = null;
      if (this.runtimeFractionBuilder != null) {
         this.runtimeFractionBuilder.dispose();
         this.runtimeFractionBuilder = null;
      }

      this.traceSampled = null;
      if (this.traceSampledBuilder != null) {
         this.traceSampledBuilder.dispose();
         this.traceSampledBuilder = null;
      }
   }

   /**
    * First call seeds a builder with the current value or the RuntimeFractionalPercent default and
    * nulls runtimeFraction; later calls return the same builder.
    */
   public final SingleFieldBuilderV3 getRuntimeFractionFieldBuilder() {
      if (this.runtimeFractionBuilder == null) {
         RuntimeFractionalPercent value;
         if (this.runtimeFractionBuilder == null) {
            value = this.runtimeFraction == null ? RuntimeFractionalPercent.getDefaultInstance() : this.runtimeFraction;
         } else {
            value = (RuntimeFractionalPercent)this.runtimeFractionBuilder.getMessage();
         }

         this.runtimeFractionBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
         this.runtimeFraction = null;
      }

      return this.runtimeFractionBuilder;
   }

   /**
    * First call seeds a builder with the current flag or the BoolValue default and nulls
    * traceSampled; later calls return the same builder.
    */
   public final SingleFieldBuilderV3 getTraceSampledFieldBuilder() {
      if (this.traceSampledBuilder == null) {
         BoolValue value;
         if (this.traceSampledBuilder == null) {
            value = this.traceSampled == null ? BoolValue.getDefaultInstance() : this.traceSampled;
         } else {
            value = (BoolValue)this.traceSampledBuilder.getMessage();
         }

         this.traceSampledBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
         this.traceSampled = null;
      }

      return this.traceSampledBuilder;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RouteComponentsProto.fieldAccessorTable.ensureFieldAccessorsInitialized(RequestMirrorPolicy.class, RequestMirrorPolicyBuilder.class);
   }

   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return RouteComponentsProto.descriptor;
   }

   public final Message getDefaultInstanceForType() {
      return RequestMirrorPolicy.getDefaultInstance();
   }

   public final Message build() {
      RequestMirrorPolicy result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Only fields whose bits are set are copied; with all bits clear the remaining copies are
    * skipped.
    */
   public final RequestMirrorPolicy buildPartial() {
      RequestMirrorPolicy result = new RequestMirrorPolicy(this);
      int fromBits = this.bitField0;
      if (fromBits != 0) {
         if ((fromBits & 1) != 0) {
            result.cluster = this.cluster;
         }

         if ((fromBits & 2) != 0) {
            result.runtimeKey = this.runtimeKey;
         }

         if ((fromBits & 4) != 0) {
            // The nested builder, when present, holds the current value, since the plain field was
            // nulled on hand-off.
            result.runtimeFraction = this.runtimeFractionBuilder == null ? this.runtimeFraction : (RuntimeFractionalPercent)this.runtimeFractionBuilder.build();
         }

         if ((fromBits & 8) != 0) {
            result.traceSampled = this.traceSampledBuilder == null ? this.traceSampled : (BoolValue)this.traceSampledBuilder.build();
         }
      }

      this.onBuilt();
      return result;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
      return (RequestMirrorPolicyBuilder)super.setUnknownFields(set);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
      return (RequestMirrorPolicyBuilder)super.mergeUnknownFields(set);
   }

   /**
    * Non-RequestMirrorPolicy messages go to the superclass's descriptor-based merge.
    */
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof RequestMirrorPolicy) {
         this.mergeRequestMirrorPolicy((RequestMirrorPolicy)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }
}
