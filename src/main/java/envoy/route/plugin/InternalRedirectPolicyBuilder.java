/*
 * Collects an InternalRedirectPolicy (an optional nested count, a repeated list of int codes, a
 * repeated list of TypedExtensionConfig predicates and a bool), then freezes them into a message.
 * The two lists are copy-on-write: a list may be shared with another message or with the last
 * built result. Bit 2 or bit 4 of presenceBits says this builder holds a private mutable copy it
 * may modify. buildPartial freezes those copies and clears the bits, so the next write copies
 * again. Predicates can also move into a RepeatedFieldBuilderV3, after which predicates_ is null
 * and the builder is the only store.
 */
package envoy.route.plugin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.InternalRedirectPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InternalRedirectPolicyBuilder extends GeneratedMessageV3.Builder implements InternalRedirectPolicyOrBuilder {
   /**
    * Bit 1 means maxInternalRedirects is set. Bit 2 means redirectResponseCodes_ is a private
    * mutable copy. Bit 4 means predicates_ is a private mutable ArrayList. Bit 8 means
    * allowCrossSchemeRedirect is set.
    */
   public int presenceBits;
   public UInt32Value maxInternalRedirects_;
   public SingleFieldBuilderV3 maxInternalRedirectsBuilder_;
   /**
    * May be shared with another message until ensureRedirectResponseCodesIsMutable copies it.
    */
   public Internal.IntList redirectResponseCodes_;
   /**
    * Null while predicatesBuilder_ exists; otherwise it may be a shared unmodifiable list unless
    * bit 4 is set.
    */
   public List predicates_;
   public RepeatedFieldBuilderV3 predicatesBuilder_;
   public boolean allowCrossSchemeRedirect_;

   public final Descriptors.Descriptor getDescriptorForType() {
      return RouteComponentsProto.internalRedirectPolicyDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RouteComponentsProto.internalRedirectPolicyFieldAccessorTable.ensureFieldAccessorsInitialized(InternalRedirectPolicy.class, InternalRedirectPolicyBuilder.class);
   }

   public InternalRedirectPolicyBuilder() {
      // Starts with shared empty lists and with bits 2 and 4 clear, so the first append makes a
      // private copy.
      this.redirectResponseCodes_ = GeneratedMessageV3.emptyIntList();
      this.predicates_ = Collections.emptyList();
   }

   public InternalRedirectPolicyBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.redirectResponseCodes_ = GeneratedMessageV3.emptyIntList();
      this.predicates_ = Collections.emptyList();
   }

   /**
    * The codes fall back to the shared empty list, and zeroing presenceBits drops its ownership
    * bit. A live predicates builder is cleared rather than dropped, so it stays attached to this
    * builder.
    */
   public final void clearFields() {
      super.clear();
      this.presenceBits = 0;
      this.maxInternalRedirects_ = null;
      if (this.maxInternalRedirectsBuilder_ != null) {
         this.maxInternalRedirectsBuilder_.dispose();
         this.maxInternalRedirectsBuilder_ = null;
      }

      this.redirectResponseCodes_ = GeneratedMessageV3.emptyIntList();
      if (this.predicatesBuilder_ == null) {
         this.predicates_ = Collections.emptyList();
      } else {
         this.predicates_ = null;
         this.predicatesBuilder_.clear();
      }

      this.presenceBits &= -5;
      this.allowCrossSchemeRedirect_ = false;
   }

   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   public final Message getDefaultInstanceForType() {
      return InternalRedirectPolicy.getDefaultInstance();
   }

   public final Message build() {
      InternalRedirectPolicy result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final InternalRedirectPolicy buildPartial() {
      InternalRedirectPolicy result = new InternalRedirectPolicy(this);
      // Freezes the private code list and clears bit 2, so the result and this builder share one
      // immutable list and any later append here copies first.
      if ((this.presenceBits & 2) != 0) {
         this.redirectResponseCodes_.makeImmutable();
         this.presenceBits &= -3;
      }

      result.redirectResponseCodes_ = this.redirectResponseCodes_;
      // Applies the same handoff to predicates: the private ArrayList is wrapped as unmodifiable
      // and bit 4 cleared. When a field builder exists, that builder produces the list.
      if (this.predicatesBuilder_ == null) {
         if ((this.presenceBits & 4) != 0) {
            this.predicates_ = Collections.unmodifiableList(this.predicates_);
            this.presenceBits &= -5;
         }

         result.predicates_ = this.predicates_;
      } else {
         result.predicates_ = this.predicatesBuilder_.build();
      }

      // Read after the list bits have been cleared; only bits 1 and 8 select fields here.
      int from_bitField0_ = this.presenceBits;
      if (from_bitField0_ != 0) {
         if ((from_bitField0_ & 1) != 0) {
            result.maxInternalRedirects_ = this.maxInternalRedirectsBuilder_ == null ? this.maxInternalRedirects_ : (UInt32Value)this.maxInternalRedirectsBuilder_.build();
         }

         if ((from_bitField0_ & 8) != 0) {
            result.allowCrossSchemeRedirect_ = this.allowCrossSchemeRedirect_;
         }
      }

      this.onBuilt();
      return result;
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof InternalRedirectPolicy) {
         this.mergeFrom((InternalRedirectPolicy)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(InternalRedirectPolicy other) {
      if (other == InternalRedirectPolicy.getDefaultInstance()) {
         return;
      }

      if (other.hasMaxInternalRedirects()) {
         UInt32Value maxInternalRedirects = other.getMaxInternalRedirects();
         // Follows the same rule as other nested merges: a set non-default value is merged into
         // through a new field builder; otherwise the incoming value replaces it.
         if (this.maxInternalRedirectsBuilder_ == null) {
            if ((this.presenceBits & 1) != 0 && this.maxInternalRedirects_ != null && this.maxInternalRedirects_ != UInt32Value.getDefaultInstance()) {
               this.presenceBits |= 1;
               this.onChanged();
               ((UInt32Value.Builder)this.getMaxInternalRedirectsFieldBuilder().getBuilder()).mergeFrom(maxInternalRedirects);
            } else {
               this.maxInternalRedirects_ = maxInternalRedirects;
            }
         } else {
            this.maxInternalRedirectsBuilder_.mergeFrom(maxInternalRedirects);
         }

         this.presenceBits |= 1;
         this.onChanged();
      }

      // Codes are appended, not deduplicated: merging [301, 302] into [301] gives [301, 301, 302].
      // If this list is empty, other's list is shared and bit 2 cleared, so no copy is made until
      // a later write.
      if (!other.redirectResponseCodes_.isEmpty()) {
         if (this.redirectResponseCodes_.isEmpty()) {
            this.redirectResponseCodes_ = other.redirectResponseCodes_;
            this.presenceBits &= -3;
         } else {
            this.ensureRedirectResponseCodesIsMutable();
            this.redirectResponseCodes_.addAll(other.redirectResponseCodes_);
         }

         this.onChanged();
      }

      if (this.predicatesBuilder_ == null) {
         // Applies the same share-or-append rule to predicates. Appending first copies a shared
         // list into a private ArrayList and sets bit 4.
         if (!other.predicates_.isEmpty()) {
            if (this.predicates_.isEmpty()) {
               this.predicates_ = other.predicates_;
               this.presenceBits &= -5;
            } else {
               if ((this.presenceBits & 4) == 0) {
                  this.predicates_ = new ArrayList(this.predicates_);
                  this.presenceBits |= 4;
               }
               this.predicates_.addAll(other.predicates_);
            }

            this.onChanged();
         }
      } else if (!other.predicates_.isEmpty()) {
         // An empty field builder is dropped and other's list shared. When alwaysUseFieldBuilders
         // is set, a fresh builder wraps that list and the cleared bit 4 tells it the list is not
         // its own to mutate.
         if (this.predicatesBuilder_.isEmpty()) {
            this.predicatesBuilder_.dispose();
            this.predicatesBuilder_ = null;
            this.predicates_ = other.predicates_;
            this.presenceBits &= -5;
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
               this.predicatesBuilder_ = new RepeatedFieldBuilderV3(this.predicates_, (this.presenceBits & 4) != 0, this.getParentForChildren(), this.isClean());
               this.predicates_ = null;
            }
         } else {
            // A non-empty field builder receives other's predicates appended after its own.
            this.predicatesBuilder_.addAllMessages(other.predicates_);
         }
      }

      // Only true is copied, since an unset proto3 bool reads false.
      if (other.getAllowCrossSchemeRedirect()) {
         this.allowCrossSchemeRedirect_ = other.getAllowCrossSchemeRedirect();
         this.presenceBits |= 8;
         this.onChanged();
      }

      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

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
               int tag = input.readTag();
               // Tags used here: 10 is field 1 (message), 16 is field 2 (single varint), 18 is
               // field 2 (packed varints), 26 is field 3 (message) and 32 is field 4 (varint).
               // Codes are accepted in both unpacked and packed form.
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     input.readMessage(this.getMaxInternalRedirectsFieldBuilder().getBuilder(), extensionRegistry);
                     this.presenceBits |= 1;
                     break;
                  case 16:
                     int v = input.readUInt32();
                     this.ensureRedirectResponseCodesIsMutable();
                     this.redirectResponseCodes_.addInt(v);
                     break;
                  case 18:
                     // The packed form is a byte length followed by varints back to back.
                     // pushLimit confines reads to that length so the loop stops at the block's
                     // end, and popLimit restores the enclosing limit.
                     int length = input.readRawVarint32();
                     int limit = input.pushLimit(length);
                     this.ensureRedirectResponseCodesIsMutable();

                     while(input.getBytesUntilLimit() > 0) {
                        this.redirectResponseCodes_.addInt(input.readUInt32());
                     }

                     input.popLimit(limit);
                     break;
                  case 26:
                     // Each predicate is parsed as a whole new message and appended, unlike field
                     // 1, whose repeated occurrences merge into one value.
                     TypedExtensionConfig m = (TypedExtensionConfig)input.readMessage(TypedExtensionConfig.parser(), extensionRegistry);
                     if (this.predicatesBuilder_ == null) {
                        if ((this.presenceBits & 4) == 0) {
                           this.predicates_ = new ArrayList(this.predicates_);
                           this.presenceBits |= 4;
                        }
                        this.predicates_.add(m);
                     } else {
                        this.predicatesBuilder_.addMessage(m);
                     }
                     break;
                  case 32:
                     this.allowCrossSchemeRedirect_ = input.readBool();
                     this.presenceBits |= 8;
                     break;
                  default:
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
         } finally {
            this.onChanged();
         }
      }
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (InternalRedirectPolicyBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (InternalRedirectPolicyBuilder)super.mergeUnknownFields(unknownFields);
   }

   /**
    * Lazily moves maxInternalRedirects_ (or the default instance) into a new single-field builder,
    * after which the plain field stays null.
    */
   public final SingleFieldBuilderV3 getMaxInternalRedirectsFieldBuilder() {
      if (this.maxInternalRedirectsBuilder_ == null) {
         if (this.maxInternalRedirectsBuilder_ == null) {
            UInt32Value maxInternalRedirects = this.maxInternalRedirects_ == null ? UInt32Value.getDefaultInstance() : this.maxInternalRedirects_;
            this.maxInternalRedirectsBuilder_ = new SingleFieldBuilderV3(maxInternalRedirects, this.getParentForChildren(), this.isClean());
            this.maxInternalRedirects_ = null;
         }
      }

      return this.maxInternalRedirectsBuilder_;
   }

   /**
    * Acts as the copy-on-write gate. When bit 2 is clear the list may be shared or frozen, so a
    * mutable copy is made and bit 2 set; later calls reuse that copy until buildPartial hands it
    * off.
    */
   public final void ensureRedirectResponseCodesIsMutable() {
      if ((this.presenceBits & 2) == 0) {
         this.redirectResponseCodes_ = GeneratedMessageV3.mutableCopy(this.redirectResponseCodes_);
         this.presenceBits |= 2;
      }

   }
}
