/*
 * Builds an OverloadAction from a name, a repeated list of Trigger messages and an optional Any
 * typed config. The values come from another message (mergeAction) or from wire bytes
 * (mergeFromInput), and buildPartial freezes them. Triggers are held either in a copy-on-write
 * plain list, guarded by bit 2 of bitField0_, or in a RepeatedFieldBuilderV3 once one exists. The
 * typed config sits either as a plain Any in typedConfig or inside typedConfigBuilder.
 * getTypedConfigFieldBuilder moves the plain value into a new builder and nulls the field, so only
 * one form carries it. Bit 4 records that a config is present, whichever form holds it.
 */
package overload;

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
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.OverloadAction;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3.Trigger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link OverloadAction} messages.
 */
public final class OverloadActionBuilder extends GeneratedMessageV3.Builder
    implements OverloadActionOrBuilder {

  public OverloadActionBuilder() {
  }

  // Bit 1 marks name as set, bit 2 marks triggers as a private mutable copy,
  // bit 4 marks typedConfig as set.
  public int bitField0_;


  /**
   * Starts as the shared immutable empty list; the first add replaces it with an ArrayList.
   */
  public List triggers = Collections.emptyList();


  /**
   * While non-null, this owns the triggers and every method goes through it.
   */
  public RepeatedFieldBuilderV3 triggersBuilder;


    /**
     * Null until getTypedConfigFieldBuilder creates it; from then on it holds the config and
     * typedConfig is null.
     */
    public SingleFieldBuilderV3 typedConfigBuilder;

    /**
     * Plain form of the config, read only while typedConfigBuilder is null.
     */
    public Any typedConfig;

  public Object name = "";


  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return OverloadProto.overloadActionDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return OverloadProto.overloadActionFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            OverloadAction.class, OverloadActionBuilder.class);
  }

  /**
   * Nested builder whose edits are reported to the given parent.
   */
  public OverloadActionBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  public final void resetFields() {
    // super.clear drops unknown fields and notifies the parent.
    super.clear();
    bitField0_ = 0;
    name = "";
    RepeatedFieldBuilderV3 triggersBuilder = this.triggersBuilder;
    if (triggersBuilder == null) {
      triggers = Collections.emptyList();
    } else {
      // The field builder keeps ownership, so it is emptied in place and the plain list is nulled.
      triggers = null;
      triggersBuilder.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000002);
    // Both forms of the config are dropped; the field builder is disposed so it is detached from
    // this builder before being nulled.
    typedConfig = null;
    SingleFieldBuilderV3 typedConfigBuilder = this.typedConfigBuilder;
    if (typedConfigBuilder != null) {
      typedConfigBuilder.dispose();
      this.typedConfigBuilder = null;
    }
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return OverloadAction.getDefaultInstance();
  }

  @Override
  public final Message build() {
    final OverloadAction result =
        buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final OverloadAction buildPartial() {
    final OverloadAction result = new OverloadAction(this);
    RepeatedFieldBuilderV3 triggersBuilder = this.triggersBuilder;
    if (triggersBuilder == null) {
      // Freezing the private copy and clearing bit 2 means a later add copies first, so the built
      // message's list stays as built.
      if (((bitField0_ & 0x00000002) != 0)) {
        this.triggers = Collections.unmodifiableList(this.triggers);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.b = this.triggers;
    } else {
      result.b = triggersBuilder.build();
    }
    int from_bitField0_ = bitField0_;
    // A single zero test skips both masks when nothing is set.
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.a = name;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
          // The form that holds the config supplies it; e.g. after parsing field 3 the value is in
          // typedConfigBuilder and is built from there.
          result.c = typedConfigBuilder == null
              ? typedConfig
              : (Any) typedConfigBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof OverloadAction) {
      mergeAction((OverloadAction) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeAction(OverloadAction other) {
    if (other == OverloadAction.getDefaultInstance()) return;
    // An empty name in the other message counts as unset.
    if (!other.getName().isEmpty()) {
      name = other.a;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (triggersBuilder == null) {
      if (!other.b.isEmpty()) {
        // An empty list here adopts the other list without copying; bit 2 is cleared so the next
        // add copies it.
        if (triggers.isEmpty()) {
          triggers = other.b;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          if ((bitField0_ & 0x00000002) == 0) {
            triggers = new ArrayList<>(triggers);
            bitField0_ |= 0x00000002;
          }
          triggers.addAll(other.b);
        }
        onChanged();
      }
    } else {
      if (!other.b.isEmpty()) {
        // An empty field builder is dropped and the other list is adopted; a new wrapper is made
        // only when alwaysUseFieldBuilders is on.
        if (triggersBuilder.isEmpty()) {
          triggersBuilder.dispose();
          triggersBuilder = null;
          triggers = other.b;
          bitField0_ = (bitField0_ & ~0x00000002);
          RepeatedFieldBuilderV3 fieldBuilder = null;
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            if (triggersBuilder == null) {
              triggersBuilder = new RepeatedFieldBuilderV3<>(
                  triggers, (bitField0_ & 0x00000002) != 0, getParentForChildren(), isClean());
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
    // hasTypedConfig tests presence, so even an explicitly set default Any is merged here.
    if (other.hasTypedConfig()) {
      Any value = other.getTypedConfig();
      if (typedConfigBuilder == null) {
        // If a plain config is already present and not the default, the two are merged field by
        // field through a new field builder. Otherwise other's Any simply replaces the plain
        // value. E.g. an Any holding only a value, merged into one holding only a type URL, ends
        // up with both.
        if (((bitField0_ & 0x00000004) != 0) &&
          typedConfig != null &&
          typedConfig != Any.getDefaultInstance()) {
          bitField0_ |= 0x00000004;
          onChanged();
          ((Any.Builder) getTypedConfigFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          typedConfig = value;
        }
      } else {
        // Once a field builder exists, every merge goes into it.
        typedConfigBuilder.mergeFrom(value);
      }
      // Set on every path, so buildPartial copies the config.
      bitField0_ |= 0x00000004;
      onChanged();
    }
    // Unknown fields from the other message are kept.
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
    mergeFromInput(input, extensionRegistry);
    return this;
  }

  public final void mergeFromInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // The registry is passed to readMessage and parseUnknownField, so it must not be null.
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
          // Tag 10 is field 1, length-delimited; invalid UTF-8 raises an exception.
          case 10: {
            name = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          } 
          // Tag 18 is field 2; each occurrence appends one Trigger in wire order.
          case 18: {
            Trigger m =
                input.readMessage(
                    Trigger.parser(),
                    extensionRegistry);
            RepeatedFieldBuilderV3 triggersBuilder = this.triggersBuilder;
            if (triggersBuilder == null) {
              // Copy before the first add, so a shared or frozen list is not changed.
              if ((bitField0_ & 0x00000002) == 0) {
                this.triggers = new ArrayList<>(this.triggers);
                bitField0_ |= 0x00000002;
              }
              this.triggers.add(m);
            } else {
              triggersBuilder.addMessage(m);
            }
            break;
          } 
          // Tag 26 is field 3; its bytes merge into the field builder's message, so a repeated
          // field 3 combines with the held config instead of replacing it.
          case 26: {
            input.readMessage(
                getTypedConfigFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000004;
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
      // Rethrows the underlying IOException when the parse error wraps one.
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so fields read before the error stay in the builder.
      onChanged();
    } 
  }

    /**
     * Returns the builder for the typed config, creating it from the current
     * value (or the default instance) on first use.
     */
    public final SingleFieldBuilderV3
        getTypedConfigFieldBuilder()
      {
      // Created once and reused, so merges, parsing and buildPartial all work on the same message.
      if (typedConfigBuilder == null) {
        Any current;
        if (typedConfigBuilder == null) {
          current = typedConfig == null ? Any.getDefaultInstance() : typedConfig;
        } else {
          current = (Any) typedConfigBuilder.getMessage();
        }
        // Tied to this builder's parent-for-children, so edits made through it mark this builder
        // changed.
        typedConfigBuilder = new SingleFieldBuilderV3<>(
                  current,
                  getParentForChildren(),
                  isClean());
        // Nulling the plain value leaves the builder as the only holder; buildPartial and
        // mergeAction check typedConfigBuilder first for this reason.
        typedConfig = null;
      }
      return typedConfigBuilder;
    }
  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
