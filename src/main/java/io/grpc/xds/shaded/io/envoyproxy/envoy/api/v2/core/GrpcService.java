/*
 * Defines the protobuf messages that describe how to reach a gRPC service. A top-level message
 * picks its target through a oneof: either a cluster-name target or a richer target. The richer
 * target has a URI, channel credentials, a list of call credentials, a stat prefix, a factory name
 * and a Struct config. The top-level message also holds an optional timeout and repeated header
 * values. Each message class serializes its fields in ascending field-number order in writeTo, and
 * getSerializedSize checks exactly the same conditions so the size it reports matches the bytes
 * written. Oneofs live in one Object slot plus an int holding the chosen field number, and every
 * typed getter tests that int before casting. String fields hold either a String or a ByteString
 * and convert lazily, while sizes, hash codes and the initialization check are memoized per
 * instance.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.Empty;
import com.google.protobuf.EmptyOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import com.google.protobuf.StructOrBuilder;
import hashing.HashCombiner;
import app.velbetec.MessageParser;
import protos.EnvoyGrpcOrBuilder;
import protos.GrpcServiceProto;
import xds.builders.HeaderValueOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Top-level message with three kinds of content. The target oneof (field 1 or 2) sits in b, with
 * its number in a. The optional timeout (field 3) sits in c, and the repeated initial metadata
 * (field 5) in d. Instances come from parsing through g, from builders, or from the public no-arg
 * constructor, which leaves no target, no timeout and an immutable empty metadata list. Because
 * size and hash are cached on first use, the public slots must not change once either has been
 * read.
 */
public final class GrpcService extends GeneratedMessageV3 implements GrpcServiceOrBuilder {
    /**
     * Wire field numbers for the four fields; no constant here uses 4. That is why writeTo emits
     * numbers 1, 2, 3 and then 5, in numeric order rather than declaration order.
     */
    public static final int ENVOY_GRPC_FIELD_NUMBER = 1;
    public static final int GOOGLE_GRPC_FIELD_NUMBER = 2;
    public static final int INITIAL_METADATA_FIELD_NUMBER = 5;
    public static final int TIMEOUT_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Shared default instance: no target, no timeout, empty metadata. toBuilder compares against
     * this object by identity so it can skip merging, and getDefaultInstance and
     * getDefaultInstanceForType both return it.
     */
    public static final GrpcService f = new GrpcService();
    /**
     * Parser used by every static parseFrom and parseDelimitedFrom overload of this class, and
     * returned by parser() and getParserForType(); the constructor argument is passed through as
     * is.
     */
    public static final MessageParser g = new MessageParser(7);
    // Value of the target specifier oneof (EnvoyGrpc or GoogleGrpc)
    public Object b;
    // Timeout, null when unset
    public Duration c;
    // Field number of the set target specifier, 0 when none is set
    public int a = 0;
    // Memoized isInitialized result, -1 when not yet computed
    public byte e = -1;
    // Initial metadata entries
    public List d;

    /**
     * Constructor used when a builder produces a message; the superclass takes the builder's
     * unknown fields. The field slots are not filled here, so the builder must assign d before the
     * message is used, because getSerializedSize, writeTo and the metadata getters call d.size()
     * or d.get() without a null check.
     */
    public GrpcService(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Returns the GeneratedMessageV3.alwaysUseFieldBuilders runtime flag. That flag is normally
     * false; when set, builders create nested field builders up front instead of on first request.
     */
    public static boolean d() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Descriptor taken from the file-level holder class. hashCode seeds from its hash, and the
     * accessor table below is bound to the same message type.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GrpcServiceProto.grpcServiceDescriptor;
    }

