/*
 * Builds SourcePosition messages from a location string and three int32 values: offset, line and
 * column. Each has one bit in bitField (1, 2, 4, 8). Merging from another SourcePosition or
 * parsing wire-format tags sets a value together with its bit, and buildPartial copies only the
 * fields whose bits are set. Clearing resets all four values and bits.
 */
package expr.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.SourcePosition;

import java.io.IOException;

public final class SourcePositionBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Presence bits: 1 is location, 2 offset, 4 line and 8 column.
    */
   public int bitField;
   public Object location = "";
   public int offset;
   public int line;
   public int column;

   public SourcePositionBuilder() {
   }

   public SourcePositionBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return GrpcServiceBuilder.sourcePositionDescriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GrpcServiceBuilder.sourcePositionFieldAccessorTable.ensureFieldAccessorsInitialized(SourcePosition.class, SourcePositionBuilder.class);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   /**
    * Lets the base builder reset its own state, such as unknown fields, before zeroing the four
    * fields and their bits.
    */
   public final void clearFields() {
      super.clear();
      this.bitField = 0;
      this.location = "";
      this.offset = 0;
      this.line = 0;
      this.column = 0;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return SourcePosition.getDefaultInstance();
   }

   @Override
   public final Message build() {
      // Runs buildPartial, then rejects a result that reports itself uninitialized.
      SourcePosition result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final SourcePosition buildPartial() {
      SourcePosition result = new SourcePosition(this);
      // Example: bitField 6 (binary 110) copies offset and line, while location and column keep
      // the message defaults.
      int from_bitField = this.bitField;
      if (from_bitField != 0) {
         if ((from_bitField & 1) != 0) {
            result.a = this.location;
         }

         if ((from_bitField & 2) != 0) {
            result.b = this.offset;
         }

         if ((from_bitField & 4) != 0) {
            result.c = this.line;
         }

         if ((from_bitField & 8) != 0) {
            result.d = this.column;
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof SourcePosition) {
         this.mergeFrom((SourcePosition)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(SourcePosition other) {
      // The check is by identity, so merging the default instance changes nothing, not even the
      // change flag.
      if (other == SourcePosition.getDefaultInstance()) {
         return;
      } else {
         // Empty strings and zero numbers count as unset and are skipped, so a merge can overwrite
         // a value but never reset it to empty or zero.
         if (!other.getLocation().isEmpty()) {
            this.location = other.a;
            this.bitField |= 1;
            this.onChanged();
         }

         if (other.getOffset() != 0) {
            this.offset = other.getOffset();
            this.bitField |= 2;
            this.onChanged();
         }

         if (other.getLine() != 0) {
            this.line = other.getLine();
            this.bitField |= 4;
            this.onChanged();
         }

         if (other.getColumn() != 0) {
            this.column = other.getColumn();
            this.bitField |= 8;
            this.onChanged();
         }

         // Adds the other message's unknown fields to this builder's.
         this.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry fails before any input is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               // A tag is the field number shifted left by 3, ORed with the wire type. 10 is field
               // 1 as a string, and 16, 24 and 32 are fields 2, 3 and 4 as varints; 0 ends the
               // input. A repeated tag overwrites the earlier value.
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.location = input.readStringRequireUtf8();
                  this.bitField |= 1;
               } else if (tag == 16) {
                  this.offset = input.readInt32();
                  this.bitField |= 2;
               } else if (tag == 24) {
                  this.line = input.readInt32();
                  this.bitField |= 4;
               } else if (tag == 32) {
                  this.column = input.readInt32();
                  this.bitField |= 8;
               } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
         } finally {
            // Signals the change even on failure, keeping the fields read before the error.
            this.onChanged();
         }
      }
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (SourcePositionBuilder) super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (SourcePositionBuilder) super.mergeUnknownFields(unknownFields);
   }
}
