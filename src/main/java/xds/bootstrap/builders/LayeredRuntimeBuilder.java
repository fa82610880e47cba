/*
 * Builds a LayeredRuntime message whose only field is a repeated list of RuntimeLayer messages.
 * The list is kept either in the plain layers list or, when layersBuilder exists, in that repeated
 * field builder. Here bit 1 of bitField0_ does not mark presence: it means layers is a private
 * ArrayList this builder may change. While the bit is clear, layers may be the empty list or an
 * immutable list shared with another message, so each path that adds to it copies it first and
 * sets the bit. buildPartial hands the list to the message and clears the bit, so the next change
 * copies again instead of altering the built message's list.
 */
package xds.bootstrap.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3.LayeredRuntime;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3.RuntimeLayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LayeredRuntimeBuilder extends GeneratedMessageV3.Builder implements LayeredRuntimeOrBuilder {
   /**
    * Bit 1: layers is this builder's own mutable ArrayList; when clear, the list must be copied
    * before any add.
    */
   public int bitField0_;
   /**
    * Starts as the shared empty list with bit 1 clear, so the first add makes a copy.
    */
   public List<RuntimeLayer> layers = Collections.emptyList();
   /**
    * When non-null it holds the layers, and layers is then null or no longer used.
    */
   public RepeatedFieldBuilderV3 layersBuilder;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return BootstrapProto.G.ensureFieldAccessorsInitialized(LayeredRuntime.class, LayeredRuntimeBuilder.class);
   }

   public LayeredRuntimeBuilder() {
   }

   public LayeredRuntimeBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.clearFields();
      return this;
   }

   public final void clearFields() {
      super.clear();
      this.bitField0_ = 0;
      // Without a field builder, a reset points back to the shared empty list; with one, the
      // builder is emptied and kept.
      if (this.layersBuilder == null) {
         this.layers = Collections.emptyList();
      } else {
         this.layers = null;
         this.layersBuilder.clear();
      }

      this.bitField0_ &= -2;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return BootstrapProto.F;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return LayeredRuntime.getDefaultInstance();
   }

   @Override
   public final Message build() {
      LayeredRuntime result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final LayeredRuntime buildPartial() {
      LayeredRuntime result = new LayeredRuntime(this);
      if (this.layersBuilder == null) {
         // Wraps the private list read-only and gives up ownership, so a later add copies it
         // rather than changing the list now held by result.
         if ((this.bitField0_ & 1) != 0) {
            this.layers = Collections.unmodifiableList(this.layers);
            this.bitField0_ &= -2;
         }

         result.a = this.layers;
      } else {
         // Building the repeated builder yields the list of built layer messages.
         result.a = this.layersBuilder.build();
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof LayeredRuntime) {
         this.mergeFrom((LayeredRuntime)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(LayeredRuntime other) {
      // Identity check against the default instance: nothing to merge, not even unknown fields.
      if (other == LayeredRuntime.getDefaultInstance()) {
         return;
      }
      if (this.layersBuilder == null) {
         if (!other.a.isEmpty()) {
            // Example: an empty builder merging a message with 2 layers shares that message's list
            // with bit 1 clear; reading 1 more layer then copies those 2 into an ArrayList, sets
            // the bit and appends, giving 3.
            if (this.layers.isEmpty()) {
               // share the other message's immutable list until it has to be changed
               this.layers = other.a;
               this.bitField0_ &= -2;
            } else {
               // Copy-on-write: a shared or immutable list is copied once before the incoming
               // layers are appended.
               if ((this.bitField0_ & 1) == 0) {
                  this.layers = new ArrayList(this.layers);
                  this.bitField0_ |= 1;
               }
               this.layers.addAll(other.a);
            }

            // onChanged runs only when layers were actually added.
            this.onChanged();
         }
      } else if (!other.a.isEmpty()) {
         // An empty field builder is dropped so the incoming list can be shared directly instead
         // of copied element by element.
         if (this.layersBuilder.isEmpty()) {
            this.layersBuilder.dispose();
            this.layersBuilder = null;
            this.layers = other.a;
            this.bitField0_ &= -2;
            // When the global flag requires field builders, a new builder wraps the shared list;
            // bit 1 is clear, so the builder is told the list is not mutable and will copy it
            // before changing it.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
               this.layersBuilder = new RepeatedFieldBuilderV3(this.layers, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
               this.layers = null;
            }
         } else {
            // A non-empty builder appends the incoming layers after its own.
            this.layersBuilder.addAllMessages(other.a);
         }
      }

      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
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
      // Throws a NullPointerException right away if no registry is passed.
      extensionRegistry.getClass();

      try {
         boolean done = false;

         while(!done) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               // end of input
               done = true;
               break;
            // Tag 10 is field 1 with wire type 2; each occurrence adds one more layer in input
            // order.
            case 10:
               // field 1, repeated message
               RuntimeLayer layer = input.readMessage(RuntimeLayer.parser(), extensionRegistry);
               if (this.layersBuilder == null) {
                  // The same copy-on-write step as in mergeFrom, so a list shared with another
                  // message is never changed in place.
                  if ((this.bitField0_ & 1) == 0) {
                     this.layers = new ArrayList(this.layers);
                     this.bitField0_ |= 1;
                  }
                  this.layers.add(layer);
               } else {
                  this.layersBuilder.addMessage(layer);
               }
               break;
            default:
               // parseUnknownField keeps unrecognized fields and returns false on an end-group
               // tag, which stops the loop.
               if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Rethrows the underlying IOException when the parse failure came from the stream.
         throw e.unwrapIOException();
      } finally {
         // Runs even on failure, so the parent learns about layers added before the error.
         this.onChanged();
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
