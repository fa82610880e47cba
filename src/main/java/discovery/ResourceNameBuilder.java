/*
 * Builds ResourceName messages from a name string and an optional dynamic parameter constraints
 * sub-message, filled by merging, by parsing wire data, or by field access. Bit 1 marks the name
 * and bit 2 the sub-message, and buildPartial copies only the fields that are marked. The
 * sub-message is held in a plain field until getDynamicParameterConstraintsFieldBuilder moves it
 * into a field builder, which then holds it. Each read or merge checks which of the two is live.
 */
package discovery;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.DynamicParameterConstraints;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.ResourceName;

import java.io.IOException;

public final class ResourceNameBuilder extends GeneratedMessageV3.Builder implements ResourceNameOrBuilder {
   /**
    * Bit 1 means the name is set; bit 2 means the constraints sub-message is set.
    */
   public int bitField;
   public Object name = "";
   /**
    * Plain sub-message value; it is set to null once the field builder takes it over.
    */
   public DynamicParameterConstraints dynamicParameterConstraints;
   public SingleFieldBuilderV3 dynamicParameterConstraintsBuilder;

   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return DynamicParameterConstraintsProto.resourceNameFieldAccessorTable.ensureFieldAccessorsInitialized(ResourceName.class, ResourceNameBuilder.class);
   }

   public ResourceNameBuilder() {
   }

   public ResourceNameBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Disposes the constraints builder so that the next access starts again from the default
    * instance.
    */
   public void resetFields() {
      super.clear();
      this.bitField = 0;
      this.name = "";
      this.dynamicParameterConstraints = null;
      if (this.dynamicParameterConstraintsBuilder != null) {
         this.dynamicParameterConstraintsBuilder.dispose();
         this.dynamicParameterConstraintsBuilder = null;
      }
   }

   @Override
   public GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   @Override
   public Descriptors.Descriptor getDescriptorForType() {
      return DynamicParameterConstraintsProto.resourceNameDescriptor;
   }

   @Override
   public Message getDefaultInstanceForType() {
      return ResourceName.getDefaultInstance();
   }

   @Override
   public Message build() {
      ResourceName result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public ResourceName buildPartial() {
      ResourceName result = new ResourceName(this);
      int from_bitField = this.bitField;
      if (from_bitField != 0) {
         if ((from_bitField & 1) != 0) {
            result.name_ = this.name;
         }

         // A live builder takes precedence and its build output becomes the sub-message; otherwise
         // the plain value is used.
         if ((from_bitField & 2) != 0) {
            if (this.dynamicParameterConstraintsBuilder == null) {
               result.dynamicParameterConstraints_ = this.dynamicParameterConstraints;
            } else {
               result.dynamicParameterConstraints_ = (DynamicParameterConstraints)this.dynamicParameterConstraintsBuilder.build();
            }
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof ResourceName) {
         this.mergeResourceName((ResourceName)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   /**
    * Merges a non-empty name by replacing the current one and appends unknown fields. The default
    * instance is skipped because merging it changes nothing.
    */
   public void mergeResourceName(ResourceName other) {
      if (other != ResourceName.getDefaultInstance()) {
         if (!other.getName().isEmpty()) {
            this.name = other.name_;
            this.bitField |= 1;
            this.onChanged();
         }

         if (other.hasDynamicParameterConstraints()) {
            DynamicParameterConstraints value = other.getDynamicParameterConstraints();
            if (this.dynamicParameterConstraintsBuilder == null) {
               // When a non-default sub-message is already set, the two are merged through the
               // field builder; otherwise the incoming value is taken as is.
               if ((this.bitField & 2) != 0 && this.dynamicParameterConstraints != null && this.dynamicParameterConstraints != DynamicParameterConstraints.getDefaultInstance()) {
                  this.bitField |= 2;
                  this.onChanged();
                  ((DynamicParameterConstraints.Builder)this.getDynamicParameterConstraintsFieldBuilder().getBuilder()).mergeFrom(value);
               } else {
                  this.dynamicParameterConstraints = value;
               }
            } else {
               this.dynamicParameterConstraintsBuilder.mergeFrom(value);
            }

            this.bitField |= 2;
            this.onChanged();
         }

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
    * Tag 10 (1<<3|2) is the name and tag 18 (2<<3|2) is the constraints sub-message. Reading stops
    * at tag 0 or when parseUnknownField declines a tag.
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
                     // Parses directly into the field builder, so repeated occurrences merge into
                     // one sub-message.
                     input.readMessage(this.getDynamicParameterConstraintsFieldBuilder().getBuilder(), extensionRegistry);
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
            // Runs even when parsing fails, so a parent builder hears about fields set before the
            // error.
            this.onChanged();
         }
      }
   }

   /**
    * Creates the builder on first use from the plain value, or from the default instance if there
    * is none, then clears the plain value. Callers that write through it set bit 2 themselves.
    */
   public SingleFieldBuilderV3 getDynamicParameterConstraintsFieldBuilder() {
      if (this.dynamicParameterConstraintsBuilder == null) {
         DynamicParameterConstraints message = this.dynamicParameterConstraints == null ? DynamicParameterConstraints.getDefaultInstance() : this.dynamicParameterConstraints;
         this.dynamicParameterConstraintsBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
         this.dynamicParameterConstraints = null;
      }

      return this.dynamicParameterConstraintsBuilder;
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
