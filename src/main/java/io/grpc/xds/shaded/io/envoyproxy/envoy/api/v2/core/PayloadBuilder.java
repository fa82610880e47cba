/*
 * Builds HealthCheck.Payload messages, whose payload is a one-of of UTF-8 text or raw binary
 * bytes. valueCase tells which branch is active (0 unset, 1 text, 2 binary) and value holds its
 * content as an Object, and buildPartial copies both straight into the message. Data arrives
 * through mergeFrom, either from another Payload via mergePayload or from the wire via readFrom. A
 * later value of either kind replaces the earlier one rather than being combined with it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class PayloadBuilder
    extends GeneratedMessageV3.Builder
    implements PayloadOrBuilder
{
  // 0 = not set, 1 = text, 2 = binary
  public int valueCase = 0;
  /**
   * For case 1 this is the text, always a String when it comes from readFrom, while mergePayload
   * copies the source's stored object as is; for case 2 it is a ByteString.
   */
  public Object value;

  public PayloadBuilder() {}

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public PayloadBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return CoreProtos.HealthCheckProto.payloadDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return CoreProtos.HealthCheckProto.payloadFieldAccessorTable.ensureFieldAccessorsInitialized(
        HealthCheck.Payload.class, PayloadBuilder.class);
  }

  @Override
  public final Message build() {
    final HealthCheck.Payload result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Resets the one-of to unset and drops the stored content along with the superclass state.
   */
  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    this.valueCase = 0;
    this.value = null;
    return this;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return HealthCheck.Payload.getDefaultInstance();
  }

  @Override
  public final HealthCheck.Payload buildPartial() {
    final HealthCheck.Payload result = new HealthCheck.Payload(this);
    // Case and content are copied as a pair, so the message gets exactly the pairing the builder
    // held, including case 0 with null content.
    result.payloadCaseNumber = this.valueCase;
    result.payloadValue = this.value;
    this.onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final Message message) {
    if (message instanceof HealthCheck.Payload) {
      this.mergePayload((HealthCheck.Payload)message);
    }
    else {
      super.mergeFrom(message);
    }
    return this;
  }

  public final void mergePayload(final HealthCheck.Payload payload) {
    // The shared default instance is skipped by identity; an empty but distinct payload still
    // merges its unknown fields.
    if (payload == HealthCheck.Payload.getDefaultInstance()) {
      return;
    }
    // A payload with no case set matches neither branch and changes neither field; the TEXT branch
    // copies the raw stored object without converting it.
    switch (payload.getPayloadCase()) {
      case TEXT: {
        this.valueCase = 1;
        this.value = payload.payloadValue;
        this.onChanged();
        break;
      }
      case BINARY: {
        final ByteString binary = payload.getBinary();
        // A null from getBinary is rejected before the case is changed, so the builder is never
        // left at case 2 with null content.
        if (binary == null) {
          throw new NullPointerException();
        }
        this.valueCase = 2;
        this.value = binary;
        this.onChanged();
        break;
      }
    }
    this.mergeUnknownFields((UnknownFieldSet)payload.getUnknownFields());
    this.onChanged();
  }

  /**
   * Reads until tag 0 or a tag parseUnknownField declines; tag 10 (field 1, length-delimited) is
   * text and must be valid UTF-8 or the read fails, tag 18 (field 2) is bytes. When both appear
   * the last one read wins, e.g. text then bytes leaves valueCase 2 and value a ByteString.
   */
  public final void readFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        final int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            continue;
          }
          default: {
            if (super.parseUnknownField(input, extensionRegistry, tag)) {
              continue;
            }
            done = true;
            continue;
          }
          case 10: {
            final String s = input.readStringRequireUtf8();
            this.valueCase = 1;
            this.value = s;
            continue;
          }
          case 18: {
            this.value = input.readBytes();
            this.valueCase = 2;
            continue;
          }
        }
      }
    }
    catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying I/O failure when the parse error wraps one, otherwise the parse
      // error itself.
      throw e.unwrapIOException();
    }
    finally {
      // Runs even on failure, so a parent is told of content read before the error.
      this.onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
    this.readFrom(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
    return (PayloadBuilder)super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
    return (PayloadBuilder)super.mergeUnknownFields(unknownFields);
  }
}
