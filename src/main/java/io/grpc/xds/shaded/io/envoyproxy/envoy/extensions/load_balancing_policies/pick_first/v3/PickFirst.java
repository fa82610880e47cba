/*
 * Defines a protobuf message with a single boolean field, number 1. The flag starts false, and
 * false is never written to the wire. Messages come from the static parseFrom overloads, which
 * delegate to PARSER, or from PickFirstBuilder, which toBuilder and newBuilder fill through
 * mergePickFirst. writeTo, getSerializedSize, equals and hashCode each handle the flag and then
 * the unknown fields, and the size and hash are cached after first use.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.pick_first.v3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import lb.pickfirst.PickFirstBuilder;
import lb.pickfirst.PickFirstProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import alts.endpoint.MessageParser2;

public final class PickFirst extends GeneratedMessageV3 implements MessageOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int SHUFFLE_ADDRESS_LIST_FIELD_NUMBER = 1;
   /**
    * A plain scalar with no presence tracking, so an unset flag and a flag set to false cannot be
    * told apart.
    */
   public boolean shuffleAddressList;
   /**
    * Cache for isInitialized: -1 means not computed, 1 means initialized and 0 means not
    * initialized.
    */
   public byte memoizedIsInitialized;
   public static final PickFirst DEFAULT_INSTANCE;
   public static final MessageParser2 PARSER;

   /**
    * Starts the flag at false before the superclass constructor's values are used; the builder
    * supplies the real value.
    */
   public PickFirst(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.shuffleAddressList = false;
      this.memoizedIsInitialized = -1;
   }

   public PickFirst() {
      this.shuffleAddressList = false;
      this.memoizedIsInitialized = -1;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return PickFirstProto.descriptor;
   }

   /**
    * All byte-source overloads hand the input to PARSER and cast the result; bad input raises
    * InvalidProtocolBufferException.
    */
   public static PickFirst parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return (PickFirst)PARSER.parseFrom(buffer);
   }

   public static PickFirst parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (PickFirst)PARSER.parseFrom(buffer, registry);
   }

   public static PickFirst parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (PickFirst)PARSER.parseFrom(data);
   }

   public static PickFirst parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (PickFirst)PARSER.parseFrom(data, registry);
   }

   public static PickFirst parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (PickFirst)PARSER.parseFrom(data);
   }

   public static PickFirst parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (PickFirst)PARSER.parseFrom(data, registry);
   }

   /**
    * The stream overloads use parseWithIOException, so an I/O failure is reported as an
    * IOException rather than as a parse error.
    */
   public static PickFirst parseFrom(InputStream input) throws IOException {
      return (PickFirst)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static PickFirst parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
      return (PickFirst)GeneratedMessageV3.parseWithIOException(PARSER, input, registry);
   }

   /**
    * Expects a varint length before the message bytes, which lets one stream carry several
    * messages in a row.
    */
   public static PickFirst parseDelimitedFrom(InputStream input) throws IOException {
      return (PickFirst)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static PickFirst parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
      return (PickFirst)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, registry);
   }

   public static PickFirst parseFrom(CodedInputStream input) throws IOException {
      return (PickFirst)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static PickFirst parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      return (PickFirst)GeneratedMessageV3.parseWithIOException(PARSER, input, registry);
   }

   /**
    * Starts from DEFAULT_INSTANCE, for which toBuilder skips merging, so the builder begins with
    * the flag false.
    */
   public static PickFirstBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static PickFirstBuilder newBuilder(PickFirst prototype) {
      PickFirstBuilder builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergePickFirst(prototype);
      return builder;
   }

   @Override
   public PickFirstBuilder newBuilderForType() {
      return newBuilder();
   }

   @Override
   public PickFirstBuilder toBuilder() {
      PickFirstBuilder builder = new PickFirstBuilder();
      // Merging the default instance would copy nothing, so it is skipped.
      if (this != DEFAULT_INSTANCE) {
         builder.mergePickFirst(this);
      }
      return builder;
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      PickFirstBuilder builder = new PickFirstBuilder(parent);
      return builder;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Links the descriptor to this class and its builder so that reflective field access works.
      return PickFirstProto.fieldAccessorTable.ensureFieldAccessorsInitialized(PickFirst.class, PickFirstBuilder.class);
   }

   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new PickFirst();
   }

   public static PickFirst getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<PickFirst> parser() {
      return PARSER;
   }

   public Parser<PickFirst> getParserForType() {
      return PARSER;
   }

   public PickFirst getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public boolean getShuffleAddressList() {
      return this.shuffleAddressList;
   }

   /**
    * No field is required; the first call caches 1 and every call returns true.
    */
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Only true is written. For example, true becomes tag byte 0x08 (field 1, varint type)
      // followed by value byte 0x01, while false writes nothing, so a default message with no
      // unknown fields serializes to zero bytes.
      if (this.shuffleAddressList) {
         output.writeBool(1, this.shuffleAddressList);
      }

      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      // -1 marks a size not yet computed. The value must match writeTo: 2 bytes when the flag is
      // true (one tag byte and one value byte) and 0 when it is false, plus any unknown fields.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.shuffleAddressList) {
            size += CodedOutputStream.computeBoolSize(1, this.shuffleAddressList);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof PickFirst)) {
         return super.equals(obj);
      } else {
         PickFirst other = (PickFirst)obj;
         // Without presence tracking, the values are compared directly.
         if (this.getShuffleAddressList() != other.getShuffleAddressList()) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   public int hashCode() {
      // 0 means not yet cached; a computed hash of exactly 0 would be recomputed on each call.
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         // Field number 1 enters as the "* 37 + 1" step. Unlike PelvoTro, the flag is hashed
         // whether or not it is true, which stays consistent with equals comparing it always.
         hash = ((getDescriptor().hashCode() + 779) * 37 + 1) * 53;
         // Internal.hashBoolean gives 1231 for true and 1237 for false, so the two flag values
         // hash differently.
         hash = (Internal.hashBoolean(this.getShuffleAddressList()) + hash) * 29;
         // Unknown fields enter the hash because equals also compares them.
         hash += this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   static {
      // Created when the class loads; newBuilder depends on DEFAULT_INSTANCE being set before any
      // builder is requested.
      DEFAULT_INSTANCE = new PickFirst();
      PARSER = new MessageParser2(26);
   }
}