    /**
     * Yields an empty builder: toBuilder on the default instance takes its identity branch and
     * returns a new s_2 without calling mergeFrom.
     */
    public static s_2 newBuilder() {
        return f.toBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on the same stream. It returns null when the stream is already at its end
     * before any prefix, and stream IOExceptions propagate as they are.
     */
    public static GrpcService parseDelimitedFrom(InputStream stream) throws IOException {
        return (GrpcService)GeneratedMessageV3.parseDelimitedWithIOException(g, stream);
    }

    /**
     * Parses the buffer's remaining bytes as one complete message; malformed bytes raise
     * InvalidProtocolBufferException instead of yielding a partial message.
     */
    public static GrpcService parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GrpcService)g.parseFrom(byteBuffer);
    }

    /**
     * Decides equality field by field, returning false at the first mismatch. The timeout is
     * compared by presence first and value second, and the metadata lists element-wise in order.
     * The oneof case must agree before the selected member is compared, and unknown fields are
     * checked last. Any object that is not a GrpcService goes to the superclass comparison.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof GrpcService)) {
            return super.equals(object);
        } else {
            GrpcService other = (GrpcService)object;
            // Presence is compared before value, so an unset timeout and a timeout explicitly set
            // to a zero Duration are unequal. getTimeout would return equal zero durations for
            // both.
            if (this.hasTimeout() != other.hasTimeout()) {
                return false;
            } else if (this.hasTimeout() && !this.getTimeout().equals(other.getTimeout())) {
                return false;
            } else if (!this.getInitialMetadataList().equals(other.getInitialMetadataList())) {
                return false;
            } else if (!this.getTargetSpecifierCase().equals(other.getTargetSpecifierCase())) {
                return false;
            } else {
                // The cases already matched, so switching on this.a alone is enough. With 0,
                // neither branch runs and only the unknown fields decide the result.
                switch(this.a) {
                    case 1:
                        if (!this.getEnvoyGrpc().equals(other.getEnvoyGrpc())) {
                            return false;
                        }
                        break;
                    case 2:
                        if (!this.getGoogleGrpc().equals(other.getGoogleGrpc())) {
                            return false;
                        }
                }

                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    public GrpcService getDefaultInstanceForType() {
        return f;
    }

    /**
     * Casts b only when a is 1. Any other state, including a GoogleGrpc target in b, reads as the
     * empty EnvoyGrpc default, so callers get neither null nor a ClassCastException.
     */
    public EnvoyGrpc getEnvoyGrpc() {
        return this.a == 1 ? (EnvoyGrpc)this.b : EnvoyGrpc.getDefaultInstance();
    }

    /**
     * Returns the same object as getEnvoyGrpc, typed through EnvoyGrpcOrBuilder.
     */
    public EnvoyGrpcOrBuilder getEnvoyGrpcOrBuilder() {
        return this.a == 1 ? (EnvoyGrpc)this.b : EnvoyGrpc.getDefaultInstance();
    }

    /**
     * Mirror of getEnvoyGrpc for case 2: with a equal to 1 this returns the GoogleGrpc default
     * instead of trying to cast the EnvoyGrpc held in b.
     */
    public GoogleGrpc getGoogleGrpc() {
        return this.a == 2 ? (GoogleGrpc)this.b : GoogleGrpc.getDefaultInstance();
    }

    /**
     * Returns the same object as getGoogleGrpc under the v0_2 return type.
     */
    public v0_2 getGoogleGrpcOrBuilder() {
        return this.a == 2 ? (GoogleGrpc)this.b : GoogleGrpc.getDefaultInstance();
    }

    /**
     * Reads directly from the stored list; an index below 0 or at or beyond
     * getInitialMetadataCount() throws IndexOutOfBoundsException from List.get.
     */
    public HeaderValue getInitialMetadata(int index) {
        return (HeaderValue)this.d.get(index);
    }

    /**
     * Element count of d; hashCode uses it to decide whether field 5 contributes at all.
     */
    public int getInitialMetadataCount() {
        return this.d.size();
    }

    /**
     * Same element as getInitialMetadata(index), cast to HeaderValueOrBuilder.
     */
    public HeaderValueOrBuilder getInitialMetadataOrBuilder(int index) {
        return (HeaderValueOrBuilder)this.d.get(index);
    }

    /**
     * Caches the encoded length in memoizedSize, where -1 means not yet computed; the cache is
     * only valid while the slots stay as they were. Each present field adds a tag, a length prefix
     * and its payload, under the same conditions writeTo uses. Worked example: a cluster-name
     * target of "abc" is 5 bytes inside (1 tag + 1 length + 3), so field 1 adds 1 tag + 1 length +
     * 5 = 7 bytes.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // a holds a single number, so at most one of the two target branches matches. The
            // plain assignment here and the += for case 2 therefore never both run.
            if (this.a == 1) {
                size = CodedOutputStream.computeMessageSize(1, (EnvoyGrpc)this.b);
            }

            if (this.a == 2) {
                size += CodedOutputStream.computeMessageSize(2, (GoogleGrpc)this.b);
            }

            // Tests the raw slot rather than hasTimeout, which comes to the same null check;
            // getTimeout then returns c itself because the default branch cannot apply.
            if (this.c != null) {
                size += CodedOutputStream.computeMessageSize(3, this.getTimeout());
            }

            // Repeated field: each entry gets its own field-5 tag and length, so n entries add n
            // tags, and an empty list adds nothing.
            for(int i = 0; i < this.d.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(5, (MessageLite)this.d.get(i));
            }

            // Unknown fields kept from parsing are counted too, because writeTo writes them after
            // the known fields.
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Converts a to the enum. Values 0, 1 and 2 give constants, and any other value gives null
     * from forNumber.
     */
    public TargetSpecifierCase getTargetSpecifierCase() {
        return GrpcService.TargetSpecifierCase.forNumber(this.a);
    }

    /**
     * An unset timeout reads as the default Duration of zero seconds and zero nanos. Only
     * hasTimeout can tell unset apart from an explicit zero.
     */
    public Duration getTimeout() {
        return this.c == null ? Duration.getDefaultInstance() : this.c;
    }

    /**
     * Same null fallback as getTimeout, typed through DurationOrBuilder.
     */
    public DurationOrBuilder getTimeoutOrBuilder() {
        return this.c == null ? Duration.getDefaultInstance() : this.c;
    }

    /**
     * Memoized in memoizedHashCode with 0 meaning not computed, so a hash that happens to equal 0
     * is recomputed on every call. Fields are mixed in through HashCombiner.combine with their
     * field number, under the same presence tests that equals uses. Equal messages therefore
     * produce equal hashes: an unset timeout contributes nothing, while a set one contributes its
     * Duration hash keyed by 3.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // The seed comes from the descriptor, so two different message types with matching
            // contents still start from different values.
            int hash = getDescriptor().hashCode() + 779;
            if (this.hasTimeout()) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + this.getTimeout().hashCode();
            }

            // An empty metadata list is skipped entirely instead of being hashed as an empty list,
            // so it matches a message whose field 5 was never filled.
            if (this.getInitialMetadataCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 5, 53) + this.getInitialMetadataList().hashCode();
            }

            // Only the selected target is hashed, keyed by 1 or 2, so an EnvoyGrpc and a
            // GoogleGrpc whose own hashes are equal still produce different results.
            switch(this.a) {
                case 1:
                    hash = HashCombiner.combine(hash, 37, 1, 53) + this.getEnvoyGrpc().hashCode();
                    break;
                case 2:
                    hash = HashCombiner.combine(hash, 37, 2, 53) + this.getGoogleGrpc().hashCode();
            }

            // Unknown fields are folded in last with multiplier 29, consistent with equals, which
            // also compares them.
            hash = hash * 29 + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Binds reflection accessors for GrpcService and s_2. ensureFieldAccessorsInitialized performs
     * the setup once and returns the same table on later calls.
     */
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GrpcServiceProto.grpcServiceFieldAccessorTable.ensureFieldAccessorsInitialized(GrpcService.class, s_2.class);
    }

    /**
     * Runtime hook that creates a blank instance through the no-arg constructor; the parameter is
     * a marker type and is not read.
     */
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new GrpcService();
    }

    /**
     * Writes fields in ascending number order 1, 2, 3, 5 and then the unknown fields. The bytes
     * written must add up to getSerializedSize, because the library's toByteArray allocates
     * exactly that many bytes. An instance with no target, no timeout, no metadata and no unknown
     * fields writes nothing.
     */
    public void writeTo(CodedOutputStream outputStream) throws IOException {
        if (this.a == 1) {
            outputStream.writeMessage(1, (EnvoyGrpc)this.b);
        }

        if (this.a == 2) {
            outputStream.writeMessage(2, (GoogleGrpc)this.b);
        }

        // Goes through getTimeout, which returns c itself here because the null case has been
        // excluded.
        if (this.c != null) {
            outputStream.writeMessage(3, this.getTimeout());
        }

        // Each metadata entry is written as its own tagged record in list order, so a parse that
        // appends repeated entries rebuilds the same order.
        for(int i = 0; i < this.d.size(); ++i) {
            outputStream.writeMessage(5, (MessageLite)this.d.get(i));
        }

        // Unknown fields go last, after every known field, and are counted the same way in
        // getSerializedSize.
        this.getUnknownFields().writeTo(outputStream);
    }

    /**
     * Empty state for the default instance and for newInstance. Collections.emptyList is
     * immutable, so adding to d on an instance built this way throws
     * UnsupportedOperationException.
     */
    public GrpcService() {
        this.d = Collections.emptyList();
    }

    /**
     * Starts from an empty builder and merges the prototype into it. Set fields are taken over,
     * and the prototype's metadata entries are appended to the empty repeated field.
     */
    public static s_2 newBuilder(GrpcService prototype) {
        s_2 builder = f.toBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    /**
     * Same delimited read as the one-argument version, but the extension registry is handed to the
     * parser for resolving extensions while decoding.
     */
    public static GrpcService parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GrpcService)GeneratedMessageV3.parseDelimitedWithIOException(g, stream, extensionRegistryLite);
    }

    /**
     * Buffer variant that also passes an extension registry; it consumes the buffer's remaining
     * bytes as one message.
     */
    public static GrpcService parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GrpcService)g.parseFrom(byteBuffer, extensionRegistryLite);
    }

    /**
     * Parses the whole ByteString as one message; malformed content raises
     * InvalidProtocolBufferException.
     */
    public static GrpcService parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GrpcService)g.parseFrom(byteString);
    }

    /**
     * Instance-level route to the static newBuilder, so generic code holding any GrpcService can
     * get an empty builder of the right type.
     */
    public s_2 newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance has nothing to copy, so it returns a new s_2 without merging. Any other
     * instance is merged into a fresh s_2, so its fields start out equal to this message's.
     */
    public s_2 toBuilder() {
        if (this == f) {
            return new s_2();
        }
        s_2 builder = new s_2();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * ByteString variant with an extension registry; the bytes must form one complete message.
     */
    public static GrpcService parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GrpcService)g.parseFrom(byteString, extensionRegistryLite);
    }

    /**
     * Creates a builder attached to a parent, used when this message is edited as a nested field
     * inside an enclosing builder, so that the parent is notified of changes.
     */
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new s_2(parent);
    }

    /**
     * Parses the whole array as one message. If the array holds two encodings back to back, they
     * are read as one merged message: the later target and timeout win, and the metadata lists are
     * concatenated.
     */
    public static GrpcService parseFrom(byte[] bs) throws InvalidProtocolBufferException {
        return (GrpcService)g.parseFrom(bs);
    }

    /**
     * Array variant with an extension registry; the array must hold exactly the bytes of one
     * message or a concatenation to be merged.
     */
    public static GrpcService parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GrpcService)g.parseFrom(bs, extensionRegistryLite);
    }

    /**
     * Reads to the end of the stream, so the stream must carry only this message;
     * parseDelimitedFrom is the variant for several messages on one stream.
     */
    public static GrpcService parseFrom(InputStream inputStream) throws IOException {
        return (GrpcService)GeneratedMessageV3.parseWithIOException(g, inputStream);
    }

    /**
     * Reads to end of stream with an extension registry; IOExceptions from the stream are rethrown
     * directly instead of being wrapped.
     */
    public static GrpcService parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GrpcService)GeneratedMessageV3.parseWithIOException(g, inputStream, extensionRegistryLite);
    }

    /**
     * Reads from the coded stream's current position until its end or its current limit, so
     * callers can bound the read with a limit on the stream first.
     */
    public static GrpcService parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GrpcService)GeneratedMessageV3.parseWithIOException(g, codedInputStream);
    }

    /**
     * Coded-stream variant with an extension registry; same end-or-limit rule as the overload
     * above.
     */
    public static GrpcService parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GrpcService)GeneratedMessageV3.parseWithIOException(g, codedInputStream, extensionRegistryLite);
    }

    /**
     * Returns f, the same object toBuilder compares against by identity.
     */
    public static GrpcService getDefaultInstance() {
        return f;
    }

    /**
     * Static access to g for code that needs a Parser<GrpcService> without an instance.
     */
    public static Parser<GrpcService> parser() {
        return g;
    }

    /**
     * Returns the stored list object itself; for an instance from the no-arg constructor it is the
     * immutable empty list.
     */
    public List<HeaderValue> getInitialMetadataList() {
        return this.d;
    }

    /**
     * Same list object as getInitialMetadataList, returned under the wildcard HeaderValueOrBuilder
     * type.
     */
    public List<? extends HeaderValueOrBuilder> getInitialMetadataOrBuilderList() {
        return this.d;
    }

    /**
     * Instance-level access to g, the same parser the static parse methods use.
     */
    public Parser<GrpcService> getParserForType() {
        return g;
    }

    /**
     * Presence of a oneof member is read from the case number a, not from the content of b.
     */
    public boolean hasEnvoyGrpc() {
        return this.a == 1;
    }

    /**
     * True only when a is 2; hasEnvoyGrpc and hasGoogleGrpc are never both true, and both are
     * false when a is 0.
     */
    public boolean hasGoogleGrpc() {
        return this.a == 2;
    }

    /**
     * Presence for message fields is a null test, so a timeout explicitly set to zero still counts
     * as present.
     */
    public boolean hasTimeout() {
        return this.c != null;
    }

    /**
     * The first call stores 1 in e and returns true; later calls read the cached byte, where 1
     * means initialized and 0 means not. No field in this message makes the check depend on
     * content.
     */
    public final boolean isInitialized() {
        byte isInit = this.e;
        if (isInit == 1) {
            return true;
        } else if (isInit == 0) {
            return false;
        } else {
            this.e = 1;
            return true;
        }
    }

    /**
     * Names the target member that is set, with TARGETSPECIFIER_NOT_SET for 0. Each constant's
     * number equals the wire field number, so the stored case int converts directly through
     * forNumber.
     */
    public enum TargetSpecifierCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
        ENVOY_GRPC(1),
        GOOGLE_GRPC(2),
        TARGETSPECIFIER_NOT_SET(0);

        /**
         * Number carried by each constant and returned by getNumber; it matches the value stored
         * in GrpcService.a for that member.
         */
        public final int a;

        TargetSpecifierCase(int value) {
            this.a = value;
        }

        /**
         * Deprecated alias that delegates to forNumber, so it also returns null for any number
         * other than 0, 1 and 2.
         */
        @Deprecated
        public static TargetSpecifierCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0, 1 and 2 to constants and anything else, such as 3 or -1, to null; callers
         * converting outside numbers must check for null.
         */
        public static TargetSpecifierCase forNumber(int value) {
            switch(value) {
                case 0:
                    return TARGETSPECIFIER_NOT_SET;
                case 1:
                    return ENVOY_GRPC;
                case 2:
                    return GOOGLE_GRPC;
                default:
                    return null;
            }
        }

        /**
         * Returns the number given at construction, for example 2 for GOOGLE_GRPC.
         */
        public int getNumber() {
            return this.a;
        }
    }

    /**
     * Richer target built from several fields: a target URI (field 1), optional channel
     * credentials (2), repeated call credentials (3), a stat prefix (4), a credentials factory
     * name (5) and an optional Struct config (6). The three strings can flip between String and
     * ByteString form as the getters convert and cache them. The two optional messages count as
     * present only when their slot is non-null.
     */
    public static final class GoogleGrpc extends GeneratedMessageV3 implements v0_2 {
        /**
         * Constants are declared alphabetically, but serialization, sizing and hashing all follow
         * the numeric order 1 to 6.
         */
        public static final int CALL_CREDENTIALS_FIELD_NUMBER = 3;
        public static final int CHANNEL_CREDENTIALS_FIELD_NUMBER = 2;
        public static final int CONFIG_FIELD_NUMBER = 6;
        public static final int CREDENTIALS_FACTORY_NAME_FIELD_NUMBER = 5;
        public static final int STAT_PREFIX_FIELD_NUMBER = 4;
        public static final int TARGET_URI_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Shared default: empty strings, no channel credentials, an empty call-credentials list
         * and no config; toBuilder checks identity against it.
         */
        public static final GoogleGrpc h = new GoogleGrpc();
        /**
         * Parser behind every static parse method of this class and returned by parser() and
         * getParserForType().
         */
        public static final v_2 i = new v_2();
        // Channel credentials, null when unset
        public ChannelCredentials b;
        // Config, null when unset
        public Struct f;
        // Target URI, stat prefix and credentials factory name, each a String or ByteString
        public volatile Object a = "";
        /**
         * These string slots are volatile, so a form cached by a getter on one thread is seen by
         * other threads. Two threads racing on a first read each convert the value and store equal
         * results.
         */
        public volatile Object d = "";
        public volatile Object e = "";
        // Memoized isInitialized result, -1 when not yet computed
        public byte g = -1;
        // Call credentials entries
        public List c;

        /**
         * Builder path; the builder must assign c, because the size, write and list getters call
         * c.size() or c.get() without a null check.
         */
        public GoogleGrpc(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Returns the same runtime flag as the outer class's d(),
         * GeneratedMessageV3.alwaysUseFieldBuilders.
         */
        public static boolean d() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Descriptor of this nested message type, used to seed hashCode.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GrpcServiceProto.googleGrpcDescriptor;
        }

        /**
         * Returns an empty w_2, since toBuilder on h skips the merge.
         */
        public static w_2 newBuilder() {
            return h.toBuilder();
        }

        /**
         * Length-prefixed read of one GoogleGrpc; returns null when the stream is already at its
         * end before the prefix.
         */
        public static GoogleGrpc parseDelimitedFrom(InputStream stream) throws IOException {
            return (GoogleGrpc)GeneratedMessageV3.parseDelimitedWithIOException(i, stream);
        }

        /**
         * Parses the buffer's remaining bytes as one message.
         */
        public static GoogleGrpc parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (GoogleGrpc)i.parseFrom(byteBuffer);
        }

        /**
         * Compares the strings by decoded value, so a slot caching a String and one caching a
         * ByteString with the same UTF-8 text are equal. Message fields compare presence first and
         * then value, and the call-credentials lists compare element-wise in order. Unknown fields
         * decide last.
         */
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof GoogleGrpc)) {
                return super.equals(object);
            } else {
                GoogleGrpc other = (GoogleGrpc)object;
                if (!this.getTargetUri().equals(other.getTargetUri())) {
                    return false;
                } else if (this.hasChannelCredentials() != other.hasChannelCredentials()) {
                    return false;
                } else if (this.hasChannelCredentials() && !this.getChannelCredentials().equals(other.getChannelCredentials())) {
                    return false;
                } else if (!this.getCallCredentialsList().equals(other.getCallCredentialsList())) {
                    return false;
                } else if (!this.getStatPrefix().equals(other.getStatPrefix())) {
                    return false;
                } else if (!this.getCredentialsFactoryName().equals(other.getCredentialsFactoryName())) {
                    return false;
                } else if (this.hasConfig() != other.hasConfig()) {
                    return false;
                } else if (this.hasConfig() && !this.getConfig().equals(other.getConfig())) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        /**
         * Indexes the stored list; an index out of range throws IndexOutOfBoundsException from
         * List.get.
         */
        public CallCredentials getCallCredentials(int index) {
            return (CallCredentials)this.c.get(index);
        }

        /**
         * Size of c; hashCode skips field 3 when this is 0.
         */
        public int getCallCredentialsCount() {
            return this.c.size();
        }

        /**
         * Same element as getCallCredentials(index), cast to l0_2.
         */
        public l0_2 getCallCredentialsOrBuilder(int index) {
            return (l0_2)this.c.get(index);
        }

        /**
         * An unset slot reads as the ChannelCredentials default, whose credential case is
         * CREDENTIALSPECIFIER_NOT_SET.
         */
        public ChannelCredentials getChannelCredentials() {
            return this.b == null ? ChannelCredentials.getDefaultInstance() : this.b;
        }

        /**
         * Same null fallback as getChannelCredentials under the o0_2 return type.
         */
        public o0_2 getChannelCredentialsOrBuilder() {
            return this.b == null ? ChannelCredentials.getDefaultInstance() : this.b;
        }

        /**
         * An unset config reads as the empty Struct; hasConfig tells unset apart from explicitly
         * empty.
         */
        public Struct getConfig() {
            return this.f == null ? Struct.getDefaultInstance() : this.f;
        }

        /**
         * Same null fallback as getConfig, typed through StructOrBuilder.
         */
        public StructOrBuilder getConfigOrBuilder() {
            return this.f == null ? Struct.getDefaultInstance() : this.f;
        }

        /**
         * Lazily decodes slot e: when it holds a ByteString, for example one stored while parsing,
         * the decoded UTF-8 String replaces it so later calls skip decoding. This getter and its
         * Bytes twin can flip the slot back and forth, each caching the form it last produced.
         */
        public String getCredentialsFactoryName() {
            Object ref = this.e;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.e = s;
                return s;
            }
        }

        /**
         * The reverse conversion: a String slot is encoded to UTF-8 once, and the ByteString is
         * cached in its place.
         */
        public ByteString getCredentialsFactoryNameBytes() {
            Object ref = this.e;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.e = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public GoogleGrpc getDefaultInstanceForType() {
            return h;
        }

        /**
         * Strings are counted only when non-empty, because an empty string is the proto3 default
         * and is not written; the two messages are counted when their slot is non-null. Worked
         * example: a target URI "host" of 4 bytes adds 1 tag + 1 length + 4 = 6 bytes, and an
         * empty stat prefix adds 0.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // isStringEmpty accepts either a String or a ByteString, so the emptiness test
                // does not depend on which form the slot currently caches.
                if (!GeneratedMessageV3.isStringEmpty(this.a)) {
                    size += GeneratedMessageV3.computeStringSize(1, this.a);
                }

                if (this.b != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getChannelCredentials());
                }

                // Each call credential gets its own field-3 tag and length, in list order,
                // matching the loop in writeTo.
                for(int i = 0; i < this.c.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(3, (MessageLite)this.c.get(i));
                }

                if (!GeneratedMessageV3.isStringEmpty(this.d)) {
                    size += GeneratedMessageV3.computeStringSize(4, this.d);
                }

                if (!GeneratedMessageV3.isStringEmpty(this.e)) {
                    size += GeneratedMessageV3.computeStringSize(5, this.e);
                }

                if (this.f != null) {
                    size += CodedOutputStream.computeMessageSize(6, this.getConfig());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Stat prefix getter with the same lazy decode and cache as getCredentialsFactoryName,
         * applied to slot d.
         */
        public String getStatPrefix() {
            Object ref = this.d;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.d = s;
                return s;
            }
        }

        /**
         * Encodes slot d to UTF-8 on first request and caches the ByteString there.
         */
        public ByteString getStatPrefixBytes() {
            Object ref = this.d;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.d = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Target URI getter; decodes slot a on first read if it holds bytes and stores the String
         * back.
         */
        public String getTargetUri() {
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
         * Returns the URI as UTF-8 bytes. An empty String slot becomes a cached empty ByteString,
         * which isStringEmpty still treats as empty, so nothing is written for it.
         */
        public ByteString getTargetUriBytes() {
            Object ref = this.a;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.a = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * The three strings are always mixed in, even when empty, while the optional messages and
         * the call-credentials list join only when present or non-empty, mirroring equals. Each
         * contribution is keyed by its field number, in order 1 to 6, and unknown fields come
         * last.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = getDescriptor().hashCode() + 779;
                // Inline steps for field 1: with an empty URI, whose String hash is 0, a seed h
                // becomes (37h + 1) * 53 = 1961h + 53.
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getTargetUri().hashCode();
                if (this.hasChannelCredentials()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + this.getChannelCredentials().hashCode();
                }

                if (this.getCallCredentialsCount() > 0) {
                    hash = HashCombiner.combine(hash, 37, 3, 53) + this.getCallCredentialsList().hashCode();
                }

                // The stat prefix is also hashed unconditionally; it goes through HashCombiner
                // with field number 4, while field 5 right after uses the inline multiply steps.
                hash = HashCombiner.combine(hash, 37, 4, 53) + this.getStatPrefix().hashCode();
                // Field 5 uses the same pattern as field 1: multiply by 37 and add 5, then
                // multiply by 53 and add the name's hash.
                hash = hash * 37 + 5;
                hash = hash * 53 + this.getCredentialsFactoryName().hashCode();
                if (this.hasConfig()) {
                    hash = HashCombiner.combine(hash, 37, 6, 53) + this.getConfig().hashCode();
                }

                hash = hash * 29 + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Binds reflection accessors for GoogleGrpc and w_2; the table is initialized once and
         * reused.
         */
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GrpcServiceProto.googleGrpcFieldAccessorTable.ensureFieldAccessorsInitialized(GoogleGrpc.class, w_2.class);
        }

        /**
         * Runtime hook creating a blank GoogleGrpc through the no-arg constructor.
         */
        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new GoogleGrpc();
        }

        /**
         * Writes fields in order 1 to 6 and then unknown fields, under the same emptiness and null
         * tests as getSerializedSize. If the two drift apart, the length reported for allocation
         * no longer matches the bytes produced.
         */
        public void writeTo(CodedOutputStream outputStream) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.a)) {
                GeneratedMessageV3.writeString(outputStream, 1, this.a);
            }

            if (this.b != null) {
                outputStream.writeMessage(2, this.getChannelCredentials());
            }

            for(int i = 0; i < this.c.size(); ++i) {
                outputStream.writeMessage(3, (MessageLite)this.c.get(i));
            }

            if (!GeneratedMessageV3.isStringEmpty(this.d)) {
                GeneratedMessageV3.writeString(outputStream, 4, this.d);
            }

            if (!GeneratedMessageV3.isStringEmpty(this.e)) {
                GeneratedMessageV3.writeString(outputStream, 5, this.e);
            }

            if (this.f != null) {
                outputStream.writeMessage(6, this.getConfig());
            }

            this.getUnknownFields().writeTo(outputStream);
        }

        /**
         * Empty strings and an immutable empty list for the default instance. b and f stay null,
         * so hasChannelCredentials and hasConfig report false.
         */
        public GoogleGrpc() {
            this.a = "";
            this.c = Collections.emptyList();
            this.d = "";
            this.e = "";
        }

        /**
         * Copies the prototype into an empty builder; its call credentials are appended to the
         * empty repeated field.
         */
        public static w_2 newBuilder(GoogleGrpc prototype) {
            w_2 builder = h.toBuilder();
            builder.mergeFrom(prototype);
            return builder;
        }

        /**
         * Delimited read that forwards the extension registry to the parser.
         */
        public static GoogleGrpc parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GoogleGrpc)GeneratedMessageV3.parseDelimitedWithIOException(i, stream, extensionRegistryLite);
        }

        public static GoogleGrpc parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GoogleGrpc)i.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static GoogleGrpc parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (GoogleGrpc)i.parseFrom(byteString);
        }

        public w_2 newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance returns a new w_2 without merging; any other instance is merged
         * into the new builder.
         */
        public w_2 toBuilder() {
            if (this == h) {
                return new w_2();
            }
            w_2 builder = new w_2();
            builder.mergeFrom(this);
            return builder;
        }

        public static GoogleGrpc parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GoogleGrpc)i.parseFrom(byteString, extensionRegistryLite);
        }

        /**
         * Creates a w_2 tied to a parent builder, for editing this message as a nested field.
         */
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new w_2(parent);
        }

        /**
         * Parses the whole array as one message; back-to-back encodings merge, with later strings
         * replacing earlier ones and call-credential lists concatenated.
         */
        public static GoogleGrpc parseFrom(byte[] bs) throws InvalidProtocolBufferException {
            return (GoogleGrpc)i.parseFrom(bs);
        }

        public static GoogleGrpc parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GoogleGrpc)i.parseFrom(bs, extensionRegistryLite);
        }

        /**
         * Reads to end of stream; the stream must hold only this message.
         */
        public static GoogleGrpc parseFrom(InputStream inputStream) throws IOException {
            return (GoogleGrpc)GeneratedMessageV3.parseWithIOException(i, inputStream);
        }

        public static GoogleGrpc parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GoogleGrpc)GeneratedMessageV3.parseWithIOException(i, inputStream, extensionRegistryLite);
        }

        public static GoogleGrpc parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (GoogleGrpc)GeneratedMessageV3.parseWithIOException(i, codedInputStream);
        }

        public static GoogleGrpc parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GoogleGrpc)GeneratedMessageV3.parseWithIOException(i, codedInputStream, extensionRegistryLite);
        }

        public static GoogleGrpc getDefaultInstance() {
            return h;
        }

        public static Parser<GoogleGrpc> parser() {
            return i;
        }

        /**
         * Returns the stored list object; for the no-arg constructor it is the immutable empty
         * list.
         */
        public List<CallCredentials> getCallCredentialsList() {
            return this.c;
        }

        /**
         * Same list object as getCallCredentialsList under the wildcard l0_2 type.
         */
        public List<? extends l0_2> getCallCredentialsOrBuilderList() {
            return this.c;
        }

        public Parser<GoogleGrpc> getParserForType() {
            return i;
        }

        /**
         * Null test on b; a set-but-empty ChannelCredentials still counts as present.
         */
        public boolean hasChannelCredentials() {
            return this.b != null;
        }

        /**
         * Null test on f; an empty Struct that was set explicitly still counts as present.
         */
        public boolean hasConfig() {
            return this.f != null;
        }

        /**
         * The first call caches 1 in g and returns true; this message has no content that makes
         * the check fail.
         */
        public final boolean isInitialized() {
            byte isInit = this.g;
            if (isInit == 1) {
                return true;
            } else if (isInit == 0) {
                return false;
            } else {
                this.g = 1;
                return true;
            }
        }

        /**
         * One call credential, chosen by a seven-way oneof. Fields 1 and 3 are strings, field 2 is
         * an Empty marker, and fields 4 to 7 are nested messages. Every member shares slot b, with
         * a holding the chosen field number, so at most one member is present at a time. Every
         * getter, size, write and hash step checks a before touching b.
         */
        public static final class CallCredentials extends GeneratedMessageV3 implements l0_2 {
            /**
             * These numbers double as the values stored in a and as the CredentialSpecifierCase
             * numbers.
             */
            public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
            public static final int FROM_PLUGIN_FIELD_NUMBER = 6;
            public static final int GOOGLE_COMPUTE_ENGINE_FIELD_NUMBER = 2;
            public static final int GOOGLE_IAM_FIELD_NUMBER = 5;
            public static final int GOOGLE_REFRESH_TOKEN_FIELD_NUMBER = 3;
            public static final int SERVICE_ACCOUNT_JWT_ACCESS_FIELD_NUMBER = 4;
            public static final int STS_SERVICE_FIELD_NUMBER = 7;
            private static final long serialVersionUID = 0L;
            /**
             * Default instance with a at 0 and b null, returned by getDefaultInstance and compared
             * by identity in toBuilder.
             */
            public static final CallCredentials d = new CallCredentials();
            /**
             * Parser behind every static parse method here and returned by parser() and
             * getParserForType().
             */
            public static final x_2 e = new x_2();
            // Value of the credential specifier oneof
            public Object b;
            // Field number of the set credential specifier, 0 when none is set
            public int a = 0;
            // Memoized isInitialized result, -1 when not yet computed
            public byte c = -1;

            /**
             * Builder path: the builder decides a and b, which must agree, because the getters
             * cast b according to a.
             */
            public CallCredentials(GeneratedMessageV3.Builder builder) {
                super(builder);
            }

            /**
             * Descriptor of this message type; hashCode seeds from it.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return GrpcServiceProto.callCredentialsDescriptor;
            }

            /**
             * Returns an empty y_2, because toBuilder on d skips the merge.
             */
            public static y_2 newBuilder() {
                return d.toBuilder();
            }

            /**
             * Length-prefixed read; returns null when the stream is at its end before any prefix.
             */
            public static CallCredentials parseDelimitedFrom(InputStream stream) throws IOException {
                return (CallCredentials)GeneratedMessageV3.parseDelimitedWithIOException(e, stream);
            }

            public static CallCredentials parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (CallCredentials)e.parseFrom(byteBuffer);
            }

            /**
             * Requires the same oneof case and then compares only the selected member. Two
             * instances with no member set are equal when their unknown fields are.
             */
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (!(object instanceof CallCredentials)) {
                    return super.equals(object);
                } else {
                    CallCredentials other = (CallCredentials)object;
                    // Comparing the case first keeps an access token (case 1) and a refresh token
                    // (case 3) with the same text unequal, since both are plain strings.
                    if (!this.getCredentialSpecifierCase().equals(other.getCredentialSpecifierCase())) {
                        return false;
                    } else {
                        // For a of 0 no case matches and the result rests on the unknown fields
                        // alone.
                        switch(this.a) {
                            case 1:
                                if (!this.getAccessToken().equals(other.getAccessToken())) {
                                    return false;
                                }
                                break;
                            case 2:
                                if (!this.getGoogleComputeEngine().equals(other.getGoogleComputeEngine())) {
                                    return false;
                                }
                                break;
                            case 3:
                                if (!this.getGoogleRefreshToken().equals(other.getGoogleRefreshToken())) {
                                    return false;
                                }
                                break;
                            case 4:
                                if (!this.getServiceAccountJwtAccess().equals(other.getServiceAccountJwtAccess())) {
                                    return false;
                                }
                                break;
                            case 5:
                                if (!this.getGoogleIam().equals(other.getGoogleIam())) {
                                    return false;
                                }
                                break;
                            case 6:
                                if (!this.getFromPlugin().equals(other.getFromPlugin())) {
                                    return false;
                                }
                                break;
                            case 7:
                                if (!this.getStsService().equals(other.getStsService())) {
                                    return false;
                                }
                        }

                        return this.getUnknownFields().equals(other.getUnknownFields());
                    }
                }
            }

            /**
             * When another member is set, ref is the literal "" and the method returns an empty
             * string without touching b. When member 1 holds bytes, the decoded String is cached
             * in b for later calls.
             */
            public String getAccessToken() {
                Object ref = this.a == 1 ? this.b : "";
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (this.a == 1) {
                        this.b = s;
                    }

                    return s;
                }
            }

            /**
             * Inverse conversion. When case 1 is not set, the "" fallback is encoded into an empty
             * ByteString and returned without being stored, so b is not overwritten for another
             * member.
             */
            public ByteString getAccessTokenBytes() {
                Object ref = this.a == 1 ? this.b : "";
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    if (this.a == 1) {
                        this.b = b;
                    }

                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            /**
             * Converts a to the enum; 0 to 7 give constants, and any other value gives null.
             */
            public GoogleGrpc.CallCredentials.CredentialSpecifierCase getCredentialSpecifierCase() {
                return GoogleGrpc.CallCredentials.CredentialSpecifierCase.forNumber(this.a);
            }

            public GoogleGrpc.CallCredentials getDefaultInstanceForType() {
                return d;
            }

            /**
             * Case 6 only; every other case reads as the plugin default, with an empty name and no
             * config member.
             */
            public MetadataCredentialsFromPlugin getFromPlugin() {
                return this.a == 6 ? (MetadataCredentialsFromPlugin)this.b : MetadataCredentialsFromPlugin.getDefaultInstance();
            }

            /**
             * Same case-6 check as getFromPlugin under the e0_2 return type.
             */
            public e0_2 getFromPluginOrBuilder() {
                return this.a == 6 ? (MetadataCredentialsFromPlugin)this.b : MetadataCredentialsFromPlugin.getDefaultInstance();
            }

            /**
             * Field 2 carries no data of its own: selecting it is the information, so
             * hasGoogleComputeEngine is what tells whether it was chosen.
             */
            public Empty getGoogleComputeEngine() {
                return this.a == 2 ? (Empty)this.b : Empty.getDefaultInstance();
            }

            /**
             * Same case-2 check as getGoogleComputeEngine, typed through EmptyOrBuilder.
             */
            public EmptyOrBuilder getGoogleComputeEngineOrBuilder() {
                return this.a == 2 ? (Empty)this.b : Empty.getDefaultInstance();
            }

            /**
             * Case 5 only; otherwise returns the IAM default with both strings empty.
             */
            public GoogleIAMCredentials getGoogleIam() {
                return this.a == 5 ? (GoogleIAMCredentials)this.b : GoogleIAMCredentials.getDefaultInstance();
            }

            /**
             * Same case-5 check as getGoogleIam under the b0_2 return type.
             */
            public b0_2 getGoogleIamOrBuilder() {
                return this.a == 5 ? (GoogleIAMCredentials)this.b : GoogleIAMCredentials.getDefaultInstance();
            }

            /**
             * Same lazy decode as getAccessToken, guarded by case 3; any other case returns "" and
             * leaves b alone.
             */
            public String getGoogleRefreshToken() {
                Object ref = this.a == 3 ? this.b : "";
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (this.a == 3) {
                        this.b = s;
                    }

                    return s;
                }
            }

            /**
             * Bytes form of the refresh token: cached in b only under case 3, otherwise an
             * uncached empty ByteString.
             */
            public ByteString getGoogleRefreshTokenBytes() {
                Object ref = this.a == 3 ? this.b : "";
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    if (this.a == 3) {
                        this.b = b;
                    }

                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            /**
             * At most one branch matches because a holds one number. The string members use
             * computeStringSize, which accepts b in either String or ByteString form, and the
             * others use computeMessageSize. Worked example: a case-1 token of 10 bytes gives 1
             * tag + 1 length + 10 = 12, plus any unknown fields; the Empty marker of case 2 gives
             * 1 tag + 1 zero length = 2.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                } else {
                    size = 0;
                    if (this.a == 1) {
                        size += GeneratedMessageV3.computeStringSize(1, this.b);
                    }

                    if (this.a == 2) {
                        size += CodedOutputStream.computeMessageSize(2, (Empty)this.b);
                    }

                    if (this.a == 3) {
                        size += GeneratedMessageV3.computeStringSize(3, this.b);
                    }

                    if (this.a == 4) {
                        size += CodedOutputStream.computeMessageSize(4, (ServiceAccountJWTAccessCredentials)this.b);
                    }

                    if (this.a == 5) {
                        size += CodedOutputStream.computeMessageSize(5, (GoogleIAMCredentials)this.b);
                    }

                    if (this.a == 6) {
                        size += CodedOutputStream.computeMessageSize(6, (MetadataCredentialsFromPlugin)this.b);
                    }

                    if (this.a == 7) {
                        size += CodedOutputStream.computeMessageSize(7, (StsService)this.b);
                    }

                    size += this.getUnknownFields().getSerializedSize();
                    this.memoizedSize = size;
                    return size;
                }
            }

            /**
             * Case 4 only; otherwise returns the default with an empty key and a lifetime of 0.
             */
            public ServiceAccountJWTAccessCredentials getServiceAccountJwtAccess() {
                return this.a == 4 ? (ServiceAccountJWTAccessCredentials)this.b : ServiceAccountJWTAccessCredentials.getDefaultInstance();
            }

            /**
             * Same case-4 check as getServiceAccountJwtAccess under the h0_2 return type.
             */
            public h0_2 getServiceAccountJwtAccessOrBuilder() {
                return this.a == 4 ? (ServiceAccountJWTAccessCredentials)this.b : ServiceAccountJWTAccessCredentials.getDefaultInstance();
            }

            /**
             * Case 7 only; otherwise returns the StsService default with all nine strings empty.
             */
            public StsService getStsService() {
                return this.a == 7 ? (StsService)this.b : StsService.getDefaultInstance();
            }

            /**
             * Same case-7 check as getStsService under the k0_2 return type.
             */
            public k0_2 getStsServiceOrBuilder() {
                return this.a == 7 ? (StsService)this.b : StsService.getDefaultInstance();
            }

            /**
             * Only the selected member is mixed in, keyed by its field number, so the same text
             * under case 1 and case 3 hashes differently. With no member set, only the seed and
             * the unknown fields count. The result is cached in memoizedHashCode, with 0 meaning
             * not yet computed.
             */
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                } else {
                    int hash = getDescriptor().hashCode() + 779;
                    switch(this.a) {
                        case 1:
                            hash = HashCombiner.combine(hash, 37, 1, 53) + this.getAccessToken().hashCode();
                            break;
                        case 2:
                            hash = HashCombiner.combine(hash, 37, 2, 53) + this.getGoogleComputeEngine().hashCode();
                            break;
                        case 3:
                            hash = HashCombiner.combine(hash, 37, 3, 53) + this.getGoogleRefreshToken().hashCode();
                            break;
                        case 4:
                            hash = HashCombiner.combine(hash, 37, 4, 53) + this.getServiceAccountJwtAccess().hashCode();
                            break;
                        case 5:
                            hash = HashCombiner.combine(hash, 37, 5, 53) + this.getGoogleIam().hashCode();
                            break;
                        case 6:
                            hash = HashCombiner.combine(hash, 37, 6, 53) + this.getFromPlugin().hashCode();
                            break;
                        case 7:
                            hash = HashCombiner.combine(hash, 37, 7, 53) + this.getStsService().hashCode();
                    }

                    hash = hash * 29 + this.getUnknownFields().hashCode();
                    this.memoizedHashCode = hash;
                    return hash;
                }
            }

            /**
             * Binds reflection accessors for CallCredentials and y_2; the setup runs once.
             */
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GrpcServiceProto.callCredentialsFieldAccessorTable.ensureFieldAccessorsInitialized(GoogleGrpc.CallCredentials.class, y_2.class);
            }

            public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new CallCredentials();
            }

            /**
             * Writes the single selected member and then unknown fields; an instance with a of 0
             * writes only its unknown fields, matching getSerializedSize.
             */
            public void writeTo(CodedOutputStream outputStream) throws IOException {
                if (this.a == 1) {
                    GeneratedMessageV3.writeString(outputStream, 1, this.b);
                }

                if (this.a == 2) {
                    outputStream.writeMessage(2, (Empty)this.b);
                }

                if (this.a == 3) {
                    GeneratedMessageV3.writeString(outputStream, 3, this.b);
                }

                if (this.a == 4) {
                    outputStream.writeMessage(4, (ServiceAccountJWTAccessCredentials)this.b);
                }

                if (this.a == 5) {
                    outputStream.writeMessage(5, (GoogleIAMCredentials)this.b);
                }

                if (this.a == 6) {
                    outputStream.writeMessage(6, (MetadataCredentialsFromPlugin)this.b);
                }

                if (this.a == 7) {
                    outputStream.writeMessage(7, (StsService)this.b);
                }

                this.getUnknownFields().writeTo(outputStream);
            }

            /**
             * Leaves a at 0 and b null, so the default reports CREDENTIALSPECIFIER_NOT_SET, and
             * every typed getter falls back to "" or a default message instead of casting null.
             */
            public CallCredentials() {
            }

            /**
             * Copies the prototype's selected member into an empty builder.
             */
            public static y_2 newBuilder(CallCredentials prototype) {
                y_2 builder = d.toBuilder();
                builder.mergeFrom(prototype);
                return builder;
            }

            /**
             * Delimited read with an extension registry handed to the parser.
             */
            public static CallCredentials parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (CallCredentials)GeneratedMessageV3.parseDelimitedWithIOException(e, stream, extensionRegistryLite);
            }

            public static CallCredentials parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (CallCredentials)e.parseFrom(byteBuffer, extensionRegistryLite);
            }

            public static CallCredentials parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return (CallCredentials)e.parseFrom(byteString);
            }

            public y_2 newBuilderForType() {
                return newBuilder();
            }

            /**
             * The default returns a new y_2 without merging; any other instance is merged into a
             * fresh y_2.
             */
            public y_2 toBuilder() {
                if (this == d) {
                    return new y_2();
                }
                y_2 builder = new y_2();
                builder.mergeFrom(this);
                return builder;
            }

            public static CallCredentials parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (CallCredentials)e.parseFrom(byteString, extensionRegistryLite);
            }

            public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new y_2(parent);
            }

            /**
             * Parses the whole array as one message; if two encodings are concatenated, the later
             * member is the one set in the result.
             */
            public static CallCredentials parseFrom(byte[] bs) throws InvalidProtocolBufferException {
                return (CallCredentials)e.parseFrom(bs);
            }

            public static CallCredentials parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (CallCredentials)e.parseFrom(bs, extensionRegistryLite);
            }

            /**
             * Reads to end of stream; the stream must contain only this message.
             */
            public static CallCredentials parseFrom(InputStream inputStream) throws IOException {
                return (CallCredentials)GeneratedMessageV3.parseWithIOException(e, inputStream);
            }

            public static CallCredentials parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (CallCredentials)GeneratedMessageV3.parseWithIOException(e, stream, extensionRegistryLite);
            }

            public static CallCredentials parseFrom(CodedInputStream codedInputStream) throws IOException {
                return (CallCredentials)GeneratedMessageV3.parseWithIOException(e, codedInputStream);
            }

            public static CallCredentials parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (CallCredentials)GeneratedMessageV3.parseWithIOException(e, codedInputStream, extensionRegistryLite);
            }

            public static CallCredentials getDefaultInstance() {
                return d;
            }

            public static Parser<CallCredentials> parser() {
                return e;
            }

            public Parser<CallCredentials> getParserForType() {
                return e;
            }

            /**
             * Each has method compares a with one field number, so at most one of the seven
             * returns true, and none does when a is 0.
             */
            public boolean hasAccessToken() {
                return this.a == 1;
            }

            /**
             * True only for the plugin member; the other six has methods are then false.
             */
            public boolean hasFromPlugin() {
                return this.a == 6;
            }

            public boolean hasGoogleComputeEngine() {
                return this.a == 2;
            }

            public boolean hasGoogleIam() {
                return this.a == 5;
            }

            public boolean hasGoogleRefreshToken() {
                return this.a == 3;
            }

            public boolean hasServiceAccountJwtAccess() {
                return this.a == 4;
            }

            public boolean hasStsService() {
                return this.a == 7;
            }

            /**
             * The first call caches 1 in c and returns true; nothing in the fields can make it
             * false.
             */
            public final boolean isInitialized() {
                byte isInit = this.c;
                if (isInit == 1) {
                    return true;
                } else if (isInit == 0) {
                    return false;
                } else {
                    this.c = 1;
                    return true;
                }
            }

            /**
             * Pairs each oneof member with its wire field number; CREDENTIALSPECIFIER_NOT_SET is 0
             * and matches a CallCredentials with no member chosen.
             */
            public enum CredentialSpecifierCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
                ACCESS_TOKEN(1),
                GOOGLE_COMPUTE_ENGINE(2),
                GOOGLE_REFRESH_TOKEN(3),
                SERVICE_ACCOUNT_JWT_ACCESS(4),
                GOOGLE_IAM(5),
                FROM_PLUGIN(6),
                STS_SERVICE(7),
                CREDENTIALSPECIFIER_NOT_SET(0);

                /**
                 * Field number of the member, returned by getNumber and equal to the value of
                 * CallCredentials.a for that case.
                 */
                public final int a;

                CredentialSpecifierCase(int value) {
                    this.a = value;
                }

                /**
                 * Deprecated alias for forNumber with the same null result outside 0 to 7.
                 */
                @Deprecated
                public static CredentialSpecifierCase valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Numbers 0 to 7 map to constants; 8 or any negative value returns null.
                 */
                public static CredentialSpecifierCase forNumber(int value) {
                    switch(value) {
                        case 0:
                            return CREDENTIALSPECIFIER_NOT_SET;
                        case 1:
                            return ACCESS_TOKEN;
                        case 2:
                            return GOOGLE_COMPUTE_ENGINE;
                        case 3:
                            return GOOGLE_REFRESH_TOKEN;
                        case 4:
                            return SERVICE_ACCOUNT_JWT_ACCESS;
                        case 5:
                            return GOOGLE_IAM;
                        case 6:
                            return FROM_PLUGIN;
                        case 7:
                            return STS_SERVICE;
                        default:
                            return null;
                    }
                }

                /**
                 * Returns the stored field number, for example 7 for STS_SERVICE.
                 */
                public int getNumber() {
                    return this.a;
                }
            }

            /**
             * Nine string settings for a token-exchange credential, one per field. None of them
             * tracks presence, so an empty string and an unset field are indistinguishable, and
             * neither is serialized. Each getter lazily decodes its slot and caches the form it
             * produced.
             */
            public static final class StsService extends GeneratedMessageV3 implements k0_2 {
                /**
                 * Constants are declared alphabetically, but the wire numbers run 1 to 9 in the
                 * slot order a to i.
                 */
                public static final int ACTOR_TOKEN_PATH_FIELD_NUMBER = 8;
                public static final int ACTOR_TOKEN_TYPE_FIELD_NUMBER = 9;
                public static final int AUDIENCE_FIELD_NUMBER = 3;
                public static final int REQUESTED_TOKEN_TYPE_FIELD_NUMBER = 5;
                public static final int RESOURCE_FIELD_NUMBER = 2;
                public static final int SCOPE_FIELD_NUMBER = 4;
                public static final int SUBJECT_TOKEN_PATH_FIELD_NUMBER = 6;
                public static final int SUBJECT_TOKEN_TYPE_FIELD_NUMBER = 7;
                public static final int TOKEN_EXCHANGE_SERVICE_URI_FIELD_NUMBER = 1;
                private static final long serialVersionUID = 0L;
                /**
                 * Default instance with all nine strings empty; toBuilder compares against it by
                 * identity.
                 */
                public static final StsService k = new StsService();
                /**
                 * Parser behind the static parse methods and returned by parser() and
                 * getParserForType().
                 */
                public static final i0_2 l = new i0_2();
                // String fields 1 to 9 in field number order, each a String or ByteString
                public volatile Object a = "";
                public volatile Object b = "";
                public volatile Object c = "";
                public volatile Object d = "";
                public volatile Object e = "";
                public volatile Object f = "";
                public volatile Object g = "";
                public volatile Object h = "";
                public volatile Object i = "";
                // Memoized isInitialized result, -1 when not yet computed
                public byte j = -1;

                /**
                 * Builder path: the builder must fill all nine slots, since the getters cast
                 * whatever they hold to String or ByteString.
                 */
                public StsService(GeneratedMessageV3.Builder builder) {
                    super(builder);
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return GrpcServiceProto.stsServiceDescriptor;
                }

                public static j0_2 newBuilder() {
                    return k.toBuilder();
                }

                public static StsService parseDelimitedFrom(InputStream stream) throws IOException {
                    return (StsService)GeneratedMessageV3.parseDelimitedWithIOException(l, stream);
                }

                public static StsService parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                    return (StsService)l.parseFrom(byteBuffer);
                }

                /**
                 * Compares the nine strings in field-number order by decoded value, then the
                 * unknown fields. The first mismatch returns false, so later slots are not decoded
                 * on that call.
                 */
                public boolean equals(Object object) {
                    if (object == this) {
                        return true;
                    } else if (!(object instanceof StsService)) {
                        return super.equals(object);
                    } else {
                        StsService other = (StsService)object;
                        if (!this.getTokenExchangeServiceUri().equals(other.getTokenExchangeServiceUri())) {
                            return false;
                        } else if (!this.getResource().equals(other.getResource())) {
                            return false;
                        } else if (!this.getAudience().equals(other.getAudience())) {
                            return false;
                        } else if (!this.getScope().equals(other.getScope())) {
                            return false;
                        } else if (!this.getRequestedTokenType().equals(other.getRequestedTokenType())) {
                            return false;
                        } else if (!this.getSubjectTokenPath().equals(other.getSubjectTokenPath())) {
                            return false;
                        } else if (!this.getSubjectTokenType().equals(other.getSubjectTokenType())) {
                            return false;
                        } else if (!this.getActorTokenPath().equals(other.getActorTokenPath())) {
                            return false;
                        } else if (!this.getActorTokenType().equals(other.getActorTokenType())) {
                            return false;
                        } else {
                            return this.getUnknownFields().equals(other.getUnknownFields());
                        }
                    }
                }

                /**
                 * Field 8, slot h: if the slot holds bytes, they are decoded once and the String
                 * is cached back. The same pattern serves each of the nine strings.
                 */
                public String getActorTokenPath() {
                    Object ref = this.h;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.h = s;
                        return s;
                    }
                }

                /**
                 * Field 8 as UTF-8: a String slot is encoded once, and the ByteString replaces it.
                 */
                public ByteString getActorTokenPathBytes() {
                    Object ref = this.h;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.h = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * Field 9, slot i, read as a String and cached after the first decode.
                 */
                public String getActorTokenType() {
                    Object ref = this.i;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.i = s;
                        return s;
                    }
                }

                /**
                 * Field 9 as bytes, cached in slot i after the first encode.
                 */
                public ByteString getActorTokenTypeBytes() {
                    Object ref = this.i;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.i = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * Field 3, slot c, with the same lazy decode and cache.
                 */
                public String getAudience() {
                    Object ref = this.c;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.c = s;
                        return s;
                    }
                }

                /**
                 * Field 3 as bytes, encoding slot c once if it holds a String.
                 */
                public ByteString getAudienceBytes() {
                    Object ref = this.c;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.c = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                public StsService getDefaultInstanceForType() {
                    return k;
                }

                /**
                 * Field 5, slot e, decoded once if stored as bytes.
                 */
                public String getRequestedTokenType() {
                    Object ref = this.e;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.e = s;
                        return s;
                    }
                }

                /**
                 * Field 5 as bytes, cached back into slot e.
                 */
                public ByteString getRequestedTokenTypeBytes() {
                    Object ref = this.e;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.e = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * Field 2, slot b, decoded once if stored as bytes.
                 */
                public String getResource() {
                    Object ref = this.b;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.b = s;
                        return s;
                    }
                }

                /**
                 * Field 2 as bytes, cached back into slot b.
                 */
                public ByteString getResourceBytes() {
                    Object ref = this.b;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.b = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * Field 4, slot d, decoded once if stored as bytes.
                 */
                public String getScope() {
                    Object ref = this.d;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.d = s;
                        return s;
                    }
                }

                /**
                 * Field 4 as bytes, cached back into slot d.
                 */
                public ByteString getScopeBytes() {
                    Object ref = this.d;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.d = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * Sums only the non-empty strings, each as tag + length + UTF-8 bytes; every field
                 * number here is below 16, so each tag takes one byte. Worked example: a 20-byte
                 * audience and a 5-byte scope give (1 + 1 + 20) + (1 + 1 + 5) = 29 bytes before
                 * unknown fields.
                 */
                public int getSerializedSize() {
                    int size = this.memoizedSize;
                    if (size != -1) {
                        return size;
                    } else {
                        size = 0;
                        if (!GeneratedMessageV3.isStringEmpty(this.a)) {
                            size += GeneratedMessageV3.computeStringSize(1, this.a);
                        }

                        if (!GeneratedMessageV3.isStringEmpty(this.b)) {
                            size += GeneratedMessageV3.computeStringSize(2, this.b);
                        }

                        if (!GeneratedMessageV3.isStringEmpty(this.c)) {
                            size += GeneratedMessageV3.computeStringSize(3, this.c);
                        }

                        if (!GeneratedMessageV3.isStringEmpty(this.d)) {
                            size += GeneratedMessageV3.computeStringSize(4, this.d);
                        }

                        if (!GeneratedMessageV3.isStringEmpty(this.e)) {
                            size += GeneratedMessageV3.computeStringSize(5, this.e);
                        }

                        if (!GeneratedMessageV3.isStringEmpty(this.f)) {
                            size += GeneratedMessageV3.computeStringSize(6, this.f);
                        }

                        if (!GeneratedMessageV3.isStringEmpty(this.g)) {
                            size += GeneratedMessageV3.computeStringSize(7, this.g);
                        }

                        if (!GeneratedMessageV3.isStringEmpty(this.h)) {
                            size += GeneratedMessageV3.computeStringSize(8, this.h);
                        }

                        if (!GeneratedMessageV3.isStringEmpty(this.i)) {
                            size += GeneratedMessageV3.computeStringSize(9, this.i);
                        }

                        size += this.getUnknownFields().getSerializedSize();
                        this.memoizedSize = size;
                        return size;
                    }
                }

                /**
                 * Field 6, slot f, decoded once if stored as bytes.
                 */
                public String getSubjectTokenPath() {
                    Object ref = this.f;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.f = s;
                        return s;
                    }
                }

                /**
                 * Field 6 as bytes, cached back into slot f.
                 */
                public ByteString getSubjectTokenPathBytes() {
                    Object ref = this.f;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.f = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * Field 7, slot g, decoded once if stored as bytes.
                 */
                public String getSubjectTokenType() {
                    Object ref = this.g;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.g = s;
                        return s;
                    }
                }

                /**
                 * Field 7 as bytes, cached back into slot g.
                 */
                public ByteString getSubjectTokenTypeBytes() {
                    Object ref = this.g;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.g = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * Field 1, slot a, decoded once if stored as bytes.
                 */
                public String getTokenExchangeServiceUri() {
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
                 * Field 1 as bytes, cached back into slot a.
                 */
                public ByteString getTokenExchangeServiceUriBytes() {
                    Object ref = this.a;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.a = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * All nine strings are mixed in unconditionally in field order, each as multiply
                 * by 37 and add the field number, then multiply by 53 and add the string's hash.
                 * Empty strings hash to 0, yet the default instance still moves away from the seed
                 * through the multipliers and the added field numbers.
                 */
                public int hashCode() {
                    if (this.memoizedHashCode != 0) {
                        return this.memoizedHashCode;
                    } else {
                        int hash = getDescriptor().hashCode() + 779;
                        hash = hash * 37 + 1;
                        hash = hash * 53 + this.getTokenExchangeServiceUri().hashCode();
                        hash = hash * 37 + 2;
                        hash = hash * 53 + this.getResource().hashCode();
                        hash = hash * 37 + 3;
                        hash = hash * 53 + this.getAudience().hashCode();
                        hash = hash * 37 + 4;
                        hash = hash * 53 + this.getScope().hashCode();
                        hash = hash * 37 + 5;
                        hash = hash * 53 + this.getRequestedTokenType().hashCode();
                        hash = hash * 37 + 6;
                        hash = hash * 53 + this.getSubjectTokenPath().hashCode();
                        hash = hash * 37 + 7;
                        hash = hash * 53 + this.getSubjectTokenType().hashCode();
                        hash = hash * 37 + 8;
                        hash = hash * 53 + this.getActorTokenPath().hashCode();
                        hash = hash * 37 + 9;
                        hash = hash * 53 + this.getActorTokenType().hashCode();
                        // Unknown fields enter last, matching their final place in equals.
                        hash = hash * 29 + this.getUnknownFields().hashCode();
                        this.memoizedHashCode = hash;
                        return hash;
                    }
                }

                public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return GrpcServiceProto.stsServiceFieldAccessorTable.ensureFieldAccessorsInitialized(StsService.class, j0_2.class);
                }

                public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                    return new StsService();
                }

                /**
                 * Writes the non-empty strings in field order 1 to 9, under the same tests as
                 * getSerializedSize, and then the unknown fields.
                 */
                public void writeTo(CodedOutputStream outputStream) throws IOException {
                    if (!GeneratedMessageV3.isStringEmpty(this.a)) {
                        GeneratedMessageV3.writeString(outputStream, 1, this.a);
                    }

                    if (!GeneratedMessageV3.isStringEmpty(this.b)) {
                        GeneratedMessageV3.writeString(outputStream, 2, this.b);
                    }

                    if (!GeneratedMessageV3.isStringEmpty(this.c)) {
                        GeneratedMessageV3.writeString(outputStream, 3, this.c);
                    }

                    if (!GeneratedMessageV3.isStringEmpty(this.d)) {
                        GeneratedMessageV3.writeString(outputStream, 4, this.d);
                    }

                    if (!GeneratedMessageV3.isStringEmpty(this.e)) {
                        GeneratedMessageV3.writeString(outputStream, 5, this.e);
                    }

                    if (!GeneratedMessageV3.isStringEmpty(this.f)) {
                        GeneratedMessageV3.writeString(outputStream, 6, this.f);
                    }

                    if (!GeneratedMessageV3.isStringEmpty(this.g)) {
                        GeneratedMessageV3.writeString(outputStream, 7, this.g);
                    }

                    if (!GeneratedMessageV3.isStringEmpty(this.h)) {
                        GeneratedMessageV3.writeString(outputStream, 8, this.h);
                    }

                    if (!GeneratedMessageV3.isStringEmpty(this.i)) {
                        GeneratedMessageV3.writeString(outputStream, 9, this.i);
                    }

                    this.getUnknownFields().writeTo(outputStream);
                }

                /**
                 * Sets all nine slots to empty Strings, so the default serializes to nothing but
                 * its unknown fields.
                 */
                public StsService() {
                    this.a = "";
                    this.b = "";
                    this.c = "";
                    this.d = "";
                    this.e = "";
                    this.f = "";
                    this.g = "";
                    this.h = "";
                    this.i = "";
                }

                /**
                 * Copies the prototype's non-empty strings into an empty builder.
                 */
                public static j0_2 newBuilder(StsService prototype) {
                    j0_2 builder = k.toBuilder();
                    builder.mergeFrom(prototype);
                    return builder;
                }

                public static StsService parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (StsService)GeneratedMessageV3.parseDelimitedWithIOException(l, stream, extensionRegistryLite);
                }

                public static StsService parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (StsService)l.parseFrom(byteBuffer, extensionRegistryLite);
                }

                public static StsService parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                    return (StsService)l.parseFrom(byteString);
                }

                public j0_2 newBuilderForType() {
                    return newBuilder();
                }

                /**
                 * The default returns a new j0_2 without merging; any other instance is merged
                 * into a fresh one.
                 */
                public j0_2 toBuilder() {
                    if (this == k) {
                        return new j0_2();
                    }
                    j0_2 builder = new j0_2();
                    builder.mergeFrom(this);
                    return builder;
                }

                public static StsService parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (StsService)l.parseFrom(byteString, extensionRegistryLite);
                }

                public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                    return new j0_2(parent);
                }

                public static StsService parseFrom(byte[] bs) throws InvalidProtocolBufferException {
                    return (StsService)l.parseFrom(bs);
                }

                public static StsService parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (StsService)l.parseFrom(bs, extensionRegistryLite);
                }

                public static StsService parseFrom(InputStream inputStream) throws IOException {
                    return (StsService)GeneratedMessageV3.parseWithIOException(l, inputStream);
                }

                public static StsService parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (StsService)GeneratedMessageV3.parseWithIOException(l, inputStream, extensionRegistryLite);
                }

                public static StsService parseFrom(CodedInputStream codedInputStream) throws IOException {
                    return (StsService)GeneratedMessageV3.parseWithIOException(l, codedInputStream);
                }

                public static StsService parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (StsService)GeneratedMessageV3.parseWithIOException(l, codedInputStream, extensionRegistryLite);
                }

                public static StsService getDefaultInstance() {
                    return k;
                }

                public static Parser<StsService> parser() {
                    return l;
                }

                public Parser<StsService> getParserForType() {
                    return l;
                }

                /**
                 * The first call caches 1 in j and returns true; no field content can make it
                 * fail.
                 */
                public final boolean isInitialized() {
                    byte isInit = this.j;
                    if (isInit == 1) {
                        return true;
                    } else if (isInit == 0) {
                        return false;
                    } else {
                        this.j = 1;
                        return true;
                    }
                }
            }

            /**
             * Names a credential plugin (field 1, slot c) and carries its configuration in a
             * oneof. The config is either a deprecated Struct (field 2) or an Any (field 3),
             * stored in b with the chosen number in a. The name has no presence, while the config
             * member is present only when a selects it.
             */
            public static final class MetadataCredentialsFromPlugin extends GeneratedMessageV3 implements e0_2 {
                /**
                 * Number 1 belongs to the name, outside the oneof, which is why ConfigTypeCase has
                 * no constant for it.
                 */
                public static final int CONFIG_FIELD_NUMBER = 2;
                public static final int NAME_FIELD_NUMBER = 1;
                public static final int TYPED_CONFIG_FIELD_NUMBER = 3;
                private static final long serialVersionUID = 0L;
                /**
                 * Default instance with an empty name and a at 0; toBuilder compares against it by
                 * identity.
                 */
                public static final MetadataCredentialsFromPlugin e = new MetadataCredentialsFromPlugin();
                /**
                 * Parser behind the static parse methods and returned by parser() and
                 * getParserForType().
                 */
                public static final c0_2 f = new c0_2();
                // Value of the config type oneof (Struct or Any)
                public Object b;
                // Field number of the set config type, 0 when none is set
                public int a = 0;
                // Name, a String or ByteString
                public volatile Object c = "";
                // Memoized isInitialized result, -1 when not yet computed
                public byte d = -1;

                public MetadataCredentialsFromPlugin(GeneratedMessageV3.Builder builder) {
                    super(builder);
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return GrpcServiceProto.metadataCredentialsFromPluginDescriptor;
                }

                public static d0_2 newBuilder() {
                    return e.toBuilder();
                }

                public static MetadataCredentialsFromPlugin parseDelimitedFrom(InputStream stream) throws IOException {
                    return (MetadataCredentialsFromPlugin)GeneratedMessageV3.parseDelimitedWithIOException(f, stream);
                }

                public static MetadataCredentialsFromPlugin parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                    return (MetadataCredentialsFromPlugin)f.parseFrom(byteBuffer);
                }

                /**
                 * Compares the name first, then the config case, then only the selected config
                 * member, and finally the unknown fields.
                 */
                public boolean equals(Object object) {
                    if (object == this) {
                        return true;
                    } else if (!(object instanceof MetadataCredentialsFromPlugin)) {
                        return super.equals(object);
                    } else {
                        MetadataCredentialsFromPlugin other = (MetadataCredentialsFromPlugin)object;
                        if (!this.getName().equals(other.getName())) {
                            return false;
                        } else if (!this.getConfigTypeCase().equals(other.getConfigTypeCase())) {
                            return false;
                        } else {
                            switch(this.a) {
                                case 2:
                                    if (!this.getConfig().equals(other.getConfig())) {
                                        return false;
                                    }
                                    break;
                                case 3:
                                    if (!this.getTypedConfig().equals(other.getTypedConfig())) {
                                        return false;
                                    }
                            }

                            return this.getUnknownFields().equals(other.getUnknownFields());
                        }
                    }
                }

                /**
                 * Deprecated Struct form. It returns the empty Struct unless case 2 is set,
                 * including when an Any config occupies the oneof.
                 */
                @Deprecated
                public Struct getConfig() {
                    return this.a == 2 ? (Struct)this.b : Struct.getDefaultInstance();
                }

                /**
                 * Same case-2 check as getConfig, typed through StructOrBuilder.
                 */
                @Deprecated
                public StructOrBuilder getConfigOrBuilder() {
                    return this.a == 2 ? (Struct)this.b : Struct.getDefaultInstance();
                }

                /**
                 * Converts a to the enum; 0, 2 and 3 give constants, while 1 and any other value
                 * give null.
                 */
                public GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin.ConfigTypeCase getConfigTypeCase() {
                    return GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin.ConfigTypeCase.forNumber(this.a);
                }

                public MetadataCredentialsFromPlugin getDefaultInstanceForType() {
                    return e;
                }

                /**
                 * Name getter: decodes slot c on first read if it holds bytes and caches the
                 * String.
                 */
                public String getName() {
                    Object ref = this.c;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.c = s;
                        return s;
                    }
                }

                /**
                 * Name as UTF-8 bytes, cached back into slot c.
                 */
                public ByteString getNameBytes() {
                    Object ref = this.c;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.c = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * Counts the name when non-empty and then whichever config member a selects. For a
                 * of 0 only the name and unknown fields count; for example a 6-byte name alone
                 * gives 1 + 1 + 6 = 8 bytes.
                 */
                public int getSerializedSize() {
                    int size = this.memoizedSize;
                    if (size != -1) {
                        return size;
                    } else {
                        size = 0;
                        if (!GeneratedMessageV3.isStringEmpty(this.c)) {
                            size += GeneratedMessageV3.computeStringSize(1, this.c);
                        }

                        if (this.a == 2) {
                            size += CodedOutputStream.computeMessageSize(2, (Struct)this.b);
                        }

                        if (this.a == 3) {
                            size += CodedOutputStream.computeMessageSize(3, (Any)this.b);
                        }

                        size += this.getUnknownFields().getSerializedSize();
                        this.memoizedSize = size;
                        return size;
                    }
                }

                /**
                 * Returns the Any as stored, with its type URL and packed bytes, without unpacking
                 * it; it returns the empty Any unless case 3 is set.
                 */
                public Any getTypedConfig() {
                    return this.a == 3 ? (Any)this.b : Any.getDefaultInstance();
                }

                /**
                 * Same case-3 check as getTypedConfig, typed through AnyOrBuilder.
                 */
                public AnyOrBuilder getTypedConfigOrBuilder() {
                    return this.a == 3 ? (Any)this.b : Any.getDefaultInstance();
                }

                /**
                 * The name is mixed in unconditionally with the inline steps for field 1. The
                 * config member joins only when selected, keyed by 2 or 3.
                 */
                public int hashCode() {
                    if (this.memoizedHashCode != 0) {
                        return this.memoizedHashCode;
                    } else {
                        int hash = getDescriptor().hashCode() + 779;
                        hash = hash * 37 + 1;
                        hash = hash * 53 + this.getName().hashCode();
                        switch(this.a) {
                            case 2:
                                hash = HashCombiner.combine(hash, 37, 2, 53) + this.getConfig().hashCode();
                                break;
                            case 3:
                                hash = HashCombiner.combine(hash, 37, 3, 53) + this.getTypedConfig().hashCode();
                        }

                        hash = hash * 29 + this.getUnknownFields().hashCode();
                        this.memoizedHashCode = hash;
                        return hash;
                    }
                }

                public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return GrpcServiceProto.metadataCredentialsFromPluginFieldAccessorTable.ensureFieldAccessorsInitialized(GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin.class, d0_2.class);
                }

                public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                    return new MetadataCredentialsFromPlugin();
                }

                /**
                 * Writes the name when non-empty, then the selected config member, then unknown
                 * fields, in the same order getSerializedSize counts them.
                 */
                public void writeTo(CodedOutputStream outputStream) throws IOException {
                    if (!GeneratedMessageV3.isStringEmpty(this.c)) {
                        GeneratedMessageV3.writeString(outputStream, 1, this.c);
                    }

                    if (this.a == 2) {
                        outputStream.writeMessage(2, (Struct)this.b);
                    }

                    if (this.a == 3) {
                        outputStream.writeMessage(3, (Any)this.b);
                    }

                    this.getUnknownFields().writeTo(outputStream);
                }

                /**
                 * Sets the name to an empty String and leaves a at 0 and b null, so no config
                 * member is chosen.
                 */
                public MetadataCredentialsFromPlugin() {
                    this.c = "";
                }

                public static d0_2 newBuilder(MetadataCredentialsFromPlugin prototype) {
                    d0_2 builder = e.toBuilder();
                    builder.mergeFrom(prototype);
                    return builder;
                }

                public static MetadataCredentialsFromPlugin parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (MetadataCredentialsFromPlugin)GeneratedMessageV3.parseDelimitedWithIOException(f, stream, extensionRegistryLite);
                }

                public static MetadataCredentialsFromPlugin parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (MetadataCredentialsFromPlugin)f.parseFrom(byteBuffer, extensionRegistryLite);
                }

                public static MetadataCredentialsFromPlugin parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                    return (MetadataCredentialsFromPlugin)f.parseFrom(byteString);
                }

                public d0_2 newBuilderForType() {
                    return newBuilder();
                }

                /**
                 * The default returns a new d0_2 without merging; any other instance is merged
                 * into a fresh one.
                 */
                public d0_2 toBuilder() {
                    if (this == e) {
                        return new d0_2();
                    }
                    d0_2 builder = new d0_2();
                    builder.mergeFrom(this);
                    return builder;
                }

                public static MetadataCredentialsFromPlugin parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (MetadataCredentialsFromPlugin)f.parseFrom(byteString, extensionRegistryLite);
                }

                public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                    return new d0_2(parent);
                }

                public static MetadataCredentialsFromPlugin parseFrom(byte[] bs) throws InvalidProtocolBufferException {
                    return (MetadataCredentialsFromPlugin)f.parseFrom(bs);
                }

                public static MetadataCredentialsFromPlugin parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (MetadataCredentialsFromPlugin)f.parseFrom(bs, extensionRegistryLite);
                }

                public static MetadataCredentialsFromPlugin parseFrom(InputStream inputStream) throws IOException {
                    return (MetadataCredentialsFromPlugin)GeneratedMessageV3.parseWithIOException(f, inputStream);
                }

                public static MetadataCredentialsFromPlugin parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (MetadataCredentialsFromPlugin)GeneratedMessageV3.parseWithIOException(f, inputStream, extensionRegistryLite);
                }

                public static MetadataCredentialsFromPlugin parseFrom(CodedInputStream codedInputStream) throws IOException {
                    return (MetadataCredentialsFromPlugin)GeneratedMessageV3.parseWithIOException(f, codedInputStream);
                }

                public static MetadataCredentialsFromPlugin parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (MetadataCredentialsFromPlugin)GeneratedMessageV3.parseWithIOException(f, codedInputStream, extensionRegistryLite);
                }

                public static MetadataCredentialsFromPlugin getDefaultInstance() {
                    return e;
                }

                public static Parser<MetadataCredentialsFromPlugin> parser() {
                    return f;
                }

                public Parser<MetadataCredentialsFromPlugin> getParserForType() {
                    return f;
                }

                /**
                 * True only for the deprecated Struct member; when an Any config is set, this is
                 * false and hasTypedConfig is true.
                 */
                @Deprecated
                public boolean hasConfig() {
                    return this.a == 2;
                }

                /**
                 * True only when a is 3; hasConfig and hasTypedConfig are never both true.
                 */
                public boolean hasTypedConfig() {
                    return this.a == 3;
                }

                /**
                 * The first call caches 1 in d and returns true.
                 */
                public final boolean isInitialized() {
                    byte isInit = this.d;
                    if (isInit == 1) {
                        return true;
                    } else if (isInit == 0) {
                        return false;
                    } else {
                        this.d = 1;
                        return true;
                    }
                }

                /**
                 * Constants for the two config members plus CONFIGTYPE_NOT_SET; CONFIG is
                 * deprecated like its getters.
                 */
                public enum ConfigTypeCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
                    @Deprecated
                    CONFIG(2),
                    TYPED_CONFIG(3),
                    CONFIGTYPE_NOT_SET(0);

                    public final int a;

                    ConfigTypeCase(int value) {
                        this.a = value;
                    }

                    @Deprecated
                    public static ConfigTypeCase valueOf(int value) {
                        return forNumber(value);
                    }

                    /**
                     * Case 1 falls into the default branch and returns null, because field 1 is
                     * the name and not part of the oneof. So forNumber(1) and forNumber(4) both
                     * return null, while 0, 2 and 3 return constants.
                     */
                    public static ConfigTypeCase forNumber(int value) {
                        switch(value) {
                            case 0:
                                return CONFIGTYPE_NOT_SET;
                            case 1:
                            default:
                                return null;
                            case 2:
                                return CONFIG;
                            case 3:
                                return TYPED_CONFIG;
                        }
                    }

                    public int getNumber() {
                        return this.a;
                    }
                }
            }

            /**
             * Two string settings with no presence tracking: authorization token (field 1, slot a)
             * and authority selector (field 2, slot b). Each is written only when non-empty, and
             * each getter caches the form it produced.
             */
            public static final class GoogleIAMCredentials extends GeneratedMessageV3 implements b0_2 {
                public static final int AUTHORITY_SELECTOR_FIELD_NUMBER = 2;
                public static final int AUTHORIZATION_TOKEN_FIELD_NUMBER = 1;
                private static final long serialVersionUID = 0L;
                /**
                 * Default instance with both strings empty; toBuilder compares against it by
                 * identity.
                 */
                public static final GoogleIAMCredentials d = new GoogleIAMCredentials();
                public static final z_2 e = new z_2();
                // Authorization token and authority selector, each a String or ByteString
                public volatile Object a = "";
                public volatile Object b = "";
                // Memoized isInitialized result, -1 when not yet computed
                public byte c = -1;

                public GoogleIAMCredentials(GeneratedMessageV3.Builder builder) {
                    super(builder);
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return GrpcServiceProto.googleIamCredentialsDescriptor;
                }

                public static a0_2 newBuilder() {
                    return d.toBuilder();
                }

                public static GoogleIAMCredentials parseDelimitedFrom(InputStream stream) throws IOException {
                    return (GoogleIAMCredentials)GeneratedMessageV3.parseDelimitedWithIOException(e, stream);
                }

                public static GoogleIAMCredentials parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                    return (GoogleIAMCredentials)e.parseFrom(byteBuffer);
                }

                /**
                 * Compares both strings by decoded value, token first, then the unknown fields.
                 */
                public boolean equals(Object object) {
                    if (object == this) {
                        return true;
                    } else if (!(object instanceof GoogleIAMCredentials)) {
                        return super.equals(object);
                    } else {
                        GoogleIAMCredentials other = (GoogleIAMCredentials)object;
                        if (!this.getAuthorizationToken().equals(other.getAuthorizationToken())) {
                            return false;
                        } else if (!this.getAuthoritySelector().equals(other.getAuthoritySelector())) {
                            return false;
                        } else {
                            return this.getUnknownFields().equals(other.getUnknownFields());
                        }
                    }
                }

                /**
                 * Decodes slot b on first read if it holds bytes and caches the String there.
                 */
                public String getAuthoritySelector() {
                    Object ref = this.b;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        this.b = s;
                        return s;
                    }
                }

                /**
                 * Selector as UTF-8 bytes, cached back into slot b.
                 */
                public ByteString getAuthoritySelectorBytes() {
                    Object ref = this.b;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.b = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * Decodes slot a on first read if it holds bytes and caches the String there.
                 */
                public String getAuthorizationToken() {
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
                 * Token as UTF-8 bytes, cached back into slot a.
                 */
                public ByteString getAuthorizationTokenBytes() {
                    Object ref = this.a;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.a = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                public GoogleIAMCredentials getDefaultInstanceForType() {
                    return d;
                }

                /**
                 * Counts each non-empty string as tag + length + bytes. Worked example: a 12-byte
                 * token and an empty selector give 1 + 1 + 12 = 14 bytes before unknown fields.
                 */
                public int getSerializedSize() {
                    int size = this.memoizedSize;
                    if (size != -1) {
                        return size;
                    } else {
                        size = 0;
                        if (!GeneratedMessageV3.isStringEmpty(this.a)) {
                            size += GeneratedMessageV3.computeStringSize(1, this.a);
                        }

                        if (!GeneratedMessageV3.isStringEmpty(this.b)) {
                            size += GeneratedMessageV3.computeStringSize(2, this.b);
                        }

                        size += this.getUnknownFields().getSerializedSize();
                        this.memoizedSize = size;
                        return size;
                    }
                }

                /**
                 * Both strings are hashed unconditionally. For two empty strings and a seed s, the
                 * value before unknown fields is ((37s + 1) * 53 * 37 + 2) * 53, with int
                 * arithmetic wrapping on overflow.
                 */
                public int hashCode() {
                    if (this.memoizedHashCode != 0) {
                        return this.memoizedHashCode;
                    } else {
                        int hash = getDescriptor().hashCode() + 779;
                        hash = hash * 37 + 1;
                        hash = hash * 53 + this.getAuthorizationToken().hashCode();
                        hash = hash * 37 + 2;
                        hash = hash * 53 + this.getAuthoritySelector().hashCode();
                        hash = hash * 29 + this.getUnknownFields().hashCode();
                        this.memoizedHashCode = hash;
                        return hash;
                    }
                }

                public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return GrpcServiceProto.googleIamCredentialsFieldAccessorTable.ensureFieldAccessorsInitialized(GoogleIAMCredentials.class, a0_2.class);
                }

                public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                    return new GoogleIAMCredentials();
                }

                /**
                 * Writes the non-empty strings in order 1, 2 and then unknown fields, under the
                 * same tests as getSerializedSize.
                 */
                public void writeTo(CodedOutputStream outputStream) throws IOException {
                    if (!GeneratedMessageV3.isStringEmpty(this.a)) {
                        GeneratedMessageV3.writeString(outputStream, 1, this.a);
                    }

                    if (!GeneratedMessageV3.isStringEmpty(this.b)) {
                        GeneratedMessageV3.writeString(outputStream, 2, this.b);
                    }

                    this.getUnknownFields().writeTo(outputStream);
                }

                /**
                 * Both slots start as empty Strings, so the default writes nothing.
                 */
                public GoogleIAMCredentials() {
                    this.a = "";
                    this.b = "";
                }

                public static a0_2 newBuilder(GoogleIAMCredentials prototype) {
                    a0_2 builder = d.toBuilder();
                    builder.mergeFrom(prototype);
                    return builder;
                }

                public static GoogleIAMCredentials parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (GoogleIAMCredentials)GeneratedMessageV3.parseDelimitedWithIOException(e, stream, extensionRegistryLite);
                }

                public static GoogleIAMCredentials parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (GoogleIAMCredentials)e.parseFrom(byteBuffer, extensionRegistryLite);
                }

                public static GoogleIAMCredentials parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                    return (GoogleIAMCredentials)e.parseFrom(byteString);
                }

                public a0_2 newBuilderForType() {
                    return newBuilder();
                }

                /**
                 * The default returns a new a0_2 without merging; any other instance is merged
                 * into a fresh one.
                 */
                public a0_2 toBuilder() {
                    if (this == d) {
                        return new a0_2();
                    }
                    a0_2 builder = new a0_2();
                    builder.mergeFrom(this);
                    return builder;
                }

                public static GoogleIAMCredentials parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (GoogleIAMCredentials)e.parseFrom(byteString, extensionRegistryLite);
                }

                public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                    return new a0_2(parent);
                }

                public static GoogleIAMCredentials parseFrom(byte[] bs) throws InvalidProtocolBufferException {
                    return (GoogleIAMCredentials)e.parseFrom(bs);
                }

                public static GoogleIAMCredentials parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (GoogleIAMCredentials)e.parseFrom(bs, extensionRegistryLite);
                }

                public static GoogleIAMCredentials parseFrom(InputStream inputStream) throws IOException {
                    return (GoogleIAMCredentials)GeneratedMessageV3.parseWithIOException(e, inputStream);
                }

                public static GoogleIAMCredentials parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (GoogleIAMCredentials)GeneratedMessageV3.parseWithIOException(e, inputStream, extensionRegistryLite);
                }

                public static GoogleIAMCredentials parseFrom(CodedInputStream codedInputStream) throws IOException {
                    return (GoogleIAMCredentials)GeneratedMessageV3.parseWithIOException(e, codedInputStream);
                }

                public static GoogleIAMCredentials parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (GoogleIAMCredentials)GeneratedMessageV3.parseWithIOException(e, codedInputStream, extensionRegistryLite);
                }

                public static GoogleIAMCredentials getDefaultInstance() {
                    return d;
                }

                public static Parser<GoogleIAMCredentials> parser() {
                    return e;
                }

                public Parser<GoogleIAMCredentials> getParserForType() {
                    return e;
                }

                public final boolean isInitialized() {
                    byte isInit = this.c;
                    if (isInit == 1) {
                        return true;
                    } else if (isInit == 0) {
                        return false;
                    } else {
                        this.c = 1;
                        return true;
                    }
                }
            }

            /**
             * Two settings: a JSON key string (field 1, slot a) and a 64-bit token lifetime in
             * seconds (field 2, slot b), written as an unsigned varint. A lifetime of 0 is the
             * default and is neither written nor distinguishable from unset.
             */
            public static final class ServiceAccountJWTAccessCredentials extends GeneratedMessageV3 implements h0_2 {
                public static final int JSON_KEY_FIELD_NUMBER = 1;
                public static final int TOKEN_LIFETIME_SECONDS_FIELD_NUMBER = 2;
                private static final long serialVersionUID = 0L;
                public static final ServiceAccountJWTAccessCredentials d = new ServiceAccountJWTAccessCredentials();
                public static final f0_2 e = new f0_2();
                // JSON key, a String or ByteString
                public volatile Object a = "";
                // Token lifetime in seconds
                public long b = 0L;
                // Memoized isInitialized result, -1 when not yet computed
                public byte c = -1;

                public ServiceAccountJWTAccessCredentials(GeneratedMessageV3.Builder builder) {
                    super(builder);
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return GrpcServiceProto.serviceAccountJwtAccessCredentialsDescriptor;
                }

                public static g0_2 newBuilder() {
                    return d.toBuilder();
                }

                public static ServiceAccountJWTAccessCredentials parseDelimitedFrom(InputStream stream) throws IOException {
                    return (ServiceAccountJWTAccessCredentials)GeneratedMessageV3.parseDelimitedWithIOException(e, stream);
                }

                public static ServiceAccountJWTAccessCredentials parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                    return (ServiceAccountJWTAccessCredentials)e.parseFrom(byteBuffer);
                }

                /**
                 * Compares the key by decoded value and the lifetime as a primitive long, then the
                 * unknown fields.
                 */
                public boolean equals(Object object) {
                    if (object == this) {
                        return true;
                    } else if (!(object instanceof ServiceAccountJWTAccessCredentials)) {
                        return super.equals(object);
                    } else {
                        ServiceAccountJWTAccessCredentials other = (ServiceAccountJWTAccessCredentials)object;
                        if (!this.getJsonKey().equals(other.getJsonKey())) {
                            return false;
                        } else if (this.getTokenLifetimeSeconds() != other.getTokenLifetimeSeconds()) {
                            return false;
                        } else {
                            return this.getUnknownFields().equals(other.getUnknownFields());
                        }
                    }
                }

                public ServiceAccountJWTAccessCredentials getDefaultInstanceForType() {
                    return d;
                }

                /**
                 * Decodes slot a on first read if it holds bytes and caches the String there.
                 */
                public String getJsonKey() {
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
                 * Key as UTF-8 bytes, cached back into slot a.
                 */
                public ByteString getJsonKeyBytes() {
                    Object ref = this.a;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.a = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                /**
                 * The lifetime uses computeUInt64Size. Worked example: 3600 seconds fits in a
                 * two-byte varint, so it takes 1 tag + 2 = 3 bytes. A negative long is encoded as
                 * a large unsigned value and takes the full 10-byte varint plus the tag.
                 */
                public int getSerializedSize() {
                    int size = this.memoizedSize;
                    if (size != -1) {
                        return size;
                    } else {
                        size = 0;
                        if (!GeneratedMessageV3.isStringEmpty(this.a)) {
                            size += GeneratedMessageV3.computeStringSize(1, this.a);
                        }

                        if (this.b != 0L) {
                            size += CodedOutputStream.computeUInt64Size(2, this.b);
                        }

                        size += this.getUnknownFields().getSerializedSize();
                        this.memoizedSize = size;
                        return size;
                    }
                }

                /**
                 * Internal.hashLong folds the 64-bit lifetime into an int from its upper and lower
                 * 32-bit halves before it is mixed in after field number 2.
                 */
                public int hashCode() {
                    if (this.memoizedHashCode != 0) {
                        return this.memoizedHashCode;
                    } else {
                        int hash = getDescriptor().hashCode() + 779;
                        hash = hash * 37 + 1;
                        hash = hash * 53 + this.getJsonKey().hashCode();
                        hash = hash * 37 + 2;
                        hash = hash * 53 + Internal.hashLong(this.getTokenLifetimeSeconds());
                        hash = hash * 29 + this.getUnknownFields().hashCode();
                        this.memoizedHashCode = hash;
                        return hash;
                    }
                }

                public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return GrpcServiceProto.serviceAccountJwtAccessCredentialsFieldAccessorTable.ensureFieldAccessorsInitialized(ServiceAccountJWTAccessCredentials.class, g0_2.class);
                }

                public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                    return new ServiceAccountJWTAccessCredentials();
                }

                /**
                 * Writes the key when non-empty and the lifetime when non-zero, matching
                 * getSerializedSize, then the unknown fields.
                 */
                public void writeTo(CodedOutputStream outputStream) throws IOException {
                    if (!GeneratedMessageV3.isStringEmpty(this.a)) {
                        GeneratedMessageV3.writeString(outputStream, 1, this.a);
                    }

                    if (this.b != 0L) {
                        outputStream.writeUInt64(2, this.b);
                    }

                    this.getUnknownFields().writeTo(outputStream);
                }

                /**
                 * Only the key needs an explicit empty String; the lifetime slot is already 0L
                 * from its declaration.
                 */
                public ServiceAccountJWTAccessCredentials() {
                    this.a = "";
                }

                public static g0_2 newBuilder(ServiceAccountJWTAccessCredentials prototype) {
                    g0_2 builder = d.toBuilder();
                    builder.mergeFrom(prototype);
                    return builder;
                }

                public static ServiceAccountJWTAccessCredentials parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (ServiceAccountJWTAccessCredentials)GeneratedMessageV3.parseDelimitedWithIOException(e, stream, extensionRegistryLite);
                }

                public static ServiceAccountJWTAccessCredentials parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (ServiceAccountJWTAccessCredentials)e.parseFrom(byteBuffer, extensionRegistryLite);
                }

                public static ServiceAccountJWTAccessCredentials parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                    return (ServiceAccountJWTAccessCredentials)e.parseFrom(byteString);
                }

                public g0_2 newBuilderForType() {
                    return newBuilder();
                }

                /**
                 * The default returns a new g0_2 without merging; any other instance is merged
                 * into a fresh one.
                 */
                public g0_2 toBuilder() {
                    if (this == d) {
                        return new g0_2();
                    }
                    g0_2 builder = new g0_2();
                    builder.mergeFrom(this);
                    return builder;
                }

                public static ServiceAccountJWTAccessCredentials parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (ServiceAccountJWTAccessCredentials)e.parseFrom(byteString, extensionRegistryLite);
                }

                public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                    return new g0_2(parent);
                }

                public static ServiceAccountJWTAccessCredentials parseFrom(byte[] bs) throws InvalidProtocolBufferException {
                    return (ServiceAccountJWTAccessCredentials)e.parseFrom(bs);
                }

                public static ServiceAccountJWTAccessCredentials parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return (ServiceAccountJWTAccessCredentials)e.parseFrom(bs, extensionRegistryLite);
                }

                public static ServiceAccountJWTAccessCredentials parseFrom(InputStream inputStream) throws IOException {
                    return (ServiceAccountJWTAccessCredentials)GeneratedMessageV3.parseWithIOException(e, inputStream);
                }

                public static ServiceAccountJWTAccessCredentials parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (ServiceAccountJWTAccessCredentials)GeneratedMessageV3.parseWithIOException(e, inputStream, extensionRegistryLite);
                }

                public static ServiceAccountJWTAccessCredentials parseFrom(CodedInputStream codedInputStream) throws IOException {
                    return (ServiceAccountJWTAccessCredentials)GeneratedMessageV3.parseWithIOException(e, codedInputStream);
                }

                public static ServiceAccountJWTAccessCredentials parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return (ServiceAccountJWTAccessCredentials)GeneratedMessageV3.parseWithIOException(e, codedInputStream, extensionRegistryLite);
                }

                public static ServiceAccountJWTAccessCredentials getDefaultInstance() {
                    return d;
                }

                public static Parser<ServiceAccountJWTAccessCredentials> parser() {
                    return e;
                }

                public Parser<ServiceAccountJWTAccessCredentials> getParserForType() {
                    return e;
                }

                /**
                 * Returns the stored long; 0 when unset, since this field has no presence.
                 */
                public long getTokenLifetimeSeconds() {
                    return this.b;
                }

                /**
                 * The first call caches 1 in c and returns true.
                 */
                public final boolean isInitialized() {
                    byte isInit = this.c;
                    if (isInit == 1) {
                        return true;
                    } else if (isInit == 0) {
                        return false;
                    } else {
                        this.c = 1;
                        return true;
                    }
                }
            }
        }

        /**
         * Channel-level credentials as a three-way oneof: SSL settings (field 1), a Google-default
         * Empty marker (field 2) or local credentials (field 3). The member is stored in b with
         * its number in a. Getters return the matching default whenever a selects a different
         * member.
         */
        public static final class ChannelCredentials extends GeneratedMessageV3 implements o0_2 {
            public static final int GOOGLE_DEFAULT_FIELD_NUMBER = 2;
            public static final int LOCAL_CREDENTIALS_FIELD_NUMBER = 3;
            public static final int SSL_CREDENTIALS_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0L;
            /**
             * Default instance with no member chosen; GoogleGrpc.getChannelCredentials returns it
             * when its slot is null.
             */
            public static final ChannelCredentials d = new ChannelCredentials();
            public static final m0_2 e = new m0_2();
            // Value of the credential specifier oneof
            public Object b;
            // Field number of the set credential specifier, 0 when none is set
            public int a = 0;
            // Memoized isInitialized result, -1 when not yet computed
            public byte c = -1;

            public ChannelCredentials(GeneratedMessageV3.Builder builder) {
                super(builder);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GrpcServiceProto.channelCredentialsDescriptor;
            }

            public static n0_2 newBuilder() {
                return d.toBuilder();
            }

            public static ChannelCredentials parseDelimitedFrom(InputStream stream) throws IOException {
                return (ChannelCredentials)GeneratedMessageV3.parseDelimitedWithIOException(e, stream);
            }

            public static ChannelCredentials parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (ChannelCredentials)e.parseFrom(byteBuffer);
            }

            /**
             * Requires the same case and then compares only the selected member, followed by the
             * unknown fields.
             */
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (!(object instanceof ChannelCredentials)) {
                    return super.equals(object);
                } else {
                    ChannelCredentials other = (ChannelCredentials)object;
                    // The case must match first, so SSL settings and local credentials are never
                    // compared with each other.
                    if (!this.getCredentialSpecifierCase().equals(other.getCredentialSpecifierCase())) {
                        return false;
                    } else {
                        switch(this.a) {
                            case 1:
                                if (!this.getSslCredentials().equals(other.getSslCredentials())) {
                                    return false;
                                }
                                break;
                            case 2:
                                if (!this.getGoogleDefault().equals(other.getGoogleDefault())) {
                                    return false;
                                }
                                break;
                            case 3:
                                if (!this.getLocalCredentials().equals(other.getLocalCredentials())) {
                                    return false;
                                }
                        }

                        return this.getUnknownFields().equals(other.getUnknownFields());
                    }
                }
            }

            public GoogleGrpc.ChannelCredentials.CredentialSpecifierCase getCredentialSpecifierCase() {
                return GoogleGrpc.ChannelCredentials.CredentialSpecifierCase.forNumber(this.a);
            }

            public ChannelCredentials getDefaultInstanceForType() {
                return d;
            }

            /**
             * Case 2 only; the Empty carries no data, so its selection, checked by
             * hasGoogleDefault, is what matters.
             */
            public Empty getGoogleDefault() {
                return this.a == 2 ? (Empty)this.b : Empty.getDefaultInstance();
            }

            public EmptyOrBuilder getGoogleDefaultOrBuilder() {
                return this.a == 2 ? (Empty)this.b : Empty.getDefaultInstance();
            }

            /**
             * Case 3 only; otherwise returns the default, which holds only unknown fields.
             */
            public GoogleLocalCredentials getLocalCredentials() {
                return this.a == 3 ? (GoogleLocalCredentials)this.b : GoogleLocalCredentials.getDefaultInstance();
            }

            public r0_2 getLocalCredentialsOrBuilder() {
                return this.a == 3 ? (GoogleLocalCredentials)this.b : GoogleLocalCredentials.getDefaultInstance();
            }

            /**
             * Counts the one selected member. When the Google-default marker is chosen, the member
             * is an empty message, 1 tag + 1 zero-length byte = 2 bytes, so the choice still shows
             * on the wire.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                } else {
                    size = 0;
                    if (this.a == 1) {
                        size += CodedOutputStream.computeMessageSize(1, (SslCredentials)this.b);
                    }

                    if (this.a == 2) {
                        size += CodedOutputStream.computeMessageSize(2, (Empty)this.b);
                    }

                    if (this.a == 3) {
                        size += CodedOutputStream.computeMessageSize(3, (GoogleLocalCredentials)this.b);
                    }

                    size += this.getUnknownFields().getSerializedSize();
                    this.memoizedSize = size;
                    return size;
                }
            }

            /**
             * Case 1 only; otherwise returns the SSL default with all three sources unset.
             */
            public SslCredentials getSslCredentials() {
                return this.a == 1 ? (SslCredentials)this.b : SslCredentials.getDefaultInstance();
            }

            public u0_2 getSslCredentialsOrBuilder() {
                return this.a == 1 ? (SslCredentials)this.b : SslCredentials.getDefaultInstance();
            }

            /**
             * Only the selected member is hashed, keyed by 1, 2 or 3; with a of 0, only the seed
             * and unknown fields count.
             */
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                } else {
                    int hash = getDescriptor().hashCode() + 779;
                    switch(this.a) {
                        case 1:
                            hash = HashCombiner.combine(hash, 37, 1, 53) + this.getSslCredentials().hashCode();
                            break;
                        case 2:
                            hash = HashCombiner.combine(hash, 37, 2, 53) + this.getGoogleDefault().hashCode();
                            break;
                        case 3:
                            hash = HashCombiner.combine(hash, 37, 3, 53) + this.getLocalCredentials().hashCode();
                    }

                    hash = hash * 29 + this.getUnknownFields().hashCode();
                    this.memoizedHashCode = hash;
                    return hash;
                }
            }

            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GrpcServiceProto.channelCredentialsFieldAccessorTable.ensureFieldAccessorsInitialized(ChannelCredentials.class, n0_2.class);
            }

            public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new ChannelCredentials();
            }

            /**
             * Writes the single selected member and then the unknown fields, under the same case
             * tests as getSerializedSize.
             */
            public void writeTo(CodedOutputStream outputStream) throws IOException {
                if (this.a == 1) {
                    outputStream.writeMessage(1, (SslCredentials)this.b);
                }

                if (this.a == 2) {
                    outputStream.writeMessage(2, (Empty)this.b);
                }

                if (this.a == 3) {
                    outputStream.writeMessage(3, (GoogleLocalCredentials)this.b);
                }

                this.getUnknownFields().writeTo(outputStream);
            }

            /**
             * Leaves a at 0 and b null, so the default reports CREDENTIALSPECIFIER_NOT_SET and
             * each getter returns a default message.
             */
            public ChannelCredentials() {
            }

            public static n0_2 newBuilder(ChannelCredentials prototype) {
                n0_2 builder = d.toBuilder();
                builder.mergeFrom(prototype);
                return builder;
            }

            public static ChannelCredentials parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (ChannelCredentials)GeneratedMessageV3.parseDelimitedWithIOException(e, stream, extensionRegistryLite);
            }

            public static ChannelCredentials parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (ChannelCredentials)e.parseFrom(byteBuffer, extensionRegistryLite);
            }

            public static ChannelCredentials parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return (ChannelCredentials)e.parseFrom(byteString);
            }

            public n0_2 newBuilderForType() {
                return newBuilder();
            }

            /**
             * The default returns a new n0_2 without merging; any other instance is merged into a
             * fresh one.
             */
            public n0_2 toBuilder() {
                if (this == d) {
                    return new n0_2();
                }
                n0_2 builder = new n0_2();
                builder.mergeFrom(this);
                return builder;
            }

            public static ChannelCredentials parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (ChannelCredentials)e.parseFrom(byteString, extensionRegistryLite);
            }

            public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new n0_2(parent);
            }

            public static ChannelCredentials parseFrom(byte[] bs) throws InvalidProtocolBufferException {
                return (ChannelCredentials)e.parseFrom(bs);
            }

            public static ChannelCredentials parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (ChannelCredentials)e.parseFrom(bs, extensionRegistryLite);
            }

            public static ChannelCredentials parseFrom(InputStream inputStream) throws IOException {
                return (ChannelCredentials)GeneratedMessageV3.parseWithIOException(e, inputStream);
            }

            public static ChannelCredentials parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (ChannelCredentials)GeneratedMessageV3.parseWithIOException(e, stream, extensionRegistryLite);
            }

            public static ChannelCredentials parseFrom(CodedInputStream codedInputStream) throws IOException {
                return (ChannelCredentials)GeneratedMessageV3.parseWithIOException(e, codedInputStream);
            }

            public static ChannelCredentials parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (ChannelCredentials)GeneratedMessageV3.parseWithIOException(e, codedInputStream, extensionRegistryLite);
            }

            public static ChannelCredentials getDefaultInstance() {
                return d;
            }

            public static Parser<ChannelCredentials> parser() {
                return e;
            }

            public Parser<ChannelCredentials> getParserForType() {
                return e;
            }

            /**
             * Each has method compares a with one number, so at most one of the three is true.
             */
            public boolean hasGoogleDefault() {
                return this.a == 2;
            }

            public boolean hasLocalCredentials() {
                return this.a == 3;
            }

            public boolean hasSslCredentials() {
                return this.a == 1;
            }

            /**
             * The first call caches 1 in c and returns true.
             */
            public final boolean isInitialized() {
                byte isInit = this.c;
                if (isInit == 1) {
                    return true;
                } else if (isInit == 0) {
                    return false;
                } else {
                    this.c = 1;
                    return true;
                }
            }

            /**
             * Pairs the three members with their field numbers; CREDENTIALSPECIFIER_NOT_SET is 0.
             */
            public enum CredentialSpecifierCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
                SSL_CREDENTIALS(1),
                GOOGLE_DEFAULT(2),
                LOCAL_CREDENTIALS(3),
                CREDENTIALSPECIFIER_NOT_SET(0);

                public final int a;

                CredentialSpecifierCase(int value) {
                    this.a = value;
                }

                @Deprecated
                public static CredentialSpecifierCase valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Numbers 0 to 3 map to constants; any other value returns null.
                 */
                public static CredentialSpecifierCase forNumber(int value) {
                    switch(value) {
                        case 0:
                            return CREDENTIALSPECIFIER_NOT_SET;
                        case 1:
                            return SSL_CREDENTIALS;
                        case 2:
                            return GOOGLE_DEFAULT;
                        case 3:
                            return LOCAL_CREDENTIALS;
                        default:
                            return null;
                    }
                }

                public int getNumber() {
                    return this.a;
                }
            }
        }

        /**
         * Message with no declared fields. Its only content is the unknown fields, so equals,
         * hashCode, getSerializedSize and writeTo all reduce to those.
         */
        public static final class GoogleLocalCredentials extends GeneratedMessageV3 implements r0_2 {
            private static final long serialVersionUID = 0L;
            /**
             * Shared default instance; ChannelCredentials.getLocalCredentials returns it when case
             * 3 is not selected.
             */
            public static final GoogleLocalCredentials b = new GoogleLocalCredentials();
            public static final p0_2 c = new p0_2();
            // Memoized isInitialized result, -1 when not yet computed
            public byte a = -1;

            public GoogleLocalCredentials(GeneratedMessageV3.Builder builder) {
                super(builder);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GrpcServiceProto.googleLocalCredentialsDescriptor;
            }

            public static q0_2 newBuilder() {
                return b.toBuilder();
            }

            public static GoogleLocalCredentials parseDelimitedFrom(InputStream stream) throws IOException {
                return (GoogleLocalCredentials)GeneratedMessageV3.parseDelimitedWithIOException(c, stream);
            }

            public static GoogleLocalCredentials parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (GoogleLocalCredentials)c.parseFrom(byteBuffer);
            }

            /**
             * With no declared fields, two instances are equal exactly when their unknown fields
             * are.
             */
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (!(object instanceof GoogleLocalCredentials)) {
                    return super.equals(object);
                } else {
                    GoogleLocalCredentials other = (GoogleLocalCredentials)object;
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }

            public GoogleLocalCredentials getDefaultInstanceForType() {
                return b;
            }

            /**
             * Zero for an instance without unknown fields; as a ChannelCredentials member it then
             * encodes as a tag plus a zero length byte.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                } else {
                    size = 0;
                    size += this.getUnknownFields().getSerializedSize();
                    this.memoizedSize = size;
                    return size;
                }
            }

            /**
             * Seed plus unknown fields only; every instance without unknown fields hashes the
             * same.
             */
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                } else {
                    int hash = getDescriptor().hashCode() + 779;
                    hash = hash * 29 + this.getUnknownFields().hashCode();
                    this.memoizedHashCode = hash;
                    return hash;
                }
            }

            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GrpcServiceProto.googleLocalCredentialsFieldAccessorTable.ensureFieldAccessorsInitialized(GoogleLocalCredentials.class, q0_2.class);
            }

            public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new GoogleLocalCredentials();
            }

            /**
             * Writes only the unknown fields, so an instance built from nothing writes zero bytes.
             */
            public void writeTo(CodedOutputStream outputStream) throws IOException {
                this.getUnknownFields().writeTo(outputStream);
            }

            /**
             * No slots to set; the superclass supplies the empty unknown-field set.
             */
            public GoogleLocalCredentials() {
            }

            public static q0_2 newBuilder(GoogleLocalCredentials prototype) {
                q0_2 builder = b.toBuilder();
                builder.mergeFrom(prototype);
                return builder;
            }

            public static GoogleLocalCredentials parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (GoogleLocalCredentials)GeneratedMessageV3.parseDelimitedWithIOException(c, stream, extensionRegistryLite);
            }

            public static GoogleLocalCredentials parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (GoogleLocalCredentials)c.parseFrom(byteBuffer, extensionRegistryLite);
            }

            public static GoogleLocalCredentials parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return (GoogleLocalCredentials)c.parseFrom(byteString);
            }

            public q0_2 newBuilderForType() {
                return newBuilder();
            }

            /**
             * The default returns a new q0_2 without merging; any other instance is merged into a
             * fresh one.
             */
            public q0_2 toBuilder() {
                if (this == b) {
                    return new q0_2();
                }
                q0_2 builder = new q0_2();
                builder.mergeFrom(this);
                return builder;
            }

            public static GoogleLocalCredentials parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (GoogleLocalCredentials)c.parseFrom(byteString, extensionRegistryLite);
            }

            public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new q0_2(parent);
            }

            public static GoogleLocalCredentials parseFrom(byte[] bs) throws InvalidProtocolBufferException {
                return (GoogleLocalCredentials)c.parseFrom(bs);
            }

            public static GoogleLocalCredentials parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (GoogleLocalCredentials)c.parseFrom(bs, extensionRegistryLite);
            }

            public static GoogleLocalCredentials parseFrom(InputStream inputStream) throws IOException {
                return (GoogleLocalCredentials)GeneratedMessageV3.parseWithIOException(c, inputStream);
            }

            public static GoogleLocalCredentials parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (GoogleLocalCredentials)GeneratedMessageV3.parseWithIOException(c, inputStream, extensionRegistryLite);
            }

            public static GoogleLocalCredentials parseFrom(CodedInputStream codedInputStream) throws IOException {
                return (GoogleLocalCredentials)GeneratedMessageV3.parseWithIOException(c, codedInputStream);
            }

            public static GoogleLocalCredentials parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (GoogleLocalCredentials)GeneratedMessageV3.parseWithIOException(c, codedInputStream, extensionRegistryLite);
            }

            public static GoogleLocalCredentials getDefaultInstance() {
                return b;
            }

            public static Parser<GoogleLocalCredentials> parser() {
                return c;
            }

            public Parser<GoogleLocalCredentials> getParserForType() {
                return c;
            }

            /**
             * The first call caches 1 in a and returns true.
             */
            public final boolean isInitialized() {
                byte isInit = this.a;
                if (isInit == 1) {
                    return true;
                } else if (isInit == 0) {
                    return false;
                } else {
                    this.a = 1;
                    return true;
                }
            }
        }

        /**
         * Three optional DataSource messages: root certs (field 1, slot a), private key (field 2,
         * slot b) and cert chain (field 3, slot c). Each counts as present only when its slot is
         * non-null, and each getter returns the DataSource default when unset.
         */
        public static final class SslCredentials extends GeneratedMessageV3 implements u0_2 {
            public static final int CERT_CHAIN_FIELD_NUMBER = 3;
            public static final int PRIVATE_KEY_FIELD_NUMBER = 2;
            public static final int ROOT_CERTS_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0L;
            /**
             * Default instance with all three sources null; toBuilder compares against it by
             * identity.
             */
            public static final SslCredentials e = new SslCredentials();
            public static final s0_2 f = new s0_2();
            // Root certs, private key and cert chain, each null when unset
            public DataSource a;
            public DataSource b;
            public DataSource c;
            // Memoized isInitialized result, -1 when not yet computed
            public byte d = -1;

            public SslCredentials(GeneratedMessageV3.Builder builder) {
                super(builder);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GrpcServiceProto.sslCredentialsDescriptor;
            }

            public static t0_2 newBuilder() {
                return e.toBuilder();
            }

            public static SslCredentials parseDelimitedFrom(InputStream stream) throws IOException {
                return (SslCredentials)GeneratedMessageV3.parseDelimitedWithIOException(f, stream);
            }

            public static SslCredentials parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (SslCredentials)f.parseFrom(byteBuffer);
            }

            /**
             * For each source in order, presence must match and then the value, so an unset source
             * and an empty one are unequal; unknown fields are compared last.
             */
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (!(object instanceof SslCredentials)) {
                    return super.equals(object);
                } else {
                    SslCredentials other = (SslCredentials)object;
                    if (this.hasRootCerts() != other.hasRootCerts()) {
                        return false;
                    } else if (this.hasRootCerts() && !this.getRootCerts().equals(other.getRootCerts())) {
                        return false;
                    } else if (this.hasPrivateKey() != other.hasPrivateKey()) {
                        return false;
                    } else if (this.hasPrivateKey() && !this.getPrivateKey().equals(other.getPrivateKey())) {
                        return false;
                    } else if (this.hasCertChain() != other.hasCertChain()) {
                        return false;
                    } else if (this.hasCertChain() && !this.getCertChain().equals(other.getCertChain())) {
                        return false;
                    } else {
                        return this.getUnknownFields().equals(other.getUnknownFields());
                    }
                }
            }

            /**
             * An unset chain reads as the empty DataSource; hasCertChain separates unset from
             * explicitly empty.
             */
            public DataSource getCertChain() {
                return this.c == null ? DataSource.getDefaultInstance() : this.c;
            }

            public DataSourceOrBuilder getCertChainOrBuilder() {
                return this.c == null ? DataSource.getDefaultInstance() : this.c;
            }

            public SslCredentials getDefaultInstanceForType() {
                return e;
            }

            /**
             * Same null fallback for the private key in slot b.
             */
            public DataSource getPrivateKey() {
                return this.b == null ? DataSource.getDefaultInstance() : this.b;
            }

            public DataSourceOrBuilder getPrivateKeyOrBuilder() {
                return this.b == null ? DataSource.getDefaultInstance() : this.b;
            }

            /**
             * Same null fallback for the root certs in slot a.
             */
            public DataSource getRootCerts() {
                return this.a == null ? DataSource.getDefaultInstance() : this.a;
            }

            public DataSourceOrBuilder getRootCertsOrBuilder() {
                return this.a == null ? DataSource.getDefaultInstance() : this.a;
            }

            /**
             * Counts each non-null source with tag and length. An explicitly empty DataSource
             * still adds 2 bytes, a tag and a zero length.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                } else {
                    size = 0;
                    if (this.a != null) {
                        size += CodedOutputStream.computeMessageSize(1, this.getRootCerts());
                    }

                    if (this.b != null) {
                        size += CodedOutputStream.computeMessageSize(2, this.getPrivateKey());
                    }

                    if (this.c != null) {
                        size += CodedOutputStream.computeMessageSize(3, this.getCertChain());
                    }

                    size += this.getUnknownFields().getSerializedSize();
                    this.memoizedSize = size;
                    return size;
                }
            }

            /**
             * Sources join the hash only when present, keyed by 1, 2 and 3, matching the presence
             * checks in equals.
             */
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                } else {
                    int hash = getDescriptor().hashCode() + 779;
                    if (this.hasRootCerts()) {
                        hash = HashCombiner.combine(hash, 37, 1, 53) + this.getRootCerts().hashCode();
                    }

                    if (this.hasPrivateKey()) {
                        hash = HashCombiner.combine(hash, 37, 2, 53) + this.getPrivateKey().hashCode();
                    }

                    if (this.hasCertChain()) {
                        hash = HashCombiner.combine(hash, 37, 3, 53) + this.getCertChain().hashCode();
                    }

                    hash = hash * 29 + this.getUnknownFields().hashCode();
                    this.memoizedHashCode = hash;
                    return hash;
                }
            }

            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GrpcServiceProto.sslCredentialsFieldAccessorTable.ensureFieldAccessorsInitialized(SslCredentials.class, t0_2.class);
            }

            public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new SslCredentials();
            }

            /**
             * Writes the non-null sources in order 1 to 3 and then the unknown fields, matching
             * getSerializedSize.
             */
            public void writeTo(CodedOutputStream outputStream) throws IOException {
                if (this.a != null) {
                    outputStream.writeMessage(1, this.getRootCerts());
                }

                if (this.b != null) {
                    outputStream.writeMessage(2, this.getPrivateKey());
                }

                if (this.c != null) {
                    outputStream.writeMessage(3, this.getCertChain());
                }

                this.getUnknownFields().writeTo(outputStream);
            }

            /**
             * All three slots stay null, so the default reports no root certs, private key or cert
             * chain.
             */
            public SslCredentials() {
            }

            public static t0_2 newBuilder(SslCredentials prototype) {
                t0_2 builder = e.toBuilder();
                builder.mergeFrom(prototype);
                return builder;
            }

            public static SslCredentials parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (SslCredentials)GeneratedMessageV3.parseDelimitedWithIOException(f, stream, extensionRegistryLite);
            }

            public static SslCredentials parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (SslCredentials)f.parseFrom(byteBuffer, extensionRegistryLite);
            }

            public static SslCredentials parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return (SslCredentials)f.parseFrom(byteString);
            }

            public t0_2 newBuilderForType() {
                return newBuilder();
            }

            /**
             * The default returns a new t0_2 without merging; any other instance is merged into a
             * fresh one.
             */
            public t0_2 toBuilder() {
                if (this == e) {
                    return new t0_2();
                }
                t0_2 builder = new t0_2();
                builder.mergeFrom(this);
                return builder;
            }

            public static SslCredentials parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (SslCredentials)f.parseFrom(byteString, extensionRegistryLite);
            }

            public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new t0_2(parent);
            }

            public static SslCredentials parseFrom(byte[] bs) throws InvalidProtocolBufferException {
                return (SslCredentials)f.parseFrom(bs);
            }

            public static SslCredentials parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (SslCredentials)f.parseFrom(bs, extensionRegistryLite);
            }

            public static SslCredentials parseFrom(InputStream inputStream) throws IOException {
                return (SslCredentials)GeneratedMessageV3.parseWithIOException(f, inputStream);
            }

            public static SslCredentials parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (SslCredentials)GeneratedMessageV3.parseWithIOException(f, inputStream, extensionRegistryLite);
            }

            public static SslCredentials parseFrom(CodedInputStream codedInputStream) throws IOException {
                return (SslCredentials)GeneratedMessageV3.parseWithIOException(f, codedInputStream);
            }

            public static SslCredentials parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (SslCredentials)GeneratedMessageV3.parseWithIOException(f, codedInputStream, extensionRegistryLite);
            }

            public static SslCredentials getDefaultInstance() {
                return e;
            }

            public static Parser<SslCredentials> parser() {
                return f;
            }

            public Parser<SslCredentials> getParserForType() {
                return f;
            }

            /**
             * Null test on slot c; presence is independent of the other two sources.
             */
            public boolean hasCertChain() {
                return this.c != null;
            }

            public boolean hasPrivateKey() {
                return this.b != null;
            }

            public boolean hasRootCerts() {
                return this.a != null;
            }

            /**
             * The first call caches 1 in d and returns true.
             */
            public final boolean isInitialized() {
                byte isInit = this.d;
                if (isInit == 1) {
                    return true;
                } else if (isInit == 0) {
                    return false;
                } else {
                    this.d = 1;
                    return true;
                }
            }
        }
    }

    /**
     * Target naming a cluster by a single string (field 1, slot a); an empty name is neither
     * written nor counted.
     */
    public static final class EnvoyGrpc extends GeneratedMessageV3 implements EnvoyGrpcOrBuilder {
        public static final int CLUSTER_NAME_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Default instance with an empty cluster name; GrpcService.getEnvoyGrpc returns it when
         * case 1 is not selected.
         */
        public static final EnvoyGrpc c = new EnvoyGrpc();
        public static final t_2 d = new t_2();
        // Cluster name, a String or ByteString
        public volatile Object a = "";
        // Memoized isInitialized result, -1 when not yet computed
        public byte b = -1;

        public EnvoyGrpc(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GrpcServiceProto.envoyGrpcDescriptor;
        }

        public static u_2 newBuilder() {
            return c.toBuilder();
        }

        public static EnvoyGrpc parseDelimitedFrom(InputStream stream) throws IOException {
            return (EnvoyGrpc)GeneratedMessageV3.parseDelimitedWithIOException(d, stream);
        }

        public static EnvoyGrpc parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (EnvoyGrpc)d.parseFrom(byteBuffer);
        }

        /**
         * Compares the cluster name by decoded value and then the unknown fields.
         */
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof EnvoyGrpc)) {
                return super.equals(object);
            } else {
                EnvoyGrpc other = (EnvoyGrpc)object;
                if (!this.getClusterName().equals(other.getClusterName())) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        /**
         * Decodes slot a on first read if it holds bytes, as after parsing, and caches the String
         * there.
         */
        public String getClusterName() {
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
         * Cluster name as UTF-8 bytes, cached back into slot a.
         */
        public ByteString getClusterNameBytes() {
            Object ref = this.a;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.a = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public EnvoyGrpc getDefaultInstanceForType() {
            return c;
        }

        /**
         * Worked example: a cluster name "abc" gives 1 tag + 1 length + 3 bytes = 5, and an empty
         * name gives 0 plus any unknown fields.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!GeneratedMessageV3.isStringEmpty(this.a)) {
                    size += GeneratedMessageV3.computeStringSize(1, this.a);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * The name is hashed unconditionally with the inline steps for field 1, so an empty name
         * still moves the seed to (37h + 1) * 53.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = getDescriptor().hashCode() + 779;
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getClusterName().hashCode();
                hash = hash * 29 + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GrpcServiceProto.envoyGrpcFieldAccessorTable.ensureFieldAccessorsInitialized(EnvoyGrpc.class, u_2.class);
        }

        public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new EnvoyGrpc();
        }

        /**
         * Writes the name when non-empty and then the unknown fields, matching getSerializedSize.
         */
        public void writeTo(CodedOutputStream outputStream) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.a)) {
                GeneratedMessageV3.writeString(outputStream, 1, this.a);
            }

            this.getUnknownFields().writeTo(outputStream);
        }

        /**
         * Starts with an empty name, so the default writes nothing.
         */
        public EnvoyGrpc() {
            this.a = "";
        }

        public static u_2 newBuilder(EnvoyGrpc prototype) {
            u_2 builder = c.toBuilder();
            builder.mergeFrom(prototype);
            return builder;
        }

        public static EnvoyGrpc parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (EnvoyGrpc)GeneratedMessageV3.parseDelimitedWithIOException(d, stream, extensionRegistryLite);
        }

        public static EnvoyGrpc parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EnvoyGrpc)d.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static EnvoyGrpc parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (EnvoyGrpc)d.parseFrom(byteString);
        }

        public u_2 newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default returns a new u_2 without merging; any other instance is merged into a fresh
         * one.
         */
        public u_2 toBuilder() {
            if (this == c) {
                return new u_2();
            }
            u_2 builder = new u_2();
            builder.mergeFrom(this);
            return builder;
        }

        public static EnvoyGrpc parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EnvoyGrpc)d.parseFrom(byteString, extensionRegistryLite);
        }

        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new u_2(parent);
        }

        public static EnvoyGrpc parseFrom(byte[] bs) throws InvalidProtocolBufferException {
            return (EnvoyGrpc)d.parseFrom(bs);
        }

        public static EnvoyGrpc parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EnvoyGrpc)d.parseFrom(bs, extensionRegistryLite);
        }

        public static EnvoyGrpc parseFrom(InputStream inputStream) throws IOException {
            return (EnvoyGrpc)GeneratedMessageV3.parseWithIOException(d, inputStream);
        }

        public static EnvoyGrpc parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (EnvoyGrpc)GeneratedMessageV3.parseWithIOException(d, inputStream, extensionRegistryLite);
        }

        public static EnvoyGrpc parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (EnvoyGrpc)GeneratedMessageV3.parseWithIOException(d, codedInputStream);
        }

        public static EnvoyGrpc parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (EnvoyGrpc)GeneratedMessageV3.parseWithIOException(d, codedInputStream, extensionRegistryLite);
        }

        public static EnvoyGrpc getDefaultInstance() {
            return c;
        }

        public static Parser<EnvoyGrpc> parser() {
            return d;
        }

        public Parser<EnvoyGrpc> getParserForType() {
            return d;
        }

        /**
         * The first call caches 1 in b and returns true; later calls read the cached byte.
         */
        public final boolean isInitialized() {
            byte isInit = this.b;
            if (isInit == 1) {
                return true;
            } else if (isInit == 0) {
                return false;
            } else {
                this.b = 1;
                return true;
            }
        }
    }
}
