/*
 * A protobuf message that holds a repeated list of StringMatcher entries under field number 1,
 * with wire encoding, parsing, equality and hashing. Every static parseFrom and parseDelimitedFrom
 * overload hands its input to the single shared PARSER, and builders come from
 * DEFAULT_INSTANCE.toBuilder(), which can then be merged from a prototype. Serialized size, hash
 * code and the initialization flag are computed on first use and then cached, so later calls
 * return the values for the list as it stood at that first call. Unknown fields count toward size
 * and are included in output, equality and hash.
 */
package io.grpc.xds.shaded.com.github.xds.type.matcher.v3;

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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import matcher.ListStringMatcherBuilder;
import matcher.MatcherProto;
import alts.endpoint.ParserDispatch;
import util.HashCombiner;

public final class ListStringMatcher extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Tag number written before each pattern by writeTo and counted by getSerializedSize.
     */
    public static final int PATTERNS_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Holds an empty pattern list; toBuilder checks for this exact instance so it can skip the
     * merge.
     */
    public static final ListStringMatcher DEFAULT_INSTANCE = new ListStringMatcher();
    /**
     * Every parse entry point in this class goes through this one instance.
     */
    public static final ParserDispatch PARSER = new ParserDispatch(5);
    /**
     * Three states: -1 means not yet computed, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized;
    /**
     * Stored without a type argument; getters cast each element to StringMatcher or
     * StringMatcherOrBuilder.
     */
    public List patterns;

    public ListStringMatcher(GeneratedMessageV3.Builder builder) {
        super(builder);
        // Starts at -1 so the first isInitialized call computes the flag and caches it.
        memoizedIsInitialized = -1;
    }

    public ListStringMatcher() {
        memoizedIsInitialized = -1;
        // Starts as an immutable empty list, so the count is 0 and the size comes only from
        // unknown fields.
        patterns = Collections.emptyList();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MatcherProto.DESCRIPTOR;
    }

    public static ListStringMatcherBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static ListStringMatcher parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ListStringMatcher) PARSER.parseFrom(byteBuffer);
    }

    // Exposes GeneratedMessageV3.alwaysUseFieldBuilders.
    public static boolean access$400() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public boolean equals(final Object obj) {
        // Same instance returns true at once, and non-ListStringMatcher arguments go to the
        // superclass. Otherwise the pattern lists are compared in order, then the unknown fields.
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ListStringMatcher)) {
            return super.equals(obj);
        } else {
            ListStringMatcher other = (ListStringMatcher) obj;
            if (!this.getPatternsList().equals(other.getPatternsList())) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    @Override
    public ListStringMatcher getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public StringMatcher getPatterns(int n) {
        // List.get throws IndexOutOfBoundsException for n below 0 or at or above
        // getPatternsCount().
        return (StringMatcher) patterns.get(n);
    }

    public int getPatternsCount() {
        return patterns.size();
    }

    public StringMatcherOrBuilder getPatternsOrBuilder(int n) {
        return (StringMatcherOrBuilder) patterns.get(n);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. For example, two patterns that
        // each encode to 10 bytes take 1 tag byte, 1 length byte and 10 bytes each, giving 24 plus
        // the unknown fields.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for (int i = 0; i < patterns.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, (MessageLite) patterns.get(i));
            }

            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }
    }

    @Override
    public int hashCode() {
        // Zero counts as not yet computed, so a hash that works out to 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            // Patterns affect the hash only when the list is non-empty, so an empty matcher hashes
            // from the descriptor and unknown fields alone.
            if (getPatternsCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 1, 53);
                hash += getPatternsList().hashCode();
            }

            hash = hash * 29 + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        return MatcherProto.FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(ListStringMatcher.class, ListStringMatcherBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // No required fields are checked here, so an uncomputed state always resolves to true and
        // caches 1.
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final Object newInstance(UnusedPrivateParameter unused) {
        return new ListStringMatcher();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes in the same order that getSerializedSize counts: each pattern as a
        // length-delimited message with tag 1, then the unknown fields.
        for (int i = 0; i < patterns.size(); ++i) {
            codedOutputStream.writeMessage(1, (MessageLite) patterns.get(i));
        }

        getUnknownFields().writeTo(codedOutputStream);
    }

    public static ListStringMatcherBuilder newBuilder(ListStringMatcher prototype) {
        // The builder starts empty and takes the prototype's content through mergeFrom.
        ListStringMatcherBuilder builder = DEFAULT_INSTANCE.toBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    public static ListStringMatcher parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, so several messages can be read one after another
        // from the same stream.
        return (ListStringMatcher) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ListStringMatcher parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (ListStringMatcher) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ListStringMatcher parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ListStringMatcher) PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    public static ListStringMatcher parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ListStringMatcher) PARSER.parseFrom(data);
    }

    public static ListStringMatcher parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ListStringMatcher) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ListStringMatcher parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ListStringMatcher) PARSER.parseFrom(data);
    }

    public static ListStringMatcher parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ListStringMatcher) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ListStringMatcher parseFrom(InputStream input) throws IOException {
        return (ListStringMatcher) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ListStringMatcher parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (ListStringMatcher) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ListStringMatcher parseFrom(CodedInputStream input) throws IOException {
        return (ListStringMatcher) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ListStringMatcher parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (ListStringMatcher) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public ListStringMatcherBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public ListStringMatcherBuilder toBuilder() {
        ListStringMatcherBuilder builder;
        // The default instance has nothing to copy, so the merge is skipped. Both branches return
        // a new builder.
        if (this == DEFAULT_INSTANCE) {
            builder = new ListStringMatcherBuilder();
        } else {
            builder = new ListStringMatcherBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(BuilderParent parent) {
        // The builder is tied to a parent, so changes to it can be reported to an enclosing
        // builder.
        return new ListStringMatcherBuilder(parent);
    }

    public static ListStringMatcher getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListStringMatcher> parser() {
        return PARSER;
    }

    @Override
    public Parser<ListStringMatcher> getParserForType() {
        return PARSER;
    }

    public List<StringMatcher> getPatternsList() {
        // Returns the stored list itself, the same object that getPatternsOrBuilderList returns.
        return patterns;
    }

    public List<? extends StringMatcherOrBuilder> getPatternsOrBuilderList() {
        return patterns;
    }
}
