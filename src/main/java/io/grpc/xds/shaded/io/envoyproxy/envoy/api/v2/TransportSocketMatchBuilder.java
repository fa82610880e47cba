/*
 * Collects the name, the match criteria (a protobuf Struct) and the transport socket of a
 * Cluster.TransportSocketMatch, either from wire bytes or by merging another message, and turns
 * them into the message in buildPartial. A presence bitmask tracks which fields were set, and
 * buildPartial copies only those. Each of the two message fields is held either as a plain value
 * or inside a lazily created SingleFieldBuilderV3. Once that nested builder exists it owns the
 * value and the plain field stays null until clear disposes the nested builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.TransportSocket;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.TransportSocketBuilder;

import java.io.IOException;

import valbeRa.ClusterOuterClass;
import valbeRa.VhdsOrBuilder;

/**
 * Builder for {@link Cluster.TransportSocketMatch}.
 */
public final class TransportSocketMatchBuilder extends
    GeneratedMessageV3.Builder implements VhdsOrBuilder {
  // Bit 1: name, bit 2: match, bit 4: transport socket.
  public int bitField0_;
  /**
   * Holds the match only while matchBuilder_ is null; getMatchFieldBuilder moves it into the
   * nested builder and sets this to null.
   */
  public Struct match_;
  public SingleFieldBuilderV3 matchBuilder_;
  /**
   * Holds the socket only while transportSocketBuilder_ is null; getTransportSocketFieldBuilder
   * moves it into the nested builder and sets this to null.
   */
  public TransportSocket transportSocket_;
  public SingleFieldBuilderV3 transportSocketBuilder_;
  /**
   * Defaults to empty, and bit 1 of bitField0_, not emptiness, decides whether buildPartial copies
   * it.
   */
  public Object name_ = "";

  public TransportSocketMatchBuilder() {

  }

  /**
   * Used when this builder is nested in a parent builder, so that onChanged calls reach that
   * parent.
   */
  public TransportSocketMatchBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ClusterOuterClass.transportSocketMatchFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Cluster.TransportSocketMatch.class, TransportSocketMatchBuilder.class);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Resets the name, both message fields and all presence bits, and disposes both nested builders
   * so that they stop reporting to this builder.
   */
  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    name_ = "";

    match_ = null;
    if (matchBuilder_ != null) {
      matchBuilder_.dispose();
      matchBuilder_ = null;
    }
    transportSocket_ = null;
    if (transportSocketBuilder_ != null) {
      transportSocketBuilder_.dispose();
      transportSocketBuilder_ = null;
    }
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return ClusterOuterClass.transportSocketMatchDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Cluster.TransportSocketMatch.getDefaultInstance();
  }

  @Override
  public final Message build() {
    // The built message is checked for initialization, unlike in buildPartial.
    Cluster.TransportSocketMatch result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Cluster.TransportSocketMatch buildPartial() {
    Cluster.TransportSocketMatch result = new Cluster.TransportSocketMatch(this);
    // The presence bits are read once into a local, and each field is copied only when its bit is
    // set. For example, bitField0_ = 0b110 copies match and transport socket but leaves name
    // empty.
    int bitField0_local = bitField0_;
    if (bitField0_local != 0) {
      if (((bitField0_local & 0x00000001) != 0)) {
        result.name_ = name_;
      }
      if (((bitField0_local & 0x00000002) != 0)) {
        // When a nested builder exists it holds the current value, so its build is used instead of
        // the plain field; the same rule applies to the transport socket below.
        result.match_ = matchBuilder_ == null
            ? match_
            : (Struct) matchBuilder_.build();
      }
      if (((bitField0_local & 0x00000004) != 0)) {
        result.transportSocket_ = transportSocketBuilder_ == null
            ? transportSocket_
            : (TransportSocket) transportSocketBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Fast path for the same message type; any other message goes through the generic
    // reflection-based merge of the superclass.
    if (other instanceof Cluster.TransportSocketMatch) {
      mergeMatch((Cluster.TransportSocketMatch)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeMatch(Cluster.TransportSocketMatch other) {
    // Merging the shared default instance changes nothing, so the method returns before touching
    // any bit or calling onChanged.
    if (other == Cluster.TransportSocketMatch.getDefaultInstance())
      return;
    // The name is merged only when it is non-empty, so an empty incoming name keeps the current
    // one.
    if (!other.getName().isEmpty()) {
      name_ = other.name_;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasMatch()) {
      Struct value = other.getMatch();
      if (matchBuilder_ == null) {
        // Only an already set, non-default match is merged into, through the nested
        // Struct.Builder, where incoming map entries overwrite entries with the same key and other
        // entries are kept.
        if (((bitField0_ & 0x00000002) != 0) &&
          match_ != null &&
          match_ != Struct.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          ((Struct.Builder) getMatchFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          // An unset or default match is simply replaced by the incoming Struct.
          match_ = value;
        }
      } else {
        // Once a nested builder exists it owns the match and receives the merge.
        matchBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    if (other.hasTransportSocket()) {
      TransportSocket value = other.getTransportSocket();
      if (transportSocketBuilder_ == null) {
        // An already set, non-default socket is merged with the incoming one through the nested
        // builder; otherwise the incoming socket replaces it.
        if (((bitField0_ & 0x00000004) != 0) &&
          transportSocket_ != null &&
          transportSocket_ != TransportSocket.getDefaultInstance()) {
          bitField0_ |= 0x00000004;
          onChanged();
          ((TransportSocketBuilder) getTransportSocketFieldBuilder().getBuilder()).mergeTransportSocket(value);
        } else {
          transportSocket_ = value;
        }
      } else {
        // Once a nested builder exists it owns the socket and receives the merge.
        transportSocketBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
    }
    // Unknown fields of other are merged into this builder's own unknown fields.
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
    parseFragments(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tag after tag until tag 0, which marks the end of input, or an end-group tag. Tags 10,
   * 18 and 26 are fields 1, 2 and 3 with wire type 2 (field number shifted left by three, plus 2).
   * A repeated name overwrites the earlier one.
   */
  public final void parseFragments(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any byte is read.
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
            name_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          case 18: {
            // Parses into the nested match builder, creating it on first use, so a second
            // occurrence merges into the first.
            input.readMessage(
                getMatchFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          case 26: {
            // Parses into the nested socket builder, creating it on first use, so a second
            // occurrence merges into the first.
            input.readMessage(
                getTransportSocketFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000004;
            break;
          } // case 26
          default: {
            // Unrecognized tags go to the unknown field set; a false return means an end-group
            // tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // When the exception wraps an IOException, that underlying exception is rethrown instead.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so a parent is told about the fields already assigned.
      onChanged();
    } // finally
  }

  /**
   * Lazily creates the nested builder for the match criteria, seeded with the current value.
   */
  public final SingleFieldBuilderV3
      getMatchFieldBuilder() {
    if (matchBuilder_ == null) {
      Struct current = match_ == null
          ? Struct.getDefaultInstance()
          : match_;
      matchBuilder_ = new SingleFieldBuilderV3<>(
              current,
              getParentForChildren(),
              isClean());
      // The nested builder now owns the match; match_ stays null until clear, so readers must
      // prefer matchBuilder_ whenever it is non-null.
      match_ = null;
    }
    return matchBuilder_;
  }

  /**
   * Lazily creates the nested builder for the transport socket, seeded with the current value.
   */
  public final SingleFieldBuilderV3
      getTransportSocketFieldBuilder() {
    if (transportSocketBuilder_ == null) {
      TransportSocket current = transportSocket_ == null
          ? TransportSocket.getDefaultInstance()
          : transportSocket_;
      transportSocketBuilder_ = new SingleFieldBuilderV3<>(
              current,
              getParentForChildren(),
              isClean());
      // The nested builder now owns the socket; transportSocket_ stays null until clear, so
      // readers must prefer transportSocketBuilder_ whenever it is non-null.
      transportSocket_ = null;
    }
    return transportSocketBuilder_;
  }
}
