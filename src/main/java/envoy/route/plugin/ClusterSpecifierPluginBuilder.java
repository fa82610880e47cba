/*
 * Builds a route ClusterSpecifierPlugin message with a nested TypedExtensionConfig extension and a
 * boolean isOptional, tracked by bits 1 and 2 of bitField. The extension is held either as a plain
 * message in extension or, once getExtensionBuilder has been called, inside extensionBuilder,
 * which then owns the value while extension is null. Merging, parsing and buildPartial each check
 * which holder is active, so code that touches the extension must do the same. Descriptors and
 * accessors come from RouteComponentsProto.
 */
package envoy.route.plugin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import xds.config.builders.TypedExtensionConfigBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.ClusterSpecifierPlugin;

import java.io.IOException;

public final class ClusterSpecifierPluginBuilder extends GeneratedMessageV3.Builder implements ProtoOrBuilder {
   /**
    * Bit 1 (value 1) marks extension as set and bit 2 (value 2) marks isOptional; a value of 3
    * means both are copied at build.
    */
   public int bitField;
   public TypedExtensionConfig extension;
   /**
    * When non-null, this nested builder holds the current extension and the extension field is
    * null.
    */
   public SingleFieldBuilderV3 extensionBuilder;
   public boolean isOptional;

   public ClusterSpecifierPluginBuilder() {
   }

   public ClusterSpecifierPluginBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return RouteComponentsProto.descriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RouteComponentsProto.fieldAccessorTable.ensureFieldAccessorsInitialized(ClusterSpecifierPlugin.class, ClusterSpecifierPluginBuilder.class);
   }

   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   /**
    * The nested builder is disposed before it is dropped so it no longer refers back to this
    * builder; zeroed bits make buildPartial copy nothing afterwards.
    */
   public final void clearFields() {
      super.clear();
      this.bitField = 0;
      this.extension = null;
      if (this.extensionBuilder != null) {
         this.extensionBuilder.dispose();
         this.extensionBuilder = null;
      }

      this.isOptional = false;
   }

   public final Message getDefaultInstanceForType() {
      return ClusterSpecifierPlugin.getDefaultInstance();
   }

   public final Message build() {
      ClusterSpecifierPlugin result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final ClusterSpecifierPlugin buildPartial() {
      ClusterSpecifierPlugin result = new ClusterSpecifierPlugin(this);
      if (this.bitField != 0) {
         this.buildPartial0(result);
      }

      this.onBuilt();
      return result;
   }

   private void buildPartial0(ClusterSpecifierPlugin result) {
      int from_bitField = this.bitField;
      if ((from_bitField & 1) != 0) {
         // Reads the extension from whichever holder is active, building the nested builder's
         // message when one exists.
         result.a = this.extensionBuilder == null ? this.extension : (TypedExtensionConfig)this.extensionBuilder.build();
      }

      if ((from_bitField & 2) != 0) {
         // isOptional is copied only when bit 2 is set; otherwise the result keeps its default.
         result.b = this.isOptional;
      }

   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof ClusterSpecifierPlugin) {
         this.mergePlugin((ClusterSpecifierPlugin)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.parseFields(input, extensionRegistry);
      return this;
   }

   public final void mergePlugin(ClusterSpecifierPlugin other) {
      if (other == ClusterSpecifierPlugin.getDefaultInstance()) {
         return;
      }
      if (other.hasExtension()) {
         TypedExtensionConfig value = other.getExtension();
         // Without a nested builder, an extension that is already set and not the default instance
         // is merged field by field through a newly created builder; otherwise the incoming value
         // replaces it as is.
         if (this.extensionBuilder == null) {
            // Merge into an already set, non-default extension; otherwise replace it.
            if ((this.bitField & 1) != 0 && this.extension != null && this.extension != TypedExtensionConfig.getDefaultInstance()) {
               this.bitField |= 1;
               this.onChanged();
               ((TypedExtensionConfigBuilder)this.getExtensionBuilder().getBuilder()).mergeTypedExtensionConfig(value);
            } else {
               this.extension = value;
            }
         } else {
            // With a nested builder already active, the value is merged into it so edits made
            // through that builder are kept.
            this.extensionBuilder.mergeFrom(value);
         }

         this.bitField |= 1;
         this.onChanged();
      }

      // False is the proto3 default and counts as unset, so merging never turns a true isOptional
      // back to false.
      if (other.getIsOptional()) {
         this.isOptional = other.getIsOptional();
         this.bitField |= 2;
         this.onChanged();
      }

      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   public final boolean isInitialized() {
      return true;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (ClusterSpecifierPluginBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (ClusterSpecifierPluginBuilder)super.mergeUnknownFields(unknownFields);
   }

   // Reads fields until the end of input or a tag that cannot be kept as an unknown field.
   public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // Calling getClass makes a null registry fail at once with a NullPointerException.
      extensionRegistry.getClass();
      boolean done = false;

      try {
         while(!done) {
            try {
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); the message is read into
                     // the nested builder, so repeated occurrences merge into one extension.
                     input.readMessage(this.getExtensionBuilder().getBuilder(), extensionRegistry);
                     this.bitField |= 1;
                     break;
                  // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint read as the boolean.
                  case 16:
                     this.isOptional = input.readBool();
                     this.bitField |= 2;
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

   public final SingleFieldBuilderV3 getExtensionBuilder() {
      // Created once on first call, starting from the current extension or, if none is set, the
      // default instance; extension is then nulled so the builder is the sole holder, and later
      // calls return the same builder.
      if (this.extensionBuilder == null) {
         TypedExtensionConfig currentMessage = this.extension;
         if (this.extensionBuilder != null) {
            currentMessage = (TypedExtensionConfig)this.extensionBuilder.getMessage();
         } else if (currentMessage == null) {
            currentMessage = TypedExtensionConfig.getDefaultInstance();
         }

         this.extensionBuilder = new SingleFieldBuilderV3(currentMessage, this.getParentForChildren(), this.isClean());
         this.extension = null;
      }

      return this.extensionBuilder;
   }
}
