/*
 * A protobuf message with no declared fields, so its only state is the unknown-field set it keeps
 * across parse and write. Serialization, size, equality and hashing all reduce to those unknown
 * fields, with the descriptor also mixed into the hash. The static PARSER backs every parseFrom
 * overload. Builders are NotHealthCheckFilterBuilder instances that copy from an existing message
 * through mergeFilter.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2;

import accesslog.builders2.AccessLogFilterProto;
import accesslog.builders2.NotHealthCheckFilterBuilder;
import accesslog.builders2.NotHealthCheckFilterOrBuilder;
import app.velbetec.ProtoParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotHealthCheckFilter extends GeneratedMessageV3 implements NotHealthCheckFilterOrBuilder {

   private static final long serialVersionUID = 0L;
   public static final NotHealthCheckFilter DEFAULT_INSTANCE;
   /**
    * A single shared parser, returned by parser() and getParserForType() and used by all static
    * parse methods.
    */
   public static final ProtoParser PARSER;

   public NotHealthCheckFilter(GeneratedMessageV3.Builder builder) {
      super(builder);
      // -1 marks the initialization check as not yet computed.
      this.memoizedIsInitialized = -1;
   }

   public NotHealthCheckFilter() {
      this.memoizedIsInitialized = -1;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AccessLogFilterProto.notHealthCheckFilterDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessLogFilterProto.notHealthCheckFilterFieldAccessorTable.ensureFieldAccessorsInitialized(NotHealthCheckFilter.class, NotHealthCheckFilterBuilder.class);
   }

   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new NotHealthCheckFilter();
   }

   public byte memoizedIsInitialized;

   /**
    * With no fields to validate, the first call caches 1 and returns true. Only a cached 0 makes
    * it return false.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Only unknown fields are written, so an instance parsed from an empty payload serializes to
      // zero bytes.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      // -1 means not computed. An empty instance computes size 0, caches it, and returns it
      // directly afterwards.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof NotHealthCheckFilter)) {
         // Objects of another type fall back to GeneratedMessageV3's generic comparison.
         return super.equals(obj);
      } else {
         NotHealthCheckFilter other = (NotHealthCheckFilter)obj;
         // With no declared fields, two instances are equal exactly when their unknown-field sets
         // are equal.
         return this.getUnknownFields().equals(other.getUnknownFields());
      }
   }

   public int hashCode() {
      // 0 doubles as "not computed", so a computed hash of 0 is recalculated on each call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // Mixing in the descriptor ties the hash to this message type, not just to its unknown
         // fields.
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static NotHealthCheckFilter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (NotHealthCheckFilter)PARSER.parseFrom(data);
   }

   public static NotHealthCheckFilter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (NotHealthCheckFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   public static NotHealthCheckFilter parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (NotHealthCheckFilter)PARSER.parseFrom(data);
   }

   public static NotHealthCheckFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (NotHealthCheckFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   public static NotHealthCheckFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (NotHealthCheckFilter)PARSER.parseFrom(data);
   }

   public static NotHealthCheckFilter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (NotHealthCheckFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   public static NotHealthCheckFilter parseFrom(InputStream input) throws IOException {
      return (NotHealthCheckFilter)parseWithIOException(PARSER, input);
   }

   public static NotHealthCheckFilter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (NotHealthCheckFilter)parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Expects a varint length prefix before the message, so consecutive messages can be read from
    * one stream.
    */
   public static NotHealthCheckFilter parseDelimitedFrom(InputStream input) throws IOException {
      return (NotHealthCheckFilter)parseDelimitedWithIOException(PARSER, input);
   }

   public static NotHealthCheckFilter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (NotHealthCheckFilter)parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static NotHealthCheckFilter parseFrom(CodedInputStream input) throws IOException {
      return (NotHealthCheckFilter)parseWithIOException(PARSER, input);
   }

   public static NotHealthCheckFilter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (NotHealthCheckFilter)parseWithIOException(PARSER, input, extensionRegistry);
   }

   public NotHealthCheckFilterBuilder newBuilderForType() {
      return newBuilder();
   }

   public static NotHealthCheckFilterBuilder newBuilder() {
      // New builders start from DEFAULT_INSTANCE, which has no unknown fields.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static NotHealthCheckFilterBuilder newBuilder(NotHealthCheckFilter prototype) {
      NotHealthCheckFilterBuilder builder = DEFAULT_INSTANCE.toBuilder();
      // Copies the prototype's unknown fields into a builder that started out empty.
      builder.mergeFilter(prototype);
      return builder;
   }

   public NotHealthCheckFilterBuilder toBuilder() {
      NotHealthCheckFilterBuilder builder;
      // Merging the default instance would copy nothing, so that case skips mergeFilter.
      if (this == DEFAULT_INSTANCE) {
         builder = new NotHealthCheckFilterBuilder();
      } else {
         builder = new NotHealthCheckFilterBuilder();
         builder.mergeFilter(this);
      }
      return builder;
   }

   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // A builder with a parent reports its changes to that parent builder.
      NotHealthCheckFilterBuilder builder = new NotHealthCheckFilterBuilder(parent);
      return builder;
   }

   public static NotHealthCheckFilter getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<NotHealthCheckFilter> parser() {
      return PARSER;
   }

   public Parser<NotHealthCheckFilter> getParserForType() {
      return PARSER;
   }

   public NotHealthCheckFilter getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   static {
      // DEFAULT_INSTANCE is assigned before PARSER, and newBuilder and toBuilder rely on it
      // already being set.
      DEFAULT_INSTANCE = new NotHealthCheckFilter();
      PARSER = new ProtoParser(16);
   }
}
