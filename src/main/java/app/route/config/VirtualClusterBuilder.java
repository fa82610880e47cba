/*
 * Accumulates a VirtualCluster's pattern, name, method enum number and repeated HeaderMatcher
 * list, and produces the message in buildPartial. Data comes in through mergeFrom(VirtualCluster),
 * which overlays non-empty or non-zero values from another message, or through readFrom, which
 * parses wire tags. Both paths set bits in bitField0 that decide which scalars buildPartial copies
 * into result.a, result.c and result.d. The header list, copied into result.b, is shared
 * copy-on-write, or held by headersBuilder once that exists.
 */
package app.route.config;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.HeaderMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.VirtualCluster;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VirtualClusterBuilder extends GeneratedMessageV3.Builder implements VirtualClusterOrBuilder {

  /**
   * Bits 0x1, 0x4 and 0x8 mark pattern, name and method as set; 0x2 means headers is a private
   * ArrayList this builder may mutate.
   */
  public int bitField0;

  /**
   * When non-null, holds the header list in place of headers.
   */
  public RepeatedFieldBuilderV3 headersBuilder;

  public java.lang.Object pattern = "";

  public List headers = java.util.Collections.emptyList();

  public java.lang.Object name = "";

  /**
   * Raw enum number; 0 is both the initial value and the value mergeFrom treats as absent.
   */
  public int method = 0;

  public VirtualClusterBuilder() {
  }

  public VirtualClusterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Freezes an owned header list and clears 0x2 so the built message can share it; a later add
   * here copies the list first.
   */
  @Override
  public final VirtualCluster buildPartial() {
    VirtualCluster result = new VirtualCluster(this);
    if (headersBuilder == null) {
      if (((bitField0 & 0x00000002) != 0)) {
        headers = Collections.unmodifiableList(headers);
        bitField0 = (bitField0 & ~0x00000002);
      }
      result.b = headers;
    } else {
      result.b = headersBuilder.build();
    }
    // Scalars reach the message only if their presence bit is set.
    int fromBitField0 = bitField0;
    if (fromBitField0 != 0) {
      if (((fromBitField0 & 0x00000001) != 0)) {
        result.a = pattern;
      }
      if (((fromBitField0 & 0x00000004) != 0)) {
        result.c = name;
      }
      if (((fromBitField0 & 0x00000008) != 0)) {
        result.d = method;
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Puts every field back to its initial value; a repeated builder, if one was created, is emptied
   * rather than dropped.
   */
  public final void resetFields() {
    super.clear();
    bitField0 = 0;
    pattern = "";
    if (headersBuilder == null) {
      headers = Collections.emptyList();
    } else {
      headers = null;
      headersBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000002);
    name = "";
    method = 0;
  }

  @Override
  public final Message build() {
    VirtualCluster result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Overlays other on this builder: a non-empty pattern or name and a non-zero method replace
   * current values, headers are appended, and unknown fields are merged. Example: other with
   * method 0 leaves the current method alone, while method 2 sets it and bit 0x8.
   */
  public final void mergeFrom(VirtualCluster other) {
    if (other == VirtualCluster.getDefaultInstance()) {
      return;
    }
    if (!other.getPattern().isEmpty()) {
      pattern = other.a;
      bitField0 |= 0x00000001;
      onChanged();
    }
    // Copy-on-write append: an empty local list adopts other.b directly with 0x2 cleared, and
    // otherwise the list is copied once into an owned ArrayList and extended.
    if (headersBuilder == null) {
      if (!other.b.isEmpty()) {
        if (headers.isEmpty()) {
          headers = other.b;
          bitField0 = (bitField0 & ~0x00000002);
        } else {
          if ((bitField0 & 0x00000002) == 0) {
            headers = new ArrayList<>(headers);
            bitField0 |= 0x00000002;
          }
          headers.addAll(other.b);
        }
        onChanged();
      }
    } else {
      if (!other.b.isEmpty()) {
        // An empty repeated builder is dropped in favour of other's list; when
        // VirtualCluster.access$700() returns true that list is rewrapped in a new one, with the
        // cleared bit 0x2 passed as its mutability flag.
        if (headersBuilder.isEmpty()) {
          headersBuilder.dispose();
          headersBuilder = null;
          headers = other.b;
          bitField0 = (bitField0 & ~0x00000002);
          if (VirtualCluster.access$700()) {
            headersBuilder = new RepeatedFieldBuilderV3<>(headers,
                ((bitField0 & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
            headers = null;
          }
        } else {
          headersBuilder.addAllMessages(other.b);
        }
      }
    }
    if (!other.getName().isEmpty()) {
      name = other.c;
      bitField0 |= 0x00000004;
      onChanged();
    }
    if (other.d != 0) {
      method = other.getMethodValue();
      bitField0 |= 0x00000008;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * Parses until end of input or an end-group tag. Tags are (field << 3) | wire type: 10 and 18
   * are strings for fields 1 and 2, 24 = (3 << 3) | 0 is the varint enum of field 3, and 34 is a
   * HeaderMatcher for field 4.
   */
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
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // Invalid UTF-8 makes this throw, which ends the parse.
            pattern = input.readStringRequireUtf8();
            bitField0 |= 0x00000001;
            break;
          case 18:
            name = input.readStringRequireUtf8();
            bitField0 |= 0x00000004;
            break;
          case 24:
            // Stores the raw number, so values outside the known constants are kept as read.
            method = input.readEnum();
            bitField0 |= 0x00000008;
            break;
          case 34: {
            // Each occurrence appends one matcher, first copying a shared list into an owned
            // ArrayList.
            HeaderMatcher matcher = input.readMessage(HeaderMatcher.parser(), extensionRegistry);
            if (headersBuilder == null) {
              if ((bitField0 & 0x00000002) == 0) {
                headers = new ArrayList<>(headers);
                bitField0 |= 0x00000002;
              }
              headers.add(matcher);
            } else {
              headersBuilder.addMessage(matcher);
            }
            break;
          }
          default:
            // Unknown tags go to the unknown-field set; a false return stops the loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when one caused the failure.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so fields already read remain in the builder.
      onChanged();
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return VirtualCluster.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return RouteProto.virtualClusterDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return RouteProto.virtualClusterFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            VirtualCluster.class,
            VirtualClusterBuilder.class);
  }

  /**
   * Reports true without inspecting any field.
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

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  /**
   * Resets through resetFields and returns this for chaining.
   */
  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  /**
   * Typed merge for VirtualCluster; any other message type goes through the reflective base merge.
   */
  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof VirtualCluster) {
      mergeFrom((VirtualCluster) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
