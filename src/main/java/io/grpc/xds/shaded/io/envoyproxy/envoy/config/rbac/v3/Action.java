/*
 * Immutable message with a name, field 1, and an RBAC.Action enum number, field 2. The name is
 * held as either a String or its UTF-8 ByteString and converted on demand, caching the converted
 * form. writeTo and getSerializedSize both skip an empty name and an action equal to ALLOW's
 * number, so defaults take no bytes on the wire. Size, hash and the isInitialized answer are
 * memoized. The shared empty instance d seeds builders and the static parser e backs every
 * parseFrom overload.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3;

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

import parsers.MessageParser;
import rbacv3.RbacV3Proto;

public final class Action extends GeneratedMessageV3 implements MessageOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int NAME_FIELD_NUMBER = 1;
   // name: either a String or a ByteString
   public volatile Object a;
   public static final int ACTION_FIELD_NUMBER = 2;
   /**
    * Raw enum number; getAction maps it to a constant.
    */
   public int b;
   // memoized isInitialized result: -1 unknown, 0 false, 1 true
   public byte c;
   /**
    * Shared empty instance: newBuilder starts from it and getDefaultInstance returns it.
    */
   public static final Action d = new Action();
   public static final MessageParser e = new MessageParser(22);

   /**
    * Starts with an empty name, action 0 and the initialized state not yet known; the builder
    * passed in goes to the superclass.
    */
   public Action(GeneratedMessageV3.Builder builder) {
      super(builder);
      this.a = "";
      this.b = 0;
      this.c = -1;
   }

   public Action() {
      this.a = "";
      this.b = 0;
      this.c = -1;
      this.a = "";
      this.b = 0;
   }

   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Action();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return RbacV3Proto.actionDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RbacV3Proto.actionFieldAccessorTable.ensureFieldAccessorsInitialized(Action.class, a_2.class);
   }

   /**
    * A ByteString name is decoded as UTF-8 once and the String replaces it in the volatile field,
    * so later calls return it directly. Either stored form gives the same text, so concurrent
    * callers may race but agree on the result.
    */
   public String getName() {
      Object ref = this.a;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.a = s;
         return s;
      }
   }

   /**
    * Mirror of getName: a String is encoded to UTF-8 once and the ByteString cached in its place.
    */
   public ByteString getNameBytes() {
      Object ref = this.a;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.a = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   public int getActionValue() {
      return this.b;
   }

   /**
    * A number with no matching constant yields UNRECOGNIZED; getActionValue still returns the raw
    * number.
    */
   public RBAC.Action getAction() {
      RBAC.Action result = RBAC.Action.forNumber(this.b);
      return result == null ? RBAC.Action.UNRECOGNIZED : result;
   }

   /**
    * With nothing to validate, the first call stores 1 and every later call returns true from the
    * memo.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.c;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.c = 1;
         return true;
      }
   }

   /**
    * Writes field 1, then field 2, then unknown fields; getSerializedSize must skip the same
    * default values or the computed size would disagree with the bytes written.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!isStringEmpty(this.a)) {
         writeString(output, 1, this.a);
      }

      if (this.b != RBAC.Action.ALLOW.getNumber()) {
         output.writeEnum(2, this.b);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * memoizedSize of -1 means not yet computed; the total is cached after the first call.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!isStringEmpty(this.a)) {
            size += computeStringSize(1, this.a);
         }

         if (this.b != RBAC.Action.ALLOW.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.b);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Names are compared through getName, so a String-held name and a ByteString-held name with the
    * same UTF-8 content are equal; objects that are not Actions go to the superclass.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Action)) {
         return super.equals(obj);
      } else {
         Action other = (Action)obj;
         if (!this.getName().equals(other.getName())) {
            return false;
         } else if (this.b != other.b) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   /**
    * A memo of 0 means not computed, so a hash that happens to be 0 is recomputed each call. Each
    * field folds in its field number, then its value, after the descriptor hash.
    */
   public int hashCode() {
      int memoizedHashCode = this.memoizedHashCode;
      if (memoizedHashCode != 0) {
         return memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getName().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.b;
         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Each parseFrom overload delegates to the shared parser e; the InputStream and
    * CodedInputStream forms go through parseWithIOException so stream failures surface as
    * IOException.
    */
   public static Action parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Action)e.parseFrom(data);
   }

   public static Action parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Action)e.parseFrom(data, extensionRegistry);
   }

   public static Action parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Action)e.parseFrom(data);
   }

   public static Action parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Action)e.parseFrom(data, extensionRegistry);
   }

   public static Action parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Action)e.parseFrom(data);
   }

   public static Action parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Action)e.parseFrom(data, extensionRegistry);
   }

   public static Action parseFrom(InputStream input) throws IOException {
      return (Action)parseWithIOException(e, input);
   }

   public static Action parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Action)parseWithIOException(e, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then parses only that many bytes, so several messages
    * can follow each other on one stream.
    */
   public static Action parseDelimitedFrom(InputStream input) throws IOException {
      return (Action)parseDelimitedWithIOException(e, input);
   }

   public static Action parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Action)parseDelimitedWithIOException(e, input, extensionRegistry);
   }

   public static Action parseFrom(CodedInputStream input) throws IOException {
      return (Action)parseWithIOException(e, input);
   }

   public static Action parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Action)parseWithIOException(e, input, extensionRegistry);
   }

   public a_2 newBuilderForType() {
      return newBuilder();
   }

   /**
    * The default instance's toBuilder returns a fresh builder without merging, since d holds only
    * defaults.
    */
   public static a_2 newBuilder() {
      return d.toBuilder();
   }

   /**
    * Starts from an empty builder and merges prototype into it through the builder's c method.
    */
   public static a_2 newBuilder(Action prototype) {
      a_2 builder = d.toBuilder();
      builder.c(prototype);
      return builder;
   }

   /**
    * Only a non-default instance is merged into the new builder; for d there is nothing to copy.
    */
   public a_2 toBuilder() {
      if (this == d) {
         return new a_2();
      }
      a_2 builder = new a_2();
      builder.c(this);
      return builder;
   }

   /**
    * The builder gets the parent so its changes are reported to the enclosing builder.
    */
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      a_2 builder = new a_2(parent);
      return builder;
   }

   public static Action getDefaultInstance() {
      return d;
   }

   public static Parser<Action> parser() {
      return e;
   }

   public Parser<Action> getParserForType() {
      return e;
   }

   public Action getDefaultInstanceForType() {
      return d;
   }
}
