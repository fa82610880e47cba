/*
 * Models a tracer configuration message with two string fields: a collector cluster (field 1) and
 * a service name (field 2). Each field is held as an Object that is either a String or a UTF-8
 * ByteString, and the getters convert between the two forms on demand, storing the converted form
 * back into the field. All static parse overloads go through the one shared parser, and toBuilder
 * merges this message into a new DatadogConfigBuilder. getSerializedSize and writeTo leave out a
 * field whose value is empty, and the size and hash are cached after the first call.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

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
import app.velbetec.ProtoParser;
import trace.config.DatadogConfigBuilder;
import trace.config.DatadogConfigProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Configuration for the Datadog tracer.
 */
public final class DatadogConfig extends GeneratedMessageV3 implements MessageOrBuilder {

    /**
     * Tag number for the collector cluster in writeTo and getSerializedSize.
     */
    public static final int COLLECTOR_CLUSTER_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    public static final DatadogConfig defaultInstance = new DatadogConfig();
    /**
     * The single parser used by every parseFrom overload and returned by parser() and
     * getParserForType().
     */
    public static final ProtoParser parser = new ProtoParser(21);
    public byte memoizedIsInitialized = -1;
    /**
     * Volatile so that a form cached by one thread's getter call is visible to other threads;
     * holds either a String or a ByteString.
     */
    public volatile Object collectorCluster = "";
    public static final int SERVICE_NAME_FIELD_NUMBER = 2;
    public volatile Object serviceName = "";

    public DatadogConfig(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Both fields start empty, so a new instance writes no field bytes.
     */
    public DatadogConfig() {
        collectorCluster = "";
        serviceName = "";
    }

    public static DatadogConfigBuilder newBuilder(DatadogConfig prototype) {
        DatadogConfigBuilder builder = defaultInstance.toBuilder();
        // The builder starts empty because toBuilder on the default instance skips merging; the
        // prototype's fields are then merged in.
        builder.mergeDatadogConfig(prototype);
        return builder;
    }

    public static DatadogConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DatadogConfig) GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream, extensionRegistry);
    }

    public static DatadogConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (DatadogConfig) parser.parseFrom(data);
    }

    public static DatadogConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DatadogConfig) parser.parseFrom(data, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DatadogConfigProto.datadogConfigDescriptor;
    }

    public static DatadogConfig parseFrom(ByteString source) throws InvalidProtocolBufferException {
        return (DatadogConfig) parser.parseFrom(source);
    }

    public static DatadogConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (DatadogConfig) GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream);
    }

    public static DatadogConfigBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof DatadogConfig)) {
            // For an object that is not a DatadogConfig, the result is the superclass comparison,
            // not a plain false.
            return super.equals(obj);
        } else {
            DatadogConfig other = (DatadogConfig) obj;
            boolean result = true;
            // Compares decoded strings, so one side holding a String and the other a ByteString of
            // the same text still counts as equal.
            result = result && getCollectorCluster().equals(other.getCollectorCluster());
            result = result && getServiceName().equals(other.getServiceName());
            result = result && getUnknownFields().equals(other.getUnknownFields());
            return result;
        }
    }

    public String getCollectorCluster() {
        // If the field already holds a String, it is returned directly; otherwise the bytes are
        // decoded once and the String replaces them for later calls.
        Object ref = collectorCluster;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Any value that is not a String is assumed to be a ByteString; a value of another
            // type would throw ClassCastException here.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            collectorCluster = s;
            return s;
        }
    }

    public ByteString getCollectorClusterBytes() {
        Object ref = collectorCluster;
        if (ref instanceof String) {
            // Encodes once and stores the ByteString: "abc" becomes 3 bytes. A later
            // getCollectorCluster call decodes it back, so the field can switch between the two
            // forms.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            collectorCluster = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public DatadogConfig getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // isStringEmpty accepts either form; an empty value adds no bytes at all, not even a
            // tag.
            if (!GeneratedMessageV3.isStringEmpty(collectorCluster)) {
                // Costs a tag, a length prefix and the UTF-8 bytes: a 5-character ASCII value
                // under field 1 takes 1 + 1 + 5 = 7 bytes.
                size += GeneratedMessageV3.computeStringSize(1, collectorCluster);
            }

            if (!GeneratedMessageV3.isStringEmpty(serviceName)) {
                size += GeneratedMessageV3.computeStringSize(2, serviceName);
            }

            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }
    }

    public String getServiceName() {
        Object ref = serviceName;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Same lazy decode as getCollectorCluster: the decoded String replaces the ByteString
            // so that later calls skip the conversion.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            serviceName = s;
            return s;
        }
    }

    public ByteString getServiceNameBytes() {
        Object ref = serviceName;
        if (ref instanceof String) {
            // Same caching as getCollectorClusterBytes, so serviceName can also switch between
            // String and ByteString.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            serviceName = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int hashCode() {
        int hash = memoizedHashCode;
        // 0 means not yet computed; a real hash of 0 is simply recomputed on each call.
        if (hash != 0) {
            return hash;
        } else {
            hash = 779 + getDescriptor().hashCode();
            // Both fields are mixed in even when empty, each preceded by its field number, so the
            // two values count in distinct positions.
            hash = 37 * hash + 1;
            hash = 53 * hash + getCollectorCluster().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + getServiceName().hashCode();
            hash = 29 * hash + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors for this class and its builder on first use.
        return DatadogConfigProto.datadogConfigFieldAccessorTable.ensureFieldAccessorsInitialized(DatadogConfig.class, DatadogConfigBuilder.class);
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new DatadogConfig();
    }

    public static DatadogConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DatadogConfig) parser.parseFrom(data, extensionRegistry);
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new DatadogConfigBuilder(parent);
    }

    @Override
    public DatadogConfigBuilder toBuilder() {
        if (this == defaultInstance) {
            // The default instance has nothing to merge, so an empty builder is returned.
            return new DatadogConfigBuilder();
        }
        DatadogConfigBuilder builder = new DatadogConfigBuilder();
        builder.mergeDatadogConfig(this);
        return builder;
    }

    public static DatadogConfig parseFrom(InputStream input) throws IOException {
        return (DatadogConfig) GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static DatadogConfig getDefaultInstance() {
        return defaultInstance;
    }

    public static DatadogConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DatadogConfig) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    @Override
    public DatadogConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    public static Parser<DatadogConfig> parser() {
        return parser;
    }

    @Override
    public Parser<DatadogConfig> getParserForType() {
        return parser;
    }

    public static DatadogConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DatadogConfig) parser.parseFrom(data, extensionRegistry);
    }

    public static DatadogConfig parseFrom(CodedInputStream input) throws IOException {
        return (DatadogConfig) GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static DatadogConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DatadogConfig) parser.parseFrom(data);
    }

    public static DatadogConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DatadogConfig) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b == 1) {
            return true;
        } else if (b == 0) {
            return false;
        } else {
            // No field is checked for initialization, so the first call stores 1 and returns true.
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is written before field 2, and both are skipped when empty, matching what
        // getSerializedSize counts.
        if (!GeneratedMessageV3.isStringEmpty(collectorCluster)) {
            GeneratedMessageV3.writeString(output, 1, collectorCluster);
        }

        if (!GeneratedMessageV3.isStringEmpty(serviceName)) {
            GeneratedMessageV3.writeString(output, 2, serviceName);
        }

        // Unknown fields go last so that data this class does not model survives a round trip.
        getUnknownFields().writeTo(output);
    }
}
