/*
 * Collects the parts of a DistributionValue.Exemplar message: a double value in a, an optional
 * Timestamp in b and a map field (number 3) in c. Data comes in by merging another Exemplar
 * through e(), by parsing a stream through f() (which parses a whole Exemplar and then merges it),
 * or through the reflective setters inherited from GeneratedMessageV3.Builder. buildPartial()
 * copies the three fields into a new Exemplar and hands over the map after making it immutable.
 * Because of that handover, every later write goes through c(), which copies an immutable map
 * before returning it, while internalGetMapField reads without allocating.
 */
package io.opencensus.proto.metrics.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class n_2 extends GeneratedMessageV3.Builder implements MetricsProto.ExemplarInterface {
   /**
    * Proto3 scalar: e() copies a source value only when it is non-zero, so merging a source
    * holding 0.0 leaves this unchanged.
    */
   public double a;
   /**
    * Null until the first writable access through c(); after buildPartial() it is shared with the
    * built Exemplar and is immutable.
    */
   public MapField c;
   /**
    * Null means no timestamp has been set; a non-null value is merged field by field, not
    * replaced.
    */
   public Timestamp b = null;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the Exemplar descriptor's accessors to this builder class so that the inherited
      // reflective getField/setField calls can reach the fields.
      return MetricsProto.MetricsProtoDescriptors.exemplarFieldAccessorTable.ensureFieldAccessorsInitialized(DistributionValue.Exemplar.class, n_2.class);
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return MetricsProto.MetricsProtoDescriptors.exemplarDescriptor;
   }

   public n_2(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      int i = DistributionValue.Exemplar.VALUE_FIELD_NUMBER;
   }

   @Override
   public final MapField internalGetMutableMapField(int number) {
      switch(number) {
      case 3:
         return this.c();
      default:
         throw new RuntimeException("Invalid map field number: " + number);
      }
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final GeneratedMessageV3.Builder clone() {
      return (n_2)super.clone();
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
      return (n_2)super.mergeUnknownFields(set);
   }

   public final void e(DistributionValue.Exemplar exemplar) {
      // Reference comparison: merging the shared default instance does nothing, not even
      // onChanged().
      if(exemplar != DistributionValue.Exemplar.getDefaultInstance()) {
         // Example: with a = 2.5, a source value of 0.0 keeps 2.5 and a source value of 4.0 gives
         // 4.0.
         if(exemplar.getValue() != 0.0D) {
            this.a = exemplar.getValue();
            this.onChanged();
         }

         if(exemplar.hasTimestamp()) {
            Timestamp timestamp = exemplar.getTimestamp();
            // Protobuf merge semantics apply: existing {seconds 10, nanos 5} merged with source
            // {seconds 20, nanos 0} yields {seconds 20, nanos 5}.
            if(this.b != null) {
               this.b = Timestamp.newBuilder(this.b).mergeFrom(timestamp).buildPartial();
            } else {
               this.b = timestamp;
            }

            this.onChanged();
         }

         // Takes the writable map from c() and adds the source's map entries, replacing entries
         // whose keys are equal.
         this.c().mergeFrom(exemplar.d());
         // Adds what Exemplar.a returns for the source to this builder's unknown fields, which the
         // proto3 setter and merge keep separate from a, b and c.
         super.mergeUnknownFields(DistributionValue.Exemplar.a(exemplar));
         this.onChanged();
      }

   }

   /**
    * After super.clear() the three fields return to their defaults. c().clear() allocates an empty
    * map if none exists and copies an immutable map first, so the map of an Exemplar already built
    * is not emptied.
    */
   public final void b() {
      super.clear();
      this.a = 0.0D;
      this.b = null;
      this.c().clear();
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.b();
      return this;
   }

   /**
    * Calls onChanged() before returning because callers mutate the result. The copy step protects
    * a map that buildPartial() has made immutable and that a built Exemplar still holds.
    */
   public final MapField c() {
      this.onChanged();
      if(this.c == null) {
         this.c = MapField.newMapField(m_2.a);
      }

      if(!this.c.isMutable()) {
         this.c = this.c.copy();
      }

      return this.c;
   }

   @Override
   public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
      return (n_2)super.clearOneof(descriptor);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message message) {
      if(message instanceof DistributionValue.Exemplar) {
         this.e((DistributionValue.Exemplar)message);
      } else {
         super.mergeFrom(message);
      }

      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor descriptor, Object value) {
      return (n_2)super.setField(descriptor, value);
   }

   public n_2() {
      int i = DistributionValue.Exemplar.VALUE_FIELD_NUMBER;
   }

   @Override
   public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor descriptor) {
      return (n_2)super.clearField(descriptor);
   }

   @Override
   public final MapField internalGetMapField(int number) {
      switch(number) {
      case 3:
         MapField mapField = this.c;
         if(mapField == null) {
            mapField = MapField.emptyMapField(m_2.a);
         }

         return mapField;
      default:
         throw new RuntimeException("Invalid map field number: " + number);
      }
   }

   @Override
   public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor descriptor, int index, Object value) {
      return (n_2)super.setRepeatedField(descriptor, index, value);
   }

   @Override
   public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor descriptor, Object value) {
      return (n_2)super.addRepeatedField(descriptor, value);
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return DistributionValue.Exemplar.getDefaultInstance();
   }

   @Override
   public final DistributionValue.Exemplar buildPartial() {
      DistributionValue.Exemplar exemplar = new DistributionValue.Exemplar(this);
      exemplar.a = this.a;
      exemplar.b = this.b;
      // When no map exists, the Exemplar gets a new empty one. Making the map immutable here
      // forces the builder's next write through c() to copy it, so the built message stays fixed.
      MapField mapField = this.c;
      if(mapField == null) {
         mapField = MapField.emptyMapField(m_2.a);
      }

      exemplar.c = mapField;
      mapField.makeImmutable();
      this.onBuilt();
      return exemplar;
   }

   @Override
   public final Message build() {
      DistributionValue.Exemplar exemplar = this.buildPartial();
      // The only difference from buildPartial() is this initialization check on the result.
      if(!exemplar.isInitialized()) {
         throw newUninitializedMessageException(exemplar);
      } else {
         return exemplar;
      }
   }

   public final void f(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      DistributionValue.Exemplar exemplar = null;

      try {
         exemplar = new DistributionValue.Exemplar(stream, registry);
      } catch (InvalidProtocolBufferException e) {
         // A parse error still yields the message read so far. The finally block merges it into
         // the builder before the unwrapped IOException is rethrown, so the fields read before the
         // error remain set.
         exemplar = (DistributionValue.Exemplar)e.getUnfinishedMessage();
         throw e.unwrapIOException();
      } finally {
         if(exemplar != null) {
            this.e(exemplar);
         }

      }

   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      this.f(stream, registry);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
      // Unknown fields are stored through the proto3 variant of the superclass setter.
      return (n_2)super.setUnknownFieldsProto3(set);
   }
}
