/*
 * Builds Principal.Set messages, whose only field is a list of Principal messages. The list lives
 * either in the plain list b or, once created, in the field builder c, and every method checks c
 * first to choose between them. Bit 0 of a drives copy-on-write: b may share another message's
 * list until a change forces a private ArrayList copy. buildPartial freezes b before handing it to
 * the message, c merges another set's principals in, and e appends principals parsed from the
 * wire.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rbac.ExprOrBuilder;
import rbacv2.RbacV2Proto;

public final class k_2 extends GeneratedMessageV3.Builder implements ExprOrBuilder {
   // bit 0 set: b is a private, mutable copy
   public int a;
   public List b = Collections.emptyList();
   // when present, holds the principals instead of b
   public RepeatedFieldBuilderV3 c;

   /**
    * With no field builder, b is wrapped unmodifiable and bit 0 cleared, so the built message and
    * this builder share the list read-only. The next add or merge then copies it first instead of
    * changing the message's list.
    */
   public final Principal.Set buildPartial() {
      Principal.Set result = new Principal.Set(this);
      if (this.c == null) {
         if ((this.a & 1) != 0) {
            this.b = Collections.unmodifiableList(this.b);
            this.a &= -2;
         }

         result.a = this.b;
      } else {
         result.a = this.c.build();
      }

      this.onBuilt();
      return result;
   }

   /**
    * Resets to an empty set. When a field builder exists it is kept but emptied and b is nulled,
    * since c stays the holder of the list.
    */
   public final void b() {
      super.clear();
      this.a = 0;
      if (this.c == null) {
         this.b = Collections.emptyList();
      } else {
         this.b = null;
         this.c.clear();
      }

      this.a &= -2;
   }

   /**
    * Same as buildPartial but throws the library's uninitialized-message exception when the result
    * reports itself not initialized.
    */
   public final Message build() {
      Principal.Set result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Appends other's principals after this builder's; merging the default instance changes
    * nothing.
    */
   public final void c(Principal.Set other) {
      if (other != Principal.Set.getDefaultInstance()) {
         if (this.c == null) {
            if (!other.a.isEmpty()) {
               // An empty builder adopts other's list by reference instead of copying it; bit 0
               // stays clear, so a later add copies first.
               if (this.b.isEmpty()) {
                  this.b = other.a;
                  this.a &= -2;
               } else {
                  // Example: b holds 2 principals shared with a built message and other has 3; b
                  // is copied to a new ArrayList, bit 0 set, and the 3 appended, giving 5 without
                  // touching the shared list.
                  if ((this.a & 1) == 0) {
                     this.b = new ArrayList(this.b);
                     this.a |= 1;
                  }

                  this.b.addAll(other.a);
               }

               this.onChanged();
            }
         } else if (!other.a.isEmpty()) {
            // An empty field builder is dropped and other's list adopted, the same as the
            // plain-list path; a new field builder is wrapped around it only when
            // Principal.Set.access$400() returns true.
            if (this.c.isEmpty()) {
               this.c.dispose();
               this.c = null;
               this.b = other.a;
               this.a &= -2;
               if (Principal.Set.access$400()) {
                  if (this.c == null) {
                     // The second argument is false here because bit 0 was just cleared, so the
                     // field builder treats the adopted list as not its own and copies before
                     // changing it.
                     this.c = new RepeatedFieldBuilderV3(this.b, (this.a & 1) != 0, this.getParentForChildren(), this.isClean());
                     this.b = null;
                  }
               }
            } else {
               this.c.addAllMessages(other.a);
            }
         }

         this.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }

   }

   /**
    * Reads fields until tag 0, which marks end of input, or until parseUnknownField returns false.
    * Each principal read is appended to b or to c. The getClass call throws on a null registry
    * before any input is read.
    */
   public final void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      extensionRegistry.getClass();
      boolean done = false;

      try {
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            // Tag 10 is field 1 with the length-delimited wire type, so each occurrence adds one
            // Principal; repeats accumulate.
            case 10:
               Principal m = (Principal)input.readMessage(Principal.parser(), extensionRegistry);
               if (this.c == null) {
                  if ((this.a & 1) == 0) {
                     this.b = new ArrayList(this.b);
                     this.a |= 1;
                  }

                  this.b.add(m);
               } else {
                  this.c.addMessage(m);
               }
               break;
            default:
               if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // A parse error that wraps an IOException is rethrown as that IOException.
         throw e.unwrapIOException();
      } finally {
         // Runs even when parsing fails, so principals read before the error stay in the builder
         // and listeners are notified.
         this.onChanged();
      }

   }

   public final Message getDefaultInstanceForType() {
      return Principal.Set.getDefaultInstance();
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return RbacV2Proto.principalSetDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RbacV2Proto.principalSetFieldAccessorTable.ensureFieldAccessorsInitialized(Principal.Set.class, k_2.class);
   }

   /**
    * The set has no required fields to check, so this is always true.
    */
   public final boolean isInitialized() {
      return true;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.e(input, extensionRegistry);
      return this;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (k_2)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder clear() {
      this.b();
      return this;
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (k_2)super.mergeUnknownFields(unknownFields);
   }

   /**
    * A Principal.Set goes through the direct merge c; any other message type falls back to the
    * reflective merge in the superclass.
    */
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof Principal.Set) {
         this.c((Principal.Set)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   public k_2() {
      this.b = Collections.emptyList();
   }

   public k_2(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.b = Collections.emptyList();
   }
}
