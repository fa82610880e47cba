/*
 * Builds ResourceLocator messages that hold a name string and a string-to-string parameters map.
 * The builder is filled by merging another locator, by parsing wire data, or through the map
 * accessors used by reflection. Bit 1 marks the name and bit 2 the map; buildPartial hands the map
 * to the message and freezes it. All writes go through internalGetMutableParameters, which creates
 * the map lazily and copies it when frozen, so a map shared with a built message is not edited in
 * place.
 */
package discovery;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.ResourceLocator;

import java.io.IOException;

public final class ResourceLocatorBuilder extends GeneratedMessageV3.Builder implements ResourceLocatorOrBuilder {
   /**
    * Bit 1 means the name is set; bit 2 means the parameters map is copied to built messages.
    */
   public int bitField;
   public Object name = "";
   /**
    * Null until the first write; reads fall back to an empty map made from the shared default
    * entry.
    */
   public MapField parameters;

   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return DynamicParameterConstraintsProto.resourceLocatorFieldAccessorTable.ensureFieldAccessorsInitialized(ResourceLocator.class, ResourceLocatorBuilder.class);
   }

   @Override
   public MapField internalGetMapField(int number) {
      // Field number 2 is the only map field accepted here; any other number throws.
      if (number != 2) {
         throw new RuntimeException("Invalid map field number: " + number);
      }

      MapField parameters = this.parameters;
      return parameters == null ? MapField.emptyMapField(ResourceLocatorDefaults.defaultEntry) : parameters;
   }

   @Override
   public MapField internalGetMutableMapField(int number) {
      if (number != 2) {
         throw new RuntimeException("Invalid map field number: " + number);
      }

      return this.internalGetMutableParameters();
   }

   /**
    * Each call sets bit 2 and fires onChanged, even when the caller only reads the map, so any
    * later build carries the map.
    */
   public MapField internalGetMutableParameters() {
      if (this.parameters == null) {
         this.parameters = MapField.newMapField(ResourceLocatorDefaults.defaultEntry);
      }

      // A map frozen by an earlier buildPartial is copied here, which leaves the built message's
      // map untouched.
      if (!this.parameters.isMutable()) {
         this.parameters = this.parameters.copy();
      }

      this.bitField |= 2;
      this.onChanged();
      return this.parameters;
   }

   public ResourceLocatorBuilder() {
   }

   public ResourceLocatorBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * The map is cleared through the mutable accessor, so bit 2 is set again after the reset and
    * the next build carries an empty map.
    */
   public void resetFields() {
      super.clear();
      this.bitField = 0;
      this.name = "";
      this.internalGetMutableParameters().clear();
   }

   @Override
   public GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   @Override
   public Descriptors.Descriptor getDescriptorForType() {
      return DynamicParameterConstraintsProto.resourceLocatorDescriptor;
   }

   @Override
   public Message getDefaultInstanceForType() {
      return ResourceLocator.getDefaultInstance();
   }

   @Override
   public Message build() {
      ResourceLocator result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public ResourceLocator buildPartial() {
      ResourceLocator result = new ResourceLocator(this);
      int from_bitField = this.bitField;
      // Example: a bitField of 3 copies both the name and the map, while 1 copies only the name.
      if (from_bitField != 0) {
         if ((from_bitField & 1) != 0) {
            result.name_ = this.name;
         }

         if ((from_bitField & 2) != 0) {
            MapField parameters = this.parameters;
            if (parameters == null) {
               parameters = MapField.emptyMapField(ResourceLocatorDefaults.defaultEntry);
            }

            result.b = parameters;
            // Freezing the map means later writes through this builder copy it first instead of
            // changing the message's map.
            parameters.makeImmutable();
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof ResourceLocator) {
         this.mergeLocator((ResourceLocator)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   /**
    * A non-empty name replaces the current one. The other locator's map entries are merged in, and
    * keys already present take the other's values. Bit 2 is always set here, even when nothing was
    * added.
    */
   public void mergeLocator(ResourceLocator other) {
      if (other != ResourceLocator.getDefaultInstance()) {
         if (!other.getName().isEmpty()) {
            this.name = other.name_;
            this.bitField |= 1;
            this.onChanged();
         }

         this.internalGetMutableParameters().mergeFrom(other.d());
         this.bitField |= 2;
         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }

   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.mergeFromInput(input, extensionRegistry);
      return this;
   }

   /**
    * Tag 10 (1<<3|2) is the name and tag 18 (2<<3|2) is one length-delimited map entry. Each entry
    * is put into the map, so a repeated key keeps the last value read.
    */
   public void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.name = input.readStringRequireUtf8();
                     this.bitField |= 1;
                     break;
                  case 18:
                     MapEntry parameters__ = (MapEntry)input.readMessage(ResourceLocatorDefaults.defaultEntry.getParserForType(), extensionRegistry);
                     this.internalGetMutableParameters().getMutableMap().put(parameters__.getKey(), parameters__.getValue());
                     this.bitField |= 2;
                     break;
                  default:
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Rethrows the wrapped IOException when there is one, and the protobuf exception
            // otherwise.
            throw e.unwrapIOException();
         } finally {
            // Runs even when parsing fails, so a parent builder hears about entries added before
            // the error.
            this.onChanged();
         }
      }
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
   }
}
