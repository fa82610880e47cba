/*
 * Models a protobuf message whose one field, number 1, is a repeated list of Route messages. Every
 * static parseFrom and parseDelimitedFrom overload hands its input to the one shared parser, and
 * the result is cast to RouteList. Builders come from toBuilder, which merges this message's
 * fields into a fresh RouteListBuilder. getSerializedSize and writeTo walk the routes in the same
 * order: each route is one length-delimited entry under field 1, and unknown fields come last.
 * Size and hash are cached in inherited fields after the first call, so a message must not change
 * once either has been read.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import hashing.HashCodes;
import alts.endpoint.MessageParser3;
import envoy.route.plugin.RouteComponentsProto;
import envoy.route.plugin.RouteListBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class RouteList extends GeneratedMessageV3 implements MessageOrBuilder {

    /**
     * Tag number used by writeTo and getSerializedSize for every route entry.
     */
    public static final int ROUTES_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance; toBuilder compares against it by identity so it can skip the merge
     * step.
     */
    public static final RouteList defaultInstance = new RouteList();
    public static final MessageParser3 parser = new MessageParser3(24);
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Raw list of Route elements; the getters cast each element on the way out.
     */
    public List routes;

    public RouteList(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public RouteList() {
        // Starts as an immutable empty list, so a default message sizes to its unknown fields
        // alone.
        routes = Collections.emptyList();
    }

    public static RouteListBuilder newBuilder(RouteList prototype) {
        // Starts from the default instance's builder, which is a plain new builder, and then
        // merges the prototype's fields into it.
        RouteListBuilder builder = defaultInstance.toBuilder();
        builder.mergeRouteList(prototype);
        return builder;
    }

    public static RouteList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RouteList) GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream, extensionRegistry);
    }

    public static RouteList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RouteList) parser.parseFrom(data);
    }

    public static RouteList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RouteList) parser.parseFrom(data, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return RouteComponentsProto.routeComponentsDescriptor;
    }

    public static RouteList parseFrom(ByteString source) throws InvalidProtocolBufferException {
        return (RouteList) parser.parseFrom(source);
    }

    public static RouteList parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (RouteList) GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream);
    }


    public static RouteListBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RouteList)) {
            // For an object that is not a RouteList, the result is the superclass comparison, not
            // a plain false.
            return super.equals(obj);
        } else {
            RouteList other = (RouteList) obj;
            boolean result = true;
            // List.equals depends on order, so the same routes in a different order make the
            // messages unequal.
            result = result && getRoutesList().equals(other.getRoutesList());
            result = result && getUnknownFields().equals(other.getUnknownFields());
            return result;
        }
    }

    @Override
    public RouteList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public Route getRoutes(int index) {
        // An index outside 0..count-1 throws IndexOutOfBoundsException from List.get.
        return (Route) routes.get(index);
    }

    public int getRoutesCount() {
        return routes.size();
    }

    public RouteOrBuilder getRoutesOrBuilder(int index) {
        return (RouteOrBuilder) routes.get(index);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; once stored, the value is returned even if routes
        // were changed afterward.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for (int i = 0; i < routes.size(); ++i) {
                // Each route costs a tag, a length prefix and its body: a route with a 10-byte
                // body under field 1 costs 1 tag byte, 1 length byte and 10 body bytes, 12 in all.
                size += CodedOutputStream.computeMessageSize(1, (MessageLite) routes.get(i));
            }

            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }
    }

    @Override
    public int hashCode() {
        int hash = memoizedHashCode;
        // 0 means not yet computed, so a hash that really is 0 is recomputed on every call, with
        // the same result.
        if (hash != 0) {
            return hash;
        } else {
            hash = 779 + getDescriptor().hashCode();
            // An empty list adds nothing, so then the hash depends only on the descriptor and the
            // unknown fields.
            if (getRoutesCount() > 0) {
                hash = HashCodes.mixField(hash, 37, 1, 53) + getRoutesList().hashCode();
            }

            hash = 29 * hash + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors for this class and its builder on first use; later calls
        // return the same table.
        return RouteComponentsProto.routeComponentsFieldAccessorTable.ensureFieldAccessorsInitialized(RouteList.class, RouteListBuilder.class);
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new RouteList();
    }

    public static RouteList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RouteList) parser.parseFrom(data, extensionRegistry);
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new RouteListBuilder(parent);
    }

    @Override
    public RouteListBuilder toBuilder() {
        if (this == defaultInstance) {
            // The default instance has nothing to merge, so an empty builder is enough.
            return new RouteListBuilder();
        }
        RouteListBuilder builder = new RouteListBuilder();
        builder.mergeRouteList(this);
        return builder;
    }

    public static RouteList parseFrom(InputStream input) throws IOException {
        return (RouteList) GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static RouteList getDefaultInstance() {
        return defaultInstance;
    }

    public static RouteList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RouteList) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    @Override
    public RouteListBuilder newBuilderForType() {
        return newBuilder();
    }

    public static Parser<RouteList> parser() {
        return parser;
    }

    @Override
    public Parser<RouteList> getParserForType() {
        return parser;
    }

    public List<Route> getRoutesList() {
        return routes;
    }

    public List<? extends RouteOrBuilder> getRoutesOrBuilderList() {
        return routes;
    }

    public static RouteList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RouteList) parser.parseFrom(data, extensionRegistry);
    }

    public static RouteList parseFrom(CodedInputStream input) throws IOException {
        return (RouteList) GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static RouteList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RouteList) parser.parseFrom(data);
    }

    public static RouteList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RouteList) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    // Exposes the protected alwaysUseFieldBuilders flag to the builder.
    public static boolean access$400() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b == 1) {
            return true;
        } else if (b == 0) {
            return false;
        } else {
            // No field here is checked for initialization, so the first call stores 1 and returns
            // true.
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < routes.size(); ++i) {
            // Writes routes in list order, the same order getSerializedSize counts them; unknown
            // fields are written last so that they round-trip.
            output.writeMessage(1, (MessageLite) routes.get(i));
        }

        getUnknownFields().writeTo(output);
    }
}
