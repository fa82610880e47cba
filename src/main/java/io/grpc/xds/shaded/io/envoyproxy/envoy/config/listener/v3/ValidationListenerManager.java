/*
 * Defines a second protobuf message type that declares no fields, with the same shape as its
 * sibling in this package: all content lives in the unknown-field set. Parsing goes through one
 * static TypedMessageParser, building goes through the static default instance and toBuilder, and
 * writeTo, getSerializedSize, equals and hashCode read and compare only the unknown fields. Its
 * descriptor and accessor table are taken from ListenerProto's validation entries.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import norviRex.ListenerProto;
import norviRex.ValidationListenerManagerBuilder;
import app.velbetec.TypedMessageParser;

public final class ValidationListenerManager extends GeneratedMessageV3 implements MessageOrBuilder {
   private static final long serialVersionUID = 0L;
   
   /**
    * Memo for isInitialized with three states: -1 unchecked, 1 initialized, 0 not initialized;
    * only -1 and 1 are ever reached here.
    */
   public byte memoizedIsInitialized = -1;
   
   public ValidationListenerManager(GeneratedMessageV3.Builder builder) {
      super(builder);
   }
   
   public ValidationListenerManager() {
   }
   
   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ValidationListenerManager();
   }
   
   public static final Descriptors.Descriptor getDescriptor() {
      return ListenerProto.validationListenerManagerDescriptor;
   }
   
   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Accessor-table setup is requested on each call; the table is tied to this class and its
      // builder class so reflective field access can find both.
      return ListenerProto.validationListenerManagerFieldAccessorTable.ensureFieldAccessorsInitialized(ValidationListenerManager.class, ValidationListenerManagerBuilder.class);
   }
   
   @Override
   public final boolean isInitialized() {
      // There are no required fields, so the check can never fail: the first call records 1 and
      // returns true.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      }
      
      this.memoizedIsInitialized = 1;
      return true;
   }
   
   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Writes the unknown fields exactly as retained; a message parsed from empty input writes
      // nothing.
      getUnknownFields().writeTo(output);
   }
   
   @Override
   public int getSerializedSize() {
      // memoizedSize starts at -1; once computed from the unknown fields the value is stored and
      // returned on later calls.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      }
      
      size = 0;
      size += getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
   }
   
   @Override
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      }
      // Objects of another type fall back to the base-class comparison, while two messages of this
      // type match only when their unknown fields match.
      if (!(obj instanceof ValidationListenerManager)) {
         return super.equals(obj);
      }
      ValidationListenerManager other = (ValidationListenerManager)obj;
      
      if (!getUnknownFields().equals(other.getUnknownFields())) {
         return false;
      }
      return true;
   }
   
   @Override
   public int hashCode() {
      // Zero marks the hash as not yet computed, so a computed hash of 0 is worked out again on
      // each call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      }
      // Same mixing as the sibling type, e.g. descriptor hash d and unknown-field hash u give 29 *
      // (779 + d) + u, where 779 is 19 * 41; overflow simply wraps.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
   }
   
    public static ValidationListenerManager parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // In-memory inputs go straight to the parser and report malformed data as
        // InvalidProtocolBufferException.
        return (ValidationListenerManager) parser.parseFrom(data);
    }

   public static ValidationListenerManager parseFrom(ByteString data) throws InvalidProtocolBufferException {
       return (ValidationListenerManager) parser.parseFrom(data);
   }

   public static ValidationListenerManager parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ValidationListenerManager) parser.parseFrom(data);
   }

   public static ValidationListenerManager parseFrom(InputStream input) throws IOException {
      // Stream inputs use the base-class helper so that stream read errors come back as
      // IOException.
      return (ValidationListenerManager) GeneratedMessageV3.parseWithIOException(parser, input);
   }

   public static ValidationListenerManager parseDelimitedFrom(InputStream input) throws IOException {
      // Expects a varint length before the message bytes and stops after that length, leaving the
      // stream positioned at the next message.
      return (ValidationListenerManager) GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
   }

   public static ValidationListenerManager parseFrom(CodedInputStream input) throws IOException {
      return (ValidationListenerManager) GeneratedMessageV3.parseWithIOException(parser, input);
   }

   public static ValidationListenerManagerBuilder newBuilder() {
      return defaultInstance.toBuilder();
   }

   public static ValidationListenerManagerBuilder newBuilder(ValidationListenerManager prototype) {
      // Begins from the empty default builder, then copies the prototype's unknown fields into it.
      ValidationListenerManagerBuilder builder = defaultInstance.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // Builder tied to a parent so that changes can be reported back up to an enclosing builder.
      ValidationListenerManagerBuilder builder = new ValidationListenerManagerBuilder(parent);
      return builder;
   }

   /**
    * The shared empty message, returned by getDefaultInstance and getDefaultInstanceForType and
    * used as the starting point for newBuilder.
    */
   public static final ValidationListenerManager defaultInstance = new ValidationListenerManager();

   public static ValidationListenerManager getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Single parser shared by parser(), getParserForType and every static parse overload.
    */
   public static final TypedMessageParser parser = new TypedMessageParser(19);

   public static Parser<ValidationListenerManager> parser() {
      return parser;
   }

   @Override
   public Parser<ValidationListenerManager> getParserForType() {
      return parser;
   }
   
   @Override
   public ValidationListenerManagerBuilder newBuilderForType() {
      return newBuilder();
   }

   @Override
   public ValidationListenerManagerBuilder toBuilder() {
      GeneratedMessageV3 generatedMessageV3 = this;
      ValidationListenerManagerBuilder builder;

      // The default instance needs no merge because it holds nothing; any other message gets a new
      // builder filled from its own contents.
      if(generatedMessageV3 == defaultInstance) {
         builder = new ValidationListenerManagerBuilder();
      } else {
         builder = new ValidationListenerManagerBuilder();
         builder.mergeFrom(this);
      }

      return builder;
   }

   @Override
   public ValidationListenerManager getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * Extension-registry variants let registered extensions be parsed; error reporting matches the
    * matching overloads without a registry.
    */
   public static ValidationListenerManager parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ValidationListenerManager) parser.parseFrom(data, extensionRegistry);
   }

   public static ValidationListenerManager parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ValidationListenerManager) parser.parseFrom(data, extensionRegistry);
   }

   public static ValidationListenerManager parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ValidationListenerManager) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
   }

   public static ValidationListenerManager parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ValidationListenerManager) GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
   }

   public static ValidationListenerManager parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // The caller-supplied CodedInputStream is read in place, with errors raised as IOException.
      return (ValidationListenerManager) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
   }

   public static ValidationListenerManager parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // ByteBuffer input with a registry is handed to the parser like the other in-memory
      // overloads.
      return (ValidationListenerManager) parser.parseFrom(data, extensionRegistry);
   }
   
}
