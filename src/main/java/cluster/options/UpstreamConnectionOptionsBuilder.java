/*
 * Collects the TCP keepalive message and the local-interface-name flag of an
 * UpstreamConnectionOptions message, then builds the immutable message. The keepalive is held
 * either as a plain message in tcpKeepalive or inside the nested tcpKeepaliveBuilder. Once
 * getTcpKeepaliveFieldBuilder creates the nested builder, tcpKeepalive is nulled, and every reader
 * checks the nested builder first. bitField0_ records which fields were set (0x1 keepalive, 0x2
 * flag), and buildPartial copies only those. Merging, reading wire bytes and clearing all work on
 * the same fields and call onChanged to notify any parent builder.
 */
package cluster.options;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import xds.config.builders.TcpKeepaliveBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.UpstreamConnectionOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TcpKeepalive;

import java.io.IOException;

/**
 * Builder for {@code envoy.config.cluster.v3.UpstreamConnectionOptions} messages.
 */
public final class UpstreamConnectionOptionsBuilder extends
    GeneratedMessageV3.Builder implements
    UpstreamConnectionOptionsOrBuilder {
  public int bitField0_;

    /**
     * Keepalive value while no nested builder exists; null means it is unset or has been moved
     * into tcpKeepaliveBuilder.
     */
    public TcpKeepalive tcpKeepalive;
  public SingleFieldBuilderV3 tcpKeepaliveBuilder;

    /**
     * Copied into the message field setLocalInterfaceNameOnUpstreamConnections_ when bit 0x2 is
     * set.
     */
    public boolean setLocalInterfaceName;

  @Override
  public final Descriptors.Descriptor
  getDescriptorForType() {
    return ClusterOptionsProto.upstreamConnectionOptionsDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    return ClusterOptionsProto.upstreamConnectionOptionsFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            UpstreamConnectionOptions.class, UpstreamConnectionOptionsBuilder.class);
  }

  public UpstreamConnectionOptionsBuilder() {
  }

  public UpstreamConnectionOptionsBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    tcpKeepalive = null;
    // dispose detaches the nested builder from this parent so its later edits no longer reach this
    // builder. It is then dropped, so the next access starts again from the plain field.
    if (tcpKeepaliveBuilder != null) {
      tcpKeepaliveBuilder.dispose();
      tcpKeepaliveBuilder = null;
    }
    setLocalInterfaceName = false;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return UpstreamConnectionOptions.getDefaultInstance();
  }

  @Override
  public final Message build() {
    UpstreamConnectionOptions result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final UpstreamConnectionOptions buildPartial() {
    UpstreamConnectionOptions result = new UpstreamConnectionOptions(this);
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Reads the keepalive from whichever holder is active; building the nested builder
        // snapshots its current state.
        result.tcpKeepalive_ = tcpKeepaliveBuilder == null
            ? tcpKeepalive
            : (TcpKeepalive) tcpKeepaliveBuilder.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.setLocalInterfaceNameOnUpstreamConnections_ = setLocalInterfaceName;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof UpstreamConnectionOptions) {
      mergeOptions((UpstreamConnectionOptions)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeOptions(UpstreamConnectionOptions other) {
    // Identity check: merging the shared default instance changes nothing.
    if (other == UpstreamConnectionOptions.getDefaultInstance()) return;
    if (other.hasTcpKeepalive()) {
      TcpKeepalive value = other.getTcpKeepalive();
      if (tcpKeepaliveBuilder == null) {
        // With no nested builder and a non-default keepalive already held, the value is moved into
        // a nested builder and other's value is merged into it field by field. Otherwise other's
        // value simply replaces it; for example, when the held keepalive is null or the default,
        // the builder ends up holding other's message itself.
        if (((bitField0_ & 0x00000001) != 0) &&
          tcpKeepalive != null &&
          tcpKeepalive != TcpKeepalive.getDefaultInstance()) {
          bitField0_ |= 0x00000001;
          onChanged();
          ((TcpKeepaliveBuilder) getTcpKeepaliveFieldBuilder().getBuilder()).mergeKeepalive(value);
        } else {
          tcpKeepalive = value;
        }
      } else {
        // An existing nested builder merges other's fields into what it already holds.
        tcpKeepaliveBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // Only true overrides; a false from other leaves the current flag as it is.
    if (other.getSetLocalInterfaceNameOnUpstreamConnections() != false) {
      setLocalInterfaceName = other.getSetLocalInterfaceNameOnUpstreamConnections();
      bitField0_ |= 0x00000002;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromInput(input, extensionRegistry);
    return this;
  }

  /**
   * Reads fields from the stream until the end of input or an end-group tag.
   */
  public final void mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Tag 10 is field 1, length-delimited. Parsing into the nested builder creates that
            // builder if absent and merges the bytes into any keepalive already held, rather than
            // replacing it.
            input.readMessage(
                getTcpKeepaliveFieldBuilder().getBuilder(),
                extensionRegistry);
                bitField0_ |= 0x00000001;
            break;
          } // case 10
          case 16: {
            // Tag 16 is field 2, read as a varint.
            setLocalInterfaceName = input.readBool();
                bitField0_ |= 0x00000002;
            break;
          } // case 16
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Notifies the parent even when a parse error escapes, since the fields read so far stay in
      // the builder.
      onChanged();
    } // finally
  }

  /**
   * Lazily creates the nested builder for the keepalive field, moving the current value into it.
   */
  public final SingleFieldBuilderV3
      getTcpKeepaliveFieldBuilder() {
    if (tcpKeepaliveBuilder == null) {
      TcpKeepalive current;
      if (tcpKeepaliveBuilder == null) {
        // A null plain value starts the nested builder from the default instance.
        current = tcpKeepalive == null ? TcpKeepalive.getDefaultInstance() : tcpKeepalive;
      } else {
        current = (TcpKeepalive) tcpKeepaliveBuilder.getMessage();
      }
      // getParentForChildren makes edits through the nested builder mark this builder as changed;
      // isClean passes on whether this builder is currently unmodified.
      tcpKeepaliveBuilder = new SingleFieldBuilderV3<>(
              current,
              getParentForChildren(),
              isClean());
      // The nested builder now owns the value, and clearing the plain field leaves one source for
      // buildPartial and mergeOptions.
      tcpKeepalive = null;
    }
    return tcpKeepaliveBuilder;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (UpstreamConnectionOptionsBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (UpstreamConnectionOptionsBuilder) super.mergeUnknownFields(unknownFields);
  }
}
