/*
 * Defines a protobuf message type that declares no fields of its own, so everything it carries is
 * held in its unknown-field set. Static parseFrom and parseDelimitedFrom overloads hand input to
 * the one shared parser, and builders start from the shared default instance through toBuilder.
 * Serialization, size, equality and hashing all work only on the unknown fields. The descriptor
 * and reflection accessor table are read from ListenerProto.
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

import alts.endpoint.ListenerManagerParser;
import norviRex.ListenerManagerBuilder;
import norviRex.ListenerProto;

public final class ListenerManager extends GeneratedMessageV3 implements MessageOrBuilder {
   private static final long serialVersionUID = 0L;
   
   /**
    * Cached result of isInitialized: -1 means not yet checked, 1 means initialized, 0 means not;
    * nothing in this class ever stores 0.
    */
   public byte memoizedIsInitialized = -1;
   
   public ListenerManager(GeneratedMessageV3.Builder builder) {
      super((GeneratedMessageV3.Builder)builder);
   }
   
   public ListenerManager() {
   }
   
   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ListenerManager();
   }
   
   public static final Descriptors.Descriptor getDescriptor() {
      return ListenerProto.listenerManagerDescriptor;
   }
   
   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ListenerProto.listenerManagerFieldAccessorTable.ensureFieldAccessorsInitialized(ListenerManager.class, ListenerManagerBuilder.class);
   }
   
   @Override
   public final boolean isInitialized() {
      // With no required fields there is nothing to check, so the first call moves the cache from
      // -1 to 1 and every later call returns true at once.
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
      // Only unknown fields are written, because the message has no declared fields; an empty
      // message writes zero bytes.
      getUnknownFields().writeTo(output);
   }
   
   @Override
   public int getSerializedSize() {
      // memoizedSize holds -1 until the first call, so the size of the unknown fields is measured
      // once and then reused.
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
      // Any other type is left to the base-class comparison; two instances of this type are equal
      // exactly when their unknown-field sets are equal.
      if (!(obj instanceof ListenerManager)) {
         return super.equals(obj);
      }
      ListenerManager other = (ListenerManager)obj;
      
      if (!getUnknownFields().equals(other.getUnknownFields())) {
         return false;
      }
      return true;
   }
   
   @Override
   public int hashCode() {
      // A stored value of 0 counts as not yet computed, so a hash that really works out to 0 is
      // recomputed on every call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      }
      // The hash mixes the descriptor and the unknown fields, e.g. with descriptor hash d and
      // unknown-field hash u the result is 29 * (19 * 41 + d) + u = 29 * (779 + d) + u, in int
      // arithmetic that may wrap.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
   }
   
   public static ListenerManager parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ListenerManager) parser.parseFrom(data);
   }

   public static ListenerManager parseFrom(ByteString data) throws InvalidProtocolBufferException {
       return (ListenerManager) parser.parseFrom(data);
   }

   public static ListenerManager parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ListenerManager) parser.parseFrom(data);
   }

   public static ListenerManager parseFrom(InputStream input) throws IOException {
      // Stream input goes through the base-class helper so that read failures surface as
      // IOException and not only as InvalidProtocolBufferException.
      return (ListenerManager) GeneratedMessageV3.parseWithIOException(parser, input);
   }

   public static ListenerManager parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix first, then parses just that many bytes, so several messages
      // can follow one another on the same stream.
      return (ListenerManager) GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
   }

   public static ListenerManager parseFrom(CodedInputStream input) throws IOException {
      return (ListenerManager) GeneratedMessageV3.parseWithIOException(parser, input);
   }

   public static ListenerManagerBuilder newBuilder() {
      return defaultInstance.toBuilder();
   }

   public static ListenerManagerBuilder newBuilder(ListenerManager prototype) {
      // The default instance's toBuilder yields an empty builder; the prototype's unknown fields
      // are then merged into it.
      ListenerManagerBuilder builder = defaultInstance.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      ListenerManagerBuilder builder = new ListenerManagerBuilder(parent);
      return builder;
   }

   /**
    * Shared empty message; newBuilder relies on it being in place before it is first called.
    */
   public static final ListenerManager defaultInstance = new ListenerManager();

   public static ListenerManager getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * One parser instance serves every static parse method and getParserForType.
    */
   public static final ListenerManagerParser parser = new ListenerManagerParser(21);

   public static Parser<ListenerManager> parser() {
      return parser;
   }

   @Override
   public Parser<ListenerManager> getParserForType() {
      return parser;
   }
   
   @Override
   public ListenerManagerBuilder newBuilderForType() {
      return newBuilder();
   }

   @Override
   public ListenerManagerBuilder toBuilder() {
      GeneratedMessageV3 generatedMessageV3 = this;
      ListenerManagerBuilder builder;

      // Both branches create a fresh builder; only a non-default message has its contents merged
      // in, since the default instance has nothing to copy.
      if(generatedMessageV3 == defaultInstance) {
         builder = new ListenerManagerBuilder();
      } else {
         builder = new ListenerManagerBuilder();
         builder.mergeFrom(this);
      }

      return builder;
   }

   @Override
   public ListenerManager getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * The registry overloads let extension fields be recognized while parsing; otherwise they
    * behave like the overloads above.
    */
   public static ListenerManager parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ListenerManager) parser.parseFrom(data, extensionRegistry);
   }

   public static ListenerManager parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ListenerManager) parser.parseFrom(data, extensionRegistry);
   }

   public static ListenerManager parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ListenerManager) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
   }

   public static ListenerManager parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ListenerManager) GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
   }

   /**
    * Parses from a CodedInputStream that the caller owns, with the same IOException handling as
    * the InputStream overloads.
    */
   public static ListenerManager parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ListenerManager) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
   }

   public static ListenerManager parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ListenerManager) parser.parseFrom(data, extensionRegistry);
   }
   
}
