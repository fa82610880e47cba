/*
 * Collects the 32-bit start and end of an Int32Range from another Int32Range, from protobuf varint
 * input, or back to zero on clear, then builds the message. Presence is tracked in bitField (bit 1
 * start, bit 2 end), and buildPartial copies only flagged fields into the new message. Each merge
 * or parse ends with onChanged so a parent builder, when one was supplied, sees the update. Field
 * accessors and the descriptor come from RangeProto's shared tables.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Int32Range;

import java.io.IOException;
import java.util.Objects;

public final class Int32RangeBuilder extends GeneratedMessageV3.Builder implements Int32RangeOrBuilder {
   public int start;
   public int end;
   /**
    * Presence mask: 1 for start, 2 for end; a parse that meets both tags leaves it at 3.
    */
   public int bitField;

   @Override
   public final Int32Range buildPartial() {
      Int32Range int32Range = new Int32Range(this);
      int bitField2 = this.bitField;
      // An untouched builder skips both copies and yields a message with Int32Range's own field
      // values.
      if (bitField2 != 0) {
         if ((bitField2 & 1) != 0) {
            int32Range.start_ = this.start;
         }
         if ((bitField2 & 2) != 0) {
            int32Range.end_ = this.end;
         }
      }
      onBuilt();
      return int32Range;
   }

   public final void mergeInt32Range(Int32Range int32Range) {
      // The shared default instance contributes nothing, so it is recognised by identity and
      // ignored.
      if (int32Range == Int32Range.getDefaultInstance()) {
         return;
      }
      // Zero is treated as absent: merging {start 0, end 30} into a builder holding start 10, end
      // 20 gives start 10, end 30.
      if (int32Range.getStart() != 0) {
         this.start = int32Range.getStart();
         this.bitField |= 1;
         onChanged();
      }
      if (int32Range.getEnd() != 0) {
         this.end = int32Range.getEnd();
         this.bitField |= 2;
         onChanged();
      }
      // Unknown fields carried by the source are appended to this builder's own.
      mergeUnknownFields(int32Range.getUnknownFields());
      onChanged();
   }

   @Override
   public final Message build() {
      Int32Range buildPartial = buildPartial();
      if (buildPartial.isInitialized()) {
         return buildPartial;
      }
      throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
   }

   public Int32RangeBuilder() {
   }

   // Tag 8: start (field 1, varint); tag 16: end (field 2, varint).
   public final void mergeFieldsFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      // Rejects a null registry up front although neither known field uses it.
      Objects.requireNonNull(extensionRegistryLite);
      boolean done = false;
      while (!done) {
         try {
            try {
               int readTag = codedInputStream.readTag();
               // A tag of 0 marks the end of input.
               if (readTag != 0) {
                   if (readTag == 8) {
                       // readInt32 decodes a varint; a negative start arrives sign-extended to ten
                       // bytes and is read back to the same int.
                       this.start = codedInputStream.readInt32();
                       this.bitField |= 1;
                   } else if (readTag == 16) {
                       this.end = codedInputStream.readInt32();
                       this.bitField |= 2;
                   } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                       done = true;
                   }
               } else {
                   done = true;
               }
            } catch (InvalidProtocolBufferException e) {
               // Surfaces the underlying IOException rather than the protocol-error wrapper.
               throw e.unwrapIOException();
            }
         } catch (Throwable t) {
            // Fields parsed before the failure stay in the builder, so the parent is notified
            // before the error propagates.
            onChanged();
            throw t;
         }
      }
      onChanged();
   }

   public Int32RangeBuilder(GeneratedMessageV3.BuilderParent builderParent) {
      super(builderParent);
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Int32Range.getDefaultInstance();
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return RangeProto.int32RangeDescriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RangeProto.int32RangeAccessorTable.ensureFieldAccessorsInitialized(Int32Range.class, Int32RangeBuilder.class);
   }

   /**
    * No field is required, so readiness is always true.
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
      return (Int32RangeBuilder) super.setUnknownFields(unknownFieldSet);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      // Unlike the sibling builders, the reset is written inline here; bitField must drop to 0
      // with the values so buildPartial copies nothing stale.
      super.clear();
      this.bitField = 0;
      this.start = 0;
      this.end = 0;
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
      return (Int32RangeBuilder) super.mergeUnknownFields(unknownFieldSet);
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message message) {
      // Typed merge for Int32Range; other message types go through the superclass's
      // descriptor-based merge.
      if (message instanceof Int32Range) {
         mergeInt32Range((Int32Range) message);
         return this;
      }
      super.mergeFrom(message);
      return this;
   }
}
