/*
 * Builds SourceInfo messages from a syntax version string, a location string, a repeated int32
 * list of line offsets and two maps: int64 to int32 positions and int64 to Expr macro calls. Bits
 * 1, 2, 8 and 16 of bitField mark the syntax version, location, positions and macro calls for
 * buildPartial to copy. Bit 4 instead means the builder owns a mutable copy of the line offsets.
 * Merging from another SourceInfo and parsing from wire format both fill the same fields. The maps
 * are created lazily through internalGetMutablePositions and internalGetMutableMacroCalls, which
 * copy a frozen map before it is changed.
 */
package expr.builders;

import androidx.fragment.app.y_2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.SourceInfo;

import java.io.IOException;

public final class SourceInfoBuilder extends GeneratedMessageV3.Builder implements SourceInfoOrBuilder {
   /**
    * Bit 4 differs from the rest: it marks ownership of a mutable line offset list, not presence,
    * and buildPartial clears it.
    */
   public int bitField;
   public Object syntaxVersion = "";
   public Object location = "";
   /**
    * May be shared with a built message or another SourceInfo; ensureLineOffsetsIsMutable copies
    * it before any write.
    */
   public Internal.IntList lineOffsets;
   /**
    * Null until its first mutable access; readers get an empty map field instead.
    */
   public MapField positions;
   public MapField macroCalls;

   /**
    * Copying a map that is not mutable, such as one frozen by buildPartial, leaves an already
    * built message unchanged by later edits. Every call sets bit 8 and signals a change, even when
    * nothing is then written.
    */
   public final MapField internalGetMutablePositions() {
      if (this.positions == null) {
         this.positions = MapField.newMapField(PositionEntry.defaultEntry);
      }

      if (!this.positions.isMutable()) {
         this.positions = this.positions.copy();
      }

      this.bitField |= 8;
      this.onChanged();
      return this.positions;
   }

   /**
    * Works the same way as the positions accessor, using bit 16 and the macro call entry
    * prototype.
    */
   public final MapField internalGetMutableMacroCalls() {
      if (this.macroCalls == null) {
         this.macroCalls = MapField.newMapField(MacroCallEntry.defaultEntry);
      }

      if (!this.macroCalls.isMutable()) {
         this.macroCalls = this.macroCalls.copy();
      }

      this.bitField |= 16;
      this.onChanged();
      return this.macroCalls;
   }

   @Override
   public final MapField internalGetMapField(int number) {
      switch (number) {
         case 4:
            return this.positions == null ? MapField.emptyMapField(PositionEntry.defaultEntry) : this.positions;
         case 5:
            return this.macroCalls == null ? MapField.emptyMapField(MacroCallEntry.defaultEntry) : this.macroCalls;
         default:
            throw new RuntimeException(y_2.k("Invalid map field number: ", number));
      }
   }

   @Override
   public final MapField internalGetMutableMapField(int number) {
      switch (number) {
         case 4:
            return this.internalGetMutablePositions();
         case 5:
            return this.internalGetMutableMacroCalls();
         default:
            throw new RuntimeException(y_2.k("Invalid map field number: ", number));
      }
   }

   public SourceInfoBuilder() {
      this.lineOffsets = GeneratedMessageV3.emptyIntList();
   }

   public SourceInfoBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.lineOffsets = GeneratedMessageV3.emptyIntList();
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return GrpcServiceBuilder.sourceInfoDescriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GrpcServiceBuilder.sourceInfoFieldAccessorTable.ensureFieldAccessorsInitialized(SourceInfo.class, SourceInfoBuilder.class);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   /**
    * Empties the maps through the mutable accessors, which leaves bits 8 and 16 set, so a cleared
    * builder still builds with empty maps.
    */
   public final void clearFields() {
      super.clear();
      this.bitField = 0;
      this.syntaxVersion = "";
      this.location = "";
      this.lineOffsets = GeneratedMessageV3.emptyIntList();
      this.internalGetMutablePositions().clear();
      this.internalGetMutableMacroCalls().clear();
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return SourceInfo.getDefaultInstance();
   }

