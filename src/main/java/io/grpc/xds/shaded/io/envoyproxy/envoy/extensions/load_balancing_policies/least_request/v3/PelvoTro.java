/*
 * Defines a protobuf message with four optional sub-message fields, numbered 1 to 4: a
 * UInt32Value, a RuntimeDouble, a SlowStartConfig and a LocalityLbConfig. A null field means the
 * field is absent. Messages are built either by the static parseFrom overloads, which all go
 * through the shared PARSER, or by PelvoTroBuilder, which toBuilder and newBuilder fill by merging
 * an existing message. writeTo, getSerializedSize, equals and hashCode all walk the fields in
 * number order, skip absent ones and finish with the unknown fields. The size and the hash are
 * cached after their first computation.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.least_request.v3;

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
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;

import pelvotro.PelvoTroBuilder;
import pelvotro.PelvoTroProto;

import xds.config.builders.RuntimeDoubleOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeDouble;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.SlowStartConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfigOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import lbcommon.SlowStartConfigOrBuilder;

import alts.endpoint.ProtoMessageParser;

import hashing.HashCombiner;

public final class PelvoTro extends GeneratedMessageV3 implements MessageOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int CHOICE_COUNT_FIELD_NUMBER = 1;
   /**
    * Null means field 1 is unset: hasChoiceCount and writeTo test for null, while getChoiceCount
    * returns the UInt32Value default instance instead of null. The other three message fields
    * below follow the same rule.
    */
   public UInt32Value choiceCount;
   public static final int ACTIVE_REQUEST_BIAS_FIELD_NUMBER = 2;
   public RuntimeDouble activeRequestBias;
   public static final int SLOW_START_CONFIG_FIELD_NUMBER = 3;
   public SlowStartConfig slowStartConfig;
   public static final int LOCALITY_LB_CONFIG_FIELD_NUMBER = 4;
   public LocalityLbConfig localityLbConfig;
   /**
    * Caches the result of isInitialized: -1 means not yet computed, 1 means initialized and 0
    * means not initialized; both constructors start it at -1.
    */
   public byte memoizedIsInitialized;
   public static final PelvoTro DEFAULT_INSTANCE;
   public static final ProtoMessageParser PARSER;

   /**
    * Takes its field values from the builder through the superclass constructor; only the cache
    * marker is reset here.
    */
   public PelvoTro(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   public PelvoTro() {
      this.memoizedIsInitialized = -1;
   }

   public static final Descriptors.Descriptor
   getDescriptor() {
      return PelvoTroProto.descriptor;
   }

   /**
    * Each byte-source overload casts the PARSER result; malformed input surfaces as
    * InvalidProtocolBufferException.
    */
   public static PelvoTro parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return (PelvoTro)PARSER.parseFrom(buffer);
   }

   public static PelvoTro parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (PelvoTro)PARSER.parseFrom(buffer, registry);
   }

   public static PelvoTro parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (PelvoTro)PARSER.parseFrom(data);
   }

   public static PelvoTro parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (PelvoTro)PARSER.parseFrom(data, registry);
   }

   public static PelvoTro parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (PelvoTro)PARSER.parseFrom(data);
   }

   public static PelvoTro parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (PelvoTro)PARSER.parseFrom(data, registry);
   }

   /**
    * The stream overloads go through parseWithIOException, so a read failure reaches the caller as
    * a plain IOException rather than a protocol error.
    */
   public static PelvoTro parseFrom(InputStream input) throws IOException {
      return (PelvoTro) GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static PelvoTro parseFrom(
           InputStream input, ExtensionRegistryLite registry) throws IOException {
      return (PelvoTro)GeneratedMessageV3.parseWithIOException(PARSER, input, registry);
   }

   /**
    * Reads a varint length prefix first and then only that many bytes, so several messages written
    * back to back can be read one at a time from the same stream.
    */
   public static PelvoTro parseDelimitedFrom(InputStream input) throws IOException {
      return (PelvoTro)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static PelvoTro parseDelimitedFrom(
           InputStream input, ExtensionRegistryLite registry) throws IOException {
      return (PelvoTro)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, registry);
   }

   public static PelvoTro parseFrom(CodedInputStream input) throws IOException {
      return (PelvoTro)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static PelvoTro parseFrom(
           CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      return (PelvoTro)GeneratedMessageV3.parseWithIOException(PARSER, input, registry);
   }

   /**
    * Because toBuilder skips merging for DEFAULT_INSTANCE, this returns an empty builder.
    */
   public static PelvoTroBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static PelvoTroBuilder newBuilder(PelvoTro prototype) {
      PelvoTroBuilder builder = DEFAULT_INSTANCE.toBuilder();
      // Copies the set fields of prototype into the fresh builder, so the caller can edit a copy
      // and leave the original unchanged.
      builder.mergeRequest(prototype);
      return builder;
   }

   @Override
   public PelvoTroBuilder newBuilderForType() {
      return newBuilder();
   }

   @Override
   public PelvoTroBuilder toBuilder() {
      PelvoTroBuilder builder = new PelvoTroBuilder();
      // The default instance has no fields set, so merging it would add nothing.
      if (this != DEFAULT_INSTANCE) {
         builder.mergeRequest(this);
      }
      return builder;
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // A builder tied to a parent, so that a change in a nested builder can be reported upward.
      PelvoTroBuilder builder = new PelvoTroBuilder(parent);
      return builder;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the descriptor's fields to the accessors on this class and its builder; reflective
      // get and set depend on this table.
      return PelvoTroProto.fieldAccessorTable.ensureFieldAccessorsInitialized(PelvoTro.class, PelvoTroBuilder.class);
   }

   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new PelvoTro();
   }

   public static PelvoTro getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<PelvoTro> parser() {
      return PARSER;
   }

   public Parser<PelvoTro> getParserForType() {
      return PARSER;
   }

   public PelvoTro getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public boolean hasChoiceCount() {
      return this.choiceCount != null;
   }

   /**
    * Never returns null. An unset field and a field explicitly set to the default look the same
    * here, so use hasChoiceCount to tell them apart.
    */
   public UInt32Value getChoiceCount() {
      return this.choiceCount == null ? UInt32Value.getDefaultInstance() : this.choiceCount;
   }

   public UInt32ValueOrBuilder getChoiceCountOrBuilder() {
      return this.getChoiceCount();
   }

   public boolean hasActiveRequestBias() {
      return this.activeRequestBias != null;
   }

   public RuntimeDouble getActiveRequestBias() {
      return this.activeRequestBias == null ? RuntimeDouble.getDefaultInstance() : this.activeRequestBias;
   }

   public RuntimeDoubleOrBuilder getActiveRequestBiasOrBuilder() {
      return this.getActiveRequestBias();
   }

   public boolean hasSlowStartConfig() {
      return this.slowStartConfig != null;
   }

   public SlowStartConfig getSlowStartConfig() {
      return this.slowStartConfig == null ? SlowStartConfig.getDefaultInstance() : this.slowStartConfig;
   }

   public SlowStartConfigOrBuilder getSlowStartConfigOrBuilder() {
      return this.getSlowStartConfig();
   }

   public boolean hasLocalityLbConfig() {
      return this.localityLbConfig != null;
   }

   public LocalityLbConfig getLocalityLbConfig() {
      return this.localityLbConfig == null ? LocalityLbConfig.getDefaultInstance() : this.localityLbConfig;
   }

   public LocalityLbConfigOrBuilder getLocalityLbConfigOrBuilder() {
      return this.getLocalityLbConfig();
   }

   /**
    * No field is required, so the first call stores 1 and returns true; the shown code never
    * stores 0.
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
      // Testing the raw field rather than the getter means an absent field writes no bytes, while
      // a present default-valued sub-message is still written with its tag.
      if (this.choiceCount != null) {
         output.writeMessage(1, this.getChoiceCount());
      }

      if (this.activeRequestBias != null) {
         output.writeMessage(2, this.getActiveRequestBias());
      }

      if (this.slowStartConfig != null) {
         output.writeMessage(3, this.getSlowStartConfig());
      }

      if (this.localityLbConfig != null) {
         output.writeMessage(4, this.getLocalityLbConfig());
      }

      // Unknown fields read during parsing are written back after the known ones, so
      // round-tripping preserves them.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      // -1 means the size has not been computed yet; the sum below must cover exactly what writeTo
      // emits.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.choiceCount != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getChoiceCount());
         }

         if (this.activeRequestBias != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getActiveRequestBias());
         }

         if (this.slowStartConfig != null) {
            size += CodedOutputStream.computeMessageSize(3, this.getSlowStartConfig());
         }

         if (this.localityLbConfig != null) {
            size += CodedOutputStream.computeMessageSize(4, this.getLocalityLbConfig());
         }

         // Adding the unknown fields keeps this total equal to the byte count that writeTo
         // produces.
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof PelvoTro)) {
         // For other types this falls back to the superclass comparison instead of returning false
         // outright.
         return super.equals(obj);
      } else {
         PelvoTro other = (PelvoTro)obj;
         // Presence is compared before value, so an unset field never equals a field set to its
         // default instance.
         if (this.hasChoiceCount() != other.hasChoiceCount()) {
            return false;
         } else if (this.hasChoiceCount() && !this.getChoiceCount().equals(other.getChoiceCount())) {
            return false;
         } else if (this.hasActiveRequestBias() != other.hasActiveRequestBias()) {
            return false;
         } else if (this.hasActiveRequestBias() && !this.getActiveRequestBias().equals(other.getActiveRequestBias())) {
            return false;
         } else if (this.hasSlowStartConfig() != other.hasSlowStartConfig()) {
            return false;
         } else if (this.hasSlowStartConfig() && !this.getSlowStartConfig().equals(other.getSlowStartConfig())) {
            return false;
         } else if (this.hasLocalityLbConfig() != other.hasLocalityLbConfig()) {
            return false;
         } else if (this.hasLocalityLbConfig() && !this.getLocalityLbConfig().equals(other.getLocalityLbConfig())) {
            return false;
         } else {
            // Two messages that match on every known field still differ if they kept different
            // unknown fields.
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   public int hashCode() {
      // 0 means the hash has not been computed; a hash that really equals 0 is recomputed on every
      // call.
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         hash = getDescriptor().hashCode() + 779;
         if (this.hasChoiceCount()) {
            // Only present fields change the hash, which matches equals ignoring the values of
            // absent fields; the field number passed in keeps equal values in different fields
            // from hashing alike.
            hash = HashCombiner.combine(hash, 37, 1, 53) + this.getChoiceCount().hashCode();
         }

         if (this.hasActiveRequestBias()) {
            hash = HashCombiner.combine(hash, 37, 2, 53) + this.getActiveRequestBias().hashCode();
         }

         if (this.hasSlowStartConfig()) {
            hash = HashCombiner.combine(hash, 37, 3, 53) + this.getSlowStartConfig().hashCode();
         }

         if (this.hasLocalityLbConfig()) {
            hash = HashCombiner.combine(hash, 37, 4, 53) + this.getLocalityLbConfig().hashCode();
         }

         // Unknown fields are folded in last, because equals compares them too.
         hash = this.getUnknownFields().hashCode() + hash * 29;
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   static {
      // Both are created once, when the class loads; newBuilder and getDefaultInstance rely on
      // DEFAULT_INSTANCE already existing.
      DEFAULT_INSTANCE = new PelvoTro();
      PARSER = new ProtoMessageParser(26);
   }
}
