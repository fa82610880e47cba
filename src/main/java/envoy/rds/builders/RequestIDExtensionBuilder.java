/*
 * Mutable protobuf builder for a RequestIDExtension message whose single field is a typed
 * configuration held as a protobuf Any. The field can come from another RequestIDExtension by
 * merge or from wire bytes by parseFields. buildPartial copies it into the result only when bit 1
 * of bitField is set. The Any sits either in typedConfig or inside typedConfigBuilder, never both
 * at once. getTypedConfigFieldBuilder performs the one-way switch from the plain value to the
 * nested builder.
 */
package envoy.rds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.RequestIDExtension;

import java.io.IOException;

public final class RequestIDExtensionBuilder extends GeneratedMessageV3.Builder implements RequestIDExtensionOrBuilder {
   /**
    * Bit 1 set means typedConfig has been given a value; no other bit is used.
    */
   public int bitField;
   public Any typedConfig;
   /**
    * Null until first requested; once created it owns the Any and typedConfig is null.
    */
   public SingleFieldBuilderV3 typedConfigBuilder;

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return HttpConnectionManagerProto.requestIdExtensionFieldAccessorTable.ensureFieldAccessorsInitialized(RequestIDExtension.class, RequestIDExtensionBuilder.class);
   }

   public RequestIDExtensionBuilder() {
   }

   public RequestIDExtensionBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Clears the presence flag and value, and disposes the nested builder so it is detached before
    * being dropped.
    */
   public final void resetFields() {
      super.clear();
      this.bitField = 0;
      this.typedConfig = null;
      if (this.typedConfigBuilder != null) {
         this.typedConfigBuilder.dispose();
         this.typedConfigBuilder = null;
      }
   }

   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return HttpConnectionManagerProto.requestIdExtensionDescriptor;
   }

   public final Message getDefaultInstanceForType() {
      return RequestIDExtension.getDefaultInstance();
   }

   /**
    * Throws when the built message reports itself uninitialized; otherwise it returns the same
    * result as buildPartial.
    */
   public final Message build() {
      RequestIDExtension result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final RequestIDExtension buildPartial() {
      RequestIDExtension result = new RequestIDExtension(this);
      int bits = this.bitField;
      // Because of the flag test, an unset typed config is never copied into the result.
      if (bits != 0 && (bits & 1) != 0) {
         if (this.typedConfigBuilder == null) {
            result.typedConfig_ = this.typedConfig;
         } else {
            // In builder mode the Any is built from the nested builder's present contents.
            result.typedConfig_ = (Any)this.typedConfigBuilder.build();
         }
      }

      this.onBuilt();
      return result;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (RequestIDExtensionBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (RequestIDExtensionBuilder)super.mergeUnknownFields(unknownFields);
   }

   /**
    * Any message that is not a RequestIDExtension is handed to the base class's generic merge.
    */
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof RequestIDExtension) {
         this.mergeRequestIDExtension((RequestIDExtension)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeRequestIDExtension(RequestIDExtension other) {
      // Merging the shared default instance is a no-op, detected by reference rather than by
      // content.
      if (other == RequestIDExtension.getDefaultInstance()) {
         return;
      } else {
         if (other.hasTypedConfig()) {
            Any config = other.getTypedConfig();
            if (this.typedConfigBuilder == null) {
               // If a non-default Any is already present, both are combined through the nested
               // builder; otherwise other's Any replaces the reference, e.g. an unset field simply
               // takes other's value.
               if ((this.bitField & 1) != 0 && this.typedConfig != null && this.typedConfig != Any.getDefaultInstance()) {
                  this.bitField |= 1;
                  this.onChanged();
                  ((Any.Builder)this.getTypedConfigFieldBuilder().getBuilder()).mergeFrom(config);
               } else {
                  this.typedConfig = config;
               }
            } else {
               this.typedConfigBuilder.mergeFrom(config);
            }

            this.bitField |= 1;
            this.onChanged();
         }

         // Runs whether or not the typed config was present, so other's unknown fields are always
         // carried over.
         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   /**
    * The builder always reports itself initialized.
    */
   public final boolean isInitialized() {
      return true;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      this.parseFields(input, registry);
      return this;
   }

   /**
    * Loops over tags until tag 0 or until parseUnknownField declines a tag. A null registry raises
    * NullPointerException before the stream is touched.
    */
   public final void parseFields(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      if (registry == null) {
         throw new NullPointerException();
      } else {
         boolean done = false;

         try {
            while(!done) {
               try {
                  // Tag 10 decodes as field 1 with wire type 2, since 1 shifted left by 3 is 8 and
                  // 8 + 2 = 10.
                  int tag = input.readTag();
                  if (tag != 0) {
                     // tag 10: field 1 (typed config)
                     if (tag == 10) {
                        // Reads into the nested builder, so repeated occurrences of the field are
                        // merged together rather than overwritten.
                        input.readMessage(this.getTypedConfigFieldBuilder().getBuilder(), registry);
                        this.bitField |= 1;
                     } else if (!super.parseUnknownField(input, registry, tag)) {
                        done = true;
                     }
                  } else {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Surfaces a wrapped IOException directly, otherwise the protobuf exception.
                  throw e.unwrapIOException();
               }
            }
         } finally {
            // In a finally block so that partial progress from a failed parse still triggers the
            // change notification.
            this.onChanged();
         }
      }
   }

   /**
    * Creates the nested builder on first use, seeded with typedConfig or with the default Any when
    * unset, then nulls typedConfig to keep a single owner of the value.
    */
   public final SingleFieldBuilderV3 getTypedConfigFieldBuilder() {
      if (this.typedConfigBuilder == null) {
         Any config = this.typedConfig;
         if (config == null) {
            config = Any.getDefaultInstance();
         }

         this.typedConfigBuilder = new SingleFieldBuilderV3(config, this.getParentForChildren(), this.isClean());
         this.typedConfig = null;
      }

      return this.typedConfigBuilder;
   }
}
