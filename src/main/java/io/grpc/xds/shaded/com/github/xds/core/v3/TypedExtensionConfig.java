/*
 * Represents a protobuf message with two fields: a UTF-8 name (field 1) and an Any-wrapped config
 * (field 2). It handles the message's wire encoding, size, equality, hashing and parsing. The name
 * is stored as either a String or a ByteString, and the getters convert it on demand and cache the
 * result. writeTo and getSerializedSize apply the same presence tests, so the computed size
 * matches the bytes written. Size and hash are cached in inherited fields on first use, which
 * assumes the fields do not change afterwards. Parsing goes through the shared PARSER, and
 * building goes through TypedExtensionConfigBuilder.
 */
package io.grpc.xds.shaded.com.github.xds.core.v3;

import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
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

import alts.endpoint.TypedMessageParser2;

import xdscore.TypedExtensionConfigBuilder;
import xdscore.TypedExtensionConfigOrBuilder;
import xdscore.TypedExtensionConfigProto;

import hashing.HashCombiner;

public final class TypedExtensionConfig extends GeneratedMessageV3 implements TypedExtensionConfigOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString of UTF-8. Whichever form a getter last produced
    * replaces the stored one, and volatile makes that swap visible to other threads.
    */
   public volatile Object name_ = "";
   public static final int TYPED_CONFIG_FIELD_NUMBER = 2;
   /**
    * Null means field 2 is absent, which is distinct from being set to an empty Any.
    */
   public Any typedConfig_;
   /**
    * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Shared empty message with an empty name and no config, used as the seed for newBuilder and as
    * the result of getDefaultInstance.
    */
   public static final TypedExtensionConfig DEFAULT_INSTANCE = new TypedExtensionConfig();
   public static final TypedMessageParser2 PARSER = new TypedMessageParser2(5);

   public TypedExtensionConfig(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Builds an empty message. The name starts as "" so getName never sees null.
    */
   public TypedExtensionConfig() {
      this.memoizedIsInitialized = -1;
      this.name_ = "";
   }

   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new TypedExtensionConfig();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return TypedExtensionConfigProto.typedExtensionConfigDescriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return TypedExtensionConfigProto.typedExtensionConfigFieldAccessorTable.ensureFieldAccessorsInitialized(TypedExtensionConfig.class, TypedExtensionConfigBuilder.class);
   }

   public String getName() {
      // The field is read once into a local, so a concurrent swap between String and ByteString
      // cannot change the type between the instanceof check and the cast.
      Object ref = this.name_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         // Decodes once and caches the String, so later calls skip the UTF-8 decode.
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.name_ = s;
         return s;
      }
   }

   public ByteString getNameBytes() {
      Object ref = this.name_;
      if (ref instanceof String) {
         // Encodes once and caches the bytes, which writeTo and getSerializedSize can then reuse.
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasTypedConfig() {
      return this.typedConfig_ != null;
   }

   public Any getTypedConfig() {
      // Never returns null: an absent config reads as the empty Any, so callers must use
      // hasTypedConfig to tell absent from empty.
      return this.typedConfig_ == null ? Any.getDefaultInstance() : this.typedConfig_;
   }

   public AnyOrBuilder getTypedConfigOrBuilder() {
      return this.getTypedConfig();
   }

   @Override
   public final boolean isInitialized() {
      // No field here needs a check, so the first call stores 1 and every later call returns true
      // from the cache.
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

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // The name is written only when non-empty, so an empty name produces no bytes and parses
      // back as "".
      if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
         GeneratedMessageV3.writeString(output, 1, this.name_);
      }

      // The presence test is the null check rather than an emptiness test, so a set but empty Any
      // is still written as a zero-length field 2.
      if (this.typedConfig_ != null) {
         output.writeMessage(2, this.getTypedConfig());
      }

      // Unknown fields kept from parsing are written last so that they survive a round trip.
      this.getUnknownFields().writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // -1 in the inherited memoizedSize means the size has not been computed yet.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // These conditions must match writeTo exactly, otherwise callers that presize buffers
         // from this value would be wrong.
         if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            size += GeneratedMessageV3.computeStringSize(1, this.name_);
         }

         if (this.typedConfig_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getTypedConfig());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof TypedExtensionConfig)) {
         return super.equals(obj);
      } else {
         TypedExtensionConfig other = (TypedExtensionConfig)obj;
         // Comparing through getName means a message holding the name as a ByteString equals one
         // holding the same text as a String.
         if (!this.getName().equals(other.getName())) {
            return false;
         } else if (this.hasTypedConfig() != other.hasTypedConfig()) {
            return false;
         } else if (this.hasTypedConfig() && !this.getTypedConfig().equals(other.getTypedConfig())) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   @Override
   public int hashCode() {
      // 0 means not yet cached, so a hash that happens to come out as 0 is recomputed on each
      // call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         // Mixes in field number 1 before the name's hash so that equal values in different fields
         // hash differently.
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getName().hashCode();
         if (this.hasTypedConfig()) {
            // mixes in field number 2 with the usual 37/53 multipliers
            hash = HashCombiner.combine(hash, 37, 2, 53);
            hash = this.getTypedConfig().hashCode() + hash;
         }

         // Unknown fields are included, matching equals, which also compares them.
         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static TypedExtensionConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (TypedExtensionConfig)PARSER.parseFrom(data);
   }

   public static TypedExtensionConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TypedExtensionConfig)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TypedExtensionConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (TypedExtensionConfig)PARSER.parseFrom(data);
   }

   public static TypedExtensionConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TypedExtensionConfig)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TypedExtensionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (TypedExtensionConfig)PARSER.parseFrom(data);
   }

   public static TypedExtensionConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TypedExtensionConfig)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream variants wrap PARSER with parseWithIOException and so declare IOException rather
    * than only InvalidProtocolBufferException.
    */
   public static TypedExtensionConfig parseFrom(InputStream input) throws IOException {
      return (TypedExtensionConfig)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static TypedExtensionConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TypedExtensionConfig)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * be read back to back from one stream.
    */
   public static TypedExtensionConfig parseDelimitedFrom(InputStream input) throws IOException {
      return (TypedExtensionConfig)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static TypedExtensionConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TypedExtensionConfig)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static TypedExtensionConfig parseFrom(CodedInputStream input) throws IOException {
      return (TypedExtensionConfig)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static TypedExtensionConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TypedExtensionConfig)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public TypedExtensionConfigBuilder newBuilderForType() {
      return newBuilder();
   }

   public static TypedExtensionConfigBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static TypedExtensionConfigBuilder newBuilder(TypedExtensionConfig prototype) {
      // Merges the prototype into a fresh builder, so later edits to the builder leave the
      // prototype untouched.
      TypedExtensionConfigBuilder builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
   }

   @Override
   public TypedExtensionConfigBuilder toBuilder() {
      TypedExtensionConfigBuilder builder;
      // The default instance has nothing to copy, so the merge is skipped. Both branches return a
      // new builder, so one message can hand out many independent builders.
      if (this == DEFAULT_INSTANCE) {
         builder = new TypedExtensionConfigBuilder();
      } else {
         builder = new TypedExtensionConfigBuilder();
         builder.mergeFrom(this);
      }
      return builder;
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // The parent is notified when this nested builder changes, which keeps an enclosing
      // builder's cached state current.
      TypedExtensionConfigBuilder builder = new TypedExtensionConfigBuilder(parent);
      return builder;
   }

   public static TypedExtensionConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<TypedExtensionConfig> parser() {
      return PARSER;
   }

   @Override
   public Parser<TypedExtensionConfig> getParserForType() {
      return PARSER;
   }

   @Override
   public TypedExtensionConfig getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }
}
