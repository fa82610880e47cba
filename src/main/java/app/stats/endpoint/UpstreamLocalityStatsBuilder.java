/*
 * Holds the mutable state for a per-locality load statistics message and builds it, following the
 * endpoint builder's pattern. Values arrive through mergeFrom or readFrom, each scalar or message
 * field sets a presence bit in bitField, and buildPartial copies the set fields into a new
 * UpstreamLocalityStats. Locality can move into a SingleFieldBuilderV3 through
 * getLocalityFieldBuilder. Two repeated lists, load metric stats and nested endpoint stats, are
 * each shared copy-on-write under their own ownership bit. Endpoint entries are parsed as whole
 * UpstreamEndpointStats messages, so one locality can carry many endpoints.
 */
package app.stats.endpoint;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Locality;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint.EndpointLoadMetricStats;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint.UpstreamEndpointStats;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint.UpstreamLocalityStats;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xds.builders.LocalityBuilder;

public final class UpstreamLocalityStatsBuilder extends GeneratedMessageV3.Builder
      implements UpstreamLocalityStatsOrBuilder {

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the locality accessor table to this message and builder pair for the base class's
    // reflective access.
    return LoadStatsProto.upstreamLocalityStatsAccessorTable.ensureFieldAccessorsInitialized(
            UpstreamLocalityStats.class, UpstreamLocalityStatsBuilder.class);
  }

  // Presence bits: 0x01 locality, 0x02..0x10 the counters, 0x80 priority;
  // 0x20 and 0x40 are set while the matching list is a private mutable copy.
  public int bitField;

  /**
   * Used only while localityBuilder is null; getLocalityFieldBuilder moves the value into the
   * builder and nulls this field.
   */
  public Locality locality;

  public SingleFieldBuilderV3 localityBuilder;

  /**
   * Read as unsigned 64-bit varints, so values above Long.MAX_VALUE show up negative.
   */
  public long totalSuccessfulRequests;

  public long totalRequestsInProgress;

  public long totalErrorRequests;

  public long totalIssuedRequests;

  /**
   * May alias another message's list; it is copied into an ArrayList, with 0x20 set, before any
   * add.
   */
  public List<EndpointLoadMetricStats> loadMetricStats =
          Collections.emptyList();
  public RepeatedFieldBuilderV3 loadMetricStatsBuilder;

  /**
   * May alias another message's list; it is copied into an ArrayList, with 0x40 set, before any
   * add.
   */
  public List<UpstreamEndpointStats> upstreamEndpointStats =
          Collections.emptyList();
  public RepeatedFieldBuilderV3 upstreamEndpointStatsBuilder;

  /**
   * Read with readUInt32, so values above Integer.MAX_VALUE show up negative.
   */
  public int priority;

  public UpstreamLocalityStatsBuilder() {
  }

  /**
   * Child form: changes are reported to the parent through onChanged.
   */
  public UpstreamLocalityStatsBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * The locality field builder is disposed, while both repeated builders are kept and emptied;
   * super.clear resets unknown fields as well.
   */
  public final void clearFields() {
    super.clear();
    bitField = 0;
    if (localityBuilder == null) {
      locality = null;
    } else {
      locality = null;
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
    bitField = (bitField & ~0x00000020);
    if (upstreamEndpointStatsBuilder == null) {
      upstreamEndpointStats = Collections.emptyList();
    } else {
      upstreamEndpointStats = null;
      upstreamEndpointStatsBuilder.clear();
    }
    // With both ownership bits clear, the next add copies the list instead of writing into a
    // shared empty list.
    bitField = (bitField & ~0x00000040);
    priority = 0;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return LoadStatsProto.upstreamLocalityStatsDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return UpstreamLocalityStats.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Rejects the result only when the built message itself reports it is uninitialized.
    UpstreamLocalityStats result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final UpstreamLocalityStats buildPartial() {
    UpstreamLocalityStats result = new UpstreamLocalityStats(this);
    // Each list is frozen and its ownership bit cleared before it is handed to the message, so a
    // later add in this builder copies first and the built message never sees it.
    if (loadMetricStatsBuilder == null) {
      if (((bitField & 0x00000020) != 0)) {
        loadMetricStats = Collections.unmodifiableList(loadMetricStats);
        bitField = (bitField & ~0x00000020);
      }
      result.f = loadMetricStats;
    } else {
      result.f = loadMetricStatsBuilder.build();
    }
    if (upstreamEndpointStatsBuilder == null) {
      if (((bitField & 0x00000040) != 0)) {
        upstreamEndpointStats = Collections.unmodifiableList(upstreamEndpointStats);
        bitField = (bitField & ~0x00000040);
      }
      result.g = upstreamEndpointStats;
    } else {
      result.g = upstreamEndpointStatsBuilder.build();
    }
    int from_bitField = bitField;
    // Example: bitField 0x81 copies locality and priority only, and the four counters stay zero.
    // The list bits 0x20 and 0x40 have already been cleared above.
    if (from_bitField != 0) {
      if (((from_bitField & 0x00000001) != 0)) {
        // In builder mode locality is null, so the value comes from the field builder.
        result.locality_ = localityBuilder == null ? locality : (Locality) localityBuilder.build();
      }
      if (((from_bitField & 0x00000002) != 0)) {
        result.totalSuccessfulRequests_ = totalSuccessfulRequests;
      }
      if (((from_bitField & 0x00000004) != 0)) {
        result.totalRequestsInProgress_ = totalRequestsInProgress;
      }
      if (((from_bitField & 0x00000008) != 0)) {
        result.totalErrorRequests_ = totalErrorRequests;
      }
      if (((from_bitField & 0x00000010) != 0)) {
        result.totalIssuedRequests_ = totalIssuedRequests;
      }
      if (((from_bitField & 0x00000080) != 0)) {
        result.priority_ = priority;
      }
    }
    // Marks the builder clean so that its next change notifies the parent again.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Same-type messages are merged field by field; other messages use the base class's reflective
    // merge.
    if (other instanceof UpstreamLocalityStats) {
      mergeFrom((UpstreamLocalityStats) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(UpstreamLocalityStats other) {
    // The default instance carries nothing, so the merge returns without firing onChanged.
    if (other == UpstreamLocalityStats.getDefaultInstance()) return;
    if (other.hasLocality()) {
      Locality value = other.getLocality();
      if (localityBuilder == null) {
        // A locality already set to something other than the default goes through the field
        // builder's mergeFrom; otherwise the incoming value replaces it.
        if (((bitField & 0x00000001) != 0) &&
          locality != null &&
          locality != Locality.getDefaultInstance()) {
          bitField |= 0x00000001;
          onChanged();
          ((LocalityBuilder) getLocalityFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          locality = value;
        }
      } else {
        localityBuilder.mergeFrom(value);
      }
      bitField |= 0x00000001;
      onChanged();
    }
    // Zero counters in other are skipped, so they never wipe out a value here. Example: this
    // builder holds 5 in-progress and other holds 0, so the result is 5; if other holds 2, the
    // result is 2.
    if (other.getTotalSuccessfulRequests() != 0L) {
      totalSuccessfulRequests = other.getTotalSuccessfulRequests();
      bitField |= 0x00000002;
      onChanged();
    }
    if (other.getTotalRequestsInProgress() != 0L) {
      totalRequestsInProgress = other.getTotalRequestsInProgress();
      bitField |= 0x00000004;
      onChanged();
    }
    if (other.getTotalErrorRequests() != 0L) {
      totalErrorRequests = other.getTotalErrorRequests();
      bitField |= 0x00000008;
      onChanged();
    }
    if (other.getTotalIssuedRequests() != 0L) {
      totalIssuedRequests = other.getTotalIssuedRequests();
      bitField |= 0x00000010;
      onChanged();
    }
    // An empty local list adopts the incoming list uncopied and clears 0x20; otherwise the list is
    // made an owned copy and the new elements are appended.
    if (loadMetricStatsBuilder == null) {
      if (!other.f.isEmpty()) {
        if (loadMetricStats.isEmpty()) {
          loadMetricStats = other.f;
          bitField = (bitField & ~0x00000020);
        } else {
          if ((bitField & 0x00000020) == 0) {
            loadMetricStats = new ArrayList<>(loadMetricStats);
            bitField |= 0x00000020;
          }
          loadMetricStats.addAll(other.f);
        }
        onChanged();
      }
    } else {
      // An empty repeated builder is disposed and the incoming list adopted, rewrapped in a new
      // builder when access$1100() returns true; a non-empty builder appends.
      if (!other.f.isEmpty()) {
        if (loadMetricStatsBuilder.isEmpty()) {
          loadMetricStatsBuilder.dispose();
          loadMetricStatsBuilder = null;
          loadMetricStats = other.f;
          bitField = (bitField & ~0x00000020);
          if (UpstreamLocalityStats.access$1100()) {
            loadMetricStatsBuilder = new RepeatedFieldBuilderV3<>(
                loadMetricStats,
                (bitField & 0x00000020) != 0,
                getParentForChildren(),
                isClean());
            loadMetricStats = null;
          }
        } else {
          loadMetricStatsBuilder.addAllMessages(other.f);
        }
      }
    }
    // Same copy-on-write merge for endpoint entries under bit 0x40. Example: local [e1] and
    // incoming [e2] give an owned [e1, e2].
    if (upstreamEndpointStatsBuilder == null) {
      if (!other.g.isEmpty()) {
        if (upstreamEndpointStats.isEmpty()) {
          upstreamEndpointStats = other.g;
          bitField = (bitField & ~0x00000040);
        } else {
          if ((bitField & 0x00000040) == 0) {
            upstreamEndpointStats = new ArrayList<>(upstreamEndpointStats);
            bitField |= 0x00000040;
          }
          upstreamEndpointStats.addAll(other.g);
        }
        onChanged();
      }
    } else {
      // Mirrors the load-metric case, here gated by access$1200().
      if (!other.g.isEmpty()) {
        if (upstreamEndpointStatsBuilder.isEmpty()) {
          upstreamEndpointStatsBuilder.dispose();
          upstreamEndpointStatsBuilder = null;
          upstreamEndpointStats = other.g;
          bitField = (bitField & ~0x00000040);
          if (UpstreamLocalityStats.access$1200()) {
            upstreamEndpointStatsBuilder = new RepeatedFieldBuilderV3<>(
                upstreamEndpointStats,
                (bitField & 0x00000040) != 0,
                getParentForChildren(),
                isClean());
            upstreamEndpointStats = null;
          }
        } else {
          upstreamEndpointStatsBuilder.addAllMessages(other.g);
        }
      }
    }
    // Zero priority in other leaves the current priority unchanged.
    if (other.getPriority() != 0) {
      priority = other.getPriority();
      bitField |= 0x00000080;
      onChanged();
    }
    // Unknown fields of other are kept as well.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // No required fields are checked, so this is always true.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry fails before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      // Tag = field number << 3 | wire type: 48 is field 6 varint, 58 is field 7 length-delimited
      // and 64 is field 8 varint. The bit order differs from the field order, so
      // totalIssuedRequests (field 8) uses bit 0x10. Tag 0 ends the input.
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // A repeated locality occurrence merges into the same field builder.
            input.readMessage(getLocalityFieldBuilder().getBuilder(), extensionRegistry);
            bitField |= 0x00000001;
            break;
          case 16:
            totalSuccessfulRequests = input.readUInt64();
            bitField |= 0x00000002;
            break;
          case 24:
            totalRequestsInProgress = input.readUInt64();
            bitField |= 0x00000004;
            break;
          case 32:
            totalErrorRequests = input.readUInt64();
            bitField |= 0x00000008;
            break;
          // Each occurrence appends one load metric entry, copying a shared list first.
          case 42: {
            EndpointLoadMetricStats message =
                input.readMessage(EndpointLoadMetricStats.parser(), extensionRegistry);
            if (loadMetricStatsBuilder == null) {
              if ((bitField & 0x00000020) == 0) {
                loadMetricStats = new ArrayList<>(loadMetricStats);
                bitField |= 0x00000020;
              }
              loadMetricStats.add(message);
            } else {
              loadMetricStatsBuilder.addMessage(message);
            }
            break;
          }
          case 48:
            priority = input.readUInt32();
            bitField |= 0x00000080;
            break;
          // Each occurrence parses one full endpoint message and appends it, copying a shared list
          // first.
          case 58: {
            UpstreamEndpointStats message =
                input.readMessage(UpstreamEndpointStats.parser(), extensionRegistry);
            if (upstreamEndpointStatsBuilder == null) {
              if ((bitField & 0x00000040) == 0) {
                upstreamEndpointStats = new ArrayList<>(upstreamEndpointStats);
                bitField |= 0x00000040;
              }
              upstreamEndpointStats.add(message);
            } else {
              upstreamEndpointStatsBuilder.addMessage(message);
            }
            break;
          }
          case 64:
            totalIssuedRequests = input.readUInt64();
            bitField |= 0x00000010;
            break;
          default:
            // Unknown tags are preserved; a false return, as on an end-group tag, stops parsing.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // An IOException wrapped in the parse exception is rethrown directly.
      throw e.unwrapIOException();
    } finally {
      // Runs on success and on failure, so partial reads are still reported.
      onChanged();
    }
  }

  /**
   * On the first call the locality switches to builder mode, seeded with the current value or the
   * default, and the plain field is nulled.
   */
  public final SingleFieldBuilderV3 getLocalityFieldBuilder() {
    if (localityBuilder == null) {
      localityBuilder = new SingleFieldBuilderV3<>(
          locality == null ? Locality.getDefaultInstance() : locality,
          getParentForChildren(),
          isClean());
      locality = null;
    }
    return localityBuilder;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Delegates to the base class and only casts the returned builder.
    return (UpstreamLocalityStatsBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (UpstreamLocalityStatsBuilder) super.mergeUnknownFields(unknownFields);
  }
}
