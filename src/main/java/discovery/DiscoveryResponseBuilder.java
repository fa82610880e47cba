/*
 * Builds DiscoveryResponse messages by merging another response, by reading protobuf wire data, or
 * by direct field writes, then turns the collected state into a message through buildPartial or
 * build. An int bit mask records which fields have been set, and buildPartial copies only those
 * onto the result. The resource list and the control plane sub-message can each be held as a plain
 * value or inside a lazily created field builder, so each method checks which form is in use
 * before reading or writing. onChanged is raised after edits so that a parent builder hears of
 * them.
 */
package discovery;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ControlPlane;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.DiscoveryResponse;

import xds.config.builders.ControlPlaneBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiscoveryResponseBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Bit mask. Bit 1 is versionInfo, 4 is canary, 8 is typeUrl, 16 is nonce and 32 is
    * controlPlane, and these decide what buildPartial copies. Bit 2 means the resources list is
    * this builder's own mutable copy.
    */
   public int bitField;
   /**
    * Typed Object so that it can take the other response's stored value as is during a merge.
    */
   public Object versionInfo = "";
   /**
    * Starts as the shared immutable empty list, so it must be copied before any add (see bit 2).
    * It is set to null while resourcesBuilder is in use.
    */
   public List resources = Collections.emptyList();
   public RepeatedFieldBuilderV3 resourcesBuilder;
   public boolean canary;
   public Object typeUrl = "";
   public Object nonce = "";
   /**
    * Plain control plane value, used until getControlPlaneFieldBuilder moves it into
    * controlPlaneBuilder and sets this field to null.
    */
   public ControlPlane controlPlane;
   public SingleFieldBuilderV3 controlPlaneBuilder;

   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the shared descriptor's reflection accessors to the message class and this builder
      // class on first use.
      return DynamicParameterConstraintsProto.discoveryResponseFieldAccessorTable.ensureFieldAccessorsInitialized(DiscoveryResponse.class, DiscoveryResponseBuilder.class);
   }

   public DiscoveryResponseBuilder() {
   }

   public DiscoveryResponseBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * A live resources builder is cleared in place rather than dropped. The control plane builder
    * is disposed, so the next access rebuilds it from the default instance.
    */
   public void resetFields() {
      super.clear();
      this.bitField = 0;
      this.versionInfo = "";
      if (this.resourcesBuilder == null) {
         this.resources = Collections.emptyList();
      } else {
         this.resources = null;
         this.resourcesBuilder.clear();
      }

      this.bitField &= -3;
      this.canary = false;
      this.typeUrl = "";
      this.nonce = "";
      this.controlPlane = null;
      if (this.controlPlaneBuilder != null) {
         this.controlPlaneBuilder.dispose();
         this.controlPlaneBuilder = null;
      }
   }

   @Override
   public GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   @Override
   public Descriptors.Descriptor getDescriptorForType() {
      return DynamicParameterConstraintsProto.discoveryResponseDescriptor;
   }

   @Override
   public Message getDefaultInstanceForType() {
      return DiscoveryResponse.getDefaultInstance();
   }

   /**
    * Runs buildPartial, then throws the standard uninitialized-message exception if the result's
    * isInitialized check fails.
    */
   @Override
   public Message build() {
      DiscoveryResponse result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public DiscoveryResponse buildPartial() {
      DiscoveryResponse result = new DiscoveryResponse(this);
      int from_bitField = this.bitField;
      if (this.resourcesBuilder == null) {
         // Freezes the list this builder copied, then clears bit 2 so that a later add copies the
         // list again instead of mutating the list the built message now shares.
         if ((this.bitField & 2) != 0) {
            this.resources = Collections.unmodifiableList(this.resources);
            this.bitField &= -3;
         }

         result.b = this.resources;
      } else {
         result.b = this.resourcesBuilder.build();
      }

      // Only fields whose bit is set are copied onto the new message. Example: a mask of 9 (1|8)
      // copies versionInfo and typeUrl and nothing else.
      if (from_bitField != 0) {
         if ((from_bitField & 1) != 0) {
            result.versionInfo_ = this.versionInfo;
         }

         if ((from_bitField & 4) != 0) {
            result.canary_ = this.canary;
         }

         if ((from_bitField & 8) != 0) {
            result.typeUrl_ = this.typeUrl;
         }

         if ((from_bitField & 16) != 0) {
            result.nonce_ = this.nonce;
         }

         // A live control plane builder takes precedence and its build output is used; otherwise
         // the plain value is used.
         if ((from_bitField & 32) != 0) {
            if (this.controlPlaneBuilder == null) {
               result.controlPlane_ = this.controlPlane;
            } else {
               result.controlPlane_ = (ControlPlane)this.controlPlaneBuilder.build();
            }
         }
      }

      // Notifies the builder base class that a message was built, so the next change is reported
      // to the parent again.
      this.onBuilt();
      return result;
   }

   /**
    * A message of the same type takes the field-by-field path; any other message goes through the
    * base class's reflective merge.
    */
   @Override
   public AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof DiscoveryResponse) {
         this.mergeResponse((DiscoveryResponse)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   /**
    * Uses proto3 merge rules. Strings and canary are taken only when non-default in other,
    * resources are appended, and a present control plane is merged with one already set. The
    * default instance is skipped because merging it changes nothing.
    */
   public void mergeResponse(DiscoveryResponse other) {
      if (other != DiscoveryResponse.getDefaultInstance()) {
         if (!other.getVersionInfo().isEmpty()) {
            this.versionInfo = other.versionInfo_;
            this.bitField |= 1;
            this.onChanged();
         }

         if (this.resourcesBuilder == null) {
            // If this list is empty, other's list is shared directly with bit 2 clear, so the
            // first later add copies it. Otherwise a private copy is made once and other's items
            // are appended. Example: [a] merged with [b, c] is copied, then becomes [a, b, c] with
            // bit 2 set.
            if (!other.b.isEmpty()) {
               if (this.resources.isEmpty()) {
                  this.resources = other.b;
                  this.bitField &= -3;
               } else {
                  if ((this.bitField & 2) == 0) {
                     this.resources = new ArrayList(this.resources);
                     this.bitField |= 2;
                  }

                  this.resources.addAll(other.b);
               }

               this.onChanged();
            }
         } else if (!other.b.isEmpty()) {
            // An empty builder is discarded and replaced by other's list. When the message class
            // asks for field builders always, a fresh builder is wrapped around that list.
            if (this.resourcesBuilder.isEmpty()) {
               this.resourcesBuilder.dispose();
               this.resourcesBuilder = null;
               this.resources = other.b;
               this.bitField &= -3;
               if (DiscoveryResponse.alwaysUseFieldBuilders) {
                  this.resourcesBuilder = new RepeatedFieldBuilderV3(this.resources, (this.bitField & 2) != 0, this.getParentForChildren(), this.isClean());
                  this.resources = null;
               }
            } else {
               this.resourcesBuilder.addAllMessages(other.b);
            }
         }

         // Only true is merged, so merging a response whose canary is false leaves a true value
         // here unchanged.
         if (other.getCanary()) {
            this.canary = other.getCanary();
            this.bitField |= 4;
            this.onChanged();
         }

         if (!other.getTypeUrl().isEmpty()) {
            this.typeUrl = other.typeUrl_;
            this.bitField |= 8;
            this.onChanged();
         }

         if (!other.getNonce().isEmpty()) {
            this.nonce = other.nonce_;
            this.bitField |= 16;
            this.onChanged();
         }

         // When a non-default control plane is already set, the two are combined through the field
         // builder; otherwise other's value is simply taken over.
         if (other.hasControlPlane()) {
            ControlPlane value = other.getControlPlane();
            if (this.controlPlaneBuilder == null) {
               if ((this.bitField & 32) != 0 && this.controlPlane != null && this.controlPlane != ControlPlane.getDefaultInstance()) {
                  this.bitField |= 32;
                  this.onChanged();
                  ((ControlPlaneBuilder)this.getControlPlaneFieldBuilder().getBuilder()).mergeControlPlane(value);
               } else {
                  this.controlPlane = value;
               }
            } else {
               this.controlPlaneBuilder.mergeFrom(value);
            }

            this.bitField |= 32;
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
    * Reads tags until the input ends (tag 0) or parseUnknownField declines a tag. Each tag is the
    * field number shifted left by 3, plus the wire type. Example: 18 is 2<<3|2, a length-delimited
    * resources entry, and 24 is 3<<3|0, the varint canary. Strings are overwritten by later
    * occurrences; resources entries are appended.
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
                     this.versionInfo = input.readStringRequireUtf8();
                     this.bitField |= 1;
                     break;
                  case 18:
                     Any m = (Any)input.readMessage(Any.parser(), extensionRegistry);
                     if (this.resourcesBuilder == null) {
                        // Copies the list on the first write, because the current list may be the
                        // shared empty list or one taken from another message.
                        if ((this.bitField & 2) == 0) {
                           this.resources = new ArrayList(this.resources);
                           this.bitField |= 2;
                        }

                        this.resources.add(m);
                     } else {
                        this.resourcesBuilder.addMessage(m);
                     }
                     break;
                  case 24:
                     this.canary = input.readBool();
                     this.bitField |= 4;
                     break;
                  case 34:
                     this.typeUrl = input.readStringRequireUtf8();
                     this.bitField |= 8;
                     break;
                  case 42:
                     this.nonce = input.readStringRequireUtf8();
                     this.bitField |= 16;
                     break;
                  case 50:
                     // Parses directly into the control plane field builder, so repeated
                     // occurrences merge instead of replacing each other.
                     input.readMessage(this.getControlPlaneFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField |= 32;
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
            // Runs even when parsing fails, so a parent builder still hears about fields set
            // before the error.
            this.onChanged();
         }
      }
   }

   /**
    * Creates the builder on first use from the plain value, or from the default instance if there
    * is none, then clears the plain value so that only the builder holds it. Callers that write
    * through it set bit 32 themselves.
    */
   public SingleFieldBuilderV3 getControlPlaneFieldBuilder() {
      if (this.controlPlaneBuilder == null) {
         ControlPlane message = this.controlPlane == null ? ControlPlane.getDefaultInstance() : this.controlPlane;
         this.controlPlaneBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
         this.controlPlane = null;
      }

      return this.controlPlaneBuilder;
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
