/*
 * Builds a ScopedRouteConfiguration.Key whose only field is a repeated list of Fragment messages.
 * The list lives either in fragments_, shared copy-on-write, or in fragmentsBuilder_ once a
 * repeated field builder is in use. buildPartial, resetFields, mergeFrom and mergeFromStream each
 * check which holder is active before touching the list. Fragments arrive by merging another Key
 * or by reading field 1 from a wire stream, and buildPartial hands the current list to the new
 * message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScopedRouteKeyBuilder extends GeneratedMessageV3.Builder
    implements ScopedRouteKeyOrBuilder {
  // Bit 0 set means fragments_ is a private mutable copy.
  public int bitField_;
  /**
   * When non-null it holds the fragments, and fragments_ is not used for them.
   */
  public RepeatedFieldBuilderV3 fragmentsBuilder_;
  /**
   * Starts as the shared immutable empty list and is copied into an ArrayList before its first
   * in-place add.
   */
  public List<ScopedRouteConfiguration.Key.Fragment> fragments_ =
      java.util.Collections.emptyList();

  public ScopedRouteKeyBuilder() {
  }

  @Override
  public final ScopedRouteConfiguration.Key buildPartial() {
    ScopedRouteConfiguration.Key result = new ScopedRouteConfiguration.Key(this);
    if (fragmentsBuilder_ == null) {
      // The list is frozen and the ownership bit cleared, so the built message and this builder
      // can share it. The next add here copies it first, leaving the built message's list
      // unchanged.
      if ((bitField_ & 0x00000001) != 0) {
        fragments_ = Collections.unmodifiableList(fragments_);
        bitField_ = (bitField_ & ~0x00000001);
      }
      result.fragments_ = fragments_;
    } else {
      // The field builder produces the list from its current elements.
      result.fragments_ = fragmentsBuilder_.build();
    }
    onBuilt();
    return result;
  }

  public final void resetFields() {
    super.clear();
    bitField_ = 0;
    if (fragmentsBuilder_ == null) {
      // Back to the shared empty list. Because the bit is clear, the first add will copy it.
      fragments_ = Collections.emptyList();
    } else {
      // The field builder is kept but emptied, and fragments_ is nulled because the builder holds
      // the list.
      fragments_ = null;
      fragmentsBuilder_.clear();
    }
    bitField_ = (bitField_ & ~0x00000001);
  }

  @Override
  public final Message build() {
    ScopedRouteConfiguration.Key result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  public final void mergeFrom(
      ScopedRouteConfiguration.Key other) {
    if (other == ScopedRouteConfiguration.Key.getDefaultInstance()) {
      return;
    }
    if (fragmentsBuilder_ == null) {
      // Other's fragments are appended after this builder's. Example: [a] merged with [b, c] gives
      // [a, b, c].
      if (!other.fragments_.isEmpty()) {
        if (fragments_.isEmpty()) {
          // With nothing held here, other's list is shared without copying. The cleared bit forces
          // a copy before any later add.
          fragments_ = other.fragments_;
          bitField_ = (bitField_ & ~0x00000001);
        } else {
          // The list is copied first whenever it is shared or frozen, so addAll never modifies
          // another message's list.
          if ((bitField_ & 0x00000001) == 0) {
            fragments_ =
                new ArrayList<ScopedRouteConfiguration.Key.Fragment>(fragments_);
            bitField_ |= 0x00000001;
          }
          fragments_.addAll(other.fragments_);
        }
        onChanged();
      }
    } else {
      if (!other.fragments_.isEmpty()) {
        // An empty field builder is dropped so that other's list can be shared directly, as on the
        // plain-list path.
        if (fragmentsBuilder_.isEmpty()) {
          fragmentsBuilder_.dispose();
          fragmentsBuilder_ = null;
          fragments_ = other.fragments_;
          bitField_ = (bitField_ & ~0x00000001);
          // A field builder is rebuilt around the shared list only if alwaysUseFieldBuilders
          // returns true. The false flag passed in tells it the list is not its own to mutate.
          if (ScopedRouteConfiguration.Key.alwaysUseFieldBuilders()) {
            fragmentsBuilder_ =
                new RepeatedFieldBuilderV3<>(
                    fragments_,
                    (bitField_ & 0x00000001) != 0,
                    getParentForChildren(),
                    isClean());
            fragments_ = null;
          }
        } else {
          // A non-empty field builder simply has other's fragments appended.
          fragmentsBuilder_.addAllMessages(other.fragments_);
        }
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void mergeFromStream(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }

    try {
      boolean done = false;
      while (!done) {
        // readTag yields 0 at end of input.
        final int tag = input.readTag();
        switch (tag) {

          case 0:
            done = true;
            break;

          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 = (1 << 3) | 2 is field 1. Each length-delimited entry is parsed as a complete
          // Fragment and appended, so fragments keep their wire order.
          case 10: {
            ScopedRouteConfiguration.Key.Fragment m =
                input.readMessage(
                    ScopedRouteConfiguration.Key.Fragment.parser(),
                    extensionRegistry);
            if (fragmentsBuilder_ == null) {
              // Same copy-on-write check as in mergeFrom, done before mutating the list.
              if ((bitField_ & 0x00000001) == 0) {
                fragments_ =
                    new ArrayList<ScopedRouteConfiguration.Key.Fragment>(fragments_);
                bitField_ |= 0x00000001;
              }
              fragments_.add(m);
            } else {
              fragmentsBuilder_.addMessage(m);
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so fragments appended before an error still notify the parent.
      onChanged();
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ScopedRouteConfiguration.Key.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return valbeRa.ScopedRouteConfigurationProto.keyDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return
        valbeRa.ScopedRouteConfigurationProto.keyFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ScopedRouteConfiguration.Key.class,
                ScopedRouteKeyBuilder.class);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (ScopedRouteKeyBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (ScopedRouteKeyBuilder) super.mergeUnknownFields(unknownFields);
  }

  public ScopedRouteKeyBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      Message other) {
    // A Key merges field by field. Any other message goes through the superclass's
    // descriptor-driven merge.
    if (other instanceof ScopedRouteConfiguration.Key) {
      mergeFrom((ScopedRouteConfiguration.Key) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // This builder has no required fields to check, so it reports itself initialized
    // unconditionally.
    return true;
  }
}
