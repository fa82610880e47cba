/*
 * Collects a TcpHealthCheck, made of one optional send payload and a repeated receive list of
 * payloads, and turns it into an immutable message. Each field lives either in a plain field or in
 * a lazily created field builder. Bit 0x1 of bitField marks send as set, and bit 0x2 marks
 * receive_ as a private mutable list rather than one shared with a message. mergeFrom and readFrom
 * feed both holders. buildPartial freezes receive_ and clears 0x2, so any later addition copies
 * the list first.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link HealthCheck.TcpHealthCheck}.
 */
public final class TcpHealthCheckBuilder extends
    GeneratedMessageV3.Builder implements
    TcpHealthCheckOrBuilder {
  // 0x1: send is set; 0x2: receive_ is a private mutable copy
  public int bitField;
  /**
   * Holds send until getSendFieldBuilder moves it into sendBuilder_ and nulls this field.
   */
  public HealthCheck.Payload send_;
  public SingleFieldBuilderV3 sendBuilder_;
  /**
   * When non-null, it owns the receive elements and receive_ is not used for building.
   */
  public RepeatedFieldBuilderV3 receiveBuilder_;
  /**
   * Starts as the shared immutable empty list and must be copied into an ArrayList before the
   * first add.
   */
  public List receive_ = Collections.emptyList();

  public TcpHealthCheckBuilder() {
  }

  public TcpHealthCheckBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CoreProtos.HealthCheckOuterClass.internal_static_envoy_api_v2_core_HealthCheck_TcpHealthCheck_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            HealthCheck.TcpHealthCheck.class,
            TcpHealthCheckBuilder.class);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  /**
   * Disposes the send builder so it is recreated on demand. Receive is emptied either by resetting
   * the list or by clearing its existing builder.
   */
  public final void clearFields() {
    super.clear();
    bitField = 0;
    send_ = null;
    if (sendBuilder_ != null) {
      sendBuilder_.dispose();
      sendBuilder_ = null;
    }
    if (receiveBuilder_ == null) {
      receive_ = Collections.emptyList();
    } else {
      receive_ = null;
      receiveBuilder_.clear();
    }
    bitField &= ~0x00000002;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return CoreProtos.HealthCheckOuterClass.internal_static_envoy_api_v2_core_HealthCheck_TcpHealthCheck_descriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return HealthCheck.TcpHealthCheck.getDefaultInstance();
  }

  @Override
  public final Message build() {
    HealthCheck.TcpHealthCheck result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final HealthCheck.TcpHealthCheck buildPartial() {
    HealthCheck.TcpHealthCheck result = new HealthCheck.TcpHealthCheck(this);
    // Receive is built first. The list path either passes the frozen list or takes the builder's
    // immutable build.
    if (receiveBuilder_ == null) {
      if (((bitField & 0x00000002) != 0)) {
        // Freezing the list and clearing 0x2 lets the message share it. Any later add here then
        // copies before writing.
        receive_ = Collections.unmodifiableList(receive_);
        bitField = (bitField & ~0x00000002);
      }
      result.receive = receive_;
    } else {
      result.receive = receiveBuilder_.build();
    }
    int from_bitField = bitField;
    // send is copied only when bit 0x1 is set. For example, bitField 0x2 alone leaves the
    // message's send at its default.
    if (from_bitField != 0 && ((from_bitField & 0x00000001) != 0)) {
      result.send = sendBuilder_ == null
          ? send_
          : (HealthCheck.Payload) sendBuilder_.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof HealthCheck.TcpHealthCheck) {
      mergeFrom((HealthCheck.TcpHealthCheck) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(HealthCheck.TcpHealthCheck other) {
    // The shared default instance has nothing to merge, so the early return also skips onChanged.
    if (other == HealthCheck.TcpHealthCheck.getDefaultInstance()) return;
    // Only a set send is merged. An unset one leaves this builder's send untouched.
    if (other.hasSend()) {
      HealthCheck.Payload value = other.getSend();
      if (sendBuilder_ == null) {
        // A non-default send already held here is merged field by field through a nested builder.
        if (((bitField & 0x00000001) != 0) &&
          send_ != null &&
          send_ != HealthCheck.Payload.getDefaultInstance()) {
          bitField |= 0x00000001;
          onChanged();
          ((PayloadBuilder) getSendFieldBuilder().getBuilder()).mergePayload(value);
        } else {
          // Otherwise the other payload simply replaces send_.
          send_ = value;
        }
      } else {
        sendBuilder_.mergeFrom(value);
      }
      bitField |= 0x00000001;
      onChanged();
    }
    if (receiveBuilder_ == null) {
      if (!other.receive.isEmpty()) {
        // An empty list here can alias the other message's immutable list. Clearing 0x2 forces a
        // copy before any later add.
        if (receive_.isEmpty()) {
          receive_ = other.receive;
          bitField = (bitField & ~0x00000002);
        } else {
          // Copies on first write. Example: with receive_ shared as [a] and other [b], receive_
          // becomes a new ArrayList [a], 0x2 is set, and addAll gives [a, b].
          if ((bitField & 0x00000002) == 0) {
            receive_ = new ArrayList<>(receive_);
            bitField |= 0x00000002;
          }
          receive_.addAll(other.receive);
        }
        onChanged();
      }
    } else {
      if (!other.receive.isEmpty()) {
        // An empty builder is dropped so the other list can be aliased, as in the plain-list path.
        if (receiveBuilder_.isEmpty()) {
          receiveBuilder_.dispose();
          receiveBuilder_ = null;
          receive_ = other.receive;
          bitField = (bitField & ~0x00000002);
          // Recreate the repeated-field builder only when field builders are forced
          if (HealthCheck.TcpHealthCheck.isAlwaysUseFieldBuilders()) {
            // Bit 0x2 was just cleared, so the builder is told its initial list is not mutable and
            // copies it before changing it.
            receiveBuilder_ = new RepeatedFieldBuilderV3<>(
                receive_,
                ((bitField & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
            receive_ = null;
          }
        } else {
          // A non-empty builder appends the other elements after its own.
          receiveBuilder_.addAllMessages(other.receive);
        }
      }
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
    readFrom(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tags 10 and 18, which are fields 1 and 2, both length-delimited. Repeated occurrences of
   * tag 10 merge into the one send payload, while each tag 18 appends a new receive element.
   * Reading stops at tag 0 or an end-group tag.
   */
  public final void readFrom(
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
            input.readMessage(
                getSendFieldBuilder().getBuilder(),
                extensionRegistry);
            // getSendFieldBuilder does not set bit 0x1, so it is set here once the payload is
            // read.
            bitField |= 0x00000001;
            break;
          }
          case 18: {
            // Each receive element is parsed on its own with the Payload parser before being
            // appended.
            HealthCheck.Payload m =
                input.readMessage(
                    HealthCheck.Payload.parser(),
                    extensionRegistry);
            if (receiveBuilder_ == null) {
              // Copies on first write, as in mergeFrom, so a list shared with a message is never
              // modified.
              if ((bitField & 0x00000002) == 0) {
                receive_ = new ArrayList<>(receive_);
                bitField |= 0x00000002;
              }
              receive_.add(m);
            } else {
              receiveBuilder_.addMessage(m);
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
      // unwrapIOException rethrows the underlying IOException when the protobuf exception wraps
      // one.
      throw e.unwrapIOException();
    } finally {
      // Runs even after a failure, so a parent builder learns of partly read fields.
      onChanged();
    }
  }

  /**
   * Wraps the current send, or the default instance when there is none, in a field builder and
   * hands it ownership by nulling send_. It does not touch bit 0x1.
   */
  public final SingleFieldBuilderV3
      getSendFieldBuilder() {
    if (sendBuilder_ == null) {
      HealthCheck.Payload current = send_;
      if (current == null) {
        current = HealthCheck.Payload.getDefaultInstance();
      }
      sendBuilder_ = new SingleFieldBuilderV3<>(
              current,
              getParentForChildren(),
              isClean());
      send_ = null;
    }
    return sendBuilder_;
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
