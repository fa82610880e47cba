/*
 * Builds Reference messages from a name string, a repeated list of overload id strings and an
 * optional Constant value, each tracked by one bit of bitField (1, 2, 4). Fields are filled either
 * by mergeReference, which copies the non-empty fields of another Reference, or by readFrom, which
 * decodes wire-format tags. buildPartial then copies only the fields whose bits are set into a new
 * Reference. The value is held either as a plain Constant or, once getValueFieldBuilder has been
 * called, inside a nested SingleFieldBuilderV3, and never in both at once.
 */
package expr.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Constant;
import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Reference;

import java.io.IOException;

public final class ReferenceBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Presence bits: 1 is the name, 2 the overload ids and 4 the value; buildPartial copies only
    * the fields whose bit is set.
    */
   public int bitField;
   public Object name = "";
   /**
    * Starts as the shared empty list and is replaced by a modifiable copy before any add in
    * mergeReference or readFrom.
    */
   public LazyStringArrayList overloadIds;
   public Constant value;
   /**
    * Non-null only after getValueFieldBuilder has run; from then on it, not value, holds the
    * Constant.
    */
   public SingleFieldBuilderV3 valueBuilder;

   public ReferenceBuilder() {
      this.overloadIds = LazyStringArrayList.emptyList();
   }

   public ReferenceBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.overloadIds = LazyStringArrayList.emptyList();
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return AudioSegment.referenceDescriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AudioSegment.referenceFieldAccessorTable.ensureFieldAccessorsInitialized(Reference.class, ReferenceBuilder.class);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   /**
    * Resets every field and detaches the nested value builder, so the next access to the value
    * starts again from the plain field.
    */
   public final void clearFields() {
      super.clear();
      this.bitField = 0;
      this.name = "";
      this.overloadIds = LazyStringArrayList.emptyList();
      this.value = null;
      if (this.valueBuilder != null) {
         this.valueBuilder.dispose();
         this.valueBuilder = null;
      }
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Reference.getDefaultInstance();
   }

   @Override
   public final Message build() {
      // Delegates to buildPartial and rejects a result that reports itself uninitialized.
      Reference result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Reference buildPartial() {
      Reference result = new Reference(this);
      // Example: bitField 5 (binary 101) copies the name and the value but leaves the overload ids
      // at the message default.
      int from_bitField = this.bitField;
      if (from_bitField != 0) {
         if ((from_bitField & 1) != 0) {
            result.a = this.name;
         }

         if ((from_bitField & 2) != 0) {
            // Freezing the list lets the message share it; a later write through this builder
            // copies it first, because the list is no longer modifiable.
            this.overloadIds.makeImmutable();
            result.b = this.overloadIds;
         }

         if ((from_bitField & 4) != 0) {
            // Takes the Constant from whichever holder is active; value is null once the nested
            // builder exists.
            if (this.valueBuilder == null) {
               result.c = this.value;
            } else {
               result.c = (Constant)this.valueBuilder.build();
            }
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof Reference) {
         this.mergeReference((Reference)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeReference(Reference other) {
      // The check is by identity, so merging the default instance changes nothing, not even the
      // change flag.
      if (other == Reference.getDefaultInstance()) {
         return;
      } else {
         // Empty strings count as unset, so a merge cannot clear a name that is already present.
         if (!other.getName().isEmpty()) {
            this.name = other.a;
            this.bitField |= 1;
            this.onChanged();
         }

         if (!other.b.isEmpty()) {
            // An empty list adopts the other's list without copying; a non-empty one is copied if
            // frozen and then appended to, so this builder's ids come first.
            if (this.overloadIds.isEmpty()) {
               this.overloadIds = other.b;
               this.bitField |= 2;
            } else {
               if (!this.overloadIds.isModifiable()) {
                  this.overloadIds = new LazyStringArrayList(this.overloadIds);
               }
               this.bitField |= 2;
               this.overloadIds.addAll(other.b);
            }

            this.onChanged();
         }

         if (other.hasValue()) {
            Constant otherValue = other.getValue();
            if (this.valueBuilder == null) {
               // Only when a non-default value is already held is the incoming Constant handed to
               // the nested builder; otherwise it replaces value outright.
               if ((this.bitField & 4) != 0 && this.value != null && this.value != Constant.getDefaultInstance()) {
                  this.bitField |= 4;
                  this.onChanged();
                  ((io.grpc.xds.shaded.com.google.api.expr.v1alpha1.b_2) this.getValueFieldBuilder().getBuilder()).f(otherValue);
               } else {
                  this.value = otherValue;
               }
            } else {
               // An active nested builder receives the incoming Constant through its own
               // mergeFrom.
               this.valueBuilder.mergeFrom(otherValue);
            }

            this.bitField |= 4;
            this.onChanged();
         }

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
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               // A tag is the field number shifted left by 3, ORed with the wire type. So 10 is
               // field 1, 26 is field 3 and 34 is field 4, all length-delimited, and 0 marks the
               // end of input.
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.name = input.readStringRequireUtf8();
                  this.bitField |= 1;
               } else if (tag == 26) {
                  // Each field-3 tag appends one id, so repeated tags build the list in wire
                  // order.
                  String s = input.readStringRequireUtf8();
                  if (!this.overloadIds.isModifiable()) {
                     this.overloadIds = new LazyStringArrayList(this.overloadIds);
                  }
                  this.bitField |= 2;
                  this.overloadIds.add(s);
               } else if (tag == 34) {
                  // Reads the Constant straight into the nested builder, so repeated field-4
                  // occurrences accumulate in one value.
                  input.readMessage(this.getValueFieldBuilder().getBuilder(), extensionRegistry);
                  this.bitField |= 4;
               } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
         } finally {
            // Runs even when parsing fails, so a parent is told about the fields read before the
            // error.
            this.onChanged();
         }
      }
   }

   public final SingleFieldBuilderV3 getValueFieldBuilder() {
      // Created lazily from the current value, or from the default Constant when none is set.
      // value is then nulled, so the nested builder is its only holder.
      if (this.valueBuilder == null) {
         Constant current;
         if (this.valueBuilder == null) {
            current = this.value;
            if (current == null) {
               current = Constant.getDefaultInstance();
            }
         } else {
            current = (Constant)this.valueBuilder.getMessage();
         }

         this.valueBuilder = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
         this.value = null;
      }

      return this.valueBuilder;
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (ReferenceBuilder) super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (ReferenceBuilder) super.mergeUnknownFields(unknownFields);
   }
}
