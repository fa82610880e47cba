/*
 * Accumulates the two fields of a Decorator message, a string at field 1 and a BoolValue at field
 * 2, and turns them into a Decorator through build or buildPartial. Values come in by merging
 * another message or by parsing wire bytes in readFrom. bitField0_ records which fields were set
 * (0x1 for the string, 0x2 for the BoolValue), and buildPartial copies only the flagged fields.
 * The BoolValue sits directly in propagate_ until getPropagateFieldBuilder is first called; from
 * then on propagateBuilder_ owns it and propagate_ stays null.
 */
package app.route.config;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.Decorator;

import java.io.IOException;

public final class DecoratorBuilder
    extends
    GeneratedMessageV3.Builder
    implements
    DecoratorOrBuilder {
  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Pairs the message class with this builder class so reflective field access resolves against
    // this builder's fields.
    return RouteProto.decoratorFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Decorator.class, DecoratorBuilder.class);
  }

  public DecoratorBuilder() {
  }

  public DecoratorBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public final void clearFields() {
    // Resets the inherited state, such as unknown fields, before the local fields go back to their
    // empty values.
    super.clear();
    bitField0_ = 0;
    operation_ = "";
    propagate_ = null;
    if (propagateBuilder_ != null) {
      // Detaches the sub-builder from this parent, and drops it so the next
      // getPropagateFieldBuilder call starts a fresh one.
      propagateBuilder_.dispose();
      propagateBuilder_ = null;
    }
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return RouteProto.decoratorDescriptor;
  }

  @Override
  public final Message
      getDefaultInstanceForType() {
    return Decorator.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Decorator result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Decorator buildPartial() {
    Decorator result = new Decorator(this);
    int from_bitField0_ = bitField0_;
    // With no presence bits set, nothing is copied onto the new message.
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.operation_ = operation_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // A live sub-builder holds the current value, because propagate_ was nulled when the
        // sub-builder was made, so it is built here; otherwise the stored message is used.
        result.propagate_ =
            propagateBuilder_ == null
                ? propagate_
                : (BoolValue) propagateBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof Decorator) {
      mergeFrom((Decorator) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(Decorator other) {
    // Compared by identity with the shared default instance; an empty message returns early and
    // skips even the unknown-field merge.
    if (other == Decorator.getDefaultInstance())
      return;
    // An empty string counts as unset, so a merge never overwrites with "": a current "a" merged
    // with "" stays "a".
    if (!other.getOperation().isEmpty()) {
      operation_ = other.operation_;
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasPropagate()) {
      BoolValue value = other.getPropagate();
      if (propagateBuilder_ == null) {
        // A non-default value that is already present is merged field by field through a
        // sub-builder; otherwise the other message's value replaces it whole.
        if (((bitField0_ & 0x00000002) != 0) &&
            propagate_ != null &&
            propagate_ != BoolValue.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          ((BoolValue.Builder) getPropagateFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          propagate_ = value;
        }
      } else {
        propagateBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // Unknown fields from the other message are combined with this builder's own rather than
    // replacing them.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Reports true without examining any field.
    return true;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Rejects a null registry before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag is (field number << 3) | wire type: 10 is field 1 length-delimited, 18 is field 2
        // length-delimited, and 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Throws if the bytes are not valid UTF-8.
            operation_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          case 18: {
            // Parses into the existing sub-builder, so a repeated field 2 merges into the earlier
            // value instead of replacing it.
            input.readMessage(
                getPropagateFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          default: {
            // Unrecognized tags are kept as unknown fields; a false return means an end-group tag
            // closed this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Surfaces the underlying IOException when the parse error wraps one.
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so fields read before an error still mark this builder, and any
      // parent, changed.
      onChanged();
    } // finally
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    readFrom(input, extensionRegistry);
    return this;
  }

  /**
   * Presence bits for buildPartial: 0x1 for operation_, 0x2 for the BoolValue.
   */
  public int bitField0_;

  /**
   * Only strings are assigned here; the empty string is the unset value.
   */
  public Object operation_ = "";

  public BoolValue propagate_;
  public SingleFieldBuilderV3 propagateBuilder_;

  /**
   * Lazily wraps the current value, or the default when none is set, in a sub-builder and nulls
   * propagate_ so the value has a single owner; isClean passes along whether this builder is
   * unchanged since its last build.
   */
  public final SingleFieldBuilderV3 getPropagateFieldBuilder() {
    if (propagateBuilder_ == null) {
      BoolValue value = propagate_ == null ? BoolValue.getDefaultInstance() : propagate_;
      propagateBuilder_ = new SingleFieldBuilderV3<>(
          value,
          getParentForChildren(),
          isClean());
      propagate_ = null;
    }
    return propagateBuilder_;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
    // Delegates unchanged to the superclass.
    return super.setUnknownFields(set);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
    return super.mergeUnknownFields(set);
  }
}
