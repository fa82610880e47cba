/*
 * Collects the fields of a HedgePolicy message (two nested messages and one bool) and turns them
 * into an immutable message. Fields arrive in three ways: merged from another HedgePolicy, parsed
 * from the wire format in readFrom, or edited through lazily created single-field builders.
 * presenceBits records which fields have been set, so buildPartial copies only those. Each nested
 * field lives either in its plain field or, once its field builder exists, only in that builder,
 * and every read site uses whichever is non-null. Changes call onChanged so a parent builder sees
 * them.
 */
package envoy.route.plugin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HedgePolicy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.FractionalPercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.a_2;

import java.io.IOException;

public final class HedgePolicyBuilder extends GeneratedMessageV3.Builder implements HedgePolicyOrBuilder {
   /**
    * Bit 1 marks initialRequests as set, bit 2 marks additionalRequestChance and bit 4 marks
    * hedgeOnPerTryTimeout; clearFields resets all of them to zero.
    */
   public int presenceBits;
   /**
    * Holds the value only while initialRequestsBuilder_ is null; creating that builder moves the
    * value into it and nulls this field.
    */
   public UInt32Value initialRequests_;
   public SingleFieldBuilderV3 initialRequestsBuilder_;
   /**
    * Follows the same ownership rule as initialRequests_, paired with
    * additionalRequestChanceBuilder_.
    */
   public FractionalPercent additionalRequestChance_;
   public SingleFieldBuilderV3 additionalRequestChanceBuilder_;
   public boolean hedgeOnPerTryTimeout_;

   public final Descriptors.Descriptor getDescriptorForType() {
      return RouteComponentsProto.hedgePolicyDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RouteComponentsProto.hedgePolicyFieldAccessorTable.ensureFieldAccessorsInitialized(HedgePolicy.class, HedgePolicyBuilder.class);
   }

   public HedgePolicyBuilder() {
   }

   public HedgePolicyBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Returns every field to its unset state. A live field builder is disposed and dropped, so the
    * next access rebuilds it from the default instance instead of keeping stale nested state.
    */
   public final void clearFields() {
      super.clear();
      this.presenceBits = 0;
      this.initialRequests_ = null;
      if (this.initialRequestsBuilder_ != null) {
         this.initialRequestsBuilder_.dispose();
         this.initialRequestsBuilder_ = null;
      }

      this.additionalRequestChance_ = null;
      if (this.additionalRequestChanceBuilder_ != null) {
         this.additionalRequestChanceBuilder_.dispose();
         this.additionalRequestChanceBuilder_ = null;
      }

      this.hedgeOnPerTryTimeout_ = false;
   }

   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   public final Message getDefaultInstanceForType() {
      return HedgePolicy.getDefaultInstance();
   }

