/*
 * Collects a DirectResponseAction message, an unsigned 32-bit number at field 1 and a DataSource
 * at field 2, and produces the message in buildPartial. Fields are filled by mergeFrom from
 * another message or by readFrom from encoded bytes, and each write sets a bit in bitField0_ (0x1
 * for the number, 0x2 for the DataSource). buildPartial copies only the flagged fields. The
 * DataSource lives in body_ until getBodyFieldBuilder first runs; after that bodyBuilder_ owns it
 * and body_ is null.
 */
package app.route.config;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.DataSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.DirectResponseAction;

import java.io.IOException;

public final class DirectResponseActionBuilder
    extends
    GeneratedMessageV3.Builder
    implements
    DirectResponseActionOrBuilder {
  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Links the message class with this builder so reflective accessors read and write this
    // builder's fields.
    return RouteProto.directResponseActionFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DirectResponseAction.class, DirectResponseActionBuilder.class
            );
  }

  public DirectResponseActionBuilder() {

  }

  public DirectResponseActionBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);

  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  public final void clearFields() {
    // Clears inherited state such as unknown fields before the local fields are reset.
    super.clear();
    bitField0_ = 0;
    status_ = 0;
    body_ = null;
    if (bodyBuilder_ != null) {
      // Detaches the body sub-builder from this parent and drops it, so a later access creates a
      // new one.
      bodyBuilder_.dispose();
      bodyBuilder_ = null;
    }
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return RouteProto.directResponseActionDescriptor;
  }

  @Override
  public final Message
      getDefaultInstanceForType() {
    return DirectResponseAction.getDefaultInstance();
  }

  @Override
  public final Message build() {
    DirectResponseAction result =
        buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final DirectResponseAction buildPartial() {
    DirectResponseAction result =
        new DirectResponseAction(this);
    int from_bitField0_ = bitField0_;
    // A zero mask means no field was set, so the new message receives nothing from this builder.
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Copied as the raw int; a value read as unsigned above 2147483647 is held with a negative
        // sign.
        result.status_ = status_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Prefers the sub-builder when one exists, since it then holds the only copy of the body.
        result.body_ =
            bodyBuilder_ == null
                ? body_
                : (DataSource) bodyBuilder_.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof DirectResponseAction) {
      mergeFrom(
          (DirectResponseAction) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(
      DirectResponseAction other) {
    // Identity check against the default instance: merging an empty message is a no-op that also
    // skips unknown fields.
    if (other == DirectResponseAction
        .getDefaultInstance()) return;
    // Zero is treated as unset, so merging a message whose status is 0 never clears an existing
    // status such as 404.
    if (other.getStatus() != 0) {
      status_ = other.getStatus();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasBody()) {
      DataSource value = other.getBody();
      if (bodyBuilder_ == null) {
        // An already-present, non-default body is merged field by field via a sub-builder;
        // otherwise the incoming body replaces the stored one.
        if (((bitField0_ & 0x00000002) != 0) &&
            body_ != null &&
            body_ != DataSource.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          ((DataSource.Builder) getBodyFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          body_ = value;
        }
      } else {
        bodyBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // Adds the other message's unknown fields to those already held here.
    super.mergeUnknownFields(
        other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Reports true without checking any field.
    return true;
  }

  public final void readFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry fails before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tag = (field << 3) | wire type: 8 is field 1 as a varint, 18 is field 2
        // length-delimited, and 0 is the end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            // readUInt32 fills the Java int bit for bit, so 4294967295 on the wire becomes -1
            // here.
            status_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          } // case 8
          case 18: {
            // Merges into the current body sub-builder, so several field 2 entries are combined
            // rather than the last one winning.
            input.readMessage(
                getBodyFieldBuilder().getBuilder(),
                extensionRegistry);
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          default: {
            // Keeps unrecognized fields as unknown fields; false signals an end-group tag, which
            // stops the loop.
            if (!super.parseUnknownField(
                input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the wrapped IOException when the parse error carries one.
      throw e.unwrapIOException();
    } finally {
      // Notifies a parent even when parsing throws partway through.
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
   * Presence bits: 0x1 for status_, 0x2 for the body.
   */
  public int bitField0_;

  public int status_;

  public DataSource body_;
  public SingleFieldBuilderV3 bodyBuilder_;

  /**
   * Creates the sub-builder on first use from body_, or from the default when body_ is null, then
   * nulls body_ so only the sub-builder holds the value.
   */
  public final SingleFieldBuilderV3 getBodyFieldBuilder() {
    if (bodyBuilder_ == null) {
      DataSource value = body_ == null ? DataSource.getDefaultInstance() : body_;
      bodyBuilder_ = new SingleFieldBuilderV3<>(
              value,
              getParentForChildren(),
              isClean());
      body_ = null;
    }
    return bodyBuilder_;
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
