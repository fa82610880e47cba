/*
 * Builds channelz Server messages from a singular ref, a singular data field and one repeated list
 * of socket references. Each value lives either as a plain field or inside a lazily created nested
 * builder. bitField0 marks ref (0x1) and data (0x2) as present, and bit 0x4 marks the socket list
 * as an ArrayList this builder owns. mergeFrom and readFrom fill the state, buildPartial freezes
 * the list and copies the present fields into a new Server, and clearFields restores the empty
 * state.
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

import io.grpc.channelz.v1.Server;
import io.grpc.channelz.v1.ServerData;
import io.grpc.channelz.v1.ServerRef;
import io.grpc.channelz.v1.SocketRef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ServerBuilder
    extends GeneratedMessageV3.Builder implements ServerOrBuilder {

  /**
   * Bit 0x4 set means socketRefs may be mutated in place. When it is clear, the list may be shared
   * with a message or be the immutable empty list, so it is copied before any add.
   */
  public int bitField0;

  public ServerRef ref;

  public SingleFieldBuilderV3 refBuilder;

  public ServerData data;

  public SingleFieldBuilderV3 dataBuilder;

  /**
   * Null whenever socketRefsBuilder exists, because that builder then holds the elements.
   */
  public List<SocketRef> socketRefs =
      Collections.emptyList();

  public RepeatedFieldBuilderV3 socketRefsBuilder;

  @Override
  public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ChannelzProto.v
        .ensureFieldAccessorsInitialized(
            Server.class, ServerBuilder.class);
  }

  public ServerBuilder() {}

  public ServerBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Drops and disposes the singular nested builders but keeps an existing list builder, only
   * emptying it, so socketRefs stays null in that case.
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
    if (socketRefsBuilder == null) {
      socketRefs = Collections.emptyList();
    } else {
      socketRefs = null;
      socketRefsBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000004);
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return ChannelzProto.u;
  }

  @Override
  public Message
      getDefaultInstanceForType() {
    return Server.getDefaultInstance();
  }

  @Override
  public Message build() {
    // Throws an UninitializedMessageException when the partial result does not report itself
    // initialized.
    Server result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public Server
      buildPartial() {
    Server result = new Server(this);

    if (socketRefsBuilder == null) {
      // Freezing the owned list and clearing bit 0x4 makes the next add on this builder copy the
      // list, instead of altering the one now held by the built Server.
      if (((bitField0 & 0x00000004) != 0)) {
        socketRefs = Collections.unmodifiableList(
            socketRefs);
        bitField0 = (bitField0 & ~0x00000004);
      }
      result.c = socketRefs;
    } else {
      result.c = socketRefsBuilder.build();
    }
    // Singular values are copied only when their presence bit is set. For example, bitField0 = 0x1
    // copies ref and skips data.
    int from_bitField = bitField0;
    if (from_bitField != 0) {
      if ((from_bitField & 0x00000001) != 0) {
        // Uses the nested builder when present, since ref is null once getRefFieldBuilder has run.
        result.a = refBuilder == null
            ? ref
            : (ServerRef) refBuilder.build();
      }
      if ((from_bitField & 0x00000002) != 0) {
        result.b = dataBuilder == null
            ? data
            : (ServerData) dataBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public AbstractMessage.Builder
      mergeFrom(Message other) {
    if (other instanceof Server) {
      mergeFrom((Server) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(
      Server other) {
    // Merging the default instance is a no-op and returns before any state or notification
    // changes.
    if (other == Server.getDefaultInstance()) {
      return;
    }
    if (other.hasRef()) {
      ServerRef otherRef = other.getRef();
      if (refBuilder == null) {
        // An existing non-default ref is merged field by field through a nested builder. Otherwise
        // the incoming ref replaces it as-is.
        if (((bitField0 & 0x00000001) != 0)
            && ref != null
            && ref
                != ServerRef.getDefaultInstance()) {
          bitField0 |= 0x00000001;
          onChanged();
          ((ServerRefBuilder) getRefFieldBuilder().getBuilder()).mergeFrom(otherRef);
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
      ServerData otherData = other.getData();
      if (dataBuilder == null) {
        if (((bitField0 & 0x00000002) != 0)
            && data != null
            && data
                != ServerData.getDefaultInstance()) {
          bitField0 |= 0x00000002;
          onChanged();
          ((ServerDataBuilder) getDataFieldBuilder().getBuilder()).mergeFrom(otherData);
        } else {
          data = otherData;
        }
      } else {
        dataBuilder.mergeFrom(otherData);
      }
      bitField0 |= 0x00000002;
      onChanged();
    }
    if (socketRefsBuilder == null) {
      if (!other.c.isEmpty()) {
        // An empty local list takes the other list by reference with bit 0x4 cleared, so a later
        // add copies it first. For example, merging two sockets into an empty builder leaves
        // socketRefs == other.c.
        if (socketRefs.isEmpty()) {
          socketRefs = other.c;
          bitField0 = (bitField0 & ~0x00000004);
        } else {
          // A non-empty list this builder does not own is copied into an ArrayList before the
          // append.
          if (!((bitField0 & 0x00000004) != 0)) {
            socketRefs =
                new ArrayList<SocketRef>(socketRefs);
            bitField0 |= 0x00000004;
          }
          socketRefs.addAll(other.c);
        }
        onChanged();
      }
    } else {
      if (!other.c.isEmpty()) {
        // An empty list builder is discarded in favor of the incoming list. Server.access$600()
        // decides whether a fresh builder wraps that list; if it does, socketRefs is nulled.
        if (socketRefsBuilder.isEmpty()) {
          socketRefsBuilder.dispose();
          socketRefsBuilder = null;
          socketRefs = other.c;
          bitField0 = (bitField0 & ~0x00000004);
          if (Server.access$600()) {
            if (socketRefsBuilder == null) {
              socketRefsBuilder = new RepeatedFieldBuilderV3<>(
                  socketRefs,
                  ((bitField0 & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
              socketRefs = null;
            }
          } else {
            socketRefsBuilder = null;
          }
        } else {
          socketRefsBuilder.addAllMessages(other.c);
        }
      }
    }
    // Keeps the other message's unknown fields together with this builder's own.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    return (ServerBuilder) super.setUnknownFields(set);
  }

  @Override
  public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return (ServerBuilder) super.mergeUnknownFields(set);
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
        // A tag of 0 marks the end of input and ends the loop.
        int tag = input.readTag();
        // Tags: 10 = ref, 18 = data, 26 = repeated socket references.
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // Reads into a nested builder created on demand, so repeated ref tags merge rather
            // than overwrite.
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
          case 26:
            {
              SocketRef m =
                  input.readMessage(
                      SocketRef.parser(),
                      extensionRegistry);
              if (socketRefsBuilder == null) {
                // A list this builder does not own is copied into an ArrayList on the first
                // element read.
                if (!((bitField0 & 0x00000004) != 0)) {
                  socketRefs =
                      new ArrayList<SocketRef>(socketRefs);
                  bitField0 |= 0x00000004;
                }
                socketRefs.add(m);
              } else {
                socketRefsBuilder.addMessage(m);
              }
              break;
            }
          default:
            {
              // Unrecognized tags become unknown fields. A false return ends parsing.
              if (!super.parseUnknownField(
                      input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Surfaces the underlying IOException instead of its protobuf wrapper.
      throw e.unwrapIOException();
    } finally {
      // Notifies of changes even after a failure, since fields before the error were already
      // merged.
      onChanged();
    }
  }

  public final SingleFieldBuilderV3
      getRefFieldBuilder() {
    // Seeds a lazily created builder with ref, or the default instance if ref is null, then nulls
    // ref so the builder is the only holder. getDataFieldBuilder does the same for data.
    if (refBuilder == null) {
      refBuilder = new SingleFieldBuilderV3<>(
          ref == null
              ? ServerRef.getDefaultInstance()
              : ref,
          getParentForChildren(), isClean());
      ref = null;
    }
    return refBuilder;
  }

  public final SingleFieldBuilderV3
      getDataFieldBuilder() {
    if (dataBuilder == null) {
      dataBuilder = new SingleFieldBuilderV3<>(
          data == null
              ? ServerData.getDefaultInstance()
              : data,
          getParentForChildren(), isClean());
      data = null;
    }
    return dataBuilder;
  }
}
