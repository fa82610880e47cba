/*
 * Builds InlineScopedRouteConfigs messages from a name, a repeated list of Any configs and a
 * last-updated Timestamp. Bits 0x1 and 0x4 of bitField mark name and lastUpdated as set, while bit
 * 0x2 means configs_ is a mutable ArrayList owned by this builder, not a list that may be shared.
 * The configs live either in configs_ or in a RepeatedFieldBuilderV3, and every path checks
 * configsBuilder first to find which. buildPartial freezes the list and hands it to the message,
 * merging adopts or appends other lists, and parsing appends one Any per tag-18 record.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import admin.state.ConfigDumpProto;
import admin.state.InlineScopedRouteConfigsOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InlineScopedRouteConfigsBuilder extends GeneratedMessageV3.Builder
    implements InlineScopedRouteConfigsOrBuilder {

  /**
   * 0x1 name_ set, 0x2 configs_ is this builder's own mutable list, 0x4 lastUpdated_ set.
   */
  public int bitField;
  public java.lang.Object name_ = "";

  /**
   * Starts as the shared immutable empty list and is copied into an ArrayList before the first
   * add.
   */
  public List configs_ = Collections.emptyList();
  public RepeatedFieldBuilderV3 configsBuilder;
  public Timestamp lastUpdated_;
  public SingleFieldBuilderV3 lastUpdatedBuilder;

  public InlineScopedRouteConfigsBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public InlineScopedRouteConfigsBuilder() {
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ConfigDumpProto.inlineScopedRouteConfigsFieldAccessorTable
        .ensureFieldAccessorsInitialized(ScopedRoutesConfigDump.InlineScopedRouteConfigs.class,
            io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3.InlineScopedRouteConfigsBuilder.class);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * A live configsBuilder is cleared and kept, with configs_ nulled because the builder owns the
   * list; a single-value builder is disposed instead.
   */
  public final void resetFields() {
    super.clear();
    bitField = 0;
    name_ = "";
    if (configsBuilder == null) {
      configs_ = Collections.emptyList();
    } else {
      configs_ = null;
      configsBuilder.clear();
    }
    // Dropping the ownership bit makes the next add copy the list rather than write to it.
    bitField = (bitField & ~0x00000002);
    lastUpdated_ = null;
    if (lastUpdatedBuilder != null) {
      lastUpdatedBuilder.dispose();
      lastUpdatedBuilder = null;
    }
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ConfigDumpProto.inlineScopedRouteConfigsDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ScopedRoutesConfigDump.InlineScopedRouteConfigs.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ScopedRoutesConfigDump.InlineScopedRouteConfigs result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ScopedRoutesConfigDump.InlineScopedRouteConfigs buildPartial() {
    ScopedRoutesConfigDump.InlineScopedRouteConfigs result = new ScopedRoutesConfigDump.InlineScopedRouteConfigs(this);
    // The list is wrapped read-only and the ownership bit cleared, so the message and this builder
    // share one list and a later add copies it. Example: after parsing two configs, bit 0x2 is
    // set; buildPartial wraps that list and the next tag-18 record copies it before appending.
    if (configsBuilder == null) {
      if (((bitField & 0x00000002) != 0)) {
        configs_ = Collections.unmodifiableList(configs_);
        bitField = (bitField & ~0x00000002);
      }
      result.configs_ = configs_;
    } else {
      result.configs_ = configsBuilder.build();
    }
    // Configs are handled above whatever the bits say; only name and lastUpdated depend on them
    // here.
    int from_bitField = bitField;
    if (from_bitField != 0) {
      if (((from_bitField & 0x00000001) != 0)) {
        result.name_ = name_;
      }
      if (((from_bitField & 0x00000004) != 0)) {
        result.lastUpdated_ = lastUpdatedBuilder == null ? lastUpdated_ : (Timestamp) lastUpdatedBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ScopedRoutesConfigDump.InlineScopedRouteConfigs) {
      mergeFrom((ScopedRoutesConfigDump.InlineScopedRouteConfigs) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(ScopedRoutesConfigDump.InlineScopedRouteConfigs other) {
    if (other == ScopedRoutesConfigDump.InlineScopedRouteConfigs.getDefaultInstance()) return;
    // An empty name counts as unset and leaves the current one in place.
    if (!other.getName().isEmpty()) {
      name_ = other.name_;
      bitField |= 0x00000001;
      onChanged();
    }
    if (configsBuilder == null) {
      if (!other.configs_.isEmpty()) {
        // An empty local list adopts the other message's list by reference, with the ownership bit
        // cleared so later adds copy rather than change that list. Example: holding 2 configs and
        // merging 3 copies the 2 into an ArrayList and appends, giving 5.
        if (configs_.isEmpty()) {
          configs_ = other.configs_;
          bitField = (bitField & ~0x00000002);
        } else {
          if ((bitField & 0x00000002) == 0) {
            configs_ = new ArrayList(configs_);
            bitField |= 0x00000002;
          }
          configs_.addAll(other.configs_);
        }
        onChanged();
      }
    } else {
      if (!other.configs_.isEmpty()) {
        // An empty builder is dropped and the other list adopted directly; when
        // alwaysUseFieldBuilders is on, a new builder wraps that list, marked as not owned.
        if (configsBuilder.isEmpty()) {
          configsBuilder.dispose();
          configsBuilder = null;
          configs_ = other.configs_;
          bitField = (bitField & ~0x00000002);
          if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
            configsBuilder = new RepeatedFieldBuilderV3(configs_, (bitField & 0x00000002) != 0,
                getParentForChildren(), isClean());
            configs_ = null;
          }
        } else {
          // Appends the other message's configs after the ones already here, keeping order.
          configsBuilder.addAllMessages(other.configs_);
        }
      }
    }
    if (other.hasLastUpdated()) {
      Timestamp lastUpdated = other.getLastUpdated();
      if (lastUpdatedBuilder == null) {
        // A non-default Timestamp already held here is merged field by field through a nested
        // builder; otherwise the incoming one replaces it.
        if (((bitField & 0x00000004) != 0) &&
          lastUpdated_ != null &&
          lastUpdated_ != Timestamp.getDefaultInstance()) {
          bitField |= 0x00000004;
          onChanged();
          ((Timestamp.Builder) internalGetLastUpdatedFieldBuilder().getBuilder()).mergeFrom(lastUpdated);
        } else {
          lastUpdated_ = lastUpdated;
        }
      } else {
        lastUpdatedBuilder.mergeFrom(lastUpdated);
      }
      bitField |= 0x00000004;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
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
    mergeFields(input, extensionRegistry);
    return this;
  }

  public final void mergeFields(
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
            name_ = input.readStringRequireUtf8();
            bitField |= 0x00000001;
            break;
          } // case 10
          case 18: {
            // Each tag-18 record is parsed as a standalone Any and appended, so repeated records
            // collect in wire order.
            Any m =
                input.readMessage(
                    Any.parser(),
                    extensionRegistry);
            if (configsBuilder == null) {
              // Copy on write: a list this builder does not own is copied once before the first
              // add.
              if ((bitField & 0x00000002) == 0) {
                configs_ = new ArrayList(configs_);
                bitField |= 0x00000002;
              }
              configs_.add(m);
            } else {
              configsBuilder.addMessage(m);
            }
            break;
          } // case 18
          case 26: {
            input.readMessage(
                internalGetLastUpdatedFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000004;
            break;
          } // case 26
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      onChanged();
    } // finally
  }

  /**
   * Creates the builder lazily, seeded with the current Timestamp or the default, then nulls the
   * plain field so the builder holds the only copy.
   */
  public final SingleFieldBuilderV3 internalGetLastUpdatedFieldBuilder() {
    if (lastUpdatedBuilder == null) {
      Timestamp value = lastUpdated_ == null ? Timestamp.getDefaultInstance() : lastUpdated_;
      lastUpdatedBuilder = new SingleFieldBuilderV3(value, getParentForChildren(), isClean());
      lastUpdated_ = null;
    }
    return lastUpdatedBuilder;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (InlineScopedRouteConfigsBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (InlineScopedRouteConfigsBuilder) super.mergeUnknownFields(unknownFields);
  }

}
