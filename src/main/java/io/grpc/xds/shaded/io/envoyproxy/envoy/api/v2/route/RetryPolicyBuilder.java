/*
 * Builds RetryPolicy messages. mergeFromStream decodes wire-format fields into the builder,
 * mergePolicy folds in another RetryPolicy, and buildPartial copies the collected state into a new
 * RetryPolicy. All three read and write the shared bitField0. Message-typed fields sit in a plain
 * field until their get...FieldBuilder method is first called; from then on a SingleFieldBuilderV3
 * holds the value. Lists are copy-on-write: they are shared with built or merged messages until an
 * append forces a private copy.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RetryPolicyBuilder extends GeneratedMessageV3.Builder implements RetryPolicyOrBuilder {
    public UInt32Value numRetries;
    /**
     * Bits 1, 2, 4, 8, 32 and 128 mark retryOn, numRetries, perTryTimeout, retryPriority,
     * hostSelectionRetryMaxAttempts and retryBackOff as set. Bits 16, 64, 256 and 512 mark
     * hostPredicates, retriableStatusCodes, retriableRequestHeaders and retriableResponseHeaders
     * as a private mutable copy. Negative masks clear one bit each, e.g. &= -17 removes bit 16 and
     * &= -513 removes bit 512.
     */
    public int bitField0;
    /**
     * Typed Object; the shown code stores the UTF-8-checked string read from the stream or the
     * other policy's retryOn value unchanged.
     */
    public Object retryOn = "";
    /**
     * Starts as the shared immutable empty list and is only appended to after being copied into an
     * ArrayList under bit 16; set to null when clearFields finds hostPredicatesBuilder holding the
     * elements.
     */
    public List<RetryPolicy.RetryHostPredicate> hostPredicates = Collections.emptyList();
    public RepeatedFieldBuilderV3 hostPredicatesBuilder;
    public Internal.IntList retriableStatusCodes = GeneratedMessageV3.emptyIntList();
    public RepeatedFieldBuilderV3 retriableResponseHeadersBuilder;
    public long hostSelectionRetryMaxAttempts;
    public RepeatedFieldBuilderV3 retriableRequestHeadersBuilder;
    public List<HeaderMatcher> retriableResponseHeaders = Collections.emptyList();
    public List<HeaderMatcher> retriableRequestHeaders = Collections.emptyList();
    public Duration perTryTimeout;
    public SingleFieldBuilderV3 retryBackOffBuilder;
    public SingleFieldBuilderV3 perTryTimeoutBuilder;
    public SingleFieldBuilderV3 retryPriorityBuilder;
    public SingleFieldBuilderV3 numRetriesBuilder;
    public RetryPolicy.RetryPriority retryPriority;
    public RetryPolicy.RetryBackOff retryBackOff;

    public RetryPolicyBuilder() {
    }

    public RetryPolicyBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Reads tags until the input ends or an end-group tag appears. A tag is the field number
     * shifted left three bits plus the wire type, e.g. 18 = 2<<3 | 2 is field 2, length-delimited.
     * Message fields decode into their field builder, so a second occurrence merges into the first
     * rather than replacing it; repeated fields append.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Throws NullPointerException for a null registry before any input is consumed.
        extensionRegistry.getClass();

        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the stream is exhausted; break leaves the switch and reaches
                        // done = true.
                        case 0:
                            break;
                        case 10:
                            this.retryOn = input.readStringRequireUtf8();
                            this.bitField0 |= 1;
                            continue;
                        case 18:
                            // getBuilder() brings the lazy field builder into existence, so the
                            // nested message is decoded straight into it and merged with any value
                            // already there.
                            input.readMessage(this.getNumRetriesFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0 |= 2;
                            continue;
                        case 26:
                            input.readMessage(this.getPerTryTimeoutFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0 |= 4;
                            continue;
                        case 34:
                            input.readMessage(this.getRetryPriorityFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0 |= 8;
                            continue;
                        case 42: {
                            // The predicate is parsed completely first, then appended either to
                            // the plain list or, when one exists, to the repeated field builder.
                            RetryPolicy.RetryHostPredicate predicate = input.readMessage(RetryPolicy.RetryHostPredicate.parser(), extensionRegistry);
                            RepeatedFieldBuilderV3 hostPredicatesBuilder = this.hostPredicatesBuilder;
                            if (hostPredicatesBuilder == null) {
                                // The list may be the shared empty list or one adopted from
                                // another message, so it is copied into an ArrayList before the
                                // first add and bit 16 records the ownership.
                                if ((this.bitField0 & 16) == 0) {
                                    this.hostPredicates = new ArrayList<>(this.hostPredicates);
                                    this.bitField0 |= 16;
                                }

                                this.hostPredicates.add(predicate);
                                continue;
                            }
                            hostPredicatesBuilder.addMessage(predicate);
                            continue;
                        }
                        case 48:
                            // Field 6 is a plain varint (48 = 6<<3 | 0), so a later occurrence
                            // overwrites an earlier one.
                            this.hostSelectionRetryMaxAttempts = input.readInt64();
                            this.bitField0 |= 32;
                            continue;
                        case 56: {
                            // Unpacked form of field 7 (56 = 7<<3 | 0): one status code per tag,
                            // appended in stream order.
                            int v = input.readUInt32();
                            this.ensureRetriableStatusCodesMutable();
                            this.retriableStatusCodes.addInt(v);
                            continue;
                        }
                        case 58: {
                            // packed encoding of the status codes
                            int length = input.pushLimit(input.readRawVarint32());
                            this.ensureRetriableStatusCodesMutable();

                            while (input.getBytesUntilLimit() > 0) {
                                this.retriableStatusCodes.addInt(input.readUInt32());
                            }

                            input.popLimit(length);
                            continue;
                        }
                        case 66:
                            input.readMessage(this.getRetryBackOffFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0 |= 128;
                            continue;
                        case 74: {
                            HeaderMatcher matcher = input.readMessage(HeaderMatcher.parser(), extensionRegistry);
                            RepeatedFieldBuilderV3 retriableRequestHeadersBuilder = this.retriableRequestHeadersBuilder;
                            if (retriableRequestHeadersBuilder == null) {
                                if ((this.bitField0 & 256) == 0) {
                                    this.retriableRequestHeaders = new ArrayList<>(this.retriableRequestHeaders);
                                    this.bitField0 |= 256;
                                }

                                this.retriableRequestHeaders.add(matcher);
                                continue;
                            }
                            retriableRequestHeadersBuilder.addMessage(matcher);
                            continue;
                        }
                        case 82: {
                            HeaderMatcher matcher = input.readMessage(HeaderMatcher.parser(), extensionRegistry);
                            RepeatedFieldBuilderV3 retriableResponseHeadersBuilder = this.retriableResponseHeadersBuilder;
                            if (retriableResponseHeadersBuilder == null) {
                                if ((this.bitField0 & 512) == 0) {
                                    this.retriableResponseHeaders = new ArrayList<>(this.retriableResponseHeaders);
                                    this.bitField0 |= 512;
                                }

                                this.retriableResponseHeaders.add(matcher);
                                continue;
                            }
                            retriableResponseHeadersBuilder.addMessage(matcher);
                            continue;
                        }
                        default:
                            // parseUnknownField keeps unrecognized fields in the unknown-field
                            // set; it returns false on an end-group tag, which ends this message
                            // as tag 0 does.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException returns the underlying IOException when the protobuf
                    // exception wraps one, and otherwise the exception itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Fields merged before the failure stay in the builder; onChanged still runs, so a
                // parent builder learns of them before the exception propagates.
                this.onChanged();
                throw e;
            }
        }
        this.onChanged();
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        // Delegates to the superclass; the cast only narrows the returned type.
        return (RetryPolicyBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        // Same delegation, for merging rather than replacing unknown fields.
        return (RetryPolicyBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Message build() {
        // Unlike buildPartial, build throws UninitializedMessageException when the result's
        // isInitialized check fails.
        RetryPolicy result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        } else {
            throw newUninitializedMessageException(result);
        }
    }

    @Override
    public final RetryPolicy buildPartial() {
        // The RetryPolicy constructor receives this builder; the steps below then set its fields
        // from builder state.
        RetryPolicy result = new RetryPolicy(this);
        RepeatedFieldBuilderV3 hostPredicatesBuilder = this.hostPredicatesBuilder;
        // With no field builder the list is frozen and bit 16 cleared. The built message and this
        // builder then share one unmodifiable list, and the next add here makes a fresh copy
        // instead of changing the message.
        if (hostPredicatesBuilder == null) {
            if ((this.bitField0 & 16) != 0) {
                this.hostPredicates = Collections.unmodifiableList(this.hostPredicates);
                this.bitField0 &= -17;
            }

            result.hostPredicates = this.hostPredicates;
        } else {
            result.hostPredicates = hostPredicatesBuilder.build();
        }

        // makeImmutable locks the int list in place. Clearing bit 64 makes
        // ensureRetriableStatusCodesMutable copy it before the next append, so the built message
        // never sees later additions.
        if ((this.bitField0 & 64) != 0) {
            this.retriableStatusCodes.makeImmutable();
            this.bitField0 &= -65;
        }

        result.retriableStatusCodes = this.retriableStatusCodes;
        RepeatedFieldBuilderV3 retriableRequestHeadersBuilder = this.retriableRequestHeadersBuilder;
        if (retriableRequestHeadersBuilder == null) {
            if ((this.bitField0 & 256) != 0) {
                this.retriableRequestHeaders = Collections.unmodifiableList(this.retriableRequestHeaders);
                this.bitField0 &= -257;
            }

            result.retriableRequestHeaders = this.retriableRequestHeaders;
        } else {
            result.retriableRequestHeaders = retriableRequestHeadersBuilder.build();
        }

        RepeatedFieldBuilderV3 retriableResponseHeadersBuilderRep = this.retriableResponseHeadersBuilder;
        if (retriableResponseHeadersBuilderRep == null) {
            if ((this.bitField0 & 512) != 0) {
                this.retriableResponseHeaders = Collections.unmodifiableList(this.retriableResponseHeaders);
                this.bitField0 &= -513;
            }

            result.retriableResponseHeaders = this.retriableResponseHeaders;
        } else {
            result.retriableResponseHeaders = retriableResponseHeadersBuilderRep.build();
        }

        int from_bitField0_ = this.bitField0;
        // Singular fields are copied only when their presence bit is set; otherwise the result
        // keeps what its constructor gave it. Example: after reading only tags 10 and 48, bits 1
        // and 32 are set, so only retryOn and hostSelectionRetryMaxAttempts are copied.
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                result.retryOn = this.retryOn;
            }

            if ((from_bitField0_ & 2) != 0) {
                SingleFieldBuilderV3 numRetriesBuilder = this.numRetriesBuilder;
                // Uses the field builder's built value when one exists, because creating the field
                // builder nulls the plain field.
                result.numRetries = numRetriesBuilder == null ? this.numRetries : (UInt32Value) numRetriesBuilder.build();
            }

            if ((from_bitField0_ & 4) != 0) {
                SingleFieldBuilderV3 perTryTimeoutBuilder = this.perTryTimeoutBuilder;
                result.perTryTimeout = perTryTimeoutBuilder == null ? this.perTryTimeout : (Duration) perTryTimeoutBuilder.build();
            }

            if ((from_bitField0_ & 8) != 0) {
                SingleFieldBuilderV3 retryPriorityBuilder = this.retryPriorityBuilder;
                result.retryPriority = retryPriorityBuilder == null ? this.retryPriority : (RetryPolicy.RetryPriority) retryPriorityBuilder.build();
            }

            if ((from_bitField0_ & 32) != 0) {
                result.hostSelectionRetryMaxAttempts = this.hostSelectionRetryMaxAttempts;
            }

            if ((from_bitField0_ & 128) != 0) {
                SingleFieldBuilderV3 retryBackOffBuilder = this.retryBackOffBuilder;
                result.retryBackOff = retryBackOffBuilder == null ? this.retryBackOff : (RetryPolicy.RetryBackOff) retryBackOffBuilder.build();
            }
        }

        // Library hook called once the message is built, letting the builder record that state.
        this.onBuilt();
        return result;
    }

    /**
     * Resets to the empty state. Single-field builders are disposed and dropped, so the next
     * access starts from the plain field again. Repeated field builders are kept but emptied, and
     * their plain list is set to null because the builder holds the elements. Each ownership bit
     * is cleared after its list is reset.
     */
    public final void clearFields() {
        super.clear();
        this.bitField0 = 0;
        this.retryOn = "";
        this.numRetries = null;
        if (this.numRetriesBuilder != null) {
            this.numRetriesBuilder.dispose();
            this.numRetriesBuilder = null;
        }

        this.perTryTimeout = null;
        if (this.perTryTimeoutBuilder != null) {
            this.perTryTimeoutBuilder.dispose();
            this.perTryTimeoutBuilder = null;
        }

        this.retryPriority = null;
        if (this.retryPriorityBuilder != null) {
            this.retryPriorityBuilder.dispose();
            this.retryPriorityBuilder = null;
        }

        RepeatedFieldBuilderV3 hostPredicatesBuilderRep = this.hostPredicatesBuilder;
        if (hostPredicatesBuilderRep == null) {
            this.hostPredicates = Collections.emptyList();
        } else {
            this.hostPredicates = null;
            hostPredicatesBuilderRep.clear();
        }

        this.bitField0 &= -17;
        this.hostSelectionRetryMaxAttempts = 0L;
        // The int list is replaced, not cleared, because it may be shared with a message already
        // built.
        this.retriableStatusCodes = GeneratedMessageV3.emptyIntList();
        this.retryBackOff = null;
        if (this.retryBackOffBuilder != null) {
            this.retryBackOffBuilder.dispose();
            this.retryBackOffBuilder = null;
        }

        RepeatedFieldBuilderV3 retriableRequestHeadersBuilderRep = this.retriableRequestHeadersBuilder;
        if (retriableRequestHeadersBuilderRep == null) {
            this.retriableRequestHeaders = Collections.emptyList();
        } else {
            this.retriableRequestHeaders = null;
            retriableRequestHeadersBuilderRep.clear();
        }

        this.bitField0 &= -257;
        RepeatedFieldBuilderV3 retriableResponseHeadersBuilderRep = this.retriableResponseHeadersBuilder;
        if (retriableResponseHeadersBuilderRep == null) {
            this.retriableResponseHeaders = Collections.emptyList();
        } else {
            this.retriableResponseHeaders = null;
            retriableResponseHeadersBuilderRep.clear();
        }

        this.bitField0 &= -513;
    }

    /**
     * Copies the status-code list before the first append after construction, a freeze in
     * buildPartial, or adoption of another policy's list; bit 64 then skips the copy for later
     * appends. mutableCopy produces a new list, so earlier built messages keep their own contents.
     */
    public final void ensureRetriableStatusCodesMutable() {
        if ((this.bitField0 & 64) == 0) {
            Internal.IntList retriableStatusCodes = this.retriableStatusCodes;
            this.retriableStatusCodes = GeneratedMessageV3.mutableCopy(retriableStatusCodes);
            this.bitField0 |= 64;
        }
    }

    /**
     * Creates the single-field builder on first call, seeded with the current numRetries or the
     * UInt32Value default instance when unset. It is attached to this builder's child parent, so
     * changes made through it are reported here. The plain field is then nulled, leaving the field
     * builder as the only holder of the value, which buildPartial relies on.
     */
    public final SingleFieldBuilderV3 getNumRetriesFieldBuilder() {
        SingleFieldBuilderV3 numRetriesBuilder = this.numRetriesBuilder;
        if (numRetriesBuilder == null) {
            UInt32Value numRetries;
            if (numRetriesBuilder == null) {
                numRetries = this.numRetries;
                if (numRetries == null) {
                    numRetries = UInt32Value.getDefaultInstance();
                }
            } else {
                numRetries = (UInt32Value) numRetriesBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            this.numRetriesBuilder = new SingleFieldBuilderV3<>(numRetries, parentForChildren, clean);
            this.numRetries = null;
        }
        return this.numRetriesBuilder;
    }

    /**
     * Same lazy pattern as getNumRetriesFieldBuilder, for the Duration field perTryTimeout.
     */
    public final SingleFieldBuilderV3 getPerTryTimeoutFieldBuilder() {
        SingleFieldBuilderV3 perTryTimeoutBuilder = this.perTryTimeoutBuilder;
        if (perTryTimeoutBuilder == null) {
            Duration perTryTimeout;
            if (perTryTimeoutBuilder == null) {
                perTryTimeout = this.perTryTimeout;
                if (perTryTimeout == null) {
                    perTryTimeout = Duration.getDefaultInstance();
                }
            } else {
                perTryTimeout = (Duration) perTryTimeoutBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            this.perTryTimeoutBuilder = new SingleFieldBuilderV3<>(perTryTimeout, parentForChildren, clean);
            this.perTryTimeout = null;
        }
        return this.perTryTimeoutBuilder;
    }

    /**
     * Same lazy pattern, for retryBackOff, seeded with RetryPolicy.RetryBackOff's default instance
     * when unset.
     */
    public final SingleFieldBuilderV3 getRetryBackOffFieldBuilder() {
        SingleFieldBuilderV3 retryBackOffBuilder = this.retryBackOffBuilder;
        if (retryBackOffBuilder == null) {
            RetryPolicy.RetryBackOff retryBackOff;
            if (retryBackOffBuilder == null) {
                retryBackOff = this.retryBackOff;
                if (retryBackOff == null) {
                    retryBackOff = RetryPolicy.RetryBackOff.getDefaultInstance();
                }
            } else {
                retryBackOff = (RetryPolicy.RetryBackOff) retryBackOffBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            this.retryBackOffBuilder = new SingleFieldBuilderV3<>(retryBackOff, parentForChildren, clean);
            this.retryBackOff = null;
        }
        return this.retryBackOffBuilder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RetryPolicy.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteProtoOuter.RouteComponentsProto.descriptor;
    }

    /**
     * Same lazy pattern, for retryPriority, seeded with RetryPolicy.RetryPriority's default
     * instance when unset.
     */
    public final SingleFieldBuilderV3 getRetryPriorityFieldBuilder() {
        SingleFieldBuilderV3 retryPriorityBuilder = this.retryPriorityBuilder;
        if (retryPriorityBuilder == null) {
            RetryPolicy.RetryPriority retryPriority;
            if (retryPriorityBuilder == null) {
                retryPriority = this.retryPriority;
                if (retryPriority == null) {
                    retryPriority = RetryPolicy.RetryPriority.getDefaultInstance();
                }
            } else {
                retryPriority = (RetryPolicy.RetryPriority) retryPriorityBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            this.retryPriorityBuilder = new SingleFieldBuilderV3<>(retryPriority, parentForChildren, clean);
            this.retryPriority = null;
        }
        return this.retryPriorityBuilder;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Ties RetryPolicy and this builder to the generated field accessors and initializes them
        // on first use; the superclass relies on this table for reflective access, such as the
        // generic mergeFrom fallback.
        return RouteProtoOuter.RouteComponentsProto.fieldAccessorTable.ensureFieldAccessorsInitialized(RetryPolicy.class, RetryPolicyBuilder.class);
    }

    /**
     * Merges another RetryPolicy. Scalars overwrite only when the other value is non-empty or
     * non-zero. Message fields merge recursively when both sides hold a non-default value.
     * Repeated fields append. Example: retriableStatusCodes [503] merged with [502, 504] becomes
     * [503, 502, 504], and duplicates are kept.
     */
    public final void mergePolicy(RetryPolicy policy) {
        // This is an identity check against the shared default instance; an equal but distinct
        // empty policy still goes through every step below.
        if (policy == RetryPolicy.getDefaultInstance()) {
            return;
        }
        if (!policy.getRetryOn().isEmpty()) {
            this.retryOn = policy.retryOn;
            this.bitField0 |= 1;
            onChanged();
        }
        // With no field builder and a local non-default numRetries, a field builder is created and
        // the incoming value merged into it. Otherwise the incoming message replaces the plain
        // field, or is merged through the existing field builder.
        if (policy.hasNumRetries()) {
            UInt32Value numRetries = policy.getNumRetries();
            SingleFieldBuilderV3 numRetriesBuilder = this.numRetriesBuilder;
            if (numRetriesBuilder == null) {
                if ((this.bitField0 & 2) != 0) {
                    UInt32Value current = this.numRetries;
                    if (current != null && current != UInt32Value.getDefaultInstance()) {
                        this.bitField0 |= 2;
                        onChanged();
                        ((UInt32Value.Builder) getNumRetriesFieldBuilder().getBuilder()).mergeFrom(numRetries);
                    } else {
                        this.numRetries = numRetries;
                    }
                } else {
                    this.numRetries = numRetries;
                }
            } else {
                numRetriesBuilder.mergeFrom(numRetries);
            }
            this.bitField0 |= 2;
            onChanged();
        }
        // Same merge rules as numRetries, applied to perTryTimeout.
        if (policy.hasPerTryTimeout()) {
            Duration perTryTimeout = policy.getPerTryTimeout();
            SingleFieldBuilderV3 perTryTimeoutBuilder = this.perTryTimeoutBuilder;
            if (perTryTimeoutBuilder == null) {
                if ((this.bitField0 & 4) != 0) {
                    Duration current = this.perTryTimeout;
                    if (current != null && current != Duration.getDefaultInstance()) {
                        this.bitField0 |= 4;
                        onChanged();
                        ((Duration.Builder) getPerTryTimeoutFieldBuilder().getBuilder()).mergeFrom(perTryTimeout);
                    } else {
                        this.perTryTimeout = perTryTimeout;
                    }
                } else {
                    this.perTryTimeout = perTryTimeout;
                }
            } else {
                perTryTimeoutBuilder.mergeFrom(perTryTimeout);
            }
            this.bitField0 |= 4;
            onChanged();
        }
        // Same merge rules, for retryPriority; the nested merge goes through
        // RetryPriorityBuilder.mergeRetryPriority.
        if (policy.hasRetryPriority()) {
            RetryPolicy.RetryPriority retryPriority = policy.getRetryPriority();
            SingleFieldBuilderV3 retryPriorityBuilder = this.retryPriorityBuilder;
            if (retryPriorityBuilder == null) {
                if ((this.bitField0 & 8) != 0) {
                    RetryPolicy.RetryPriority current = this.retryPriority;
                    if (current != null && current != RetryPolicy.RetryPriority.getDefaultInstance()) {
                        this.bitField0 |= 8;
                        onChanged();
                        ((RetryPriorityBuilder) getRetryPriorityFieldBuilder().getBuilder()).mergeRetryPriority(retryPriority);
                    } else {
                        this.retryPriority = retryPriority;
                    }
                } else {
                    this.retryPriority = retryPriority;
                }
            } else {
                retryPriorityBuilder.mergeFrom(retryPriority);
            }
            this.bitField0 |= 8;
            onChanged();
        }
        // With no field builder, an empty local list adopts the other message's list as is, with
        // bit 16 cleared so a later add copies it. A non-empty local list is made private if
        // needed, then appended to.
        if (this.hostPredicatesBuilder == null) {
            if (!policy.hostPredicates.isEmpty()) {
                if (this.hostPredicates.isEmpty()) {
                    this.hostPredicates = policy.hostPredicates;
                    this.bitField0 &= -17;
                } else {
                    if ((this.bitField0 & 16) == 0) {
                        this.hostPredicates = new ArrayList<>(this.hostPredicates);
                        this.bitField0 |= 16;
                    }
                    this.hostPredicates.addAll(policy.hostPredicates);
                }
                onChanged();
            }
        } else if (!policy.hostPredicates.isEmpty()) {
            // An empty field builder is discarded and the other list adopted. A new field builder
            // is wrapped around that list only when RetryPolicy.access$3300() returns true;
            // otherwise the elements stay in the plain list and no field builder remains.
            if (this.hostPredicatesBuilder.isEmpty()) {
                this.hostPredicatesBuilder.dispose();
                this.hostPredicatesBuilder = null;
                this.hostPredicates = policy.hostPredicates;
                this.bitField0 &= -17;
                RepeatedFieldBuilderV3 hostPredicatesBuilder;
                if (RetryPolicy.access$3300()) {
                    if (this.hostPredicatesBuilder == null) {
                        this.hostPredicatesBuilder = new RepeatedFieldBuilderV3<>(this.hostPredicates, (this.bitField0 & 16) != 0, getParentForChildren(), isClean());
                        this.hostPredicates = null;
                    }
                    hostPredicatesBuilder = this.hostPredicatesBuilder;
                } else {
                    hostPredicatesBuilder = null;
                }
                this.hostPredicatesBuilder = hostPredicatesBuilder;
            } else {
                this.hostPredicatesBuilder.addAllMessages(policy.hostPredicates);
            }
        }
        // Zero cannot be told apart from unset here, so a zero in the other policy never
        // overwrites a local value.
        if (policy.getHostSelectionRetryMaxAttempts() != 0L) {
            this.hostSelectionRetryMaxAttempts = policy.getHostSelectionRetryMaxAttempts();
            this.bitField0 |= 32;
            onChanged();
        }
        // Same adopt-or-append rule for the status codes, with bit 64 as the ownership flag.
        if (!policy.retriableStatusCodes.isEmpty()) {
            if (this.retriableStatusCodes.isEmpty()) {
                this.retriableStatusCodes = policy.retriableStatusCodes;
                this.bitField0 &= -65;
            } else {
                ensureRetriableStatusCodesMutable();
                this.retriableStatusCodes.addAll(policy.retriableStatusCodes);
            }
            onChanged();
        }
        // Same merge rules as numRetries, for retryBackOff; the nested merge goes through
        // RetryBackOffBuilder.mergeRetryBackOff.
        if (policy.hasRetryBackOff()) {
            RetryPolicy.RetryBackOff retryBackOff = policy.getRetryBackOff();
            SingleFieldBuilderV3 retryBackOffBuilder = this.retryBackOffBuilder;
            if (retryBackOffBuilder == null) {
                if ((this.bitField0 & 128) != 0) {
                    RetryPolicy.RetryBackOff current = this.retryBackOff;
                    if (current != null && current != RetryPolicy.RetryBackOff.getDefaultInstance()) {
                        this.bitField0 |= 128;
                        onChanged();
                        ((RetryBackOffBuilder) getRetryBackOffFieldBuilder().getBuilder()).mergeRetryBackOff(retryBackOff);
                    } else {
                        this.retryBackOff = retryBackOff;
                    }
                } else {
                    this.retryBackOff = retryBackOff;
                }
            } else {
                retryBackOffBuilder.mergeFrom(retryBackOff);
            }
            this.bitField0 |= 128;
            onChanged();
        }
        // Same adopt-or-append rule as hostPredicates, with bit 256 and RetryPolicy.access$3400()
        // deciding whether a field builder is rewrapped.
        if (this.retriableRequestHeadersBuilder == null) {
            if (!policy.retriableRequestHeaders.isEmpty()) {
                if (this.retriableRequestHeaders.isEmpty()) {
                    this.retriableRequestHeaders = policy.retriableRequestHeaders;
                    this.bitField0 &= -257;
                } else {
                    if ((this.bitField0 & 256) == 0) {
                        this.retriableRequestHeaders = new ArrayList<>(this.retriableRequestHeaders);
                        this.bitField0 |= 256;
                    }
                    this.retriableRequestHeaders.addAll(policy.retriableRequestHeaders);
                }
                onChanged();
            }
        } else if (!policy.retriableRequestHeaders.isEmpty()) {
            if (this.retriableRequestHeadersBuilder.isEmpty()) {
                this.retriableRequestHeadersBuilder.dispose();
                this.retriableRequestHeadersBuilder = null;
                this.retriableRequestHeaders = policy.retriableRequestHeaders;
                this.bitField0 &= -257;
                RepeatedFieldBuilderV3 retriableRequestHeadersBuilder;
                if (RetryPolicy.access$3400()) {
                    if (this.retriableRequestHeadersBuilder == null) {
                        this.retriableRequestHeadersBuilder = new RepeatedFieldBuilderV3<>(this.retriableRequestHeaders, (this.bitField0 & 256) != 0, getParentForChildren(), isClean());
                        this.retriableRequestHeaders = null;
                    }
                    retriableRequestHeadersBuilder = this.retriableRequestHeadersBuilder;
                } else {
                    retriableRequestHeadersBuilder = null;
                }
                this.retriableRequestHeadersBuilder = retriableRequestHeadersBuilder;
            } else {
                this.retriableRequestHeadersBuilder.addAllMessages(policy.retriableRequestHeaders);
            }
        }
        // Same adopt-or-append rule for response headers, with bit 512 and
        // RetryPolicy.access$3500().
        if (this.retriableResponseHeadersBuilder == null) {
            if (!policy.retriableResponseHeaders.isEmpty()) {
                if (this.retriableResponseHeaders.isEmpty()) {
                    this.retriableResponseHeaders = policy.retriableResponseHeaders;
                    this.bitField0 &= -513;
                } else {
                    if ((this.bitField0 & 512) == 0) {
                        this.retriableResponseHeaders = new ArrayList<>(this.retriableResponseHeaders);
                        this.bitField0 |= 512;
                    }
                    this.retriableResponseHeaders.addAll(policy.retriableResponseHeaders);
                }
                onChanged();
            }
        } else if (!policy.retriableResponseHeaders.isEmpty()) {
            if (this.retriableResponseHeadersBuilder.isEmpty()) {
                this.retriableResponseHeadersBuilder.dispose();
                this.retriableResponseHeadersBuilder = null;
                this.retriableResponseHeaders = policy.retriableResponseHeaders;
                this.bitField0 &= -513;
                RepeatedFieldBuilderV3 retriableResponseHeadersBuilder = null;
                if (RetryPolicy.access$3500()) {
                    if (this.retriableResponseHeadersBuilder == null) {
                        this.retriableResponseHeadersBuilder = new RepeatedFieldBuilderV3<>(this.retriableResponseHeaders, (this.bitField0 & 512) != 0, getParentForChildren(), isClean());
                        this.retriableResponseHeaders = null;
                    }
                    retriableResponseHeadersBuilder = this.retriableResponseHeadersBuilder;
                }
                this.retriableResponseHeadersBuilder = retriableResponseHeadersBuilder;
            } else {
                this.retriableResponseHeadersBuilder.addAllMessages(policy.retriableResponseHeaders);
            }
        }
        // Unknown fields of the other policy are merged last, after every known field.
        super.mergeUnknownFields(policy.getUnknownFields());
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Standard library entry point; decoding happens in mergeFromStream, and this returns the
        // builder for chaining.
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.clearFields();
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A RetryPolicy takes the field-by-field path in mergePolicy; any other Message goes to
        // the superclass's generic merge.
        if (other instanceof RetryPolicy) {
            this.mergePolicy((RetryPolicy) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // The builder always reports itself as initialized.
        return true;
    }
}
