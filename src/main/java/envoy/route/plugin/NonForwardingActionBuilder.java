/*
 * Builds a NonForwardingAction, a message with no declared fields, so clearing, merging and
 * parsing all come down to handling unknown fields. readFrom keeps every nonzero tag through
 * parseUnknownField, and merging a non-default instance copies only its unknown fields. Content
 * this schema does not describe therefore survives a parse and build round trip.
 */
package envoy.route.plugin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.NonForwardingAction;

import java.io.IOException;

public final class NonForwardingActionBuilder extends GeneratedMessageV3.Builder implements NonForwardingActionOrBuilder {
   public final Descriptors.Descriptor getDescriptorForType() {
      return RouteComponentsProto.nonForwardingActionDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RouteComponentsProto.nonForwardingActionFieldAccessorTable.ensureFieldAccessorsInitialized(NonForwardingAction.class, NonForwardingActionBuilder.class);
   }

   public NonForwardingActionBuilder() {
   }

   public NonForwardingActionBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   public final GeneratedMessageV3.Builder clear() {
      super.clear();
      return this;
   }

   public final Message getDefaultInstanceForType() {
      return NonForwardingAction.getDefaultInstance();
   }

   public final Message build() {
      NonForwardingAction result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * With no fields to copy, the message is made directly from the builder and onBuilt marks the
    * handoff.
    */
   public final NonForwardingAction buildPartial() {
      NonForwardingAction result = new NonForwardingAction(this);
      this.onBuilt();
      return result;
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof NonForwardingAction) {
         this.mergeFrom((NonForwardingAction)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }

   public final void mergeFrom(NonForwardingAction other) {
      // The shared default instance carries nothing to merge, so the method returns without firing
      // onChanged.
      if (other == NonForwardingAction.getDefaultInstance()) {
         return;
      }

      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   public final boolean isInitialized() {
      return true;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                  default:
                     // Every nonzero tag lands here and is stored as unknown; a false return
                     // (end-group tag) ends the loop.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
         } finally {
            // Notifies a parent even when parsing throws part way through.
            this.onChanged();
         }
      }
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (NonForwardingActionBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (NonForwardingActionBuilder)super.mergeUnknownFields(unknownFields);
   }
}
