/*
 * Collects the parts of a Point message: an optional Timestamp in c and a oneof value. The oneof
 * case number is held in a (0 none, 2 int64, 3 double, 4 distribution, 5 summary) and the value in
 * b, boxed as a Long or Double or held as a DistributionValue or SummaryValue. Merging a Point
 * through c() merges the timestamp, then sets the case and value. A message-typed value is merged
 * into the current one only when the case is the same; otherwise it replaces it. e() parses a
 * Point from a stream and merges it the same way, and buildPartial() copies the timestamp, the
 * case and, for cases 2 to 5, the value.
 */
package io.opencensus.proto.metrics.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.Serializable;

public final class t_2 extends GeneratedMessageV3.Builder implements u_2 {
   /**
    * The current oneof value; how to read it depends on a. Scalars are autoboxed, so an int64 is
    * stored as a Long.
    */
   public Serializable b;
   /**
    * The oneof case number; 0 means no value is set and b is ignored.
    */
   public int a = 0;
   public Timestamp c = null;

   @Override
   public final GeneratedMessageV3.Builder clone() {
      return (t_2)super.clone();
   }

   /**
    * Resets the timestamp to none, the case to 0 and the value to null.
    */
   public final void b() {
      super.clear();
      this.c = null;
      this.a = 0;
      this.b = null;
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.b();
      return this;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message message) {
      if(message instanceof Point) {
         this.c((Point)message);
      } else {
         super.mergeFrom(message);
      }

      return this;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return MetricsProto.MetricsProtoDescriptors.pointDescriptor;
   }

   @Override
   public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor descriptor, Object value) {
      return (t_2)super.setField(descriptor, value);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
      return (t_2)super.mergeUnknownFields(set);
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Point.getDefaultInstance();
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final Message build() {
      Point point = this.buildPartial();
      if(!point.isInitialized()) {
         throw newUninitializedMessageException(point);
      } else {
         return point;
      }
   }

   @Override
   public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor descriptor, Object value) {
      return (t_2)super.addRepeatedField(descriptor, value);
   }

   public t_2() {
      int i1 = Point.TIMESTAMP_FIELD_NUMBER;
   }

   public final void e(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      Point point = null;

      try {
         point = (Point)Point.f.parsePartialFrom(stream, registry);
      } catch (InvalidProtocolBufferException e) {
         point = (Point)e.getUnfinishedMessage();
         throw e.unwrapIOException();
      } finally {
         if(point != null) {
            this.c(point);
         }

      }

   }

   @Override
   public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor descriptor, int index, Object value) {
      return (t_2)super.setRepeatedField(descriptor, index, value);
   }

   @Override
   public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor descriptor) {
      return (t_2)super.clearOneof(descriptor);
   }

   @Override
   public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor descriptor) {
      return (t_2)super.clearField(descriptor);
   }

   @Override
   public final Point buildPartial() {
      Point point = new Point(this);
      point.c = this.c;
      // The value is copied only for cases 2 to 5, so with case 0 the Point gets no value from b.
      if(this.a == 2) {
         point.b = this.b;
      }

      if(this.a == 3) {
         point.b = this.b;
      }

      if(this.a == 4) {
         point.b = this.b;
      }

      if(this.a == 5) {
         point.b = this.b;
      }

      point.a = this.a;
      this.onBuilt();
      return point;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return MetricsProto.MetricsProtoDescriptors.pointFieldAccessorTable.ensureFieldAccessorsInitialized(Point.class, t_2.class);
   }

   public final void c(Point point) {
      if(point != Point.getDefaultInstance()) {
         // The timestamp is merged field by field when one already exists, for example {10s, 5ns}
         // merged with {20s, 0ns} gives {20s, 5ns}; otherwise the source's timestamp is taken as
         // is.
         if(point.hasTimestamp()) {
            Timestamp timestamp = point.getTimestamp();
            if(this.c != null) {
               this.c = Timestamp.newBuilder(this.c).mergeFrom(timestamp).buildPartial();
            } else {
               this.c = timestamp;
            }

            this.onChanged();
         }

         // A scalar case overwrites both case and value. Example: a builder holding double 1.5 (a
         // = 3) that merges int64 7 ends with a = 2 and b = 7L.
         switch(point.getValueCase()) {
         case INT64_VALUE:
            long int64Value = point.getInt64Value();
            this.a = 2;
            this.b = int64Value;
            this.onChanged();
            break;
         case DOUBLE_VALUE:
            double doubleValue = point.getDoubleValue();
            this.a = 3;
            this.b = doubleValue;
            this.onChanged();
            break;
         case DISTRIBUTION_VALUE:
            DistributionValue distributionValue = point.getDistributionValue();
            // A merge happens only when the current case is already 4 and the held value is not
            // the default instance. The incoming value is passed to the e method of the builder
            // from DistributionValue.newBuilder, which is then rebuilt. In every other case,
            // including switching from another case, the incoming value replaces b.
            if(this.a == 4 && this.b != DistributionValue.getDefaultInstance()) {
               k_2 distributionBuilder = DistributionValue.newBuilder((DistributionValue)this.b);
               distributionBuilder.e(distributionValue);
               this.b = distributionBuilder.buildPartial();
            } else {
               this.b = distributionValue;
            }

            this.onChanged();
            this.a = 4;
            break;
         case SUMMARY_VALUE:
            SummaryValue summaryValue = point.getSummaryValue();
            // Same rule as the distribution case: merge through the builder from
            // SummaryValue.newBuilder only when the case is already 5; otherwise replace.
            if(this.a == 5 && this.b != SummaryValue.getDefaultInstance()) {
               v_2 summaryBuilder = SummaryValue.newBuilder((SummaryValue)this.b);
               summaryBuilder.c(summaryValue);
               this.b = summaryBuilder.buildPartial();
            } else {
               this.b = summaryValue;
            }

            this.onChanged();
            this.a = 5;
            break;
         // A source with no value set leaves the current case and value unchanged.
         default:
            break;
         }

         // Adds what Point.a returns for the source to this builder's unknown fields.
         super.mergeUnknownFields(Point.a(point));
         this.onChanged();
      }

   }

   public t_2(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      int i1 = Point.TIMESTAMP_FIELD_NUMBER;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
      this.e(stream, registry);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
      return (t_2)super.setUnknownFieldsProto3(set);
   }
}