   @Override
   public final Message build() {
      SourceInfo result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final SourceInfo buildPartial() {
      SourceInfo result = new SourceInfo(this);
      int from_bitField = this.bitField;
      // Freezes an owned line offset list and clears bit 4 (-5 has every bit set but 4), so the
      // message and builder share the list and the next write copies it again. Example: bitField
      // 13 becomes 9.
      if ((this.bitField & 4) != 0) {
         this.lineOffsets.makeImmutable();
         this.bitField &= -5;
      }

      // Line offsets are assigned whatever the bits say, unlike the other fields.
      result.c = this.lineOffsets;
      if (from_bitField != 0) {
         if ((from_bitField & 1) != 0) {
            result.a = this.syntaxVersion;
         }

         if ((from_bitField & 2) != 0) {
            result.b = this.location;
         }

         if ((from_bitField & 8) != 0) {
            // Freezing the map here is what makes the mutable accessors copy it before the next
            // write.
            result.e = this.positions == null ? MapField.emptyMapField(PositionEntry.defaultEntry) : this.positions;
            result.e.makeImmutable();
         }

         if ((from_bitField & 16) != 0) {
            result.f = this.macroCalls == null ? MapField.emptyMapField(MacroCallEntry.defaultEntry) : this.macroCalls;
            result.f.makeImmutable();
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof SourceInfo) {
         this.mergeFrom((SourceInfo)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(SourceInfo other) {
      if (other == SourceInfo.getDefaultInstance()) {
         return;
      } else {
         // Empty strings count as unset, so a merge never clears a value that is already present.
         if (!other.getSyntaxVersion().isEmpty()) {
            this.syntaxVersion = other.a;
            this.bitField |= 1;
            this.onChanged();
         }

         if (!other.getLocation().isEmpty()) {
            this.location = other.b;
            this.bitField |= 2;
            this.onChanged();
         }

         if (!other.c.isEmpty()) {
            // An empty list adopts the other's list and clears bit 4 to mark it as not owned; a
            // non-empty one is made owned and then appended to.
            if (this.lineOffsets.isEmpty()) {
               this.lineOffsets = other.c;
               this.bitField &= -5;
            } else {
               this.ensureLineOffsetsIsMutable();
               this.lineOffsets.addAll(other.c);
            }

            this.onChanged();
         }

         // Both maps are merged unconditionally, so bits 8 and 16 end up set even when nothing is
         // added.
         this.internalGetMutablePositions().mergeFrom(other.g());
         this.bitField |= 8;
         this.internalGetMutableMacroCalls().mergeFrom(other.d());
         this.bitField |= 16;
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
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               // A tag is the field number shifted left by 3, ORed with the wire type. 10 and 18
               // are fields 1 and 2 as strings, 24 is field 3 as a single varint and 26 is field 3
               // packed. 34 and 42 are map entries of fields 4 and 5.
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.syntaxVersion = input.readStringRequireUtf8();
                  this.bitField |= 1;
               } else if (tag == 18) {
                  this.location = input.readStringRequireUtf8();
                  this.bitField |= 2;
               } else if (tag == 24) {
                  int v = input.readInt32();
                  this.ensureLineOffsetsIsMutable();
                  this.lineOffsets.addInt(v);
               } else if (tag == 26) {
                  // Packed form is a byte length followed by varints until that many bytes are
                  // used. pushLimit bounds reading to the run and popLimit restores the outer
                  // limit. Example: length 3 holding the one-byte varints 1, 2 and 3 appends three
                  // offsets.
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  this.ensureLineOffsetsIsMutable();

                  while(input.getBytesUntilLimit() > 0) {
                     this.lineOffsets.addInt(input.readInt32());
                  }

                  input.popLimit(limit);
               } else if (tag == 34) {
                  MapEntry positions = (MapEntry)input.readMessage(PositionEntry.defaultEntry.getParserForType(), extensionRegistry);
                  // Each map entry arrives as its own message; a repeated key overwrites the
                  // earlier value.
                  this.internalGetMutablePositions().getMutableMap().put(positions.getKey(), positions.getValue());
                  this.bitField |= 8;
               } else if (tag == 42) {
                  MapEntry macroCalls = (MapEntry)input.readMessage(MacroCallEntry.defaultEntry.getParserForType(), extensionRegistry);
                  this.internalGetMutableMacroCalls().getMutableMap().put(macroCalls.getKey(), macroCalls.getValue());
                  this.bitField |= 16;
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

   public final void ensureLineOffsetsIsMutable() {
      // Copies only when the list is not yet owned; bit 4 then stays set until buildPartial
      // freezes the list.
      if ((this.bitField & 4) == 0) {
         this.lineOffsets = GeneratedMessageV3.mutableCopy(this.lineOffsets);
         this.bitField |= 4;
      }

   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (SourceInfoBuilder) super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (SourceInfoBuilder) super.mergeUnknownFields(unknownFields);
   }
}
