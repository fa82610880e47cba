/*
 * Holds one query parameter as a key string and a value string. Each is kept either as a Java
 * String or as UTF-8 bytes, and the paired getters switch between the two forms on demand. Static
 * factories build instances through one shared parser, while toBuilder and newBuilder hand editing
 * off to QueryParameterBuilder. Serialization writes only non-empty strings, as fields 1 and 2,
 * followed by any unknown fields. getSerializedSize and hashCode cache their results in inherited
 * memo fields, so repeated calls skip the work.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3;

import alts.endpoint.TypedMessageParser3;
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
import xds.config.builders.ConfigCoreProto;
import xds.config.builders.QueryParameterBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QueryParameter extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared by every static parseFrom and parseDelimitedFrom overload and by parser() and
     * getParserForType(), so this one instance decides how bytes become a QueryParameter.
     */
    public static final TypedMessageParser3 parser = new TypedMessageParser3(17);
    private static final long serialVersionUID = 0L;
    /**
     * Has an empty key and value; getDefaultInstance returns it and every newBuilder call starts
     * from it.
     */
    public static final QueryParameter defaultInstance = new QueryParameter();
    public static final int VALUE_FIELD_NUMBER = 2;
    public static final int KEY_FIELD_NUMBER = 1;

    // Each holds either a String or a UTF-8 ByteString, converted lazily on access.
    public volatile Object key = "";
    public volatile Object value = "";
    /**
     * -1 means not yet checked; isInitialized stores 1 on its first call and afterwards returns
     * the cached answer.
     */
    public byte memoizedIsInitialized = -1;

    public QueryParameter(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Used for defaultInstance and newInstance; both fields start as empty strings, so the getters
     * never meet null.
     */
    public QueryParameter() {
        key = "";
        value = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ConfigCoreProto.queryParameterDescriptor;
    }

    /**
     * Starts from an empty builder obtained through the default instance, then merges prototype's
     * fields into it.
     */
    public static QueryParameterBuilder newBuilder(QueryParameter prototype) {
        QueryParameterBuilder builder = defaultInstance.toBuilder();
        builder.mergeQueryParameter(prototype);
        return builder;
    }

    public static QueryParameterBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from
     * one stream; the library returns null when the stream is already at its end.
     */
    public static QueryParameter parseDelimitedFrom(InputStream input) throws IOException {
        return (QueryParameter) GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
    }

    public static QueryParameter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QueryParameter) GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
    }

    public static QueryParameter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (QueryParameter) parser.parseFrom(data);
    }

    public static QueryParameter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QueryParameter) parser.parseFrom(data, extensionRegistry);
    }

    public static QueryParameter parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (QueryParameter) parser.parseFrom(data);
    }

    public static QueryParameter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QueryParameter) parser.parseFrom(data, extensionRegistry);
    }

    public static QueryParameter parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (QueryParameter) parser.parseFrom(data);
    }

    public static QueryParameter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QueryParameter) parser.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads to the end of the stream; parseWithIOException passes stream read failures on as
     * IOException instead of a parse exception.
     */
    public static QueryParameter parseFrom(InputStream input) throws IOException {
        return (QueryParameter) GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static QueryParameter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QueryParameter) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static QueryParameter parseFrom(CodedInputStream input) throws IOException {
        return (QueryParameter) GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static QueryParameter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QueryParameter) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static QueryParameter getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<QueryParameter> parser() {
        return parser;
    }

    /**
     * Other message types fall back to the inherited descriptor-based comparison. For two
     * QueryParameters, key and value are compared as decoded strings, so one side holding a String
     * and the other holding bytes of the same text still match.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof QueryParameter)) {
            return super.equals(obj);
        } else {
            QueryParameter other = (QueryParameter) obj;
            if (!this.getKey().equals(other.getKey())) {
                return false;
            } else if (!this.getValue().equals(other.getValue())) {
                return false;
            } else if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
        }
        return true;
    }

    public QueryParameter getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * If key still holds a ByteString, for example one read from the wire, this decodes it once
     * and stores the String in its place so later calls skip the decoding.
     */
    public String getKey() {
        Object ref = this.key;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            String s = (String) ((ByteString) ref).toStringUtf8();
            this.key = s;
            return s;
        }
    }

    /**
     * Encodes a String key to UTF-8 once and stores the ByteString in its place; only one form is
     * held at a time, so a later getKey decodes again.
     */
    public ByteString getKeyBytes() {
        Object ref = this.key;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.key = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * memoizedSize starts at -1, and the first call sums the field sizes and caches the total.
     * Example: key "a" with an empty value gives 1 tag byte + 1 length byte + 1 data byte = 3,
     * plus the size of any unknown fields.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Empty strings are the proto3 default and are left out, matching the same checks in
            // writeTo.
            if (!isStringEmpty(key)) {
                size += GeneratedMessageV3.computeStringSize(1, this.key);
            }
            if (!isStringEmpty(value)) {
                size += GeneratedMessageV3.computeStringSize(2, this.value);
            }
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    public String getValue() {
        Object ref = this.value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            String s = (String) ((ByteString) ref).toStringUtf8();
            this.value = s;
            return s;
        }
    }

    public ByteString getValueBytes() {
        Object ref = this.value;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.value = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * A cached 0 counts as not computed, so a hash that happens to come out as 0 is recomputed on
     * every call. Mixes in the descriptor, each field number and value, then unknown fields, which
     * are the same inputs equals compares, so equal messages hash equally.
     */
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            hash = getDescriptor().hashCode() + 779;
            hash = 37 * hash + KEY_FIELD_NUMBER;
            hash = 53 * hash + this.getKey().hashCode();
            hash = 37 * hash + VALUE_FIELD_NUMBER;
            hash = 53 * hash + this.getValue().hashCode();
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ConfigCoreProto.queryParameterFieldAccessorTable.ensureFieldAccessorsInitialized(QueryParameter.class, QueryParameterBuilder.class);
    }

    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new QueryParameter();
    }

    public QueryParameterBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Must emit exactly the bytes getSerializedSize counted, key before value, because length
     * prefixes for enclosing output are taken from that figure.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isStringEmpty(key)) {
            GeneratedMessageV3.writeString(output, 1, this.key);
        }
        if (!isStringEmpty(value)) {
            GeneratedMessageV3.writeString(output, 2, this.value);
        }
        this.getUnknownFields().writeTo(output);
    }

    /**
     * The default instance skips the merge because it has no fields to copy; any other instance
     * merges its fields into the fresh builder.
     */
    public QueryParameterBuilder toBuilder() {
        QueryParameterBuilder result;
        if (this == defaultInstance) {
            result = new QueryParameterBuilder();
        } else {
            result = new QueryParameterBuilder();
            result.mergeQueryParameter(this);
        }
        return result;
    }

    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new QueryParameterBuilder(parent);
    }

    /**
     * No field here is required, so the first call records 1 and returns true; only a stored 0
     * would make it return false.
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

    public Parser<QueryParameter> getParserForType() {
        return parser;
    }
}
