/*
 * Holds a header key and value as strings and builds a HeaderValue from them, filled either by
 * parsing wire bytes or by merging another HeaderValue. bitField records which of the two fields
 * have been set. buildPartial copies only those fields into the result and leaves the rest as the
 * HeaderValue constructor sets them.
 */
package xds.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HeaderValue;

import java.io.IOException;
import java.util.Objects;

public final class HeaderValueBuilder extends GeneratedMessageV3.Builder implements HeaderValueOrBuilder {
   // bit 1: key set, bit 2: value set
   public int bitField;
   /**
    * Held as Object: merging copies the other message's raw field object as is, while parsing
    * stores a String.
    */
   public Object key = "";
   public Object value = "";

   public HeaderValueBuilder() {
   }

   public final HeaderValue buildPartial() {
      HeaderValue result = new HeaderValue(this);
      int fromBitField = this.bitField;
      // With bitField 0 nothing is copied; with bitField 2 only value is copied.
      if (fromBitField != 0) {
         if ((fromBitField & 1) != 0) {
            result.a = this.key;
         }

         if ((fromBitField & 2) != 0) {
            result.b = this.value;
         }
      }

      this.onBuilt();
      return result;
   }

   public final void clearState() {
      super.clear();
      // Both bits are cleared together with the fields, so a later buildPartial copies neither
      // field.
      this.bitField = 0;
      this.key = "";
      this.value = "";
   }

   public final Message build() {
      HeaderValue result = this.buildPartial();
      if (result.isInitialized()) {
         return result;
      } else {
         throw newUninitializedMessageException(result);
      }
   }

   public final void mergeHeaderValue(HeaderValue other) {
      HeaderValue defaultInstance = HeaderValue.getDefaultInstance();
      if (other == defaultInstance) {
         return;
      }

      // An empty key or value in the other message counts as unset and does not overwrite this
      // builder's field. For example, merging key "" with value "x" keeps the current key and sets
      // value to "x".
      if (!other.getKey().isEmpty()) {
         this.key = other.a;
         this.bitField |= 1;
         this.onChanged();
      }

      if (!other.getValue().isEmpty()) {
         this.value = other.b;
         this.bitField |= 2;
         this.onChanged();
      }

      UnknownFieldSet unknownFields = other.getUnknownFields();
      super.mergeUnknownFields(unknownFields);
      this.onChanged();
   }

   public final Message getDefaultInstanceForType() {
      return HeaderValue.getDefaultInstance();
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return CoreBaseProto.headerValueDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CoreBaseProto.headerValueFieldAccessorTable.ensureFieldAccessorsInitialized(HeaderValue.class, HeaderValueBuilder.class);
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
                     // Tag 10 is field 1 and tag 18 is field 2, both length-delimited.
                     // readStringRequireUtf8 throws on invalid UTF-8, and a repeated tag replaces
                     // the earlier string.
                     this.key = input.readStringRequireUtf8();
                     this.bitField |= 1;
                     continue;
                  }

                  if (tag == 18) {
                     this.value = input.readStringRequireUtf8();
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
      return (HeaderValueBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (HeaderValueBuilder)super.mergeUnknownFields(unknownFields);
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof HeaderValue) {
         this.mergeHeaderValue((HeaderValue)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.parseFromStream(input, extensionRegistry);
      return this;
   }

   public HeaderValueBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }
}
