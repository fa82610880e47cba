/*
 * Collects the parts of a MetricDescriptor message: three raw field values kept as Object (b, c,
 * d), the numeric enum value e, and a repeated field. The repeated field lives in one of two forms
 * at a time: a plain List f, or a RepeatedFieldBuilderV3 g created by c(), which takes over f and
 * sets it to null. Bit 16 of a records whether f is a private ArrayList this builder may change.
 * With the bit clear, f may be a list shared with another message, so e() copies f before
 * appending to it. buildPartial() wraps an owned list as unmodifiable and clears the bit, so the
 * built message and the builder can share f until the next change.
 */
package io.opencensus.proto.metrics.v1;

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

public final class p_2 extends GeneratedMessageV3.Builder implements r_2 {
   // bit 16 is set while f is a private mutable copy
   public int a;
   /**
    * Stays null while the plain list f is in use; once it is set, f is null and the elements live
    * only here.
    */
   public RepeatedFieldBuilderV3 g;
   public Object b = "";
   public Object c = "";
   public Object d = "";
   /**
    * Numeric value of the Type enum; 0 is the default and is never copied in by e().
    */
   public int e = 0;
   /**
    * Starts as the shared immutable empty list. Lists taken from other messages are stored without
    * copying while bit 16 is clear.
    */
   public List f = Collections.emptyList();

   public p_2(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      // When MetricDescriptor.access$200() returns true, the repeated-field builder is created in
      // the constructor, so f is null from the start.
      if(MetricDescriptor.access$200()) {
         this.c();
      }

   }

   public p_2() {
      if(MetricDescriptor.access$200()) {
         this.c();
      }

   }

   @Override
   public final Message build() {
      MetricDescriptor descriptor = this.buildPartial();
      if(!descriptor.isInitialized()) {
         throw newUninitializedMessageException(descriptor);
      } else {
         return descriptor;
      }
   }

   public final void e(MetricDescriptor descriptor) {
      if(descriptor != MetricDescriptor.getDefaultInstance()) {
         // Each of the three string fields is copied only when it is non-empty in the source, so a
         // source with an empty name keeps the current name.
         if(!descriptor.getName().isEmpty()) {
            this.b = descriptor.a;
            this.onChanged();
         }

         if(!descriptor.getDescription().isEmpty()) {
            this.c = descriptor.b;
            this.onChanged();
         }

         if(!descriptor.getUnit().isEmpty()) {
            this.d = descriptor.c;
            this.onChanged();
         }

         // The test reads the raw field d, but the value stored comes from getTypeValue().
         if(descriptor.d != 0) {
            this.e = descriptor.getTypeValue();
            this.onChanged();
         }

         if(this.g == null) {
            if(!descriptor.e.isEmpty()) {
               // An empty local list lets the builder adopt the source's list as is, with no copy.
               // Bit 16 is cleared because this builder does not own that list.
               if(this.f.isEmpty()) {
                  this.f = descriptor.e;
                  this.a &= -17;
               } else {
                  // Copy on write: the first append copies f into a new ArrayList and sets bit 16.
                  // Later merges append to that copy directly. Example: f = [x] shared, source [y]
                  // gives a private [x, y].
                  if((this.a & 16) != 16) {
                     this.f = new ArrayList(this.f);
                     this.a |= 16;
                  }

                  this.f.addAll(descriptor.e);
               }

               this.onChanged();
            }
         } else if(!descriptor.e.isEmpty()) {
            // An empty builder is thrown away and the source list is adopted. A new builder is
            // created only when access$1000() returns true; otherwise the builder is left null and
            // list mode resumes.
            if(this.g.isEmpty()) {
               this.g.dispose();
               this.g = null;
               this.f = descriptor.e;
               this.a &= -17;
               this.g = MetricDescriptor.access$1000()?this.c():null;
            } else {
               this.g.addAllMessages(descriptor.e);
            }
         }

         // Adds what MetricDescriptor.a returns for the source to this builder's unknown fields.
         super.mergeUnknownFields(MetricDescriptor.a(descriptor));
         this.onChanged();
      }

   }

   @Override
   public final Message getDefaultInstanceForType() {
      return MetricDescriptor.getDefaultInstance();
   }

   public final RepeatedFieldBuilderV3 c() {
      if(this.g == null) {
         // Passes the ownership bit so the new builder knows whether it may change the list in
         // place. Setting f to null keeps g as the only holder of the elements.
         this.g = new RepeatedFieldBuilderV3(this.f, (this.a & 16) == 16, this.getParentForChildren(), this.isClean());
         this.f = null;
      }

      return this.g;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return MetricsProto.MetricsProtoDescriptors.metricDescriptorDescriptor;
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   /**
    * In list mode f goes back to the shared empty list and bit 16 is cleared; in builder mode the
    * messages are cleared in place.
    */
   public final void b() {
      super.clear();
      this.b = "";
      this.c = "";
      this.d = "";
      this.e = 0;
      if(this.g == null) {
         this.f = Collections.emptyList();
         this.a &= -17;
      } else {
         this.g.clear();
      }

   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.b();
      return this;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return MetricsProto.MetricsProtoDescriptors.metricDescriptorFieldAccessorTable.ensureFieldAccessorsInitialized(MetricDescriptor.class, p_2.class);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message message) {
      if(message instanceof MetricDescriptor) {
         this.e((MetricDescriptor)message);
      } else {
         super.mergeFrom(message);
      }

      return this;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      this.f(stream, registry);
      return this;
   }

   @Override
   public final MetricDescriptor buildPartial() {
      MetricDescriptor descriptor = new MetricDescriptor(this);
      descriptor.a = this.b;
      descriptor.b = this.c;
      descriptor.c = this.d;
      descriptor.d = this.e;
      if(this.g == null) {
         // An owned ArrayList is wrapped as unmodifiable and bit 16 is cleared. The message and
         // the builder then share f, and the next merge in e() copies f before changing it.
         if((this.a & 16) == 16) {
            this.f = Collections.unmodifiableList(this.f);
            this.a &= -17;
         }

         descriptor.e = this.f;
      } else {
         descriptor.e = this.g.build();
      }

      this.onBuilt();
      return descriptor;
   }

   public final void f(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      MetricDescriptor descriptor = null;

      try {
         // A parse error still yields the partial message, which the finally block merges before
         // the IOException is rethrown. Fields read before the error are kept.
         descriptor = (MetricDescriptor)MetricDescriptor.h.parsePartialFrom(stream, registry);
      } catch (InvalidProtocolBufferException e) {
         descriptor = (MetricDescriptor)e.getUnfinishedMessage();
         throw e.unwrapIOException();
      } finally {
         if(descriptor != null) {
            this.e(descriptor);
         }

      }

   }

   @Override
   public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor descriptor, int index, Object value) {
      return (p_2)super.setRepeatedField(descriptor, index, value);
   }

   @Override
   public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor descriptor, Object value) {
      return (p_2)super.setField(descriptor, value);
   }

   @Override
   public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor descriptor, Object value) {
      return (p_2)super.addRepeatedField(descriptor, value);
   }

   @Override
   public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor descriptor) {
      return (p_2)super.clearField(descriptor);
   }

   @Override
   public final GeneratedMessageV3.Builder clone() {
      return (p_2)super.clone();
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
      return (p_2)super.mergeUnknownFields(set);
   }

   @Override
   public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
      return (p_2)super.clearOneof(descriptor);
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
      return (p_2)super.setUnknownFieldsProto3(set);
   }
}
