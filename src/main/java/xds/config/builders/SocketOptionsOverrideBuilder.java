/*
 * Builds SocketOptionsOverride messages whose only field is a repeated list of SocketOption. The
 * list lives either in socketOptions, where bit 0x1 of bitField says whether that list is a
 * private mutable copy, or inside a RepeatedFieldBuilderV3 once one exists. Merges and stream
 * parsing append to whichever form is active, copying a shared list before the first write.
 * buildPartial freezes the plain list so the built message can share it.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SocketOption;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SocketOptionsOverride;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SocketOptionsOverrideBuilder extends GeneratedMessageV3.Builder implements SocketOptionsOverrideOrBuilder {

  /**
   * Bit 0x1 set means socketOptions is an ArrayList this builder created and may change. When
   * clear, the list may be shared with a merged-in or built message and must be copied before any
   * write.
   */
  public int bitField;
  public RepeatedFieldBuilderV3 socketOptionsBuilder;
  /**
   * Starts as the immutable empty list, so the first append must copy it.
   */
  public List socketOptions = Collections.emptyList();

  public SocketOptionsOverrideBuilder() {
  }

  @Override
  public final SocketOptionsOverride buildPartial() {
    SocketOptionsOverride override = new SocketOptionsOverride(
        this);
    RepeatedFieldBuilderV3 builder = socketOptionsBuilder;
    if (builder == null) {
      // Wraps the owned list read-only and drops ownership. A later append then copies it instead
      // of changing the list the built message now holds.
      if ((bitField & 0x1) != 0) {
        socketOptions = Collections.unmodifiableList(socketOptions);
        bitField = (bitField & ~0x1);
      }
      override.socketOptions_ = socketOptions;
    } else {
      // In builder mode, the list builder produces the list itself.
      override.socketOptions_ = builder.build();
    }
    onBuilt();
    return override;
  }

  /**
   * In builder mode, the list builder is emptied but kept; otherwise the field returns to the
   * shared empty list. In both cases the ownership bit ends up clear.
   */
  public final void clearFields() {
    super.clear();
    bitField = 0;
    RepeatedFieldBuilderV3 builder = socketOptionsBuilder;
    if (builder == null) {
      socketOptions = Collections.emptyList();
    } else {
      socketOptions = null;
      builder.clear();
    }
    bitField &= ~0x1;
  }

  @Override
  public final Message build() {
    SocketOptionsOverride override = buildPartial();
    if (!override.isInitialized()) {
      throw newUninitializedMessageException(override);
    }
    return override;
  }

  /**
   * Appends other's options after this builder's. When this side is empty, it adopts other's list
   * without copying and leaves the bit clear. For example, this holding [] and other holding [a,b]
   * makes socketOptions other's own list; a later parsed option c then copies it into a new
   * ArrayList [a,b,c].
   */
  public final void mergeOverride(final SocketOptionsOverride other) {
    if (other == SocketOptionsOverride.getDefaultInstance()) {
      return;
    }
    RepeatedFieldBuilderV3 builder = socketOptionsBuilder;
    if (builder == null) {
      if (!other.socketOptions_.isEmpty()) {
        if (socketOptions.isEmpty()) {
          socketOptions = other.socketOptions_;
          bitField = (bitField & ~0x1);
        } else {
          // Copies first unless this builder already owns a mutable list.
          if ((bitField & 0x1) == 0) {
            socketOptions = new ArrayList(socketOptions);
            bitField = (bitField | 0x1);
          }
          socketOptions.addAll(other.socketOptions_);
        }
        onChanged();
      }
    } else if (!other.socketOptions_.isEmpty()) {
      // An empty list builder is disposed and replaced by other's list. The builder is then
      // recreated only when access$400 returns true; otherwise socketOptionsBuilder stays null and
      // the plain list is used.
      if (socketOptionsBuilder.isEmpty()) {
        socketOptionsBuilder.dispose();
        RepeatedFieldBuilderV3 fieldBuilder = null;
        socketOptionsBuilder = null;
        socketOptions = other.socketOptions_;
        bitField = (bitField & ~0x1);
        // true when the message class always wants field builders
        if (SocketOptionsOverride.access$400()) {
          if (socketOptionsBuilder == null) {
            socketOptionsBuilder = new RepeatedFieldBuilderV3(socketOptions, (bitField & 0x1) != 0,
                getParentForChildren(), isClean());
            socketOptions = null;
          }
          fieldBuilder = socketOptionsBuilder;
        }
        socketOptionsBuilder = fieldBuilder;
      } else {
        // A non-empty list builder appends other's messages after its own.
        socketOptionsBuilder.addAllMessages(other.socketOptions_);
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * Each tag 10 (field 1, length-delimited) parses one whole SocketOption and appends it. Tag 0
   * ends input, and any other tag becomes an unknown field, stopping the loop when
   * parseUnknownField returns false.
   */
  public final void mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite registry)
      throws IOException {
    Objects.requireNonNull(registry);
    boolean done = false;
    try {
      while (!done) {
        int noTag = input.readTag();
        if (noTag == 0) {
          done = true;
        } else if (noTag == 10) {
          SocketOption socketOption = input.readMessage(SocketOption.parser(), registry);

          if (socketOptionsBuilder == null) {
            // Same copy-before-write rule as in mergeOverride, applied on the first parsed option.
            if ((bitField & 0x1) == 0) {
              socketOptions = new ArrayList(socketOptions);
              bitField = (bitField | 0x1);
            }
            socketOptions.add(socketOption);
          } else {
            socketOptionsBuilder.addMessage(socketOption);
          }
        } else {
          boolean tag = super.parseUnknownField(input, registry, noTag);
          if (!tag) {
            done = true;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Signals a change even when parsing throws, since options may already have been appended.
      onChanged();
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return SocketOptionsOverride.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    // The descriptor and the accessor table below both come from SocketOptionsOverrideProto.
    return SocketOptionsOverrideProto.descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return SocketOptionsOverrideProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(SocketOptionsOverride.class, SocketOptionsOverrideBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite registry)
      throws IOException {
    mergeFromStream(input, registry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (SocketOptionsOverrideBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (SocketOptionsOverrideBuilder) super.mergeUnknownFields(unknownFields);
  }

  public SocketOptionsOverrideBuilder(final GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message other) {
    if (other instanceof SocketOptionsOverride) {
      mergeOverride((SocketOptionsOverride) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

}
