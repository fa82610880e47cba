/*
 * Collects the fields of an UpstreamEndpointStats message, filled either by parsing protobuf wire
 * data in readFrom or by merging another message in mergeStats, and turned into an immutable
 * message by buildPartial. All three share presenceBits: bits 0x01 to 0x20 record which of
 * address, metadata and the four counters were set, and buildPartial copies only those fields into
 * the result. Each nested message lives either as a plain value or inside a lazily created field
 * builder. The metric list is shared read-only until the first write copies it, and clear resets
 * everything through resetFields.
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
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Address;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.b_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.EndpointLoadMetricStats;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.endpoint.v3.UpstreamEndpointStats;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UpstreamEndpointStatsBuilder extends
        GeneratedMessageV3.Builder implements
        UpstreamEndpointStatsOrBuilder {
    // bit 0x40 marks loadMetricStats as a private mutable copy
    public int presenceBits;
    /**
     * Plain-value form of the address; once getAddressFieldBuilder creates addressBuilder this is
     * set to null and the builder holds the value, so readers must check addressBuilder first.
     */
    public Address address;
    public SingleFieldBuilderV3 addressBuilder;

    /**
     * Metadata follows the same two-form rule: either this value or metadataBuilder holds it,
     * never both.
     */
    public Struct metadata;
    public SingleFieldBuilderV3 metadataBuilder;

    /**
     * The four counters start at zero and reach the message only when their presence bits 0x04,
     * 0x08, 0x10 and 0x20 are set, in this order.
     */
    public long totalSuccessfulRequests;
    public long totalRequestsInProgress;
    public long totalErrorRequests;
    public long totalIssuedRequests;

    /**
     * When non-null, this builder owns the metric entries and loadMetricStats is null; when null,
     * the entries live in loadMetricStats.
     */
    public RepeatedFieldBuilderV3 loadMetricStatsBuilder;
    /**
     * Begins as the shared immutable empty list; every add first copies it into an ArrayList and
     * sets bit 0x40, so a list taken from another message is never changed in place.
     */
    public List<EndpointLoadMetricStats> loadMetricStats = Collections
            .emptyList();

    public UpstreamEndpointStatsBuilder() {
    }

    public UpstreamEndpointStatsBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Field builders are disposed and dropped so the next access starts again from the default
     * instance, while an existing list builder is cleared in place and kept, with loadMetricStats
     * nulled because that builder owns the elements.
     */
    public final void resetFields() {
        super.clear();
        presenceBits = 0;
        address = null;
        if (addressBuilder != null) {
            addressBuilder.dispose();
            addressBuilder = null;
        }
        metadata = null;
        if (metadataBuilder != null) {
            metadataBuilder.dispose();
            metadataBuilder = null;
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
        presenceBits = (presenceBits & ~0x00000040);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return LoadStatsDescriptors.upstreamEndpointStatsDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to the message and builder classes on first use, so
        // reflective field access works for both.
        return LoadStatsDescriptors.upstreamEndpointStatsAccessorTable.ensureFieldAccessorsInitialized(
                UpstreamEndpointStats.class, UpstreamEndpointStatsBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return UpstreamEndpointStats.getDefaultInstance();
    }

    @Override
    public final Message build() {
        // buildPartial does the copying; build only adds the check that the result reports itself
        // initialized, throwing otherwise.
        final UpstreamEndpointStats result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final UpstreamEndpointStats buildPartial() {
        final UpstreamEndpointStats result = new UpstreamEndpointStats(this);
        // Snapshot of the presence bits, taken before the list handling below clears bit 0x40; the
        // field copies further down read this snapshot.
        final int from_bitField0_ = presenceBits;
        if (loadMetricStatsBuilder == null) {
            // Wrapping the owned list as unmodifiable and clearing bit 0x40 hands it to the
            // message; if this builder is used again, the next add copies the list first, so the
            // built message never sees later changes.
            if ((presenceBits & 0x00000040) != 0) {
                loadMetricStats = Collections.unmodifiableList(loadMetricStats);
                presenceBits = (presenceBits & ~0x00000040);
            }
            result.g = loadMetricStats;
        } else {
            result.g = loadMetricStatsBuilder.build();
        }
        // Skips every per-field check when nothing was set, leaving the result's defaults; after
        // parsing only tag 16, for example, the bits are 0x04 and only the successful-request
        // count is copied.
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                // A field builder, when present, holds the current address and takes precedence
                // over the address field, which is null in that case.
                result.a = addressBuilder == null ? address : (Address) addressBuilder.build();
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                result.b = metadataBuilder == null ? metadata : (Struct) metadataBuilder.build();
            }
            if ((from_bitField0_ & 0x00000004) != 0) {
                result.c = totalSuccessfulRequests;
            }
            if ((from_bitField0_ & 0x00000008) != 0) {
                result.d = totalRequestsInProgress;
            }
            if ((from_bitField0_ & 0x00000010) != 0) {
                result.e = totalErrorRequests;
            }
            if ((from_bitField0_ & 0x00000020) != 0) {
                result.f = totalIssuedRequests;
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
        // Messages of the same type merge field by field through mergeStats; any other Message
        // goes to the superclass's descriptor-based merge.
        if (other instanceof UpstreamEndpointStats) {
            mergeStats((UpstreamEndpointStats) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields to check, so the builder always reports itself initialized.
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
            // Each tag is the field number times eight plus the wire type: 10 is field 1
            // length-delimited (1*8+2), 16 to 32 are fields 2 to 4 as varints, 42 and 50 are
            // fields 5 and 6 length-delimited, and 56 is field 7 as a varint. Tag 0 means the
            // input has ended.
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Parsing into the field builder's nested builder means repeated
                        // occurrences of field 1 merge into one address instead of replacing it.
                        input.readMessage(
                                getAddressFieldBuilder().getBuilder(),
                                extensionRegistry);
                        presenceBits |= 0x00000001;
                        break;
                    }
                    case 16: {
                        // Scalar fields keep the last value seen; a repeated tag overwrites rather
                        // than adds.
                        totalSuccessfulRequests = input.readUInt64();
                        presenceBits |= 0x00000004;
                        break;
                    }
                    case 24: {
                        totalRequestsInProgress = input.readUInt64();
                        presenceBits |= 0x00000008;
                        break;
                    }
                    case 32: {
                        totalErrorRequests = input.readUInt64();
                        presenceBits |= 0x00000010;
                        break;
                    }
                    case 42: {
                        // Each occurrence of field 5 is parsed as a complete entry and appended,
                        // copying the list before the first add if it is still shared.
                        final EndpointLoadMetricStats m =
                                input.readMessage(
                                        EndpointLoadMetricStats.parser(),
                                        extensionRegistry);
                        if (loadMetricStatsBuilder == null) {
                            if ((presenceBits & 0x00000040) == 0) {
                                loadMetricStats = new ArrayList<>(loadMetricStats);
                                presenceBits |= 0x00000040;
                            }
                            loadMetricStats.add(m);
                        } else {
                            loadMetricStatsBuilder.addMessage(m);
                        }
                        break;
                    }
                    case 50: {
                        input.readMessage(
                                getMetadataFieldBuilder().getBuilder(),
                                extensionRegistry);
                        presenceBits |= 0x00000002;
                        break;
                    }
                    case 56: {
                        totalIssuedRequests = input.readUInt64();
                        presenceBits |= 0x00000020;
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
     * Switches the address into field-builder form on the first call, seeding the builder with the
     * current address or the default instance when unset; address is then nulled so the builder is
     * its only holder, and later calls return that same builder.
     */
    public final SingleFieldBuilderV3 getAddressFieldBuilder() {
        if (addressBuilder == null) {
            Address current;
            if (addressBuilder == null) {
                current = address;
                if (current == null) {
                    current = Address.getDefaultInstance();
                }
            } else {
                current = (Address) addressBuilder.getMessage();
            }
            addressBuilder =
                    new SingleFieldBuilderV3<>(
                            current,
                            getParentForChildren(),
                            isClean());
            address = null;
        }
        return addressBuilder;
    }

    /**
     * Same lazy switch for metadata, starting from the current Struct or the empty default.
     */
    public final SingleFieldBuilderV3 getMetadataFieldBuilder() {
        if (metadataBuilder == null) {
            Struct current;
            if (metadataBuilder == null) {
                current = metadata;
                if (current == null) {
                    current = Struct.getDefaultInstance();
                }
            } else {
                current = (Struct) metadataBuilder.getMessage();
            }
            metadataBuilder =
                    new SingleFieldBuilderV3<>(
                            current,
                            getParentForChildren(),
                            isClean());
            metadata = null;
        }
        return metadataBuilder;
    }

    public final void mergeStats(
            final UpstreamEndpointStats other) {
        // Merging the default instance changes nothing, so it returns before touching any state or
        // calling onChanged.
        if (other == UpstreamEndpointStats.getDefaultInstance()) {
            return;
        }
        if (other.hasAddress()) {
            Address v = other.getAddress();
            if (addressBuilder == null) {
                // An address that is already set and not the default is merged into through the
                // field builder; otherwise the incoming address simply replaces the plain value.
                if ((presenceBits & 0x00000001) != 0 &&
                    address != null &&
                    address != Address.getDefaultInstance()) {
                    presenceBits |= 0x00000001;
                    onChanged();
                    ((b_2) getAddressFieldBuilder().getBuilder()).g(v);
                } else {
                    address = v;
                }
            } else {
                // With a field builder already in place, the incoming address is merged into it
                // rather than replacing it.
                addressBuilder.mergeFrom(v);
            }
            presenceBits |= 0x00000001;
            onChanged();
        }
        if (other.hasMetadata()) {
            Struct v = other.getMetadata();
            if (metadataBuilder == null) {
                if ((presenceBits & 0x00000002) != 0 &&
                    metadata != null &&
                    metadata != Struct.getDefaultInstance()) {
                    presenceBits |= 0x00000002;
                    onChanged();
                    ((Struct.Builder) getMetadataFieldBuilder().getBuilder()).mergeFrom(v);
                } else {
                    metadata = v;
                }
            } else {
                metadataBuilder.mergeFrom(v);
            }
            presenceBits |= 0x00000002;
            onChanged();
        }
        // Counters treat nonzero as set: a nonzero value in other overwrites this one and a zero
        // leaves it alone, so 5 here with 0 in other stays 5, while 7 in other makes it 7, not 12.
        if (other.getTotalSuccessfulRequests() != 0L) {
            totalSuccessfulRequests = other.getTotalSuccessfulRequests();
            presenceBits |= 0x00000004;
            onChanged();
        }
        if (other.getTotalRequestsInProgress() != 0L) {
            totalRequestsInProgress = other.getTotalRequestsInProgress();
            presenceBits |= 0x00000008;
            onChanged();
        }
        if (other.getTotalErrorRequests() != 0L) {
            totalErrorRequests = other.getTotalErrorRequests();
            presenceBits |= 0x00000010;
            onChanged();
        }
        if (other.getTotalIssuedRequests() != 0L) {
            totalIssuedRequests = other.getTotalIssuedRequests();
            presenceBits |= 0x00000020;
            onChanged();
        }
        // Without a list builder, an empty local list adopts other's list without copying and
        // clears bit 0x40 because it is not owned; otherwise the list is copied if needed and
        // other's entries appended, so [a] merged with [b, c] gives [a, b, c].
        if (loadMetricStatsBuilder == null) {
            if (!other.g.isEmpty()) {
                if (loadMetricStats.isEmpty()) {
                    loadMetricStats = other.g;
                    presenceBits = (presenceBits & ~0x00000040);
                } else {
                    if ((presenceBits & 0x00000040) == 0) {
                        loadMetricStats = new ArrayList<>(loadMetricStats);
                        presenceBits |= 0x00000040;
                    }
                    loadMetricStats.addAll(other.g);
                }
                onChanged();
            }
        } else {
            if (!other.g.isEmpty()) {
                // An empty list builder is disposed and replaced by other's list, which is then
                // either rewrapped in a new builder or left as a plain list.
                if (loadMetricStatsBuilder.isEmpty()) {
                    loadMetricStatsBuilder.dispose();
                    RepeatedFieldBuilderV3 replacement = null;
                    loadMetricStatsBuilder = null;
                    loadMetricStats = other.g;
                    presenceBits = (presenceBits & ~0x00000040);
                    // the message class decides whether a field builder is kept
                    if (UpstreamEndpointStats.access$1000()) {
                        if (loadMetricStatsBuilder == null) {
                            loadMetricStatsBuilder = new RepeatedFieldBuilderV3<>(loadMetricStats,
                                    (presenceBits & 0x00000040) != 0, getParentForChildren(), isClean());
                            loadMetricStats = null;
                        }
                        replacement = loadMetricStatsBuilder;
                    }
                    loadMetricStatsBuilder = replacement;
                } else {
                    // A nonempty list builder keeps its entries and gets other's appended after
                    // them.
                    loadMetricStatsBuilder.addAllMessages(other.g);
                }
            }
        }
        // Unknown fields from other are merged last, after all known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

}
