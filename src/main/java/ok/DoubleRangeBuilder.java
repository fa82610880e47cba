/*
 * Collects the start and end doubles of a DoubleRange from another DoubleRange, from protobuf wire
 * input, or back to zero on reset, then turns them into a message. Each stored field raises a bit
 * in bitField, and buildPartial copies only the fields whose bits are up. Merges and parses call
 * onChanged, so a parent builder given to the constructor hears of each edit. Descriptor and
 * reflective accessor lookups go through RangeProto's shared tables.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.DoubleRange;

import java.io.IOException;
import java.util.Objects;

public final class DoubleRangeBuilder extends GeneratedMessageV3.Builder implements DoubleRangeOrBuilder {
   public double start;
   public double end;
   /**
    * Presence mask: bit 1 marks start as set, bit 2 marks end; after both are read it holds 3.
    */
   public int bitField;

   @Override
   public final DoubleRange buildPartial() {
      DoubleRange doubleRange = new DoubleRange(this);
      int bitField2 = this.bitField;
      // When no bit is set, both copies are skipped, so the new message keeps the values
      // DoubleRange itself gave its fields.
      if (bitField2 != 0) {
         if ((bitField2 & 1) != 0) {
            doubleRange.start_ = this.start;
         }
         if ((bitField2 & 2) != 0) {
            doubleRange.end_ = this.end;
         }
      }
      onBuilt();
      return doubleRange;
   }

   /**
    * Shared by clear(); zeroing bitField along with the values means buildPartial copies nothing
    * from before the reset.
    */
   public final void resetFields() {
      super.clear();
      this.bitField = 0;
      this.start = 0.0d;
      this.end = 0.0d;
   }

   @Override
   public final Message build() {
      DoubleRange buildPartial = buildPartial();
      if (buildPartial.isInitialized()) {
         return buildPartial;
      }
      throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
   }

   public final void mergeDoubleRange(DoubleRange doubleRange) {
      // Identity check against the shared default instance, which has nothing to add, so the
      // method returns early.
      if (doubleRange == DoubleRange.getDefaultInstance()) {
         return;
      }
      // Only non-zero values overwrite, so merging {start 0, end 2.5} into a builder holding start
      // 1.0 keeps start 1.0, sets end 2.5 and adds bit 2; -0.0 compares equal to 0.0 and is
      // skipped as well.
      if (doubleRange.getStart() != 0.0d) {
         this.start = doubleRange.getStart();
         this.bitField |= 1;
         onChanged();
      }
      if (doubleRange.getEnd() != 0.0d) {
         this.end = doubleRange.getEnd();
         this.bitField |= 2;
         onChanged();
      }
      mergeUnknownFields(doubleRange.getUnknownFields());
      onChanged();
   }

   public DoubleRangeBuilder() {
   }

   // Tag 9: start (field 1, 64-bit); tag 17: end (field 2, 64-bit).
   public final void mergeFieldsFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      // Fails fast on a null registry even though neither known field consults it.
      Objects.requireNonNull(extensionRegistryLite);
      boolean done = false;
      while (!done) {
         try {
            try {
               // readTag returns 0 at end of input, which ends the loop.
               int readTag = codedInputStream.readTag();
               if (readTag != 0) {
                   if (readTag == 9) {
                       this.start = codedInputStream.readDouble();
                       this.bitField |= 1;
                   } else if (readTag == 17) {
                       this.end = codedInputStream.readDouble();
                       this.bitField |= 2;
                   } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                       done = true;
                   }
               } else {
                   done = true;
               }
            } catch (InvalidProtocolBufferException e) {
               // Rethrows the underlying IOException when a read failure came wrapped as a
               // protocol error.
               throw e.unwrapIOException();
            }
         } catch (Throwable t) {
            onChanged();
            throw t;
         }
      }
      onChanged();
   }

   /**
    * Nested form: onChanged reports edits to the parent passed here.
    */
   public DoubleRangeBuilder(GeneratedMessageV3.BuilderParent builderParent) {
      super(builderParent);
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return DoubleRange.getDefaultInstance();
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return RangeProto.doubleRangeDescriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RangeProto.doubleRangeAccessorTable.ensureFieldAccessorsInitialized(DoubleRange.class, DoubleRangeBuilder.class);
   }

   /**
    * No field is required, so the builder always reports itself ready.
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
      return (DoubleRangeBuilder) super.setUnknownFields(unknownFieldSet);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      resetFields();
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
      return (DoubleRangeBuilder) super.mergeUnknownFields(unknownFieldSet);
   }

   /**
    * A DoubleRange takes the typed field-by-field path; any other message falls back to the
    * superclass's descriptor-driven merge.
    */
   @Override
   public final AbstractMessage.Builder mergeFrom(Message message) {
      if (message instanceof DoubleRange) {
         mergeDoubleRange((DoubleRange) message);
         return this;
      }
      super.mergeFrom(message);
      return this;
   }
}
