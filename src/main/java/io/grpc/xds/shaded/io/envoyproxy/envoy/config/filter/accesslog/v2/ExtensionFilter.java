/*
 * A protobuf message pairing a string name (field 1) with a oneof config that holds either a
 * Struct (field 2) or an Any (field 3). configTypeCase records which member configValue currently
 * carries. Every accessor, serializer, equals and hashCode branch on configTypeCase before casting
 * configValue. The name lives as a String or a ByteString and is converted lazily by its getters.
 * writeTo and getSerializedSize both emit the name, then the active oneof member, then unknown
 * fields. Parsing goes through the shared PARSER, and builders are ExtensionFilterBuilder
 * instances seeded from DEFAULT_INSTANCE.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2;

import accesslog.builders2.AccessLogFilterProto;
import hashing.HashCombiner;
import app.velbetec.ShadedMessageParser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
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
import com.google.protobuf.Struct;
import com.google.protobuf.StructOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExtensionFilter extends GeneratedMessageV3 implements ExtensionFilterOrBuilder {

   /**
    * Oneof selector where 0 means none, 2 means configValue is a Struct and 3 means it is an Any.
    * It must agree with configValue's runtime type, or the casts in the getters, writeTo and
    * getSerializedSize throw ClassCastException.
    */
   public int configTypeCase = 0;
   public Object configValue;
   public static final int CONFIG_FIELD_NUMBER = 2;
   public static final int TYPED_CONFIG_FIELD_NUMBER = 3;
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a UTF-8 ByteString. getName and getNameBytes replace it with
    * whichever form was asked for, and volatile makes the swapped reference visible across
    * threads.
    */
   public volatile Object name;
   private static final long serialVersionUID = 0L;
   public static final ExtensionFilter DEFAULT_INSTANCE;
   public static final ShadedMessageParser PARSER;

   public ExtensionFilter(GeneratedMessageV3.Builder builder) {
      super(builder);
      // An empty name is the proto3 default, so writeTo and getSerializedSize skip field 1
      // entirely.
      this.name = "";
      this.memoizedIsInitialized = -1;
   }

   public ExtensionFilter() {
      this.name = "";
      // -1 marks the initialization check as not yet computed; isInitialized replaces it on its
      // first call.
      this.memoizedIsInitialized = -1;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AccessLogFilterProto.extensionFilterDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessLogFilterProto.extensionFilterFieldAccessorTable.ensureFieldAccessorsInitialized(ExtensionFilter.class, ExtensionFilterBuilder.class);
   }

   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new ExtensionFilter();
   }

   public ConfigTypeCase getConfigTypeCase() {
      return ConfigTypeCase.forNumber(this.configTypeCase);
   }

   @Deprecated
   public boolean hasConfig() {
      return this.configTypeCase == 2;
   }

   @Deprecated
   public Struct getConfig() {
      // Never returns null. When configTypeCase is 0 or 3, the caller gets the empty default
      // Struct instead of configValue.
      return this.configTypeCase == 2 ? (Struct)this.configValue : Struct.getDefaultInstance();
   }

   @Deprecated
   public StructOrBuilder getConfigOrBuilder() {
      return this.configTypeCase == 2 ? (Struct)this.configValue : Struct.getDefaultInstance();
   }

   public boolean hasTypedConfig() {
      return this.configTypeCase == 3;
   }

   public Any getTypedConfig() {
      // Mirrors getConfig. For example, with configTypeCase 2 this returns the empty default Any,
      // not the stored Struct.
      return this.configTypeCase == 3 ? (Any)this.configValue : Any.getDefaultInstance();
   }

   public AnyOrBuilder getTypedConfigOrBuilder() {
      return this.configTypeCase == 3 ? (Any)this.configValue : Any.getDefaultInstance();
   }

   public String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         // Any value that is not a String is treated as a ByteString. It is decoded once and
         // written back, so later calls return the String directly.
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.name = s;
         return s;
      }
   }

   public ByteString getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
         // Encodes once and caches the ByteString in name, so repeated calls reuse the same bytes
         // without encoding again.
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public byte memoizedIsInitialized;

   /**
    * Nothing is validated here. The first call caches 1 and returns true, and a cached 0 yields
    * false.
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
      // Wire order is field 1, then at most one oneof member, then unknown fields. An empty name
      // contributes no bytes.
      if (!isStringEmpty(this.name)) {
         writeString(output, 1, this.name);
      }

      if (this.configTypeCase == 2) {
         output.writeMessage(2, (Struct)this.configValue);
      }

      if (this.configTypeCase == 3) {
         output.writeMessage(3, (Any)this.configValue);
      }

      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      // -1 means not yet computed. The first call sums the same parts writeTo emits, and later
      // calls return the cached total.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!isStringEmpty(this.name)) {
            size += computeStringSize(1, this.name);
         }

         if (this.configTypeCase == 2) {
            size += CodedOutputStream.computeMessageSize(2, (Struct)this.configValue);
         }

         if (this.configTypeCase == 3) {
            size += CodedOutputStream.computeMessageSize(3, (Any)this.configValue);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ExtensionFilter)) {
         return super.equals(obj);
      } else {
         ExtensionFilter other = (ExtensionFilter)obj;
         // Comparing decoded strings makes a String-held name equal a ByteString-held name with
         // the same UTF-8 content.
         if (!this.getName().equals(other.getName())) {
            return false;
         } else if (!this.getConfigTypeCase().equals(other.getConfigTypeCase())) {
            return false;
         } else {
            switch(this.configTypeCase) {
            case 2:
               if (!this.getConfig().equals(other.getConfig())) {
                  return false;
               }
               break;
            case 3:
               if (!this.getTypedConfig().equals(other.getTypedConfig())) {
                  return false;
               }
            }

            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   public int hashCode() {
      // 0 doubles as "not computed", so a hash that genuinely comes out 0 is recomputed on every
      // call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         // The field number 1 is mixed in before the name's hash. The oneof branch below folds in
         // its own field number via HashCombiner before adding the member's hash.
         hash = 53 * hash + this.getName().hashCode();
         switch(this.configTypeCase) {
         case 2:
            hash = HashCombiner.combine(hash, 37, 2, 53) + this.getConfig().hashCode();
            break;
         case 3:
            hash = HashCombiner.combine(hash, 37, 3, 53) + this.getTypedConfig().hashCode();
         }

         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static ExtensionFilter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ExtensionFilter)PARSER.parseFrom(data);
   }

   public static ExtensionFilter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtensionFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ExtensionFilter parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ExtensionFilter)PARSER.parseFrom(data);
   }

   public static ExtensionFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtensionFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ExtensionFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ExtensionFilter)PARSER.parseFrom(data);
   }

   public static ExtensionFilter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtensionFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ExtensionFilter parseFrom(InputStream input) throws IOException {
      return (ExtensionFilter)parseWithIOException(PARSER, input);
   }

   public static ExtensionFilter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ExtensionFilter)parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix before the message, which lets several messages be read one
    * after another from a single stream.
    */
   public static ExtensionFilter parseDelimitedFrom(InputStream input) throws IOException {
      return (ExtensionFilter)parseDelimitedWithIOException(PARSER, input);
   }

   public static ExtensionFilter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ExtensionFilter)parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static ExtensionFilter parseFrom(CodedInputStream input) throws IOException {
      return (ExtensionFilter)parseWithIOException(PARSER, input);
   }

   public static ExtensionFilter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ExtensionFilter)parseWithIOException(PARSER, input, extensionRegistry);
   }

   public ExtensionFilterBuilder newBuilderForType() {
      return newBuilder();
   }

   public static ExtensionFilterBuilder newBuilder() {
      // Every new builder starts from DEFAULT_INSTANCE, so it begins with an empty name and no
      // oneof member.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static ExtensionFilterBuilder newBuilder(ExtensionFilter prototype) {
      ExtensionFilterBuilder builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
   }

   public ExtensionFilterBuilder toBuilder() {
      ExtensionFilterBuilder builder;
      // The default instance has nothing to copy, so the merge is skipped for it.
      if (this == DEFAULT_INSTANCE) {
         builder = new ExtensionFilterBuilder();
      } else {
         builder = new ExtensionFilterBuilder();
         builder.mergeFrom(this);
      }
      return builder;
   }

   /**
    * The builder is attached to a parent builder so that nested edits can be reported to that
    * parent.
    */
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      ExtensionFilterBuilder builder = new ExtensionFilterBuilder(parent);
      return builder;
   }

   public static ExtensionFilter getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ExtensionFilter> parser() {
      return PARSER;
   }

   public Parser<ExtensionFilter> getParserForType() {
      return PARSER;
   }

   public ExtensionFilter getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   static {
      // Built before PARSER. newBuilder and toBuilder depend on it being set, and it carries the
      // empty name and configTypeCase 0.
      DEFAULT_INSTANCE = new ExtensionFilter();
      PARSER = new ShadedMessageParser(18);
   }

   /**
    * Maps the oneof field numbers to constants. CONFIG (the Struct form) is deprecated in favour
    * of TYPED_CONFIG.
    */
   public static enum ConfigTypeCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
      @Deprecated
      CONFIG(2),
      TYPED_CONFIG(3),
      CONFIGTYPE_NOT_SET(0);

      public final int value;

      private ConfigTypeCase(int value) {
         this.value = value;
      }

      @Deprecated
      public static ConfigTypeCase valueOf(int value) {
         return forNumber(value);
      }

      /**
       * Returns null for 1 and for any number other than 0, 2 or 3. For example, forNumber(3)
       * gives TYPED_CONFIG, while forNumber(1) gives null.
       */
      public static ConfigTypeCase forNumber(int value) {
         switch(value) {
         case 0:
            return CONFIGTYPE_NOT_SET;
         case 1:
         default:
            return null;
         case 2:
            return CONFIG;
         case 3:
            return TYPED_CONFIG;
         }
      }

      public int getNumber() {
         return this.value;
      }
   }
}
