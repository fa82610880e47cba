/*
 * Builds channelz Channel messages from a singular ref, a singular data field and three repeated
 * reference lists. Each of these values is held either as a plain field or inside a lazily created
 * nested field builder. bitField0 records which singular fields are present (0x1, 0x2) and whether
 * each list is an ArrayList this builder owns (0x4, 0x8, 0x10). mergeFrom and readFrom add to this
 * state, buildPartial freezes the lists and hands them to a new Channel, and clearFields resets
 * everything. getRefFieldBuilder and getDataFieldBuilder move a plain value into a nested builder
 * and null the plain field.
 */
package app.velbetec;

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

import io.grpc.channelz.v1.Channel;
import io.grpc.channelz.v1.ChannelData;
import io.grpc.channelz.v1.ChannelRef;
import io.grpc.channelz.v1.SocketRef;
import io.grpc.channelz.v1.SubchannelRef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChannelBuilder
    extends GeneratedMessageV3.Builder implements ChannelOrBuilder {

  /**
   * Bit 0x1 means ref is set and 0x2 means data is set. Bits 0x4, 0x8 and 0x10 mean the channel,
   * subchannel or socket reference list is an ArrayList this builder may mutate. A clear list bit
   * means the list may be shared or immutable and must be copied before any add.
   */
  public int bitField0;

  /**
   * Used only while refBuilder is null; getRefFieldBuilder moves the value into the builder and
   * sets this field to null.
   */
  public ChannelRef ref;

  public SingleFieldBuilderV3 refBuilder;

  public ChannelData data;

  public SingleFieldBuilderV3 dataBuilder;

  /**
   * Starts as the shared immutable empty list, so the first add must copy it into an ArrayList and
   * set bit 0x4.
   */
  public List<ChannelRef> channelRefs =
      Collections.emptyList();

  /**
   * When non-null, this builder holds the channel reference elements and channelRefs is null, so
   * every path tests it before touching the list.
   */
  public RepeatedFieldBuilderV3 channelRefsBuilder;

  public List<SubchannelRef> subchannelRefs =
      Collections.emptyList();

  public RepeatedFieldBuilderV3 subchannelRefsBuilder;

  public List<SocketRef> socketRefs =
      Collections.emptyList();

  public RepeatedFieldBuilderV3 socketRefsBuilder;

  @Override
  public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ChannelzProto.b
        .ensureFieldAccessorsInitialized(
            Channel.class, ChannelBuilder.class);
  }

  public ChannelBuilder() {}

  public ChannelBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Resets to the empty message. Nested single-field builders are disposed and dropped, but list
   * builders are kept and emptied, so an existing list builder stays the holder and its plain list
   * remains null.
   */
  public final void clearFields() {
    super.clear();
    bitField0 = 0;
    ref = null;
    if (refBuilder != null) {
      refBuilder.dispose();
      refBuilder = null;
    }
    data = null;
    if (dataBuilder != null) {
      dataBuilder.dispose();
      dataBuilder = null;
    }
    if (channelRefsBuilder == null) {
      channelRefs = Collections.emptyList();
    } else {
      channelRefs = null;
      channelRefsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000004);
    if (subchannelRefsBuilder == null) {
      subchannelRefs = Collections.emptyList();
    } else {
      subchannelRefs = null;
      subchannelRefsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000008);
    if (socketRefsBuilder == null) {
      socketRefs = Collections.emptyList();
    } else {
      socketRefs = null;
      socketRefsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000010);
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return ChannelzProto.a;
  }

  @Override
  public Message
      getDefaultInstanceForType() {
    return Channel.getDefaultInstance();
  }

  @Override
  public Message build() {
    Channel result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public Channel
      buildPartial() {
    // The result is created from the builder, then the list and singular values below are assigned
    // onto it directly.
    Channel result = new Channel(this);

    if (channelRefsBuilder == null) {
      // Wrapping the owned ArrayList as unmodifiable and dropping bit 0x4 means a later add on
      // this builder copies the list again, instead of changing the list the built message now
      // shares.
      if (((bitField0 & 0x00000004) != 0)) {
        channelRefs = Collections.unmodifiableList(
            channelRefs);
        bitField0 = (bitField0 & ~0x00000004);
      }
      result.c = channelRefs;
    } else {
      // A list builder produces its own list for the result.
      result.c = channelRefsBuilder.build();
    }
    if (subchannelRefsBuilder == null) {
      if (((bitField0 & 0x00000008) != 0)) {
        subchannelRefs = Collections.unmodifiableList(
            subchannelRefs);
        bitField0 = (bitField0 & ~0x00000008);
      }
      result.d = subchannelRefs;
    } else {
      result.d = subchannelRefsBuilder.build();
    }
    if (socketRefsBuilder == null) {
      if (((bitField0 & 0x00000010) != 0)) {
        socketRefs = Collections.unmodifiableList(
            socketRefs);
        bitField0 = (bitField0 & ~0x00000010);
      }
      result.e = socketRefs;
    } else {
      result.e = socketRefsBuilder.build();
    }
    // Only fields whose presence bit is set are copied. For example, after reading only a data
    // field bitField0 is 0x2, so the data value is assigned and the ref assignment is skipped.
    int from_bitField = bitField0;
    if (from_bitField != 0) {
      if ((from_bitField & 0x00000001) != 0) {
        // Prefers the nested builder when it exists, because getRefFieldBuilder nulls ref once the
        // builder is created.
        result.a = refBuilder == null
            ? ref
            : (ChannelRef) refBuilder.build();
      }
      if ((from_bitField & 0x00000002) != 0) {
        result.b = dataBuilder == null
            ? data
            : (ChannelData) dataBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public AbstractMessage.Builder
      mergeFrom(Message other) {
    // Channel arguments take the field-by-field merge below; any other Message falls back to the
    // base class merge.
    if (other instanceof Channel) {
      mergeFrom((Channel) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(
      Channel other) {
    // Merging the default instance changes nothing, so this returns before any bits or change
    // notifications are touched.
    if (other == Channel.getDefaultInstance()) {
      return;
    }
    if (other.hasRef()) {
      ChannelRef otherRef = other.getRef();
      if (refBuilder == null) {
        // A set, non-default plain ref is merged field by field through a newly created nested
        // builder. An unset or default ref has nothing to keep, so the incoming value replaces it
        // as-is.
        if (((bitField0 & 0x00000001) != 0)
            && ref != null
            && ref
                != ChannelRef.getDefaultInstance()) {
          bitField0 |= 0x00000001;
          onChanged();
          ((ChannelRefBuilder) getRefFieldBuilder().getBuilder()).mergeFrom(otherRef);
        } else {
          ref = otherRef;
        }
      } else {
        refBuilder.mergeFrom(otherRef);
      }
      bitField0 |= 0x00000001;
      onChanged();
    }
    if (other.hasData()) {
      ChannelData otherData = other.getData();
      if (dataBuilder == null) {
        if (((bitField0 & 0x00000002) != 0)
            && data != null
            && data
                != ChannelData.getDefaultInstance()) {
          bitField0 |= 0x00000002;
          onChanged();
          ((ChannelDataBuilder) getDataFieldBuilder().getBuilder()).mergeFrom(otherData);
        } else {
          data = otherData;
        }
      } else {
        dataBuilder.mergeFrom(otherData);
      }
      bitField0 |= 0x00000002;
      onChanged();
    }
    if (channelRefsBuilder == null) {
      // An empty incoming list leaves the builder's list and bits untouched.
      if (!other.c.isEmpty()) {
        // An empty local list adopts the other message's list by reference and clears bit 0x4, so
        // the next add copies it rather than mutating a list the other message holds. For example,
        // an empty builder merging three refs ends with channelRefs == other.c and the bit clear.
        if (channelRefs.isEmpty()) {
          channelRefs = other.c;
          bitField0 = (bitField0 & ~0x00000004);
        } else {
          // A non-empty list that this builder does not own is copied into an ArrayList and marked
          // owned before the append.
          if (!((bitField0 & 0x00000004) != 0)) {
            channelRefs =
                new ArrayList<ChannelRef>(channelRefs);
            bitField0 |= 0x00000004;
          }
          channelRefs.addAll(other.c);
        }
        onChanged();
      }
    } else {
      if (!other.c.isEmpty()) {
        // An empty list builder is discarded and the incoming list is adopted as above.
        // Channel.access$800() decides whether a new list builder wraps it; when it does, the
        // builder gets the clear ownership bit, and channelRefs is nulled.
        if (channelRefsBuilder.isEmpty()) {
          channelRefsBuilder.dispose();
          channelRefsBuilder = null;
          channelRefs = other.c;
          bitField0 = (bitField0 & ~0x00000004);
          if (Channel.access$800()) {
            if (channelRefsBuilder == null) {
              channelRefsBuilder = new RepeatedFieldBuilderV3<>(
                  channelRefs,
                  ((bitField0 & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
              channelRefs = null;
            }
          } else {
            channelRefsBuilder = null;
          }
        } else {
          // A non-empty list builder gets the incoming elements appended.
          channelRefsBuilder.addAllMessages(other.c);
        }
      }
    }
    if (subchannelRefsBuilder == null) {
      // Follows the same adopt, copy-on-write and append rules as channel references, using bit
      // 0x8.
      if (!other.d.isEmpty()) {
        if (subchannelRefs.isEmpty()) {
          subchannelRefs = other.d;
          bitField0 = (bitField0 & ~0x00000008);
        } else {
          if (!((bitField0 & 0x00000008) != 0)) {
            subchannelRefs =
                new ArrayList<SubchannelRef>(
                    subchannelRefs);
            bitField0 |= 0x00000008;
          }
          subchannelRefs.addAll(other.d);
        }
        onChanged();
      }
    } else {
      if (!other.d.isEmpty()) {
        if (subchannelRefsBuilder.isEmpty()) {
          subchannelRefsBuilder.dispose();
          subchannelRefsBuilder = null;
          subchannelRefs = other.d;
          bitField0 = (bitField0 & ~0x00000008);
          if (Channel.access$900()) {
            if (subchannelRefsBuilder == null) {
              subchannelRefsBuilder = new RepeatedFieldBuilderV3<>(
                  subchannelRefs,
                  ((bitField0 & 0x00000008) != 0),
                  getParentForChildren(),
                  isClean());
              subchannelRefs = null;
            }
          } else {
            subchannelRefsBuilder = null;
          }
        } else {
          subchannelRefsBuilder.addAllMessages(other.d);
        }
      }
    }
    if (socketRefsBuilder == null) {
      // Follows the same rules again for socket references, using bit 0x10.
      if (!other.e.isEmpty()) {
        if (socketRefs.isEmpty()) {
          socketRefs = other.e;
          bitField0 = (bitField0 & ~0x00000010);
        } else {
          if (!((bitField0 & 0x00000010) != 0)) {
            socketRefs =
                new ArrayList<SocketRef>(socketRefs);
            bitField0 |= 0x00000010;
          }
          socketRefs.addAll(other.e);
        }
        onChanged();
      }
    } else {
      if (!other.e.isEmpty()) {
        if (socketRefsBuilder.isEmpty()) {
          socketRefsBuilder.dispose();
          socketRefsBuilder = null;
          socketRefs = other.e;
          bitField0 = (bitField0 & ~0x00000010);
          if (Channel.access$1000()) {
            if (socketRefsBuilder == null) {
              socketRefsBuilder = new RepeatedFieldBuilderV3<>(
                  socketRefs,
                  ((bitField0 & 0x00000010) != 0),
                  getParentForChildren(),
                  isClean());
              socketRefs = null;
            }
          } else {
            socketRefsBuilder = null;
          }
        } else {
          socketRefsBuilder.addAllMessages(other.e);
        }
      }
    }
    // Unknown fields from the other message are merged into this builder's own unknown fields.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    return (ChannelBuilder) super.setUnknownFields(set);
  }

  @Override
  public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return (ChannelBuilder) super.mergeUnknownFields(set);
  }

  @Override
  public AbstractMessage.Builder
      mergeFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  public final void readFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which ends the loop through case 0.
        int tag = input.readTag();
        // Tags: 10 = ref, 18 = data, 26/34/42 = repeated channel, subchannel and socket references.
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // Parses into a nested builder created on demand, so a repeated ref tag merges into
            // the earlier value instead of replacing it.
            input.readMessage(
                getRefFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0 |= 0x00000001;
            break;
          case 18:
            input.readMessage(
                getDataFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0 |= 0x00000002;
            break;
          // Each tag is the field number times 8 plus wire type 2 for length-delimited data. For
          // example, 3*8+2 = 26.
          case 26:
            {
              ChannelRef m =
                  input.readMessage(
                      ChannelRef.parser(),
                      extensionRegistry);
              if (channelRefsBuilder == null) {
                // The first element read into a list this builder does not own forces a copy into
                // an owned ArrayList.
                if (!((bitField0 & 0x00000004) != 0)) {
                  channelRefs =
                      new ArrayList<ChannelRef>(channelRefs);
                  bitField0 |= 0x00000004;
                }
                channelRefs.add(m);
              } else {
                channelRefsBuilder.addMessage(m);
              }
              break;
            }
          case 34:
            {
              SubchannelRef m =
                  input.readMessage(
                      SubchannelRef.parser(),
                      extensionRegistry);
              if (subchannelRefsBuilder == null) {
                if (!((bitField0 & 0x00000008) != 0)) {
                  subchannelRefs =
                      new ArrayList<SubchannelRef>(
                          subchannelRefs);
                  bitField0 |= 0x00000008;
                }
                subchannelRefs.add(m);
              } else {
                subchannelRefsBuilder.addMessage(m);
              }
              break;
            }
          case 42:
            {
              SocketRef m =
                  input.readMessage(
                      SocketRef.parser(),
                      extensionRegistry);
              if (socketRefsBuilder == null) {
                if (!((bitField0 & 0x00000010) != 0)) {
                  socketRefs =
                      new ArrayList<SocketRef>(socketRefs);
                  bitField0 |= 0x00000010;
                }
                socketRefs.add(m);
              } else {
                socketRefsBuilder.addMessage(m);
              }
              break;
            }
          default:
            {
              // Unrecognized tags are kept as unknown fields. A false return, such as for an
              // end-group tag, stops parsing.
              if (!super.parseUnknownField(
                      input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException that was wrapped inside the protobuf exception, so
      // callers see the original I/O failure.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so change notification still covers the fields merged before
      // the error.
      onChanged();
    }
  }

  public final SingleFieldBuilderV3
      getRefFieldBuilder() {
    // Created lazily and seeded with the current ref, or the default instance if ref is null. ref
    // is then nulled so the builder becomes the only holder of the value.
    if (refBuilder == null) {
      refBuilder = new SingleFieldBuilderV3<>(
          ref == null
              ? ChannelRef.getDefaultInstance()
              : ref,
          getParentForChildren(), isClean());
      ref = null;
    }
    return refBuilder;
  }

  public final SingleFieldBuilderV3
      getDataFieldBuilder() {
    // Works the same way as getRefFieldBuilder, but for the data field.
    if (dataBuilder == null) {
      dataBuilder = new SingleFieldBuilderV3<>(
          data == null
              ? ChannelData.getDefaultInstance()
              : data,
          getParentForChildren(), isClean());
      data = null;
    }
    return dataBuilder;
  }
}
