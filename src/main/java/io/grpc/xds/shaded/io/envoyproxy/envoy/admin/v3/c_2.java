/*
 * Collects the five fields of a ClustersConfigDump.DynamicCluster, namely version info, cluster,
 * last updated, error state and client status, and builds that message from them. The three
 * message fields each live as a held value until the c, f or e method moves them into an on-demand
 * field builder and nulls the held value. The bit field a is set by the g merge and the h parse
 * paths and read by buildPartial, which copies only flagged fields. clear resets all state through
 * b.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import configdump.ConfigDumpProtos;
import admin.state.DynamicClusterOrBuilder;
import configdump.UpdateFailureStateBuilder;

import java.io.IOException;

/**
 * Builder for {@link ClustersConfigDump.DynamicCluster}.
 */
public final class c_2 extends
    GeneratedMessageV3.Builder implements
    DynamicClusterOrBuilder {
  // Bits of the fields that are set: 0x1 version info, 0x2 cluster,
  // 0x4 last updated, 0x8 error state, 0x10 client status.
  public int a;
  // Cluster, held here until its field builder is created.
  public Any c;
  // Field builder for the cluster.
  public SingleFieldBuilderV3 d;
  // Last-updated timestamp, held here until its field builder is created.
  public Timestamp e;
  // Field builder for the last-updated timestamp.
  public SingleFieldBuilderV3 f;
  // Error state, held here until its field builder is created.
  public UpdateFailureState g;
  // Field builder for the error state.
  public SingleFieldBuilderV3 h;
  // Version info.
  public Object b = "";
  // Client status as its enum number.
  public int i = 0;

  public c_2() {

  }

  /**
   * Edits are reported to the given parent through onChanged, so an enclosing builder is marked as
   * changed.
   */
  public c_2(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  /**
   * Version info goes back to the empty string and client status to 0 rather than to null. Field
   * builders are disposed so they stop reporting to this builder before they are discarded.
   */
  public final void b() {
    super.clear();
    a = 0;
    b = "";
    c = null;
    if (d != null) {
      d.dispose();
      d = null;
    }
    e = null;
    if (f != null) {
      f.dispose();
      f = null;
    }
    g = null;
    if (h != null) {
      h.dispose();
      h = null;
    }
    i = 0;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return
    ConfigDumpProtos
    .dynamicClusterDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ConfigDumpProtos
        .dynamicClusterFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ClustersConfigDump.DynamicCluster.class,
            c_2.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ClustersConfigDump.DynamicCluster.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // Initialization is judged on the built message, since this builder's isInitialized always
    // returns true.
    ClustersConfigDump.DynamicCluster result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ClustersConfigDump.DynamicCluster buildPartial() {
    // Only flagged fields are copied, and each message field prefers its field builder over the
    // held value. Example: a == 0x11 copies the version info and the client status and leaves
    // cluster, lastUpdated and errorState unset.
    ClustersConfigDump.DynamicCluster result = new ClustersConfigDump.DynamicCluster(this);
    int from_bitField0_ = a;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.versionInfo_ = b;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.cluster_ = d == null ? c : (Any) d.build();
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.lastUpdated_ = f == null ? e : (Timestamp) f.build();
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.errorState_ = h == null ? g : (UpdateFailureState) h.build();
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.clientStatus_ = i;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A DynamicCluster merges field by field in g, and any other message type uses the base
    // class's reflective merge.
    if (other instanceof ClustersConfigDump.DynamicCluster) {
      g((ClustersConfigDump.DynamicCluster)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void g(ClustersConfigDump.DynamicCluster other) {
    // Merging the shared default instance would change nothing, so an identity check returns
    // early.
    if (other == ClustersConfigDump.DynamicCluster.getDefaultInstance()) return;
    // Version info is taken only when non-empty and client status only when non-zero, so an empty
    // string or a 0 in other never overwrites a value already held here.
    if (!other.getVersionInfo().isEmpty()) {
      b = other.versionInfo_;
      a |= 0x00000001;
      onChanged();
    }
    if (other.hasCluster()) {
      Any value = other.getCluster();
      // Without a field builder, a held cluster that is set and not the default is merged through
      // a newly created builder. Otherwise the incoming cluster replaces the held one.
      if (d == null) {
        if (((a & 0x00000002) != 0)
          && c != null
          && c != Any.getDefaultInstance()) {
          a |= 0x00000002;
          onChanged();
          ((Any.Builder) c().getBuilder()).mergeFrom(value);
        } else {
          c = value;
        }
      } else {
        // An existing field builder merges in place.
        d.mergeFrom(value);
      }
      // The bit is set whichever path ran, so buildPartial copies the field.
      a |= 0x00000002;
      onChanged();
    }
    if (other.hasLastUpdated()) {
      Timestamp value = other.getLastUpdated();
      // Example: a held timestamp with seconds 5 merged with one that sets only nanos 7 gives
      // seconds 5 and nanos 7, while an unset field takes the incoming timestamp whole.
      if (f == null) {
        if (((a & 0x00000004) != 0)
          && e != null
          && e != Timestamp.getDefaultInstance()) {
          a |= 0x00000004;
          onChanged();
          ((Timestamp.Builder) f().getBuilder()).mergeFrom(value);
        } else {
          e = value;
        }
      } else {
        f.mergeFrom(value);
      }
      a |= 0x00000004;
      onChanged();
    }
    if (other.hasErrorState()) {
      UpdateFailureState value = other.getErrorState();
      // When merging through a builder, the incoming error state is passed to that builder's
      // mergeFailureState.
      if (h == null) {
        if (((a & 0x00000008) != 0)
          && g != null
          && g != UpdateFailureState.getDefaultInstance()) {
          a |= 0x00000008;
          onChanged();
          ((UpdateFailureStateBuilder) e().getBuilder()).mergeFailureState(value);
        } else {
          g = value;
        }
      } else {
        h.mergeFrom(value);
      }
      a |= 0x00000008;
      onChanged();
    }
    if (other.clientStatus_ != 0) {
      i = other.getClientStatusValue();
      a |= 0x00000010;
      onChanged();
    }
    // Unknown fields of other are merged so they are not lost.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    h(input, extensionRegistry);
    return this;
  }

  public final void h(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry fails at once, before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number times eight plus the wire type. Tag 10 is field 1 as a string,
        // tags 18, 26 and 34 are fields 2 to 4 as length-delimited messages, tag 40 is field 5 as
        // a varint, and tag 0 ends the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException when the bytes are not
            // valid UTF-8.
            b = input.readStringRequireUtf8();
            a |= 0x00000001;
            break;
          } // case 10
          case 18: {
            // Each message tag merges into its field builder's current value, so a field that
            // repeats in the stream accumulates instead of being replaced.
            input.readMessage(
                c().getBuilder(),
                extensionRegistry);
            a |= 0x00000002;
            break;
          } // case 18
          case 26: {
            input.readMessage(
                f().getBuilder(),
                extensionRegistry);
            a |= 0x00000004;
            break;
          } // case 26
          case 34: {
            input.readMessage(
                e().getBuilder(),
                extensionRegistry);
            a |= 0x00000008;
            break;
          } // case 34
          case 40: {
            // The raw enum number is stored, so numbers this code does not name are kept as they
            // are.
            i = input.readEnum();
            a |= 0x00000010;
            break;
          } // case 40
          default: {
            // Unrecognized tags become unknown fields, and a false return signals an end-group
            // tag, which stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      }
    } catch (InvalidProtocolBufferException e) {
      // The underlying IOException is rethrown when the parse error wraps one.
      throw e.unwrapIOException();
    } finally {
      // Parents are notified even when parsing fails part way through.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  // Creates the cluster field builder on first use.
  public final SingleFieldBuilderV3 c() {
    // The builder starts from the held cluster, or from the default Any when none is held, and
    // reports to this builder's child parent with the current clean state. Nulling c afterwards
    // leaves the builder as the field's only holder.
    if (d == null) {
      Any cluster;
      if (d == null) {
        cluster = c == null ? Any.getDefaultInstance() : c;
      } else {
        cluster = (Any) d.getMessage();
      }
      d = new SingleFieldBuilderV3<>(
              cluster,
              getParentForChildren(),
              isClean());
      c = null;
    }
    return d;
  }

  // Creates the last-updated field builder on first use.
  public final SingleFieldBuilderV3 f() {
    // Follows the cluster builder's pattern, with e as the held value and f as the builder.
    if (f == null) {
      Timestamp lastUpdated;
      if (f == null) {
        lastUpdated = e == null ? Timestamp.getDefaultInstance() : e;
      } else {
        lastUpdated = (Timestamp) f.getMessage();
      }
      f = new SingleFieldBuilderV3<>(
              lastUpdated,
              getParentForChildren(),
              isClean());
      e = null;
    }
    return f;
  }

  // Creates the error state field builder on first use.
  public final SingleFieldBuilderV3 e() {
    // Follows the same pattern, with g as the held value and h as the builder.
    if (h == null) {
      UpdateFailureState errorState;
      if (h == null) {
        errorState = g == null ? UpdateFailureState.getDefaultInstance() : g;
      } else {
        errorState = (UpdateFailureState) h.getMessage();
      }
      h = new SingleFieldBuilderV3<>(
              errorState,
              getParentForChildren(),
              isClean());
      g = null;
    }
    return h;
  }
}
