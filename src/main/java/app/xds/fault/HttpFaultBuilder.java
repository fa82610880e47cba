/*
 * Builds HTTPFault messages by holding each field either as a plain value or in a lazily created
 * nested field builder, with one presence bit per field recorded in bitField0. Values arrive
 * through three paths: mergeFault copies the set fields of another message, mergeFromStream parses
 * protobuf wire format, and resetFields restores the defaults. buildPartial reads the presence
 * bits and copies only the marked fields into a new message. The headers and downstream-node lists
 * may be shared with a built message, so each list is copied before it is changed again. Once a
 * nested field builder exists, its plain field is set to null so the builder alone holds the
 * value.
 */
package app.xds.fault;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.common.fault.v3.FaultDelay;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.common.fault.v3.FaultRateLimit;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.common.fault.v3.h_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.fault.v3.FaultAbort;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.fault.v3.HTTPFault;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

    public final class HttpFaultBuilder extends
            GeneratedMessageV3.Builder implements
            MessageOrBuilder {
        // Presence bits, one per field; 0x8 marks the headers list as a private mutable copy.
        public int bitField0;
        /**
         * Holds delay until getDelayFieldBuilder moves it into delayBuilder and sets this to null;
         * the abort, maxActiveFaults and responseRateLimit pairs below follow the same rule.
         */
        public FaultDelay delay;
        public SingleFieldBuilderV3 delayBuilder;
        public FaultAbort abort;
        public SingleFieldBuilderV3 abortBuilder;
        /**
         * Typed Object because it stores whatever value it is given; parsing stores a String, and
         * merging copies the other message's stored value as it is.
         */
        public Object upstreamCluster = "";
        /**
         * Starts as a shared immutable empty list, so any code that adds to it first makes an
         * ArrayList copy and sets bit 0x8.
         */
        public List headers = Collections.emptyList();
        public RepeatedFieldBuilderV3 headersBuilder;
        /**
         * Starts as a shared empty list; writers check isModifiable and copy before adding,
         * because buildPartial0 freezes this list when it shares it with a result.
         */
        public LazyStringArrayList downstreamNodes = LazyStringArrayList.emptyList();
        public UInt32Value maxActiveFaults;
        public SingleFieldBuilderV3 maxActiveFaultsBuilder;
        public FaultRateLimit responseRateLimit;
        public SingleFieldBuilderV3 responseRateLimitBuilder;
        public Object delayPercentRuntime = "";
        public Object abortPercentRuntime = "";
        public Object delayDurationRuntime = "";
        public Object abortHttpStatusRuntime = "";
        public Object maxActiveFaultsRuntime = "";
        public Object responseRateLimitPercentRuntime = "";
        public Object abortGrpcStatusRuntime = "";
        public boolean disableDownstreamClusterStats;

        @Override
        public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Reflection needs accessors that link the message class to this builder class;
            // ensureFieldAccessorsInitialized sets them up on the first call and returns the same
            // table later.
            return HttpFaultProto.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            HTTPFault.class, HttpFaultBuilder.class);
        }
    
        public HttpFaultBuilder() {
    
        }
    
        /**
         * Used when this builder is nested in another builder, so that onChanged calls notify the
         * parent.
         */
        public HttpFaultBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }
    
        @Override
        public final GeneratedMessageV3.Builder clear() {
            resetFields();
            return this;
        }

        public final void resetFields() {
            // The base clear also discards any unknown fields gathered by parsing or merging.
            super.clear();
            bitField0 = 0;
            delay = null;
            if (delayBuilder != null) {
                // Disposing a nested field builder detaches it from this builder as its parent
                // before it is dropped.
                delayBuilder.dispose();
                delayBuilder = null;
            }
            abort = null;
            if (abortBuilder != null) {
                abortBuilder.dispose();
                abortBuilder = null;
            }
            upstreamCluster = "";
            // Keeps the rule that exactly one of headers or headersBuilder holds the list: an
            // existing builder is emptied and kept, and the plain list is set to null.
            if (headersBuilder == null) {
                headers = Collections.emptyList();
            } else {
                headers = null;
                headersBuilder.clear();
            }
            // Clears the private-copy bit so the next header added makes a fresh copy and does not
            // write into the shared empty list.
            bitField0 = (bitField0 & ~0x00000008);
            downstreamNodes = LazyStringArrayList.emptyList();
            maxActiveFaults = null;
            if (maxActiveFaultsBuilder != null) {
                maxActiveFaultsBuilder.dispose();
                maxActiveFaultsBuilder = null;
            }
            responseRateLimit = null;
            if (responseRateLimitBuilder != null) {
                responseRateLimitBuilder.dispose();
                responseRateLimitBuilder = null;
            }
            delayPercentRuntime = "";
            abortPercentRuntime = "";
            delayDurationRuntime = "";
            abortHttpStatusRuntime = "";
            maxActiveFaultsRuntime = "";
            responseRateLimitPercentRuntime = "";
            abortGrpcStatusRuntime = "";
            disableDownstreamClusterStats = false;
        }
    
        @Override
        public final Descriptors.Descriptor
        getDescriptorForType() {
            return HttpFaultProto.descriptor;
        }
    
        @Override
        public final Message getDefaultInstanceForType() {
            return HTTPFault.getDefaultInstance();
        }
    
        @Override
        public final Message build() {
            // isInitialized on this builder always returns true, so build throws only if the built
            // message itself reports that it is not initialized.
            HTTPFault result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }
    
        @Override
        public final HTTPFault buildPartial() {
            HTTPFault result = new HTTPFault(this);
            // Runs before the bitField0 check because bit 0x8 only marks a private copy, not
            // presence: headers adopted from a merge leave that bit clear but must still reach the
            // result.
            buildPartialRepeatedFields(result);
            // With bitField0 == 0 no singular field was set, so nothing is copied beyond what the
            // message constructor already took from this builder.
            if (bitField0 != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }
    
        private void buildPartialRepeatedFields(HTTPFault result) {
            if (headersBuilder == null) {
                if ((bitField0 & 0x00000008) != 0) {
                    // The private list is wrapped as unmodifiable and handed to the result, and
                    // the bit is cleared, so a later add here copies again and cannot change the
                    // built message.
                    headers = Collections.unmodifiableList(headers);
                    bitField0 = (bitField0 & ~0x00000008);
                }
                result.d = headers;
            } else {
                result.d = headersBuilder.build();
            }
        }
    
        private void buildPartial0(HTTPFault result) {
            // Reads the bits into a local copy; for example 0x5 copies only delay (0x1) and
            // upstreamCluster (0x4), and every other field keeps the value the constructor left.
            int fromBitField0 = bitField0;
            if ((fromBitField0 & 0x00000001) != 0) {
                // A nested builder, when present, holds the current value; otherwise the plain
                // field does.
                result.a = delayBuilder == null
                        ? delay
                        : (FaultDelay) delayBuilder.build();
            }
            if ((fromBitField0 & 0x00000002) != 0) {
                result.b = abortBuilder == null
                        ? abort
                        : (FaultAbort) abortBuilder.build();
            }
            if ((fromBitField0 & 0x00000004) != 0) {
                result.c = upstreamCluster;
            }
            if ((fromBitField0 & 0x00000010) != 0) {
                // The list is frozen, not copied, before the result shares it; later writes in
                // mergeFault or case 42 check isModifiable and copy first.
                downstreamNodes.makeImmutable();
                result.e = downstreamNodes;
            }
            if ((fromBitField0 & 0x00000020) != 0) {
                result.f = maxActiveFaultsBuilder == null
                        ? maxActiveFaults
                        : (UInt32Value) maxActiveFaultsBuilder.build();
            }
            if ((fromBitField0 & 0x00000040) != 0) {
                result.g = responseRateLimitBuilder == null
                        ? responseRateLimit
                        : (FaultRateLimit) responseRateLimitBuilder.build();
            }
            if ((fromBitField0 & 0x00000080) != 0) {
                result.h = delayPercentRuntime;
            }
            if ((fromBitField0 & 0x00000100) != 0) {
                result.i = abortPercentRuntime;
            }
            if ((fromBitField0 & 0x00000200) != 0) {
                result.j = delayDurationRuntime;
            }
            if ((fromBitField0 & 0x00000400) != 0) {
                result.k = abortHttpStatusRuntime;
            }
            if ((fromBitField0 & 0x00000800) != 0) {
                result.l = maxActiveFaultsRuntime;
            }
            if ((fromBitField0 & 0x00001000) != 0) {
                result.m = responseRateLimitPercentRuntime;
            }
            if ((fromBitField0 & 0x00002000) != 0) {
                result.n = abortGrpcStatusRuntime;
            }
            if ((fromBitField0 & 0x00004000) != 0) {
                // Bit 0x4000 is the highest bit used here, for field number 15.
                result.o = disableDownstreamClusterStats;
            }
        }
    
        @Override
        public final boolean isInitialized() {
            // Always true, so build throws only if the built message reports that it is not
            // initialized.
            return true;
        }
    
        @Override
        public final AbstractMessage.Builder mergeFrom(Message other) {
            // Messages of the same type take the field-by-field path below; any other message goes
            // through the base class's generic merge.
            if (other instanceof HTTPFault) {
                mergeFault((HTTPFault)other);
            } else {
                super.mergeFrom(other);
            }
            return this;
        }
    
        public final void mergeFault(HTTPFault other) {
            // Compared by identity: merging the shared default instance changes nothing, and even
            // its unknown fields are skipped.
            if (other == HTTPFault.getDefaultInstance()) return;
            if (other.hasDelay()) {
                FaultDelay value = other.getDelay();
                if (delayBuilder == null) {
                    // When a non-default delay is already set, the value moves into a field
                    // builder created by getDelayFieldBuilder and the incoming value is passed to
                    // it there; otherwise the incoming value simply replaces the plain field.
                    if (((bitField0 & 0x00000001) != 0) &&
                            delay != null &&
                            delay != FaultDelay.getDefaultInstance()) {
                        bitField0 |= 0x00000001;
                        onChanged();
                        ((io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.common.fault.v3.b_2)
                                getDelayFieldBuilder().getBuilder()).g(value);
                    } else {
                        delay = value;
                    }
                } else {
                    // An existing nested builder merges the incoming value into what it already
                    // holds.
                    delayBuilder.mergeFrom(value);
                }
                bitField0 |= 0x00000001;
                onChanged();
            }
            if (other.hasAbort()) {
                FaultAbort value = other.getAbort();
                if (abortBuilder == null) {
                    if (((bitField0 & 0x00000002) != 0) &&
                            abort != null &&
                            abort != FaultAbort.getDefaultInstance()) {
                        bitField0 |= 0x00000002;
                        onChanged();
                        ((io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.fault.v3.b_2)
                                getAbortFieldBuilder().getBuilder()).f(value);
                    } else {
                        abort = value;
                    }
                } else {
                    abortBuilder.mergeFrom(value);
                }
                bitField0 |= 0x00000002;
                onChanged();
            }
            // Follows proto3 scalar merging: only a non-empty string overwrites, so an empty
            // upstreamCluster in other keeps this builder's value.
            if (!other.getUpstreamCluster().isEmpty()) {
                upstreamCluster = other.c;
                bitField0 |= 0x00000004;
                onChanged();
            }
            if (headersBuilder == null) {
                if (!other.d.isEmpty()) {
                    // When this list is empty, the builder adopts other's list without copying and
                    // clears bit 0x8, so the next add copies it first. For example, [A] merged
                    // with [B, C] copies to a private [A], sets the bit, and becomes [A, B, C].
                    if (headers.isEmpty()) {
                        headers = other.d;
                        bitField0 = (bitField0 & ~0x00000008);
                    } else {
                        if ((bitField0 & 0x00000008) == 0) {
                            headers = new ArrayList<>(headers);
                            bitField0 |= 0x00000008;
                        }
                        headers.addAll(other.d);
                    }
                    onChanged();
                }
            } else {
                if (!other.d.isEmpty()) {
                    // An empty builder is thrown away and other's list adopted in its place; a new
                    // builder wraps that list only if alwaysUseFieldBuilders is set, and the plain
                    // list is then set to null.
                    if (headersBuilder.isEmpty()) {
                        headersBuilder.dispose();
                        headersBuilder = null;
                        headers = other.d;
                        bitField0 = (bitField0 & ~0x00000008);
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            headersBuilder = new RepeatedFieldBuilderV3<>(
                                    headers,
                                    ((bitField0 & 0x00000008) != 0),
                                    getParentForChildren(),
                                    isClean());
                            headers = null;
                        }
                    } else {
                        headersBuilder.addAllMessages(other.d);
                    }
                }
            }
            if (!other.e.isEmpty()) {
                // When this list is empty, other's list is adopted as it is; it may be
                // unmodifiable, which is why the non-empty branch and parsing both check
                // isModifiable before adding.
                if (downstreamNodes.isEmpty()) {
                    downstreamNodes = other.e;
                    bitField0 |= 0x00000010;
                } else {
                    if (!downstreamNodes.isModifiable()) {
                        downstreamNodes = new LazyStringArrayList(downstreamNodes);
                    }
                    bitField0 |= 0x00000010;
                    downstreamNodes.addAll(other.e);
                }
                onChanged();
            }
            // Same rule as delay: a non-default existing value goes through the field builder,
            // while an unset or default value is replaced.
            if (other.hasMaxActiveFaults()) {
                UInt32Value value = other.getMaxActiveFaults();
                if (maxActiveFaultsBuilder == null) {
                    if (((bitField0 & 0x00000020) != 0) &&
                            maxActiveFaults != null &&
                            maxActiveFaults != UInt32Value.getDefaultInstance()) {
                        bitField0 |= 0x00000020;
                        onChanged();
                        ((UInt32Value.Builder) getMaxActiveFaultsFieldBuilder().getBuilder()).mergeFrom(value);
                    } else {
                        maxActiveFaults = value;
                    }
                } else {
                    maxActiveFaultsBuilder.mergeFrom(value);
                }
                bitField0 |= 0x00000020;
                onChanged();
            }
            // Same merge rule as delay and maxActiveFaults, applied to responseRateLimit.
            if (other.hasResponseRateLimit()) {
                FaultRateLimit value = other.getResponseRateLimit();
                if (responseRateLimitBuilder == null) {
                    if (((bitField0 & 0x00000040) != 0) &&
                            responseRateLimit != null &&
                            responseRateLimit != FaultRateLimit.getDefaultInstance()) {
                        bitField0 |= 0x00000040;
                        onChanged();
                        ((h_2) getResponseRateLimitFieldBuilder().getBuilder()).g(value);
                    } else {
                        responseRateLimit = value;
                    }
                } else {
                    responseRateLimitBuilder.mergeFrom(value);
                }
                bitField0 |= 0x00000040;
                onChanged();
            }
            // Each runtime-key string below follows the same rule: an empty value in other never
            // clears a value already set here.
            if (!other.getDelayPercentRuntime().isEmpty()) {
                delayPercentRuntime = other.h;
                bitField0 |= 0x00000080;
                onChanged();
            }
            if (!other.getAbortPercentRuntime().isEmpty()) {
                abortPercentRuntime = other.i;
                bitField0 |= 0x00000100;
                onChanged();
            }
            if (!other.getDelayDurationRuntime().isEmpty()) {
                delayDurationRuntime = other.j;
                bitField0 |= 0x00000200;
                onChanged();
            }
            if (!other.getAbortHttpStatusRuntime().isEmpty()) {
                abortHttpStatusRuntime = other.k;
                bitField0 |= 0x00000400;
                onChanged();
            }
            if (!other.getMaxActiveFaultsRuntime().isEmpty()) {
                maxActiveFaultsRuntime = other.l;
                bitField0 |= 0x00000800;
                onChanged();
            }
            if (!other.getResponseRateLimitPercentRuntime().isEmpty()) {
                responseRateLimitPercentRuntime = other.m;
                bitField0 |= 0x00001000;
                onChanged();
            }
            if (!other.getAbortGrpcStatusRuntime().isEmpty()) {
                abortGrpcStatusRuntime = other.n;
                bitField0 |= 0x00002000;
                onChanged();
            }
            // Only true is carried over, so a false in other cannot reset a true already set here.
            if (other.getDisableDownstreamClusterStats()) {
                disableDownstreamClusterStats = other.getDisableDownstreamClusterStats();
                bitField0 |= 0x00004000;
                onChanged();
            }
            // Unknown fields from other are added to this builder's set and do not replace it.
            super.mergeUnknownFields(other.getUnknownFields());
            onChanged();
        }
    
        @Override
        public final AbstractMessage.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        public final void mergeFromStream(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The registry is required even if no extensions are present; null fails at once,
            // before anything is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is fieldNumber << 3 | wireType. Tag 10 is field 1 with wire type 2
                    // (length-delimited), 120 is field 15 with wire type 0 (varint), and 0 means
                    // the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    } 
                    case 10: {
                        // Parses straight into the nested builder's value, so repeated occurrences
                        // of field 1 are merged, not replaced.
                        input.readMessage(
                                getDelayFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0 |= 0x00000001;
                        break;
                    } 
                    case 18: {
                        input.readMessage(
                                getAbortFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0 |= 0x00000002;
                        break;
                    } 
                    case 26: {
                        // Invalid UTF-8 makes this read throw and stops the parse.
                        upstreamCluster = input.readStringRequireUtf8();
                        bitField0 |= 0x00000004;
                        break;
                    } 
                    case 34: {
                        // Each header is parsed as a complete message and then appended, so a
                        // repeated tag 34 adds one entry for each occurrence.
                        HeaderMatcher m =
                                input.readMessage(
                                        HeaderMatcher.parser(),
                                        extensionRegistry);
                        if (headersBuilder == null) {
                            // The first header parsed after a build or adoption copies the shared
                            // list before appending.
                            if ((bitField0 & 0x00000008) == 0) {
                                headers = new ArrayList<>(headers);
                                bitField0 |= 0x00000008;
                            }
                            headers.add(m);
                        } else {
                            headersBuilder.addMessage(m);
                        }
                        break;
                    } 
                    case 42: {
                        String s = input.readStringRequireUtf8();
                        // The first node parsed after the list was frozen or adopted copies it
                        // before appending.
                        if (!downstreamNodes.isModifiable()) {
                            downstreamNodes = new LazyStringArrayList(downstreamNodes);
                        }
                        bitField0 |= 0x00000010;
                        downstreamNodes.add(s);
                        break;
                    } 
                    case 50: {
                        input.readMessage(
                                getMaxActiveFaultsFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0 |= 0x00000020;
                        break;
                    } 
                    case 58: {
                        input.readMessage(
                                getResponseRateLimitFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0 |= 0x00000040;
                        break;
                    } 
                    case 66: {
                        delayPercentRuntime = input.readStringRequireUtf8();
                        bitField0 |= 0x00000080;
                        break;
                    } 
                    case 74: {
                        abortPercentRuntime = input.readStringRequireUtf8();
                        bitField0 |= 0x00000100;
                        break;
                    } 
                    case 82: {
                        delayDurationRuntime = input.readStringRequireUtf8();
                        bitField0 |= 0x00000200;
                        break;
                    } 
                    case 90: {
                        abortHttpStatusRuntime = input.readStringRequireUtf8();
                        bitField0 |= 0x00000400;
                        break;
                    } 
                    case 98: {
                        maxActiveFaultsRuntime = input.readStringRequireUtf8();
                        bitField0 |= 0x00000800;
                        break;
                    } 
                    case 106: {
                        responseRateLimitPercentRuntime = input.readStringRequireUtf8();
                        bitField0 |= 0x00001000;
                        break;
                    } 
                    case 114: {
                        abortGrpcStatusRuntime = input.readStringRequireUtf8();
                        bitField0 |= 0x00002000;
                        break;
                    } 
                    case 120: {
                        disableDownstreamClusterStats = input.readBool();
                        bitField0 |= 0x00004000;
                        break;
                    } 
                    default: {
                        // Unrecognised tags are kept as unknown fields; a false return, for
                        // example at a group end tag, stops the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    } 
                    } 
                } 
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the protobuf exception wraps one;
                // otherwise the protobuf exception is thrown itself.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure alike, so a parent learns of fields already
                // changed before an error.
                onChanged();
            }
        }

        @Override
        public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Delegates to the base class and narrows the returned builder to this type.
            return (HttpFaultBuilder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (HttpFaultBuilder) super.mergeUnknownFields(unknownFields);
        }

        /**
         * Created on first use, starting from the current delay or the default instance; delay is
         * then set to null so the builder alone holds the value and buildPartial0 reads from it.
         */
        public final SingleFieldBuilderV3 getDelayFieldBuilder() {
            if (delayBuilder == null) {
                FaultDelay value = delay == null ? FaultDelay.getDefaultInstance() : delay;
                delayBuilder = new SingleFieldBuilderV3<>(
                        value,
                        getParentForChildren(),
                        isClean());
                delay = null;
            }
            return delayBuilder;
        }

        /**
         * Same lazy handover as getDelayFieldBuilder, applied to abort.
         */
        public final SingleFieldBuilderV3 getAbortFieldBuilder() {
            if (abortBuilder == null) {
                FaultAbort value = abort == null ? FaultAbort.getDefaultInstance() : abort;
                abortBuilder = new SingleFieldBuilderV3<>(
                        value,
                        getParentForChildren(),
                        isClean());
                abort = null;
            }
            return abortBuilder;
        }

        /**
         * Same lazy handover, applied to maxActiveFaults; the builder starts from UInt32Value's
         * default instance when nothing was set.
         */
        public final SingleFieldBuilderV3 getMaxActiveFaultsFieldBuilder() {
            if (maxActiveFaultsBuilder == null) {
                UInt32Value value = maxActiveFaults == null ? UInt32Value.getDefaultInstance() : maxActiveFaults;
                maxActiveFaultsBuilder = new SingleFieldBuilderV3<>(
                        value,
                        getParentForChildren(),
                        isClean());
                maxActiveFaults = null;
            }
            return maxActiveFaultsBuilder;
        }

        /**
         * Same lazy handover, applied to responseRateLimit; parsing tag 58 and merging a
         * non-default value both create it through this method.
         */
        public final SingleFieldBuilderV3 getResponseRateLimitFieldBuilder() {
            if (responseRateLimitBuilder == null) {
                FaultRateLimit value = responseRateLimit == null ? FaultRateLimit.getDefaultInstance() : responseRateLimit;
                responseRateLimitBuilder = new SingleFieldBuilderV3<>(
                        value,
                        getParentForChildren(),
                        isClean());
                responseRateLimit = null;
            }
            return responseRateLimitBuilder;
        }
    }
