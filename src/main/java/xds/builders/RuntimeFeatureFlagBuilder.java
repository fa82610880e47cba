/*
 * Builds a RuntimeFeatureFlag from a BoolValue default value and a string runtime key, filled
 * either by parsing wire bytes or by merging another RuntimeFeatureFlag. The default value is held
 * either as a plain BoolValue in defaultValue or, after getDefaultValueFieldBuilder has run,
 * inside defaultValueBuilder. That switch nulls defaultValue, and merging writes defaultValue only
 * while no field builder exists. Parsing always goes through the field builder, while merging may
 * keep the plain message. Bit 1 of bitField marks the default value as present and bit 2 the
 * runtime key, and buildPartial copies only the flagged fields.
 */
package xds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RuntimeFeatureFlag;

import java.io.IOException;
import java.util.Objects;

public final class RuntimeFeatureFlagBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   // bit 1: default value set, bit 2: runtime key set
   public int bitField;
   /**
    * Plain holder for the default value; null before any value is stored and after the switch to
    * defaultValueBuilder.
    */
   public BoolValue defaultValue;
   public SingleFieldBuilderV3 defaultValueBuilder;
   public Object runtimeKey = "";

   public RuntimeFeatureFlagBuilder() {
   }

   public final RuntimeFeatureFlag buildPartial() {
      RuntimeFeatureFlag result = new RuntimeFeatureFlag(this);
      int fromBitField = this.bitField;
      if (fromBitField != 0) {
         if ((fromBitField & 1) != 0) {
            SingleFieldBuilderV3 fieldBuilder;
            // When a field builder exists, its built BoolValue is used; otherwise the plain
            // message is used.
            result.a = (fieldBuilder = this.defaultValueBuilder) == null ? this.defaultValue : (BoolValue)fieldBuilder.build();
         }

         if ((fromBitField & 2) != 0) {
            result.b = this.runtimeKey;
         }
      }

      this.onBuilt();
      return result;
   }

   public final void clearState() {
      super.clear();
      this.bitField = 0;
      this.defaultValue = null;
      // The field builder is disposed and dropped, so the next getDefaultValueFieldBuilder call
      // starts fresh from the default BoolValue.
      if (this.defaultValueBuilder != null) {
         this.defaultValueBuilder.dispose();
         this.defaultValueBuilder = null;
      }

      this.runtimeKey = "";
   }

   public final Message build() {
      RuntimeFeatureFlag result = this.buildPartial();
      if (result.isInitialized()) {
         return result;
      } else {
         throw newUninitializedMessageException(result);
      }
   }

   // Lazily switches the default value from a plain message to a field builder.
   public final SingleFieldBuilderV3 getDefaultValueFieldBuilder() {
      // The new builder starts from the plain value, or from the default BoolValue when there is
      // none. The plain field is then cleared so only the builder holds the value from here on.
      if (this.defaultValueBuilder == null) {
         this.defaultValueBuilder = new SingleFieldBuilderV3(this.defaultValue != null ? this.defaultValue : BoolValue.getDefaultInstance(), this.getParentForChildren(), this.isClean());
         this.defaultValue = null;
      }

      return this.defaultValueBuilder;
   }

   public final void mergeRuntimeFeatureFlag(RuntimeFeatureFlag other) {
      RuntimeFeatureFlag defaultInstance = RuntimeFeatureFlag.getDefaultInstance();
      if (other == defaultInstance) {
         return;
      }

      // The default value is merged only when the other message reports one as present.
      if (other.hasDefaultValue()) {
         BoolValue otherDefaultValue = other.getDefaultValue();
         SingleFieldBuilderV3 fieldBuilder;
         if ((fieldBuilder = this.defaultValueBuilder) == null) {
            // When a non-default value is already held, the other value is merged field by field
            // into a builder created from it; otherwise the other message simply replaces the
            // plain value.
            if ((this.bitField & 1) != 0 && this.defaultValue != null && this.defaultValue != BoolValue.getDefaultInstance()) {
               this.bitField |= 1;
               this.onChanged();
               getDefaultValueFieldBuilder().getBuilder().mergeFrom(otherDefaultValue);
            } else {
               this.defaultValue = otherDefaultValue;
            }
         } else {
            // With a field builder already present, the other value is merged into it instead of
            // replacing it.
            fieldBuilder.mergeFrom(otherDefaultValue);
         }

         this.bitField |= 1;
         this.onChanged();
      }

      // An empty runtime key in the other message leaves this builder's key unchanged.
      if (!other.getRuntimeKey().isEmpty()) {
         this.runtimeKey = other.b;
         this.bitField |= 2;
         this.onChanged();
      }

      UnknownFieldSet unknownFields = other.getUnknownFields();
      super.mergeUnknownFields(unknownFields);
      this.onChanged();
   }

   public final Message getDefaultInstanceForType() {
      return RuntimeFeatureFlag.getDefaultInstance();
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return CoreBaseProto.runtimeFeatureFlagDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CoreBaseProto.runtimeFeatureFlagFieldAccessorTable.ensureFieldAccessorsInitialized(RuntimeFeatureFlag.class, RuntimeFeatureFlagBuilder.class);
   }

   public final void parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry is rejected with a NullPointerException before any input is read.
      Objects.requireNonNull(extensionRegistry);
      boolean done = false;

      try {
         while(!done) {
            try {
               int tag = input.readTag();
               if (tag != 0) {
                  if (tag == 10) {
                     // Tag 10 (field 1, length-delimited) is read straight into the field
                     // builder's BoolValue builder, so a repeated occurrence merges into the
                     // earlier one rather than replacing it.
                     input.readMessage(this.getDefaultValueFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField |= 1;
                     continue;
                  }

                  if (tag == 18) {
                     // Tag 18 is field 2; readStringRequireUtf8 throws on invalid UTF-8, and a
                     // later key replaces the earlier one.
                     this.runtimeKey = input.readStringRequireUtf8();
                     this.bitField |= 2;
                     continue;
                  }

                  // Other tags are kept as unknown fields; a false return, as on an end-group tag,
                  // ends parsing.
                  if (super.parseUnknownField(input, extensionRegistry, tag)) {
                     continue;
                  }
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            }
         }
      } finally {
         // onChanged runs even when parsing throws, so fields read before the error remain set.
         this.onChanged();
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   public final GeneratedMessageV3.Builder clear() {
      this.clearState();
      return this;
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (RuntimeFeatureFlagBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (RuntimeFeatureFlagBuilder)super.mergeUnknownFields(unknownFields);
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof RuntimeFeatureFlag) {
         this.mergeRuntimeFeatureFlag((RuntimeFeatureFlag)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.parseFromStream(input, extensionRegistry);
      return this;
   }

   public RuntimeFeatureFlagBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }
}
