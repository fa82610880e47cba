/*
 * Defines a protobuf message that holds a list of filter config entries, plus a nested message
 * describing one entry, with the wire encoding, sizing, equality, hashing, parsing and builder
 * hooks that GeneratedMessageV3 expects. The outer message carries only repeated field 1. Each
 * entry carries a version string (1), an Any filter (2), a Timestamp (3), a failure state (4) and
 * an enum status (5). Serialization writes fields in ascending number order and skips unset or
 * default values. getSerializedSize, hashCode and isInitialized cache their results in memo
 * fields, so a message must not change once those have been read. Parsing goes through each
 * class's static PARSER, and editing goes through toBuilder, which merges the current instance
 * into a fresh builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import admin.state.ConfigDumpProto;
import admin.state.EcdsFilterConfigOrBuilder;
import admin.state.UpdateFailureStateOrBuilder;
import alts.endpoint.BoundedParser;
import util.HashCombiner;

/**
 * Top-level message: one repeated field of EcdsFilterConfig entries, plus any unknown fields kept
 * from parsing.
 */
public final class EcdsConfigDump extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Wire field number of the entry list; writeTo and getSerializedSize use the literal 1 that
     * matches it.
     */
    public static final int ECDS_FILTERS_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Shared empty instance built with the no-arg constructor; toBuilder treats it specially and
     * getDefaultInstance returns it.
     */
    public static final EcdsConfigDump DEFAULT_INSTANCE = new EcdsConfigDump();
    public static final BoundedParser PARSER = new BoundedParser(6);
    /**
     * Entries in wire order. The no-arg constructor starts this as an immutable empty list, so an
     * empty dump has count 0 and writes no field 1.
     */
    public List<EcdsFilterConfig> ecdsFilters_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized;

    /**
     * Starts with no entries and the initialization cache unset; used for DEFAULT_INSTANCE and by
     * newInstance.
     */
    public EcdsConfigDump() {
        this.memoizedIsInitialized = -1;
        this.ecdsFilters_ = Collections.emptyList();
    }

    /**
     * Builder path: the superclass takes the builder's unknown fields, and the initialization
     * cache is reset to -1.
     */
    public EcdsConfigDump(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Descriptor used by reflection and by hashCode, which mixes its hash into the seed.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ConfigDumpProto.ECDS_CONFIG_DUMP_DESCRIPTOR;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Lazily binds reflection accessors for this message and its builder class on first use;
        // later calls get the same table.
        return ConfigDumpProto.ECDS_CONFIG_DUMP_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(EcdsConfigDump.class, EcdsConfigDumpBuilder.class);
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        // Reflection hook that creates a blank instance; the parameter only selects this overload.
        return new EcdsConfigDump();
    }

    /**
     * Returns the backing list itself, not a copy, so callers must treat it as read-only; the
     * default empty list rejects changes.
     */
    public List<EcdsFilterConfig> getEcdsFiltersList() {
        return this.ecdsFilters_;
    }

    /**
     * The same list, viewed through the read-only interface type.
     */
    public List<? extends EcdsFilterConfigOrBuilder> getEcdsFiltersOrBuilderList() {
        return this.ecdsFilters_;
    }

    public int getEcdsFiltersCount() {
        return this.ecdsFilters_.size();
    }

    /**
     * The index must be in 0..count-1; the list's bounds check throws otherwise.
     */
    public EcdsFilterConfig getEcdsFilters(int index) {
        return this.ecdsFilters_.get(index);
    }

    public EcdsFilterConfigOrBuilder getEcdsFiltersOrBuilder(int index) {
        return this.ecdsFilters_.get(index);
    }

    @Override
    public final boolean isInitialized() {
        // No field in this message is required, so the first call stores 1 and returns true; later
        // calls read the cache.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each entry is written as its own length-delimited field 1 record, in list order. An
        // empty list writes nothing before the unknown fields.
        for (int i = 0; i < this.ecdsFilters_.size(); i++) {
            output.writeMessage(1, this.ecdsFilters_.get(i));
        }
        // Unknown fields kept from parsing are written last, so a parse-then-write round trip
        // keeps them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks an uncomputed size; once a size is stored, it is returned without walking the
        // entries again.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.ecdsFilters_.size(); i++) {
            // Each entry costs its tag, a length prefix and its own serialized size, which
            // computeMessageSize adds up.
            size2 += CodedOutputStream.computeMessageSize(1, this.ecdsFilters_.get(i));
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        // Caches the total, so later calls return it directly.
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other types fall back to the superclass comparison rather than getting false
        // outright.
        if (!(obj instanceof EcdsConfigDump)) {
            return super.equals(obj);
        }
        EcdsConfigDump other = (EcdsConfigDump) obj;
        // Equal only if the entry lists match element by element, in order, and the unknown fields
        // match.
        return getEcdsFiltersList().equals(other.getEcdsFiltersList()) && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to be 0 is recomputed on each call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Seeds with the descriptor hash. The entry list is folded in only when it is non-empty,
        // so an empty dump hashes from the seed and the unknown fields alone.
        int hash = 779 + getDescriptor().hashCode();
        if (getEcdsFiltersCount() > 0) {
            // Mixes field number 1 in with HashCombiner, then adds the list's hash.
            hash = HashCombiner.combine(hash, 37, 1, 53) + getEcdsFiltersList().hashCode();
        }
        // Unknown fields are mixed in last with factor 29, and the result is cached.
        int hash2 = (hash * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    public static EcdsConfigDump parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Byte-based overloads go straight to PARSER, which reports malformed input as
        // InvalidProtocolBufferException; the cast narrows the returned value to this class.
        return (EcdsConfigDump) PARSER.parseFrom(data);
    }

    public static EcdsConfigDump parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (EcdsConfigDump) PARSER.parseFrom(data, extensionRegistry);
    }

    public static EcdsConfigDump parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (EcdsConfigDump) PARSER.parseFrom(data);
    }

    public static EcdsConfigDump parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (EcdsConfigDump) PARSER.parseFrom(data, extensionRegistry);
    }

    public static EcdsConfigDump parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (EcdsConfigDump) PARSER.parseFrom(data);
    }

    public static EcdsConfigDump parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (EcdsConfigDump) PARSER.parseFrom(data, extensionRegistry);
    }

    public static EcdsConfigDump parseFrom(InputStream input) throws IOException {
        // Stream overloads go through parseWithIOException, so a read failure surfaces as
        // IOException rather than as a parse error.
        return (EcdsConfigDump) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EcdsConfigDump parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (EcdsConfigDump) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static EcdsConfigDump parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, so several messages can be read back to back from
        // one stream.
        return (EcdsConfigDump) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static EcdsConfigDump parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (EcdsConfigDump) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static EcdsConfigDump parseFrom(CodedInputStream input) throws IOException {
        return (EcdsConfigDump) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EcdsConfigDump parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (EcdsConfigDump) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public EcdsConfigDumpBuilder newBuilderForType() {
        return newBuilder();
    }

    public static EcdsConfigDumpBuilder newBuilder() {
        // Every new builder starts from the default instance, which toBuilder turns into an empty
        // builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static EcdsConfigDumpBuilder newBuilder(EcdsConfigDump prototype) {
        // Starts from an empty builder and merges the prototype in, so the prototype itself is
        // left unchanged.
        EcdsConfigDumpBuilder builder = DEFAULT_INSTANCE.toBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public EcdsConfigDumpBuilder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped.
        if (this == DEFAULT_INSTANCE) {
            return new EcdsConfigDumpBuilder();
        }
        EcdsConfigDumpBuilder builder = new EcdsConfigDumpBuilder();
        // Otherwise, this message's fields are copied into the fresh builder.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Builder attached to a parent builder, used when this message is edited as a nested
        // field.
        return new EcdsConfigDumpBuilder(parent);
    }

    // Exposes the protected alwaysUseFieldBuilders flag to the builder classes.
    public static boolean access$1300() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * One entry of the dump: a version string, an optional packed filter config, an optional
     * update time, an optional failure state and a status enum, each under a fixed wire field
     * number.
     */
    public static final class EcdsFilterConfig extends GeneratedMessageV3 implements EcdsFilterConfigOrBuilder {
        public static final int CLIENT_STATUS_FIELD_NUMBER = 5;
        public static final int ECDS_FILTER_FIELD_NUMBER = 2;
        public static final int ERROR_STATE_FIELD_NUMBER = 4;
        public static final int LAST_UPDATED_FIELD_NUMBER = 3;
        public static final int VERSION_INFO_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public static final EcdsFilterConfig DEFAULT_INSTANCE = new EcdsFilterConfig();
        public static final EcdsFilterConfigParser PARSER = new EcdsFilterConfigParser();
        /**
         * Raw enum number. 0 is the starting value, and numbers with no matching constant are kept
         * as they are.
         */
        public int clientStatus_ = 0;
        /**
         * Message fields use null for unset. Their getters hide this by returning default
         * instances, so the has methods are the way to tell unset from default.
         */
        public Any ecdsFilter_;
        public UpdateFailureState errorState_;
        public Timestamp lastUpdated_;
        public byte memoizedIsInitialized;
        /**
         * Holds either a String or its UTF-8 ByteString. Each getter converts on demand and stores
         * the converted form back; volatile makes that swap visible to other threads.
         */
        public volatile Object versionInfo_ = "";

        /**
         * Empty version and status 0; all message fields stay null.
         */
        public EcdsFilterConfig() {
            this.memoizedIsInitialized = -1;
            this.versionInfo_ = "";
            this.clientStatus_ = 0;
        }

        public EcdsFilterConfig(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ConfigDumpProto.ECDS_FILTER_CONFIG_DESCRIPTOR;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ConfigDumpProto.ECDS_FILTER_CONFIG_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(EcdsFilterConfig.class, EcdsFilterConfigBuilder.class);
        }

        @Override
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new EcdsFilterConfig();
        }

        /**
         * After parsing, the field may hold bytes. The first call decodes them as UTF-8 and caches
         * the String, so later calls return it without decoding again.
         */
        public String getVersionInfo() {
            Object ref = this.versionInfo_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.versionInfo_ = s;
            return s;
        }

        public ByteString getVersionInfoBytes() {
            Object ref = this.versionInfo_;
            if (ref instanceof String) {
                // Encodes once and caches the bytes, so repeated calls do not re-encode.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.versionInfo_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasEcdsFilter() {
            return this.ecdsFilter_ != null;
        }

        public Any getEcdsFilter() {
            Any any = this.ecdsFilter_;
            // Never returns null: an unset filter reads as Any's default instance, and
            // hasEcdsFilter tells whether it was set.
            return any == null ? Any.getDefaultInstance() : any;
        }

        public AnyOrBuilder getEcdsFilterOrBuilder() {
            // The built message also serves as its own read-only view.
            return getEcdsFilter();
        }

        public boolean hasLastUpdated() {
            return this.lastUpdated_ != null;
        }

        public Timestamp getLastUpdated() {
            Timestamp timestamp = this.lastUpdated_;
            // An unset time reads as the default Timestamp, so a zero time and no time look alike
            // here; hasLastUpdated tells them apart.
            return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
        }

        public TimestampOrBuilder getLastUpdatedOrBuilder() {
            return getLastUpdated();
        }

        public boolean hasErrorState() {
            return this.errorState_ != null;
        }

        public UpdateFailureState getErrorState() {
            UpdateFailureState updateFailureState = this.errorState_;
            // An unset failure state reads as the default instance; hasErrorState tells them
            // apart.
            return updateFailureState == null ? UpdateFailureState.getDefaultInstance() : updateFailureState;
        }

        public UpdateFailureStateOrBuilder getErrorStateOrBuilder() {
            return getErrorState();
        }

        public int getClientStatusValue() {
            return this.clientStatus_;
        }

        public ClientResourceStatus getClientStatus() {
            // forNumber gives null for a number with no constant, and that case maps to
            // UNRECOGNIZED. getClientStatusValue still returns the raw number, so such a value
            // reads as UNRECOGNIZED here and as its number there.
            ClientResourceStatus result = ClientResourceStatus.forNumber(this.clientStatus_);
            return result == null ? ClientResourceStatus.UNRECOGNIZED : result;
        }

        @Override
        public final boolean isInitialized() {
            // Same memoized check as the outer message; no field here is required.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in number order, 1 to 5, and each is skipped at its default:
            // empty version, null message fields and the UNKNOWN status number.
            if (!GeneratedMessageV3.isStringEmpty(this.versionInfo_)) {
                GeneratedMessageV3.writeString(output, 1, this.versionInfo_);
            }
            if (this.ecdsFilter_ != null) {
                output.writeMessage(2, getEcdsFilter());
            }
            if (this.lastUpdated_ != null) {
                output.writeMessage(3, getLastUpdated());
            }
            if (this.errorState_ != null) {
                output.writeMessage(4, getErrorState());
            }
            // A status equal to UNKNOWN's number is left off the wire, the same way the other
            // defaults are skipped.
            if (this.clientStatus_ != ClientResourceStatus.UNKNOWN.getNumber()) {
                output.writeEnum(5, this.clientStatus_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Same -1 sentinel cache as the outer message.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.versionInfo_)) {
                // The version string comes first, so its size starts the sum; an empty string adds
                // nothing.
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.versionInfo_);
            }
            if (this.ecdsFilter_ != null) {
                size2 += CodedOutputStream.computeMessageSize(2, getEcdsFilter());
            }
            if (this.lastUpdated_ != null) {
                size2 += CodedOutputStream.computeMessageSize(3, getLastUpdated());
            }
            if (this.errorState_ != null) {
                size2 += CodedOutputStream.computeMessageSize(4, getErrorState());
            }
            if (this.clientStatus_ != ClientResourceStatus.UNKNOWN.getNumber()) {
                // Enums are sized as varints of the raw number, so an unrecognized status still
                // counts its bytes.
                size2 += CodedOutputStream.computeEnumSize(5, this.clientStatus_);
            }
            // Adds the unknown fields and caches the total for later calls.
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EcdsFilterConfig)) {
                return super.equals(obj);
            }
            EcdsFilterConfig other = (EcdsFilterConfig) obj;
            // Compares fields in number order, checking presence before value for each message
            // field, so an unset field never equals a set default one.
            if (!getVersionInfo().equals(other.getVersionInfo()) || hasEcdsFilter() != other.hasEcdsFilter()) {
                return false;
            }
            if ((hasEcdsFilter() && !getEcdsFilter().equals(other.getEcdsFilter())) || hasLastUpdated() != other.hasLastUpdated()) {
                return false;
            }
            if ((!hasLastUpdated() || getLastUpdated().equals(other.getLastUpdated())) && hasErrorState() == other.hasErrorState()) {
                // Status is compared as raw numbers, so two different unrecognized values are
                // unequal.
                return (!hasErrorState() || getErrorState().equals(other.getErrorState())) && this.clientStatus_ == other.clientStatus_ && getUnknownFields().equals(other.getUnknownFields());
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Worked seed: with descriptor hash d and version hash v, the start is ((779 + d) * 37
            // + 1) * 53 + v. Fields 1 and 5 are always mixed in; fields 2 to 4 only when present.
            int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getVersionInfo().hashCode();
            if (hasEcdsFilter()) {
                hash = HashCombiner.combine(hash, 37, 2, 53) + getEcdsFilter().hashCode();
            }
            if (hasLastUpdated()) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + getLastUpdated().hashCode();
            }
            if (hasErrorState()) {
                hash = HashCombiner.combine(hash, 37, 4, 53) + getErrorState().hashCode();
            }
            // Status is folded in under number 5 even at its default, then the unknown fields with
            // factor 29. A total of 0 is recomputed on each call, because 0 means uncomputed.
            int hash2 = ((HashCombiner.combine(hash, 37, 5, 53) + this.clientStatus_) * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static EcdsFilterConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            // Same parse overloads as the outer message, typed to this entry class and its own
            // PARSER.
            return (EcdsFilterConfig) PARSER.parseFrom(data);
        }

        public static EcdsFilterConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (EcdsFilterConfig) PARSER.parseFrom(data, extensionRegistry);
        }

        public static EcdsFilterConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (EcdsFilterConfig) PARSER.parseFrom(data);
        }

        public static EcdsFilterConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (EcdsFilterConfig) PARSER.parseFrom(data, extensionRegistry);
        }

        public static EcdsFilterConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (EcdsFilterConfig) PARSER.parseFrom(data);
        }

        public static EcdsFilterConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (EcdsFilterConfig) PARSER.parseFrom(data, extensionRegistry);
        }

        public static EcdsFilterConfig parseFrom(InputStream input) throws IOException {
            return (EcdsFilterConfig) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EcdsFilterConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (EcdsFilterConfig) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EcdsFilterConfig parseDelimitedFrom(InputStream input) throws IOException {
            return (EcdsFilterConfig) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static EcdsFilterConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (EcdsFilterConfig) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static EcdsFilterConfig parseFrom(CodedInputStream input) throws IOException {
            return (EcdsFilterConfig) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EcdsFilterConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (EcdsFilterConfig) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public EcdsFilterConfigBuilder newBuilderForType() {
            return newBuilder();
        }

        public static EcdsFilterConfigBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static EcdsFilterConfigBuilder newBuilder(EcdsFilterConfig prototype) {
            EcdsFilterConfigBuilder builder = DEFAULT_INSTANCE.toBuilder();
            builder.mergeFrom(prototype);
            return builder;
        }

        @Override
        public EcdsFilterConfigBuilder toBuilder() {
            // The default entry has nothing to copy, so it gets a bare builder.
            if (this == DEFAULT_INSTANCE) {
                return new EcdsFilterConfigBuilder();
            }
            EcdsFilterConfigBuilder builder = new EcdsFilterConfigBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // Nested builder form, used when an entry is edited inside a parent builder.
            return new EcdsFilterConfigBuilder(parent);
        }

        public static EcdsFilterConfig getDefaultInstance() {
            // Shared empty entry; newBuilder starts from it and getDefaultInstanceForType returns
            // it.
            return DEFAULT_INSTANCE;
        }

        public static Parser<EcdsFilterConfig> parser() {
            // Static typed access to the entry parser; getParserForType returns the same object.
            return PARSER;
        }

        @Override
        public Parser<EcdsFilterConfig> getParserForType() {
            return PARSER;
        }

        @Override
        public EcdsFilterConfig getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static EcdsConfigDump getDefaultInstance() {
        // Shared empty dump; newBuilder starts from it.
        return DEFAULT_INSTANCE;
    }

    public static Parser<EcdsConfigDump> parser() {
        // Exposes PARSER under the generic Parser type; the instance method getParserForType
        // returns the same object.
        return PARSER;
    }

    @Override
    public Parser<EcdsConfigDump> getParserForType() {
        return PARSER;
    }

    @Override
    public EcdsConfigDump getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
