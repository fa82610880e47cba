/*
 * Collects the fields of an OverloadManager message and turns them into an immutable message: a
 * refresh interval, three repeated lists (resource monitors, actions and load shed points) and a
 * buffer factory config. Values come in by merging another message or by parsing wire bytes in
 * readFrom, and clear resets them. buildPartial then freezes whatever was gathered. Each field
 * lives either as a plain value or list, or inside a nested field builder made on first need;
 * bitField records which single fields are set and which lists this builder owns. A list is shared
 * until it is first changed and then copied, so later edits here do not reach a list already
 * handed out.
 */
package overload;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.BufferFactoryConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.LoadShedPoint;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.OverloadAction;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.OverloadManager;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.ResourceMonitor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OverloadManagerBuilder extends GeneratedMessageV3.Builder
    implements OverloadManagerOrBuilder {
  // 0x1 and 0x10 mark the single message fields as set; 0x2, 0x4 and 0x8 mark
  // the matching list as a private mutable copy.
  public int bitField;
  /**
   * Plain value of the refresh interval; it is set to null once refreshIntervalBuilder is created,
   * and from then on the builder alone holds the value.
   */
  public Duration refreshInterval;
  public SingleFieldBuilderV3 refreshIntervalBuilder;
  /**
   * Starts as the shared empty singleton. While bit 0x2 is clear the list may be shared, so it
   * must be copied into a new ArrayList before any add. actions and loadShedPoints follow the same
   * rule with bits 0x4 and 0x8.
   */
  public List<ResourceMonitor> resourceMonitors = Collections.emptyList();
  /**
   * When non-null this builder holds the monitors and resourceMonitors is left null, which is why
   * every path checks the builder before touching the list.
   */
  public RepeatedFieldBuilderV3 resourceMonitorsBuilder;
  public List<OverloadAction> actions = Collections.emptyList();
  public RepeatedFieldBuilderV3 actionsBuilder;
  public List<LoadShedPoint> loadShedPoints = Collections.emptyList();
  public RepeatedFieldBuilderV3 loadShedPointsBuilder;
  public BufferFactoryConfig bufferFactoryConfig;
  public SingleFieldBuilderV3 bufferFactoryConfigBuilder;

  /**
   * Lazily binds the reflection accessors that link the message class to this builder class, so
   * descriptor-based get and set calls work.
   */
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return OverloadProto.overloadManagerFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            OverloadManager.class, OverloadManagerBuilder.class);
  }

  public OverloadManagerBuilder() {
  }

  /**
   * A builder made with a parent reports its changes through onChanged to that parent, as when it
   * is nested inside another builder.
   */
  public OverloadManagerBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Returns every field to its default; super.clear() also drops unknown fields. Single-field
   * builders are disposed and dropped, going back to plain-field mode. List builders are kept but
   * emptied, with the list field nulled because the builder stays the holder. Ownership bits end
   * up clear because the empty singleton is never owned.
   */
  public final void resetFields() {
    super.clear();
    bitField = 0;
    refreshInterval = null;
    if (refreshIntervalBuilder != null) {
      refreshIntervalBuilder.dispose();
      refreshIntervalBuilder = null;
    }
    if (resourceMonitorsBuilder == null) {
      resourceMonitors = Collections.emptyList();
    } else {
      resourceMonitors = null;
      resourceMonitorsBuilder.clear();
    }
    bitField = (bitField & ~0x00000002);
    if (actionsBuilder == null) {
      actions = Collections.emptyList();
    } else {
      actions = null;
      actionsBuilder.clear();
    }
    bitField = (bitField & ~0x00000004);
    if (loadShedPointsBuilder == null) {
      loadShedPoints = Collections.emptyList();
    } else {
      loadShedPoints = null;
      loadShedPointsBuilder.clear();
    }
    bitField = (bitField & ~0x00000008);
    bufferFactoryConfig = null;
    if (bufferFactoryConfigBuilder != null) {
      bufferFactoryConfigBuilder.dispose();
      bufferFactoryConfigBuilder = null;
    }
  }

  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return  OverloadProto.overloadManagerDescriptor;
  }

  public final Message getDefaultInstanceForType() {
    return OverloadManager.getDefaultInstance();
  }

  /**
   * Builds through buildPartial, then throws if the resulting message reports itself incomplete.
   */
  public final Message build() {
    OverloadManager result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Passes this builder to the message constructor, then fills in each list. A list comes from its
   * field builder if one exists. Otherwise an owned list is wrapped unmodifiable and its ownership
   * bit cleared, so a later add through this builder copies first and leaves the built message's
   * list untouched.
   */
  public final OverloadManager buildPartial() {
    OverloadManager result = new OverloadManager(this);
    if (resourceMonitorsBuilder == null) {
      if (((bitField & 0x00000002) != 0)) {
        resourceMonitors = Collections.unmodifiableList(resourceMonitors);
        bitField = (bitField & ~0x00000002);
      }
      result.b = resourceMonitors;
    } else {
      result.b = resourceMonitorsBuilder.build();
    }
    if (actionsBuilder == null) {
      if (((bitField & 0x00000004) != 0)) {
        actions = Collections.unmodifiableList(actions);
        bitField = (bitField & ~0x00000004);
      }
      result.c = actions;
    } else {
      result.c = actionsBuilder.build();
    }
    if (loadShedPointsBuilder == null) {
      if (((bitField & 0x00000008) != 0)) {
        loadShedPoints = Collections.unmodifiableList(loadShedPoints);
        bitField = (bitField & ~0x00000008);
      }
      result.d = loadShedPoints;
    } else {
      result.d = loadShedPointsBuilder.build();
    }
    // Single fields are copied only when their bit is set; with bitField 0, as after clear, the
    // message keeps its defaults. For example, bitField 0x11 copies both the refresh interval and
    // the buffer factory config.
    int from_bitField = bitField;
    if (from_bitField != 0) {
      if (((from_bitField & 0x00000001) != 0)) {
        // Uses the nested builder's built value when that builder exists, otherwise the plain
        // value.
        result.a = refreshIntervalBuilder == null
            ? refreshInterval
            : (Duration) refreshIntervalBuilder.build();
      }
      if (((from_bitField & 0x00000010) != 0)) {
        result.e = bufferFactoryConfigBuilder == null
            ? bufferFactoryConfig
            : (BufferFactoryConfig) bufferFactoryConfigBuilder.build();
      }
    }
    // Lets the base builder record that a message was built from the current state.
    onBuilt();
    return result;
  }

  /**
   * Uses the typed merge when other is an OverloadManager; any other message type goes through the
   * base class's descriptor-driven merge.
   */
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof OverloadManager) {
      mergeFrom((OverloadManager) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * A set single field in other is merged into, or replaces, the one held here. Each non-empty
   * list in other is appended after this builder's items. Unset fields and empty lists in other
   * change nothing.
   */
  public final void mergeFrom(OverloadManager other) {
    // The shared default instance has nothing set, so it is skipped entirely, unknown fields
    // included.
    if (other == OverloadManager.getDefaultInstance()) return;
    if (other.hasRefreshInterval()) {
      Duration value = other.getRefreshInterval();
      if (refreshIntervalBuilder == null) {
        // A non-default value already held is merged field by field through a nested builder;
        // otherwise the incoming value simply replaces it. For example, a held interval of 5
        // seconds merged with one of 0 seconds and 250000000 nanos keeps the 5 seconds and gains
        // the nanos.
        if (((bitField & 0x00000001) != 0) &&
          refreshInterval != null &&
          refreshInterval != Duration.getDefaultInstance()) {
          bitField |= 0x00000001;
          onChanged();
          ((Duration.Builder) getRefreshIntervalFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          refreshInterval = value;
        }
      } else {
        // With a nested builder already in use, the merge goes straight into it.
        refreshIntervalBuilder.mergeFrom(value);
      }
      bitField |= 0x00000001;
      onChanged();
    }
    // If this side is empty, other's list is adopted without copying and marked not owned.
    // Otherwise an owned copy is made first if needed, then other's items are appended. For
    // example, 2 held monitors plus 3 incoming give a new ArrayList of 5.
    if (resourceMonitorsBuilder == null) {
      if (!other.b.isEmpty()) {
        if (resourceMonitors.isEmpty()) {
          resourceMonitors = other.b;
          bitField = (bitField & ~0x00000002);
        } else {
          if ((bitField & 0x00000002) == 0) {
            resourceMonitors = new ArrayList<ResourceMonitor>(resourceMonitors);
            bitField |= 0x00000002;
          }
          resourceMonitors.addAll(other.b);
        }
        onChanged();
      }
    } else {
      if (!other.b.isEmpty()) {
        // An empty list builder is discarded and other's list is adopted directly. It is wrapped
        // in a fresh builder only when alwaysUseFieldBuilders is on, passing false for ownership
        // because bit 0x2 was just cleared.
        if (resourceMonitorsBuilder.isEmpty()) {
          resourceMonitorsBuilder.dispose();
          resourceMonitorsBuilder = null;
          resourceMonitors = other.b;
          bitField = (bitField & ~0x00000002);
          if (OverloadManager.alwaysUseFieldBuilders) {
            resourceMonitorsBuilder = new RepeatedFieldBuilderV3(
                resourceMonitors,
                ((bitField & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
            resourceMonitors = null;
          }
        } else {
          resourceMonitorsBuilder.addAllMessages(other.b);
        }
      }
    }
    // Actions follow the same append and adopt rules as the resource monitors, with ownership bit
    // 0x4.
    if (actionsBuilder == null) {
      if (!other.c.isEmpty()) {
        if (actions.isEmpty()) {
          actions = other.c;
          bitField = (bitField & ~0x00000004);
        } else {
          if ((bitField & 0x00000004) == 0) {
            actions = new ArrayList<OverloadAction>(actions);
            bitField |= 0x00000004;
          }
          actions.addAll(other.c);
        }
        onChanged();
      }
    } else {
      if (!other.c.isEmpty()) {
        if (actionsBuilder.isEmpty()) {
          actionsBuilder.dispose();
          actionsBuilder = null;
          actions = other.c;
          bitField = (bitField & ~0x00000004);
          if (OverloadManager.alwaysUseFieldBuilders) {
            actionsBuilder = new RepeatedFieldBuilderV3(
                actions,
                ((bitField & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
            actions = null;
          }
        } else {
          actionsBuilder.addAllMessages(other.c);
        }
      }
    }
    // Load shed points follow the same rules again, with ownership bit 0x8.
    if (loadShedPointsBuilder == null) {
      if (!other.d.isEmpty()) {
        if (loadShedPoints.isEmpty()) {
          loadShedPoints = other.d;
          bitField = (bitField & ~0x00000008);
        } else {
          if ((bitField & 0x00000008) == 0) {
            loadShedPoints = new ArrayList<LoadShedPoint>(loadShedPoints);
            bitField |= 0x00000008;
          }
          loadShedPoints.addAll(other.d);
        }
        onChanged();
      }
    } else {
      if (!other.d.isEmpty()) {
        if (loadShedPointsBuilder.isEmpty()) {
          loadShedPointsBuilder.dispose();
          loadShedPointsBuilder = null;
          loadShedPoints = other.d;
          bitField = (bitField & ~0x00000008);
          if (OverloadManager.alwaysUseFieldBuilders) {
            loadShedPointsBuilder = new RepeatedFieldBuilderV3(
                loadShedPoints,
                ((bitField & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
            loadShedPoints = null;
          }
        } else {
          loadShedPointsBuilder.addAllMessages(other.d);
        }
      }
    }
    // The buffer factory config is merged like the refresh interval and tracked by bit 0x10.
    if (other.hasBufferFactoryConfig()) {
      BufferFactoryConfig value = other.getBufferFactoryConfig();
      if (bufferFactoryConfigBuilder == null) {
        if (((bitField & 0x00000010) != 0) &&
          bufferFactoryConfig != null &&
          bufferFactoryConfig != BufferFactoryConfig.getDefaultInstance()) {
          bitField |= 0x00000010;
          onChanged();
          ((BufferFactoryConfigBuilder) getBufferFactoryConfigFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          bufferFactoryConfig = value;
        }
      } else {
        bufferFactoryConfigBuilder.mergeFrom(value);
      }
      bitField |= 0x00000010;
      onChanged();
    }
    // Other's unknown fields are merged as well, so data from fields this schema does not describe
    // survives the merge.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  /**
   * No field check is made; this builder always reports itself complete.
   */
  public final boolean isInitialized() {
    return true;
  }

  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  /**
   * Parses fields from input until the end of input or an end-group tag, merging into the current
   * state rather than replacing it. A tag packs field number times 8 plus wire type, so 10, 18,
   * 26, 34 and 42 are fields 1 to 5 as length-delimited messages; for example, 34 is 4 times 8
   * plus 2.
   */
  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the loop.
          case 0:
            done = true;
            break;
          case 10: {
            // Reads into the nested refresh-interval builder, so several occurrences of field 1
            // merge into one value rather than the last one winning.
            input.readMessage(
                getRefreshIntervalFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000001;
            break;
          } // case 10
          case 18: {
            // Each occurrence of field 2 appends one monitor, first copying the list if this
            // builder does not own it yet.
            ResourceMonitor m =
                input.readMessage(
                    ResourceMonitor.parser(), extensionRegistry);
            if (resourceMonitorsBuilder == null) {
              if ((bitField & 0x00000002) == 0) {
                resourceMonitors = new ArrayList<ResourceMonitor>(resourceMonitors);
                bitField |= 0x00000002;
              }
              resourceMonitors.add(m);
            } else {
              resourceMonitorsBuilder.addMessage(m);
            }
            break;
          } // case 18
          case 26: {
            OverloadAction m =
                input.readMessage(
                    OverloadAction.parser(), extensionRegistry);
            if (actionsBuilder == null) {
              if ((bitField & 0x00000004) == 0) {
                actions = new ArrayList<OverloadAction>(actions);
                bitField |= 0x00000004;
              }
              actions.add(m);
            } else {
              actionsBuilder.addMessage(m);
            }
            break;
          } // case 26
          case 34: {
            // Field 4 reads into the buffer-factory-config builder and sets bit 0x10, not 0x8,
            // because 0x8 is the load shed points' ownership bit.
            input.readMessage(
                getBufferFactoryConfigFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField |= 0x00000010;
            break;
          } // case 34
          case 42: {
            // Field 5 appends one load shed point per occurrence, under the same copy-before-add
            // rule.
            LoadShedPoint m =
                input.readMessage(
                    LoadShedPoint.parser(), extensionRegistry);
            if (loadShedPointsBuilder == null) {
              if ((bitField & 0x00000008) == 0) {
                loadShedPoints = new ArrayList<LoadShedPoint>(loadShedPoints);
                bitField |= 0x00000008;
              }
              loadShedPoints.add(m);
            } else {
              loadShedPointsBuilder.addMessage(m);
            }
            break;
          } // case 42
          default: {
            // Unrecognized tags are kept as unknown fields; false from parseUnknownField means an
            // end-group tag, which stops parsing this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // A parse error is rethrown as the IOException that caused it when there is one, otherwise
      // as itself.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so a parent still hears about the fields already read.
      onChanged();
    }
  }

  /**
   * Overridden only so the call returns this concrete builder type; mergeUnknownFields below does
   * the same.
   */
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (OverloadManagerBuilder) super.setUnknownFields(unknownFields);
  }

  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (OverloadManagerBuilder) super.mergeUnknownFields(unknownFields);
  }

  /**
   * Creates the nested builder on first use, seeded with the plain value or the default instance.
   * It then nulls the plain field so the builder alone holds the value.
   */
  public final SingleFieldBuilderV3 getRefreshIntervalFieldBuilder() {
    if (refreshIntervalBuilder == null) {
      refreshIntervalBuilder = new SingleFieldBuilderV3(
              refreshInterval == null ? Duration.getDefaultInstance() : refreshInterval,
              getParentForChildren(),
              isClean());
      refreshInterval = null;
    }
    return refreshIntervalBuilder;
  }

  /**
   * Same one-time hand-over from the plain field to a nested builder, for the buffer factory
   * config.
   */
  public final SingleFieldBuilderV3 getBufferFactoryConfigFieldBuilder() {
    if (bufferFactoryConfigBuilder == null) {
      bufferFactoryConfigBuilder = new SingleFieldBuilderV3(
              bufferFactoryConfig == null ? BufferFactoryConfig.getDefaultInstance() : bufferFactoryConfig,
              getParentForChildren(),
              isClean());
      bufferFactoryConfig = null;
    }
    return bufferFactoryConfigBuilder;
  }
}