   /**
    * This builder's isInitialized always returns true, so build throws only if the built message
    * itself reports that it is uninitialized.
    */
   public final Message build() {
      HedgePolicy result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Copies only fields whose presence bit is set. For example, presenceBits 5 (1|4) copies
    * initialRequests and the bool but leaves additionalRequestChance unassigned. For a nested
    * field with a live builder, that builder is built so edits made through it are included.
    */
   public final HedgePolicy buildPartial() {
      HedgePolicy result = new HedgePolicy(this);
      int from_bitField0_ = this.presenceBits;
      if (from_bitField0_ != 0) {
         if ((from_bitField0_ & 1) != 0) {
            result.initialRequests_ = this.initialRequestsBuilder_ == null ? this.initialRequests_ : (UInt32Value)this.initialRequestsBuilder_.build();
         }

         if ((from_bitField0_ & 2) != 0) {
            result.additionalRequestChance_ = this.additionalRequestChanceBuilder_ == null ? this.additionalRequestChance_ : (FractionalPercent)this.additionalRequestChanceBuilder_.build();
         }

         if ((from_bitField0_ & 4) != 0) {
            result.hedgeOnPerTryTimeout_ = this.hedgeOnPerTryTimeout_;
         }
      }

      // Tells the builder framework that a message has been handed out from the current state.
      this.onBuilt();
      return result;
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      // A HedgePolicy takes the typed field-by-field merge; any other message falls back to the
      // superclass's generic reflective merge.
      if (other instanceof HedgePolicy) {
         this.mergeFrom((HedgePolicy)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(HedgePolicy other) {
      // Compares by identity with the shared default instance. It has no fields set, so merging it
      // changes nothing, and the method returns without firing onChanged.
      if (other == HedgePolicy.getDefaultInstance()) {
         return;
      }

      if (other.hasInitialRequests()) {
         UInt32Value initialRequests = other.getInitialRequests();
         // With no field builder, an already set non-default value is merged into field by field
         // through a newly created builder; otherwise the incoming value simply replaces the held
         // one.
         if (this.initialRequestsBuilder_ == null) {
            if ((this.presenceBits & 1) != 0 && this.initialRequests_ != null && this.initialRequests_ != UInt32Value.getDefaultInstance()) {
               this.presenceBits |= 1;
               this.onChanged();
               ((UInt32Value.Builder)this.getInitialRequestsFieldBuilder().getBuilder()).mergeFrom(initialRequests);
            } else {
               this.initialRequests_ = initialRequests;
            }
         } else {
            // With a live builder the incoming value is merged into it, so edits already made
            // through the builder are kept.
            this.initialRequestsBuilder_.mergeFrom(initialRequests);
         }

         this.presenceBits |= 1;
         this.onChanged();
      }

      if (other.hasAdditionalRequestChance()) {
         FractionalPercent additionalRequestChance = other.getAdditionalRequestChance();
         if (this.additionalRequestChanceBuilder_ == null) {
            if ((this.presenceBits & 2) != 0 && this.additionalRequestChance_ != null && this.additionalRequestChance_ != FractionalPercent.getDefaultInstance()) {
               this.presenceBits |= 2;
               this.onChanged();
               ((a_2)this.getAdditionalRequestChanceFieldBuilder().getBuilder()).b(additionalRequestChance);
            } else {
               this.additionalRequestChance_ = additionalRequestChance;
            }
         } else {
            this.additionalRequestChanceBuilder_.mergeFrom(additionalRequestChance);
         }

         this.presenceBits |= 2;
         this.onChanged();
      }

      // A proto3 bool reads false when unset, so only true is copied; a false in other never
      // clears a true already held here.
      if (other.getHedgeOnPerTryTimeout()) {
         this.hedgeOnPerTryTimeout_ = other.getHedgeOnPerTryTimeout();
         this.presenceBits |= 4;
         this.onChanged();
      }

      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   /**
    * The message has no required fields, so every builder state can be built.
    */
   public final boolean isInitialized() {
      return true;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         try {
            boolean done = false;

            while(!done) {
               // A tag is the field number shifted left three bits plus the wire type: 10 is field
               // 1 length-delimited, 18 is field 2 length-delimited and 24 is field 3 varint. A
               // tag of 0 means end of input.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // Parses straight into the field builder, so a repeated occurrence of field 1
                     // merges into the earlier value instead of replacing it.
                     input.readMessage(this.getInitialRequestsFieldBuilder().getBuilder(), extensionRegistry);
                     this.presenceBits |= 1;
                     break;
                  case 18:
                     input.readMessage(this.getAdditionalRequestChanceFieldBuilder().getBuilder(), extensionRegistry);
                     this.presenceBits |= 2;
                     break;
                  case 24:
                     this.hedgeOnPerTryTimeout_ = input.readBool();
                     this.presenceBits |= 4;
                     break;
                  default:
                     // Unrecognized fields are kept in the unknown-field set; a false return
                     // (end-group tag) also ends the loop.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
         } finally {
            // Runs even when parsing fails, so a parent is notified of fields read before the
            // error.
            this.onChanged();
         }
      }
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (HedgePolicyBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (HedgePolicyBuilder)super.mergeUnknownFields(unknownFields);
   }

   /**
    * Lazily creates the single-field builder, seeded with the current value or the default
    * instance. From then on the builder owns the value and initialRequests_ stays null until
    * clearFields. Passing getParentForChildren and isClean lets nested edits propagate change
    * notices upward.
    */
   public final SingleFieldBuilderV3 getInitialRequestsFieldBuilder() {
      if (this.initialRequestsBuilder_ == null) {
         if (this.initialRequestsBuilder_ == null) {
            UInt32Value initialRequests = this.initialRequests_ == null ? UInt32Value.getDefaultInstance() : this.initialRequests_;
            this.initialRequestsBuilder_ = new SingleFieldBuilderV3(initialRequests, this.getParentForChildren(), this.isClean());
            this.initialRequests_ = null;
         }
      }

      return this.initialRequestsBuilder_;
   }

   /**
    * Follows the same lazy handoff as getInitialRequestsFieldBuilder, for additionalRequestChance.
    */
   public final SingleFieldBuilderV3 getAdditionalRequestChanceFieldBuilder() {
      if (this.additionalRequestChanceBuilder_ == null) {
         if (this.additionalRequestChanceBuilder_ == null) {
            FractionalPercent additionalRequestChance = this.additionalRequestChance_ == null ? FractionalPercent.getDefaultInstance() : this.additionalRequestChance_;
            this.additionalRequestChanceBuilder_ = new SingleFieldBuilderV3(additionalRequestChance, this.getParentForChildren(), this.isClean());
            this.additionalRequestChance_ = null;
         }
      }

      return this.additionalRequestChanceBuilder_;
   }
}
