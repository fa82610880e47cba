/*
 * Gathers a LoadShedPoint's name and its repeated Trigger messages, either from another message
 * (mergePoint) or from wire bytes (mergeFromInput), and freezes them into a message in
 * buildPartial. Triggers live either in the plain list triggers or, once one exists, in
 * triggersBuilder, and every method branches on which form is in use. The plain list is
 * copy-on-write. Bit 2 of presenceBits says the builder owns a private mutable copy. Without that
 * bit, any add copies the list first, so a list shared with a built message or another message is
 * not changed.
 */
package overload;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.LoadShedPoint;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.Trigger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link LoadShedPoint} messages.
 */
public final class LoadShedPointBuilder extends GeneratedMessageV3.Builder
    implements LoadShedPointOrBuilder {

  public LoadShedPointBuilder() {
  }

  // Bit 1 marks name as set; bit 2 marks triggers as a private mutable copy.
  public int presenceBits;
  /**
   * Starts as the shared immutable empty list; the first add replaces it with an ArrayList.
   */
  public List triggers = Collections.emptyList();


  /**
   * Null until created; while it is non-null, every method reads and writes triggers through it
   * instead of the plain list.
   */
  public RepeatedFieldBuilderV3 triggersBuilder;

  public Object name = "";

  @Override
  public final LoadShedPoint buildPartial() {
    final LoadShedPoint result = new LoadShedPoint(this);
    RepeatedFieldBuilderV3 triggersBuilder = this.triggersBuilder;
    if (triggersBuilder == null) {
      // Wrapping the private copy as unmodifiable and clearing bit 2 hands it to the result; a
      // later add sees the bit off and copies first. E.g. parse two triggers, build, parse a
      // third: the message keeps two, the builder has three.
      if (((presenceBits & 0x00000002) != 0)) {
        this.triggers = Collections.unmodifiableList(this.triggers);
        presenceBits = (presenceBits & ~0x00000002);
      }
      result.b = this.triggers;
    } else {
      result.b = triggersBuilder.build();
    }
    int from_presenceBits = presenceBits;
    if (from_presenceBits != 0 && ((from_presenceBits & 0x00000001) != 0)) {
      result.a = name;
    }
    onBuilt();
    return result;
  }

  public final void resetFields() {
    // super.clear drops unknown fields and notifies the parent.
    super.clear();
    presenceBits = 0;
    name = "";
    RepeatedFieldBuilderV3 triggersBuilder = this.triggersBuilder;
    if (triggersBuilder == null) {
      triggers = Collections.emptyList();
    } else {
      // The field builder keeps ownership, so it is emptied in place and the plain list is nulled.
      triggers = null;
      triggersBuilder.clear();
    }
    presenceBits = (presenceBits & ~0x00000002);
  }

  @Override
  public final Message build() {
    final LoadShedPoint result =
        buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final void mergePoint(LoadShedPoint other) {
    if (other == LoadShedPoint.getDefaultInstance()) return;
    // An empty name in the other message counts as unset and leaves this name alone.
    if (!other.getName().isEmpty()) {
      name = other.a;
      presenceBits |= 0x00000001;
      onChanged();
    }
    if (triggersBuilder == null) {
      if (!other.b.isEmpty()) {
        // An empty list here adopts the other message's list without copying, with bit 2 cleared
        // so the next add copies. E.g. merging [t1] shares other's list; merging [t2] next copies
        // to [t1, t2].
        if (triggers.isEmpty()) {
          triggers = other.b;
          presenceBits = (presenceBits & ~0x00000002);
        } else {
          if ((presenceBits & 0x00000002) == 0) {
            triggers = new ArrayList<>(triggers);
            presenceBits |= 0x00000002;
          }
          triggers.addAll(other.b);
        }
        onChanged();
      }
    } else {
      if (!other.b.isEmpty()) {
        // An empty field builder is dropped and the other list is adopted. A new field builder
        // wraps that list only when alwaysUseFieldBuilders is on; otherwise triggersBuilder stays
        // null.
        if (triggersBuilder.isEmpty()) {
          triggersBuilder.dispose();
          triggersBuilder = null;
          triggers = other.b;
          presenceBits = (presenceBits & ~0x00000002);
          RepeatedFieldBuilderV3 fieldBuilder = null;
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            if (triggersBuilder == null) {
              triggersBuilder = new RepeatedFieldBuilderV3<>(
                  triggers, (presenceBits & 0x00000002) != 0, getParentForChildren(), isClean());
              // The field builder now owns the triggers, so the plain list is nulled.
              triggers = null;
            }
            fieldBuilder = triggersBuilder;
          }
          triggersBuilder = fieldBuilder;
        } else {
          triggersBuilder.addAllMessages(other.b);
        }
      }
    }
    // Unknown fields from the other message are kept.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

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
          // Tag 10 is field 1, length-delimited ((1 << 3) | 2); invalid UTF-8 raises an exception
          // and is not stored.
          case 10: {
            name = input.readStringRequireUtf8();
            presenceBits |= 0x00000001;
            break;
          } 
          // Tag 18 is field 2; each occurrence appends one Trigger, so entries build up in wire
          // order.
          case 18: {
            Trigger m =
                input.readMessage(
                    Trigger.parser(),
                    extensionRegistry);
            RepeatedFieldBuilderV3 triggersBuilder = this.triggersBuilder;
            if (triggersBuilder == null) {
              // Copy before the first add, so a shared or frozen list is not changed.
              if ((presenceBits & 0x00000002) == 0) {
                triggers = new ArrayList<>(triggers);
                presenceBits |= 0x00000002;
              }
              triggers.add(m);
            } else {
              triggersBuilder.addMessage(m);
            }
            break;
          } 
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } 
        } 
      } 
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so triggers read before the error stay in the builder.
      onChanged();
    } 
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return LoadShedPoint.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return OverloadProto.loadShedPointDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return OverloadProto.loadShedPointFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            LoadShedPoint.class, LoadShedPointBuilder.class);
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

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    // Shares resetFields so that triggers are reset in whichever form holds them.
    resetFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  /**
   * Nested builder whose edits are reported to the given parent.
   */
  public LoadShedPointBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A message of the same type takes the field-wise merge; any other Message uses the base
    // class's reflective merge.
    if (other instanceof LoadShedPoint) {
      mergePoint((LoadShedPoint) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
}
