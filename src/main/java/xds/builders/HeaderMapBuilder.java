/*
 * Collects a repeated list of HeaderValue entries and turns it into a HeaderMap, either from
 * parsed wire bytes or by merging another HeaderMap. The entries live either in the plain headers
 * list or, once it exists, in headersBuilder, and each method checks headersBuilder first to pick
 * one. Bit 1 of bitField says whether headers is a private ArrayList that may be changed. While it
 * is clear, the list may be shared with a built or merged message, so any add copies it first.
 * buildPartial hands the list over and clears the bit again.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HeaderMap;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HeaderValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class HeaderMapBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   // bit 1: the headers list is a private mutable copy
   public int bitField;
   /**
    * Starts as the shared empty list with bit 1 clear, so the first add replaces it with a new
    * ArrayList.
    */
   public List headers = Collections.emptyList();
   /**
    * When non-null, this holds the entries and headers is not used; clearState sets headers to
    * null in that case.
    */
   public RepeatedFieldBuilderV3 headersBuilder;

   public HeaderMapBuilder() {
   }

   public final HeaderMap buildPartial() {
      HeaderMap result = new HeaderMap(this);
      if (this.headersBuilder == null) {
         // Freeze the private list before sharing it with the result, and clear bit 1 so a later
         // add copies the list instead of changing the built message; for example bitField 1 & -2
         // gives 0.
         if ((this.bitField & 1) != 0) {
            this.headers = Collections.unmodifiableList(this.headers);
            this.bitField &= -2;
         }

         result.a = this.headers;
      } else {
         result.a = this.headersBuilder.build();
      }

      this.onBuilt();
      return result;
   }

   public final void clearState() {
      super.clear();
      this.bitField = 0;
      if (this.headersBuilder == null) {
         this.headers = Collections.emptyList();
      } else {
         this.headers = null;
         this.headersBuilder.clear();
      }

      this.bitField &= -2;
   }

   public final Message build() {
      HeaderMap result = this.buildPartial();
      if (result.isInitialized()) {
         return result;
      } else {
         throw newUninitializedMessageException(result);
      }
   }

   public final void mergeHeaderMap(HeaderMap other) {
      HeaderMap defaultInstance = HeaderMap.getDefaultInstance();
      // Merging the default instance does nothing at all: unknown fields are not merged and
      // onChanged is not called.
      if (other == defaultInstance) {
         return;
      }

      if (this.headersBuilder == null) {
         if (!other.a.isEmpty()) {
            // An empty builder adopts the other message's list without copying; bit 1 is cleared
            // so the list is copied before any later add.
            if (this.headers.isEmpty()) {
               this.headers = other.a;
               this.bitField &= -2;
            } else {
               // A shared list is copied into an ArrayList once, on the first append, before
               // anything is added.
               if ((this.bitField & 1) == 0) {
                  this.headers = new ArrayList(this.headers);
                  this.bitField |= 1;
               }

               this.headers.addAll(other.a);
            }

            this.onChanged();
         }
      } else if (!other.a.isEmpty()) {
         // An empty field builder is disposed and the other list is adopted directly; whether a
         // new field builder is then wrapped around it depends on HeaderMap.access$400().
         if (this.headersBuilder.isEmpty()) {
            this.headersBuilder.dispose();
            this.headersBuilder = null;
            this.headers = other.a;
            this.bitField &= -2;
            RepeatedFieldBuilderV3 fieldBuilder = null;
            if (HeaderMap.access$400()) {
               if (this.headersBuilder == null) {
                  // Bit 1 was just cleared, so the field builder is told the adopted list is not
                  // mutable.
                  this.headersBuilder = new RepeatedFieldBuilderV3(this.headers, (this.bitField & 1) != 0, this.getParentForChildren(), this.isClean());
                  this.headers = null;
               }

               fieldBuilder = this.headersBuilder;
            }

            this.headersBuilder = fieldBuilder;
         } else {
            this.headersBuilder.addAllMessages(other.a);
         }
      }

      // Unknown fields of the other message are merged after the headers.
      UnknownFieldSet unknownFields = other.getUnknownFields();
      super.mergeUnknownFields(unknownFields);
      this.onChanged();
   }

   public final Message getDefaultInstanceForType() {
      return HeaderMap.getDefaultInstance();
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return CoreBaseProto.headerMapDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CoreBaseProto.headerMapFieldAccessorTable.ensureFieldAccessorsInitialized(HeaderMap.class, HeaderMapBuilder.class);
   }

   public final void parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry is rejected with a NullPointerException before any input is read.
      Objects.requireNonNull(extensionRegistry);
      boolean done = false;

      try {
         while(!done) {
            try {
               // readTag returns 0 at the end of input. Tag 10 is field 1 with the
               // length-delimited wire type (1 << 3 | 2), and each one appends one HeaderValue.
               int tag = input.readTag();
               if (tag != 0) {
                  if (tag == 10) {
                     HeaderValue header = (HeaderValue)input.readMessage(HeaderValue.parser(), extensionRegistry);
                     RepeatedFieldBuilderV3 fieldBuilder = this.headersBuilder;
                     if (fieldBuilder != null) {
                        fieldBuilder.addMessage(header);
                     } else {
                        if ((this.bitField & 1) == 0) {
                           this.headers = new ArrayList(this.headers);
                           this.bitField |= 1;
                        }

                        this.headers.add(header);
                     }
                     continue;
                  }

                  // Any other tag is kept as an unknown field; when parseUnknownField returns
                  // false, for example on an end-group tag, parsing stops.
                  if (super.parseUnknownField(input, extensionRegistry, tag)) {
                     continue;
                  }
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               // A parse error is rethrown as its underlying IOException when it wraps one.
               throw e.unwrapIOException();
            }
         }
      } finally {
         // onChanged runs even when parsing throws, so entries read before the failure stay in the
         // builder.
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
      return (HeaderMapBuilder)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (HeaderMapBuilder)super.mergeUnknownFields(unknownFields);
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof HeaderMap) {
         this.mergeHeaderMap((HeaderMap)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.parseFromStream(input, extensionRegistry);
      return this;
   }

   public HeaderMapBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }
}
