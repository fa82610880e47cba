/*
 * Builds the single-field config message Cluster.PelvoTroLbConfig. The value sits in b until c()
 * wraps it in a SingleFieldBuilderV3 and nulls b, after which all reads and writes go through c.
 * Input arrives through the typed merge e or the wire reader f. buildPartial copies the value only
 * when bit 1 of a is set. Each change calls onChanged so an enclosing builder is notified.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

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

import java.io.IOException;

/**
 * Builder for Cluster.PelvoTroLbConfig. Its only field is the choice count, held as a
 * UInt32Value with its own presence bit, so an explicit 0 is kept apart from unset.
 */
public final class f0_2 extends GeneratedMessageV3.Builder implements valbeRa.VirtualHostOrBuilder {
   // Presence bit 1: choice count.
   public int a;
   /**
    * Plain value, used while c is null.
    */
   public UInt32Value b;
   /**
    * Nested builder created by c(); once present it holds the only copy of the value.
    */
   public SingleFieldBuilderV3 c;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return valbeRa.ClusterOuterClass.n.ensureFieldAccessorsInitialized(Cluster.PelvoTroLbConfig.class, f0_2.class);
   }

   public f0_2() {
   }

   public f0_2(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Clears the bit and the plain value and disposes the builder, so the next c() call starts from
    * the default instance.
    */
   public final void b() {
      super.clear();
      this.a = 0;
      this.b = null;
      if (this.c != null) {
         this.c.dispose();
         this.c = null;
      }
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.b();
      return this;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return valbeRa.ClusterOuterClass.m;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Cluster.PelvoTroLbConfig.getDefaultInstance();
   }

   @Override
   public final Message build() {
      Cluster.PelvoTroLbConfig result = this.buildPartial();
      if (!result.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Cluster.PelvoTroLbConfig buildPartial() {
      Cluster.PelvoTroLbConfig result = new Cluster.PelvoTroLbConfig(this);
      // With bit 1 clear the result gets no choice count at all, which differs from a count built
      // from the default instance.
      if (this.a != 0) {
         if ((this.a & 1) != 0) {
            // Example: after f reads a tag 10 holding 3, c holds a builder with value 3 and bit 1
            // is set, so the result's count is 3.
            result.choiceCount_ = this.c == null ? this.b : (UInt32Value)this.c.build();
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      // A message of the same type takes the typed merge in e; other messages fall back to the
      // reflective merge in the base class.
      if (other instanceof Cluster.PelvoTroLbConfig) {
         this.e((Cluster.PelvoTroLbConfig)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   /**
    * Merging the default instance returns at once. If other sets the count, an existing
    * non-default value is merged through a builder, otherwise value replaces b; either way bit 1
    * ends set.
    */
   public final void e(Cluster.PelvoTroLbConfig other) {
      if (other == Cluster.PelvoTroLbConfig.getDefaultInstance()) {
         return;
      }

      if (other.hasChoiceCount()) {
         UInt32Value value = other.getChoiceCount();
         if (this.c == null) {
            // Merge example: a current 3 merged with an incoming 5 gives 5, while an incoming 0
            // leaves 3, since a zero scalar does not overwrite.
            if ((this.a & 1) != 0 && this.b != null && this.b != UInt32Value.getDefaultInstance()) {
               this.a |= 1;
               this.onChanged();
               ((UInt32Value.Builder)this.c().getBuilder()).mergeFrom(value);
            } else {
               this.b = value;
            }
         } else {
            this.c.mergeFrom(value);
         }

         this.a |= 1;
         this.onChanged();
      }

      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   /**
    * Reads until tag 0 or an end-group tag. Tag 10 is field 1, length-delimited, and is read into
    * the builder so repeated occurrences merge; other tags are kept as unknown fields.
    */
   public final void f(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if (extensionRegistry == null) {
         // A null registry fails before any input is read.
         throw new NullPointerException();
      }

      boolean done = false;
      try {
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            case 10:
               input.readMessage(this.c().getBuilder(), extensionRegistry);
               this.a |= 1;
               break;
            default:
               if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException exception) {
         // Rethrows the wrapped IOException if there is one, otherwise this exception.
         throw exception.unwrapIOException();
      } finally {
         // Runs on failure too, so fields read before the error are reported to a parent builder.
         this.onChanged();
      }
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.f(input, extensionRegistry);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
   }

   /**
    * Creates the builder on first use from b, or the default when b is null, then nulls b; it does
    * not set bit 1.
    */
   public final SingleFieldBuilderV3 c() {
      if (this.c == null) {
         UInt32Value message;
         if (this.c == null) {
            message = this.b == null ? UInt32Value.getDefaultInstance() : this.b;
         } else {
            message = (UInt32Value)this.c.getMessage();
         }

         this.c = new SingleFieldBuilderV3<>(message, this.getParentForChildren(), this.isClean());
         this.b = null;
      }

      return this.c;
   }
}
