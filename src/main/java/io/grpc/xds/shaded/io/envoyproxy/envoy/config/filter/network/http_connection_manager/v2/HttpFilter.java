/*
 * Holds one HTTP filter entry as a protobuf message: a name string (field 1) and a one-of
 * configuration that is either a Struct (field 2) or an Any (field 4). Which of the two is present
 * is tracked by configTypeCase_, and the value itself is stored in config_type_. Instances come
 * from the static parse methods, which all go through PARSER, or from HttpFilterBuilder via
 * toBuilder and newBuilder. getSerializedSize and writeTo walk the same fields in the same order,
 * and equals and hashCode look only at the one-of member whose case is active. Size, hash and
 * initialization results are memoized per instance, and the name is cached in whichever of its
 * String or UTF-8 form was last asked for.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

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

import alts.endpoint.BoundedParser;
import envoy.rds.builders.HttpConnectionManagerProto;
import uh.HashCombiner;

public final class HttpFilter extends GeneratedMessageV3 implements HttpFilterOrBuilder {
    /**
     * Shared empty message: empty name and no configuration case set; toBuilder and newBuilder
     * start from it.
     */
    public static final HttpFilter defaultInstance = new HttpFilter();
    public static final BoundedParser PARSER = new BoundedParser(20);
    public static final int CONFIG_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int TYPED_CONFIG_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0L;
    /**
     * Holds a Struct when configTypeCase_ is 2 and an Any when it is 4; the getters cast it only
     * after checking the case, so the two fields must always be changed together.
     */
    public Object config_type_;
    /**
     * Zero means no configuration is set; 2 and 4 match CONFIG_FIELD_NUMBER and
     * TYPED_CONFIG_FIELD_NUMBER.
     */
    public int configTypeCase_ = 0;
    /**
     * Either a String or a ByteString; getName and getNameBytes swap it to the requested form
     * without changing the text it represents.
     */
    public volatile Object name_ = "";
    /**
     * Minus one means not yet computed, 1 means initialized, 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;

    public HttpFilter(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public HttpFilter() {
        this.name_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return HttpConnectionManagerProto.descriptor;
    }

    public static HttpFilterBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static HttpFilterBuilder newBuilder(HttpFilter prototype) {
        // Merging into a fresh builder copies the prototype's name, active configuration and
        // unknown fields, so later builder edits do not touch the prototype.
        HttpFilterBuilder builder = defaultInstance.toBuilder();
        builder.mergeHttpFilter(prototype);
        return builder;
    }

    public static HttpFilter getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<HttpFilter> parser() {
        return PARSER;
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from
     * the same stream.
     */
    public static HttpFilter parseDelimitedFrom(InputStream input) throws IOException {
        return (HttpFilter)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static HttpFilter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HttpFilter)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HttpFilter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (HttpFilter)PARSER.parseFrom(data);
    }

    public static HttpFilter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HttpFilter)PARSER.parseFrom(data, extensionRegistry);
    }

    public static HttpFilter parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (HttpFilter)PARSER.parseFrom(data);
    }

    public static HttpFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HttpFilter)PARSER.parseFrom(data, extensionRegistry);
    }

    public static HttpFilter parseFrom(CodedInputStream input) throws IOException {
        return (HttpFilter)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HttpFilter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HttpFilter)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static HttpFilter parseFrom(InputStream input) throws IOException {
        return (HttpFilter)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HttpFilter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HttpFilter)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Malformed input raises InvalidProtocolBufferException rather than returning a partial
     * message.
     */
    public static HttpFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (HttpFilter)PARSER.parseFrom(data);
    }

    public static HttpFilter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HttpFilter)PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public HttpFilterBuilder toBuilder() {
        HttpFilterBuilder builder;
        // The default instance holds nothing to copy, so it skips the merge and gets a plain new
        // builder.
        if (this == defaultInstance) {
            builder = new HttpFilterBuilder();
        } else {
            builder = new HttpFilterBuilder();
            builder.mergeHttpFilter(this);
        }

        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof HttpFilter)) {
            // A non-HttpFilter argument is handed to the superclass comparison instead of
            // returning false directly.
            return super.equals(obj);
        } else {
            HttpFilter other = (HttpFilter)obj;
            if (!this.getName().equals(other.getName())) {
                return false;
            } else if (!this.getConfigTypeCase().equals(other.getConfigTypeCase())) {
                return false;
            } else {
                // The cases are already known to be equal at this point, so only the active member
                // is compared; a CONFIGTYPE_NOT_SET pair falls through to the unknown-field check.
                int caseNumber = this.configTypeCase_;
                if (caseNumber != 2) {
                    if (caseNumber == 4 && !this.getTypedConfig().equals(other.getTypedConfig())) {
                        return false;
                    }
                } else if (!this.getConfig().equals(other.getConfig())) {
                    return false;
                }

                if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Deprecated
    public Struct getConfig() {
        // Never returns null: when the active case is not 2 (including when typed config is set),
        // callers get the empty Struct.
        return this.configTypeCase_ == 2 ? (Struct)this.config_type_ : Struct.getDefaultInstance();
    }

    @Deprecated
    public StructOrBuilder getConfigOrBuilder() {
        return this.configTypeCase_ == 2 ? (Struct)this.config_type_ : Struct.getDefaultInstance();
    }

    public ConfigTypeCase getConfigTypeCase() {
        // Maps the stored number back to the enum, for example 4 gives TYPED_CONFIG and 0 gives
        // CONFIGTYPE_NOT_SET.
        return ConfigTypeCase.forNumber(this.configTypeCase_);
    }

    @Override
    public HttpFilter getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Parser<HttpFilter> getParserForType() {
        return PARSER;
    }

    public String getName() {
        Object name = this.name_;
        if (name instanceof String) {
            return (String)name;
        } else {
            // Decodes the bytes once and stores the String, so later calls skip the UTF-8
            // decoding.
            String decoded = ((ByteString)name).toStringUtf8();
            this.name_ = decoded;
            return decoded;
        }
    }

    public ByteString getNameBytes() {
        Object name = this.name_;
        if (name instanceof String) {
            // Encodes once and caches the bytes, which writeTo and size computation can then
            // reuse.
            ByteString encoded = ByteString.copyFromUtf8((String)name);
            this.name_ = encoded;
            return encoded;
        } else {
            return (ByteString)name;
        }
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        } else {
            int size = 0;
            // An empty name is left out of the wire form entirely, so it adds no bytes. For
            // example, the name "ab" adds 4 bytes: one tag byte, one length byte and two
            // characters.
            if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.name_);
            }

            // Only one of these two branches can match, because configTypeCase_ holds a single
            // value.
            if (this.configTypeCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2, (Struct)this.config_type_);
            }

            if (this.configTypeCase_ == 4) {
                size += CodedOutputStream.computeMessageSize(4, (Any)this.config_type_);
            }

            size += this.getUnknownFields().getSerializedSize();
            // The cached value is trusted on every later call, so it assumes the message does not
            // change after the first size computation.
            this.memoizedSize = size;
            return size;
        }
    }

    public Any getTypedConfig() {
        return this.configTypeCase_ == 4 ? (Any)this.config_type_ : Any.getDefaultInstance();
    }

    public AnyOrBuilder getTypedConfigOrBuilder() {
        return this.configTypeCase_ == 4 ? (Any)this.config_type_ : Any.getDefaultInstance();
    }

    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        // Zero doubles as the 'not computed' marker, so a hash that happens to come out as 0 is
        // recomputed on every call.
        if (hash != 0) {
            return hash;
        } else {
            hash = 779 + getDescriptor().hashCode();
            // Mixes in field number 1 before adding the name's hash, the same way the one-of
            // branches below mix in 2 or 4 before adding their value's hash.
            int combined = (hash * 37 + 1) * 53;
            hash = this.getName().hashCode() + combined;
            int caseNumber = this.configTypeCase_;
            // Only the active one-of member contributes, which keeps hashCode consistent with
            // equals for messages with the same name and case.
            if (caseNumber != 2) {
                if (caseNumber == 4) {
                    combined = HashCombiner.combine(hash, 37, 4, 53);
                    hash = this.getTypedConfig().hashCode() + combined;
                }
            } else {
                combined = HashCombiner.combine(hash, 37, 2, 53);
                hash = this.getConfig().hashCode() + combined;
            }

            // Unknown fields are mixed in last so that messages differing only in unrecognized
            // data still tend to hash differently.
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HttpConnectionManagerProto.fieldAccessorTable.ensureFieldAccessorsInitialized(HttpFilter.class, HttpFilterBuilder.class);
    }

    @Deprecated
    public boolean hasConfig() {
        return this.configTypeCase_ == 2;
    }

    public boolean hasTypedConfig() {
        return this.configTypeCase_ == 4;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            // No field here is required, so the first check always records and returns true; the 0
            // branch is only reached if something else stores 0.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public HttpFilterBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new HttpFilterBuilder(parent);
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new HttpFilter();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order (1, 2, 4), followed by unknown
        // fields; this must keep matching getSerializedSize or the length prefixes written by
        // callers will be wrong.
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            GeneratedMessageV3.writeString(output, 1, this.name_);
        }

        if (this.configTypeCase_ == 2) {
            output.writeMessage(2, (Struct)this.config_type_);
        }

        if (this.configTypeCase_ == 4) {
            output.writeMessage(4, (Any)this.config_type_);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Names which member of the configuration one-of is set, and carries the field number of each
     * member.
     */
    public enum ConfigTypeCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
        @Deprecated CONFIG(2),
        TYPED_CONFIG(4),
        CONFIGTYPE_NOT_SET(0);

        public final int value;

        ConfigTypeCase(int value) {
            this.value = value;
        }

        public static ConfigTypeCase forNumber(int number) {
            ConfigTypeCase result;
            switch(number) {
                case 0:
                    result = CONFIGTYPE_NOT_SET;
                    break;
                // Number 1 belongs to the name field, which is not part of the one-of, so it maps
                // to null like 3 and any other unlisted number.
                case 1:
                    result = null;
                    break;
                case 2:
                    result = CONFIG;
                    break;
                case 3:
                    result = null;
                    break;
                case 4:
                    result = TYPED_CONFIG;
                    break;
                default:
                    result = null;
            }

            return result;
        }

        @Override
        public int getNumber() {
            return this.value;
        }

        @Deprecated
        public static ConfigTypeCase valueOf(int number) {
            return forNumber(number);
        }
    }
}
