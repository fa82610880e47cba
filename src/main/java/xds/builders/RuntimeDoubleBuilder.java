/*
 * Holds a double default value and a string runtime key and builds a RuntimeDouble from them,
 * filled either by parsing wire bytes or by merging another RuntimeDouble. Bit 1 of bitField marks
 * the default value as set and bit 2 marks the runtime key. buildPartial copies only the flagged
 * fields into the result.
 */
package xds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RuntimeDouble;

import java.io.IOException;
import java.util.Objects;

public final class RuntimeDoubleBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   // bit 1: default value set, bit 2: runtime key set
   public int bitField;
   /**
    * Starts at 0.0, which merging treats as unset.
    */
   public double defaultValue;
   /**
    * Held as Object: merging copies the other message's raw field object, while parsing stores a
    * String.
    */
   public Object runtimeKey = "";

   public RuntimeDoubleBuilder() {
   }

   public final RuntimeDouble buildPartial() {
      RuntimeDouble result = new RuntimeDouble(this);
      int fromBitField = this.bitField;
      // With bitField 0 nothing is copied; bitField 3 copies both fields.
      if (fromBitField != 0) {
         if ((fromBitField & 1) != 0) {
            result.a = this.defaultValue;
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
      this.defaultValue = 0.0D;
      this.runtimeKey = "";
   }

   public final Message build() {
      RuntimeDouble result = this.buildPartial();
      if (result.isInitialized()) {
         return result;
      } else {
         throw newUninitializedMessageException(result);
      }
   }

   public final void mergeRuntimeDouble(RuntimeDouble other) {
      RuntimeDouble defaultInstance = RuntimeDouble.getDefaultInstance();
      if (other == defaultInstance) {
         return;
      }

      // A default value equal to 0.0 in the other message is skipped, so merging never resets a
      // nonzero value to zero. -0.0 compares equal to 0.0 and is also skipped, while NaN compares
      // unequal and is copied.
      if (other.getDefaultValue() != 0.0D) {
         this.defaultValue = other.getDefaultValue();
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
      return RuntimeDouble.getDefaultInstance();
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return CoreBaseProto.runtimeDoubleDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CoreBaseProto.runtimeDoubleFieldAccessorTable.ensureFieldAccessorsInitialized(RuntimeDouble.class, RuntimeDoubleBuilder.class);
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
                  // Tag 9 is field 1 with the fixed 64-bit wire type (1 << 3 | 1), read as a
                  // little-endian double. Tag 18 is field 2, length-delimited.
                  if (tag == 9) {
                     this.defaultValue = input.readDouble();
                     this.bitField |= 1;
                     continue;
                  }

                  if (tag == 18) {
                     // readStringRequireUtf8 throws on invalid UTF-8, and a later occurrence
                     // replaces the earlier key.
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
      return (RuntimeDoubleBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (RuntimeDoubleBuilder)super.mergeUnknownFields(unknownFields);
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof RuntimeDouble) {
         this.mergeRuntimeDouble((RuntimeDouble)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.parseFromStream(input, extensionRegistry);
      return this;
   }

   public RuntimeDoubleBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }
}
