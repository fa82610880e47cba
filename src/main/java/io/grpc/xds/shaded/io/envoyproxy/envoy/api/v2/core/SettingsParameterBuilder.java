/*
 * Builds a SettingsParameter holding two optional UInt32Value fields, identifier and value, with
 * bits 1 and 2 of presenceBits marking each as set. Data arrives from the wire through readFrom or
 * from another message through mergeParameter. buildPartial then copies only the set fields into a
 * new message. Each field is held either in its plain field or, after its getter first runs, in a
 * lazily created SingleFieldBuilderV3, which from then on holds it alone.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class SettingsParameterBuilder extends GeneratedMessageV3.Builder implements CoreProtos.AuxMessageOrBuilder {
   public UInt32Value identifier;
   public SingleFieldBuilderV3 identifierBuilder;
   public UInt32Value value;
   public SingleFieldBuilderV3 valueBuilder;
   public int presenceBits;
   public SettingsParameterBuilder() {
      super();
   }
   public SettingsParameterBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }
   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return CoreProtos.Http1ProtocolOptionsProto.descriptor;
   }
   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CoreProtos.Http1ProtocolOptionsProto.fieldAccessorTable.ensureFieldAccessorsInitialized(Http2ProtocolOptions.SettingsParameter.class, SettingsParameterBuilder.class);
   }
   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }
   // Reads tags until the end of the input or a tag that ends the message.
   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // null check on the registry
      extensionRegistry.getClass();
      // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (field number times eight
      // plus wire type 2). Tag 0 marks the end of input.
      boolean done = false;
      while(!done) {
         try {
            try {
               int tag = input.readTag();
               if (tag != 0) {
                  if (tag == 10) {
                     // Reading into the field builder merges a repeated identifier into the
                     // earlier one rather than replacing it. Tag 18 does the same for value.
                     input.readMessage(this.getIdentifierFieldBuilder().getBuilder(), extensionRegistry);
                     this.presenceBits |= 1;
                     continue;
                  }
                  if (tag == 18) {
                     input.readMessage(this.getValueFieldBuilder().getBuilder(), extensionRegistry);
                     this.presenceBits |= 2;
                     continue;
                  }
                  // Other tags are kept as unknown fields. A false result, as for an end-group
                  // tag, ends the loop.
                  if (super.parseUnknownField(input, extensionRegistry, tag)) {
                     continue;
                  }
               }
               done = true;
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            }
         } catch (Throwable e) {
            // onChanged still runs on failure, so a parent sees the fields read before the error.
            this.onChanged();
            throw e;
         }
      }
      this.onChanged();
   }
   /**
    * Clears both values and disposes any field builders, so the next getter call starts over from
    * the default instance.
    */
   public final void resetFields() {
      super.clear();
      this.presenceBits = 0;
      this.identifier = null;
      if (this.identifierBuilder != null) {
         this.identifierBuilder.dispose();
         this.identifierBuilder = null;
      }
      this.value = null;
      if (this.valueBuilder != null) {
         this.valueBuilder.dispose();
         this.valueBuilder = null;
      }
   }
   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }
   @Override
   public final Message getDefaultInstanceForType() {
      return Http2ProtocolOptions.SettingsParameter.getDefaultInstance();
   }
   @Override
   public final Message build() {
      Http2ProtocolOptions.SettingsParameter parameter = this.buildPartial();
      // Throws when the built parameter reports itself uninitialized; buildPartial skips this
      // check.
      if (!parameter.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(parameter);
      } else {
         return parameter;
      }
   }
   @Override
   public final Http2ProtocolOptions.SettingsParameter buildPartial() {
      Http2ProtocolOptions.SettingsParameter parameter = new Http2ProtocolOptions.SettingsParameter(this);
      int bits = this.presenceBits;
      // Only fields with their bit set are copied. For example, presenceBits 2 copies value and
      // leaves identifier uncopied.
      if (bits != 0) {
         if ((bits & 1) != 0) {
            // Reads the plain field unless a field builder was created, in which case that builder
            // builds the value.
            if (this.identifierBuilder == null) {
               parameter.identifier = this.identifier;
            } else {
               parameter.identifier = (UInt32Value)this.identifierBuilder.build();
            }
         }
         if ((bits & 2) != 0) {
            if (this.valueBuilder == null) {
               parameter.value = this.value;
            } else {
               parameter.value = (UInt32Value)this.valueBuilder.build();
            }
         }
      }
      this.onBuilt();
      return parameter;
   }
   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      // SettingsParameter takes the typed merge. Other message types use the base class's
      // reflective merge.
      if (other instanceof Http2ProtocolOptions.SettingsParameter) {
         this.mergeParameter((Http2ProtocolOptions.SettingsParameter)other);
      } else {
         super.mergeFrom(other);
      }
      return this;
   }
   public final void mergeParameter(Http2ProtocolOptions.SettingsParameter other) {
      // The default instance holds nothing to merge.
      if (other == Http2ProtocolOptions.SettingsParameter.getDefaultInstance()) {
         return;
      }
      if (other.hasIdentifier()) {
         UInt32Value otherIdentifier = other.getIdentifier();
         if (this.identifierBuilder == null) {
            // An earlier non-default identifier is merged through the field builder; otherwise it
            // is replaced by other's. In that merge a non-zero value overwrites and a zero one
            // does not. Example: 3 merged with 7 gives 7, and 3 merged with 0 stays 3.
            if ((this.presenceBits & 1) != 0 && this.identifier != null && this.identifier != UInt32Value.getDefaultInstance()) {
               this.presenceBits |= 1;
               this.onChanged();
               ((UInt32Value.Builder)this.getIdentifierFieldBuilder().getBuilder()).mergeFrom(otherIdentifier);
            } else {
               this.identifier = otherIdentifier;
            }
         } else {
            this.identifierBuilder.mergeFrom(otherIdentifier);
         }

         this.presenceBits |= 1;
         this.onChanged();
      }
      if (other.hasValue()) {
         UInt32Value otherValue = other.getValue();
         if (this.valueBuilder == null) {
            // Same rule as identifier: merge into an existing non-default value, otherwise take
            // other's.
            if ((this.presenceBits & 2) != 0 && this.value != null && this.value != UInt32Value.getDefaultInstance()) {
               this.presenceBits |= 2;
               this.onChanged();
               ((UInt32Value.Builder)this.getValueFieldBuilder().getBuilder()).mergeFrom(otherValue);
            } else {
               this.value = otherValue;
            }
         } else {
            this.valueBuilder.mergeFrom(otherValue);
         }

         this.presenceBits |= 2;
         this.onChanged();
      }
      // Unknown fields from other are added to this builder's own.
      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }
   @Override
   public final boolean isInitialized() {
      return true;
   }
   /**
    * Creates the field builder on first use, seeded with the current identifier or the default. It
    * then nulls identifier so the builder alone holds it.
    */
   public final SingleFieldBuilderV3 getIdentifierFieldBuilder() {
      if (this.identifierBuilder == null) {
         this.identifierBuilder = new SingleFieldBuilderV3(this.identifier == null ? UInt32Value.getDefaultInstance() : this.identifier, this.getParentForChildren(), this.isClean());
         this.identifier = null;
      }

      return this.identifierBuilder;
   }
   /**
    * Same lazy hand-off as getIdentifierFieldBuilder, applied to value.
    */
   public final SingleFieldBuilderV3 getValueFieldBuilder() {
      if (this.valueBuilder == null) {
         this.valueBuilder = new SingleFieldBuilderV3(this.value == null ? UInt32Value.getDefaultInstance() : this.value, this.getParentForChildren(), this.isClean());
         this.value = null;
      }

      return this.valueBuilder;
   }
   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
      return (SettingsParameterBuilder)super.setUnknownFields(unknownFields);
   }
   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
      return (SettingsParameterBuilder)super.mergeUnknownFields(unknownFields);
   }
}
