/*
 * Accumulates the work-in-progress flag of a message status annotation and builds the message from
 * it. The flag comes from merging another annotation or from decoding wire data in
 * mergeFromStream. Either path sets bit 0x1 of bitField0_, and buildPartial copies the flag only
 * while that bit is set. clear resets flag and bit together, and the descriptor comes from
 * StatusProto.
 */
package app.migrate.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.xds.annotations.v3.Status$MessageStatusAnnotation;

import java.io.IOException;

public final class MessageStatusAnnotationBuilder
    extends GeneratedMessageV3.Builder
    implements
    MessageOrBuilder {

  public int bitField0_;

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return StatusProto.messageStatusDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return StatusProto.messageStatusAccessorTable.ensureFieldAccessorsInitialized(
            Status$MessageStatusAnnotation.class, MessageStatusAnnotationBuilder.class);
  }

  public MessageStatusAnnotationBuilder() {
  }

  public MessageStatusAnnotationBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    bitField0_ = 0;
    workInProgress = false;
    return this;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Status$MessageStatusAnnotation.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Status$MessageStatusAnnotation result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Status$MessageStatusAnnotation buildPartial() {
    Status$MessageStatusAnnotation result = new Status$MessageStatusAnnotation(this);
    int from_bitField0_ = bitField0_;
    // With no bits set the result keeps its constructor value. With bit 0x1 set, for example after
    // tag 8 was decoded, the flag is copied.
    if (from_bitField0_ != 0 && (from_bitField0_ & 0x00000001) != 0) {
      result.workInProgress_ = workInProgress;
    }
    onBuilt();
    return result;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public final void mergeAnnotation(Status$MessageStatusAnnotation message) {
    // An identity comparison with the default instance skips a merge that could add nothing.
    if (message == Status$MessageStatusAnnotation.getDefaultInstance()) {
      return;
    }
    // Only true is copied, so a source whose flag is false leaves an already-set flag untouched.
    if (message.getWorkInProgress() != false) {
      workInProgress = message.getWorkInProgress();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // Unknown fields are merged in even if the flag was not copied.
    super.mergeUnknownFields(message.getUnknownFields());
    onChanged();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof Status$MessageStatusAnnotation) {
      mergeAnnotation((Status$MessageStatusAnnotation)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream in,
      ExtensionRegistryLite networkings)
      throws IOException {
    mergeFromStream(in, networkings);
    return this;
  }

  // Reads fields until the end of input or an end-group tag.
  public final void mergeFromStream(
      CodedInputStream in,
      ExtensionRegistryLite networkings)
      throws IOException {
    if (networkings == null) {
      throw new NullPointerException();
    }
    try {
      boolean virtuals = false;
      while (!virtuals) {
        int port = in.readTag();
        switch (port) {
          // readTag returns 0 when input is exhausted, which ends the loop.
          case 0:
            virtuals = true;
            break;
          // Tag 8 is field 1 with varint wire type ((1 << 3) | 0) and is read as a bool.
          case 8: {
            workInProgress = in.readBool();
            bitField0_ |= 0x00000001;
            break;
          } // case 8
          default: {
            // Unrecognised tags are kept as unknown fields. A false result means an end-group tag
            // ended this message.
            if (!super.parseUnknownField(in, networkings, port)) {
              virtuals = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (port)
      } // while (!virtuals)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the wrapped IOException if one exists, and otherwise this exception.
      throw e.unwrapIOException();
    } finally {
      // Also runs on failure, so a parent builder is notified of fields already decoded.
      onChanged();
    } // finally
  }

  /**
   * Holds the decoded or merged flag value, which counts only while bit 0x1 of bitField0_ is set.
   */
  public boolean workInProgress;

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (MessageStatusAnnotationBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (MessageStatusAnnotationBuilder) super.mergeUnknownFields(unknownFields);
  }
}
