/*
 * Collects the 64-bit start and end of an Int64Range from another Int64Range, from protobuf varint
 * input, or back to zero on reset, and builds the message from them. bitField records which of the
 * two fields were stored (bit 1 start, bit 2 end), and buildPartial copies only those. Merge and
 * parse paths finish with onChanged so an attached parent builder is told of changes. Descriptor
 * and accessor lookups use RangeProto's shared Int64Range entries.
 */
package ok;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Int64Range;

import java.io.IOException;
import java.util.Objects;

public final class Int64RangeBuilder extends GeneratedMessageV3.Builder implements Int64RangeOrBuilder {
   public long start;
   public long end;
   /**
    * Presence mask: bit 1 for start, bit 2 for end.
    */
   public int bitField;

   @Override
   public final Int64Range buildPartial() {
      Int64Range int64Range = new Int64Range(this);
      int bitField2 = this.bitField;
      // With no bits set, both copies are skipped and the message keeps Int64Range's own field
      // values.
      if (bitField2 != 0) {
         if ((bitField2 & 1) != 0) {
            int64Range.start_ = this.start;
         }
         if ((bitField2 & 2) != 0) {
            int64Range.end_ = this.end;
         }
      }
      onBuilt();
      return int64Range;
   }

   /**
    * Called by clear(); resets the superclass state, the mask and both longs together.
    */
   public final void resetFields() {
      super.clear();
      this.bitField = 0;
      this.start = 0L;
      this.end = 0L;
   }

   @Override
   public final Message build() {
      Int64Range buildPartial = buildPartial();
      if (buildPartial.isInitialized()) {
         return buildPartial;
      }
      throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
   }

   public final void mergeInt64Range(Int64Range int64Range) {
      // The default instance holds only zeros, so identity with it short-circuits the merge.
      if (int64Range == Int64Range.getDefaultInstance()) {
         return;
      }
      // A zero from the source counts as unset: merging {start 0, end 7} into start 3, end 5
      // yields start 3, end 7 with bitField 3.
      if (int64Range.getStart() != 0) {
         this.start = int64Range.getStart();
         this.bitField |= 1;
         onChanged();
      }
      if (int64Range.getEnd() != 0) {
         this.end = int64Range.getEnd();
         this.bitField |= 2;
         onChanged();
      }
      // Carries over the source's unknown fields after the known ones.
      mergeUnknownFields(int64Range.getUnknownFields());
      onChanged();
   }

   public Int64RangeBuilder() {
   }

   // Tag 8: start (field 1, varint); tag 16: end (field 2, varint).
   public final void mergeFieldsFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      // A null registry is rejected even though start and end never need it.
      Objects.requireNonNull(extensionRegistryLite);
      boolean done = false;
      while (!done) {
         try {
            try {
               // readTag gives 0 once the input is exhausted.
               int readTag = codedInputStream.readTag();
               if (readTag != 0) {
                   if (readTag == 8) {
                       // readInt64 decodes a varint into the full long range.
                       this.start = codedInputStream.readInt64();
                       this.bitField |= 1;
                   } else if (readTag == 16) {
                       this.end = codedInputStream.readInt64();
                       this.bitField |= 2;
                   } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                       done = true;
                   }
               } else {
                   done = true;
               }
            } catch (InvalidProtocolBufferException e) {
               // Converts a wrapped read failure back into its underlying IOException.
               throw e.unwrapIOException();
            }
         } catch (Throwable t) {
            // Partially read fields remain set, so the parent is notified before rethrowing.
            onChanged();
            throw t;
         }
      }
      onChanged();
   }

   public Int64RangeBuilder(GeneratedMessageV3.BuilderParent builderParent) {
      super(builderParent);
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Int64Range.getDefaultInstance();
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return RangeProto.int64RangeDescriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RangeProto.int64RangeAccessorTable.ensureFieldAccessorsInitialized(Int64Range.class, Int64RangeBuilder.class);
   }

   /**
    * Every field is optional, so the builder is always initialised.
    */
   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      mergeFieldsFrom(codedInputStream, extensionRegistryLite);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
      return (Int64RangeBuilder) super.setUnknownFields(unknownFieldSet);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      resetFields();
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
      return (Int64RangeBuilder) super.mergeUnknownFields(unknownFieldSet);
   }

   /**
    * An Int64Range uses the typed merge; other messages use the superclass's descriptor-driven
    * path.
    */
   @Override
   public final AbstractMessage.Builder mergeFrom(Message message) {
      if (message instanceof Int64Range) {
         mergeInt64Range((Int64Range) message);
         return this;
      }
      super.mergeFrom(message);
      return this;
   }
}
