/*
 * Collects a RateLimit message's fields, an optional UInt32Value stage, a disable-key string and a
 * repeated list of RateLimit.Action entries, and produces RateLimit instances from them. Data
 * enters through mergeFrom of another RateLimit or through mergeFromStream over the wire format,
 * and buildPartial copies the flagged scalar fields plus, unconditionally, the action list. The
 * stage and the actions each live either in a plain field or in a nested builder. The plain action
 * list is copy-on-write: it may be shared with a source message until the first local addition
 * copies it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RouteProtoOuter.RouteComponentsProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RateLimitBuilder extends GeneratedMessageV3.Builder<RateLimitBuilder>
    implements
    RateLimitOrBuilder {
  /**
   * Bit 0x1 marks the stage as set and 0x2 the disable key; bit 0x4 instead means actions is a
   * private ArrayList this builder may modify, not a list shared with some message.
   */
  public int bitField0;

  public UInt32Value stage;
  public SingleFieldBuilderV3<
      UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>
      stageBuilder;

  public java.lang.Object disableKey = "";

  /**
   * Starts as the immutable empty list, so any addition must first copy it and set bit 0x4; it is
   * null while actionsBuilder exists.
   */
  public List<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RateLimit.Action> actions =
    Collections.emptyList();
  public RepeatedFieldBuilderV3<
      io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RateLimit.Action, ?, ?>
      actionsBuilder;

  public RateLimitBuilder() {
  }

  public RateLimitBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @java.lang.Override
  public final RateLimitBuilder clear() {
    super.clear();
    bitField0 = (0);
    stage = null;
    if (stageBuilder != null) {
      stageBuilder.dispose();
      stageBuilder = null;
    }
    disableKey = "";

    // Without a nested list builder, the list returns to the empty one and loses ownership; with
    // one, that builder is emptied in place and kept.
    if (actionsBuilder == null) {
      actions = java.util.Collections.emptyList();
      bitField0 = (bitField0 & ~0x00000004);
    } else {
      actions = null;
      actionsBuilder.clear();
    }
    return this;
  }

  @java.lang.Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return RouteComponentsProto.rateLimitDescriptor;
  }

  @java.lang.Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return RouteComponentsProto.rateLimitFieldAccessorTable
        .ensureFieldAccessorsInitialized(RateLimit.class, RateLimitBuilder.class);
  }

  @java.lang.Override
  public final RateLimit getDefaultInstanceForType() {
    return RateLimit.getDefaultInstance();
  }

  @java.lang.Override
  public final RateLimit build() {
    io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RateLimit result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final RateLimit buildPartial() {
    RateLimit result = new RateLimit(this);
    // Captured before the actions step clears bit 0x4, though only bits 0x1 and 0x2 are consulted
    // afterward.
    int from_bitField0 = bitField0;
    if (actionsBuilder == null) {
      // An owned list is wrapped read-only and handed to the message; clearing bit 0x4 makes the
      // next local addition go to a fresh copy rather than the list the built RateLimit holds.
      if (((bitField0 & 0x00000004) != 0)) {
        actions = java.util.Collections.unmodifiableList(actions);
        bitField0 = (bitField0 & ~0x00000004);
      }
      // Actions are assigned whether or not any bit is set, unlike stage and disable key.
      result.actions_ = actions;
    } else {
      result.actions_ = actionsBuilder.build();
    }
    if (from_bitField0 != 0) {
      if (((from_bitField0 & 0x00000001) != 0)) {
        result.stage_ = stageBuilder == null
            ? stage
            : stageBuilder.build();
      }
      if (((from_bitField0 & 0x00000002) != 0)) {
        result.disableKey_ = disableKey;
      }
    }
    onBuilt();
    return result;
  }

  @java.lang.Override
  public final RateLimitBuilder mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof RateLimit) {
      mergeFrom((RateLimit)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(RateLimit other) {
    if (other == RateLimit.getDefaultInstance()) {
      return;
    }
    // A non-default stage already held is merged with the incoming one through the nested builder;
    // otherwise the incoming value is taken by reference.
    if (other.hasStage()) {
      UInt32Value value = other.getStage();
      if (stageBuilder == null) {
        if (((bitField0 & 0x00000001) != 0) &&
          stage != null &&
          stage != UInt32Value.getDefaultInstance()) {
          bitField0 |= 0x00000001;
          onChanged();
          getStageFieldBuilder().getBuilder().mergeFrom(value);
        } else {
          stage = value;
        }
      } else {
        stageBuilder.mergeFrom(value);
      }
      bitField0 |= 0x00000001;
      onChanged();
    }
    // An empty disable key in the other message counts as unset and leaves this builder's key
    // alone.
    if (!other.getDisableKey().isEmpty()) {
      disableKey = other.disableKey_;
      bitField0 |= 0x00000002;
      onChanged();
    }
    if (actionsBuilder == null) {
      if (!other.actions_.isEmpty()) {
        // Example: this builder holds 2 actions shared from an earlier merge (bit 0x4 clear) and
        // other has 3; the list is copied into a new ArrayList, bit 0x4 is set and the 3 are
        // appended, giving 5. With no actions here, other's list is simply shared and ownership
        // stays cleared.
        if (actions.isEmpty()) {
          actions = other.actions_;
          bitField0 = (bitField0 & ~0x00000004);
        } else {
          if (((bitField0 & 0x00000004) == 0)) {
            actions = new ArrayList<>(actions);
            bitField0 |= 0x00000004;
          }
          actions.addAll(other.actions_);
        }
        onChanged();
      }
    } else {
      if (!other.actions_.isEmpty()) {
        // An empty nested list builder is discarded and other's list is adopted without copying;
        // any new builder made below receives false as its ownership flag, because bit 0x4 was
        // just cleared.
        if (actionsBuilder.isEmpty()) {
          actionsBuilder.dispose();
          actionsBuilder = null;
          actions = other.actions_;
          bitField0 = (bitField0 & ~0x00000004);
          // Switch to a field builder right away when the message requests it.
          if (RateLimit.alwaysUseFieldBuilders()) {
            actionsBuilder = new RepeatedFieldBuilderV3<>(
                actions,
                ((bitField0 & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
            actions = null;
          }
        } else {
          actionsBuilder.addAllMessages(other.actions_);
        }
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void mergeFromStream(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tags 10, 18 and 26 are fields 1 (stage), 2 (disable key) and 3 (one action), all
        // length-delimited since tag = number * 8 + 2; tag 0 ends the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Merges into any stage already present, so repeated occurrences on the wire combine.
            input.readMessage(
                getStageFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0 |= 0x00000001;
            break;
          } // case 10
          case 18: {
            disableKey = input.readStringRequireUtf8();
            bitField0 |= 0x00000002;
            break;
          } // case 18
          case 26: {
            // Each field-3 occurrence is parsed as a complete Action and appended, with the list
            // copied first if it is not yet owned.
            io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RateLimit.Action m =
                input.readMessage(
                    io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RateLimit.Action.parser(),
                    extensionRegistry);
            if (actionsBuilder == null) {
              if (((bitField0 & 0x00000004) == 0)) {
                actions = new ArrayList<>(actions);
                bitField0 |= 0x00000004;
              }
              actions.add(m);
            } else {
              actionsBuilder.addMessage(m);
            }
            break;
          } // case 26
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Parse errors that wrap an IOException are rethrown as that IOException.
      throw e.unwrapIOException();
    } finally {
      // Notifies a parent even when parsing fails partway.
      onChanged();
    }
  }

  /**
   * Performs the same reset as clear, without returning the builder.
   */
  public final void resetState() {
    super.clear();
    bitField0 = (0);
    stage = null;
    if (stageBuilder != null) {
      stageBuilder.dispose();
      stageBuilder = null;
    }
    disableKey = "";
    if (actionsBuilder == null) {
      actions = java.util.Collections.emptyList();
      bitField0 = (bitField0 & ~0x00000004);
    } else {
      actions = null;
      actionsBuilder.clear();
    }
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final RateLimitBuilder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @java.lang.Override
  public final RateLimitBuilder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @java.lang.Override
  public final RateLimitBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final SingleFieldBuilderV3<
      UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>
      getStageFieldBuilder() {
    // Lazily wraps the current stage, or the UInt32Value default when none is set, in a nested
    // builder and nulls stage so that builder is the only holder afterward.
    if (stageBuilder == null) {
      UInt32Value current;
      if (stageBuilder == null) {
        current = stage == null ? UInt32Value.getDefaultInstance() : stage;
      } else {
        current = stageBuilder.getMessage();
      }
      stageBuilder = new SingleFieldBuilderV3<>(
          current,
          getParentForChildren(),
          isClean());
      stage = null;
    }
    return stageBuilder;
  }
}
