/*
 * Builds a FilterAction message whose one field, an Any at field 1, is filled by mergeFrom or by
 * parsing bytes in readFrom. Bit 0x1 of bitField0_ marks that field as set, and buildPartial
 * copies it only when that bit is on. The Any lives in action_ until getActionFieldBuilder first
 * runs; then actionBuilder_ owns it, action_ becomes null, and buildPartial reads from the
 * sub-builder instead.
 */
package app.route.config;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.FilterAction;

import java.io.IOException;

public final class FilterActionBuilder
    extends
    GeneratedMessageV3.Builder
    implements
    FilterActionOrBuilder {
  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Ties the message class to this builder for reflective field access.
    return RouteProto.filterActionFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            FilterAction.class, FilterActionBuilder.class
            );
  }

  public FilterActionBuilder() {

  }

  public FilterActionBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public final void clearFields() {
    // Clears inherited state, such as unknown fields, before resetting the Any field.
    super.clear();
    bitField0_ = 0;
    action_ = null;
    if (actionBuilder_ != null) {
      // Detaches the sub-builder from this parent and forgets it, so the next access starts over
      // from action_.
      actionBuilder_.dispose();
      actionBuilder_ = null;
    }
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return RouteProto.filterActionDescriptor;
  }

  @Override
  public final Message
      getDefaultInstanceForType() {
    return FilterAction.getDefaultInstance();
  }

  @Override
  public final Message build() {
    FilterAction result =
        buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final FilterAction buildPartial() {
    FilterAction result =
        new FilterAction(this);
    int from_bitField0_ = bitField0_;
    // The Any is copied only when bit 0x1 is set; an unset field leaves the message with no value
    // from this builder.
    if (from_bitField0_ != 0 && ((from_bitField0_ & 0x00000001) != 0)) {
      // With a sub-builder present it holds the only copy, because action_ was nulled on its
      // creation, so its build result is used.
      result.action_ =
          actionBuilder_ == null
              ? action_
              : (Any) actionBuilder_.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof FilterAction) {
      mergeFrom((FilterAction) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(FilterAction other) {
    // Identity test with the default instance; an empty message returns before any field or
    // unknown-field merge.
    if (other == FilterAction.getDefaultInstance())
      return;
    if (other.hasAction()) {
      Any value = other.getAction();
      if (actionBuilder_ == null) {
        // A non-default Any already present is merged field by field through a sub-builder;
        // otherwise the incoming Any replaces the stored one.
        if (((bitField0_ & 0x00000001) != 0) &&
            action_ != null &&
            action_ != Any.getDefaultInstance()) {
          bitField0_ |= 0x00000001;
          onChanged();
          ((Any.Builder) getActionFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          action_ = value;
        }
      } else {
        actionBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // Appends the other message's unknown fields to this builder's own.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Reports true without checking the Any field.
    return true;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Null registry is refused before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tag 10 is (1 << 3) | 2, field 1 length-delimited; 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Reads into the existing sub-builder, so repeated field 1 entries merge together.
            input.readMessage(
                getActionFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          default: {
            // Unrecognized fields are retained as unknown fields; false means an end-group tag
            // ended this message.
            if (!super.parseUnknownField(
                input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Exposes the underlying IOException if the parse error wraps one.
      throw e.unwrapIOException();
    } finally {
      // Always signals a change, even after a failed parse, so a parent sees fields read before
      // the error.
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
   * Presence bits: only 0x1 is used, for the Any.
   */
  public int bitField0_;

  public Any action_;
  public SingleFieldBuilderV3 actionBuilder_;

  /**
   * Lazily wraps action_, or the default Any when it is null, in a sub-builder and then nulls
   * action_ to leave one owner.
   */
  public final SingleFieldBuilderV3 getActionFieldBuilder() {
    if (actionBuilder_ == null) {
      Any value = action_ == null ? Any.getDefaultInstance() : action_;
      actionBuilder_ = new SingleFieldBuilderV3<>(
              value,
              getParentForChildren(),
              isClean());
      action_ = null;
    }
    return actionBuilder_;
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
