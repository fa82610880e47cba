/*
 * Builds an envoy.annotations ResourceAnnotation message whose only field is the string type,
 * tracked by bit 1 of bitField. Values arrive by assignment, by merging another message through
 * mergeFrom or mergeAnnotation, or by parsing wire data in parseFields. buildPartial then creates
 * the message and copies type only when that bit is set. Descriptor and accessor lookups go to
 * ResourceAnnotationDescriptors.
 */
package envoy.annotations;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.envoy.annotations.Resource$ResourceAnnotation;

import java.io.IOException;

public final class ResourceAnnotationBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Presence bits: bit 1 (value 1) means type holds a value to copy into the built message.
    */
   public int bitField;
   /**
    * Held as an Object and starts as the empty string, the proto3 default for a string field.
    */
   public Object type = "";

   public ResourceAnnotationBuilder() {
   }

   public ResourceAnnotationBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return ResourceAnnotationDescriptors.resourceAnnotationDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ResourceAnnotationDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(Resource$ResourceAnnotation.class, ResourceAnnotationBuilder.class);
   }

   public final GeneratedMessageV3.Builder clear() {
      super.clear();
      // Zeroing the bits along with type keeps a later buildPartial from copying a stale value.
      this.bitField = 0;
      this.type = "";
      return this;
   }

   public final Message getDefaultInstanceForType() {
      return Resource$ResourceAnnotation.getDefaultInstance();
   }

   public final Message build() {
      Resource$ResourceAnnotation result = this.buildPartial();
      // An uninitialized result raises an exception here instead of being returned as buildPartial
      // would.
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final Resource$ResourceAnnotation buildPartial() {
      Resource$ResourceAnnotation result = new Resource$ResourceAnnotation(this);
      // With no presence bit set nothing is copied, so the result keeps its default state.
      if (this.bitField != 0) {
         this.buildPartial0(result);
      }

      this.onBuilt();
      return result;
   }

   private void buildPartial0(Resource$ResourceAnnotation result) {
      int from_bitField = this.bitField;
      if ((from_bitField & 1) != 0) {
         result.a = this.type;
      }

   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof Resource$ResourceAnnotation) {
         this.mergeAnnotation((Resource$ResourceAnnotation)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.parseFields(input, extensionRegistry);
      return this;
   }

   public final void mergeAnnotation(Resource$ResourceAnnotation other) {
      // Merging the shared default instance adds nothing, so it returns before touching unknown
      // fields.
      if (other == Resource$ResourceAnnotation.getDefaultInstance()) {
         return;
      }
      // An empty type is the proto3 default and counts as unset, so it never overwrites a value:
      // merging type "x" and then type "" leaves "x".
      if (!other.getType().isEmpty()) {
         this.type = other.a;
         this.bitField |= 1;
         this.onChanged();
      }

      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   public final boolean isInitialized() {
      return true;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (ResourceAnnotationBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (ResourceAnnotationBuilder)super.mergeUnknownFields(unknownFields);
   }

   // Reads fields until the end of input or a tag that cannot be kept as an unknown field.
   public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // Calling getClass makes a null registry fail at once with a NullPointerException.
      extensionRegistry.getClass();
      boolean done = false;

      try {
         while(!done) {
            try {
               // Tag 0 marks the end of input; tag 10 is field 1 with wire type 2 (1 << 3 | 2),
               // the length-delimited type string, which must be valid UTF-8.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.type = input.readStringRequireUtf8();
                     this.bitField |= 1;
                     break;
                  default:
                     // Other tags are kept as unknown fields; when parseUnknownField returns
                     // false, as for an end-group tag, reading stops.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.unwrapIOException();
            }
         }
      } finally {
         // Placed in finally so listeners are notified even when parsing fails partway.
         this.onChanged();
      }

   }
}
