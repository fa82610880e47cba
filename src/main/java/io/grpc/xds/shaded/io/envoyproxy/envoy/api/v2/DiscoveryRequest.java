/*
 * Holds one protobuf request message with six fields: version info, node, resource names, type
 * URL, response nonce and an error status. It converts the message to and from the wire format.
 * The three single string fields each hold either a String or a UTF-8 ByteString, and paired
 * getters convert between the two forms, caching the result back into the field. writeTo and
 * getSerializedSize walk the fields in the same order and skip the same empty strings and absent
 * messages, so their byte counts agree. Parsing goes through the shared PARSER, and building goes
 * through DiscoveryRequestBuilder, seeded from the shared default instance.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.rpc.Status;
import com.google.rpc.StatusOrBuilder;

import valbeRa.DiscoveryProto;
import valbeRa.DiscoveryRequestBuilder;
import hashing.HashCodes;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Node;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.NodeOrBuilder;
import parsing.IndexedParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DiscoveryRequest extends GeneratedMessageV3 implements MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int VERSION_INFO_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; volatile so the form cached by one getter is seen by
     * other threads.
     */
    public volatile Object versionInfo_ = "";
    public static final int NODE_FIELD_NUMBER = 2;
    /**
     * Null means the node is unset; getNode then returns Node's default instance instead of null.
     */
    public Node node_;
    public static final int RESOURCE_NAMES_FIELD_NUMBER = 3;
    /**
     * Starts as the library's shared empty list, so an unset field allocates nothing.
     */
    public LazyStringArrayList resourceNames_ = LazyStringArrayList.emptyList();
    public static final int TYPE_URL_FIELD_NUMBER = 4;
    public volatile Object typeUrl_ = "";
    public static final int RESPONSE_NONCE_FIELD_NUMBER = 5;
    public volatile Object responseNonce_ = "";
    public static final int ERROR_DETAIL_FIELD_NUMBER = 6;
    /**
     * Null means unset, as with node_; hasErrorDetail tests exactly this.
     */
    public Status errorDetail_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Built by the no-arg constructor with every field at its default; newBuilder and both
     * default-instance getters hand out this one object.
     */
    public static final DiscoveryRequest defaultInstance = new DiscoveryRequest();
    public static final IndexedParser PARSER = new IndexedParser(7);

    public DiscoveryRequest(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Only the strings and the list are reset here; node_ and errorDetail_ stay null, which reads
     * as unset.
     */
    public DiscoveryRequest() {
        this.versionInfo_ = "";
        this.resourceNames_ = LazyStringArrayList.emptyList();
        this.typeUrl_ = "";
        this.responseNonce_ = "";
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new DiscoveryRequest();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DiscoveryProto.descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DiscoveryProto.fieldAccessorTable.ensureFieldAccessorsInitialized(DiscoveryRequest.class, DiscoveryRequestBuilder.class);
    }

    /**
     * If the field holds ByteString bytes for "v1", the UTF-8 decode yields "v1" and replaces the
     * field, so later calls return the String directly.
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

    /**
     * Mirror of getVersionInfo: a String field is encoded to UTF-8 once and replaced by the
     * ByteString, so repeated serialization does not re-encode it.
     */
    public ByteString getVersionInfoBytes() {
        Object ref = this.versionInfo_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.versionInfo_ = b;
        return b;
    }

    public boolean hasNode() {
        return this.node_ != null;
    }

    public Node getNode() {
        // Never returns null, so callers must use hasNode to tell an unset node from an empty one.
        return this.node_ == null ? Node.getDefaultInstance() : this.node_;
    }

    public NodeOrBuilder getNodeOrBuilder() {
        return getNode();
    }

    public ProtocolStringList getResourceNamesList() {
        return this.resourceNames_;
    }

    public int getResourceNamesCount() {
        return this.resourceNames_.size();
    }

    public String getResourceNames(int index) {
        // The cast relies on the lazy list's get returning the String form even when the entry was
        // stored as bytes.
        return (String) this.resourceNames_.get(index);
    }

    public ByteString getResourceNamesBytes(int index) {
        return this.resourceNames_.getByteString(index);
    }

    /**
     * Same lazy String/ByteString caching as getVersionInfo, applied to typeUrl_.
     */
    public String getTypeUrl() {
        Object ref = this.typeUrl_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.typeUrl_ = s;
        return s;
    }

    public ByteString getTypeUrlBytes() {
        Object ref = this.typeUrl_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.typeUrl_ = b;
        return b;
    }

    /**
     * Same lazy caching again, for responseNonce_.
     */
    public String getResponseNonce() {
        Object ref = this.responseNonce_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.responseNonce_ = s;
        return s;
    }

    public ByteString getResponseNonceBytes() {
        Object ref = this.responseNonce_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.responseNonce_ = b;
        return b;
    }

    public boolean hasErrorDetail() {
        return this.errorDetail_ != null;
    }

    public Status getErrorDetail() {
        // Like getNode, substitutes the default Status when unset, so the result is never null.
        return this.errorDetail_ == null ? Status.getDefaultInstance() : this.errorDetail_;
    }

    public StatusOrBuilder getErrorDetailOrBuilder() {
        return getErrorDetail();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // No field here carries a required check, so the first call records true and every later
        // call returns it from the cache.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Empty strings are skipped because an empty value is the default and writes no bytes,
        // keeping output minimal.
        if (!GeneratedMessageV3.isStringEmpty(this.versionInfo_)) {
            GeneratedMessageV3.writeString(output, 1, this.versionInfo_);
        }
        if (this.node_ != null) {
            output.writeMessage(2, getNode());
        }
        // The helper writes entry i as field 3 and returns the next index.
        for (int i = 0; i < this.resourceNames_.size(); i = androidx.fragment.app.y_2.e(this.resourceNames_, i, output, 3, i, 1)) {
        }
        if (!GeneratedMessageV3.isStringEmpty(this.typeUrl_)) {
            GeneratedMessageV3.writeString(output, 4, this.typeUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.responseNonce_)) {
            GeneratedMessageV3.writeString(output, 5, this.responseNonce_);
        }
        if (this.errorDetail_ != null) {
            output.writeMessage(6, getErrorDetail());
        }
        // Fields the parser did not recognise are written back last, so a parse and write round
        // trip keeps them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, later calls skip the whole walk.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!GeneratedMessageV3.isStringEmpty(this.versionInfo_)) {
            // Starts from zero because version info is the first field counted; each later field
            // adds to this running total.
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.versionInfo_);
        }
        if (this.node_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getNode());
        }
        int dataSize = 0;
        for (int i = 0; i < this.resourceNames_.size(); i++) {
            dataSize = com.google.android.gms.internal.measurement.a_2.c(this.resourceNames_, i, dataSize);
        }
        // The final term adds one tag byte per entry, because field 3 with the length-delimited
        // wire type encodes its tag in a single byte; with two names it adds 2.
        int size3 = size2 + dataSize + (1 * getResourceNamesList().size());
        if (!GeneratedMessageV3.isStringEmpty(this.typeUrl_)) {
            size3 += GeneratedMessageV3.computeStringSize(4, this.typeUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.responseNonce_)) {
            size3 += GeneratedMessageV3.computeStringSize(5, this.responseNonce_);
        }
        if (this.errorDetail_ != null) {
            size3 += CodedOutputStream.computeMessageSize(6, getErrorDetail());
        }
        int size4 = size3 + getUnknownFields().getSerializedSize();
        // The cache assumes the message does not change after the first call, which holds while
        // its fields are only set through the builder.
        this.memoizedSize = size4;
        return size4;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type falls back to the inherited comparison instead of returning false
        // outright.
        if (!(obj instanceof DiscoveryRequest)) {
            return super.equals(obj);
        }
        DiscoveryRequest other = (DiscoveryRequest) obj;
        // Node presence is compared before node contents, so an unset node never equals an
        // explicitly empty one.
        if (!getVersionInfo().equals(other.getVersionInfo()) || hasNode() != other.hasNode()) {
            return false;
        }
        // Each message field is compared only when present on this side, which the presence checks
        // have already matched on the other side.
        if ((!hasNode() || getNode().equals(other.getNode())) && getResourceNamesList().equals(other.getResourceNamesList()) && getTypeUrl().equals(other.getTypeUrl()) && getResponseNonce().equals(other.getResponseNonce()) && hasErrorDetail() == other.hasErrorDetail()) {
            return (!hasErrorDetail() || getErrorDetail().equals(other.getErrorDetail())) && getUnknownFields().equals(other.getUnknownFields());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really comes out as zero is recomputed on
        // every call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Seeds with the descriptor's hash, then mixes in field number 1 ahead of version info.
        int hash2 = (37 * ((19 * 41) + getDescriptor().hashCode())) + 1;
        int hash3 = (53 * hash2) + getVersionInfo().hashCode();

        if (hasNode()) {
            hash3 = HashCodes.mixField(hash3, 37, 2, 53) + getNode().hashCode();
        }
        if (getResourceNamesCount() > 0) {
            hash3 = HashCodes.mixField(hash3, 37, 3, 53) + getResourceNamesList().hashCode();
        }
        // Mixes field 4 through mixField, then mixes field 5 inline with the same 37 and 53
        // constants before adding the nonce's hash.
        int hash4 = (53 * ((37 * (HashCodes.mixField(hash3, 37, 4, 53) + getTypeUrl().hashCode())) + 5)) + getResponseNonce().hashCode();
        if (hasErrorDetail()) {
            hash4 = HashCodes.mixField(hash4, 37, 6, 53) + getErrorDetail().hashCode();
        }
        // Unknown fields enter the hash last, matching equals, which also compares them.
        int hash5 = (29 * hash4) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash5;
        return hash5;
    }

    public static DiscoveryRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each byte-source overload hands the input straight to PARSER and casts the result;
        // malformed input raises InvalidProtocolBufferException.
        return (DiscoveryRequest) PARSER.parseFrom(data);
    }

    public static DiscoveryRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DiscoveryRequest) PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static DiscoveryRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DiscoveryRequest) PARSER.parseFrom(data);
    }

    public static DiscoveryRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DiscoveryRequest) PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static DiscoveryRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DiscoveryRequest) PARSER.parseFrom(data);
    }

    public static DiscoveryRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DiscoveryRequest) PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static DiscoveryRequest parseFrom(InputStream input) throws IOException {
        // Stream overloads go through parseWithIOException, so a failure in the stream itself
        // reaches the caller as an IOException.
        return (DiscoveryRequest) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DiscoveryRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DiscoveryRequest) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
    }

    public static DiscoveryRequest parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, so several messages can be read one after another
        // from one stream.
        return (DiscoveryRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DiscoveryRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DiscoveryRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
    }

    public static DiscoveryRequest parseFrom(CodedInputStream input) throws IOException {
        return (DiscoveryRequest) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DiscoveryRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DiscoveryRequest) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
    }

    @Override
    public DiscoveryRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    public static DiscoveryRequestBuilder newBuilder() {
        // Starts from the default instance, which returns a fresh empty builder.
        return defaultInstance.toBuilder();
    }

    public static DiscoveryRequestBuilder newBuilder(DiscoveryRequest prototype) {
        // Copies the prototype's set fields into a fresh builder, leaving the prototype itself
        // unchanged.
        DiscoveryRequestBuilder builder = defaultInstance.toBuilder();
        builder.mergeDiscoveryRequest(prototype);
        return builder;
    }

    @Override
    public DiscoveryRequestBuilder toBuilder() {
        // Merging the default instance would change nothing, so the merge is skipped for it.
        if (this == defaultInstance) {
            return new DiscoveryRequestBuilder();
        }
        DiscoveryRequestBuilder builder = new DiscoveryRequestBuilder();
        builder.mergeDiscoveryRequest(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Gives the builder a parent to notify when it changes, as nested builders need.
        return new DiscoveryRequestBuilder(parent);
    }

    @Override
    public DiscoveryRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static DiscoveryRequest getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<DiscoveryRequest> parser() {
        // The shared parser used by every parseFrom overload above.
        return PARSER;
    }

    @Override
    public Parser<DiscoveryRequest> getParserForType() {
        return PARSER;
    }
}
