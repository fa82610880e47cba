/*
 * Defines a protocol buffer message with two fields: a string operation (field 1) and an optional
 * BoolValue propagate (field 2). Every static parseFrom and parseDelimitedFrom overload hands its
 * input to the shared PARSER, and builders are made by merging an existing message into a new
 * DecoratorBuilder. The operation is stored as either a String or a ByteString and converted
 * lazily when the other form is requested. writeTo and getSerializedSize skip an empty operation
 * and an unset propagate under the same conditions, so the computed size matches the bytes
 * written. Serialized size and hash code are cached in inherited memo fields after the first
 * computation.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import hashing.HashCodes;
import alts.endpoint.TypedMessageParser;
import app.route.config.DecoratorBuilder;
import app.route.config.DecoratorOrBuilder;
import routeproto.RouteComponentsDescriptors;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Decorator extends GeneratedMessageV3 implements DecoratorOrBuilder {

    /**
     * Field numbers act as the wire tags passed to writeString, writeMessage and the size
     * computations below.
     */
    public static final int OPERATION_FIELD_NUMBER = 1;
    public static final int PROPAGATE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message; toBuilder checks identity against it to skip merging.
     */
    public static final Decorator DEFAULT_INSTANCE = new Decorator();
    public static final TypedMessageParser PARSER =
            new TypedMessageParser(12);
    /**
     * Null means the field is unset; hasPropagate, getSerializedSize and writeTo all test for null
     * rather than for a false value.
     */
    public BoolValue propagate_;
    /**
     * Holds either a String or a ByteString; getOperation and getOperationBytes replace it with
     * whichever form they last produced, and it starts as the empty string.
     */
    public volatile Object operation_;
    /**
     * Tri-state cache read by isInitialized: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized;

    public Decorator(GeneratedMessageV3.Builder builder) {
        super(builder);
        this.operation_ = "";
        this.memoizedIsInitialized = -1;
    }

    /**
     * Used to create DEFAULT_INSTANCE and by newInstance; the operation starts empty and propagate
     * unset.
     */
    public Decorator() {
        this.operation_ = "";
        this.memoizedIsInitialized = -1;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return RouteComponentsDescriptors.decoratorDescriptor;
    }

    public static DecoratorBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype into it, so the prototype itself is
     * not changed.
     */
    public static DecoratorBuilder newBuilder(Decorator prototype) {
        DecoratorBuilder builder = DEFAULT_INSTANCE.toBuilder();
        builder.mergeDecorator(prototype);
        return builder;
    }

    /**
     * Reads a length prefix first and then only that many bytes, so several messages can be read
     * one after another from one stream.
     */
    public static Decorator parseDelimitedFrom(InputStream input) throws IOException {
        return (Decorator) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Decorator parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Decorator) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Decorator parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Decorator) PARSER.parseFrom(data);
    }

    public static Decorator parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Decorator) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Decorator parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Decorator) PARSER.parseFrom(data);
    }

    public static Decorator parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Decorator) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Decorator parseFrom(CodedInputStream input) throws IOException {
        return (Decorator) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Decorator parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Decorator) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Decorator parseFrom(InputStream input) throws IOException {
        return (Decorator) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Decorator parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Decorator) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Decorator parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Decorator) PARSER.parseFrom(data);
    }

    public static Decorator parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Decorator) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Decorator getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Decorator> parser() {
        return PARSER;
    }

    /**
     * Checks the operation first, then whether propagate is present on both sides, then its value
     * only when present, and finally unknown fields; an object that is not a Decorator is passed
     * to super.equals.
     */
    public boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        }
        else if(!(other instanceof Decorator)) {
            result = super.equals(other);
        }
        else {
            if(!this.getOperation().equals(((Decorator)other).getOperation())) {
                result = false;
            }
            else if(this.hasPropagate() != ((Decorator)other).hasPropagate()) {
                result = false;
            }
            else {
                if(this.hasPropagate() && !this.getPropagate().equals(((Decorator)other).getPropagate())) {
                    result = false;
                }
                else {
                    result = this.getUnknownFields().equals(((Decorator)other).getUnknownFields());
                }
            }
        }

        return result;
    }

    public Decorator getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * When a ByteString is stored, decodes it as UTF-8 and caches the String so later calls skip
     * decoding.
     */
    public String getOperation() {
        String operation;
        Object ref = this.operation_;
        if(!(ref instanceof String)) {
            operation = ((ByteString)ref).toStringUtf8();
            this.operation_ = operation;
        }
        else {
            operation = ((String)ref);
        }

        return operation;
    }

    /**
     * The reverse of getOperation: encodes a stored String as UTF-8 and caches the ByteString.
     */
    public ByteString getOperationBytes() {
        ByteString bytes;
        Object ref = this.operation_;
        if(ref instanceof String) {
            bytes = ByteString.copyFromUtf8(((String)ref));
            this.operation_ = ((Object)bytes);
        }
        else {
            bytes = ((ByteString)ref);
        }

        return bytes;
    }

    public Parser<Decorator> getParserForType() {
        return PARSER;
    }

    /**
     * Never returns null; when unset it returns the BoolValue default instance, so only
     * hasPropagate can tell an unset field from one set to that default.
     */
    public BoolValue getPropagate() {
        BoolValue result;
        if(this.propagate_ == null) {
            result = BoolValue.getDefaultInstance();
        }
        else {
            result = this.propagate_;
        }

        return result;
    }

    public BoolValueOrBuilder getPropagateOrBuilder() {
        BoolValueOrBuilder result;
        if(this.propagate_ == null) {
            result = BoolValue.getDefaultInstance();
        }
        else {
            result = ((BoolValueOrBuilder)this.getPropagate());
        }

        return result;
    }

    /**
     * A memoized value of -1 means not yet computed.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        if(memoized != -1) {
            return memoized;
        }

        // An empty operation adds zero bytes, matching writeTo, which omits it; a fresh default
        // message therefore sizes only its unknown fields.
        int size = this.isStringEmpty(this.operation_) ? 0 : 0 + GeneratedMessageV3.computeStringSize(1, this.operation_);
        if(this.propagate_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getPropagate());
        }

        // Caches the total, unknown fields included, so later calls return at once.
        this.memoizedSize = size += this.getUnknownFields().getSerializedSize();
        return size;
    }

    /**
     * A cached 0 is treated as not computed, so a hash that works out to 0 is recomputed on every
     * call.
     */
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if(hash != 0) {
            return hash;
        }

        hash = (((779 + this.getDescriptor().hashCode()) * 37 + 1) * 53 + this.getOperation().hashCode());
        // Propagate contributes only when present, so an unset field and a default-valued field
        // hash differently, which agrees with equals.
        if(this.hasPropagate()) {
            hash = HashCodes.mixField(hash, 37, 2, 53) + this.getPropagate().hashCode();
        }

        // Unknown fields are folded in last, since equals also compares them.
        int result = (hash * 29 + this.getUnknownFields().hashCode());
        this.memoizedHashCode = result;
        return result;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteComponentsDescriptors.decoratorAccessorTable.ensureFieldAccessorsInitialized(Decorator.class, DecoratorBuilder.class);
    }

    /**
     * The message has no field checks, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if(initialized == 1) {
            return true;
        }

        if(initialized == 0) {
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasPropagate() {
        boolean present = this.propagate_ != null ? true : false;
        return present;
    }

    public DecoratorBuilder newBuilderForType() {
        return Decorator.newBuilder();
    }

    /**
     * Gives the builder a parent so that nested-builder changes can be reported to the enclosing
     * builder.
     */
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new DecoratorBuilder(parent);
    }

    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Decorator();
    }

    /**
     * The default instance has nothing to copy, so it gets a plain new builder; any other message
     * is merged into a new builder field by field.
     */
    public DecoratorBuilder toBuilder() {
        DecoratorBuilder builder;
        if(this == DEFAULT_INSTANCE) {
            builder = new DecoratorBuilder();
        }
        else {
            DecoratorBuilder merged = new DecoratorBuilder();
            merged.mergeDecorator(this);
            builder = merged;
        }

        return builder;
    }

    /**
     * Writes field 1, then field 2, then unknown fields, skipping fields under the same conditions
     * as getSerializedSize so the cached size stays accurate.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if(!this.isStringEmpty(this.operation_)) {
            GeneratedMessageV3.writeString(output, 1, this.operation_);
        }

        if(this.propagate_ != null) {
            output.writeMessage(2, this.getPropagate());
        }

        this.getUnknownFields().writeTo(output);
    }
}
