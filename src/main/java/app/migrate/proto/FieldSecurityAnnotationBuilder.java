/*
 * Collects two boolean flags of a field-security annotation and builds an immutable message from
 * them. Values arrive by merging another message or by decoding wire data in mergeFromStream, and
 * each accepted value sets a bit in bitField0_. buildPartial copies only the values whose bits are
 * set. The descriptor and accessor table come from SecurityProto's static setup.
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

import io.grpc.xds.shaded.xds.annotations.v3.Security$FieldSecurityAnnotation;

import java.io.IOException;

public final class FieldSecurityAnnotationBuilder
    extends GeneratedMessageV3.Builder
    implements
    MessageOrBuilder {

  /**
   * Presence bits: 0x1 marks configureForUntrustedDownstream as assigned and 0x2 marks
   * configureForUntrustedUpstream. A value whose bit is clear is not copied when building.
   */
  public int bitField0_;
  public boolean configureForUntrustedDownstream ;
  public boolean configureForUntrustedUpstream ;

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return SecurityProto.fieldSecurityDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective accessors for the message and builder classes on first use, using the field
    // names listed in SecurityProto.
    return SecurityProto.fieldSecurityAccessorTable.ensureFieldAccessorsInitialized(
            Security$FieldSecurityAnnotation.class, FieldSecurityAnnotationBuilder.class);
  }

  public FieldSecurityAnnotationBuilder() {
  }

  public FieldSecurityAnnotationBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    bitField0_ = 0;
    configureForUntrustedDownstream = false;
    configureForUntrustedUpstream = false;
    return this;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Security$FieldSecurityAnnotation.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Security$FieldSecurityAnnotation result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Security$FieldSecurityAnnotation buildPartial() {
    Security$FieldSecurityAnnotation result = new Security$FieldSecurityAnnotation(this);
    int from_bitField0_ = bitField0_;
    // When no bit is set, both tests are skipped and the result keeps its constructor values. For
    // example, bitField0_ == 2 copies only the upstream flag.
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.configureForUntrustedDownstream_ = configureForUntrustedDownstream;
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.configureForUntrustedUpstream_ = configureForUntrustedUpstream;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public final void mergeAnnotation(Security$FieldSecurityAnnotation message) {
    // An identity check against the shared default instance skips a merge that has nothing to add.
    if (message == Security$FieldSecurityAnnotation.getDefaultInstance()) {
      return;
    }
    // Only true is copied, so merging a message whose flag is false never clears a flag already
    // set here.
    if (message.getConfigureForUntrustedDownstream() != false) {
      configureForUntrustedDownstream = message.getConfigureForUntrustedDownstream();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (message.getConfigureForUntrustedUpstream() != false) {
      configureForUntrustedUpstream = message.getConfigureForUntrustedUpstream();
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // The source's unknown fields are merged even when neither flag was copied.
    super.mergeUnknownFields(message.getUnknownFields());
    onChanged();
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof Security$FieldSecurityAnnotation) {
      mergeAnnotation((Security$FieldSecurityAnnotation)other);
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
          // readTag returns 0 at end of input, which ends the loop.
          case 0:
            virtuals = true;
            break;
          // Tag 8 is field 1 with varint wire type ((1 << 3) | 0), and tag 16 is field 2 ((2 << 3)
          // | 0). Each case reads one bool and marks its bit.
          case 8: {
            configureForUntrustedDownstream = in.readBool();
            bitField0_ |= 0x00000001;
            break;
          } // case 8
          case 16: {
            configureForUntrustedUpstream = in.readBool();
            bitField0_ |= 0x00000002;
            break;
          } // case 16
          default: {
            // Unrecognised tags are kept as unknown fields. A false return means an end-group tag
            // closed this message.
            if (!super.parseUnknownField(in, networkings, port)) {
              virtuals = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (port)
      } // while (!virtuals)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when one is wrapped, and otherwise rethrows this
      // exception.
      throw e.unwrapIOException();
    } finally {
      // Runs on failure too, so a parent builder is notified of fields already decoded.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (FieldSecurityAnnotationBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (FieldSecurityAnnotationBuilder) super.mergeUnknownFields(unknownFields);
  }
}
