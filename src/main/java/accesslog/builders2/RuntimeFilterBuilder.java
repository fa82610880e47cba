/*
 * Accumulates the three fields of a RuntimeFilter message and produces immutable instances from
 * them. Values arrive through typed or reflective merging from another message, or through wire
 * parsing in readFields, and each path sets a bit in presenceBits. buildPartial then copies only
 * the fields whose bits are set. The percent-sampled value sits either in percentSampled or, once
 * getPercentSampledFieldBuilder has run, in percentSampledBuilder, and buildPartial reads
 * whichever is active. Mutations call onChanged so a parent builder given to the constructor
 * learns of them.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.RuntimeFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.FractionalPercent;

import java.io.IOException;

public final class RuntimeFilterBuilder extends GeneratedMessageV3.Builder implements RuntimeFilterOrBuilder {
   // bit 1: runtime key, bit 2: percent sampled, bit 4: use independent randomness
   public int presenceBits;
   /**
    * Starts empty, which mergeFrom treats as unset; typed Object, so buildPartial passes along
    * whatever reference is stored.
    */
   public Object runtimeKey = "";
   public FractionalPercent percentSampled;
   /**
    * Null until getPercentSampledFieldBuilder first runs; while non-null it, not percentSampled,
    * holds the current value.
    */
   public SingleFieldBuilderV3 percentSampledBuilder;
   public boolean useIndependentRandomness;

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Reflective accessors for the message and builder classes are resolved on first call and
      // reused afterwards.
      return AccessLogFilterProto.RUNTIME_FILTER_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(RuntimeFilter.class, RuntimeFilterBuilder.class);
   }

   public RuntimeFilterBuilder() {
   }

   /**
    * Used when this builder is nested in another one; onChanged then reports edits to that parent.
    */
   public RuntimeFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Clears base-class state such as unknown fields first, then every field and bit; disposing the
    * nested builder detaches it before it is dropped.
    */
   public final void resetFields() {
      super.clear();
      this.presenceBits = 0;
      this.runtimeKey = "";
      this.percentSampled = null;
      if (this.percentSampledBuilder != null) {
         this.percentSampledBuilder.dispose();
         this.percentSampledBuilder = null;
      }

      this.useIndependentRandomness = false;
   }

   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return AccessLogFilterProto.RUNTIME_FILTER_DESCRIPTOR;
   }

   public final Message getDefaultInstanceForType() {
      return RuntimeFilter.getDefaultInstance();
   }

   /**
    * Same as buildPartial, but throws an UninitializedMessageException when the built message
    * reports itself uninitialized.
    */
   public final Message build() {
      RuntimeFilter result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final RuntimeFilter buildPartial() {
      RuntimeFilter result = new RuntimeFilter(this);
      int from_bitField0_ = this.presenceBits;
      // When no bit is set, for example right after clear, all three copies are skipped.
      if (from_bitField0_ != 0) {
         if ((from_bitField0_ & 1) != 0) {
            result.a = this.runtimeKey;
         }

         if ((from_bitField0_ & 2) != 0) {
            // Takes the nested builder's current state when one exists, otherwise the plain field.
            result.b = this.percentSampledBuilder == null ? this.percentSampled : (FractionalPercent)this.percentSampledBuilder.build();
         }

         if ((from_bitField0_ & 4) != 0) {
            result.c = this.useIndependentRandomness;
         }
      }

      // Lets the base class record the build, so a later edit notifies the parent again.
      this.onBuilt();
      return result;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (RuntimeFilterBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (RuntimeFilterBuilder)super.mergeUnknownFields(unknownFields);
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      // Same-type messages take the typed path below; any other Message goes to the base class's
      // descriptor-driven merge.
      if (other instanceof RuntimeFilter) {
         this.mergeFrom((RuntimeFilter)other);
         return this;
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final void mergeFrom(RuntimeFilter other) {
      // Merging the shared default instance changes nothing, so the identity check returns without
      // calling onChanged.
      if (other == RuntimeFilter.getDefaultInstance()) {
         return;
      } else {
         // Only a non-empty key overwrites: an empty key in other leaves the current key and its
         // bit as they were.
         if (!other.getRuntimeKey().isEmpty()) {
            this.runtimeKey = other.a;
            this.presenceBits |= 1;
            this.onChanged();
         }

         if (other.hasPercentSampled()) {
            FractionalPercent value = other.getPercentSampled();
            if (this.percentSampledBuilder == null) {
               // An existing non-default value is combined with the incoming one through the
               // nested builder; otherwise the incoming message simply replaces it.
               if ((this.presenceBits & 2) != 0 && this.percentSampled != null && this.percentSampled != FractionalPercent.getDefaultInstance()) {
                  this.presenceBits |= 2;
                  this.onChanged();
                  ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.a_2)this.getPercentSampledFieldBuilder().getBuilder()).b(value);
               } else {
                  this.percentSampled = value;
               }
            } else {
               // With a nested builder already active, the incoming message is merged into it.
               this.percentSampledBuilder.mergeFrom(value);
            }

            this.presenceBits |= 2;
            this.onChanged();
         }

         // Only true is copied, so merging a message with false never clears an existing true.
         if (other.getUseIndependentRandomness()) {
            this.useIndependentRandomness = other.getUseIndependentRandomness();
            this.presenceBits |= 4;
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
    * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Each tag
    * packs field number and wire type: 10 is field 1 length-delimited, 18 is field 2
    * length-delimited, 24 is field 3 varint.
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
                     // Input that is not valid UTF-8 makes this call throw instead of storing the
                     // key.
                     this.runtimeKey = input.readStringRequireUtf8();
                     this.presenceBits |= 1;
                     break;
                  case 18:
                     // Parses into the nested builder, so a second field-2 occurrence merges with
                     // the first rather than replacing it.
                     input.readMessage(this.getPercentSampledFieldBuilder().getBuilder(), extensionRegistry);
                     this.presenceBits |= 2;
                     break;
                  case 24:
                     this.useIndependentRandomness = input.readBool();
                     this.presenceBits |= 4;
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
            // Runs on failure too, so fields read before the error stay in the builder and the
            // parent still hears of the change.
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
   public final SingleFieldBuilderV3 getPercentSampledFieldBuilder() {
      if (this.percentSampledBuilder == null) {
         FractionalPercent value = this.percentSampled == null ? FractionalPercent.getDefaultInstance() : this.percentSampled;
         this.percentSampledBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
         this.percentSampled = null;
      }

      return this.percentSampledBuilder;
   }
}
