/*
 * Accumulates the fields of an UpstreamLocalityStats message from protobuf wire data in readFrom
 * or from another message in mergeStats, and buildPartial turns them into an immutable message.
 * presenceBits is shared by all three: bits 0x01 to 0x10 and 0x80 record which of locality, the
 * four counters and priority were set, while 0x20 and 0x40 track ownership of the two lists. The
 * locality lives either as a plain value or in a lazily created field builder, and each list is
 * shared read-only until its first write copies it. clear calls resetFields to return everything
 * to empty.
 */
package endpoint.stats;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import xds.config.builders.LocalityBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Locality;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.EndpointLoadMetricStats;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.UpstreamEndpointStats;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.UpstreamLocalityStats;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UpstreamLocalityStatsBuilder extends
        GeneratedMessageV3.Builder implements
        UpstreamLocalityStatsOrBuilder {
    // bits 0x20 and 0x40 mark the two lists as private mutable copies
    public int presenceBits;
    /**
     * Plain-value locality, nulled once getLocalityFieldBuilder creates localityBuilder, which
     * then holds the value instead.
     */
    public Locality locality;
    public SingleFieldBuilderV3 localityBuilder;

    /**
     * Counter presence bits run 0x02, 0x04, 0x08 and 0x10 in this order; priority uses 0x80
     * because 0x20 and 0x40 belong to the lists.
     */
    public long totalSuccessfulRequests;
    public long totalRequestsInProgress;
    public long totalErrorRequests;
    public long totalIssuedRequests;

    /**
     * When non-null, this builder owns the metric entries and loadMetricStats is null;
     * endpointStatsBuilder plays the same role for endpointStats.
     */
    public RepeatedFieldBuilderV3 loadMetricStatsBuilder;

    public RepeatedFieldBuilderV3 endpointStatsBuilder;

    /**
     * Read from the wire with readUInt32 into a Java int, so values above 2147483647 appear
     * negative here; merged only when nonzero.
     */
    public int priority;

    /**
     * Both lists begin as the shared immutable empty list and are copied into an ArrayList before
     * their first add, marked by bit 0x20 here and 0x40 for endpointStats.
     */
    public List<EndpointLoadMetricStats> loadMetricStats = Collections
            .emptyList();

    public List<UpstreamEndpointStats> endpointStats = Collections
            .emptyList();

    public UpstreamLocalityStatsBuilder() {
    }

    public UpstreamLocalityStatsBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Disposes and drops the locality builder and zeroes the counters and priority; for each list
     * it restores the shared empty list or, when a list builder exists, clears that builder in
     * place and nulls the list it owns.
     */
    public final void resetFields() {
        super.clear();
        presenceBits = 0;
        locality = null;
        if (localityBuilder != null) {
            localityBuilder.dispose();
            localityBuilder = null;
        }
        totalSuccessfulRequests = 0L;
        totalRequestsInProgress = 0L;
        totalErrorRequests = 0L;
        totalIssuedRequests = 0L;
        if (loadMetricStatsBuilder == null) {
            loadMetricStats = Collections.emptyList();
        } else {
            loadMetricStats = null;
            loadMetricStatsBuilder.clear();
        }
        presenceBits = (presenceBits & ~0x00000020);
        if (endpointStatsBuilder == null) {
            endpointStats = Collections.emptyList();
        } else {
            endpointStats = null;
            endpointStatsBuilder.clear();
        }
        presenceBits = (presenceBits & ~0x00000040);
        priority = 0;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return LoadStatsDescriptors.upstreamLocalityStatsDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LoadStatsDescriptors.upstreamLocalityStatsAccessorTable.ensureFieldAccessorsInitialized(
                UpstreamLocalityStats.class, UpstreamLocalityStatsBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return UpstreamLocalityStats.getDefaultInstance();
    }

    @Override
    public final UpstreamLocalityStats build() {
        final UpstreamLocalityStats result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final UpstreamLocalityStats buildPartial() {
        final UpstreamLocalityStats result = new UpstreamLocalityStats(this);
        // Snapshot of the presence bits, taken before the list steps below clear bits 0x20 and
        // 0x40.
        final int from_bitField0_ = presenceBits;
        if (loadMetricStatsBuilder == null) {
            // Handing the owned list over as unmodifiable and clearing its bit means a later add
            // copies it again, so the built message's list never changes afterwards.
            if ((presenceBits & 0x00000020) != 0) {
                loadMetricStats = Collections.unmodifiableList(loadMetricStats);
                presenceBits = (presenceBits & ~0x00000020);
            }
            result.f = loadMetricStats;
        } else {
            result.f = loadMetricStatsBuilder.build();
        }
        // The endpoint list follows the same hand-over with bit 0x40, or comes from its builder
        // when one exists.
        if (endpointStatsBuilder == null) {
            if ((presenceBits & 0x00000040) != 0) {
                endpointStats = Collections.unmodifiableList(endpointStats);
                presenceBits = (presenceBits & ~0x00000040);
            }
            result.g = endpointStats;
        } else {
            result.g = endpointStatsBuilder.build();
        }
        // Only set fields are copied, with priority checked through bit 0x80; after reading only
        // tags 48 and 64, for example, the bits are 0x90 and just priority and the issued count
        // are copied.
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.a = localityBuilder == null ? locality : (Locality) localityBuilder.build();
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                result.b = totalSuccessfulRequests;
            }
            if ((from_bitField0_ & 0x00000004) != 0) {
                result.c = totalRequestsInProgress;
            }
            if ((from_bitField0_ & 0x00000008) != 0) {
                result.d = totalErrorRequests;
            }
            if ((from_bitField0_ & 0x00000010) != 0) {
                result.e = totalIssuedRequests;
            }
            if ((from_bitField0_ & 0x00000080) != 0) {
                result.h = priority;
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(final Message other) {
        // Messages of the same type merge field by field through mergeStats; other Message types
        // use the superclass's descriptor-based merge.
        if (other instanceof UpstreamLocalityStats) {
            mergeStats((UpstreamLocalityStats) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No required fields exist, so the builder always reports itself initialized.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        readFrom(input, extensionRegistry);
        return this;
    }

    public final void readFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            // Tags are the field number times eight plus the wire type: 10 is field 1, 16 to 32
            // are fields 2 to 4, 42 is field 5 length-delimited, 48 field 6 varint, 58 field 7
            // length-delimited and 64 field 8 varint, so the issued count is field 8 yet uses
            // presence bit 0x10.
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Parsing into the field builder's nested builder merges repeated
                        // occurrences of field 1 into one locality.
                        input.readMessage(
                                getLocalityFieldBuilder().getBuilder(),
                                extensionRegistry);
                        presenceBits |= 0x00000001;
                        break;
                    }
                    case 16: {
                        totalSuccessfulRequests = input.readUInt64();
                        presenceBits |= 0x00000002;
                        break;
                    }
                    case 24: {
                        totalRequestsInProgress = input.readUInt64();
                        presenceBits |= 0x00000004;
                        break;
                    }
                    case 32: {
                        totalErrorRequests = input.readUInt64();
                        presenceBits |= 0x00000008;
                        break;
                    }
                    case 42: {
                        // Each field 5 entry is parsed whole and appended, copying the list first
                        // if it is still shared.
                        final EndpointLoadMetricStats m =
                                input.readMessage(
                                        EndpointLoadMetricStats.parser(),
                                        extensionRegistry);
                        if (loadMetricStatsBuilder == null) {
                            if ((presenceBits & 0x00000020) == 0) {
                                loadMetricStats = new ArrayList<>(loadMetricStats);
                                presenceBits |= 0x00000020;
                            }
                            loadMetricStats.add(m);
                        } else {
                            loadMetricStatsBuilder.addMessage(m);
                        }
                        break;
                    }
                    case 48: {
                        priority = input.readUInt32();
                        presenceBits |= 0x00000080;
                        break;
                    }
                    case 58: {
                        // Each field 7 entry is a complete UpstreamEndpointStats message, appended
                        // the same way under bit 0x40.
                        final UpstreamEndpointStats m =
                                input.readMessage(
                                        UpstreamEndpointStats.parser(),
                                        extensionRegistry);
                        if (endpointStatsBuilder == null) {
                            if ((presenceBits & 0x00000040) == 0) {
                                endpointStats = new ArrayList<>(endpointStats);
                                presenceBits |= 0x00000040;
                            }
                            endpointStats.add(m);
                        } else {
                            endpointStatsBuilder.addMessage(m);
                        }
                        break;
                    }
                    case 64: {
                        totalIssuedRequests = input.readUInt64();
                        presenceBits |= 0x00000010;
                        break;
                    }
                    default: {
                        // Unrecognized tags are kept as unknown fields; a false return from the
                        // superclass stops the loop.
                        if (!super.parseUnknownField(input, extensionRegistry,
                                tag)) {
                            done = true;
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (final InvalidProtocolBufferException e) {
            // Callers see the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing throws, so a parent is notified of whatever was read before
            // the failure.
            onChanged();
        }
    }

    /**
     * Switches the locality into field-builder form on first call, seeding it with the current
     * value or the default instance, then nulls locality so the builder is its only holder.
     */
    public final SingleFieldBuilderV3 getLocalityFieldBuilder() {
        if (localityBuilder == null) {
            Locality current;
            if (localityBuilder == null) {
                current = locality;
                if (current == null) {
                    current = Locality.getDefaultInstance();
                }
            } else {
                current = (Locality) localityBuilder.getMessage();
            }
            localityBuilder =
                    new SingleFieldBuilderV3<>(
                            current,
                            getParentForChildren(),
                            isClean());
            locality = null;
        }
        return localityBuilder;
    }

    public final void mergeStats(
            final UpstreamLocalityStats other) {
        // Merging the default instance changes nothing, so it returns before any state change or
        // onChanged call.
        if (other == UpstreamLocalityStats.getDefaultInstance()) {
            return;
        }
        if (other.hasLocality()) {
            Locality v = other.getLocality();
            if (localityBuilder == null) {
                // A locality that is already set and not the default is merged into through
                // LocalityBuilder.mergeLocality on the field builder; otherwise the incoming
                // locality replaces the plain value, and an existing field builder merges it with
                // mergeFrom.
                if ((presenceBits & 0x00000001) != 0 &&
                    locality != null &&
                    locality != Locality.getDefaultInstance()) {
                    presenceBits |= 0x00000001;
                    onChanged();
                    ((LocalityBuilder) getLocalityFieldBuilder().getBuilder()).mergeLocality(v);
                } else {
                    locality = v;
                }
            } else {
                localityBuilder.mergeFrom(v);
            }
            presenceBits |= 0x00000001;
            onChanged();
        }
        // Nonzero values in other overwrite and zeros are ignored, so 3 requests in progress here
        // with 0 in other stays 3, while 4 in other makes it 4, not 7.
        if (other.getTotalSuccessfulRequests() != 0L) {
            totalSuccessfulRequests = other.getTotalSuccessfulRequests();
            presenceBits |= 0x00000002;
            onChanged();
        }
        if (other.getTotalRequestsInProgress() != 0L) {
            totalRequestsInProgress = other.getTotalRequestsInProgress();
            presenceBits |= 0x00000004;
            onChanged();
        }
        if (other.getTotalErrorRequests() != 0L) {
            totalErrorRequests = other.getTotalErrorRequests();
            presenceBits |= 0x00000008;
            onChanged();
        }
        if (other.getTotalIssuedRequests() != 0L) {
            totalIssuedRequests = other.getTotalIssuedRequests();
            presenceBits |= 0x00000010;
            onChanged();
        }
        // Without a list builder, an empty local list adopts other's list uncopied and clears bit
        // 0x20; otherwise it is copied if needed and other's entries appended, so [m1] merged with
        // [m2] gives [m1, m2].
        if (loadMetricStatsBuilder == null) {
            if (!other.f.isEmpty()) {
                if (loadMetricStats.isEmpty()) {
                    loadMetricStats = other.f;
                    presenceBits = (presenceBits & ~0x00000020);
                } else {
                    if ((presenceBits & 0x00000020) == 0) {
                        loadMetricStats = new ArrayList<>(loadMetricStats);
                        presenceBits |= 0x00000020;
                    }
                    loadMetricStats.addAll(other.f);
                }
                onChanged();
            }
        } else {
            if (!other.f.isEmpty()) {
                // An empty list builder is disposed and replaced by other's list, which the
                // message class check then either rewraps in a new builder or leaves plain.
                if (loadMetricStatsBuilder.isEmpty()) {
                    loadMetricStatsBuilder.dispose();
                    loadMetricStatsBuilder = null;
                    loadMetricStats = other.f;
                    presenceBits = (presenceBits & ~0x00000020);
                    RepeatedFieldBuilderV3 replacement;
                    // the message class decides whether a field builder is kept
                    if (UpstreamLocalityStats.access$1100()) {
                        if (loadMetricStatsBuilder == null) {
                            loadMetricStatsBuilder = new RepeatedFieldBuilderV3<>(loadMetricStats,
                                    (presenceBits & 0x00000020) != 0, getParentForChildren(), isClean());
                            loadMetricStats = null;
                        }
                        replacement = loadMetricStatsBuilder;
                    } else {
                        replacement = null;
                    }
                    loadMetricStatsBuilder = replacement;
                } else {
                    loadMetricStatsBuilder.addAllMessages(other.f);
                }
            }
        }
        // The endpoint list merges by the same rules under bit 0x40: an empty local list shares
        // other's list directly, and the next add copies it before writing.
        if (endpointStatsBuilder == null) {
            if (!other.g.isEmpty()) {
                if (endpointStats.isEmpty()) {
                    endpointStats = other.g;
                    presenceBits = (presenceBits & ~0x00000040);
                } else {
                    if ((presenceBits & 0x00000040) == 0) {
                        endpointStats = new ArrayList<>(endpointStats);
                        presenceBits |= 0x00000040;
                    }
                    endpointStats.addAll(other.g);
                }
                onChanged();
            }
        } else {
            if (!other.g.isEmpty()) {
                if (endpointStatsBuilder.isEmpty()) {
                    endpointStatsBuilder.dispose();
                    endpointStatsBuilder = null;
                    endpointStats = other.g;
                    presenceBits = (presenceBits & ~0x00000040);
                    RepeatedFieldBuilderV3 replacement = null;
                    // As for the metric list, this message class check decides whether the adopted
                    // endpoint list is rewrapped in a new builder or kept as a plain list.
                    if (UpstreamLocalityStats.access$1200()) {
                        if (endpointStatsBuilder == null) {
                            endpointStatsBuilder = new RepeatedFieldBuilderV3<>(endpointStats,
                                    (presenceBits & 0x00000040) != 0, getParentForChildren(), isClean());
                            endpointStats = null;
                        }
                        replacement = endpointStatsBuilder;
                    }
                    endpointStatsBuilder = replacement;
                } else {
                    endpointStatsBuilder.addAllMessages(other.g);
                }
            }
        }
        // Priority merges after the lists with the same nonzero-overwrites rule.
        if (other.getPriority() != 0) {
            priority = other.getPriority();
            presenceBits |= 0x00000080;
            onChanged();
        }
        // Unknown fields from other are merged last, after all known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

}
