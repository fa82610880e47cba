/*
 * Builds RBAC messages from an enum action number kept in b and a map of policies kept in the
 * MapField c. Bit 0 of a records that an action was set and bit 1 that the map was touched;
 * buildPartial copies only fields whose bit is set. c() is the single path to a writable map,
 * creating it lazily and copying it when a built message froze it. e merges another RBAC and f
 * parses wire data into the same fields.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import rbac.PolicyMapDefaults;
import rbacv2.RbacV2Proto;

public final class n_2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   // bit 0: action set, bit 1: policies map set
   public int a;
   /**
    * Raw enum number rather than a constant, so numbers without a matching constant survive a
    * round trip.
    */
   public int b;
   /**
    * Null until first written through c(); after buildPartial it can be frozen and shared with the
    * built message.
    */
   public MapField c;

   /**
    * Fields whose bit in a is clear are not assigned here, so the result keeps its own defaults
    * for them.
    */
   public final RBAC buildPartial() {
      RBAC result = new RBAC(this);
      int bitField = this.a;
      if (bitField != 0) {
         if ((bitField & 1) != 0) {
            result.a = this.b;
         }

         if ((bitField & 2) != 0) {
            MapField mapField = this.c;
            if (mapField == null) {
               mapField = MapField.emptyMapField(PolicyMapDefaults.policyEntry);
            }

            result.b = mapField;
            // The frozen map is shared by the result and this builder; c() copies it before any
            // further write so the message never changes.
            mapField.makeImmutable();
         }
      }

      this.onBuilt();
      return result;
   }

   /**
    * The trailing c() call sets bit 1 again after a was zeroed, so a cleared builder still passes
    * an empty map to buildPartial.
    */
   public final void b() {
      super.clear();
      this.a = 0;
      this.b = 0;
      this.c().clear();
   }

   public final Message build() {
      RBAC result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Every call marks the map as set and fires onChanged, even when the caller only reads it
    * through internalGetMutableMapField.
    */
   public final MapField c() {
      if (this.c == null) {
         this.c = MapField.newMapField(PolicyMapDefaults.policyEntry);
      }

      if (!this.c.isMutable()) {
         this.c = this.c.copy();
      }

      this.a |= 2;
      this.onChanged();
      return this.c;
   }

   /**
    * The action is copied only when other's raw number is nonzero, the enum default, so merging
    * cannot reset a set action back to 0. The policy entries from other.d() are then merged into
    * this builder's map.
    */
   public final void e(RBAC other) {
      if (other != RBAC.getDefaultInstance()) {
         if (other.a != 0) {
            this.b = other.getActionValue();
            this.a |= 1;
            this.onChanged();
         }

         this.c().mergeFrom(other.d());
         this.a |= 2;
         this.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }

   }

   /**
    * Parses until tag 0 or until parseUnknownField returns false, keeping unknown fields in the
    * builder. onChanged runs in finally, so fields read before an error remain set.
    */
   public final void f(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      extensionRegistry.getClass();
      boolean done = false;

      try {
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            // Tag 8 is field 1 as a varint; the raw number is stored unchecked, so values with no
            // constant are kept.
            case 8:
               this.b = input.readEnum();
               this.a |= 1;
               break;
            // Tag 18 is field 2, length-delimited; each entry is put into the map, so a key seen
            // twice keeps its last value.
            case 18:
               MapEntry mapEntry = (MapEntry)input.readMessage(PolicyMapDefaults.policyEntry.getParserForType(), extensionRegistry);
               this.c().getMutableMap().put(mapEntry.getKey(), mapEntry.getValue());
               this.a |= 2;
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

   public final Message getDefaultInstanceForType() {
      return RBAC.getDefaultInstance();
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return RbacV2Proto.rbacDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RbacV2Proto.rbacFieldAccessorTable.ensureFieldAccessorsInitialized(RBAC.class, n_2.class);
   }

   /**
    * Read-only reflective access: with no map yet it returns an empty MapField without creating c
    * or setting bit 1. Only field number 2 is a map; any other number throws.
    */
   public final MapField internalGetMapField(int number) {
      switch(number) {
      case 2:
         return this.c == null ? MapField.emptyMapField(PolicyMapDefaults.policyEntry) : this.c;
      default:
         throw new RuntimeException("Invalid map field number: " + number);
      }
   }

   /**
    * Mutable reflective access routes through c(), so it creates or copies the map and marks it
    * set.
    */
   public final MapField internalGetMutableMapField(int number) {
      switch(number) {
      case 2:
         return this.c();
      default:
         throw new RuntimeException("Invalid map field number: " + number);
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.f(input, extensionRegistry);
      return this;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (n_2)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder clear() {
      this.b();
      return this;
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (n_2)super.mergeUnknownFields(unknownFields);
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof RBAC) {
         this.e((RBAC)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   /**
    * The action starts at 0, the same value e treats as unset.
    */
   public n_2() {
      this.b = 0;
   }

   public n_2(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.b = 0;
   }
}
