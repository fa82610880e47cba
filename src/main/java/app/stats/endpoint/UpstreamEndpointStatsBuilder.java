/*
 * Holds the mutable state for an upstream endpoint statistics message and turns it into a new
 * UpstreamEndpointStats in buildPartial. Values arrive through mergeFrom from another message or
 * through readFrom from protobuf wire data. Each scalar or message field has a presence bit in
 * bitField, and buildPartial copies only the fields whose bit is on. Address and metadata are held
 * either as a plain value or, once their field-builder getter has run, inside a
 * SingleFieldBuilderV3. The repeated loadMetricStats list is shared copy-on-write with built
 * messages, guarded by bit 0x40.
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
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Address;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint.EndpointLoadMetricStats;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint.UpstreamEndpointStats;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UpstreamEndpointStatsBuilder extends GeneratedMessageV3.Builder
      implements UpstreamEndpointStatsOrBuilder {

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the shared accessor table to the message and builder classes; the base builder's
    // reflective field access goes through it.
    return LoadStatsProto.upstreamEndpointStatsAccessorTable.ensureFieldAccessorsInitialized(
            UpstreamEndpointStats.class, UpstreamEndpointStatsBuilder.class);
  }

  // Presence bits: 0x01 address, 0x02 metadata, 0x04..0x20 the counters,
  // 0x40 set while loadMetricStats is a private mutable copy.
  public int bitField;

  /**
   * Plain address value, used only while addressBuilder is null; getAddressFieldBuilder moves the
   * value into the builder and nulls this field.
   */
  public Address address;

  public SingleFieldBuilderV3 addressBuilder;

  /**
   * Plain metadata value, used only while metadataBuilder is null; getMetadataFieldBuilder moves
   * the value into the builder and nulls this field.
   */
  public Struct metadata;
  public SingleFieldBuilderV3 metadataBuilder;

  /**
   * Counters are read from the wire as unsigned 64-bit values, so anything above Long.MAX_VALUE
   * shows up negative in these fields.
   */
  public long totalSuccessfulRequests;

  public long totalRequestsInProgress;

  public long totalErrorRequests;

  public long totalIssuedRequests;

  /**
   * May alias a list taken from another message, so before any add it is copied into an ArrayList
   * and bit 0x40 is set.
   */
  public List<EndpointLoadMetricStats> loadMetricStats =
          Collections.emptyList();
  /**
   * clearFields and mergeFrom set loadMetricStats to null whenever they keep or create this
   * builder.
   */
  public RepeatedFieldBuilderV3 loadMetricStatsBuilder;

  public UpstreamEndpointStatsBuilder() {
  }

  /**
   * Child form: changes are reported to the parent through onChanged.
   */
  public UpstreamEndpointStatsBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Message fields drop their field builders with dispose, while the repeated-field builder is
   * kept and only emptied, so later adds still go through it. super.clear also resets the unknown
   * fields.
   */
  public final void clearFields() {
    super.clear();
    bitField = 0;
    if (addressBuilder == null) {
      address = null;
    } else {
      address = null;
      addressBuilder.dispose();
      addressBuilder = null;
    }
    if (metadataBuilder == null) {
      metadata = null;
    } else {
      metadata = null;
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
    // With 0x40 clear, the next add copies the list instead of writing into the shared empty list.
    bitField = (bitField & ~0x00000040);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return LoadStatsProto.upstreamEndpointStatsDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return UpstreamEndpointStats.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // The check is made on the built message, not on this builder.
    UpstreamEndpointStats result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final UpstreamEndpointStats buildPartial() {
    // The message is constructed from this builder, and the fields are then copied across
    // according to the presence bits.
    UpstreamEndpointStats result = new UpstreamEndpointStats(this);
    // Freezing the list and clearing 0x40 lets the message and the builder share it. A later add
    // here finds 0x40 clear and copies first, so the built message never changes. Example: after
    // two adds the list is an owned ArrayList with 0x40 set; it is wrapped unmodifiable here and
    // 0x40 is cleared.
    if (loadMetricStatsBuilder == null) {
      if (((bitField & 0x00000040) != 0)) {
        loadMetricStats = Collections.unmodifiableList(loadMetricStats);
        bitField = (bitField & ~0x00000040);
      }
      result.g = loadMetricStats;
    } else {
      result.g = loadMetricStatsBuilder.build();
    }
    int from_bitField = bitField;
    // A zero bitField means nothing was set, so every check is skipped and the message keeps its
    // defaults. Example: after reading only tags 10 and 16, bitField is 0x05, so address and
    // totalSuccessfulRequests are copied and the other counters stay zero.
    if (from_bitField != 0) {
      if (((from_bitField & 0x00000001) != 0)) {
        // In builder mode address is null, so the value comes from the field builder.
        result.address_ = addressBuilder == null ? address : (Address) addressBuilder.build();
      }
      if (((from_bitField & 0x00000002) != 0)) {
        result.metadata_ = metadataBuilder == null ? metadata : (Struct) metadataBuilder.build();
      }
      if (((from_bitField & 0x00000004) != 0)) {
        result.totalSuccessfulRequests_ = totalSuccessfulRequests;
      }
      if (((from_bitField & 0x00000008) != 0)) {
        result.totalRequestsInProgress_ = totalRequestsInProgress;
      }
      if (((from_bitField & 0x00000010) != 0)) {
        result.totalErrorRequests_ = totalErrorRequests;
      }
      if (((from_bitField & 0x00000020) != 0)) {
        result.totalIssuedRequests_ = totalIssuedRequests;
      }
    }
    // Marks the builder clean so that its next change notifies the parent again.
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Same-type messages take the field-by-field path; any other message falls back to the base
    // class's reflective merge.
    if (other instanceof UpstreamEndpointStats) {
      mergeFrom((UpstreamEndpointStats) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(UpstreamEndpointStats other) {
    // Merging the default instance changes nothing, so the method returns at once and fires no
    // onChanged.
    if (other == UpstreamEndpointStats.getDefaultInstance()) return;
    if (other.hasAddress()) {
      Address value = other.getAddress();
      if (addressBuilder == null) {
        // An address that is already set and not the default is combined with the incoming one
        // through the field builder; otherwise the incoming value simply replaces it.
        if (((bitField & 0x00000001) != 0) &&
          address != null &&
          address != Address.getDefaultInstance()) {
          bitField |= 0x00000001;
          onChanged();
          ((io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.b_2) getAddressFieldBuilder().getBuilder()).f(value);
        } else {
          address = value;
        }
      } else {
        addressBuilder.mergeFrom(value);
      }
      bitField |= 0x00000001;
      onChanged();
    }
    if (other.hasMetadata()) {
      Struct value = other.getMetadata();
      if (metadataBuilder == null) {
        // Same rule as for address: a set, non-default Struct is merged with the incoming one
        // through Struct.Builder.mergeFrom, otherwise it is replaced.
        if (((bitField & 0x00000002) != 0) &&
          metadata != null &&
          metadata != Struct.getDefaultInstance()) {
          bitField |= 0x00000002;
          onChanged();
          ((Struct.Builder) getMetadataFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          metadata = value;
        }
      } else {
        metadataBuilder.mergeFrom(value);
      }
      bitField |= 0x00000002;
      onChanged();
    }
    // A zero counter in other never overwrites this builder's value. Example: merging
    // totalErrorRequests 0 into a builder that holds 7 leaves 7, while merging 3 gives 3, not 10.
    if (other.getTotalSuccessfulRequests() != 0L) {
      totalSuccessfulRequests = other.getTotalSuccessfulRequests();
      bitField |= 0x00000004;
      onChanged();
    }
    if (other.getTotalRequestsInProgress() != 0L) {
      totalRequestsInProgress = other.getTotalRequestsInProgress();
      bitField |= 0x00000008;
      onChanged();
    }
    if (other.getTotalErrorRequests() != 0L) {
      totalErrorRequests = other.getTotalErrorRequests();
      bitField |= 0x00000010;
      onChanged();
    }
    if (other.getTotalIssuedRequests() != 0L) {
      totalIssuedRequests = other.getTotalIssuedRequests();
      bitField |= 0x00000020;
      onChanged();
    }
    // An empty local list adopts the incoming list without copying and clears 0x40, because that
    // list is not owned. Otherwise the list is made an owned ArrayList if needed and the new
    // elements are appended. Example: local [a] merged with [b, c] gives [a, b, c].
    if (loadMetricStatsBuilder == null) {
      if (!other.g.isEmpty()) {
        if (loadMetricStats.isEmpty()) {
          loadMetricStats = other.g;
          bitField = (bitField & ~0x00000040);
        } else {
          if ((bitField & 0x00000040) == 0) {
            loadMetricStats = new ArrayList<>(loadMetricStats);
            bitField |= 0x00000040;
          }
          loadMetricStats.addAll(other.g);
        }
        onChanged();
      }
    } else {
      // An empty repeated builder is disposed and the incoming list is adopted; depending on
      // access$1000(), a new repeated builder then wraps that list as not owned. A non-empty
      // builder just appends the messages.
      if (!other.g.isEmpty()) {
        if (loadMetricStatsBuilder.isEmpty()) {
          loadMetricStatsBuilder.dispose();
          loadMetricStatsBuilder = null;
          loadMetricStats = other.g;
          bitField = (bitField & ~0x00000040);
          if (UpstreamEndpointStats.access$1000()) {
            loadMetricStatsBuilder = new RepeatedFieldBuilderV3<>(
                loadMetricStats,
                (bitField & 0x00000040) != 0,
                getParentForChildren(),
                isClean());
            loadMetricStats = null;
          }
        } else {
          loadMetricStatsBuilder.addAllMessages(other.g);
        }
      }
    }
    // Unknown fields of other are merged as well, so fields this builder does not recognise
    // survive a merge.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * No required fields are checked, so this always returns true.
   */
  @Override
  public final boolean isInitialized() {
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
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      // Each tag packs the field number and wire type as number << 3 | type. For example, 10 is
      // field 1 length-delimited, 16 is field 2 varint, 42 is field 5 and 56 is field 7. A tag of
      // 0 marks the end of input.
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // Parsing goes into the field builder, so a repeated occurrence merges into the
            // earlier address instead of replacing it.
            input.readMessage(getAddressFieldBuilder().getBuilder(), extensionRegistry);
            bitField |= 0x00000001;
            break;
          case 16:
            totalSuccessfulRequests = input.readUInt64();
            bitField |= 0x00000004;
            break;
          case 24:
            totalRequestsInProgress = input.readUInt64();
            bitField |= 0x00000008;
            break;
          case 32:
            totalErrorRequests = input.readUInt64();
            bitField |= 0x00000010;
            break;
          case 42: {
            // Each occurrence appends one element, and the list is copied first if it is still
            // shared.
            EndpointLoadMetricStats message =
                input.readMessage(EndpointLoadMetricStats.parser(), extensionRegistry);
            if (loadMetricStatsBuilder == null) {
              if ((bitField & 0x00000040) == 0) {
                loadMetricStats = new ArrayList<>(loadMetricStats);
                bitField |= 0x00000040;
              }
              loadMetricStats.add(message);
            } else {
              loadMetricStatsBuilder.addMessage(message);
            }
            break;
          }
          case 50:
            input.readMessage(getMetadataFieldBuilder().getBuilder(), extensionRegistry);
            bitField |= 0x00000002;
            break;
          case 56:
            totalIssuedRequests = input.readUInt64();
            bitField |= 0x00000020;
            break;
          default:
            // Unrecognised tags are kept as unknown fields; a false return, as for an end-group
            // tag, ends the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // If the parse exception wraps an IOException, that IOException is rethrown as itself.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields read before the error are still reported as
      // changed.
      onChanged();
    }
  }

  /**
   * On the first call address switches to builder mode, seeded with the current value or the
   * default. The plain field is then nulled so the value has a single holder.
   */
  public final SingleFieldBuilderV3 getAddressFieldBuilder() {
    if (addressBuilder == null) {
      addressBuilder = new SingleFieldBuilderV3<>(
          address == null ? Address.getDefaultInstance() : address,
          getParentForChildren(),
          isClean());
      address = null;
    }
    return addressBuilder;
  }

  /**
   * Same lazy switch for metadata, seeded with the current Struct or the default instance.
   */
  public final SingleFieldBuilderV3 getMetadataFieldBuilder() {
    if (metadataBuilder == null) {
      metadataBuilder = new SingleFieldBuilderV3<>(
          metadata == null ? Struct.getDefaultInstance() : metadata,
          getParentForChildren(),
          isClean());
      metadata = null;
    }
    return metadataBuilder;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Delegates to the base class and only casts the returned builder.
    return (UpstreamEndpointStatsBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (UpstreamEndpointStatsBuilder) super.mergeUnknownFields(unknownFields);
  }
}
