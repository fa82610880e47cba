/*
 * Collects the two boolean flags of a field-security annotation and builds the immutable message
 * from them. The flags are set by direct assignment, by mergeAnnotation when mergeFrom gets a
 * message of the same type, or by mergeFromStream from wire bytes. Each path sets that field's bit
 * in bitField0, and buildPartial reads these bits to decide which values to copy. clear zeroes
 * both the flags and the bits.
 */
package proto.annotations.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.udpa.annotations.Security$FieldSecurityAnnotation;

import java.io.IOException;

public final class FieldSecurityAnnotationBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  // One bit per field, set once that field has been assigned
  public int bitField0;
  /**
   * Guarded by bit 1 of bitField0; false is the proto3 default.
   */
  public boolean configureForUntrustedDownstream;
  public boolean configureForUntrustedUpstream;

  public FieldSecurityAnnotationBuilder() {}

  /**
   * The parent goes to the superclass so that onChanged can notify an enclosing builder.
   */
  public FieldSecurityAnnotationBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    this.bitField0 = 0;
    this.configureForUntrustedDownstream = false;
    this.configureForUntrustedUpstream = false;
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return SecurityAnnotationsProto.fieldSecurityAnnotationDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Security$FieldSecurityAnnotation.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Security$FieldSecurityAnnotation result = buildPartial();
    if (!result.isInitialized()) throw AbstractMessage.Builder.newUninitializedMessageException(result);
    return result;
  }

  @Override
  public final Security$FieldSecurityAnnotation buildPartial() {
    Security$FieldSecurityAnnotation result = new Security$FieldSecurityAnnotation(this);
    int from_bitField0_ = this.bitField0;
    // Only flagged values are copied. Example: bitField0 of 2 copies just
    // configureForUntrustedUpstream.
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 1) != 0) {
        result.configureForUntrustedDownstream_ = this.configureForUntrustedDownstream;
      }
      if ((from_bitField0_ & 2) != 0) {
        result.configureForUntrustedUpstream_ = this.configureForUntrustedUpstream;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    super.mergeUnknownFields(unknownFields);
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
    // A message of the same type takes the field-by-field path; any other message goes through the
    // superclass's generic merge.
    if ((other instanceof Security$FieldSecurityAnnotation)) {
      mergeAnnotation((Security$FieldSecurityAnnotation)other); 
    } else {
      super.mergeFrom(other);
      return this;
    }
    return this;
  }

  public final void mergeAnnotation(Security$FieldSecurityAnnotation other) {
    // An identity check against the shared default instance: there is nothing to merge, so the
    // method returns without calling onChanged.
    if ((other == Security$FieldSecurityAnnotation.getDefaultInstance()))  {
      return;
    }
    // Only true overwrites, so a merge never turns a flag back to false. Example: a builder
    // holding true, merged with false, stays true.
    if (other.getConfigureForUntrustedDownstream())  {
      this.configureForUntrustedDownstream = other.getConfigureForUntrustedDownstream();
      this.bitField0 |= 1;
      onChanged();
    }
    if (other.getConfigureForUntrustedUpstream())  {
      this.configureForUntrustedUpstream = other.getConfigureForUntrustedUpstream();
      this.bitField0 |= 2;
      onChanged();
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // The registry must be non-null even when no extensions are expected.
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
          // Tag 8 is field 1 as a varint: (1 << 3) | 0. Tag 16 below is field 2: (2 << 3) | 0.
          case 8: 
            this.configureForUntrustedDownstream = input.readBool();
            this.bitField0 |= 1;
            break;
          case 16: 
            this.configureForUntrustedUpstream = input.readBool();
            this.bitField0 |= 2;
            break;
          default: 
            if (!super.parseUnknownField(input, extensionRegistry, tag)) done = true;
        }       
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs even if parsing throws, because fields read before the error have already been
      // written.
      onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }
  
  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (FieldSecurityAnnotationBuilder)super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return SecurityAnnotationsProto.fieldSecurityAnnotationAccessorTable
      .ensureFieldAccessorsInitialized(Security$FieldSecurityAnnotation.class, FieldSecurityAnnotationBuilder.class); }
}
