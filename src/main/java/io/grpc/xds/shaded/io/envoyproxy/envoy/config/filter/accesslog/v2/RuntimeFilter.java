/*
 * Holds a protobuf message with three fields: a runtime key string (field 1), an optional
 * fractional percent (field 2) and a boolean (field 3). It serializes, sizes, compares and hashes
 * these fields together with any unknown fields. The runtime key is stored as either a String or a
 * ByteString and is converted lazily by whichever accessor asks for the other form, caching the
 * result back into the field. Serialized size and hash code are memoized in inherited fields after
 * first use, so the public fields are expected not to change afterwards. Every static parseFrom
 * overload goes through the shared PARSER, and builders start from the shared default instance.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import accesslog.builders2.AccessLogFilterProto;
import accesslog.builders2.RuntimeFilterBuilder;
import accesslog.builders2.RuntimeFilterOrBuilder;
import hashing.HashCombiner;
import alts.endpoint.ProtoMessageParser;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.FractionalPercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.FractionalPercentOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RuntimeFilter extends GeneratedMessageV3 implements RuntimeFilterOrBuilder {
   public static final int RUNTIME_KEY_FIELD_NUMBER = 1;
   public static final int PERCENT_SAMPLED_FIELD_NUMBER = 2;
   public static final int USE_INDEPENDENT_RANDOMNESS_FIELD_NUMBER = 3;
   private static final long serialVersionUID = 0L;
   /**
    * Holds a String or a ByteString. It is volatile so that a form cached by one thread is seen by
    * others. The empty default means field 1 is omitted on write.
    */
   public volatile Object runtimeKey = "";
   /**
    * Null means the field is absent; hasPercentSampled tests exactly this.
    */
   public FractionalPercent percentSampled;
   /**
    * The default false is never written to the wire.
    */
   public boolean useIndependentRandomness = false;
   /**
    * Tri-state cache: -1 not yet computed, 1 initialized, 0 not initialized.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Shared empty message returned by getDefaultInstance and used as the starting point for
    * newBuilder.
    */
   public static final RuntimeFilter DEFAULT_INSTANCE = new RuntimeFilter();
   public static final ProtoMessageParser PARSER = new ProtoMessageParser(19);

   public Parser<RuntimeFilter> getParserForType() {
      return PARSER;
   }

   public static Parser<RuntimeFilter> parser() {
      return PARSER;
   }

   /**
    * Field values are not assigned here, so they keep their declared defaults unless set
    * elsewhere.
    */
   public RuntimeFilter(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Resets runtimeKey to the empty string, matching its initializer.
    */
   public RuntimeFilter() {
      this.runtimeKey = "";
   }

   public final Object newInstance(UnusedPrivateParameter unused) {
      return new RuntimeFilter();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AccessLogFilterProto.runtimeFilterDescriptor;
   }

   public final FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessLogFilterProto.runtimeFilterFieldAccessorTable.ensureFieldAccessorsInitialized(RuntimeFilter.class, RuntimeFilterBuilder.class);
   }

   /**
    * If a ByteString is stored, it is decoded as UTF-8 and the String replaces it, so later calls
    * skip decoding; for example, the bytes of "abc" become "abc" and stay cached.
    */
   public String getRuntimeKey() {
      Object ref = this.runtimeKey;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.runtimeKey = s;
         return s;
      }
   }

   /**
    * Inverse of getRuntimeKey: a stored String is encoded to UTF-8 once and the ByteString is
    * cached in its place.
    */
   public ByteString getRuntimeKeyBytes() {
      Object ref = this.runtimeKey;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.runtimeKey = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasPercentSampled() {
      return this.percentSampled != null;
   }

   /**
    * Never returns null. An absent field yields the default instance, so callers need
    * hasPercentSampled to tell "absent" from "set to default".
    */
   public FractionalPercent getPercentSampled() {
      return this.percentSampled == null ? FractionalPercent.getDefaultInstance() : this.percentSampled;
   }

   public FractionalPercentOrBuilder getPercentSampledOrBuilder() {
      return this.getPercentSampled();
   }

   public boolean getUseIndependentRandomness() {
      return this.useIndependentRandomness;
   }

   /**
    * No fields are checked. The first call stores 1 and returns true, so the 0 branch is reached
    * only if 0 was stored elsewhere.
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

   /**
    * Fields are written in field-number order, each only when it differs from its default: an
    * empty key, a null percent and a false boolean are skipped. Unknown fields go last so they
    * survive a round trip.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.runtimeKey)) {
         com.google.protobuf.GeneratedMessageV3.writeString(output, 1, this.runtimeKey);
      }

      if (this.percentSampled != null) {
         output.writeMessage(2, this.getPercentSampled());
      }

      if (this.useIndependentRandomness) {
         output.writeBool(3, this.useIndependentRandomness);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * The conditions must match writeTo exactly; if one changes without the other, the reported
    * size disagrees with the bytes written. The result is cached in memoizedSize, where -1 means
    * not yet computed.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(this.runtimeKey)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, this.runtimeKey);
         }

         if (this.percentSampled != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getPercentSampled());
         }

         if (this.useIndependentRandomness) {
            size += CodedOutputStream.computeBoolSize(3, this.useIndependentRandomness);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Keys are compared as decoded strings, so String and ByteString forms of the same text are
    * equal. The percent is compared only when both messages have it, and two messages that both
    * lack it pass this check. Objects of other types fall back to the superclass.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof RuntimeFilter)) {
         return super.equals(obj);
      } else {
         RuntimeFilter other = (RuntimeFilter)obj;
         if (!this.getRuntimeKey().equals(other.getRuntimeKey())) {
            return false;
         } else if (this.hasPercentSampled() != other.hasPercentSampled()) {
            return false;
         } else if (this.hasPercentSampled() && !this.getPercentSampled().equals(other.getPercentSampled())) {
            return false;
         } else if (this.getUseIndependentRandomness() != other.getUseIndependentRandomness()) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   /**
    * A stored hash of 0 means not yet computed, so a hash that actually comes out as 0 is
    * recomputed on every call. The percent step is skipped when the field is absent, mirroring how
    * equals treats it.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // The descriptor, each field number and each field value are folded in turn, so equal
         // messages produce equal hashes.
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getRuntimeKey().hashCode();
         if (this.hasPercentSampled()) {
            hash = HashCombiner.combine(hash, 37, 2, 53);
            hash = hash + this.getPercentSampled().hashCode();
         }

         hash = HashCombiner.combine(hash, 37, 3, 53);
         hash = hash + Internal.hashBoolean(this.getUseIndependentRandomness());
         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Each overload casts PARSER's result and throws InvalidProtocolBufferException on malformed
    * input.
    */
   public static RuntimeFilter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (RuntimeFilter)PARSER.parseFrom(data);
   }

   public static RuntimeFilter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RuntimeFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   public static RuntimeFilter parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (RuntimeFilter)PARSER.parseFrom(data);
   }

   public static RuntimeFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RuntimeFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   public static RuntimeFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (RuntimeFilter)PARSER.parseFrom(data);
   }

   public static RuntimeFilter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RuntimeFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream variants go through parseWithIOException, which lets read failures surface as
    * IOException rather than a protobuf parse error.
    */
   public static RuntimeFilter parseFrom(InputStream input) throws IOException {
      return (RuntimeFilter)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RuntimeFilter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RuntimeFilter)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, so several messages can be read one after another from a
    * single stream.
    */
   public static RuntimeFilter parseDelimitedFrom(InputStream input) throws IOException {
      return (RuntimeFilter)com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static RuntimeFilter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RuntimeFilter)com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static RuntimeFilter parseFrom(CodedInputStream input) throws IOException {
      return (RuntimeFilter)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RuntimeFilter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RuntimeFilter)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public RuntimeFilterBuilder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Calling toBuilder on DEFAULT_INSTANCE takes the branch that creates an empty builder without
    * merging.
    */
   public static RuntimeFilterBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts from an empty builder and hands the prototype to mergeRuntimeFilter.
    */
   public static RuntimeFilterBuilder newBuilder(RuntimeFilter prototype) {
      RuntimeFilterBuilder builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeRuntimeFilter(prototype);
      return builder;
   }

   /**
    * For the default instance there is nothing to merge in; any other message is merged into a
    * fresh builder.
    */
   public RuntimeFilterBuilder toBuilder() {
      RuntimeFilterBuilder builder;
      if (this == DEFAULT_INSTANCE) {
         builder = new RuntimeFilterBuilder();
      } else {
         builder = new RuntimeFilterBuilder();
         builder.mergeRuntimeFilter(this);
      }
      return builder;
   }

   /**
    * The builder is tied to the given parent, which is used when this message is nested inside
    * another builder.
    */
   public final Message.Builder newBuilderForType(BuilderParent parent) {
      return new RuntimeFilterBuilder(parent);
   }

   public static RuntimeFilter getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public RuntimeFilter getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }
}
