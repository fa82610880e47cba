/*
 * A protocol-buffer message carrying a delta response: a system version string, a list of Resource
 * messages, a type URL, a nonce and a list of removed resource names. Instances are created
 * through DeltaDiscoveryResponseBuilder, where toBuilder and newBuilder merge a message into a
 * fresh builder, or read through the shared static parser. writeTo and getSerializedSize walk the
 * fields in the same order, 1, 2, 4, 5, 6 and then unknown fields, and must stay in step. Each
 * string field is held as either a String or a UTF-8 ByteString and converted on demand, with the
 * converted form cached back into the field. Serialized size and hash code are memoized in
 * inherited fields.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import valbeRa.DeltaDiscoveryResponseBuilder;
import valbeRa.DiscoveryProto;
import valbeRa.ResourceOrBuilder;
import alts.endpoint.TypedMessageParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DeltaDiscoveryResponse extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * These numbers are the wire tags used in writeTo and getSerializedSize; no field 3 appears in
     * this class.
     */
    public static final int NONCE_FIELD_NUMBER = 5;
    public static final int REMOVED_RESOURCES_FIELD_NUMBER = 6;
    public static final int RESOURCES_FIELD_NUMBER = 2;
    public static final int SYSTEM_VERSION_INFO_FIELD_NUMBER = 1;
    public static final int TYPE_URL_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0;
    /**
     * Shared empty instance; toBuilder compares identity against it to skip a merge.
     */
    public static final DeltaDiscoveryResponse defaultInstance = new DeltaDiscoveryResponse();
    /**
     * Used by every parseFrom and parseDelimitedFrom overload and by getParserForType.
     */
    public static final TypedMessageParser parser = new TypedMessageParser(7);
    /**
     * Holds either a String or a ByteString, and the getters swap in whichever form they last
     * produced; volatile makes that swap visible to other threads.
     */
    public volatile Object nonce_ = "";
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not; see isInitialized.
     */
    public byte memoizedIsInitialized;
    public LazyStringArrayList removedResources_ = LazyStringArrayList.emptyList();
    /**
     * The accessors cast elements to Resource, ResourceOrBuilder or MessageLite, so the list must
     * hold only Resource messages, in wire order.
     */
    public List resources_;
    public volatile Object systemVersionInfo_ = "";
    public volatile Object typeUrl_ = "";

    /**
     * Hands the builder to the base class and marks initialization as not yet checked.
     */
    public DeltaDiscoveryResponse(com.google.protobuf.GeneratedMessageV3.Builder builder) {
        super(builder);
        memoizedIsInitialized = -1;
    }

    /**
     * Empty message: all strings empty and both lists empty; used for the default instance and by
     * newInstance.
     */
    public DeltaDiscoveryResponse() {
        memoizedIsInitialized = -1;
        systemVersionInfo_ = "";
        resources_ = Collections.emptyList();
        typeUrl_ = "";
        removedResources_ = LazyStringArrayList.emptyList();
        nonce_ = "";
    }

    public static DeltaDiscoveryResponse getDefaultInstance() {
        return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return DiscoveryProto.internal_static_envoy_api_v2_DeltaDiscoveryResponse_descriptor;
    }

    public static Parser<DeltaDiscoveryResponse> parser() {
        return parser;
    }

    public static DeltaDiscoveryResponseBuilder newBuilder() {
        // Starts from the default instance, so toBuilder returns a fresh empty builder without
        // merging anything.
        return getDefaultInstance().toBuilder();
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message.
     */
    public static DeltaDiscoveryResponse parseDelimitedFrom(InputStream inputstream)
            throws IOException {
        return (DeltaDiscoveryResponse) GeneratedMessageV3
                .parseDelimitedWithIOException(parser, inputstream);
    }

    public static DeltaDiscoveryResponse parseFrom(ByteBuffer bytebuffer)
            throws InvalidProtocolBufferException {
        return (DeltaDiscoveryResponse) parser.parseFrom(bytebuffer);
    }

    /**
     * Compares all five fields and the unknown fields; any object that is not a
     * DeltaDiscoveryResponse is handed to the base class comparison. Keep this in step with
     * hashCode.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeltaDiscoveryResponse)) {
            return super.equals(obj);
        } else {
            DeltaDiscoveryResponse deltaresponse = (DeltaDiscoveryResponse) obj;
            return (getSystemVersionInfo().equals(deltaresponse.getSystemVersionInfo())) &&
                    (getResourcesList().equals(deltaresponse.getResourcesList())) &&
                    (getTypeUrl().equals(deltaresponse.getTypeUrl())) &&
                    (getRemovedResourcesList().equals(deltaresponse.getRemovedResourcesList())) &&
                    (getNonce().equals(deltaresponse.getNonce())) &&
                    ((getUnknownFields().equals(deltaresponse.getUnknownFields())));
        }
    }

    public DeltaDiscoveryResponse getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    /**
     * The first call after parsing decodes the ByteString as UTF-8 and stores the String in its
     * place, so later calls return the cached String.
     */
    public String getNonce() {
        Object obj = nonce_;
        if (obj instanceof String) {
            return (String) obj;
        } else {
            ByteString bytestring = (ByteString) obj;
            String s = bytestring.toStringUtf8();
            nonce_ = s;
            return s;
        }
    }

    /**
     * Inverse of getNonce: encodes and caches the ByteString, so alternating the two getters
     * converts once per switch of form.
     */
    public ByteString getNonceBytes() {
        Object obj = nonce_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            nonce_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    /**
     * Index must be in 0..getRemovedResourcesCount()-1; the list throws for anything else.
     */
    public String getRemovedResources(int i) {
        return removedResources_.get(i);
    }

    public ByteString getRemovedResourcesBytes(int i) {
        return removedResources_.getByteString(i);
    }

    public int getRemovedResourcesCount() {
        return removedResources_.size();
    }

    /**
     * Returns the field itself rather than a new list.
     */
    public ProtocolStringList getRemovedResourcesList() {
        return removedResources_;
    }

    public Resource getResources(int i) {
        return (Resource) resources_.get(i);
    }

    public int getResourcesCount() {
        return resources_.size();
    }

    /**
     * The same object as resources_, exposed here and in getResourcesOrBuilderList under two
     * element types.
     */
    public List<Resource> getResourcesList() {
        return resources_;
    }

    public ResourceOrBuilder getResourcesOrBuilder(int i) {
        return (ResourceOrBuilder) resources_.get(i);
    }

    public List<? extends ResourceOrBuilder> getResourcesOrBuilderList() {
        return resources_;
    }

    /**
     * -1 means the size has not been computed yet. Example: systemVersionInfo "v1" costs 1 tag
     * byte + 1 length byte + 2 bytes = 4.
     */
    public int getSerializedSize() {
        int i = memoizedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        // Empty strings are skipped exactly as writeTo skips them, so an all-default message
        // measures only its unknown fields.
        if (!isStringEmpty(systemVersionInfo_)) {
            i = computeStringSize(1, systemVersionInfo_);
        }
        // Each resource adds a tag, a length prefix and its own serialized size.
        for (int j = 0; j < resources_.size(); j++) {
            i += CodedOutputStream.computeMessageSize(2, (MessageLite) resources_.get(j));
        }

        if (!isStringEmpty(typeUrl_)) {
            i += computeStringSize(4, typeUrl_);
        }
        if (!isStringEmpty(nonce_)) {
            i += computeStringSize(5, nonce_);
        }
        // k sums the length-prefixed payloads of the removed names without their tags.
        int k = 0;
        for (int l = 0; l < removedResources_.size(); l++) {
            k += computeStringSizeNoTag(removedResources_.getRaw(l));
        }
        // Field 6 with wire type 2 has a one-byte tag, so each entry adds 1. For ["a", "bc"], k =
        // 2 + 3 = 5, plus 2 tag bytes gives 7.
        i = (i + k) + 1 * getRemovedResourcesList().size();
        i += getUnknownFields().getSerializedSize();
        memoizedSize = i;
        return i;
    }

    public String getSystemVersionInfo() {
        Object obj = systemVersionInfo_;
        if (obj instanceof String) {
            return (String) obj;
        } else {
            ByteString bytestring = (ByteString) obj;
            String s = bytestring.toStringUtf8();
            systemVersionInfo_ = s;
            return s;
        }
    }

    public ByteString getSystemVersionInfoBytes() {
        Object obj = systemVersionInfo_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            systemVersionInfo_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    public String getTypeUrl() {
        Object obj = typeUrl_;
        if (obj instanceof String) {
            return (String) obj;
        } else {
            ByteString bytestring = (ByteString) obj;
            String s = bytestring.toStringUtf8();
            typeUrl_ = s;
            return s;
        }
    }

    public ByteString getTypeUrlBytes() {
        Object obj = typeUrl_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            typeUrl_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    /**
     * 0 means not yet computed, so a hash that happens to be 0 is recomputed on each call.
     */
    public int hashCode() {
        int i = memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Seeding with the descriptor's hash ties the result to this message type.
        i = 779 + getDescriptor().hashCode();
        // Each field mixes its field number with multiplier 37, then its value with multiplier 53.
        // Lists count only when non-empty, which matches equals, where an empty list equals
        // another empty list.
        i = 0x25*(i) + 1;
        i = 0x35*(i) + getSystemVersionInfo().hashCode();
        if (getResourcesCount() > 0) {
            i = 0x25*(i) + 2;
            i = 0x35*(i) + getResourcesList().hashCode();
        }
        i = 0x25*(i) + 4;
        i = 0x35*(i) + getTypeUrl().hashCode();
        if (getRemovedResourcesCount() > 0) {
            i = 0x25*(i) + 6;
            i = 0x35*(i) + getRemovedResourcesList().hashCode();
        }
        i = 0x25*(i) + 5;
        i = 0x35*(i) + getNonce().hashCode();
        // Unknown fields are mixed in last with multiplier 29, matching their place in equals.
        i = 0x1d*(i) + getUnknownFields().hashCode();
        memoizedHashCode = i;
        return i;
    }

    /**
     * Binds the descriptor's fields to this class and its builder for reflective access; the
     * binding is made on first use.
     */
    public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DiscoveryProto.internal_static_envoy_api_v2_DeltaDiscoveryResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DeltaDiscoveryResponse.class,
                        DeltaDiscoveryResponseBuilder.class
                );
    }

    /**
     * Nothing here is checked: the first call stores 1 and returns true, and later calls answer
     * from the memo.
     */
    public final boolean isInitialized() {
        byte memoized = memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Hook the protobuf runtime calls to get an empty instance; the parameter only sets this
     * overload apart.
     */
    public final Object newInstance(
            com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unusedprivateparameter) {
        return new DeltaDiscoveryResponse();
    }

    public DeltaDiscoveryResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a builder attached to a parent builder, for when this message is edited as part of
     * an enclosing message.
     */
    public final Message.Builder newBuilderForType(
            com.google.protobuf.GeneratedMessageV3.BuilderParent builderparent) {
        return new DeltaDiscoveryResponseBuilder(builderparent);
    }

    /**
     * Returns a fresh builder that already holds a copy of the given message's fields.
     */
    public static DeltaDiscoveryResponseBuilder newBuilder(
            DeltaDiscoveryResponse deltadiscoveryresponse) {
        DeltaDiscoveryResponseBuilder builder = getDefaultInstance().toBuilder();
        builder.mergeDeltaResponse(deltadiscoveryresponse);
        return builder;
    }

    public static DeltaDiscoveryResponse parseDelimitedFrom(InputStream inputstream,
                                                            ExtensionRegistryLite extensionregistrylite)
            throws IOException {
        return (DeltaDiscoveryResponse) GeneratedMessageV3
                .parseDelimitedWithIOException(parser, inputstream, extensionregistrylite);
    }

    public static DeltaDiscoveryResponse parseFrom(ByteBuffer bytebuffer,
                                                   ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException {
        return (DeltaDiscoveryResponse) parser.parseFrom(bytebuffer, extensionregistrylite);
    }

    /**
     * The same object as getRemovedResourcesList, typed as a raw List.
     */
    public List getRemovedResourcesAsList() {
        return getRemovedResourcesList();
    }

    public Parser<DeltaDiscoveryResponse> getParserForType() {
        return parser;
    }

    /**
     * The default instance has nothing to copy, so its builder skips the merge; any other message
     * merges all its fields into the new builder.
     */
    public DeltaDiscoveryResponseBuilder toBuilder() {
        DeltaDiscoveryResponseBuilder builder;
        if (this == defaultInstance) {
            builder = new DeltaDiscoveryResponseBuilder();
        } else {
            builder = new DeltaDiscoveryResponseBuilder();
            builder.mergeDeltaResponse(this);
        }
        return builder;
    }

    public static DeltaDiscoveryResponse parseFrom(ByteString bytestring)
            throws InvalidProtocolBufferException {
        return (DeltaDiscoveryResponse) parser.parseFrom(bytestring);
    }

    public static DeltaDiscoveryResponse parseFrom(ByteString bytestring,
                                                   ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException {
        return (DeltaDiscoveryResponse) parser.parseFrom(bytestring, extensionregistrylite);
    }

    public static DeltaDiscoveryResponse parseFrom(byte bytes[])
            throws InvalidProtocolBufferException {
        return (DeltaDiscoveryResponse) parser.parseFrom(bytes);
    }

    public static DeltaDiscoveryResponse parseFrom(byte bytes[],
                                                   ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException {
        return (DeltaDiscoveryResponse) parser.parseFrom(bytes, extensionregistrylite);
    }

    public static DeltaDiscoveryResponse parseFrom(InputStream inputstream)
            throws IOException {
        return (DeltaDiscoveryResponse) GeneratedMessageV3
                .parseWithIOException(parser, inputstream);
    }

    public static DeltaDiscoveryResponse parseFrom(InputStream inputstream,
                                                   ExtensionRegistryLite extensionregistrylite)
            throws IOException {
        return (DeltaDiscoveryResponse) GeneratedMessageV3
                .parseWithIOException(parser, inputstream, extensionregistrylite);
    }

    public static DeltaDiscoveryResponse parseFrom(CodedInputStream codedinputstream)
            throws IOException {
        return (DeltaDiscoveryResponse) GeneratedMessageV3
                .parseWithIOException(parser, codedinputstream);
    }

    public static DeltaDiscoveryResponse parseFrom(CodedInputStream codedinputstream,
                                                   ExtensionRegistryLite extensionregistrylite)
            throws IOException {
        return (DeltaDiscoveryResponse) GeneratedMessageV3
                .parseWithIOException(parser, codedinputstream, extensionregistrylite);
    }

    // Returns whether field builders are always used.
    public static boolean alwaysUseFieldBuilders() {
        // Reads a flag inherited from the base class and stores nothing here.
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Must write exactly the bytes counted by getSerializedSize, since callers size output buffers
     * from that method before calling this one.
     */
    public void writeTo(CodedOutputStream codedoutputstream)
            throws IOException {
        if (!isStringEmpty(systemVersionInfo_)) {
            GeneratedMessageV3.writeString(codedoutputstream, 1, systemVersionInfo_);
        }
        // Each resource is written as a separate length-delimited entry with tag 2; an empty list
        // writes nothing.
        for (int i = 0; i < resources_.size(); i++) {
            codedoutputstream.writeMessage(2, (MessageLite) resources_.get(i));
        }

        if (!isStringEmpty(typeUrl_)) {
            GeneratedMessageV3.writeString(codedoutputstream, 4, typeUrl_);
        }
        if (!isStringEmpty(nonce_)) {
            GeneratedMessageV3.writeString(codedoutputstream, 5, nonce_);
        }
        // getRaw passes on whichever form is stored without converting it. Each entry gets its own
        // tag 6, and empty names are still written, unlike the single string fields above.
        for (int j = 0; j < removedResources_.size(); j++) {
            GeneratedMessageV3.writeString(codedoutputstream, 6, removedResources_.getRaw(j));
        }

        // Unknown fields kept from parsing are written back unchanged, so re-serializing keeps
        // data this class does not model.
        getUnknownFields().writeTo(codedoutputstream);
    }
}
